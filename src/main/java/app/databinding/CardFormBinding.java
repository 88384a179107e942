/*
 * Abstract base holding the views of a card form: email and password inputs, title, subtitle and
 * footer texts, and a submit button. It also keeps a protected SearchJobAlertViewModel for the
 * concrete binding. A subclass passes in the views it has located, and the constructor stores each
 * one in a public final field so callers can use them without lookups.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.jobalert2.SearchJobAlertViewModel;

public abstract class CardFormBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mEmailInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout mPasswordLayout;
    @NonNull
    public final android.widget.TextView mSubtitleText;
    @NonNull
    public final android.widget.Button mSubmitButton;
    @NonNull
    public final android.widget.TextView mFooterText;
    @NonNull
    public final android.widget.TextView mTitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mPasswordInput;
    @NonNull
    public final androidx.cardview.widget.CardView mCardView;
    protected SearchJobAlertViewModel mViewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable slots the
     * subclass will register. The view arguments must be non-null to match the field annotations.
     */
    protected CardFormBinding(Object bindingComponent, View root_, int localFieldCount
        , android.widget.Button mSubmitButton
        , androidx.cardview.widget.CardView mCardView
        , androidx.appcompat.widget.AppCompatEditText mEmailInput
        , androidx.appcompat.widget.AppCompatEditText mPasswordInput
        , com.google.android.material.textfield.TextInputLayout mPasswordLayout
        , android.widget.TextView mTitleText
        , android.widget.TextView mSubtitleText
        , android.widget.TextView mFooterText
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.mSubmitButton = mSubmitButton;
        this.mCardView = mCardView;
        this.mEmailInput = mEmailInput;
        this.mPasswordInput = mPasswordInput;
        this.mPasswordLayout = mPasswordLayout;
        this.mTitleText = mTitleText;
        this.mSubtitleText = mSubtitleText;
        this.mFooterText = mFooterText;
    }

}
