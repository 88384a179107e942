/*
 * Abstract data binding base for a form bound to a NoticePeriodViewModel. It exposes two edit
 * texts and a toolbar binding; the subclass supplies them through the protected constructor and
 * implements setModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.nationality.NoticePeriodViewModel;

public abstract class TwoFieldBinding extends ViewDataBinding {
    public final AppCompatEditText editOne;
    public final AppCompatEditText editTwo;
    public final AppBarBinding2 toolbar;
    protected NoticePeriodViewModel model;
    protected TwoFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText editOne
        , AppCompatEditText editTwo
        , AppBarBinding2 toolbar
        ) {
        // editOne and editTwo share a type, so their argument order alone decides which field gets
        // which view.
        super(_bindingComponent, _root, _localFieldCount);
        this.editOne = editOne;
        this.editTwo = editTwo;
        this.toolbar = toolbar;
    }
    public abstract void setModel(NoticePeriodViewModel model);

}
