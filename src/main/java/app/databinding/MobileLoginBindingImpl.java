/*
 * Binds a phone-number and one-time-code screen to an OtpVerificationViewModel. The model exposes
 * twenty-four observable fields, and each is registered in a numbered slot. When one changes,
 * onFieldChange sets that slot's bit in mDirtyFlags, and the framework then runs executeBindings,
 * which re-reads only the dirty fields and pushes them into views. Setting a model or calling
 * invalidateAll sets a high bit that every view update also checks, so the whole layout refreshes.
 * Seven cached listener objects route clicks and otpInput edits to the model, and six inverse
 * listeners copy typed text back into fields, which then dirty their own slots.
 */
package app.databinding;

import androidx.databinding.ObservableField;

import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.login.OtpVerificationViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.utils.UtilsKt;
import com.valnenia.seeker.views.view.customviews.pinview.OtpView;

/**
 * The inherited OtpVerificationBinding2 holds the view fields the super call fills (submitButton,
 * otpInput, logoView, otpView and the rest) and the viewModel field. The private fields below hold
 * the views only this class writes to.
 */
public class MobileLoginBindingImpl extends OtpVerificationBinding2 {

    /**
     * No include table is used, so mapBindings gets null here. The two included layouts, at
     * indexes 24 and 25, are wrapped by their own bind calls in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no bound expressions to fixed slots in the bindings array, so
     * mapBindings can place them at 24 and at 26 through 29.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 24 reaches the super constructor wrapped by SeekBarProgressBinding.bind rather
        // than as a raw view.
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.apopView, 24);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.appBarLayout, 26);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.toolbar, 27);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.login_form, 28);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.llNewNumber, 29);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * From index 14. Touched only on a full invalidation, when setInputError is called on it with
     * a null message.
     */
    @NonNull
    private final TextInputLayout phoneInputLayout;
    /**
     * From index 15. Its text comes from slot 14 and its background from slot 20, its clicks go to
     * onCountryCodeClick, and typed text flows back through passwordTextCallback.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText phoneEditText;
    /**
     * From index 16. Rotated by slot 9's Float value.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView arrowImage;
    /**
     * From index 2. Visibility comes from slot 10, and clicks go to onResendClick.
     */
    @NonNull
    private final TextView headingText;
    /**
     * From index 21. Shows slot 21's text, sends clicks to onChangeNumberClick, and writes edits
     * back through otpTextCallback.
     */
    @NonNull
    private final TextView captionText;
    /**
     * From index 23. Shown or hidden by slot 4.
     */
    @NonNull
    private final LinearLayout statusLayout;
    /**
     * The included layout at index 25, or null when the view is absent from the inflated layout.
     */
    @Nullable
    private final LoadingProgressBinding mboundView1;
    /**
     * From index 3. Shown or hidden by slot 17.
     */
    @NonNull
    private final LinearLayout formLayout;
    /**
     * From index 4. Shows slot 11's text.
     */
    @NonNull
    private final TextView numberText;
    /**
     * From index 5. Shows slot 8's Spanned text.
     */
    @NonNull
    private final TextView messageText;
    /**
     * From index 6. Shows slot 16's text and writes edits back through errorTextCallback.
     */
    @NonNull
    private final TextView hintText;
    /**
     * Each click listener is created on the first pass that has a model, then kept. Later passes
     * only repoint it at the current model through setValue, so a view keeps one listener instance
     * across model changes.
     */
    @Nullable
    private MobileLoginBindingImpl.BackClickListener backListener;
    @Nullable
    private MobileLoginBindingImpl.EditNumberClickListener editNumberListener;
    @Nullable
    private MobileLoginBindingImpl.ResendClickListener resendListener;
    @Nullable
    private MobileLoginBindingImpl.SubmitClickListener submitListener;
    @Nullable
    private MobileLoginBindingImpl.VerifyClickListener verifyListener;
    @Nullable
    private MobileLoginBindingImpl.HelpClickListener helpListener;
    /**
     * Cached like the click listeners. Its setValue result becomes the afterTextChanged hook on
     * otpInput's watcher, so typing there calls onCountryCodeTextChanged on the current model.
     */
    private MobileLoginBindingImpl.AfterTextChangedListener android_widget_TextView_afterTextChanged;
    /**
     * Two-way partner of slot 7: copies the text of otpInput into the view model's
     * phone-input field. It does nothing while no view model is bound or the getter returns null.
     * Setting the field marks bit 0x80, and the next pass hands the text back to otpInput.
     */
    private androidx.databinding.InverseBindingListener phoneTextCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(otpInput);
            // viewModel is read when the edit happens, not when this listener was built. That is
            // why one instance serves every model set later and needs wiring only once.
            OtpVerificationViewModel otpVerificationViewModel = viewModel;
            if ((otpVerificationViewModel) != null) {
                androidx.databinding.ObservableField<String> viewModelMobileNumber = otpVerificationViewModel.getMobileNumber();
                if ((viewModelMobileNumber) != null) {
                    // ObservableField.set notifies when the value differs, which leads through
                    // slot 7 to a pass that writes the text back to otpInput.
                    // TextViewBindingAdapter.setText skips the write when the contents already
                    // match.
                    viewModelMobileNumber.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Two-way partner of slot 14: copies phoneEditText's text into getCountryCodeText, the field
     * shown on phoneEditText. It does nothing while the model or field is null. Setting the field
     * marks bit 0x4000, and the next pass hands the same text back to phoneEditText.
     */
    private androidx.databinding.InverseBindingListener passwordTextCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEditText);
            OtpVerificationViewModel otpVerificationViewModel = viewModel;
            if ((otpVerificationViewModel) != null) {
                androidx.databinding.ObservableField<String> viewModelCountryCodeText = otpVerificationViewModel.getCountryCodeText();
                if ((viewModelCountryCodeText) != null) {
                    viewModelCountryCodeText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Two-way partner of slot 21: copies the text of captionText into getResendText(), the field
     * shown on captionText. It is dropped when the view model or field is null.
     */
    private androidx.databinding.InverseBindingListener otpTextCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Uses the adapter's getTextString, which turns the view's current text into a String
            // for the field.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(captionText);
            OtpVerificationViewModel otpVerificationViewModel = viewModel;
            if ((otpVerificationViewModel) != null) {
                androidx.databinding.ObservableField<String> viewModelResendText = otpVerificationViewModel.getResendText();
                if ((viewModelResendText) != null) {
                    viewModelResendText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Two-way partner of slot 16: copies hintText's text into getHeaderText, the field shown on
     * hintText, and marks bit 0x10000. It is dropped when the model or field is null.
     */
    private androidx.databinding.InverseBindingListener errorTextCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(hintText);
            OtpVerificationViewModel otpVerificationViewModel = viewModel;
            if ((otpVerificationViewModel) != null) {
                androidx.databinding.ObservableField<String> viewModelHeaderText = otpVerificationViewModel.getHeaderText();
                if ((viewModelHeaderText) != null) {
                    viewModelHeaderText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Two-way partner of slot 15: copies the text of otpView into getOtp(), the field shown on
     * otpView. It is dropped when the view model or field is null.
     */
    private androidx.databinding.InverseBindingListener titleTextCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(otpView);
            OtpVerificationViewModel otpVerificationViewModel = viewModel;
            if ((otpVerificationViewModel) != null) {
                androidx.databinding.ObservableField<String> viewModelOtpText = otpVerificationViewModel.getOtpText();
                if ((viewModelOtpText) != null) {
                    viewModelOtpText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Two-way partner of slot 13: copies the text of subtitleText into getMaskedNumber(), the
     * field shown on subtitleText. It is dropped when the view model or field is null.
     */
    private androidx.databinding.InverseBindingListener hintTextCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Like the other inverse listeners, this one is attached only on a full invalidation.
            // Because it looks up viewModel at call time, a later setViewModel needs no re-wiring
            // here.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(subtitleText);
            OtpVerificationViewModel otpVerificationViewModel = viewModel;
            if ((otpVerificationViewModel) != null) {
                androidx.databinding.ObservableField<String> viewModelMaskedContact = otpVerificationViewModel.getMaskedContact();
                if ((viewModelMaskedContact) != null) {
                    viewModelMaskedContact.set(callbackArg_0);
                }
            }
        }
    };
    // one bit per observed field; 0x1000000 marks a new view model, 0x2000000 a full rebind
    private long mDirtyFlags = -1L;

    public MobileLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the size of the array mapBindings fills: indexes 0 to 23 are views carrying bound
        // expressions, 24 and 25 are included layouts, and 26 to 29 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the array from the public constructor. The view fields must be assigned before
     * invalidateAll at the end, because the pass it requests writes into them.
     */
    private MobileLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 24 is the number of observable slots onFieldChange handles, 0 through 23, which the base
        // class uses to size its registration table.
        super(bindingComponent, root, 24
                , bindings[24] != null ? SeekBarProgressBinding.bind((android.view.View) bindings[24]) : null, (com.google.android.material.appbar.AppBarLayout) bindings[26], (android.widget.Button) bindings[22], (androidx.appcompat.widget.AppCompatEditText) bindings[13], (android.widget.ImageView) bindings[8], (android.widget.LinearLayout) bindings[29], (android.widget.LinearLayout) bindings[18], (android.widget.LinearLayout) bindings[20], (androidx.core.widget.NestedScrollView) bindings[28], (OtpView) bindings[19], (android.widget.RelativeLayout) bindings[10], (com.google.android.material.textfield.TextInputLayout) bindings[12], (androidx.appcompat.widget.Toolbar) bindings[27], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[17]);
        // Clears the tag each bound view carried so mapBindings could find it. This runs for every
        // index from 0 to 23, split between inherited and private fields.
        this.submitButton.setTag(null);
        this.otpInput.setTag(null);
        this.logoView.setTag(null);
        this.bodyContainer.setTag(null);
        this.footerContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneInputLayout = (TextInputLayout) bindings[14];
        this.phoneInputLayout.setTag(null);
        this.phoneEditText = (AppCompatEditText) bindings[15];
        this.phoneEditText.setTag(null);
        this.arrowImage = (AppCompatImageView) bindings[16];
        this.arrowImage.setTag(null);
        this.headingText = (TextView) bindings[2];
        this.headingText.setTag(null);
        this.captionText = (TextView) bindings[21];
        this.captionText.setTag(null);
        this.statusLayout = (LinearLayout) bindings[23];
        this.statusLayout.setTag(null);
        // Wrapped only when the view exists; otherwise the field stays null.
        this.mboundView1 = bindings[25] != null ? LoadingProgressBinding.bind((android.view.View) bindings[25]) : null;
        this.formLayout = (LinearLayout) bindings[3];
        this.formLayout.setTag(null);
        this.numberText = (TextView) bindings[4];
        this.numberText.setTag(null);
        this.messageText = (TextView) bindings[5];
        this.messageText.setTag(null);
        this.hintText = (TextView) bindings[6];
        this.hintText.setTag(null);
        this.otpView.setTag(null);
        this.timerLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.resendText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mobileText.setTag(null);
        this.timerText.setTag(null);
        // Stores this binding on the root view, so the root can be mapped back to its binding.
        setRootTag(root);
        // Replaces the initial -1 flags with the full-rebind bit alone and schedules the first
        // pass, which fills every view and registers every slot.
        invalidateAll();
    }
    /**
     * Slot 17 handler (getTitleVisibility), marking 0x20000 so formLayout's visibility is re-read.
     * In every handler here only fieldId 0 counts; ObservableInt and ObservableField send that id
     * from set. Other ids return false and request no rebind.
     */
    private boolean onChangeDigitCount(androidx.databinding.ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            // The flags are changed under the binding's lock because executeBindings reads and
            // clears them under the same lock, so no bit set from another thread is lost.
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 handler (getChangeNumberText), marking 0x1000, which refreshes titleText.
     */
    private boolean onChangePhoneText(androidx.databinding.ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 handler (getChangeNumberVisibility), marking 0x1, which refreshes the visibility of
     * logoView, resendText and subtitleText together.
     */
    private boolean onChangeFlagState(androidx.databinding.ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 handler (getCountryBackground), marking 0x100000 so phoneEditText's background is
     * reapplied. Only fieldId 0 sets the bit.
     */
    private boolean onChangeHintValue(BackgroundObservable object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 handler (getCountryCodeText), marking 0x4000. This is also the bit
     * passwordTextCallback causes when the user edits phoneEditText.
     */
    private boolean onChangeTitleText(androidx.databinding.ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 handler (getMaskedContact), marking 0x2000, which refreshes subtitleText and follows
     * every hintTextCallback write.
     */
    private boolean onChangeSubtitleText(androidx.databinding.ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 handler (getErrorText), marking 0x80000, so setInputError on phoneLayout runs again.
     */
    private boolean onChangeMessageText(androidx.databinding.ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 handler (getScreenTitle), marking 0x40, which refreshes mobileText.
     */
    private boolean onChangeNumberText(androidx.databinding.ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 handler (getHeaderText), marking 0x10000, which refreshes hintText and follows every
     * errorTextCallback write.
     */
    private boolean onChangeOtpText(androidx.databinding.ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 handler (getResendVisibility), marking 0x400, which refreshes headingText's
     * visibility.
     */
    private boolean onChangeVisibilityA(androidx.databinding.ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 handler (getMobileInputBackground), marking 0x2 so otpInput's background is
     * reapplied. Only fieldId 0 sets the bit.
     */
    private boolean onChangeHintState(BackgroundObservable object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 handler (getMobileNumber), marking 0x80, which rewrites otpInput's text and follows
     * every phoneTextCallback write.
     */
    private boolean onChangeErrorText(androidx.databinding.ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 handler (getMobileMaxLength), marking 0x800000 so otpInput's length limit is
     * reapplied.
     */
    private boolean onChangeColorValue(androidx.databinding.ObservableField<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 handler (getAlpha), marking 0x200, which re-reads the Float applied as arrowImage's
     * rotation.
     */
    private boolean onChangeRotation(androidx.databinding.ObservableField<Float> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 handler (getOtpText), marking 0x8000, which refreshes otpView and follows every
     * titleTextCallback write.
     */
    private boolean onChangeStatusText(androidx.databinding.ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 handler (getMobileLayoutVisibility), marking 0x8, which refreshes the visibility of
     * bodyContainer and footerContainer together.
     */
    private boolean onChangeVisibilityB(androidx.databinding.ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 handler (getProgressVisibility), marking 0x10, which refreshes statusLayout's
     * visibility.
     */
    private boolean onChangeVisibilityC(androidx.databinding.ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 handler (getResendText), marking 0x200000, which refreshes captionText and follows
     * every otpTextCallback write.
     */
    private boolean onChangeDescriptionText(androidx.databinding.ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 handler (getDescriptionText), marking 0x100, which refreshes messageText.
     */
    private boolean onChangeSpannedText(androidx.databinding.ObservableField<android.text.Spanned> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 handler (getTitleText), marking 0x800, which refreshes numberText.
     */
    private boolean onChangeLabelText(androidx.databinding.ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 handler (getMobileInputVisibility), marking 0x4, which refreshes timerLayout's
     * visibility.
     */
    private boolean onChangeVisibilityD(androidx.databinding.ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 handler (getSkipVisibility), marking 0x20, which refreshes timerText's visibility.
     */
    private boolean onChangeVisibilityE(androidx.databinding.ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 handler (getVerifyText), marking 0x400000, which refreshes submitButton's label.
     */
    private boolean onChangeButtonText(androidx.databinding.ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 handler (getOtpLayoutVisibility), marking 0x40000, which refreshes submitButton's
     * visibility.
     */
    private boolean onChangeProgressState(androidx.databinding.ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 2, the same id setViewModel announces through
     * notifyPropertyChanged. Any other id returns false and changes nothing. A value of the wrong
     * type at id 2 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((OtpVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * ORs in 0x1000000 instead of replacing the flags, so pending field bits survive. Every mask
     * in executeBindings includes this bit, so the next pass re-reads all fields from the new
     * model, moves all 24 registrations and repoints the listeners. A null model yields null texts
     * and visibility 0, which is View.VISIBLE.
     */
    @Override
    public void setViewModel(@Nullable OtpVerificationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Any set bit counts, so this reports true from construction until the first pass clears the
     * flags, and again after each change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs, since 0x2000000 alone satisfies every mask. It is the only bit that
     * wires the five view-only inverse watchers and calls setInputError on phoneInputLayout, so a
     * new model alone never repeats those steps.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000000L;
        }
        requestRebind();
    }

    /**
     * Routes a change from the object registered in a slot to the handler that sets bit 1 shifted
     * left by that slot. For example, slot 9 sets 0x200 and slot 23 sets 0x800000. A true result
     * makes the base class schedule a rebind; slots outside 0 to 23 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFlagState((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeHintState((BackgroundObservable) object, fieldId);
            case 2:
                return onChangeVisibilityD((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeVisibilityB((androidx.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeVisibilityC((androidx.databinding.ObservableInt) object, fieldId);
            case 5:
                return onChangeVisibilityE((androidx.databinding.ObservableInt) object, fieldId);
            case 6:
                return onChangeNumberText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 7:
                return onChangeErrorText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 8:
                return onChangeSpannedText((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 9:
                return onChangeRotation((androidx.databinding.ObservableField<Float>) object, fieldId);
            case 10:
                return onChangeVisibilityA((androidx.databinding.ObservableInt) object, fieldId);
            case 11:
                return onChangeLabelText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 12:
                return onChangePhoneText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 13:
                return onChangeSubtitleText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 14:
                return onChangeTitleText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 15:
                return onChangeStatusText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 16:
                return onChangeOtpText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 17:
                return onChangeDigitCount((androidx.databinding.ObservableInt) object, fieldId);
            case 18:
                return onChangeProgressState((androidx.databinding.ObservableInt) object, fieldId);
            case 19:
                return onChangeMessageText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 20:
                return onChangeHintValue((BackgroundObservable) object, fieldId);
            case 21:
                return onChangeDescriptionText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 22:
                return onChangeButtonText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 23:
                return onChangeColorValue((androidx.databinding.ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under one lock. A field that changes mid-pass sets fresh bits
        // and gets a later pass of its own instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once into a local, so the whole pass works against one model even if
        // setViewModel runs meanwhile.
        OtpVerificationViewModel viewModel = this.viewModel;
        float viewModelProgressPercent = 0.0F;
        String viewModelButtonText;
        MobileLoginBindingImpl.BackClickListener backClick;
        int viewModelPhoneEntryVisibility;
        int viewModelProgressVisibility;
        int viewModelMobileEditVisibility;
        String viewModelMobileNumber;
        int viewModelTimerVisibility;
        String viewModelChangeNumberText;
        String viewModelMaskedNumber;
        String viewModelOtp;
        String viewModelSubtitle;
        int viewModelHeaderVisibility;
        String viewModelPhoneError;
        String viewModelResendText;
        MobileLoginBindingImpl.SubmitClickListener submitClick;
        BackgroundObservable viewModelCountryBackground;
        int viewModelMaxLength;
        MobileLoginBindingImpl.VerifyClickListener verifyClick;
        Spanned viewModelStyledMessage;
        String viewModelTitle;
        String viewModelCountryDisplay;
        MobileLoginBindingImpl.ResendClickListener resendClick;
        MobileLoginBindingImpl.AfterTextChangedListener phoneTextChanged;
        MobileLoginBindingImpl.EditNumberClickListener editNumberClick;
        int viewModelVerifyButtonVisibility;
        MobileLoginBindingImpl.HelpClickListener helpClick;
        BackgroundObservable viewModelEditBackground;
        String viewModelPhoneInput;
        int viewModelChangeVisibility;
        int viewModelNumberLayoutVisibility;
        // 0x3ffffff spans all 26 bits: 24 slot bits plus the two high bits.
        if ((dirtyFlags & 0x3ffffffL) != 0L) {
            // Every block follows one pattern. It runs when its slot bit or either high bit is
            // set, fetches the field (null for a null model), and calls updateRegistration so the
            // slot watches this object and drops the previous one. It then reads the value with 0
            // or null as fallback. After setViewModel, 0x1000000 & 0x3000001 is non-zero, so slot
            // 0 moves to the new model.
            if ((dirtyFlags & 0x3000001L) != 0L) {
                ObservableInt changeVisibility = viewModel != null ? viewModel.getChangeNumberVisibility() : null;
                updateRegistration(0, changeVisibility);
                viewModelChangeVisibility = changeVisibility != null ? changeVisibility.get() : 0;
            } else {
                viewModelChangeVisibility = 0;
            }
            // Listeners are refreshed only when the model changes or everything is invalidated,
            // and only while a model exists. With a null model all seven locals stay null, and the
            // wiring block below, guarded by the same bits, removes the views' listeners.
            if ((dirtyFlags & 0x3000000L) != 0L && viewModel != null) {
                MobileLoginBindingImpl.AfterTextChangedListener afterTextChanged = this.android_widget_TextView_afterTextChanged;
                if (afterTextChanged == null) {
                    afterTextChanged = new MobileLoginBindingImpl.AfterTextChangedListener();
                    this.android_widget_TextView_afterTextChanged = afterTextChanged;
                }
                // setValue returns the cached object itself once it points at this model, and null
                // only for a null model, which this branch already excludes.
                phoneTextChanged = afterTextChanged.setValue(viewModel);
                MobileLoginBindingImpl.BackClickListener back = backListener;
                if (back == null) {
                    back = new MobileLoginBindingImpl.BackClickListener();
                    backListener = back;
                }
                backClick = back.setValue(viewModel);
                MobileLoginBindingImpl.EditNumberClickListener editNumber = editNumberListener;
                if (editNumber == null) {
                    editNumber = new MobileLoginBindingImpl.EditNumberClickListener();
                    editNumberListener = editNumber;
                }
                editNumberClick = editNumber.setValue(viewModel);
                MobileLoginBindingImpl.ResendClickListener resend = resendListener;
                if (resend == null) {
                    resend = new MobileLoginBindingImpl.ResendClickListener();
                    resendListener = resend;
                }
                resendClick = resend.setValue(viewModel);
                MobileLoginBindingImpl.SubmitClickListener submit = submitListener;
                if (submit == null) {
                    submit = new MobileLoginBindingImpl.SubmitClickListener();
                    submitListener = submit;
                }
                submitClick = submit.setValue(viewModel);
                MobileLoginBindingImpl.VerifyClickListener verify = verifyListener;
                if (verify == null) {
                    verify = new MobileLoginBindingImpl.VerifyClickListener();
                    verifyListener = verify;
                }
                verifyClick = verify.setValue(viewModel);
                MobileLoginBindingImpl.HelpClickListener help = helpListener;
                if (help == null) {
                    help = new MobileLoginBindingImpl.HelpClickListener();
                    helpListener = help;
                }
                helpClick = help.setValue(viewModel);
            } else {
                resendClick = null;
                submitClick = null;
                editNumberClick = null;
                verifyClick = null;
                helpClick = null;
                phoneTextChanged = null;
                backClick = null;
            }
            if ((dirtyFlags & 0x3000002L) != 0L) {
                // The BackgroundObservable is passed on whole rather than read here, so only its
                // registration happens in this step.
                viewModelEditBackground = viewModel != null ? viewModel.getMobileInputBackground() : null;
                updateRegistration(1, viewModelEditBackground);
            } else {
                viewModelEditBackground = null;
            }
            if ((dirtyFlags & 0x3000004L) != 0L) {
                ObservableInt phoneEntryVisibility = viewModel != null ? viewModel.getMobileInputVisibility() : null;
                updateRegistration(2, phoneEntryVisibility);
                viewModelPhoneEntryVisibility = phoneEntryVisibility != null ? phoneEntryVisibility.get() : 0;
            } else {
                viewModelPhoneEntryVisibility = 0;
            }
            if ((dirtyFlags & 0x3000008L) != 0L) {
                ObservableInt numberLayoutVisibility = viewModel != null ? viewModel.getMobileLayoutVisibility() : null;
                updateRegistration(3, numberLayoutVisibility);
                viewModelNumberLayoutVisibility = numberLayoutVisibility != null ? numberLayoutVisibility.get() : 0;
            } else {
                viewModelNumberLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x3000010L) != 0L) {
                ObservableInt progressVisibility = viewModel != null ? viewModel.getProgressVisibility() : null;
                updateRegistration(4, progressVisibility);
                viewModelProgressVisibility = progressVisibility != null ? progressVisibility.get() : 0;
            } else {
                viewModelProgressVisibility = 0;
            }
            if ((dirtyFlags & 0x3000020L) != 0L) {
                ObservableInt mobileEditVisibility = viewModel != null ? viewModel.getSkipVisibility() : null;
                updateRegistration(5, mobileEditVisibility);
                viewModelMobileEditVisibility = mobileEditVisibility != null ? mobileEditVisibility.get() : 0;
            } else {
                viewModelMobileEditVisibility = 0;
            }
            if ((dirtyFlags & 0x3000040L) != 0L) {
                androidx.databinding.ObservableField<String> mobileNumber = viewModel != null ? viewModel.getScreenTitle() : null;
                updateRegistration(6, mobileNumber);
                viewModelMobileNumber = mobileNumber != null ? mobileNumber.get() : null;
            } else {
                viewModelMobileNumber = null;
            }
            if ((dirtyFlags & 0x3000080L) != 0L) {
                androidx.databinding.ObservableField<String> phoneInput = viewModel != null ? viewModel.getMobileNumber() : null;
                updateRegistration(7, phoneInput);
                viewModelPhoneInput = phoneInput != null ? phoneInput.get() : null;
            } else {
                viewModelPhoneInput = null;
            }
            if ((dirtyFlags & 0x3000100L) != 0L) {
                androidx.databinding.ObservableField<Spanned> styledMessage = viewModel != null ? viewModel.getDescriptionText() : null;
                updateRegistration(8, styledMessage);
                viewModelStyledMessage = styledMessage != null ? styledMessage.get() : null;
            } else {
                viewModelStyledMessage = null;
            }
            if ((dirtyFlags & 0x3000200L) != 0L) {
                androidx.databinding.ObservableField<Float> progressPercent = viewModel != null ? viewModel.getAlpha() : null;
                updateRegistration(9, progressPercent);
                // safeUnbox turns a null Float into 0.0. When this block is skipped the local
                // keeps its 0.0 initial value, which is why it alone has no else branch.
                viewModelProgressPercent = ViewDataBinding.safeUnbox(progressPercent != null ? progressPercent.get() : null);
            }
            if ((dirtyFlags & 0x3000400L) != 0L) {
                ObservableInt timerVisibility = viewModel != null ? viewModel.getResendVisibility() : null;
                updateRegistration(10, timerVisibility);
                viewModelTimerVisibility = timerVisibility != null ? timerVisibility.get() : 0;
            } else {
                viewModelTimerVisibility = 0;
            }
            if ((dirtyFlags & 0x3000800L) != 0L) {
                androidx.databinding.ObservableField<String> title = viewModel != null ? viewModel.getTitleText() : null;
                updateRegistration(11, title);
                viewModelTitle = title != null ? title.get() : null;
            } else {
                viewModelTitle = null;
            }
            if ((dirtyFlags & 0x3001000L) != 0L) {
                androidx.databinding.ObservableField<String> changeNumber = viewModel != null ? viewModel.getChangeNumberText() : null;
                updateRegistration(12, changeNumber);
                viewModelChangeNumberText = changeNumber != null ? changeNumber.get() : null;
            } else {
                viewModelChangeNumberText = null;
            }
            if ((dirtyFlags & 0x3002000L) != 0L) {
                androidx.databinding.ObservableField<String> maskedNumber = viewModel != null ? viewModel.getMaskedContact() : null;
                updateRegistration(13, maskedNumber);
                viewModelMaskedNumber = maskedNumber != null ? maskedNumber.get() : null;
            } else {
                viewModelMaskedNumber = null;
            }
            if ((dirtyFlags & 0x3004000L) != 0L) {
                androidx.databinding.ObservableField<String> countryDisplay = viewModel != null ? viewModel.getCountryCodeText() : null;
                updateRegistration(14, countryDisplay);
                viewModelCountryDisplay = countryDisplay != null ? countryDisplay.get() : null;
            } else {
                viewModelCountryDisplay = null;
            }
            if ((dirtyFlags & 0x3008000L) != 0L) {
                androidx.databinding.ObservableField<String> otp = viewModel != null ? viewModel.getOtpText() : null;
                updateRegistration(15, otp);
                viewModelOtp = otp != null ? otp.get() : null;
            } else {
                viewModelOtp = null;
            }
            if ((dirtyFlags & 0x3010000L) != 0L) {
                androidx.databinding.ObservableField<String> subtitle = viewModel != null ? viewModel.getHeaderText() : null;
                updateRegistration(16, subtitle);
                viewModelSubtitle = subtitle != null ? subtitle.get() : null;
            } else {
                viewModelSubtitle = null;
            }
            if ((dirtyFlags & 0x3020000L) != 0L) {
                ObservableInt headerVisibility = viewModel != null ? viewModel.getTitleVisibility() : null;
                updateRegistration(17, headerVisibility);
                viewModelHeaderVisibility = headerVisibility != null ? headerVisibility.get() : 0;
            } else {
                viewModelHeaderVisibility = 0;
            }
            if ((dirtyFlags & 0x3040000L) != 0L) {
                ObservableInt verifyButtonVisibility = viewModel != null ? viewModel.getOtpLayoutVisibility() : null;
                updateRegistration(18, verifyButtonVisibility);
                viewModelVerifyButtonVisibility = verifyButtonVisibility != null ? verifyButtonVisibility.get() : 0;
            } else {
                viewModelVerifyButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x3080000L) != 0L) {
                androidx.databinding.ObservableField<String> phoneError = viewModel != null ? viewModel.getErrorText() : null;
                updateRegistration(19, phoneError);
                viewModelPhoneError = phoneError != null ? phoneError.get() : null;
            } else {
                viewModelPhoneError = null;
            }
            if ((dirtyFlags & 0x3100000L) != 0L) {
                // Like slot 1, the observable itself goes to BackgroundBindings.applyBackground,
                // which receives null for a null model.
                viewModelCountryBackground = viewModel != null ? viewModel.getCountryBackground() : null;
                updateRegistration(20, viewModelCountryBackground);
            } else {
                viewModelCountryBackground = null;
            }
            if ((dirtyFlags & 0x3200000L) != 0L) {
                androidx.databinding.ObservableField<String> resendText = viewModel != null ? viewModel.getResendText() : null;
                updateRegistration(21, resendText);
                viewModelResendText = resendText != null ? resendText.get() : null;
            } else {
                viewModelResendText = null;
            }
            if ((dirtyFlags & 0x3400000L) != 0L) {
                androidx.databinding.ObservableField<String> buttonText = viewModel != null ? viewModel.getVerifyText() : null;
                updateRegistration(22, buttonText);
                viewModelButtonText = buttonText != null ? buttonText.get() : null;
            } else {
                viewModelButtonText = null;
            }
            if ((dirtyFlags & 0x3800000L) != 0L) {
                androidx.databinding.ObservableField<Integer> maxLength = viewModel != null ? viewModel.getMobileMaxLength() : null;
                updateRegistration(23, maxLength);
                // safeUnbox maps a null Integer to 0, so a missing model or field passes 0 to
                // setMaxLength.
                viewModelMaxLength = ViewDataBinding.safeUnbox(maxLength != null ? maxLength.get() : null);
            } else {
                viewModelMaxLength = 0;
            }
        } else {
            // Reached only when no bit is set. Every write below is guarded by a bit, so these
            // defaults only satisfy Java's definite-assignment rule and are never applied.
            viewModelProgressPercent = 0.0F;
            viewModelPhoneInput = null;
            viewModelButtonText = null;
            backClick = null;
            phoneTextChanged = null;
            viewModelChangeVisibility = 0;
            viewModelMaxLength = 0;
            viewModelVerifyButtonVisibility = 0;
            resendClick = null;
            viewModelEditBackground = null;
            helpClick = null;
            verifyClick = null;
            editNumberClick = null;
            submitClick = null;
            viewModelMobileNumber = null;
            viewModelMaskedNumber = null;
            viewModelChangeNumberText = null;
            viewModelPhoneError = null;
            viewModelOtp = null;
            viewModelSubtitle = null;
            viewModelStyledMessage = null;
            viewModelTitle = null;
            viewModelResendText = null;
            viewModelCountryDisplay = null;
            viewModelCountryBackground = null;
            viewModelNumberLayoutVisibility = 0;
            viewModelTimerVisibility = 0;
            viewModelProgressVisibility = 0;
            viewModelHeaderVisibility = 0;
            viewModelPhoneEntryVisibility = 0;
            viewModelMobileEditVisibility = 0;
        }
        // Click handlers are wired only under the same bits that computed them. backClick serves
        // both logoView and resendText.
        if ((dirtyFlags & 0x3000000L) != 0L) {
            this.submitButton.setOnClickListener(verifyClick);
            // otpInput's watcher carries both the model-bound afterTextChanged hook and its
            // inverse listener, so it is reset on each model change. The two null arguments leave
            // the adapter without beforeTextChanged and onTextChanged hooks.
            TextViewBindingAdapter.setTextWatcher(this.otpInput, null, null, phoneTextChanged, phoneTextCallback);
            this.logoView.setOnClickListener(backClick);
            // Routing: phoneEditText clicks reach onCountryCodeClick, headingText clicks
            // onResendClick, and captionText and timerText clicks both reach onChangeNumberClick.
            this.phoneEditText.setOnClickListener(submitClick);
            this.headingText.setOnClickListener(resendClick);
            this.captionText.setOnClickListener(helpClick);
            this.resendText.setOnClickListener(backClick);
            this.timerText.setOnClickListener(editNumberClick);
        }
        if ((dirtyFlags & 0x3400000L) != 0L) {
            // submitButton takes its label from slot 22 and, just below, its visibility from slot
            // 18.
            TextViewBindingAdapter.setText(this.submitButton, viewModelButtonText);
        }
        if ((dirtyFlags & 0x3040000L) != 0L) {
            this.submitButton.setVisibility(viewModelVerifyButtonVisibility);
        }
        if ((dirtyFlags & 0x3000002L) != 0L) {
            // On a full pass this applies even with a null model, passing null to applyBackground.
            BackgroundBindings.applyBackground(this.otpInput, viewModelEditBackground);
        }
        if ((dirtyFlags & 0x3800000L) != 0L) {
            TextViewBindingAdapter.setMaxLength(this.otpInput, viewModelMaxLength);
        }
        if ((dirtyFlags & 0x3000080L) != 0L) {
            // A changed number written here fires otpInput's watcher, and phoneTextCallback copies
            // the text back into the field. The 0x80 pass that follows finds equal contents, and
            // TextViewBindingAdapter.setText writes nothing.
            TextViewBindingAdapter.setText(this.otpInput, viewModelPhoneInput);
        }
        if ((dirtyFlags & 0x3000001L) != 0L) {
            // One visibility value drives three views: logoView, resendText and
            // subtitleText.
            this.logoView.setVisibility(viewModelChangeVisibility);
            this.resendText.setVisibility(viewModelChangeVisibility);
            this.subtitleText.setVisibility(viewModelChangeVisibility);
        }
        if ((dirtyFlags & 0x3000008L) != 0L) {
            // One slot's value drives both containers, so they always show or hide together.
            this.bodyContainer.setVisibility(viewModelNumberLayoutVisibility);
            this.footerContainer.setVisibility(viewModelNumberLayoutVisibility);
        }
        // Runs only on a full invalidation, never on a model change alone. The five inverse
        // listeners look up viewModel when they fire, so attaching them once is enough, and
        // setInputError on phoneInputLayout gets a null message just this once.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            UtilsKt.setInputError(this.phoneInputLayout, null, Boolean.TRUE);
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, null, null, passwordTextCallback);
            TextViewBindingAdapter.setTextWatcher(this.captionText, null, null, null, otpTextCallback);
            TextViewBindingAdapter.setTextWatcher(this.hintText, null, null, null, errorTextCallback);
            TextViewBindingAdapter.setTextWatcher(this.otpView, null, null, null, titleTextCallback);
            TextViewBindingAdapter.setTextWatcher(this.subtitleText, null, null, null, hintTextCallback);
        }
        if ((dirtyFlags & 0x3100000L) != 0L) {
            // phoneEditText takes its background from slot 20 and, next, its text from slot 14.
            BackgroundBindings.applyBackground(this.phoneEditText, viewModelCountryBackground);
        }
        if ((dirtyFlags & 0x3004000L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneEditText, viewModelCountryDisplay);
        }
        // getBuildSdkInt guards setRotation, which View gained in API 11. Below that the value is
        // computed but never applied. The value is slot 9's Float, with null read as 0.
        if ((dirtyFlags & 0x3000200L) != 0L && getBuildSdkInt() >= 11) {
            this.arrowImage.setRotation(viewModelProgressPercent);
        }
        if ((dirtyFlags & 0x3000400L) != 0L) {
            // Slot 10 controls headingText, whose clicks go to onResendClick.
            this.headingText.setVisibility(viewModelTimerVisibility);
        }
        if ((dirtyFlags & 0x3200000L) != 0L) {
            // Equal contents are skipped by the adapter, so text echoed back by otpTextCallback is
            // not rewritten.
            TextViewBindingAdapter.setText(this.captionText, viewModelResendText);
        }
        if ((dirtyFlags & 0x3000010L) != 0L) {
            // Slot 4 shows or hides statusLayout.
            this.statusLayout.setVisibility(viewModelProgressVisibility);
        }
        if ((dirtyFlags & 0x3020000L) != 0L) {
            // Slot 17 shows or hides formLayout.
            this.formLayout.setVisibility(viewModelHeaderVisibility);
        }
        if ((dirtyFlags & 0x3000800L) != 0L) {
            TextViewBindingAdapter.setText(this.numberText, viewModelTitle);
        }
        if ((dirtyFlags & 0x3000100L) != 0L) {
            // Passing the Spanned keeps the model's styling spans on messageText. The adapter
            // compares Spanned values with equals before writing.
            TextViewBindingAdapter.setText(this.messageText, viewModelStyledMessage);
        }
        if ((dirtyFlags & 0x3010000L) != 0L) {
            // Text echoed back by errorTextCallback finds equal contents here and is not
            // rewritten.
            TextViewBindingAdapter.setText(this.hintText, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x3008000L) != 0L) {
            // otpView is fed from slot 15 and reports edits back through titleTextCallback.
            TextViewBindingAdapter.setText(this.otpView, viewModelOtp);
        }
        if ((dirtyFlags & 0x3000004L) != 0L) {
            // Slot 2 shows or hides timerLayout.
            this.timerLayout.setVisibility(viewModelPhoneEntryVisibility);
        }
        if ((dirtyFlags & 0x3080000L) != 0L) {
            // A null model or field passes a null message to setInputError for phoneLayout.
            UtilsKt.setInputError(this.phoneLayout, viewModelPhoneError, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x3001000L) != 0L) {
            // titleText follows slot 12.
            TextViewBindingAdapter.setText(this.titleText, viewModelChangeNumberText);
        }
        if ((dirtyFlags & 0x3002000L) != 0L) {
            // subtitleText follows slot 13 for text, but its visibility comes from slot 0 with
            // logoView and resendText.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelMaskedNumber);
        }
        if ((dirtyFlags & 0x3000040L) != 0L) {
            // mobileText follows slot 6.
            TextViewBindingAdapter.setText(this.mobileText, viewModelMobileNumber);
        }
        if ((dirtyFlags & 0x3000020L) != 0L) {
            // Slot 5 shows or hides timerText, whose clicks go to onChangeNumberClick.
            this.timerText.setVisibility(viewModelMobileEditVisibility);
        }
    }
    /**
     * Reused click target for timerText, forwarding to onChangeNumberClick. setValue returns null
     * for a null model, so onClick only runs while a model is set.
     */
    public static class EditNumberClickListener implements android.view.View.OnClickListener{
        private OtpVerificationViewModel value;
        public EditNumberClickListener setValue(OtpVerificationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is dereferenced without a check. The binding installs this listener only after
            // setValue returned it for a non-null model.
            this.value.onChangeNumberClick(arg0);
        }
    }
    /**
     * Reused click target for logoView and resendText, forwarding to onSkipClick.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        private OtpVerificationViewModel value;
        /**
         * Returning null for a null model lets the caller install no listener at all, rather than
         * one holding no target.
         */
        public BackClickListener setValue(OtpVerificationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // One cached instance serves both logoView and resendText, so both always reach the
            // same model.
            this.value.onSkipClick(arg0);
        }
    }
    /**
     * Reused click target for captionText, forwarding to onChangeNumberClick.
     */
    public static class HelpClickListener implements android.view.View.OnClickListener{
        private OtpVerificationViewModel value;
        public HelpClickListener setValue(OtpVerificationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reaches the same model method as EditNumberClickListener, through a separate cached
            // instance installed on captionText.
            this.value.onChangeNumberClick(arg0);
        }
    }
    /**
     * Reused click target for headingText (shown with the resend row), forwarding to onResendClick.
     */
    public static class ResendClickListener implements android.view.View.OnClickListener{
        private OtpVerificationViewModel value;
        public ResendClickListener setValue(OtpVerificationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Like the other listeners, it calls through to whichever model the last pass set,
            // since setValue overwrites value in place.
            this.value.onResendClick(arg0);
        }
    }
    /**
     * Reused click target for phoneEditText (the country code), forwarding to onCountryCodeClick.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private OtpVerificationViewModel value;
        public SubmitClickListener setValue(OtpVerificationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on phoneEditText, the view that shows slot 14's text.
            this.value.onCountryCodeClick(arg0);
        }
    }
    /**
     * Reused click target for submitButton, forwarding to onVerifyClick (add the number, then verify the code).
     */
    public static class VerifyClickListener implements android.view.View.OnClickListener{
        private OtpVerificationViewModel value;
        public VerifyClickListener setValue(OtpVerificationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on submitButton, whose label and visibility come from slots 22 and 18.
            this.value.onVerifyClick(arg0);
        }
    }
    /**
     * Text-change hook passed to setTextWatcher for otpInput. Like the click listeners, it
     * is returned only for a non-null model.
     */
    public static class AfterTextChangedListener implements TextViewBindingAdapter.AfterTextChanged{
        private OtpVerificationViewModel value;
        public AfterTextChangedListener setValue(OtpVerificationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // The adapter calls the inverse listener from onTextChanged, before this hook.
            // getMobileNumber therefore already holds the new text when onCountryCodeTextChanged
            // receives the live Editable.
            this.value.onCountryCodeTextChanged(arg0);
        }
    }


}
