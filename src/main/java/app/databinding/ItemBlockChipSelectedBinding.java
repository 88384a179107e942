package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.profilesettings.UnblockCompanyViewModel;

/**
 * Base binding for item_block_chip_selected. Its views are bound only in the subclass, which
 * applies the UnblockCompanyViewModel in setViewModel.
 */
public abstract class ItemBlockChipSelectedBinding extends ViewDataBinding {

    @Nullable
    protected UnblockCompanyViewModel viewModel;

    protected ItemBlockChipSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable UnblockCompanyViewModel viewModel);

    @Nullable
    public UnblockCompanyViewModel getViewModel() {
        return viewModel;
    }
}
