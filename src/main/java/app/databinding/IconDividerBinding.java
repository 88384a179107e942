package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.profile2.WorkExperienceItem2;

/**
 * Base for a layout with an icon and a divider. Subclasses implement setViewModel and store the
 * WorkExperienceItem2.
 */
public abstract class IconDividerBinding extends ViewDataBinding {

    public final View divider;

    public final AppCompatImageView icon;

    protected WorkExperienceItem2 viewModel;
    public abstract void setViewModel(WorkExperienceItem2 workExperienceItem2);

    protected IconDividerBinding(Object obj, View view, int localFieldCount, AppCompatImageView appCompatImageView, View dividerView) {
        super(obj, view, localFieldCount);
        this.icon = appCompatImageView;
        this.divider = dividerView;
    }

}
