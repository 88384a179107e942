/*
 * Connects one inflated form layout to a RegisterPersonalViewModel2 held in mFormState. Observable
 * properties flow into view text, visibility, backgrounds, errors and checked states, and view
 * events flow back as listener callbacks and two-way text writes. Changes are tracked as bits in
 * dirtyFlags: the property handlers, setFormState and invalidateAll set bits under the instance
 * lock and a rebind is requested, then executeBindings takes and clears the bits, rereads only the
 * observables whose bits are set, moves each registration onto the object just read, and writes
 * the matching views. Bit n stands for local id n (0 to 38), bit 39 for a new form state and bit
 * 40 for a full invalidation, and every property mask also includes bits 39 and 40. Listener
 * adapters are nested classes cached in fields and rebound only on bit 39 or 40, and the included
 * buttonsInclude binding is flushed at the end of each pass.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.jalterel.RegisterPersonalViewModel2;

/**
 * Hands the FormScreenBinding superclass the views it declares and keeps the other bound views in
 * its own final fields. It also implements the dirty-bit bookkeeping and the bind pass. One
 * instance serves the root it was constructed with, and the form state behind it can be swapped at
 * any time through setFormState.
 */
public class ProfileFormBinding5 extends FormScreenBinding {

    /**
     * Shared by every instance and only filled in the static block. It tells mapBindings which
     * slot hosts an include and which layout to expect there.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Shared by every instance and not changed after the static block. mapBindings uses it to
     * place views by id into the slot array.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Sized to the 56 binding slots.
        INCLUDES = new ViewDataBinding.IncludedLayouts(56);
        // Slot 15, the container, includes layout_linkedin_url, and that layout's binding lands in
        // slot 45.
        INCLUDES.setIncludes(15,  new String[]{"layout_linkedin_url"}, new int[]{45}, new int[]{R.layout.layout_linkedin_url});
        // Views reached by id rather than by bound expression, mapped to their slots. The
        // constructor reads them back by these slot numbers.
        VIEW_IDS = new SparseIntArray();
        // The slots used here, 43 and 46 to 55, stay clear of the tagged slots 0 to 42 and 44 and
        // of the include slot 45. Because mapBindings writes each view into the array at its
        // index, two entries sharing one slot would leave only one of the views in the array.
        VIEW_IDS.put(R.id.toolbarLayout, 43);
        VIEW_IDS.put(R.id.nestedScroll, 46);
        VIEW_IDS.put(R.id.socialBtnsLayout, 47);
        VIEW_IDS.put(R.id.ivTooltipSC, 48);
        VIEW_IDS.put(R.id.tvSubDesTitle, 49);
        VIEW_IDS.put(R.id.uploadResumeLayout, 50);
        VIEW_IDS.put(R.id.ivUpload, 51);
        VIEW_IDS.put(R.id.rbMale, 52);
        VIEW_IDS.put(R.id.rbFemale, 53);
        VIEW_IDS.put(R.id.rbOthers, 54);
        VIEW_IDS.put(R.id.tvTnC, 55);
    }
    /**
     * Cached callback adapters, one per kind. They are created lazily in executeBindings and kept
     * across form-state changes so the views keep the same listener objects.
     */
    @Nullable
    private SaveClickListener saveListener;
    /**
     * Like every adapter field here, this stays null until the first pass that runs with a
     * non-null form state.
     */
    @Nullable
    private NameTextWatcher nameListener;
    @Nullable
    private EmailTextWatcher emailListener;
    @Nullable
    private NextClickListener nextListener;
    @Nullable
    private PhoneTextWatcher phoneListener;
    /**
     * One instance serves three views, so a single rebind moves all three of them to the new state
     * at once.
     */
    @Nullable
    private BackClickListener backListener;
    /**
     * Shared by three views, and each click passes its own view to the model.
     */
    @Nullable
    private UploadClickListener uploadListener;
    @Nullable
    private SummaryTextWatcher summaryListener;
    @Nullable
    private HeadlineTextWatcher headlineListener;
    @Nullable
    private EditClickListener editListener;
    @Nullable
    private ToggleClickListener toggleListener;
    @Nullable
    private FocusChangeListener focusListener;
    @Nullable
    private ShowClickListener showListener;
    @Nullable
    private HelpClickListener helpListener;
    /**
     * Installed without an inverse listener, so a tap reaches the model only through this
     * callback.
     */
    @Nullable
    private GenderCheckedListener genderListener;
    /**
     * Installed without an inverse listener, so a toggle reaches the model only through this
     * callback.
     */
    @Nullable
    private OptInCheckedListener optInListener;
    /**
     * Slot 0. No value or listener is bound to it; only its mapping tag is cleared.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Slot 1. It is shown or hidden by getInternationalVisibility(), together with dividerView.
     */
    @NonNull
    private final RelativeLayout headerLayout;
    /**
     * Slot 10. It takes only a click listener and no data value.
     */
    @NonNull
    private final AppCompatImageView uploadIcon;
    /**
     * Slot 11. Its visibility comes from getPromotionsVisibility(), not from the experience text.
     */
    @NonNull
    private final RelativeLayout experienceLayout;
    /**
     * Slot 12. It shows getExperienceText().
     */
    @NonNull
    private final TextView experienceLabel;
    /**
     * Slot 13. It shows getPromotionsText().
     */
    @NonNull
    private final TextView summaryLabel;
    /**
     * Slot 15. It hosts the included layout and gets no bound value of its own.
     */
    @NonNull
    private final ConstraintLayout containerLayout;
    /**
     * Slot 18. Its visibility comes from getRolesVisibility(), a value it shares with
     * inputLayoutOne.
     */
    @NonNull
    private final TextView nameLabel;
    /**
     * Slot 2. It is a click target only.
     */
    @NonNull
    private final LinearLayout editLayout;
    /**
     * Slot 21. Its visibility comes from getLoadingVisibility().
     */
    @NonNull
    private final LinearLayout summaryLayout;
    /**
     * Slot 22. Its visibility comes from getEmailAvailableVisibility(), a value it shares with
     * inputLayoutFive.
     */
    @NonNull
    private final TextView emailLabel;
    /**
     * Slot 27. Its error is set to a constant null on full invalidations and is never read from
     * the form state.
     */
    @NonNull
    private final TextInputLayout cityInputLayout;
    /**
     * Slot 28. It is the only input here that has both a click listener and a two-way text
     * binding.
     */
    @NonNull
    private final AppCompatEditText cityInput;
    /**
     * Slot 29. It is rotated by getScaleFactor().
     */
    @NonNull
    private final AppCompatImageView expandIcon;
    /**
     * Slot 3. It is a click target only.
     */
    @NonNull
    private final LinearLayout helpLayout;
    /**
     * Slot 30. Its visibility comes from getGenderVisibility(), a value it shares with
     * inputLayoutThree.
     */
    @NonNull
    private final TextView genderLabel;
    /**
     * Slot 33. Its checked state comes from getWhatsappOptedIn() one way only.
     */
    @NonNull
    private final SwitchCompat optInSwitch;
    /**
     * Slot 35. It is both a click target and visibility-bound through
     * getSocialSectionVisibility().
     */
    @NonNull
    private final LinearLayout socialLayout;
    /**
     * Slot 36. Its image comes from getPromotionsIcon(), and its clicks are shared with
     * socialLayout.
     */
    @NonNull
    private final AppCompatImageView tooltipImage;
    /**
     * Slot 37. It shows getSalaryPeriodLabel().
     */
    @NonNull
    private final TextView phoneLabel;
    /**
     * Slot 42. Its visibility comes from getFormVisibility().
     */
    @NonNull
    private final LinearLayout skillsLayout;
    /**
     * Null when mapBindings found nothing for slot 44.
     */
    @Nullable
    private final LoadingProgressBinding innerLayout;
    /**
     * Slot 7. Its visibility uses the same value as headerLayout.
     */
    @NonNull
    private final View dividerView;
    /**
     * Slot 8. Its visibility comes from getUploadResumeVisibility(), and its clicks go through the
     * shared upload listener.
     */
    @NonNull
    private final LinearLayout resumeLayout;
    /**
     * Slot 9. It is a click target only and uses the upload listener.
     */
    @NonNull
    private final TextView tncLabel;
    /**
     * Two-way write-back for suggestionInput, read from the view and stored in
     * getEmail(). With no form state or no field, the edit stays only in the view. Storing it
     * fires local id 7 and the next pass sets the same text back.
     */
    private InverseBindingListener suggestionInputandroidTextAttrChanged = new InverseBindingListener() {
        // The adapter's text watcher calls this on every text change of suggestionInput. That
        // includes setText calls made during a pass, not just typing.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ProfileFormBinding5.this.suggestionInput);
            RegisterPersonalViewModel2 formState = ProfileFormBinding5.this.mFormState;
            // mFormState is read at call time, so after setFormState this same listener writes
            // into the new state without being installed again.
            if (formState == null) {
                return;
            }
            ObservableField<String> email = formState.getEmail();
            if (email != null) {
                email.set(callbackArg_0);
            }
        }
    };
    /**
     * Two-way write-back for firstInput into getFullName(), which is local id 29. With no
     * form state or no field, the text is dropped.
     */
    private InverseBindingListener firstInputandroidTextAttrChanged = new InverseBindingListener() {
        // TextViewBindingAdapter calls this from onTextChanged, ahead of the after-change
        // callback. By the time onFullNameTextChanged runs, getFullName() already holds the new
        // text.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ProfileFormBinding5.this.firstInput);
            RegisterPersonalViewModel2 formState = ProfileFormBinding5.this.mFormState;
            if (formState == null) {
                return;
            }
            ObservableField<String> fullName = formState.getFullName();
            if (fullName != null) {
                fullName.set(callbackArg_0);
            }
        }
    };
    /**
     * Two-way write-back for secondInput into getMobileNumber(), which is local id 6. With no
     * form state or no field, the text is dropped.
     */
    private InverseBindingListener secondInputandroidTextAttrChanged = new InverseBindingListener() {
        // The stored string is whatever secondInput holds after its input filters, including the
        // max length set from getMobileNumber's companion getMobileMaxLength().
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ProfileFormBinding5.this.secondInput);
            RegisterPersonalViewModel2 formState = ProfileFormBinding5.this.mFormState;
            if (formState == null) {
                return;
            }
            ObservableField<String> mobileNumber = formState.getMobileNumber();
            if (mobileNumber != null) {
                mobileNumber.set(callbackArg_0);
            }
        }
    };
    /**
     * Two-way write-back for thirdInput into getPassword(), which is local id
     * 27. With no form state or no field, the text is dropped.
     */
    private InverseBindingListener thirdInputandroidTextAttrChanged = new InverseBindingListener() {
        // The text is stored exactly as the view holds it. Nothing on this path trims or checks
        // it.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ProfileFormBinding5.this.thirdInput);
            RegisterPersonalViewModel2 formState = ProfileFormBinding5.this.mFormState;
            if (formState == null) {
                return;
            }
            ObservableField<String> password = formState.getPassword();
            if (password != null) {
                password.set(callbackArg_0);
            }
        }
    };
    /**
     * Two-way write-back for cityInput into getLocationText(), which is local id 5. With no
     * form state or no field, the text is dropped.
     */
    private InverseBindingListener cityInputandroidTextAttrChanged = new InverseBindingListener() {
        // cityInput also has a click listener. That path is separate and is not affected by this
        // write-back.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ProfileFormBinding5.this.cityInput);
            RegisterPersonalViewModel2 formState = ProfileFormBinding5.this.mFormState;
            if (formState == null) {
                return;
            }
            ObservableField<String> locationText = formState.getLocationText();
            if (locationText != null) {
                locationText.set(callbackArg_0);
            }
        }
    };
    /**
     * One bit per watched observable, local id n setting bit n for ids 0 to 38. Bit 39
     * (549755813888L) means a new form state and bit 40 (1099511627776L) means a full
     * invalidation. The field starts at -1L, but the constructor's invalidateAll replaces that
     * with bit 40 alone. Masks from bit 31 up must be long literals: an int literal for bit 31 is
     * negative, and widening it would set every higher bit.
     */
    private long dirtyFlags = -1L;

    /**
     * root is the inflated layout root. mapBindings fills one array entry per slot and leaves null
     * where no view was found; the private constructor then consumes the array.
     */
    public ProfileFormBinding5(DataBindingComponent bindingComponent, View root) {
        // 56 is the slot count. It matches the IncludedLayouts size and covers the highest slot in
        // VIEW_IDS, 55.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, INCLUDES, VIEW_IDS));
    }

    /**
     * The array arrives as a parameter because the public constructor has to compute it inside the
     * this(...) call. The array is not kept once construction ends.
     */
    private ProfileFormBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 39 is the number of observable local ids, 0 to 38. Each cast relies on the layout
        // placing that view type at that slot; a different type throws ClassCastException.
        super(bindingComponent, root, 39,
                (TextView) bindings[40],
                (AppCompatAutoCompleteTextView) bindings[20],
                (AppCompatEditText) bindings[17],
                (AppCompatEditText) bindings[26],
                (AppCompatEditText) bindings[24],
                (AppCompatImageView) bindings[34],
                (AppCompatImageView) bindings[39],
                (AppCompatImageView) bindings[48],
                (AppCompatImageView) bindings[51],
                (AutoCompleteFormBinding) bindings[45],
                (NestedScrollView) bindings[46],
                (LinearLayout) bindings[4],
                (ProgressBar) bindings[5],
                (RadioButton) bindings[53],
                (RadioButton) bindings[52],
                (RadioButton) bindings[54],
                (RadioGroup) bindings[32],
                (RelativeLayout) bindings[38],
                (LinearLayout) bindings[47],
                (TextInputLayout) bindings[19],
                (TextInputLayout) bindings[16],
                (TextInputLayout) bindings[31],
                (TextInputLayout) bindings[25],
                (TextInputLayout) bindings[23],
                bindings[43] != null ? AppBarBinding2.bind((View) bindings[43]) : null,
                (RelativeLayout) bindings[41],
                (AppCompatImageView) bindings[14],
                (TextView) bindings[49],
                (TextView) bindings[6],
                (TextView) bindings[55],
                (RelativeLayout) bindings[50]);
        // The tags were only needed to locate bound views during mapping. Clearing them leaves the
        // view tag free.
        this.titleView.setTag(null);
        this.suggestionInput.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.clearIcon.setTag(null);
        this.iconOne.setTag(null);
        // Registers the included binding as a child of this one, so it follows this binding's
        // lifecycle and rebinding.
        setContainedBinding(this.buttonsInclude);
        // The views held here follow the same slot contract as the super arguments: each is cast
        // by slot, then has its mapping tag cleared.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.uploadIcon = (AppCompatImageView) bindings[10];
        this.uploadIcon.setTag(null);
        this.experienceLayout = (RelativeLayout) bindings[11];
        this.experienceLayout.setTag(null);
        this.experienceLabel = (TextView) bindings[12];
        this.experienceLabel.setTag(null);
        this.summaryLabel = (TextView) bindings[13];
        this.summaryLabel.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[15];
        this.containerLayout.setTag(null);
        this.nameLabel = (TextView) bindings[18];
        this.nameLabel.setTag(null);
        this.editLayout = (LinearLayout) bindings[2];
        this.editLayout.setTag(null);
        this.summaryLayout = (LinearLayout) bindings[21];
        this.summaryLayout.setTag(null);
        this.emailLabel = (TextView) bindings[22];
        this.emailLabel.setTag(null);
        this.cityInputLayout = (TextInputLayout) bindings[27];
        this.cityInputLayout.setTag(null);
        this.cityInput = (AppCompatEditText) bindings[28];
        this.cityInput.setTag(null);
        this.expandIcon = (AppCompatImageView) bindings[29];
        this.expandIcon.setTag(null);
        this.helpLayout = (LinearLayout) bindings[3];
        this.helpLayout.setTag(null);
        this.genderLabel = (TextView) bindings[30];
        this.genderLabel.setTag(null);
        this.optInSwitch = (SwitchCompat) bindings[33];
        this.optInSwitch.setTag(null);
        this.socialLayout = (LinearLayout) bindings[35];
        this.socialLayout.setTag(null);
        this.tooltipImage = (AppCompatImageView) bindings[36];
        this.tooltipImage.setTag(null);
        this.phoneLabel = (TextView) bindings[37];
        this.phoneLabel.setTag(null);
        this.skillsLayout = (LinearLayout) bindings[42];
        this.skillsLayout.setTag(null);
        // Slot 44 is neither an include nor listed in VIEW_IDS, so it may be empty; innerLayout
        // then stays null.
        Object innerLayoutView = bindings[44];
        this.innerLayout = innerLayoutView != null ? LoadingProgressBinding.bind((View) innerLayoutView) : null;
        // Cast only to View, so any view type placed at slot 7 is accepted.
        this.dividerView = (View) bindings[7];
        this.dividerView.setTag(null);
        this.resumeLayout = (LinearLayout) bindings[8];
        this.resumeLayout.setTag(null);
        this.tncLabel = (TextView) bindings[9];
        this.tncLabel.setTag(null);
        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);
        this.radioGroup.setTag(null);
        this.formRow.setTag(null);
        this.inputLayoutOne.setTag(null);
        this.inputLayoutTwo.setTag(null);
        this.inputLayoutThree.setTag(null);
        this.inputLayoutFour.setTag(null);
        this.inputLayoutFive.setTag(null);
        this.actionRow.setTag(null);
        this.actionIcon.setTag(null);
        this.captionTwo.setTag(null);
        // Lets this binding be looked up from its root view.
        setRootTag(root);
        // Schedules the first full pass. Until it runs, no view shows form-state values.
        invalidateAll();
    }

    @Override
    public void setFormState(@Nullable RegisterPersonalViewModel2 formState2) {
        // There is no identity check, so passing the current object again still marks bit 39 and
        // rereads every property. Example: with bit 7 pending, dirtyFlags 0x80 becomes
        // 0x8000000080 after this call, and the next pass rebuilds the listeners and rereads all
        // 38 property blocks.
        this.mFormState = formState2;
        synchronized (this) {
            // OR rather than assignment, so property bits that are already pending survive. The
            // field is set before the flag so the pass this bit triggers reads the new object.
            this.dirtyFlags |= 549755813888L;
        }
        // 2 is the variable id, the same one setVariable accepts.
        notifyPropertyChanged(2);
        // The pass is scheduled here rather than run. Several setter calls before it runs share
        // one pass, because their bits accumulate in dirtyFlags.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own pending bits answer first. With none pending, the result depends only on the
            // included layout.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This is asked after this binding's lock has been released, so the locks of the two
        // bindings are never held at the same time.
        if (!this.buttonsInclude.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment to bit 40, not an OR. Every setter mask includes bit 40, so
            // the full pass covers whatever bits are discarded here. The included layout is
            // invalidated as well, because executeBindings only flushes its pending work and never
            // marks it dirty.
            this.dirtyFlags = 1099511627776L;
        }
        // The child is invalidated before requestRebind, so it is already dirty when this
        // binding's pass flushes it through executeBindingsOn.
        this.buttonsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only variable id 2 belongs to this layout. Any other id returns false so the caller can
        // tell it was not applied. A value of the wrong type throws ClassCastException at the
        // cast.
        if (2 == variableId) {
            // Going through setFormState means bit 39, the property notification and the rebind
            // request happen exactly as they would for a direct call.
            setFormState((RegisterPersonalViewModel2) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Local id 24, bit 24 (16777216). Only fieldId 0, the whole-object notification, marks a bit
     * in this and every handler below. Any other field id returns false and requests no rebind.
     */
    private boolean onChangeButtonsInclude(AutoCompleteFormBinding buttonsInclude, int fieldId) {
        // Bit 24 matches none of the property masks and is excluded from the outer mask. A pass
        // started only by it goes straight to executeBindingsOn for the include.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16777216;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2, bit 2 (4L). executeBindings registers getCheckboxIcon() under this id.
     */
    private boolean onChangeFormStateCheckboxIcon(ObservableInt formStateCheckboxIcon, int fieldId) {
        // Bit 2 matches mask 0x18000000004L, so only the checkboxIcon block and clearIcon's image
        // resource are redone.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 5, bit 5 (32L). executeBindings registers getLocationText() under this id.
     */
    private boolean onChangeFormStateLocationText(ObservableField<String> formStateLocationText, int fieldId) {
        // Bit 5 matches mask 0x18000000020L, so only the locationText block and cityInput's
        // setText run.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 13, bit 13 (8192). executeBindings registers getLocationBackground() under this id.
     */
    private boolean onChangeFormStateLocationBackground(BackgroundObservable formStateLocationBackground, int fieldId) {
        // Bit 13 matches mask 0x18000002000L, so only cityInput's background is reapplied.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 7, bit 7 (128). executeBindings registers getEmail() under this id.
     */
    private boolean onChangeFormStateEmail(ObservableField<String> formStateEmail, int fieldId) {
        // Bit 7 matches mask 0x18000000080L, which rewrites both suggestionInput and captionTwo
        // from one read.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 8, bit 8 (256). executeBindings registers getEmailBackground() under this id.
     */
    private boolean onChangeFormStateEmailBackground(BackgroundObservable formStateEmailBackground, int fieldId) {
        // Bit 8 matches mask 0x18000000100L, so only suggestionInput's background is reapplied.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 12, bit 12 (4096). executeBindings registers getEmailEditable() under this id.
     */
    private boolean onChangeFormStateEmailEditable(ObservableBoolean formStateEmailEditable, int fieldId) {
        // Bit 12 matches mask 0x18000001000L, so only setEnabled on suggestionInput runs again.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 4, bit 4 (16). executeBindings registers getLoadingVisibility() under this id.
     */
    private boolean onChangeFormStateLoadingVisibility(ObservableInt formStateLoadingVisibility, int fieldId) {
        // Bit 4 matches mask 0x18000000010L, so only summaryLayout's visibility is updated.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1, bit 1 (2L). executeBindings registers getEmailError() under this id.
     */
    private boolean onChangeFormStateEmailError(ObservableField<String> formStateEmailError, int fieldId) {
        // Bit 1 matches mask 0x18000000002L, so only inputLayoutOne's error is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 28, bit 28 (268435456). executeBindings registers getNameError() under this id.
     */
    private boolean onChangeFormStateNameError(ObservableField<String> formStateNameError, int fieldId) {
        // Bit 28 matches mask 0x18010000000L, so only inputLayoutTwo's error is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 268435456;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 26, bit 26 (67108864). executeBindings registers getGenderError() under this id.
     */
    private boolean onChangeFormStateGenderError(ObservableField<String> formStateGenderError, int fieldId) {
        // Bit 26 matches mask 0x18004000000L, so only inputLayoutThree's error is rebound. Its
        // visibility is a separate bit, 36.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 67108864;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 32, bit 32 (4294967296L). executeBindings registers getMobileError() under this id.
     */
    private boolean onChangeFormStateMobileError(ObservableField<String> formStateMobileError, int fieldId) {
        // Bit 32 matches mask 0x18100000000L, so only inputLayoutFour's error is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4294967296L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 19, bit 19 (524288). executeBindings registers getPasswordError() under this
     * id.
     */
    private boolean onChangeFormStatePasswordError(ObservableField<String> formStatePasswordError, int fieldId) {
        // Bit 19 matches mask 0x18000080000L, so only inputLayoutFive's error is rebound. Its
        // visibility is a separate bit, 30.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 524288;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 29, bit 29 (536870912). executeBindings registers getFullName() under this id.
     */
    private boolean onChangeFormStateFullName(ObservableField<String> formStateFullName, int fieldId) {
        // Bit 29 matches mask 0x18020000000L, so only firstInput's text is rewritten. After
        // typing, this bit is usually set by the firstInput write-back storing into the same
        // field.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 536870912;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 15, bit 15 (32768). executeBindings registers getNameBackground() under this
     * id.
     */
    private boolean onChangeFormStateNameBackground(BackgroundObservable formStateNameBackground, int fieldId) {
        // Bit 15 matches mask 0x18000008000L, so only firstInput's background is reapplied.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 34, bit 34 (17179869184L). executeBindings registers getGenderSelectedId() under
     * this id.
     */
    private boolean onChangeFormStateGenderSelectedId(ObservableInt formStateGenderSelectedId, int fieldId) {
        // Bit 34 matches mask 0x18400000000L, so radioGroup's checked button is set again.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 17179869184L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 36, bit 36 (68719476736L). executeBindings registers getGenderVisibility()
     * under this id.
     */
    private boolean onChangeFormStateGenderVisibility(ObservableInt formStateGenderVisibility, int fieldId) {
        // Bit 36 matches mask 0x19000000000L, which updates genderLabel and inputLayoutThree
        // visibility together.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 68719476736L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 14, bit 14 (16384). executeBindings registers getInternationalVisibility() under
     * this id.
     */
    private boolean onChangeFormStateInternationalVisibility(ObservableInt formStateInternationalVisibility, int fieldId) {
        // Bit 14 matches mask 0x18000004000L, which updates headerLayout and dividerView together.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 25, bit 25 (33554432). executeBindings registers getWhatsappOptedIn() under this id.
     */
    private boolean onChangeFormStateWhatsappOptedIn(ObservableBoolean formStateWhatsappOptedIn, int fieldId) {
        // Bit 25 matches mask 0x18002000000L, so only optInSwitch's checked state is set.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 33554432;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 0, bit 0 (1L). executeBindings registers getMobileBackground() under this id.
     */
    private boolean onChangeFormStateMobileBackground(BackgroundObservable formStateMobileBackground, int fieldId) {
        // Bit 0 matches mask 0x18000000001L, so only secondInput's background is reapplied.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 6, bit 6 (64L). executeBindings registers getMobileNumber() under this id.
     */
    private boolean onChangeFormStateMobileNumber(ObservableField<String> formStateMobileNumber, int fieldId) {
        // Bit 6 matches mask 0x18000000040L, so only secondInput's text is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 38, bit 38 (274877906944L). executeBindings registers getMobileMaxLength() under
     * this id.
     */
    private boolean onChangeFormStateMobileMaxLength(ObservableField<Integer> formStateMobileMaxLength, int fieldId) {
        // Bit 38 matches mask 0x1c000000000L, so only secondInput's max length is reset.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 274877906944L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 22, bit 22 (4194304). executeBindings registers getScaleFactor() under this id.
     */
    private boolean onChangeFormStateScaleFactor(ObservableField<Float> formStateScaleFactor, int fieldId) {
        // Bit 22 matches mask 0x18000400000L, so expandIcon is rotated again, on API 11 and later
        // only.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4194304;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 27, bit 27 (134217728). executeBindings registers getPassword() under this
     * id.
     */
    private boolean onChangeFormStatePassword(ObservableField<String> formStatePassword, int fieldId) {
        // Bit 27 matches mask 0x18008000000L, so only thirdInput's text is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 134217728;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 35, bit 35 (34359738368L). executeBindings registers getPasswordBackground()
     * under this id.
     */
    private boolean onChangeFormStatePasswordBackground(BackgroundObservable formStatePasswordBackground, int fieldId) {
        // Bit 35 matches mask 0x18800000000L, so only thirdInput's background is reapplied.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 34359738368L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 11, bit 11 (2048). executeBindings registers getScrollOffset() under this id.
     */
    private boolean onChangeFormStateScrollOffset(ObservableInt formStateScrollOffset, int fieldId) {
        // Bit 11 matches mask 0x18000000800L, so only progressBar's progress is set.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 17, bit 17 (131072). executeBindings registers getFormVisibility() under this id.
     */
    private boolean onChangeFormStateFormVisibility(ObservableInt formStateFormVisibility, int fieldId) {
        // Bit 17 matches mask 0x18000020000L, so only skillsLayout's visibility is updated.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 131072;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 20, bit 20 (1048576). executeBindings registers getPromotionsIcon() under this id.
     */
    private boolean onChangeFormStatePromotionsIcon(ObservableInt formStatePromotionsIcon, int fieldId) {
        // Bit 20 matches mask 0x18000100000L, so only tooltipImage's image resource changes.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1048576;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 33, bit 33 (8589934592L). executeBindings registers getSalaryPeriodLabel() under
     * this id.
     */
    private boolean onChangeFormStateSalaryPeriodLabel(ObservableField<String> formStateSalaryPeriodLabel, int fieldId) {
        // Bit 33 matches mask 0x18200000000L, so only phoneLabel's text is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8589934592L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 18, bit 18 (262144). executeBindings registers getSocialSectionVisibility() under
     * this id.
     */
    private boolean onChangeFormStateSocialSectionVisibility(ObservableInt formStateSocialSectionVisibility, int fieldId) {
        // Bit 18 matches mask 0x18000040000L, so only socialLayout's visibility is updated.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 262144;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 9, bit 9 (512). executeBindings registers getExperienceText() under this id.
     */
    private boolean onChangeFormStateExperienceText(ObservableField<String> formStateExperienceText, int fieldId) {
        // Bit 9 matches mask 0x18000000200L, so only experienceLabel's text is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3, bit 3 (8L). executeBindings registers getPromotionsText() under this id.
     */
    private boolean onChangeFormStatePromotionsText(ObservableField<String> formStatePromotionsText, int fieldId) {
        // Bit 3 matches mask 0x18000000008L, so only summaryLabel's text is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 23, bit 23 (8388608). executeBindings registers getNextButtonText() under this id.
     */
    private boolean onChangeFormStateNextButtonText(ObservableField<String> formStateNextButtonText, int fieldId) {
        // Bit 23 matches mask 0x18000800000L, so only titleView's text is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8388608;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 16, bit 16 (65536). executeBindings registers getVisaVisibility() under this id.
     */
    private boolean onChangeFormStateVisaVisibility(ObservableInt formStateVisaVisibility, int fieldId) {
        // Bit 16 matches mask 0x18000010000L, so only actionRow's visibility is updated.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 65536;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 37, bit 37 (137438953472L). executeBindings registers getUploadResumeVisibility()
     * under this id.
     */
    private boolean onChangeFormStateUploadResumeVisibility(ObservableInt formStateUploadResumeVisibility, int fieldId) {
        // Bit 37 matches mask 0x1a000000000L, so only resumeLayout's visibility is updated.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 137438953472L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 10, bit 10 (1024). executeBindings registers getPromotionsVisibility() under this
     * id.
     */
    private boolean onChangeFormStatePromotionsVisibility(ObservableInt formStatePromotionsVisibility, int fieldId) {
        // Bit 10 matches mask 0x18000000400L, so only experienceLayout's visibility is updated.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 21, bit 21 (2097152). executeBindings registers getRolesVisibility() under this
     * id.
     */
    private boolean onChangeFormStateRolesVisibility(ObservableInt formStateRolesVisibility, int fieldId) {
        // Bit 21 matches mask 0x18000200000L, which updates nameLabel and inputLayoutOne
        // visibility together.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2097152;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 30, bit 30 (1073741824L). executeBindings registers getEmailAvailableVisibility()
     * under this id.
     */
    private boolean onChangeFormStateEmailAvailableVisibility(ObservableInt formStateEmailAvailableVisibility, int fieldId) {
        // Bit 30 matches mask 0x18040000000L, which updates emailLabel and inputLayoutFive
        // visibility together.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1073741824L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 31, bit 31 (2147483648L). executeBindings registers getProgressVisibility() under
     * this id. The L suffix is required here.
     */
    private boolean onChangeFormStateProgressVisibility(ObservableInt formStateProgressVisibility, int fieldId) {
        // Bit 31 matches mask 0x18080000000L, so only contentLayout's visibility is updated.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2147483648L;
            }
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the id that updateRegistration used for the observable that fired, and
     * fieldId is the property id carried by its notification.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case n must call the handler that sets bit n, and its cast must match what
        // executeBindings registers under id n. A mismatch either throws ClassCastException or
        // rebinds the wrong views. The 39 passed to the superclass is the id count, so ids outside
        // 0 to 38 fall to default.
        switch (localFieldId) {
            case 0:
                return onChangeFormStateMobileBackground((BackgroundObservable) object, fieldId);
            case 1:
                return onChangeFormStateEmailError((ObservableField) object, fieldId);
            case 2:
                return onChangeFormStateCheckboxIcon((ObservableInt) object, fieldId);
            case 3:
                return onChangeFormStatePromotionsText((ObservableField) object, fieldId);
            case 4:
                return onChangeFormStateLoadingVisibility((ObservableInt) object, fieldId);
            case 5:
                return onChangeFormStateLocationText((ObservableField) object, fieldId);
            case 6:
                return onChangeFormStateMobileNumber((ObservableField) object, fieldId);
            case 7:
                return onChangeFormStateEmail((ObservableField) object, fieldId);
            case 8:
                return onChangeFormStateEmailBackground((BackgroundObservable) object, fieldId);
            case 9:
                return onChangeFormStateExperienceText((ObservableField) object, fieldId);
            case 10:
                return onChangeFormStatePromotionsVisibility((ObservableInt) object, fieldId);
            case 11:
                return onChangeFormStateScrollOffset((ObservableInt) object, fieldId);
            case 12:
                return onChangeFormStateEmailEditable((ObservableBoolean) object, fieldId);
            case 13:
                return onChangeFormStateLocationBackground((BackgroundObservable) object, fieldId);
            case 14:
                return onChangeFormStateInternationalVisibility((ObservableInt) object, fieldId);
            case 15:
                return onChangeFormStateNameBackground((BackgroundObservable) object, fieldId);
            case 16:
                return onChangeFormStateVisaVisibility((ObservableInt) object, fieldId);
            case 17:
                return onChangeFormStateFormVisibility((ObservableInt) object, fieldId);
            case 18:
                return onChangeFormStateSocialSectionVisibility((ObservableInt) object, fieldId);
            case 19:
                return onChangeFormStatePasswordError((ObservableField) object, fieldId);
            case 20:
                return onChangeFormStatePromotionsIcon((ObservableInt) object, fieldId);
            case 21:
                return onChangeFormStateRolesVisibility((ObservableInt) object, fieldId);
            case 22:
                return onChangeFormStateScaleFactor((ObservableField) object, fieldId);
            case 23:
                return onChangeFormStateNextButtonText((ObservableField) object, fieldId);
            case 24:
                // The one case whose object is a binding rather than a form-state property.
                return onChangeButtonsInclude((AutoCompleteFormBinding) object, fieldId);
            case 25:
                return onChangeFormStateWhatsappOptedIn((ObservableBoolean) object, fieldId);
            case 26:
                return onChangeFormStateGenderError((ObservableField) object, fieldId);
            case 27:
                return onChangeFormStatePassword((ObservableField) object, fieldId);
            case 28:
                return onChangeFormStateNameError((ObservableField) object, fieldId);
            case 29:
                return onChangeFormStateFullName((ObservableField) object, fieldId);
            case 30:
                return onChangeFormStateEmailAvailableVisibility((ObservableInt) object, fieldId);
            case 31:
                return onChangeFormStateProgressVisibility((ObservableInt) object, fieldId);
            case 32:
                return onChangeFormStateMobileError((ObservableField) object, fieldId);
            case 33:
                return onChangeFormStateSalaryPeriodLabel((ObservableField) object, fieldId);
            case 34:
                return onChangeFormStateGenderSelectedId((ObservableInt) object, fieldId);
            case 35:
                return onChangeFormStatePasswordBackground((BackgroundObservable) object, fieldId);
            case 36:
                return onChangeFormStateGenderVisibility((ObservableInt) object, fieldId);
            case 37:
                return onChangeFormStateUploadResumeVisibility((ObservableInt) object, fieldId);
            case 38:
                return onChangeFormStateMobileMaxLength((ObservableField) object, fieldId);
            // A false return means the change is ignored and no rebind is requested for it.
            default:
                return false;
        }
    }

    /**
     * Runs when a scheduled rebind fires or pending bindings are executed. Example: typing in
     * firstInput stores the text into getFullName(), its handler ORs bit 29, and this pass sees
     * dirtyFlags 0x20000000. The outer mask matches, the listener block is skipped because bits 39
     * and 40 are clear, only the 0x18020000000L block reads fullName, and only firstInput's
     * setText runs before the include is flushed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear under the same lock the setters use. A change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being wiped by the
            // clear.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local so the whole pass works against one form state, even if
        // setFormState runs concurrently.
        RegisterPersonalViewModel2 formState = this.mFormState;
        // These locals cover every value a setter may write. Each one is assigned on every path
        // below, so it is definitely assigned whichever blocks run.
        int uploadResumeVisibility;
        float scaleFactor;
        ToggleClickListener toggleClickListener;
        HelpClickListener helpClickListener;
        GenderCheckedListener genderCheckedListener;
        String emailError;
        int checkboxIcon;
        int loadingVisibility;
        String locationText;
        String mobileNumber;
        String experienceText;
        int promotionsVisibility;
        int scrollOffset;
        BackgroundObservable locationBackground;
        BackgroundObservable nameBackground;
        int visaVisibility;
        int formVisibility;
        int socialSectionVisibility;
        String passwordError;
        int promotionsIcon;
        String nextButtonText;
        boolean whatsappOptedIn;
        String genderError;
        String fullName;
        int progressVisibility;
        String mobileError;
        String salaryPeriodLabel;
        int genderSelectedId;
        BackgroundObservable passwordBackground;
        SaveClickListener saveClickListener;
        HeadlineTextWatcher headlineTextWatcher;
        BackgroundObservable mobileBackground;
        BackgroundObservable emailBackground;
        boolean emailEditable;
        String password;
        BackClickListener backClickListener;
        NameTextWatcher nameTextWatcher;
        UploadClickListener uploadClickListener;
        FocusChangeListener focusChangeListener;
        String nameError;
        int mobileMaxLength;
        EditClickListener editClickListener;
        EmailTextWatcher emailTextWatcher;
        PhoneTextWatcher phoneTextWatcher;
        NextClickListener nextClickListener;
        SummaryTextWatcher summaryTextWatcher;
        OptInCheckedListener optInCheckedListener;
        String promotionsText;
        ShowClickListener showClickListener;
        String email;
        int internationalVisibility;
        int rolesVisibility;
        int emailAvailableVisibility;
        int genderVisibility;
        // 0x1fffeffffffL is bits 0 to 40 except bit 24. Bit 24 is the only bit no value in this
        // pass depends on. A pass with only that bit set takes the else branch, and no setter
        // below includes bit 24, so none of those defaults reach a view.
        if ((0x1fffeffffffL & dirtyFlags) != 0L) {
            // Listener instances are cached and rebound to the current form state.
            if ((dirtyFlags & 0x18000000000L) != 0L && formState != null) {
                // Listeners depend only on the form state object, so they are rebuilt just on bits
                // 39 and 40, never for a single property change. Each adapter is created on first
                // use and then reused, and bind points it at the current state. Because formState
                // is non-null here, every bind call returns the instance itself.
                SaveClickListener saveListener = this.saveListener;
                if (saveListener == null) {
                    saveListener = new SaveClickListener();
                    this.saveListener = saveListener;
                }
                saveClickListener = saveListener.bind(formState);
                NameTextWatcher nameListener = this.nameListener;
                if (nameListener == null) {
                    nameListener = new NameTextWatcher();
                    this.nameListener = nameListener;
                }
                nameTextWatcher = nameListener.bind(formState);
                EmailTextWatcher emailListener = this.emailListener;
                if (emailListener == null) {
                    emailListener = new EmailTextWatcher();
                    this.emailListener = emailListener;
                }
                // This goes on cityInput and forwards to onLocationTextChanged.
                emailTextWatcher = emailListener.bind(formState);
                NextClickListener nextListener = this.nextListener;
                if (nextListener == null) {
                    nextListener = new NextClickListener();
                    this.nextListener = nextListener;
                }
                // This goes on cityInput as its click listener and forwards to onNextClick.
                nextClickListener = nextListener.bind(formState);
                PhoneTextWatcher phoneListener = this.phoneListener;
                if (phoneListener == null) {
                    phoneListener = new PhoneTextWatcher();
                    this.phoneListener = phoneListener;
                }
                // This goes on suggestionInput and forwards to onEmailTextChanged. secondInput
                // uses summaryTextWatcher instead.
                phoneTextWatcher = phoneListener.bind(formState);
                BackClickListener backListener = this.backListener;
                if (backListener == null) {
                    backListener = new BackClickListener();
                    this.backListener = backListener;
                }
                // Forwards to onOptionClick for each of titleView, iconOne and formRow.
                backClickListener = backListener.bind(formState);
                UploadClickListener uploadListener = this.uploadListener;
                if (uploadListener == null) {
                    uploadListener = new UploadClickListener();
                    this.uploadListener = uploadListener;
                }
                // Forwards to onUploadResumeClick for each of its three views.
                uploadClickListener = uploadListener.bind(formState);
                SummaryTextWatcher summaryListener = this.summaryListener;
                if (summaryListener == null) {
                    summaryListener = new SummaryTextWatcher();
                    this.summaryListener = summaryListener;
                }
                // This goes on secondInput and forwards to onMobileTextChanged.
                summaryTextWatcher = summaryListener.bind(formState);
                HeadlineTextWatcher headlineListener = this.headlineListener;
                if (headlineListener == null) {
                    headlineListener = new HeadlineTextWatcher();
                    this.headlineListener = headlineListener;
                }
                // This goes on thirdInput and forwards to onPasswordTextChanged.
                headlineTextWatcher = headlineListener.bind(formState);
                EditClickListener editListener = this.editListener;
                if (editListener == null) {
                    editListener = new EditClickListener();
                    this.editListener = editListener;
                }
                // This goes on editLayout and forwards to onCountryCodeClick.
                editClickListener = editListener.bind(formState);
                ToggleClickListener toggleListener = this.toggleListener;
                if (toggleListener == null) {
                    toggleListener = new ToggleClickListener();
                    this.toggleListener = toggleListener;
                }
                // This goes on clearIcon and forwards to onRemoveResumeClick.
                toggleClickListener = toggleListener.bind(formState);
                FocusChangeListener focusListener = this.focusListener;
                if (focusListener == null) {
                    focusListener = new FocusChangeListener();
                    this.focusListener = focusListener;
                }
                // This goes on suggestionInput next to its text watcher and forwards to
                // onEmailFocusChanged.
                focusChangeListener = focusListener.bind(formState);
                ShowClickListener showListener = this.showListener;
                if (showListener == null) {
                    showListener = new ShowClickListener();
                    this.showListener = showListener;
                }
                // Forwards to onReceivePromotionsClick for both of its views.
                showClickListener = showListener.bind(formState);
                HelpClickListener helpListener = this.helpListener;
                if (helpListener == null) {
                    helpListener = new HelpClickListener();
                    this.helpListener = helpListener;
                }
                // This goes on helpLayout and forwards to onGoogleSignUpClick.
                helpClickListener = helpListener.bind(formState);
                GenderCheckedListener genderListener = this.genderListener;
                if (genderListener == null) {
                    genderListener = new GenderCheckedListener();
                    this.genderListener = genderListener;
                }
                genderCheckedListener = genderListener.bind(formState);
                OptInCheckedListener optInListener = this.optInListener;
                if (optInListener == null) {
                    optInListener = new OptInCheckedListener();
                    this.optInListener = optInListener;
                }
                optInCheckedListener = optInListener.bind(formState);
            } else {
                // With no form state, every listener is null, and the attach block below then
                // clears the listeners from their views.
                optInCheckedListener = null;
                // This branch also runs on passes that have only property bits set, such as
                // dirtyFlags 0x80 after an email edit. The nulls go unused there, because the
                // attach block below is gated on bits 39 and 40.
                focusChangeListener = null;
                saveClickListener = null;
                backClickListener = null;
                uploadClickListener = null;
                nextClickListener = null;
                phoneTextWatcher = null;
                summaryTextWatcher = null;
                headlineTextWatcher = null;
                emailTextWatcher = null;
                nameTextWatcher = null;
                editClickListener = null;
                toggleClickListener = null;
                showClickListener = null;
                helpClickListener = null;
                genderCheckedListener = null;
            }
            // Every property block has the same shape. Its mask is its own bit plus bits 39 and
            // 40, so one changed observable rereads only its own value, while a new form state or
            // a full invalidation rereads them all. Example: local id 1 gives 2L | 0x18000000000L
            // = 0x18000000002L. updateRegistration moves the listener for that id from the
            // previous observable to the one just read, and removes it when the read gives null.
            if ((dirtyFlags & 0x18000000001L) != 0L) {
                if (formState != null) {
                    // Background observables are registered but not unwrapped here. The whole
                    // object goes to BackgroundBindings.applyBackground.
                    mobileBackground = formState.getMobileBackground();
                } else {
                    mobileBackground = null;
                }
                // Only whole-object notifications from this BackgroundObservable (fieldId 0) mark
                // bit 0. Notifications for any other property id are dropped by its handler.
                updateRegistration(0, mobileBackground);
            } else {
                // This else default is never written to a view. The matching setter below tests
                // the same mask, so only a block that actually ran feeds a setter.
                mobileBackground = null;
            }
            if ((dirtyFlags & 0x18000000002L) != 0L) {
                ObservableField<String> formStateEmailError;
                if (formState != null) {
                    formStateEmailError = formState.getEmailError();
                } else {
                    formStateEmailError = null;
                }
                // Registering before the read means a change that lands between the two still
                // marks bit 1 and schedules another pass.
                updateRegistration(1, formStateEmailError);
                if (formStateEmailError != null) {
                    emailError = formStateEmailError.get();
                } else {
                    emailError = null;
                }
            } else {
                emailError = null;
            }
            if ((dirtyFlags & 0x18000000004L) != 0L) {
                ObservableInt formStateCheckboxIcon;
                if (formState != null) {
                    formStateCheckboxIcon = formState.getCheckboxIcon();
                } else {
                    formStateCheckboxIcon = null;
                }
                updateRegistration(2, formStateCheckboxIcon);
                if (formStateCheckboxIcon != null) {
                    checkboxIcon = formStateCheckboxIcon.get();
                } else {
                    // A null field gives 0, which is passed on to bindImageResource unchanged.
                    checkboxIcon = 0;
                }
            } else {
                checkboxIcon = 0;
            }
            if ((dirtyFlags & 0x18000000008L) != 0L) {
                ObservableField<String> formStatePromotionsText;
                if (formState != null) {
                    formStatePromotionsText = formState.getPromotionsText();
                } else {
                    formStatePromotionsText = null;
                }
                updateRegistration(3, formStatePromotionsText);
                if (formStatePromotionsText != null) {
                    promotionsText = formStatePromotionsText.get();
                } else {
                    promotionsText = null;
                }
            } else {
                promotionsText = null;
            }
            if ((dirtyFlags & 0x18000000010L) != 0L) {
                ObservableInt formStateLoadingVisibility;
                if (formState != null) {
                    formStateLoadingVisibility = formState.getLoadingVisibility();
                } else {
                    formStateLoadingVisibility = null;
                }
                updateRegistration(4, formStateLoadingVisibility);
                if (formStateLoadingVisibility != null) {
                    loadingVisibility = formStateLoadingVisibility.get();
                } else {
                    // 0 equals View.VISIBLE, so a null visibility field leaves summaryLayout
                    // shown.
                    loadingVisibility = 0;
                }
            } else {
                loadingVisibility = 0;
            }
            if ((dirtyFlags & 0x18000000020L) != 0L) {
                ObservableField<String> formStateLocationText;
                if (formState != null) {
                    formStateLocationText = formState.getLocationText();
                } else {
                    formStateLocationText = null;
                }
                updateRegistration(5, formStateLocationText);
                if (formStateLocationText != null) {
                    locationText = formStateLocationText.get();
                } else {
                    locationText = null;
                }
            } else {
                locationText = null;
            }
            if ((dirtyFlags & 0x18000000040L) != 0L) {
                ObservableField<String> formStateMobileNumber;
                if (formState != null) {
                    formStateMobileNumber = formState.getMobileNumber();
                } else {
                    formStateMobileNumber = null;
                }
                updateRegistration(6, formStateMobileNumber);
                if (formStateMobileNumber != null) {
                    mobileNumber = formStateMobileNumber.get();
                } else {
                    mobileNumber = null;
                }
            } else {
                mobileNumber = null;
            }
            if ((dirtyFlags & 0x18000000080L) != 0L) {
                ObservableField<String> formStateEmail;
                if (formState != null) {
                    formStateEmail = formState.getEmail();
                } else {
                    formStateEmail = null;
                }
                updateRegistration(7, formStateEmail);
                if (formStateEmail != null) {
                    email = formStateEmail.get();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
            if ((dirtyFlags & 0x18000000100L) != 0L) {
                if (formState != null) {
                    emailBackground = formState.getEmailBackground();
                } else {
                    emailBackground = null;
                }
                updateRegistration(8, emailBackground);
            } else {
                emailBackground = null;
            }
            if ((dirtyFlags & 0x18000000200L) != 0L) {
                ObservableField<String> formStateExperienceText;
                if (formState != null) {
                    formStateExperienceText = formState.getExperienceText();
                } else {
                    formStateExperienceText = null;
                }
                updateRegistration(9, formStateExperienceText);
                if (formStateExperienceText != null) {
                    experienceText = formStateExperienceText.get();
                } else {
                    experienceText = null;
                }
            } else {
                experienceText = null;
            }
            if ((dirtyFlags & 0x18000000400L) != 0L) {
                ObservableInt formStatePromotionsVisibility;
                if (formState != null) {
                    formStatePromotionsVisibility = formState.getPromotionsVisibility();
                } else {
                    formStatePromotionsVisibility = null;
                }
                updateRegistration(10, formStatePromotionsVisibility);
                if (formStatePromotionsVisibility != null) {
                    promotionsVisibility = formStatePromotionsVisibility.get();
                } else {
                    promotionsVisibility = 0;
                }
            } else {
                promotionsVisibility = 0;
            }
            if ((dirtyFlags & 0x18000000800L) != 0L) {
                ObservableInt formStateScrollOffset;
                if (formState != null) {
                    formStateScrollOffset = formState.getScrollOffset();
                } else {
                    formStateScrollOffset = null;
                }
                updateRegistration(11, formStateScrollOffset);
                if (formStateScrollOffset != null) {
                    scrollOffset = formStateScrollOffset.get();
                } else {
                    scrollOffset = 0;
                }
            } else {
                scrollOffset = 0;
            }
            if ((dirtyFlags & 0x18000001000L) != 0L) {
                ObservableBoolean formStateEmailEditable;
                if (formState != null) {
                    formStateEmailEditable = formState.getEmailEditable();
                } else {
                    formStateEmailEditable = null;
                }
                updateRegistration(12, formStateEmailEditable);
                if (formStateEmailEditable != null) {
                    emailEditable = formStateEmailEditable.get();
                } else {
                    // A null field also reads as false, which leaves suggestionInput disabled.
                    emailEditable = false;
                }
            } else {
                emailEditable = false;
            }
            if ((dirtyFlags & 0x18000002000L) != 0L) {
                if (formState != null) {
                    locationBackground = formState.getLocationBackground();
                } else {
                    locationBackground = null;
                }
                updateRegistration(13, locationBackground);
            } else {
                locationBackground = null;
            }
            if ((dirtyFlags & 0x18000004000L) != 0L) {
                ObservableInt formStateInternationalVisibility;
                if (formState != null) {
                    formStateInternationalVisibility = formState.getInternationalVisibility();
                } else {
                    formStateInternationalVisibility = null;
                }
                updateRegistration(14, formStateInternationalVisibility);
                if (formStateInternationalVisibility != null) {
                    internationalVisibility = formStateInternationalVisibility.get();
                } else {
                    internationalVisibility = 0;
                }
            } else {
                internationalVisibility = 0;
            }
            if ((dirtyFlags & 0x18000008000L) != 0L) {
                if (formState != null) {
                    nameBackground = formState.getNameBackground();
                } else {
                    nameBackground = null;
                }
                updateRegistration(15, nameBackground);
            } else {
                nameBackground = null;
            }
            if ((dirtyFlags & 0x18000010000L) != 0L) {
                ObservableInt formStateVisaVisibility;
                if (formState != null) {
                    formStateVisaVisibility = formState.getVisaVisibility();
                } else {
                    formStateVisaVisibility = null;
                }
                updateRegistration(16, formStateVisaVisibility);
                if (formStateVisaVisibility != null) {
                    visaVisibility = formStateVisaVisibility.get();
                } else {
                    visaVisibility = 0;
                }
            } else {
                visaVisibility = 0;
            }
            if ((dirtyFlags & 0x18000020000L) != 0L) {
                ObservableInt formStateFormVisibility;
                if (formState != null) {
                    formStateFormVisibility = formState.getFormVisibility();
                } else {
                    formStateFormVisibility = null;
                }
                updateRegistration(17, formStateFormVisibility);
                if (formStateFormVisibility != null) {
                    formVisibility = formStateFormVisibility.get();
                } else {
                    formVisibility = 0;
                }
            } else {
                formVisibility = 0;
            }
            if ((dirtyFlags & 0x18000040000L) != 0L) {
                ObservableInt formStateSocialSectionVisibility;
                if (formState != null) {
                    formStateSocialSectionVisibility = formState.getSocialSectionVisibility();
                } else {
                    formStateSocialSectionVisibility = null;
                }
                updateRegistration(18, formStateSocialSectionVisibility);
                if (formStateSocialSectionVisibility != null) {
                    socialSectionVisibility = formStateSocialSectionVisibility.get();
                } else {
                    socialSectionVisibility = 0;
                }
            } else {
                socialSectionVisibility = 0;
            }
            if ((dirtyFlags & 0x18000080000L) != 0L) {
                ObservableField<String> formStatePasswordError;
                if (formState != null) {
                    formStatePasswordError = formState.getPasswordError();
                } else {
                    formStatePasswordError = null;
                }
                updateRegistration(19, formStatePasswordError);
                if (formStatePasswordError != null) {
                    passwordError = formStatePasswordError.get();
                } else {
                    passwordError = null;
                }
            } else {
                passwordError = null;
            }
            if ((dirtyFlags & 0x18000100000L) != 0L) {
                ObservableInt formStatePromotionsIcon;
                if (formState != null) {
                    formStatePromotionsIcon = formState.getPromotionsIcon();
                } else {
                    formStatePromotionsIcon = null;
                }
                updateRegistration(20, formStatePromotionsIcon);
                if (formStatePromotionsIcon != null) {
                    promotionsIcon = formStatePromotionsIcon.get();
                } else {
                    promotionsIcon = 0;
                }
            } else {
                promotionsIcon = 0;
            }
            if ((dirtyFlags & 0x18000200000L) != 0L) {
                ObservableInt formStateRolesVisibility;
                if (formState != null) {
                    formStateRolesVisibility = formState.getRolesVisibility();
                } else {
                    formStateRolesVisibility = null;
                }
                updateRegistration(21, formStateRolesVisibility);
                if (formStateRolesVisibility != null) {
                    rolesVisibility = formStateRolesVisibility.get();
                } else {
                    rolesVisibility = 0;
                }
            } else {
                rolesVisibility = 0;
            }
            if ((dirtyFlags & 0x18000400000L) != 0L) {
                ObservableField<Float> formStateScaleFactor;
                if (formState != null) {
                    formStateScaleFactor = formState.getScaleFactor();
                } else {
                    formStateScaleFactor = null;
                }
                // The field is registered even when its Float is null, so a later set on it still
                // marks bit 22.
                updateRegistration(22, formStateScaleFactor);
                // safeUnbox turns a missing field or a null Float into 0.0F.
                scaleFactor = ViewDataBinding.safeUnbox(formStateScaleFactor != null ? formStateScaleFactor.get() : null);
            } else {
                scaleFactor = 0.0F;
            }
            if ((dirtyFlags & 0x18000800000L) != 0L) {
                ObservableField<String> formStateNextButtonText;
                if (formState != null) {
                    formStateNextButtonText = formState.getNextButtonText();
                } else {
                    formStateNextButtonText = null;
                }
                updateRegistration(23, formStateNextButtonText);
                if (formStateNextButtonText != null) {
                    nextButtonText = formStateNextButtonText.get();
                } else {
                    nextButtonText = null;
                }
            } else {
                nextButtonText = null;
            }
            // Ids jump from 23 to 25. Id 24 is the HeaderBinding case in onFieldChange, which
            // takes no value in this pass.
            if ((dirtyFlags & 0x18002000000L) != 0L) {
                ObservableBoolean formStateWhatsappOptedIn;
                if (formState != null) {
                    formStateWhatsappOptedIn = formState.getWhatsappOptedIn();
                } else {
                    formStateWhatsappOptedIn = null;
                }
                updateRegistration(25, formStateWhatsappOptedIn);
                if (formStateWhatsappOptedIn != null) {
                    whatsappOptedIn = formStateWhatsappOptedIn.get();
                } else {
                    // A null field reads as unchecked.
                    whatsappOptedIn = false;
                }
            } else {
                whatsappOptedIn = false;
            }
            if ((dirtyFlags & 0x18004000000L) != 0L) {
                ObservableField<String> formStateGenderError;
                if (formState != null) {
                    formStateGenderError = formState.getGenderError();
                } else {
                    formStateGenderError = null;
                }
                updateRegistration(26, formStateGenderError);
                if (formStateGenderError != null) {
                    genderError = formStateGenderError.get();
                } else {
                    genderError = null;
                }
            } else {
                genderError = null;
            }
            if ((dirtyFlags & 0x18008000000L) != 0L) {
                ObservableField<String> formStatePassword;
                if (formState != null) {
                    formStatePassword = formState.getPassword();
                } else {
                    formStatePassword = null;
                }
                updateRegistration(27, formStatePassword);
                if (formStatePassword != null) {
                    password = formStatePassword.get();
                } else {
                    password = null;
                }
            } else {
                password = null;
            }
            if ((dirtyFlags & 0x18010000000L) != 0L) {
                ObservableField<String> formStateNameError;
                if (formState != null) {
                    formStateNameError = formState.getNameError();
                } else {
                    formStateNameError = null;
                }
                updateRegistration(28, formStateNameError);
                if (formStateNameError != null) {
                    nameError = formStateNameError.get();
                } else {
                    nameError = null;
                }
            } else {
                nameError = null;
            }
            if ((dirtyFlags & 0x18020000000L) != 0L) {
                ObservableField<String> formStateFullName;
                if (formState != null) {
                    formStateFullName = formState.getFullName();
                } else {
                    formStateFullName = null;
                }
                updateRegistration(29, formStateFullName);
                if (formStateFullName != null) {
                    fullName = formStateFullName.get();
                } else {
                    fullName = null;
                }
            } else {
                fullName = null;
            }
            if ((dirtyFlags & 0x18040000000L) != 0L) {
                ObservableInt formStateEmailAvailableVisibility;
                if (formState != null) {
                    formStateEmailAvailableVisibility = formState.getEmailAvailableVisibility();
                } else {
                    formStateEmailAvailableVisibility = null;
                }
                updateRegistration(30, formStateEmailAvailableVisibility);
                if (formStateEmailAvailableVisibility != null) {
                    emailAvailableVisibility = formStateEmailAvailableVisibility.get();
                } else {
                    emailAvailableVisibility = 0;
                }
            } else {
                emailAvailableVisibility = 0;
            }
            if ((dirtyFlags & 0x18080000000L) != 0L) {
                ObservableInt formStateProgressVisibility;
                if (formState != null) {
                    formStateProgressVisibility = formState.getProgressVisibility();
                } else {
                    formStateProgressVisibility = null;
                }
                updateRegistration(31, formStateProgressVisibility);
                if (formStateProgressVisibility != null) {
                    progressVisibility = formStateProgressVisibility.get();
                } else {
                    // As with the other visibility values, the default 0 means View.VISIBLE for
                    // contentLayout.
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x18100000000L) != 0L) {
                ObservableField<String> formStateMobileError;
                if (formState != null) {
                    formStateMobileError = formState.getMobileError();
                } else {
                    formStateMobileError = null;
                }
                updateRegistration(32, formStateMobileError);
                if (formStateMobileError != null) {
                    mobileError = formStateMobileError.get();
                } else {
                    mobileError = null;
                }
            } else {
                mobileError = null;
            }
            if ((dirtyFlags & 0x18200000000L) != 0L) {
                ObservableField<String> formStateSalaryPeriodLabel;
                if (formState != null) {
                    formStateSalaryPeriodLabel = formState.getSalaryPeriodLabel();
                } else {
                    formStateSalaryPeriodLabel = null;
                }
                updateRegistration(33, formStateSalaryPeriodLabel);
                if (formStateSalaryPeriodLabel != null) {
                    salaryPeriodLabel = formStateSalaryPeriodLabel.get();
                } else {
                    salaryPeriodLabel = null;
                }
            } else {
                salaryPeriodLabel = null;
            }
            if ((dirtyFlags & 0x18400000000L) != 0L) {
                ObservableInt formStateGenderSelectedId;
                if (formState != null) {
                    formStateGenderSelectedId = formState.getGenderSelectedId();
                } else {
                    formStateGenderSelectedId = null;
                }
                updateRegistration(34, formStateGenderSelectedId);
                if (formStateGenderSelectedId != null) {
                    genderSelectedId = formStateGenderSelectedId.get();
                } else {
                    // For a null field, 0 is passed to setCheckedButton as is.
                    genderSelectedId = 0;
                }
            } else {
                genderSelectedId = 0;
            }
            if ((dirtyFlags & 0x18800000000L) != 0L) {
                if (formState != null) {
                    passwordBackground = formState.getPasswordBackground();
                } else {
                    passwordBackground = null;
                }
                updateRegistration(35, passwordBackground);
            } else {
                passwordBackground = null;
            }
            if ((dirtyFlags & 0x19000000000L) != 0L) {
                ObservableInt formStateGenderVisibility;
                if (formState != null) {
                    formStateGenderVisibility = formState.getGenderVisibility();
                } else {
                    formStateGenderVisibility = null;
                }
                updateRegistration(36, formStateGenderVisibility);
                if (formStateGenderVisibility != null) {
                    genderVisibility = formStateGenderVisibility.get();
                } else {
                    genderVisibility = 0;
                }
            } else {
                genderVisibility = 0;
            }
            if ((dirtyFlags & 0x1a000000000L) != 0L) {
                ObservableInt formStateUploadResumeVisibility;
                if (formState != null) {
                    formStateUploadResumeVisibility = formState.getUploadResumeVisibility();
                } else {
                    formStateUploadResumeVisibility = null;
                }
                updateRegistration(37, formStateUploadResumeVisibility);
                if (formStateUploadResumeVisibility != null) {
                    uploadResumeVisibility = formStateUploadResumeVisibility.get();
                } else {
                    uploadResumeVisibility = 0;
                }
            } else {
                uploadResumeVisibility = 0;
            }
            if ((dirtyFlags & 0x1c000000000L) != 0L) {
                ObservableField<Integer> formStateMobileMaxLength;
                if (formState != null) {
                    formStateMobileMaxLength = formState.getMobileMaxLength();
                } else {
                    formStateMobileMaxLength = null;
                }
                updateRegistration(38, formStateMobileMaxLength);
                // A missing field or a null Integer unboxes to 0.
                mobileMaxLength = ViewDataBinding.safeUnbox(formStateMobileMaxLength != null ? formStateMobileMaxLength.get() : null);
            } else {
                mobileMaxLength = 0;
            }
        } else {
            // Only reached when no property bit, bit 39 or bit 40 is set. Every setter mask below
            // is a subset of the outer mask, so these defaults never get written to a view.
            editClickListener = null;
            helpClickListener = null;
            toggleClickListener = null;
            headlineTextWatcher = null;
            nameTextWatcher = null;
            focusChangeListener = null;
            summaryTextWatcher = null;
            nextClickListener = null;
            optInCheckedListener = null;
            backClickListener = null;
            phoneTextWatcher = null;
            uploadClickListener = null;
            emailTextWatcher = null;
            genderError = null;
            nameError = null;
            emailError = null;
            salaryPeriodLabel = null;
            locationText = null;
            locationBackground = null;
            promotionsText = null;
            experienceText = null;
            password = null;
            passwordBackground = null;
            mobileNumber = null;
            mobileMaxLength = 0;
            mobileBackground = null;
            fullName = null;
            nameBackground = null;
            email = null;
            emailEditable = false;
            emailBackground = null;
            nextButtonText = null;
            saveClickListener = null;
            mobileError = null;
            passwordError = null;
            scaleFactor = 0.0F;
            checkboxIcon = 0;
            internationalVisibility = 0;
            promotionsVisibility = 0;
            rolesVisibility = 0;
            loadingVisibility = 0;
            emailAvailableVisibility = 0;
            genderVisibility = 0;
            whatsappOptedIn = false;
            socialSectionVisibility = 0;
            promotionsIcon = 0;
            formVisibility = 0;
            uploadResumeVisibility = 0;
            progressVisibility = 0;
            scrollOffset = 0;
            genderSelectedId = 0;
            visaVisibility = 0;
            showClickListener = null;
            genderCheckedListener = null;
        }
        // Attached only on bits 39 and 40. Some listeners are shared: backClickListener goes on
        // three views, uploadClickListener on three and showClickListener on two. Each
        // setTextWatcher call pairs an after-change callback with the inverse listener that copies
        // the text back into the form state. The adapter replaces the watcher it installed last
        // time rather than adding another.
        if ((dirtyFlags & 0x18000000000L) != 0L) {
            // titleView's click goes to onOptionClick, while its text shows getNextButtonText().
            // The two are independent bindings.
            this.titleView.setOnClickListener(backClickListener);
            // suggestionInput gets three hooks in this block: this focus listener, an after-change
            // watcher and the write-back listener.
            this.suggestionInput.setOnFocusChangeListener(focusChangeListener);
            // Edits reach onEmailTextChanged through phoneTextWatcher and reach getEmail() through
            // the inverse listener. The before-change and on-change callback slots are passed
            // null.
            TextViewBindingAdapter.setTextWatcher(this.suggestionInput, null, null, phoneTextWatcher, suggestionInputandroidTextAttrChanged);
            // firstInput pairs onFullNameTextChanged with the write-back into getFullName().
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, nameTextWatcher, firstInputandroidTextAttrChanged);
            // secondInput pairs onMobileTextChanged with the write-back into getMobileNumber().
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, summaryTextWatcher, secondInputandroidTextAttrChanged);
            // thirdInput pairs onPasswordTextChanged with the write-back into getPassword().
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, headlineTextWatcher, thirdInputandroidTextAttrChanged);
            this.clearIcon.setOnClickListener(toggleClickListener);
            this.iconOne.setOnClickListener(backClickListener);
            this.uploadIcon.setOnClickListener(uploadClickListener);
            this.editLayout.setOnClickListener(editClickListener);
            // cityInput's click listener and its text watcher are separate adapters. A new state
            // rebinds both.
            this.cityInput.setOnClickListener(nextClickListener);
            // cityInput pairs onLocationTextChanged with the write-back into getLocationText().
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, emailTextWatcher, cityInputandroidTextAttrChanged);
            this.helpLayout.setOnClickListener(helpClickListener);
            // The attribute-change slot is null, so a toggle is not written back into whatsappOptedIn
            // here; only the callback sees it.
            CompoundButtonBindingAdapter.setListeners(this.optInSwitch, optInCheckedListener, null);
            this.socialLayout.setOnClickListener(showClickListener);
            this.tooltipImage.setOnClickListener(showClickListener);
            this.resumeLayout.setOnClickListener(uploadClickListener);
            this.tncLabel.setOnClickListener(uploadClickListener);
            // As with the switch, no attribute-change listener is passed, so the checked id is not
            // written back into genderSelectedId here.
            RadioGroupBindingAdapter.setListeners(this.radioGroup, genderCheckedListener, null);
            this.formRow.setOnClickListener(backClickListener);
            this.actionIcon.setOnClickListener(saveClickListener);
        }
        if ((dirtyFlags & 0x18000800000L) != 0L) {
            // A null nextButtonText from a null field is passed to setText as is.
            TextViewBindingAdapter.setText(this.titleView, nextButtonText);
        }
        if ((dirtyFlags & 0x18000000100L) != 0L) {
            // A null field passes null on to applyBackground.
            BackgroundBindings.applyBackground(this.suggestionInput, emailBackground);
        }
        if ((dirtyFlags & 0x18000001000L) != 0L) {
            this.suggestionInput.setEnabled(emailEditable);
        }
        if ((dirtyFlags & 0x18000000080L) != 0L) {
            // One value feeds both the editable input and the captionTwo label. The adapter
            // leaves a view alone when the text is unchanged, so the inverse listener writing the
            // same text back does not loop.
            TextViewBindingAdapter.setText(this.suggestionInput, email);
            TextViewBindingAdapter.setText(this.captionTwo, email);
        }
        if ((dirtyFlags & 0x18000008000L) != 0L) {
            // firstInput's background and its text change under different bits, 15 and 29.
            BackgroundBindings.applyBackground(this.firstInput, nameBackground);
        }
        if ((dirtyFlags & 0x18020000000L) != 0L) {
            TextViewBindingAdapter.setText(this.firstInput, fullName);
        }
        if ((dirtyFlags & 0x18000000001L) != 0L) {
            BackgroundBindings.applyBackground(this.secondInput, mobileBackground);
        }
        if ((dirtyFlags & 0x1c000000000L) != 0L) {
            // The limit is set before secondInput's text below. New text is therefore written
            // under the current limit.
            TextViewBindingAdapter.setMaxLength(this.secondInput, mobileMaxLength);
        }
        if ((dirtyFlags & 0x18000000040L) != 0L) {
            TextViewBindingAdapter.setText(this.secondInput, mobileNumber);
        }
        if ((dirtyFlags & 0x18800000000L) != 0L) {
            BackgroundBindings.applyBackground(this.thirdInput, passwordBackground);
        }
        if ((dirtyFlags & 0x18008000000L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdInput, password);
        }
        if ((dirtyFlags & 0x18000000004L) != 0L) {
            // checkboxIcon is passed as a resource id. The 0 from a null field goes through
            // unchanged.
            UtilsKt.bindImageResource(this.clearIcon, checkboxIcon);
        }
        if ((dirtyFlags & 0x18000004000L) != 0L) {
            // One visibility value drives both the header and the divider.
            this.headerLayout.setVisibility(internationalVisibility);
            this.dividerView.setVisibility(internationalVisibility);
        }
        if ((dirtyFlags & 0x18000000400L) != 0L) {
            // experienceLayout is driven by getPromotionsVisibility(), not by the experience text.
            this.experienceLayout.setVisibility(promotionsVisibility);
        }
        if ((dirtyFlags & 0x18000000200L) != 0L) {
            TextViewBindingAdapter.setText(this.experienceLabel, experienceText);
        }
        if ((dirtyFlags & 0x18000000008L) != 0L) {
            // summaryLabel shows getPromotionsText(), while summaryLayout's visibility comes
            // separately from getLoadingVisibility().
            TextViewBindingAdapter.setText(this.summaryLabel, promotionsText);
        }
        if ((dirtyFlags & 0x18000200000L) != 0L) {
            // The label and its input layout share one visibility value.
            this.nameLabel.setVisibility(rolesVisibility);
            this.inputLayoutOne.setVisibility(rolesVisibility);
        }
        if ((dirtyFlags & 0x18000000010L) != 0L) {
            this.summaryLayout.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x18040000000L) != 0L) {
            // The label and its input layout share one visibility value.
            this.emailLabel.setVisibility(emailAvailableVisibility);
            this.inputLayoutFive.setVisibility(emailAvailableVisibility);
        }
        // Only bit 40, so this runs after construction or invalidateAll but not on a new form
        // state. The city error is always passed a constant null, never a property.
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            UtilsKt.bindError(this.cityInputLayout, null, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x18000002000L) != 0L) {
            // cityInput's background and its text use bits 13 and 5.
            BackgroundBindings.applyBackground(this.cityInput, locationBackground);
        }
        if ((dirtyFlags & 0x18000000020L) != 0L) {
            TextViewBindingAdapter.setText(this.cityInput, locationText);
        }
        // setRotation exists only from API 11; older builds skip it.
        if ((dirtyFlags & 0x18000400000L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.expandIcon.setRotation(scaleFactor);
        }
        if ((dirtyFlags & 0x19000000000L) != 0L) {
            // The label and the gender error layout share one visibility value.
            this.genderLabel.setVisibility(genderVisibility);
            this.inputLayoutThree.setVisibility(genderVisibility);
        }
        if ((dirtyFlags & 0x18002000000L) != 0L) {
            // The adapter leaves the switch alone when the state already matches. When the state
            // does differ, the listener installed above fires, so onWhatsappCheckedChanged also
            // sees changes that came from the model.
            CompoundButtonBindingAdapter.setChecked(this.optInSwitch, whatsappOptedIn);
        }
        if ((dirtyFlags & 0x18000040000L) != 0L) {
            // socialLayout is both hidden by this value and clickable through showClickListener.
            this.socialLayout.setVisibility(socialSectionVisibility);
        }
        if ((dirtyFlags & 0x18000100000L) != 0L) {
            UtilsKt.bindImageResource(this.tooltipImage, promotionsIcon);
        }
        if ((dirtyFlags & 0x18200000000L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneLabel, salaryPeriodLabel);
        }
        if ((dirtyFlags & 0x18000020000L) != 0L) {
            this.skillsLayout.setVisibility(formVisibility);
        }
        if ((dirtyFlags & 0x1a000000000L) != 0L) {
            this.resumeLayout.setVisibility(uploadResumeVisibility);
        }
        if ((dirtyFlags & 0x18080000000L) != 0L) {
            // contentLayout takes getProgressVisibility(). progressBar's own visibility is not
            // bound here; only its progress is.
            this.contentLayout.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x18000000800L) != 0L) {
            // The progress value comes from getScrollOffset(), and a null field sets the progress
            // to 0.
            this.progressBar.setProgress(scrollOffset);
        }
        if ((dirtyFlags & 0x18400000000L) != 0L) {
            // The adapter calls check only when the id differs from the current one. A change made
            // this way still fires GenderCheckedListener, so onGenderChanged also sees
            // model-driven selections.
            RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, genderSelectedId);
        }
        if ((dirtyFlags & 0x18000000002L) != 0L) {
            // inputLayoutOne shows the email error, while its visibility follows
            // getRolesVisibility(). The two change independently.
            UtilsKt.bindError(this.inputLayoutOne, emailError, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x18010000000L) != 0L) {
            UtilsKt.bindError(this.inputLayoutTwo, nameError, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x18004000000L) != 0L) {
            // inputLayoutThree gets genderError here and genderVisibility above.
            UtilsKt.bindError(this.inputLayoutThree, genderError, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x18100000000L) != 0L) {
            UtilsKt.bindError(this.inputLayoutFour, mobileError, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x18000080000L) != 0L) {
            // inputLayoutFive shows the password error but is hidden or shown by
            // getEmailAvailableVisibility().
            UtilsKt.bindError(this.inputLayoutFive, passwordError, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x18000010000L) != 0L) {
            // actionRow follows getVisaVisibility().
            this.actionRow.setVisibility(visaVisibility);
        }
        // Runs every pass, even when no bit of this binding was set, so the included layout
        // flushes its own pending work.
        ViewDataBinding.executeBindingsOn(this.buttonsInclude);
    }

    /**
     * Forwards actionIcon clicks. bind returns null for a null state, so no listener gets attached
     * that would dereference a missing model. onClick relies on the last bind having had a state,
     * which holds because executeBindings only binds with a non-null formState.
     */
    public static class SaveClickListener implements View.OnClickListener {
        /**
         * The state the next callback forwards to. It is replaced on each bind and not cleared
         * anywhere else.
         */
        private RegisterPersonalViewModel2 value;

        /**
         * Stores the state even when it is null, then returns null so the caller attaches nothing.
         * With a state it returns this, which is handed to the view setter. Every adapter below
         * binds the same way.
         */
        public SaveClickListener bind(RegisterPersonalViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onFieldClick(view);
        }
    }

    /**
     * After-change callback of firstInput.
     */
    public static class NameTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private RegisterPersonalViewModel2 value;

        public NameTextWatcher bind(RegisterPersonalViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // editable is firstInput's live buffer. Changing it here would run the view's text
            // watchers again.
            this.value.onFullNameTextChanged(editable);
        }
    }

    /**
     * After-change callback of cityInput.
     */
    public static class EmailTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private RegisterPersonalViewModel2 value;

        public EmailTextWatcher bind(RegisterPersonalViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs for typing and also for setText from a pass whenever locationText changes
            // cityInput's text.
            this.value.onLocationTextChanged(editable);
        }
    }

    /**
     * Click listener of cityInput.
     */
    public static class NextClickListener implements View.OnClickListener {
        private RegisterPersonalViewModel2 value;

        public NextClickListener bind(RegisterPersonalViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Reached by clicking cityInput. Typing in it goes through EmailTextWatcher instead.
            this.value.onNextClick(view);
        }
    }

    /**
     * After-change callback of suggestionInput.
     */
    public static class PhoneTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private RegisterPersonalViewModel2 value;

        public PhoneTextWatcher bind(RegisterPersonalViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Receives suggestionInput's text, the same text the write-back stores in getEmail().
            this.value.onEmailTextChanged(editable);
        }
    }

    /**
     * Shared by titleView, iconOne and formRow.
     */
    public static class BackClickListener implements View.OnClickListener {
        private RegisterPersonalViewModel2 value;

        public BackClickListener bind(RegisterPersonalViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The view argument tells the model which of its three views was clicked.
            this.value.onOptionClick(view);
        }
    }

    /**
     * Shared by uploadIcon, resumeLayout and tncLabel.
     */
    public static class UploadClickListener implements View.OnClickListener {
        private RegisterPersonalViewModel2 value;

        public UploadClickListener bind(RegisterPersonalViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The view argument tells uploadIcon, resumeLayout and tncLabel apart.
            this.value.onUploadResumeClick(view);
        }
    }

    /**
     * After-change callback of secondInput.
     */
    public static class SummaryTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private RegisterPersonalViewModel2 value;

        public SummaryTextWatcher bind(RegisterPersonalViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Receives secondInput's text after its max-length filter has been applied.
            this.value.onMobileTextChanged(editable);
        }
    }

    /**
     * After-change callback of thirdInput.
     */
    public static class HeadlineTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private RegisterPersonalViewModel2 value;

        public HeadlineTextWatcher bind(RegisterPersonalViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Receives thirdInput's text, which the write-back has already stored in
            // getPassword().
            this.value.onPasswordTextChanged(editable);
        }
    }

    /**
     * Click listener of editLayout.
     */
    public static class EditClickListener implements View.OnClickListener {
        private RegisterPersonalViewModel2 value;

        public EditClickListener bind(RegisterPersonalViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards editLayout clicks to onCountryCodeClick.
            this.value.onCountryCodeClick(view);
        }
    }

    /**
     * Click listener of clearIcon.
     */
    public static class ToggleClickListener implements View.OnClickListener {
        private RegisterPersonalViewModel2 value;

        public ToggleClickListener bind(RegisterPersonalViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // clearIcon, whose image comes from getCheckboxIcon(), forwards its clicks here to
            // onRemoveResumeClick.
            this.value.onRemoveResumeClick(view);
        }
    }

    /**
     * Focus listener of suggestionInput.
     */
    public static class FocusChangeListener implements View.OnFocusChangeListener {
        private RegisterPersonalViewModel2 value;

        public FocusChangeListener bind(RegisterPersonalViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // hasFocus is true when suggestionInput gains focus and false when it loses it.
            this.value.onEmailFocusChanged(view, hasFocus);
        }
    }

    /**
     * Shared by socialLayout and tooltipImage.
     */
    public static class ShowClickListener implements View.OnClickListener {
        private RegisterPersonalViewModel2 value;

        public ShowClickListener bind(RegisterPersonalViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Called for both socialLayout and tooltipImage. The view argument tells the two
            // apart.
            this.value.onReceivePromotionsClick(view);
        }
    }

    /**
     * Click listener of helpLayout.
     */
    public static class HelpClickListener implements View.OnClickListener {
        private RegisterPersonalViewModel2 value;

        public HelpClickListener bind(RegisterPersonalViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onGoogleSignUpClick(view);
        }
    }

    /**
     * Checked-change listener of radioGroup.
     */
    public static class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
        private RegisterPersonalViewModel2 value;

        public GenderCheckedListener bind(RegisterPersonalViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Also fires when setCheckedButton changes the selection during a pass, not only on
            // user taps.
            this.value.onGenderChanged(group, checkedId);
        }
    }

    /**
     * Checked-change listener of optInSwitch.
     */
    public static class OptInCheckedListener implements CompoundButton.OnCheckedChangeListener {
        private RegisterPersonalViewModel2 value;

        public OptInCheckedListener bind(RegisterPersonalViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Also fires when setChecked changes the switch during a pass. isChecked carries the
            // new state.
            this.value.onWhatsappCheckedChanged(button, isChecked);
        }
    }
}
