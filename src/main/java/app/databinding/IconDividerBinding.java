/*
 * Declares the icon view, the divider view and the view-model slot for bindings of an
 * icon-and-divider layout; subclasses store a WorkExperienceItem2 through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.profile2.WorkExperienceItem2;

public abstract class IconDividerBinding extends ViewDataBinding {

    public final View divider;

    public final AppCompatImageView icon;

    protected WorkExperienceItem2 viewModel;
    public abstract void setViewModel(WorkExperienceItem2 viewModel);

    protected IconDividerBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.divider = dividerView;
    }

}
