/*
 * Connects a LoginViewModel3 to a form screen. It watches nine observable values from the model
 * and keeps one two-way text binding on editNumber. Each onChange method ORs a bit into
 * mDirtyFlags. setViewModel adds bit 512 and invalidateAll sets bit 1024. executeBindings takes
 * and clears the bits under a lock and updates only the views whose masks match. Text flows into
 * editNumber from the model's email field and back out through nameChangedListener.
 * NameTextWatcher also forwards each raw text change to the model. Click and text listener objects
 * are created once and re-pointed at each new model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.login.LoginViewModel3;

/**
 * LayoutBinding for profile  form fragment
 */
public class ProfileFormBinding extends MobileNumberBinding {

    /**
     * No include table is used; the app bar view reaches the constructor as bindings[8] and is
     * bound there.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Puts the toolbarLayout view in slot 8 of the bindings array.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbarLayout, 8);
    }

    @NonNull
    private final AppCompatImageView photoView;
    @NonNull
    private final LinearLayout errorContainer;
    @NonNull
    private final LinearLayout formLayout;
    /**
     * Bound in the constructor from bindings[9], or null when that slot is empty.
     */
    @Nullable
    private final LoadingProgressBinding toolbarBinding1;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Pending-update bits: 1 email layout background, 2 progress visibility, 4 country code, 8
     * email, 16 next rotation, 32 phone code visibility, 64 phone layout background, 128 error
     * message, 256 max number length, 512 view model replaced, 1024 everything.
     */
    private long mDirtyFlags;
    /**
     * Created on the first bind with a non-null model, then reused with only their model swapped.
     */
    private NameTextWatcher nameWatcher;
    private SaveClickListener saveListener;
    private CancelClickListener cancelListener;
    /**
     * This is the reverse side of a two-way binding: it copies the editNumber text into the view
     * model's email field. It does nothing when the view model or the field is null. It reads
     * viewModel at call time, so one instance serves every model.
     */
    private InverseBindingListener nameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the view's current text as a String when it changes.
            String text = TextViewBindingAdapter.getTextString(editNumber);
            boolean viewModelEmailJavaLangObjectNull = true;
            LoginViewModel3 loginViewModel3 = viewModel;
            boolean viewModelJavaLangObjectNull = loginViewModel3 != null;
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> email = loginViewModel3.getEmail();
                // The flag is cleared when the email field is null, so set below runs only on a
                // field that exists.
                if (email == null) {
                    viewModelEmailJavaLangObjectNull = false;
                }
                if (viewModelEmailJavaLangObjectNull) {
                    email.set(text);
                }
            }
        }
    };


    /**
     * 10 is the size of the bindings array, slots 0 to 9.
     */
    public ProfileFormBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent,
                root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 5. fieldId 0 sets bit 32, which refreshes formLayout's visibility.
     */
    private boolean onChangeViewModelPhoneCodeLayoutVisibility(ObservableInt viewModelPhoneCodeLayoutVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 2. fieldId 0 sets bit 4, which rewrites cancelButton's text.
     */
    private boolean onChangeViewModelCountryCode(ObservableField<String> viewModelCountryCode, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 6. fieldId 0 sets bit 64, which reapplies formLayout's background.
     */
    private boolean onChangeViewModelIPhoneLayoutBg(BackgroundObservable viewModelIPhoneLayoutBg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 7. fieldId 0 sets bit 128, which updates the input error on nameLayout.
     */
    private boolean onChangeViewModelErrorMessage(ObservableField<String> viewModelErrorMessage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Slot 0. fieldId 0 sets bit 1, which reapplies editNumber's background.
     */
    private boolean onChangeViewModelIEmailLayoutBg(BackgroundObservable viewModelIEmailLayoutBg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 3. fieldId 0 sets bit 8, which rewrites editNumber's text.
     */
    private boolean onChangeViewModelEmail(ObservableField<String> viewModelEmail, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 8. fieldId 0 sets bit 256, which resets editNumber's maximum length.
     */
    private boolean onChangeViewModelCountryMaxNumberLength(ObservableField<Integer> viewModelCountryMaxNumberLength, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Slot 4. fieldId 0 sets bit 16, which reapplies photoView's rotation.
     */
    private boolean onChangeViewModelIvNextBackground(ObservableField<Float> viewModelIvNextBackground, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 1. fieldId 0 sets bit 2, which refreshes errorContainer's visibility.
     */
    private boolean onChangeViewModelProgressBarVisibility(ObservableInt viewModelProgressBarVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel3 loginViewModel3) {
        this.viewModel = loginViewModel3;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        // 2 is the same variable id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, until executeBindings takes them.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing. Bit 1024 sits in every mask below, so a full
            // pass still runs.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIEmailLayoutBg((BackgroundObservable) object, fieldId);
            case 1:
                return onChangeViewModelProgressBarVisibility((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelCountryCode((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelIvNextBackground((ObservableField<Float>) object, fieldId);
            case 5:
                return onChangeViewModelPhoneCodeLayoutVisibility((ObservableInt) object, fieldId);
            case 6:
                return onChangeViewModelIPhoneLayoutBg((BackgroundObservable) object, fieldId);
            case 7:
                return onChangeViewModelErrorMessage((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelCountryMaxNumberLength((ObservableField<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String email;
        String error;
        float viewModelIvNextBackground;
        String countryCode;
        // Copying and zeroing under the lock lets a change that arrives mid-pass set a new bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginViewModel3 loginViewModel3 = this.viewModel;
        SaveClickListener saveClickListener = null;
        String viewModelEmailGet = null;
        String viewModelCountryCodeGet = null;
        int viewModelPhoneCodeLayoutVisibilityGet = 0;
        int viewModelCountryMaxNumberLength = 0;
        NameTextWatcher nameTextWatcher = null;
        CancelClickListener cancelClickListener = null;
        int viewModelProgressBarVisibilityGet = 0;
        BackgroundObservable viewModelIEmailLayoutBg = null;
        BackgroundObservable viewModelIPhoneLayoutBg = null;
        // 2047 covers all eleven bits.
        if ((2047 & dirtyFlags) != 0) {
            // 1536 is bit 512 plus 1024. Listeners are built only with a model; otherwise they
            // stay null and the setters below remove the old ones.
            if ((dirtyFlags & 1536) != 0 && loginViewModel3 != null) {
                SaveClickListener saveClickListener2 = this.saveListener;
                if (saveClickListener2 == null) {
                    saveClickListener2 = new SaveClickListener();
                    this.saveListener = saveClickListener2;
                }
                saveClickListener = saveClickListener2.withViewModel(loginViewModel3);
                CancelClickListener cancelClickListener2 = this.cancelListener;
                if (cancelClickListener2 == null) {
                    cancelClickListener2 = new CancelClickListener();
                    this.cancelListener = cancelClickListener2;
                }
                cancelClickListener = cancelClickListener2.withViewModel(loginViewModel3);
                NameTextWatcher nameTextWatcher2 = this.nameWatcher;
                if (nameTextWatcher2 == null) {
                    nameTextWatcher2 = new NameTextWatcher();
                    this.nameWatcher = nameTextWatcher2;
                }
                nameTextWatcher = nameTextWatcher2.withViewModel(loginViewModel3);
            }
            // 1537 is bit 1 plus 1536. A background-only change (flags 1) gives 1 & 1537 = 1, so
            // it re-registers the background and reapplies it.
            if ((dirtyFlags & 1537) != 0) {
                if (loginViewModel3 != null) {
                    // The background observable itself, not a value read from it, is handed to
                    // applyBackground below.
                    viewModelIEmailLayoutBg = loginViewModel3.getIEmailLayoutBg();
                }
                updateRegistration(0, viewModelIEmailLayoutBg);
            }
            if ((dirtyFlags & 1538) != 0) {
                ObservableInt progressVisibility = loginViewModel3 != null ? loginViewModel3.getProgressBarVisibility() : null;
                updateRegistration(1, progressVisibility);
                if (progressVisibility != null) {
                    // viewModelProgressBarVisibilityGet stays 0, which is View.VISIBLE, when there is no view model or no field.
                    viewModelProgressBarVisibilityGet = progressVisibility.get();
                }
            }
            if ((dirtyFlags & 1540) != 0) {
                // With no model this registers null, which drops the old registration, and the
                // text becomes null.
                ObservableField<String> viewModelCountryCode = loginViewModel3 != null ? loginViewModel3.getCountryCode() : null;
                updateRegistration(2, viewModelCountryCode);
                if (viewModelCountryCode != null) {
                    viewModelCountryCodeGet = viewModelCountryCode.get();
                }
                countryCode = viewModelCountryCodeGet;
            } else {
                countryCode = null;
            }
            if ((dirtyFlags & 1544) != 0) {
                ObservableField<String> emailField = loginViewModel3 != null ? loginViewModel3.getEmail() : null;
                updateRegistration(3, emailField);
                if (emailField != null) {
                    viewModelEmailGet = emailField.get();
                }
                email = viewModelEmailGet;
            } else {
                email = null;
            }
            // 1552 is bit 16 plus 1536.
            if ((dirtyFlags & 1552) != 0) {
                ObservableField<Float> ivNextBackground = loginViewModel3 != null ? loginViewModel3.getIvNextBackground() : null;
                updateRegistration(4, ivNextBackground);
                // safeUnbox turns a missing Float into 0f, so a null ivNextBackground field gives a rotation
                // of 0.
                viewModelIvNextBackground = safeUnbox(ivNextBackground != null ? ivNextBackground.get() : null);
            } else {
                viewModelIvNextBackground = 0.0f;
            }
            // 1568 is bit 32 plus 1536. The visibility stays 0, View.VISIBLE, when the field is
            // absent.
            if ((dirtyFlags & 1568) != 0) {
                ObservableInt phoneCodeVisibility = loginViewModel3 != null ? loginViewModel3.getPhoneCodeLayoutVisibility() : null;
                updateRegistration(5, phoneCodeVisibility);
                if (phoneCodeVisibility != null) {
                    viewModelPhoneCodeLayoutVisibilityGet = phoneCodeVisibility.get();
                }
            }
            if ((dirtyFlags & 1600) != 0) {
                if (loginViewModel3 != null) {
                    viewModelIPhoneLayoutBg = loginViewModel3.getIPhoneLayoutBg();
                }
                updateRegistration(6, viewModelIPhoneLayoutBg);
            }
            if ((dirtyFlags & 1664) != 0) {
                ObservableField<String> errorMessage = loginViewModel3 != null ? loginViewModel3.getErrorMessage() : null;
                updateRegistration(7, errorMessage);
                // A missing field gives a null error, which is passed on as it is.
                error = errorMessage != null ? errorMessage.get() : null;
            } else {
                error = null;
            }
            if ((dirtyFlags & 1792) != 0) {
                // 1792 is bit 256 plus 1536. safeUnbox turns a missing Integer into 0.
                ObservableField<Integer> maxLength = loginViewModel3 != null ? loginViewModel3.getCountryMaxNumberLength() : null;
                updateRegistration(8, maxLength);
                viewModelCountryMaxNumberLength = safeUnbox(maxLength != null ? maxLength.get() : null);
            }
        } else {
            // These defaults are never applied, since every update below needs one of the bits
            // that are all clear here.
            email = null;
            error = null;
            viewModelIvNextBackground = 0.0f;
            countryCode = null;
        }
        if ((dirtyFlags & 1536) != 0) {
            this.buttonNext.setOnClickListener(saveClickListener);
            // The before-change and after-change callbacks are null. Each text change goes to
            // nameTextWatcher and also fires nameChangedListener, which writes back into the email
            // field.
            TextViewBindingAdapter.setTextWatcher(this.editNumber, null, nameTextWatcher, null, this.nameChangedListener);
            this.cancelButton.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 1537) != 0) {
            // The background object may be null when there is no model.
            BackgroundBindings.applyBackground(this.editNumber, viewModelIEmailLayoutBg);
        }
        if ((dirtyFlags & 1792) != 0) {
            // Runs only when bit 256, 512 or 1024 is set.
            TextViewBindingAdapter.setMaxLength(this.editNumber, viewModelCountryMaxNumberLength);
        }
        // 1544 is bit 8 plus 1536. Email changes loop back here after a write-back, but
        // TextViewBindingAdapter.setText leaves the view untouched when the text already matches.
        if ((dirtyFlags & 1544) != 0) {
            // This pushes the email field into editNumber, which is the field nameChangedListener
            // writes back to.
            TextViewBindingAdapter.setText(this.editNumber, email);
        }
        if ((dirtyFlags & 1600) != 0) {
            BackgroundBindings.applyBackground(this.formLayout, viewModelIPhoneLayoutBg);
        }
        if ((dirtyFlags & 1568) != 0) {
            this.formLayout.setVisibility(viewModelPhoneCodeLayoutVisibilityGet);
        }
        // The rotation is applied only when the build SDK level is 11 or higher.
        if ((dirtyFlags & 1552) != 0 && getBuildSdkInt() >= 11) {
            this.photoView.setRotation(viewModelIvNextBackground);
        }
        if ((dirtyFlags & 1538) != 0) {
            // 1538 is bit 2 plus 1536. errorContainer takes its visibility from the model's
            // progress bar visibility field.
            this.errorContainer.setVisibility(viewModelProgressBarVisibilityGet);
        }
        if ((dirtyFlags & 1664) != 0) {
            // 1664 is bit 128 plus 1536. The error string, possibly null, goes to nameLayout with
            // the flag true.
            UtilsKt.setInputError(this.nameLayout, error, true);
        }
        if ((dirtyFlags & 1540) != 0) {
            // 1540 is bit 4 plus 1536. The country code becomes cancelButton's text.
            TextViewBindingAdapter.setText(this.cancelButton, countryCode);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 2 is known; other ids return false.
        if (2 != variableId) {
            return false;
        }
        setViewModel((LoginViewModel3) variable);
        return true;
    }

    private ProfileFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 9 is the number of observable slots (0 to 8). bindings[8] is the app bar include, and it
        // is bound only when present.
        super(dataBindingComponent, view, 9, (Button) bindings[6], (AppCompatEditText) bindings[5], (TextInputLayout) bindings[4], bindings[8] != null ? AppBarBinding2.bind((View) bindings[8]) : null, (TextView) bindings[2]);
        // All bits are set during wiring. invalidateAll below replaces them with 1024, which every
        // mask includes.
        this.mDirtyFlags = -1L;
        // buttonNext, editNumber, nameLayout and cancelButton are stored by the superclass from
        // bindings[6], [5], [4] and [2].
        this.buttonNext.setTag(null);
        this.editNumber.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.formLayout = (LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        this.photoView = (AppCompatImageView) bindings[3];
        this.photoView.setTag(null);
        this.errorContainer = (LinearLayout) bindings[7];
        this.errorContainer.setTag(null);
        // Bound only when slot 9 holds a view; otherwise the field is null.
        this.toolbarBinding1 = bindings[9] != null ? LoadingProgressBinding.bind((View) bindings[9]) : null;
        this.nameLayout.setTag(null);
        this.cancelButton.setTag(null);
        // Marks the root view as owned by this binding.
        setRootTag(view);
        // Queues the first full bind.
        invalidateAll();
    }

    /**
     * Set on buttonNext and forwards each click to onSubmitClick. It returns null for a null
     * model, so no listener is set then.
     */
    public static class SaveClickListener implements View.OnClickListener {
        private LoginViewModel3 value;

        public SaveClickListener withViewModel(LoginViewModel3 viewModel) {
            this.value = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onSubmitClick(view);
        }
    }

    /**
     * Set on cancelButton and forwards each click to onCountryClick, with the same null rule.
     */
    public static class CancelClickListener implements View.OnClickListener {
        private LoginViewModel3 value;

        public CancelClickListener withViewModel(LoginViewModel3 viewModel) {
            this.value = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onCountryClick(view);
        }
    }

    /**
     * Passes editNumber's text, start, before and count values to the model's onTextChanged
     * unchanged. It returns null for a null model, so no watcher callback is installed then.
     */
    public static class NameTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private LoginViewModel3 value;

        public NameTextWatcher withViewModel(LoginViewModel3 viewModel) {
            this.value = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onTextChanged(arg0, arg1, arg2, arg3);
        }
    }
}
