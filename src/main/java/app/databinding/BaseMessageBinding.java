/*
 * Abstract base for the update work-permit screen's binding, holding the input field and its
 * layout, the fresher panel, the message, link and title texts, and the submit button. A subclass
 * passes the views to the constructor and stores a WorkPermitViewModel through setViewModel.
 * getViewModel returns the stored model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.dashboard.cards.WorkPermitViewModel;

/**
 * Base binding for activity_update_work_permit: the input field and its layout, the fresher panel,
 * the message, link and title texts and the submit button; subclasses apply the
 * WorkPermitViewModel in setViewModel.
 */
public abstract class BaseMessageBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final CoordinatorLayout rlFresher;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView tvTitle;

    @Nullable
    protected WorkPermitViewModel viewModel;

    /**
     * The views are positional, and messageText, linkText and tvTitle are all TextViews, so
     * swapped arguments compile but bind the wrong text. The order must match the fields.
     */
    protected BaseMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText inputField,
            TextInputLayout inputLayout,
            CoordinatorLayout rlFresher,
            TextView messageText,
            TextView linkText,
            Button submitButton,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.rlFresher = rlFresher;
        this.messageText = messageText;
        this.linkText = linkText;
        this.submitButton = submitButton;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations are expected to store the model in the protected field, which getViewModel
     * returns.
     */
    public abstract void setViewModel(@Nullable WorkPermitViewModel viewModel);

    /**
     * Returns null until a subclass has stored a model.
     */
    @Nullable
    public WorkPermitViewModel getViewModel() {
        return viewModel;
    }
}
