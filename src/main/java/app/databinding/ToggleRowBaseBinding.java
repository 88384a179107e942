package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.jobs.filter.ExperienceFilterViewModel;

/**
 * Base binding for item_srp_expfilter_view. Its views are bound only in the subclass, which
 * applies the ExperienceFilterViewModel in setViewModel.
 */
public abstract class ToggleRowBaseBinding extends ViewDataBinding {

    @Nullable
    protected ExperienceFilterViewModel viewModel;

    protected ToggleRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ExperienceFilterViewModel viewModel);

    @Nullable
    public ExperienceFilterViewModel getViewModel() {
        return viewModel;
    }
}
