/*
 * Abstract data-binding holder for a form with email, password and confirmation inputs, two input
 * layouts, a submit button, a scroll container and two included-layout bindings. The constructor
 * passes the root to ViewDataBinding and stores each view or binding in a public final field. The
 * GarveVanViewModel variable can only be changed through the abstract setViewModel.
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
import app.garvevan.GarveVanViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Data-binding base class of CourseCertificationBinding: it holds the views and variables that the generated subclass binds.
 */
public abstract class CourseCertificationBinding_app extends ViewDataBinding {

    /**
     * This holds a binding for an included layout, not a plain view. Its own views are reached
     * through that binding's fields.
     */
    @NonNull public final SeekBarProgressBinding apopView;
    @NonNull public final Button submitButton;
    @NonNull public final AppCompatEditText emailInput;
    @NonNull public final AppCompatEditText passwordInput;
    @NonNull public final TextInputLayout emailLayout;
    @NonNull public final TextInputLayout passwordLayout;
    @NonNull public final AppCompatEditText confirmInput;
    @NonNull public final NestedScrollView nestedScroll;
    /**
     * This field is filled from the constructor's toolbarLayout argument, so the parameter and the
     * field have different names.
     */
    @NonNull public final ToolbarBinding3 footerInclude;

    @Bindable protected GarveVanViewModel mViewModel;

    /**
     * The arguments follow the field order, except that the last one is stored in footerInclude.
     */
    protected CourseCertificationBinding_app(Object bindingComponent,
            View root,
            int localFieldCount,
            SeekBarProgressBinding apopView,
            Button submitButton,
            AppCompatEditText emailInput,
            AppCompatEditText passwordInput,
            TextInputLayout emailLayout,
            TextInputLayout passwordLayout,
            AppCompatEditText confirmInput,
            NestedScrollView nestedScroll,
            ToolbarBinding3 toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.apopView = apopView;
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.confirmInput = confirmInput;
        this.nestedScroll = nestedScroll;
        this.footerInclude = toolbarLayout;
    }

    /**
     * This is the only public way to change mViewModel. The concrete subclass implements it.
     */
    public abstract void setViewModel(GarveVanViewModel viewModel);
}

