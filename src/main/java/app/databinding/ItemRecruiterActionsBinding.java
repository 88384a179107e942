package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.recruiter.RecruiterItemViewModel;

/**
 * Base binding for item_recruiter_actions. Its views are bound only in the subclass, which applies
 * the RecruiterItemViewModel in setViewModel.
 */
public abstract class ItemRecruiterActionsBinding extends ViewDataBinding {

    @Nullable
    protected RecruiterItemViewModel viewModel;

    protected ItemRecruiterActionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable RecruiterItemViewModel viewModel);

    @Nullable
    public RecruiterItemViewModel getViewModel() {
        return viewModel;
    }
}
