/*
 * Declares the view references and the bindable WorkExperienceViewModel for a form layout's
 * binding, and leaves setViewModel for a concrete subclass to implement. The subclass constructor
 * passes the views it located, in parameter order, to the protected constructor. That constructor
 * stores each view once in a public final field. The local field count goes unchanged to
 * ViewDataBinding to size the observable registrations.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.dashboard.cards.WorkExperienceViewModel;

abstract public class EditFormBinding3 extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText editFirst;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final AppCompatEditText editSecond;
    @NonNull
    public final AppCompatEditText editThird;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView cancelText;

    @Bindable
    protected WorkExperienceViewModel viewModel;

    protected EditFormBinding3(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatEditText editFirst,
            TextInputLayout inputLayout,
            AppCompatEditText editSecond,
            AppCompatEditText editThird,
            CoordinatorLayout coordinator,
            TextView titleText,
            TextView messageText,
            Button submitButton,
            TextView cancelText) {
        // _localFieldCount sets how many observable slots the subclass may register with
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.editFirst = editFirst;
        this.inputLayout = inputLayout;
        this.editSecond = editSecond;
        this.editThird = editThird;
        this.coordinator = coordinator;
        this.titleText = titleText;
        this.messageText = messageText;
        this.submitButton = submitButton;
        this.cancelText = cancelText;
    }

    public abstract void setViewModel( @Nullable WorkExperienceViewModel viewModel);
}
