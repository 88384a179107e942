/*
 * Holds only a bindable CityFilterViewModel under the name toolbarItem and has no view fields. It
 * declares no setter, so setting the model is left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.jobs.filter.CityFilterViewModel;

public abstract class ToolbarLayoutBinding2 extends ViewDataBinding {

    @Bindable
    protected CityFilterViewModel toolbarItem;

    protected ToolbarLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
