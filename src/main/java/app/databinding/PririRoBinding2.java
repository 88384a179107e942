/*
 * Holds the views of an achievement edit form: three labelled text fields, the save button, the
 * scroll container and an included footer. A generated subclass receives the PririRoViewModel
 * through setAchievement. No getter is declared, so viewModel is read only from subclasses or from
 * this package.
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
import com.google.android.material.textfield.TextInputLayout;
import pririro.PririRoViewModel;

/**
 * Data-binding base class of AchievementEditBinding: it holds the views and variables that the generated subclass binds.
 */
public abstract class PririRoBinding2 extends ViewDataBinding {

    @NonNull public final Button saveButton;
    @NonNull public final AppCompatEditText dateEdit;
    @NonNull public final AppCompatEditText descriptionEdit;
    @NonNull public final TextInputLayout dateLayout;
    @NonNull public final TextInputLayout descriptionLayout;
    @NonNull public final TextInputLayout titleLayout;
    @NonNull public final NestedScrollView nestedScroll;
    @NonNull public final AppCompatEditText titleEdit;
    /**
     * This is the binding of the included layout, not a View, so its own views are reached through
     * it.
     */
    @NonNull public final AppBarBinding2 footerInclude;

    @Bindable protected PririRoViewModel viewModel;

    protected PririRoBinding2(Object bindingComponent,
            View root,
            int localFieldCount,
            Button saveButton,
            AppCompatEditText dateEdit,
            AppCompatEditText descriptionEdit,
            TextInputLayout dateLayout,
            TextInputLayout descriptionLayout,
            TextInputLayout titleLayout,
            NestedScrollView nestedScroll,
            AppCompatEditText titleEdit,
            AppBarBinding2 footerInclude) {
        // The local field count sizes the base class's table of observables that the subclass may
        // register.
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.dateEdit = dateEdit;
        this.descriptionEdit = descriptionEdit;
        this.dateLayout = dateLayout;
        this.descriptionLayout = descriptionLayout;
        this.titleLayout = titleLayout;
        this.nestedScroll = nestedScroll;
        this.titleEdit = titleEdit;
        this.footerInclude = footerInclude;
    }

    /**
     * The setter name differs from the field name; subclasses implement it to accept the model.
     */
    public abstract void setAchievement(@Nullable PririRoViewModel viewModel);
}

