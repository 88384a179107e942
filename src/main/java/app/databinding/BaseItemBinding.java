/*
 * Abstract base binding that holds one bindable job type filter view model for subclasses; the
 * constructor only forwards the component, root view and observable-slot count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.jobs.filter.JobTypeFilterViewModel;

public abstract class BaseItemBinding extends ViewDataBinding {
    @Bindable
    protected JobTypeFilterViewModel viewModel;

    protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
