/*
 * Declares an awards row's views and keeps the AwardsItem last given to the binding. A concrete
 * subclass fills model through setModel, and getModel reads it back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.profile2.AwardsItem;

/**
 * Base binding for row_item_awards_achivement: the details icon and the visibility view;
 * subclasses apply the AwardsItem in setModel.
 */
public abstract class PririRoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView detailsView;

    @NonNull
    public final View visibilityView;

    /**
     * Null until a subclass's setModel stores an item.
     */
    @Nullable
    protected AwardsItem model;

    protected PririRoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView detailsView,
            View visibilityView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsView = detailsView;
        this.visibilityView = visibilityView;
    }

    /**
     * Each concrete subclass decides how the item is applied to detailsView and visibilityView.
     */
    public abstract void setModel(@Nullable AwardsItem model);

    @Nullable
    public AwardsItem getModel() {
        return model;
    }
}
