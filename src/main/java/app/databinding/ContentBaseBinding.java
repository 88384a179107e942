/*
 * Abstract data binding base that keeps typed, public final references to the views and nested
 * bindings of a layout and accepts a LoginViewModel through an abstract setter. A concrete
 * subclass maps the inflated views and passes them to the constructor. The constructor hands the
 * binding component, root and observable field count to ViewDataBinding, then stores each
 * reference.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.login.LoginViewModel;

public abstract class ContentBaseBinding extends ViewDataBinding {
    public final AppBarBinding2 boundData;
    public final TextView messageView;
    public final AppCompatEditText inputField;
    public final Button submitButton;
    public final SeekBarProgressBinding searchField;
    public final NestedScrollView scrollView;
    public final TextInputLayout inputLayout;

    protected LoginViewModel viewModel;

    /**
     * The parameters come in a different order from the field declarations and each one is stored
     * by name, so a subclass must pass views in this parameter order.
     */
    protected ContentBaseBinding(Object bindingComponent, View root, int localFieldCount, SeekBarProgressBinding searchField,
            Button submitButton,
            TextView messageView,
            AppCompatEditText inputField,
            NestedScrollView scrollView,
            TextInputLayout inputLayout,
            AppBarBinding2 boundData) {
        super(bindingComponent, root, localFieldCount);
        this.searchField = searchField;
        this.submitButton = submitButton;
        this.messageView = messageView;
        this.inputField = inputField;
        this.scrollView = scrollView;
        this.inputLayout = inputLayout;
        this.boundData = boundData;
    }

    public abstract void setViewModel(LoginViewModel viewModel);
}
