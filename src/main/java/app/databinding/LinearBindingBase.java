/*
 * Abstract data binding base holding a LinearLayout root and a protected EducationItemViewModel
 * field; it declares no setModel, so assigning the model is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.home.EducationItemViewModel;

public abstract class LinearBindingBase extends ViewDataBinding {
    public final LinearLayout root;
    protected EducationItemViewModel model;
    protected LinearBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
}
