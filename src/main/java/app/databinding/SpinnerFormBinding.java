/*
 * Abstract data-binding base for a form with a confirm button, a linear container, three spinners
 * and an included AppBarBinding2. The constructor forwards the binding component, root view and
 * observed-field count to ViewDataBinding and stores every view reference. The view model is held
 * in a protected field, and the abstract setViewModel is left for subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import venuedetail.VenueDetailsViewModel;

public abstract class SpinnerFormBinding extends ViewDataBinding {
    @NonNull
    public final AppBarBinding2 loaderBinding;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final LinearLayout formContainer;
    @NonNull
    public final AppCompatSpinner firstSpinner;
    @NonNull
    public final AppCompatSpinner secondSpinner;
    @NonNull
    public final AppCompatSpinner thirdSpinner;
    /**
     * Left null by the constructor; because it is protected, subclasses read and assign it
     * directly.
     */
    protected VenueDetailsViewModel mViewModel;

    protected SpinnerFormBinding(Object bindingComponent, View root, int localFieldCount, final Button confirmButton,
                                 final LinearLayout formContainer, final AppCompatSpinner firstSpinner,
                                 final AppCompatSpinner secondSpinner, final AppCompatSpinner thirdSpinner,
                                 @NonNull final AppBarBinding2 loaderBinding) {
        super(bindingComponent, root, localFieldCount);
        this.loaderBinding = loaderBinding;
        this.confirmButton = confirmButton;
        this.formContainer = formContainer;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.thirdSpinner = thirdSpinner;
    }

    public abstract void setViewModel(@Nullable VenueDetailsViewModel viewModel);
}
