/*
 * Abstract binding base that only holds a protected view model field and passes the root and local
 * field count to ViewDataBinding; it declares no setter and no views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.filter.SkillTextViewModel;

public abstract class ListStateBindingBase extends ViewDataBinding {
    // variables
    protected SkillTextViewModel viewModel;

    protected ListStateBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
