/*
 * Holds a row's title text and its linear root layout as final view references, plus a nullable
 * BuyNowCountry that subclasses store through setViewModel and callers read back with
 * getViewModel. The constructor only hands the binding component, root and observed-field count to
 * ViewDataBinding and keeps the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.education.BuyNowCountry;

/**
 * Base binding for row_item_city: the title and the row layout; subclasses apply the BuyNowCountry
 * in setViewModel.
 */
public abstract class TitleBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    protected BuyNowCountry viewModel;

    protected TitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText,
            LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(@Nullable BuyNowCountry viewModel);

    @Nullable
    public BuyNowCountry getViewModel() {
        return viewModel;
    }
}
