/*
 * Declares the binding for a one-field form: a submit button, an edit text, the enclosing relative
 * layout and an included app bar. The constructor passes the binding component, root and local
 * field count to ViewDataBinding and keeps the four views. The attached CheckedChangeHandler is
 * stored through the abstract setData and read back through getData.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import deleteviewmodel.CheckedChangeHandler;

public abstract class EditTextFormBinding extends ViewDataBinding {

    protected CheckedChangeHandler data;

    public final Button submitButton;
    public final AppCompatEditText inputText;

    public final RelativeLayout formLayout;

    public final AppBarBinding2 includedLayout;
    protected EditTextFormBinding(Object bindingComponent, View root, int localFieldCount
        , Button submitButton
        , AppCompatEditText inputText
        , RelativeLayout formLayout
        , AppBarBinding2 includedLayout
        ) {
       super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.inputText = inputText;
        this.formLayout = formLayout;
        this.includedLayout = includedLayout;
    }

    @Nullable
    public CheckedChangeHandler getData() {
        return data;
    }

    public abstract void setData(@Nullable CheckedChangeHandler data);
}
