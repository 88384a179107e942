/*
 * Binds the mobile-verification layout to a VerifyMobileViewModel: seventeen observable fields of
 * the model are watched, each owning one bit of mDirtyFlags, and two more bits mark a new model
 * (0x20000) or a full invalidation (0x40000). A change callback only sets its bit and asks for a
 * rebind; executeBindings then takes and clears the flags under the lock, rereads and re-registers
 * just the observables whose own bit or a shared bit is set, and pushes those values into the
 * views. Text typed into four views flows back into the model through inverse listeners, and
 * clicks and text changes reach the model through small reusable handler objects.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.dashboard.cards.VerifyMobileViewModel;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;
import com.valnenia.seeker.views.view.customviews.MyTextInputLayout;
import com.valnenia.seeker.views.view.customviews.pinview.OtpView;

public class OtpVerifyBinding2 extends OtpVerifyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These two views go into slots 15 and 16 of the array mapBindings returns; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.tvMessage, 15);
        sViewsWithIds.put(R.id.llCountryCode, 16);
    }
    // listeners
    private FormTextWatcher mFormTextWatcher;
    /**
     * Handler objects are created on first use in executeBindings and then reused, with setValue
     * repointing them at the current model.
     */
    private FirstClickHandler mFirstClickHandler;
    private SecondClickHandler mSecondClickHandler;
    private ThirdClickHandler mThirdClickHandler;
    // two-way text bindings, written back into the view model
    private InverseBindingListener countryCodeInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of inputPrimary and stores it in the model's country code; if
            // the model or that field is null the edit is not written back.
            String text = TextViewBindingAdapter.getTextString(inputPrimary);
            VerifyMobileViewModel viewModel = OtpVerifyBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getCountryCode();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    private InverseBindingListener mobileInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back for inputSecondary into the mobile number; this listener is attached
            // together with the form text watcher, so it is installed when a model is set or
            // everything is invalidated.
            String text = TextViewBindingAdapter.getTextString(inputSecondary);
            VerifyMobileViewModel viewModel = OtpVerifyBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getMobileNumber();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    private InverseBindingListener otpViewTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back for otpView into the otp field; it is attached only on a full
            // invalidation.
            String text = TextViewBindingAdapter.getTextString(otpView);
            VerifyMobileViewModel viewModel = OtpVerifyBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getOtp();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    private InverseBindingListener headerTextViewTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back for actionText into the header text, the field executeBindings also
            // reads to fill actionText, so typed text and the model stay in step.
            String text = TextViewBindingAdapter.getTextString(actionText);
            VerifyMobileViewModel viewModel = OtpVerifyBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getHeaderText();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Bits 0 to 16 belong to the watched observables, matching their local field ids, bit 17
     * (0x20000) marks a new model and bit 18 (0x40000) a full invalidation; starting at -1 sets
     * every bit until invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView13;
    private final LoadingProgressBinding mboundView14;
    private final TextView mboundView3;
    private final AppCompatImageView mboundView5;
    private final LinearLayout mboundView8;

    public OtpVerifyBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * The local field count 17 matches the observable ids 0 to 16 used with updateRegistration,
     * and each slot is cast to the view type the superclass expects.
     */
    private OtpVerifyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17, (Button) bindings[12], (AppCompatEditText) bindings[4], (AppCompatEditText) bindings[7],
                (LinearLayout) bindings[16], (OtpView) bindings[9], (ProgressBar) bindings[11], (MyTextInputLayout) bindings[6],
                (TextView) bindings[15], (TextView) bindings[1], (TextView) bindings[10], (TextView) bindings[2]);
        // Tags on views that expressions update are cleared once they are held in fields.
        submitButton.setTag(null);
        inputPrimary.setTag(null);
        inputSecondary.setTag(null);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView13 = (LinearLayout) bindings[13];
        mboundView13.setTag(null);
        Object included = bindings[14];
        // Binds the included loading layout when slot 14 holds a view, otherwise leaves the field
        // null.
        mboundView14 = included != null ? LoadingProgressBinding.bind((View) included) : null;
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView5 = (AppCompatImageView) bindings[5];
        mboundView5.setTag(null);
        mboundView8 = (LinearLayout) bindings[8];
        mboundView8.setTag(null);
        otpView.setTag(null);
        progressBar.setTag(null);
        inputLayout.setTag(null);
        subtitleText.setTag(null);
        hintText.setTag(null);
        actionText.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll then sets the
        // full-invalidation bit and schedules the first pass, which is also the pass that installs
        // the three inverse watchers.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each onChange helper keeps one rule: for field id 0 it sets its own bit under the lock and
     * returns true so a rebind is scheduled; any other field id returns false and changes nothing.
     * Here bit 0x80, local id 7, drives hintText's text color.
     */
    private boolean onChangeLinkTextColor(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20, local id 5: refills inputPrimary with the country code.
     */
    private boolean onChangeCountryCode(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40, local id 6: reapplies the error on inputLayout.
     */
    private boolean onChangeMobileError(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4, local id 2: resets submitButton's clickable flag and handler.
     */
    private boolean onChangeSubmitEnabled(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8000, local id 15: reapplies inputSecondary's background.
     */
    private boolean onChangeBackground(BackgroundObservable field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10000, local id 16: reapplies inputSecondary's max length.
     */
    private boolean onChangeMaxLength(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x400, local id 10: refills otpView's text.
     */
    private boolean onChangeOtp(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4000, local id 14: refills inputSecondary's text.
     */
    private boolean onChangeMobileNumber(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100, local id 8: rotates the arrow image view.
     */
    private boolean onChangeArrowRotation(ObservableField<Float> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200, local id 9: sets the visibility of the layout held in mboundView8.
     */
    private boolean onChangeOtpSectionVisibility(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1, local id 0: sets progressBar's progress.
     */
    private boolean onChangeProgress(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8, local id 3: sets the visibility of the layout held in mboundView13.
     */
    private boolean onChangeFormVisibility(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2, local id 1: resets hintText's clickable flag and handler.
     */
    private boolean onChangeLinkEnabled(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2000, local id 13: refills hintText's text.
     */
    private boolean onChangeLinkText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10, local id 4: sets progressBar's visibility.
     */
    private boolean onChangeProgressVisibility(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1000, local id 12: refills actionText's text.
     */
    private boolean onChangeHeaderText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x800, local id 11: sets the visibility of the text view held in mboundView3.
     */
    private boolean onChangeMessageVisibility(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(VerifyMobileViewModel viewModel) {
        // Stores the model and sets bit 0x20000 so the next pass rereads and re-registers every
        // observable and rebuilds the handlers, reports property id 2 as changed, then schedules
        // the rebind. A null model is accepted: the pass then drops every registration and
        // installs null listeners.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, means a pass is still owed.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 262144 is 0x40000, the full-invalidation bit; it replaces the flags instead of
            // OR-ing, but since every mask in executeBindings includes 0x40000 the next pass still
            // rebinds everything.
            mDirtyFlags = 262144L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from the observable registered in slot localFieldId to its helper; these
        // ids are the same slots passed to updateRegistration in executeBindings, so a new
        // observable needs a matching case, bit and registration id. Unknown ids return false and
        // schedule nothing.
        switch (localFieldId) {
            case 0:
                return onChangeProgress((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeLinkEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeSubmitEnabled((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeFormVisibility((ObservableInt) object, fieldId);
            case 4:
                return onChangeProgressVisibility((ObservableInt) object, fieldId);
            case 5:
                return onChangeCountryCode((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeMobileError((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeLinkTextColor((ObservableField<Integer>) object, fieldId);
            case 8:
                return onChangeArrowRotation((ObservableField<Float>) object, fieldId);
            case 9:
                return onChangeOtpSectionVisibility((ObservableInt) object, fieldId);
            case 10:
                return onChangeOtp((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeMessageVisibility((ObservableInt) object, fieldId);
            case 12:
                return onChangeHeaderText((ObservableField<String>) object, fieldId);
            case 13:
                return onChangeLinkText((ObservableField<String>) object, fieldId);
            case 14:
                return onChangeMobileNumber((ObservableField<String>) object, fieldId);
            case 15:
                return onChangeBackground((BackgroundObservable) object, fieldId);
            case 16:
                return onChangeMaxLength((ObservableField<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock, so changes that arrive while views are being
        // updated set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VerifyMobileViewModel viewModel = this.viewModel;
        float arrowRotation = 0.0F;
        String otp;
        boolean linkEnabled;
        String mobileError;
        int linkTextColor;
        SecondClickHandler secondClickHandler;
        int messageVisibility;
        String linkText;
        String mobileNumber;
        int formVisibility;
        BackgroundObservable background;
        String countryCode;
        int maxLength;
        FormTextWatcher formTextWatcher;
        FirstClickHandler firstClickHandler;
        int progressVisibility;
        boolean submitEnabled;
        ThirdClickHandler thirdClickHandler;
        int progress;
        String headerText;
        int otpSectionVisibility;
        // 0x7ffff covers all 19 bits; when none is set every value takes its default in the else
        // branch and no view is touched below.
        if ((0x7ffffL & dirtyFlags) != 0L) {
            // Each block tests 0x60000 plus its own bit: 0x60001 rereads progress when the model
            // changes (0x20000), on full invalidation (0x40000) or when the progress field fires
            // (0x1). Re-registering slot 0 replaces or drops the previous observable, so the
            // binding follows whichever field the current model holds.
            if ((dirtyFlags & 0x60001L) != 0L) {
                ObservableField<Integer> viewModelProgress;
                if (viewModel != null) {
                    viewModelProgress = viewModel.getProgress();
                } else {
                    viewModelProgress = null;
                }
                updateRegistration(0, viewModelProgress);
                // safeUnbox turns a null Integer into 0, so a missing model or value gives
                // progress 0.
                progress = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.get() : null);
            } else {
                progress = 0;
            }
            // Boolean flags fall back to false when the model or field is missing, which makes the
            // related view non-clickable below.
            if ((dirtyFlags & 0x60002L) != 0L) {
                ObservableBoolean viewModelLinkEnabled;
                if (viewModel != null) {
                    viewModelLinkEnabled = viewModel.getLinkEnabled();
                } else {
                    viewModelLinkEnabled = null;
                }
                updateRegistration(1, viewModelLinkEnabled);
                if (viewModelLinkEnabled != null) {
                    linkEnabled = viewModelLinkEnabled.get();
                } else {
                    linkEnabled = false;
                }
            } else {
                linkEnabled = false;
            }
            if ((dirtyFlags & 0x60004L) != 0L) {
                ObservableBoolean viewModelSubmitEnabled;
                if (viewModel != null) {
                    viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                } else {
                    viewModelSubmitEnabled = null;
                }
                updateRegistration(2, viewModelSubmitEnabled);
                if (viewModelSubmitEnabled != null) {
                    submitEnabled = viewModelSubmitEnabled.get();
                } else {
                    submitEnabled = false;
                }
            } else {
                submitEnabled = false;
            }
            if ((dirtyFlags & 0x60008L) != 0L) {
                ObservableInt viewModelFormVisibility;
                if (viewModel != null) {
                    viewModelFormVisibility = viewModel.getFormVisibility();
                } else {
                    viewModelFormVisibility = null;
                }
                updateRegistration(3, viewModelFormVisibility);
                if (viewModelFormVisibility != null) {
                    formVisibility = viewModelFormVisibility.get();
                } else {
                    formVisibility = 0;
                }
            } else {
                formVisibility = 0;
            }
            if ((dirtyFlags & 0x60010L) != 0L) {
                ObservableInt viewModelProgressVisibility;
                if (viewModel != null) {
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                } else {
                    viewModelProgressVisibility = null;
                }
                updateRegistration(4, viewModelProgressVisibility);
                if (viewModelProgressVisibility != null) {
                    progressVisibility = viewModelProgressVisibility.get();
                } else {
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x60020L) != 0L) {
                ObservableField<String> viewModelCountryCode;
                if (viewModel != null) {
                    viewModelCountryCode = viewModel.getCountryCode();
                } else {
                    viewModelCountryCode = null;
                }
                updateRegistration(5, viewModelCountryCode);
                if (viewModelCountryCode != null) {
                    countryCode = viewModelCountryCode.get();
                } else {
                    countryCode = null;
                }
            } else {
                countryCode = null;
            }
            if ((dirtyFlags & 0x60040L) != 0L) {
                ObservableField<String> viewModelMobileError;
                if (viewModel != null) {
                    viewModelMobileError = viewModel.getMobileError();
                } else {
                    viewModelMobileError = null;
                }
                updateRegistration(6, viewModelMobileError);
                if (viewModelMobileError != null) {
                    mobileError = viewModelMobileError.get();
                } else {
                    mobileError = null;
                }
            } else {
                mobileError = null;
            }
            if ((dirtyFlags & 0x60080L) != 0L) {
                ObservableField<Integer> viewModelLinkTextColor;
                if (viewModel != null) {
                    viewModelLinkTextColor = viewModel.getLinkTextColor();
                } else {
                    viewModelLinkTextColor = null;
                }
                updateRegistration(7, viewModelLinkTextColor);
                linkTextColor = ViewDataBinding.safeUnbox(viewModelLinkTextColor != null ? viewModelLinkTextColor.get() : null);
            } else {
                linkTextColor = 0;
            }
            // No else branch is needed because arrowRotation already starts at 0.0F.
            if ((dirtyFlags & 0x60100L) != 0L) {
                ObservableField<Float> viewModelArrowRotation;
                if (viewModel != null) {
                    viewModelArrowRotation = viewModel.getArrowRotation();
                } else {
                    viewModelArrowRotation = null;
                }
                updateRegistration(8, viewModelArrowRotation);
                arrowRotation = ViewDataBinding.safeUnbox(viewModelArrowRotation != null ? viewModelArrowRotation.get() : null);
            }
            if ((dirtyFlags & 0x60200L) != 0L) {
                ObservableInt viewModelOtpSectionVisibility;
                if (viewModel != null) {
                    viewModelOtpSectionVisibility = viewModel.getOtpSectionVisibility();
                } else {
                    viewModelOtpSectionVisibility = null;
                }
                updateRegistration(9, viewModelOtpSectionVisibility);
                if (viewModelOtpSectionVisibility != null) {
                    otpSectionVisibility = viewModelOtpSectionVisibility.get();
                } else {
                    otpSectionVisibility = 0;
                }
            } else {
                otpSectionVisibility = 0;
            }
            // Handlers depend only on the model reference, so they are rebuilt just on bit 0x20000
            // or 0x40000; with no model they stay null and the views below lose their listeners.
            if ((dirtyFlags & 0x60000L) != 0L && viewModel != null) {
                FormTextWatcher watcher = this.mFormTextWatcher;
                if (watcher == null) {
                    watcher = new FormTextWatcher();
                    this.mFormTextWatcher = watcher;
                }
                formTextWatcher = watcher.setValue(viewModel);
                FirstClickHandler firstHandler = this.mFirstClickHandler;
                if (firstHandler == null) {
                    firstHandler = new FirstClickHandler();
                    this.mFirstClickHandler = firstHandler;
                }
                firstClickHandler = firstHandler.setValue(viewModel);
                ThirdClickHandler thirdHandler = this.mThirdClickHandler;
                if (thirdHandler == null) {
                    thirdHandler = new ThirdClickHandler();
                    this.mThirdClickHandler = thirdHandler;
                }
                thirdClickHandler = thirdHandler.setValue(viewModel);
            } else {
                firstClickHandler = null;
                thirdClickHandler = null;
                formTextWatcher = null;
            }
            if ((dirtyFlags & 0x60400L) != 0L) {
                ObservableField<String> viewModelOtp;
                if (viewModel != null) {
                    viewModelOtp = viewModel.getOtp();
                } else {
                    viewModelOtp = null;
                }
                updateRegistration(10, viewModelOtp);
                if (viewModelOtp != null) {
                    otp = viewModelOtp.get();
                } else {
                    otp = null;
                }
            } else {
                otp = null;
            }
            // The verify handler is also recomputed when submitEnabled (0x4) or linkEnabled (0x2)
            // changes, because both click bindings below pass it together with their own enabled
            // flag.
            if ((dirtyFlags & 0x60006L) != 0L && viewModel != null) {
                SecondClickHandler secondHandler = this.mSecondClickHandler;
                if (secondHandler == null) {
                    secondHandler = new SecondClickHandler();
                    this.mSecondClickHandler = secondHandler;
                }
                secondClickHandler = secondHandler.setValue(viewModel);
            } else {
                secondClickHandler = null;
            }
            if ((dirtyFlags & 0x60800L) != 0L) {
                ObservableInt viewModelMessageVisibility;
                if (viewModel != null) {
                    viewModelMessageVisibility = viewModel.getMessageVisibility();
                } else {
                    viewModelMessageVisibility = null;
                }
                updateRegistration(11, viewModelMessageVisibility);
                if (viewModelMessageVisibility != null) {
                    messageVisibility = viewModelMessageVisibility.get();
                } else {
                    messageVisibility = 0;
                }
            } else {
                messageVisibility = 0;
            }
            if ((dirtyFlags & 0x61000L) != 0L) {
                ObservableField<String> viewModelHeaderText;
                if (viewModel != null) {
                    viewModelHeaderText = viewModel.getHeaderText();
                } else {
                    viewModelHeaderText = null;
                }
                updateRegistration(12, viewModelHeaderText);
                if (viewModelHeaderText != null) {
                    headerText = viewModelHeaderText.get();
                } else {
                    headerText = null;
                }
            } else {
                headerText = null;
            }
            if ((dirtyFlags & 0x62000L) != 0L) {
                ObservableField<String> viewModelLinkText;
                if (viewModel != null) {
                    viewModelLinkText = viewModel.getLinkText();
                } else {
                    viewModelLinkText = null;
                }
                updateRegistration(13, viewModelLinkText);
                if (viewModelLinkText != null) {
                    linkText = viewModelLinkText.get();
                } else {
                    linkText = null;
                }
            } else {
                linkText = null;
            }
            if ((dirtyFlags & 0x64000L) != 0L) {
                ObservableField<String> viewModelMobileNumber;
                if (viewModel != null) {
                    viewModelMobileNumber = viewModel.getMobileNumber();
                } else {
                    viewModelMobileNumber = null;
                }
                updateRegistration(14, viewModelMobileNumber);
                if (viewModelMobileNumber != null) {
                    mobileNumber = viewModelMobileNumber.get();
                } else {
                    mobileNumber = null;
                }
            } else {
                mobileNumber = null;
            }
            // The background observable itself, not a value read from it, is kept and handed whole
            // to the helper below.
            if ((dirtyFlags & 0x68000L) != 0L) {
                if (viewModel != null) {
                    background = viewModel.getBackground();
                } else {
                    background = null;
                }
                updateRegistration(15, background);
            } else {
                background = null;
            }
            if ((dirtyFlags & 0x70000L) != 0L) {
                ObservableField<Integer> viewModelMaxLength;
                if (viewModel != null) {
                    viewModelMaxLength = viewModel.getMaxLength();
                } else {
                    viewModelMaxLength = null;
                }
                updateRegistration(16, viewModelMaxLength);
                // safeUnbox maps a null Integer to 0 here too, so a missing model gives maxLength
                // 0.
                maxLength = ViewDataBinding.safeUnbox(viewModelMaxLength != null ? viewModelMaxLength.get() : null);
            } else {
                maxLength = 0;
            }
        } else {
            arrowRotation = 0.0F;
            formTextWatcher = null;
            mobileNumber = null;
            countryCode = null;
            secondClickHandler = null;
            thirdClickHandler = null;
            background = null;
            submitEnabled = false;
            maxLength = 0;
            formVisibility = 0;
            messageVisibility = 0;
            otpSectionVisibility = 0;
            firstClickHandler = null;
            headerText = null;
            linkText = null;
            progressVisibility = 0;
            progress = 0;
            otp = null;
            linkTextColor = 0;
            linkEnabled = false;
            mobileError = null;
        }
        // setOnClick installs the verify handler on submitButton and sets its clickable state from
        // submitEnabled.
        if ((dirtyFlags & 0x60004L) != 0L) {
            ViewBindingAdapter.setOnClick(submitButton, secondClickHandler, submitEnabled);
        }
        // Listeners change only with the model: inputPrimary gets the country-code click,
        // inputSecondary one watcher that both forwards text changes to the model and writes its
        // text back, and subtitleText the action click.
        if ((dirtyFlags & 0x60000L) != 0L) {
            inputPrimary.setOnClickListener(firstClickHandler);
            TextViewBindingAdapter.setTextWatcher(inputSecondary, null, formTextWatcher, null, mobileInputTextAttrChanged);
            subtitleText.setOnClickListener(thirdClickHandler);
        }
        if ((dirtyFlags & 0x60020L) != 0L) {
            TextViewBindingAdapter.setText(inputPrimary, countryCode);
        }
        // Only a full invalidation installs these three write-back watchers; a new model alone
        // does not re-add them, and each listener reads this.viewModel when it fires, so it still
        // reaches the current model.
        if ((0x40000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(inputPrimary, null, null, null, countryCodeInputTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(otpView, null, null, null, otpViewTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(actionText, null, null, null, headerTextViewTextAttrChanged);
        }
        // The helper receives the view and the observable, possibly null.
        if ((dirtyFlags & 0x68000L) != 0L) {
            BackgroundBindings.applyBackground(inputSecondary, background);
        }
        if ((dirtyFlags & 0x70000L) != 0L) {
            TextViewBindingAdapter.setMaxLength(inputSecondary, maxLength);
        }
        if ((dirtyFlags & 0x64000L) != 0L) {
            TextViewBindingAdapter.setText(inputSecondary, mobileNumber);
        }
        // Visibility ints come straight from the model, so a missing model or value gives 0, which
        // is View.VISIBLE.
        if ((dirtyFlags & 0x60008L) != 0L) {
            mboundView13.setVisibility(formVisibility);
        }
        if ((dirtyFlags & 0x60800L) != 0L) {
            mboundView3.setVisibility(messageVisibility);
        }
        // Rotation is applied only when the build SDK is 11 or higher.
        if ((dirtyFlags & 0x60100L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            mboundView5.setRotation(arrowRotation);
        }
        if ((0x60200L & dirtyFlags) != 0L) {
            this.mboundView8.setVisibility(otpSectionVisibility);
        }
        if ((0x60400L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(otpView, otp);
        }
        if ((dirtyFlags & 0x60001L) != 0L) {
            progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0x60010L) != 0L) {
            progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x60040L) != 0L) {
            // The error text, possibly null, is passed to a helper together with Boolean.TRUE.
            UtilsKt.setInputError(inputLayout, mobileError, Boolean.TRUE);
        }
        if ((0x62000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(hintText, linkText);
        }
        if ((dirtyFlags & 0x60080L) != 0L) {
            hintText.setTextColor(linkTextColor);
        }
        // hintText shares the verify handler with submitButton but its clickable state comes from
        // linkEnabled instead.
        if ((dirtyFlags & 0x60002L) != 0L) {
            ViewBindingAdapter.setOnClick(hintText, secondClickHandler, linkEnabled);
        }
        if ((dirtyFlags & 0x61000L) != 0L) {
            TextViewBindingAdapter.setText(actionText, headerText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 2 is accepted, routed through setModel; any other id returns false to
        // report that it was not consumed.
        if (2 == variableId) {
            setModel((VerifyMobileViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Forwards text changes of inputSecondary to the model's onMobileTextChanged.
     */
    public static class FormTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private VerifyMobileViewModel value;

        /**
         * Returning null rather than this for a null model lets the caller install no listener;
         * executeBindings calls it only with a non-null model.
         */
        public FormTextWatcher setValue(VerifyMobileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            value.onMobileTextChanged(sequence, start, before, count);
        }
    }

    /**
     * Click handler for inputPrimary that calls the model's onCountryCodeClick.
     */
    public static class FirstClickHandler implements View.OnClickListener {
        private VerifyMobileViewModel value;

        public FirstClickHandler setValue(VerifyMobileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onCountryCodeClick(view);
        }
    }

    /**
     * Click handler for subtitleText that calls the model's onActionClick.
     */
    public static class ThirdClickHandler implements View.OnClickListener {
        private VerifyMobileViewModel value;

        public ThirdClickHandler setValue(VerifyMobileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onActionClick(view);
        }
    }

    /**
     * Click handler shared by submitButton and hintText that calls onVerifyClick; whether a click
     * reaches it depends on the clickable flag set alongside it.
     */
    public static class SecondClickHandler implements View.OnClickListener {
        private VerifyMobileViewModel value;

        public SecondClickHandler setValue(VerifyMobileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onVerifyClick(view);
        }
    }
}
