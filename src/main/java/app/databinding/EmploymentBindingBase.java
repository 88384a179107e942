/*
 * Holds the views of a single-input form screen, an action button, the input with its layout, a
 * scroll view and an included app-bar binding, together with the NorneTroViewModel it binds. The
 * constructor's toolbarLayout argument is stored as toolbarHolder. setViewModel is abstract, so
 * the subclass decides how the view model is stored and applied.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.nornetro.NorneTroViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Data-binding base class of EmploymentBinding: it holds the views and variables that the generated subclass binds.
 */
public abstract class EmploymentBindingBase extends ViewDataBinding {

    @NonNull public final Button actionButton;
    @NonNull public final TextInputLayout inputLayout;
    @NonNull public final AppCompatEditText inputField;
    @NonNull public final NestedScrollView nestedScroll;
    @NonNull public final AppBarBinding2 toolbarHolder;

    @Bindable protected NorneTroViewModel viewModel;

    protected EmploymentBindingBase(Object bindingComponent,
            View root,
            int localFieldCount,
            Button actionButton,
            TextInputLayout inputLayout,
            AppCompatEditText inputField,
            NestedScrollView nestedScroll,
            AppBarBinding2 toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.nestedScroll = nestedScroll;
        this.toolbarHolder = toolbarLayout;
    }

    /**
     * Callers set the view model through this method; the base class itself never writes the
     * viewModel field.
     */
    public abstract void setViewModel(NorneTroViewModel viewModel);
}

