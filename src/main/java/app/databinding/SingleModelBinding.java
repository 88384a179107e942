/*
 * Abstract data binding base with no view fields; it only carries a SearchSuggestionViewModel in a
 * protected field that subclasses set through setModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.filter.SearchSuggestionViewModel;

public abstract class SingleModelBinding extends ViewDataBinding {
    protected SearchSuggestionViewModel model;
    protected SingleModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(SearchSuggestionViewModel model);

}
