/*
 * Declares the views of a more-section row and keeps the MoreSectionViewModel2 last given to the
 * binding. A concrete subclass fills mModel and applies it through setModel, and getModel reads it
 * back.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import more.MoreSectionViewModel2;

/**
 * Base binding for row_item_more_section: the section icon, the right-hand layout, the title and
 * the cart count; subclasses apply the MoreSectionViewModel2 in setModel.
 */
public abstract class MoreSectionBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final RelativeLayout rlRight;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvCartCount;

    /**
     * Null until a subclass's setModel stores a model.
     */
    @Nullable
    protected MoreSectionViewModel2 mModel;

    protected MoreSectionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconView,
            RelativeLayout rlRight,
            TextView tvTitle,
            TextView tvCartCount) {
        // The local field count sizes the base class's table of observables that a subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rlRight = rlRight;
        this.tvTitle = tvTitle;
        this.tvCartCount = tvCartCount;
    }

    /**
     * Each concrete subclass decides how the model reaches the icon, title and cart count.
     */
    public abstract void setModel(@Nullable MoreSectionViewModel2 model);

    @Nullable
    public MoreSectionViewModel2 getModel() {
        return mModel;
    }
}
