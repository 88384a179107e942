/*
 * Abstract base for a binding with a single SearchSuggestionAltViewModel variable; subclasses
 * implement setViewModel and bind from the protected field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.filter.SearchSuggestionAltViewModel;

public abstract  class SimpleBinding extends ViewDataBinding {

    protected SearchSuggestionAltViewModel viewModel;

    protected SimpleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable SearchSuggestionAltViewModel ViewModel);

}
