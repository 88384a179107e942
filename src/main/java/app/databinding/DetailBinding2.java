/*
 * Abstract data-binding holder that keeps only an included toolbar binding and leaves setting the
 * SeekerTypeViewModel to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import employment2.SeekerTypeViewModel;

public abstract class DetailBinding2 extends ViewDataBinding {

    public final AppBarBinding2 toolbar;
    protected SeekerTypeViewModel viewModel;

    public abstract void setViewModel(SeekerTypeViewModel vm);

    protected DetailBinding2(Object bindingComponent, View root, int localFieldCount,
            AppBarBinding2 toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}
