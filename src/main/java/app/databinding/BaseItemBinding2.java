package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.companydetail.CompanyDetailViewModel;

/**
 * Base binding for error_no_data_found_company. Its views are bound only in the subclass, which
 * applies the CompanyDetailViewModel in setViewModel.
 */
public abstract class BaseItemBinding2 extends ViewDataBinding {

    @Nullable
    protected CompanyDetailViewModel viewModel;

    protected BaseItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable CompanyDetailViewModel viewModel);

    @Nullable
    public CompanyDetailViewModel getViewModel() {
        return viewModel;
    }
}
