/*
 * Holds the back icon of a header layout and a ProfilePerformanceViewModel under the name
 * headerModel. The concrete subclass fills the icon through the protected constructor and
 * implements setHeaderModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.notifications.bindings.ProfilePerformanceViewModel;

public abstract class HeaderLayoutBinding extends ViewDataBinding {

    @Bindable
    protected ProfilePerformanceViewModel headerModel;

    @NonNull
    public final AppCompatImageView backIconView;

    protected HeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatImageView backIconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIconView = backIconView;
    }

    /**
     * Named after the headerModel field rather than viewModel, so callers of this binding use
     * setHeaderModel.
     */
    public abstract void setHeaderModel(@Nullable ProfilePerformanceViewModel viewModel);

}
