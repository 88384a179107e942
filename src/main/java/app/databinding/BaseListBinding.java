/*
 * Abstract data-binding base that holds a RecruiterDetailViewModel for subclasses, which must
 * implement setViewModel and pass the root view and field count up.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.companydetail.RecruiterDetailViewModel;

public abstract class BaseListBinding extends ViewDataBinding {
    protected RecruiterDetailViewModel viewModel;

    public abstract void setViewModel(RecruiterDetailViewModel vm);

    protected BaseListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
