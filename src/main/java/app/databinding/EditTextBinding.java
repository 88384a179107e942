/*
 * Abstract data binding base holding an input EditText and its LinearLayout container, plus a
 * protected TextQuestionViewModel field that subclasses fill in through setModel and read when
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.screening.TextQuestionViewModel;

public abstract class EditTextBinding extends ViewDataBinding {
    public final EditText input;
    public final LinearLayout container;
    protected TextQuestionViewModel model;
    protected EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText input
        , LinearLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.container = container;
    }
    public abstract void setModel(TextQuestionViewModel model);

}
