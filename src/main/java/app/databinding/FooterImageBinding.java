/*
 * Abstract data-binding base for a layout that exposes an AppCompatImageView and a plain View.
 * Subclasses implement setModel, which takes a WorkExperienceItem, and the protected model field
 * can hold it. The constructor forwards the component, root and observable count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.profile2.WorkExperienceItem;

public abstract class FooterImageBinding extends ViewDataBinding {
    protected FooterImageBinding(final Object _bindingComponent, final View _root, final int localFieldCount,
                                 final AppCompatImageView imageView, final View view) {
        super(_bindingComponent, _root, localFieldCount);
        this.imageView = imageView;
        this.view = view;
    }

    public abstract void setModel(final WorkExperienceItem model);

    public final AppCompatImageView imageView;
    public final View view;
    protected WorkExperienceItem model;
}
