/*
 * Abstract base for a form screen binding. It holds final references to an included seek-bar
 * header, a submit button, a text input with its layout, a scroll view and an included app bar. It
 * also holds the ProfileTitleViewModel that a subclass sets through setViewModel. Subclasses pass
 * the views in constructor order and forward localFieldCount to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.nationality.ProfileTitleViewModel;

public abstract class FormBaseBinding extends ViewDataBinding {
    // views
    public final SeekBarProgressBinding appBarInclude;
    /** appBarInclude under the name that the screen reads. */
    public final SeekBarProgressBinding apopView;
    public final Button submitButton;
    public final AppCompatEditText inputEditText;
    public final NestedScrollView scrollView;
    public final TextInputLayout inputLayout;
    public final AppBarBinding2 progressInclude;
    // variables
    protected ProfileTitleViewModel viewModel;

    protected FormBaseBinding(Object bindingComponent, View root, int localFieldCount
        , SeekBarProgressBinding appBarInclude
        , Button submitButton
        , AppCompatEditText inputEditText
        , NestedScrollView scrollView
        , TextInputLayout inputLayout
        , AppBarBinding2 progressInclude
        ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarInclude = appBarInclude;
        // Both fields point at the same included binding, so code reading either one sees the same
        // object.
        this.apopView = appBarInclude;
        this.submitButton = submitButton;
        this.inputEditText = inputEditText;
        this.scrollView = scrollView;
        this.inputLayout = inputLayout;
        this.progressInclude = progressInclude;
    }
    public abstract void setViewModel(ProfileTitleViewModel viewModel);
}
