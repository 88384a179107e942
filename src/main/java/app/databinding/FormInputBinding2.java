/*
 * Declares the abstract binding for a form with two edit fields, each inside its own
 * TextInputLayout, plus a button LinearLayout and two text views for a message and a footer. The
 * protected constructor keeps the views a concrete subclass finds in non-null public fields, and
 * setViewModel is the contract a subclass must fill to attach a NoticePeriodViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.dashboard.cards.NoticePeriodViewModel;

public abstract class FormInputBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText firstInput;

    @NonNull
    public final AppCompatEditText secondInput;

    @NonNull
    public final TextInputLayout firstLayout;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextInputLayout secondLayout;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView footerView;

    /**
     * Never assigned in this class; a subclass keeps the model here.
     */
    protected NoticePeriodViewModel viewModel;

    protected FormInputBinding2(
            Object dataBindingComponent,
            View root,
            int localFieldCount,

            AppCompatEditText firstInput,
            AppCompatEditText secondInput,
            TextInputLayout firstLayout,

            LinearLayout buttonLayout,

            TextInputLayout secondLayout,
            TextView messageView,
            TextView footerView
    ) {
        // localFieldCount tells ViewDataBinding how many observable slots the subclass may
        // register.
        super(dataBindingComponent, root, localFieldCount);

        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstLayout = firstLayout;

        this.buttonLayout = buttonLayout;

        this.secondLayout = secondLayout;
        this.messageView = messageView;
        this.footerView = footerView;
    }

    /**
     * Null is allowed by this contract.
     */
    public abstract void setViewModel(@Nullable NoticePeriodViewModel viewModel);

}
