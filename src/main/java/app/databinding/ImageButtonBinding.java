/*
 * Holds a button, two image views and a nested AppBarBinding2 for a layout bound to
 * ExperienceCheckViewModel, with setViewModel left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import employment2.ExperienceCheckViewModel;

public abstract class ImageButtonBinding extends ViewDataBinding {

    public final Button actionButton;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final AppBarBinding2 footerInclude;

    protected ExperienceCheckViewModel viewModel;

    /**
     * Only stores the views it is given and forwards localFieldCount, which sizes the observable
     * slots in ViewDataBinding.
     */
    protected ImageButtonBinding(Object bindingComponent, View root, int localFieldCount
        , Button actionButton, AppCompatImageView leftIcon, AppCompatImageView rightIcon
        , AppBarBinding2 footerInclude
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.footerInclude = footerInclude;
    }

    public abstract void setViewModel(ExperienceCheckViewModel viewModel);
}
