/*
 * Abstract binding base with no views of its own; it only keeps a protected
 * RecruiterActionsViewModel field for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.RecruiterActionsViewModel;

public abstract class BaseViewModelBinding extends ViewDataBinding {
    protected RecruiterActionsViewModel mViewModel;

    protected BaseViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
