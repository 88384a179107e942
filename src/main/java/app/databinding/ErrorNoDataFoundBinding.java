package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.jobalert.JobListingViewModel2;

/**
 * Base binding for error_no_data_found_j_alert. Its views are bound only in the subclass, which
 * applies the JobListingViewModel2 in setViewModel.
 */
public abstract class ErrorNoDataFoundBinding extends ViewDataBinding {

    @Nullable
    protected JobListingViewModel2 viewModel;

    protected ErrorNoDataFoundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable JobListingViewModel2 viewModel);

    @Nullable
    public JobListingViewModel2 getViewModel() {
        return viewModel;
    }
}
