/*
 * Keeps a login layout's views in step with an OtpVerificationViewModel. setViewModel and
 * observable changes set bits in dirtyFlags and request a rebind; executeBindings then takes and
 * clears those bits, re-reads only the matching view-model observables, registers each one under a
 * fixed slot, and pushes the values into the views. onFieldChange sends each observable's change
 * callback, by slot 0 to 23, to a handler that sets the bit of that same number. Six inverse
 * listeners copy edited view text back into view-model fields. The nested listener classes forward
 * clicks, and codeInput's after-text edits, to view-model methods.
 */
package app.databinding;

import android.text.Editable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.InputBindingUtils;
import com.valnenia.seeker.views.view.customviews.pinview.OtpView;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.login.OtpVerificationViewModel;

/**
 * Adds the views of this layout that the OtpVerificationBinding parent does not hold, plus cached
 * listener objects. The parent holds the viewModel field and the shared views such as codeInput,
 * otpView, continueButton and timerText, which it receives through the super call in the private
 * constructor.
 */
public class LoginFormBinding extends OtpVerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled once in the static block and read only by the public constructor's mapBindings call.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views only this subclass binds. Each is cast from a fixed index of the bindings array in the
     * private constructor, so if the layout moves or retypes a view, that index and cast must
     * change with it.
     */
    private final RelativeLayout rootLayout;
    private final TextInputLayout countryCodeInputLayout;
    private final AppCompatEditText countryCodeInput;
    private final AppCompatImageView arrowImage;
    private final TextView skipLabel;
    private final TextView resendLabel;
    private final LinearLayout progressLayout;
    /**
     * Stays null when the bindings array has no view at index 26.
     */
    private final LoadingProgressBinding includedLayout;
    private final LinearLayout titleLayout;
    private final TextView titleLabel;
    private final TextView descriptionLabel;
    private final TextView secondTitleLabel;
    private final TextView headerLabel;
    /**
     * Created lazily in executeBindings on the first bind that has a view model, then kept and
     * reused. Each later rebind only points the same instance at the current model, so swapping
     * models does not allocate new listeners.
     */
    private TextChangedListener textChangedListener;
    private FirstClickListener firstClickListener;
    private SecondClickListener secondClickListener;
    private ThirdClickListener thirdClickListener;
    private FourthClickListener fourthClickListener;
    private FifthClickListener fifthClickListener;
    private SixthClickListener sixthClickListener;
    /**
     * View-to-model listeners, built once in the constructor and handed to setTextWatcher. Each
     * reads its view's text and writes it into one view-model field. They never change after
     * construction, which is why most of them are attached only on the full bind.
     */
    private InverseBindingListener codeInputandroidTextAttrChanged;
    private InverseBindingListener countryCodeInputandroidTextAttrChanged;
    private InverseBindingListener resendLabelandroidTextAttrChanged;
    private InverseBindingListener headerLabelandroidTextAttrChanged;
    private InverseBindingListener otpViewandroidTextAttrChanged;
    private InverseBindingListener timerTextandroidTextAttrChanged;
    /**
     * Bits 0 to 23 mirror observable slots 0 to 23, so slot n owns bit 1 << n. Bit 24 (0x1000000)
     * marks a new view model and bit 25 (0x2000000) marks a full bind. Every update mask in
     * executeBindings ORs its slot bit with 0x3000000. Reads and writes happen under synchronized
     * (this).
     */
    private long dirtyFlags;

    static
    {
        sIncludes = null;
        // Views found by id rather than by a binding tag. The numbers are their indices in the
        // bindings array, so index 25 is the view wrapped by SeekBarProgressBinding.bind, 27 the
        // AppBarLayout, 28 the Toolbar, 29 the NestedScrollView and 30 a LinearLayout passed to
        // the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apopView, 25);
        sViewsWithIds.put(R.id.appBarLayout, 27);
        sViewsWithIds.put(R.id.toolbar, 28);
        sViewsWithIds.put(R.id.login_form, 29);
        sViewsWithIds.put(R.id.llNewNumber, 30);
    }

    public LoginFormBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the inflated view tree and fills a 31-slot array, with indices taken
        // from the layout's binding tags and from sViewsWithIds. The private constructor then
        // picks each view out by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 31, LoginFormBinding.sIncludes, LoginFormBinding.sViewsWithIds));
    }

    private LoginFormBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The 24 passed here is the number of observable slots. It must match the 24 cases of
        // onFieldChange and the slots 0 to 23 used by updateRegistration in executeBindings. Index
        // 25 is wrapped in its own binding only when present. The other entries are cast directly,
        // so a view of another type at one of these indices throws ClassCastException.
        super(bindingComponent, view, 24, (bindings[25] != null) ? SeekBarProgressBinding.bind((View)bindings[25]) : null, (AppBarLayout)bindings[27], (Button)bindings[23], (AppCompatEditText)bindings[14], (ImageView)bindings[9], (LinearLayout)bindings[30], (LinearLayout)bindings[19], (LinearLayout)bindings[21], (NestedScrollView)bindings[29], (OtpView)bindings[20], (RelativeLayout)bindings[11], (TextInputLayout)bindings[13], (Toolbar)bindings[28], (TextView)bindings[10], (TextView)bindings[12], (TextView)bindings[8], (TextView)bindings[1], (TextView)bindings[18]);
        // Write-back path: when the text of codeInput changes, it is copied into the
        // model's getMobileNumber field. If there is no view model or the field is null, the edit
        // is dropped.
        this.codeInputandroidTextAttrChanged = (InverseBindingListener)new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(LoginFormBinding.this.codeInput);
                final OtpVerificationViewModel verificationViewModel = LoginFormBinding.this.viewModel;
                if (verificationViewModel != null) {
                    final ObservableField<String> mobileNumber;
                    mobileNumber = verificationViewModel.getMobileNumber();
                    if (mobileNumber != null) {
                        mobileNumber.set(text);
                    }
                }
            }
        };
        // Same write-back for countryCodeInput into getCountryCodeText. Together with the setText
        // under mask 0x3004000 this forms a two-way binding: the write fires slot 14's callback,
        // and the next rebind pushes the stored text back into the view.
        this.countryCodeInputandroidTextAttrChanged = (InverseBindingListener)new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(LoginFormBinding.this.countryCodeInput);
                final OtpVerificationViewModel verificationViewModel = LoginFormBinding.this.viewModel;
                if (verificationViewModel != null) {
                    final ObservableField<String> countryCodeText;
                    countryCodeText = verificationViewModel.getCountryCodeText();
                    if (countryCodeText != null) {
                        countryCodeText.set(text);
                    }
                }
            }
        };
        // Write-back from resendLabel into getResendText, the slot 21 field that also sets
        // resendLabel's text under mask 0x3200000. The edit is dropped when the model or the field
        // is null.
        this.resendLabelandroidTextAttrChanged = (InverseBindingListener)new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(LoginFormBinding.this.resendLabel);
                final OtpVerificationViewModel verificationViewModel = LoginFormBinding.this.viewModel;
                if (verificationViewModel != null) {
                    final ObservableField<String> resendText;
                    resendText = verificationViewModel.getResendText();
                    if (resendText != null) {
                        resendText.set(text);
                    }
                }
            }
        };
        // Write-back from headerLabel into getHeaderText, the slot 16 field that sets
        // headerLabel's text under mask 0x3010000.
        this.headerLabelandroidTextAttrChanged = (InverseBindingListener)new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(LoginFormBinding.this.headerLabel);
                final OtpVerificationViewModel verificationViewModel = LoginFormBinding.this.viewModel;
                if (verificationViewModel != null) {
                    final ObservableField<String> headerText;
                    headerText = verificationViewModel.getHeaderText();
                    if (headerText != null) {
                        headerText.set(text);
                    }
                }
            }
        };
        // Write-back from otpView into getOtpText, the slot 15 field that sets otpView's text
        // under mask 0x3008000. OtpView is passed to getTextString, so it is used here as a
        // TextView.
        this.otpViewandroidTextAttrChanged = (InverseBindingListener)new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(LoginFormBinding.this.otpView);
                final OtpVerificationViewModel verificationViewModel = LoginFormBinding.this.viewModel;
                if (verificationViewModel != null) {
                    final ObservableField<String> otpText;
                    otpText = verificationViewModel.getOtpText();
                    if (otpText != null) {
                        otpText.set(text);
                    }
                }
            }
        };
        // Copies the text of timerText into getMaskedContact.
        this.timerTextandroidTextAttrChanged = (InverseBindingListener)new InverseBindingListener() {
            @Override
            public void onChange() {
                // This pairs with the setText of maskedContact into timerText under bit 0x2000
                // (slot 13). The same view is therefore both the source and the target of that
                // field.
                final String text = TextViewBindingAdapter.getTextString(LoginFormBinding.this.timerText);
                final OtpVerificationViewModel verificationViewModel = LoginFormBinding.this.viewModel;
                if (verificationViewModel != null) {
                    final ObservableField<String> maskedContact;
                    maskedContact = verificationViewModel.getMaskedContact();
                    if (maskedContact != null) {
                        maskedContact.set(text);
                    }
                }
            }
        };
        // invalidateAll on the last line of this constructor overwrites this right away. The first
        // executeBindings therefore sees only 0x2000000, and that bit alone meets every block's
        // mask.
        this.dirtyFlags = -1L;
        // Clears the tag each bound view carried so mapBindings could find it by index. The same
        // step follows for every view field below.
        this.continueButton.setTag(null);
        this.codeInput.setTag(null);
        this.logoImage.setTag(null);
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        (this.rootLayout = (RelativeLayout)bindings[0]).setTag(null);
        (this.countryCodeInputLayout = (TextInputLayout)bindings[15]).setTag(null);
        (this.countryCodeInput = (AppCompatEditText)bindings[16]).setTag(null);
        (this.arrowImage = (AppCompatImageView)bindings[17]).setTag(null);
        (this.skipLabel = (TextView)bindings[2]).setTag(null);
        (this.resendLabel = (TextView)bindings[22]).setTag(null);
        (this.progressLayout = (LinearLayout)bindings[24]).setTag(null);
        // Wrapped in its own binding only when index 26 was filled; this view keeps its tag.
        this.includedLayout = (bindings[26] != null) ? LoadingProgressBinding.bind((View)bindings[26]) : null;
        (this.titleLayout = (LinearLayout)bindings[3]).setTag(null);
        (this.titleLabel = (TextView)bindings[4]).setTag(null);
        (this.descriptionLabel = (TextView)bindings[5]).setTag(null);
        (this.secondTitleLabel = (TextView)bindings[6]).setTag(null);
        (this.headerLabel = (TextView)bindings[7]).setTag(null);
        this.otpView.setTag(null);
        this.rootRelative.setTag(null);
        this.phoneLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timerText.setTag(null);
        this.resendText.setTag(null);
        this.helpText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(view);
        // Must come last: it requests the first executeBindings, which reads every view field and
        // the six inverse listeners assigned above.
        this.invalidateAll();
    }

    /**
     * Forces every block in executeBindings to run on the next pass, for example after the views
     * were changed outside the binding.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-bind bit alone. No slot bits are needed,
            // because every block's mask includes 0x2000000.
            this.dirtyFlags = 33554432L;
        }
        // Asks the base class to schedule executeBindings; no binding work happens in this call.
        this.requestRebind();
    }

    /**
     * Called through the base class's weak listeners when a registered observable notifies.
     * Returning true makes the base class request a rebind, and false leaves the pending bits as
     * they are.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Each case casts to the type registered at
        // that slot, so the slot numbers in executeBindings and here must change together. Unknown
        // slots return false and request no rebind.
        switch (localFieldId) {
            default: {
                return false;
            }
            // Slot 0 is the getChangeNumberVisibility observable.
            case 0: {
                return this.onChangeMobileVisibility((ObservableInt)object, fieldId);
            }
            // Slot 1 is the getMobileInputBackground BackgroundObservable.
            case 1: {
                return this.onChangeImageResource((BackgroundObservable)object, fieldId);
            }
            // Slot 2 is the getOtpLayoutVisibility observable.
            case 2: {
                return this.onChangeStatusCode((ObservableInt)object, fieldId);
            }
            // Slot 3 is the getResendVisibility observable.
            case 3: {
                return this.onChangeCounterValue((ObservableInt)object, fieldId);
            }
            // Slot 4 is the getProgressVisibility observable.
            case 4: {
                return this.onChangeDisplayCount((ObservableInt)object, fieldId);
            }
            // Slot 5 is the getMobileLayoutVisibility observable.
            case 5: {
                return this.onChangeListVisibility((ObservableInt)object, fieldId);
            }
            // Slot 6 is the getVerifyText field.
            case 6: {
                return this.onChangeOtpText((ObservableField<String>)object, fieldId);
            }
            // Slot 7 is the getMobileNumber field.
            case 7: {
                return this.onChangeLabelText((ObservableField<String>)object, fieldId);
            }
            // Slot 8 is the getDescriptionText field of Spanned.
            case 8: {
                return this.onChangeFormattedText((ObservableField<Spanned>)object, fieldId);
            }
            // Slot 9 is the getAlpha field of Float.
            case 9: {
                return this.onChangeRotation((ObservableField<Float>)object, fieldId);
            }
            // Slot 10 is the getSkipVisibility observable.
            case 10: {
                return this.onChangeProgressVisibility((ObservableInt)object, fieldId);
            }
            // Slot 11 is the getTitleText field.
            case 11: {
                return this.onChangeSecondaryText((ObservableField<String>)object, fieldId);
            }
            // Slot 12 is the getChangeNumberText field.
            case 12: {
                return this.onChangeInputText((ObservableField<String>)object, fieldId);
            }
            // Slot 13 is the getMaskedContact field.
            case 13: {
                return this.onChangeSubtitleText((ObservableField<String>)object, fieldId);
            }
            // Slot 14 is the getCountryCodeText field.
            case 14: {
                return this.onChangeErrorText((ObservableField<String>)object, fieldId);
            }
            // Slot 15 is the getOtpText field.
            case 15: {
                return this.onChangeHelperText((ObservableField<String>)object, fieldId);
            }
            // Slot 16 is the getHeaderText field.
            case 16: {
                return this.onChangeDescriptionText((ObservableField<String>)object, fieldId);
            }
            // Slot 17 is the getTitleVisibility observable.
            case 17: {
                return this.onChangeTimerFlag((ObservableInt)object, fieldId);
            }
            // Slot 18 is the getMobileInputVisibility observable.
            case 18: {
                return this.onChangeBannerVisibility((ObservableInt)object, fieldId);
            }
            // Slot 19 is the getErrorText field.
            case 19: {
                return this.onChangeTitleText((ObservableField<String>)object, fieldId);
            }
            // Slot 20 is the getCountryBackground BackgroundObservable.
            case 20: {
                return this.onChangeIconResource((BackgroundObservable)object, fieldId);
            }
            // Slot 21 is the getResendText field.
            case 21: {
                return this.onChangeSubmitText((ObservableField<String>)object, fieldId);
            }
            // Slot 22 is the getActionText field.
            case 22: {
                return this.onChangeButtonLabel((ObservableField<String>)object, fieldId);
            }
            // Slot 23 is the getMobileMaxLength field of Integer.
            case 23: {
                return this.onChangeColorValue((ObservableField<Integer>)object, fieldId);
            }
        }
    }

    /**
     * Runs in two phases. First it computes the value of every block whose bits are set,
     * registering observables as it goes. Then it applies only those values to the views. Values
     * whose bits are clear are left at defaults and never applied, so a default of 0 or null
     * cannot overwrite a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock. A change that arrives while binding is in
        // progress then sets a bit for the next pass instead of being wiped by this one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local, so every block below works from the same model even if
        // setViewModel runs meanwhile.
        final OtpVerificationViewModel viewModel = this.viewModel;
        // Only alpha is given a start value, because its block has no else branch to assign one.
        float alpha = 0.0F;
        String actionText;
        FirstClickListener firstClickHandler;
        int otpLayoutVisibility;
        int progressVisibility;
        int mobileLayoutVisibility;
        String verifyText;
        int skipVisibility;
        String changeNumberText;
        String maskedContact;
        String otpText;
        String headerText;
        int titleVisibility;
        String errorText;
        String resendText;
        FourthClickListener fourthClickHandler;
        BackgroundObservable countryBackground;
        int mobileMaxLength;
        FifthClickListener fifthClickHandler;
        Spanned descriptionText;
        String countryCodeText;
        ThirdClickListener thirdClickHandler;
        TextChangedListener textChangedHandler;
        SecondClickListener secondClickHandler;
        int mobileInputVisibility;
        SixthClickListener sixthClickHandler;
        BackgroundObservable mobileInputBackground;
        String mobileNumber;
        int changeNumberVisibility;
        int resendVisibility;
        String titleText;
        // 0x3FFFFFF covers all 26 bits in use. When none of them is set, the else branch gives
        // every value its default and none of the apply steps run.
        if ((0x3FFFFFFL & dirtyFlags) != 0L) {
            // Each block re-reads its observable when its own bit, the view-model bit or the
            // full-bind bit is set. Example: a change in slot 7 sets 0x80, so only the 0x3000080
            // block re-reads getMobileNumber and only codeInput gets new text.
            if ((dirtyFlags & 0x3000001L) != 0L) {
                ObservableInt viewModelChangeNumberVisibility;
                if (viewModel != null) {
                    viewModelChangeNumberVisibility = viewModel.getChangeNumberVisibility();
                }
                else {
                    viewModelChangeNumberVisibility = null;
                }
                // updateRegistration moves the listener for this slot onto the current observable
                // and drops the one on a previous model's field. Passing null just removes the
                // registration, so a null model leaves no stale listeners.
                this.updateRegistration(0, viewModelChangeNumberVisibility);
                if (viewModelChangeNumberVisibility != null) {
                    changeNumberVisibility = viewModelChangeNumberVisibility.get();
                }
                else {
                    // A missing model or observable yields 0, which setVisibility reads as
                    // View.VISIBLE.
                    changeNumberVisibility = 0;
                }
            }
            else {
                changeNumberVisibility = 0;
            }
            // Listeners are rebuilt only on a model change or a full bind, and only when the model
            // is non-null. With a null model every handler stays null, so the setOnClickListener
            // calls below detach them.
            if ((dirtyFlags & 0x3000000L) != 0L && viewModel != null) {
                TextChangedListener textChangedInstance = this.textChangedListener;
                if (textChangedInstance == null) {
                    textChangedInstance = new TextChangedListener();
                    this.textChangedListener = textChangedInstance;
                }
                // Returns the cached instance itself, because viewModel is non-null here.
                textChangedHandler = textChangedInstance.setViewModel(viewModel);
                FirstClickListener firstClickInstance = this.firstClickListener;
                if (firstClickInstance == null) {
                    firstClickInstance = new FirstClickListener();
                    this.firstClickListener = firstClickInstance;
                }
                firstClickHandler = firstClickInstance.setViewModel(viewModel);
                SecondClickListener secondClickInstance = this.secondClickListener;
                if (secondClickInstance == null) {
                    secondClickInstance = new SecondClickListener();
                    this.secondClickListener = secondClickInstance;
                }
                secondClickHandler = secondClickInstance.setViewModel(viewModel);
                ThirdClickListener thirdClickInstance = this.thirdClickListener;
                if (thirdClickInstance == null) {
                    thirdClickInstance = new ThirdClickListener();
                    this.thirdClickListener = thirdClickInstance;
                }
                thirdClickHandler = thirdClickInstance.setViewModel(viewModel);
                FourthClickListener fourthClickInstance = this.fourthClickListener;
                if (fourthClickInstance == null) {
                    fourthClickInstance = new FourthClickListener();
                    this.fourthClickListener = fourthClickInstance;
                }
                fourthClickHandler = fourthClickInstance.setViewModel(viewModel);
                FifthClickListener fifthClickInstance = this.fifthClickListener;
                if (fifthClickInstance == null) {
                    fifthClickInstance = new FifthClickListener();
                    this.fifthClickListener = fifthClickInstance;
                }
                fifthClickHandler = fifthClickInstance.setViewModel(viewModel);
                SixthClickListener sixthClickInstance = this.sixthClickListener;
                if (sixthClickInstance == null) {
                    sixthClickInstance = new SixthClickListener();
                    this.sixthClickListener = sixthClickInstance;
                }
                sixthClickHandler = sixthClickInstance.setViewModel(viewModel);
            }
            else {
                // With a null model, or with neither bit 24 nor bit 25 set, all seven handlers are
                // null. They are applied only under 0x3000000 anyway.
                thirdClickHandler = null;
                fourthClickHandler = null;
                secondClickHandler = null;
                fifthClickHandler = null;
                sixthClickHandler = null;
                textChangedHandler = null;
                firstClickHandler = null;
            }
            // The BackgroundObservable is registered, and then passed whole to
            // BackgroundBindings.applyBackground; no value is read from it here.
            if ((dirtyFlags & 0x3000002L) != 0L) {
                if (viewModel != null) {
                    mobileInputBackground = viewModel.getMobileInputBackground();
                }
                else {
                    mobileInputBackground = null;
                }
                this.updateRegistration(1, mobileInputBackground);
            }
            else {
                mobileInputBackground = null;
            }
            if ((dirtyFlags & 0x3000004L) != 0L) {
                ObservableInt viewModelOtpLayoutVisibility;
                if (viewModel != null) {
                    viewModelOtpLayoutVisibility = viewModel.getOtpLayoutVisibility();
                }
                else {
                    viewModelOtpLayoutVisibility = null;
                }
                this.updateRegistration(2, viewModelOtpLayoutVisibility);
                if (viewModelOtpLayoutVisibility != null) {
                    otpLayoutVisibility = viewModelOtpLayoutVisibility.get();
                }
                else {
                    otpLayoutVisibility = 0;
                }
            }
            else {
                otpLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x3000008L) != 0L) {
                ObservableInt viewModelResendVisibility;
                if (viewModel != null) {
                    viewModelResendVisibility = viewModel.getResendVisibility();
                }
                else {
                    viewModelResendVisibility = null;
                }
                this.updateRegistration(3, viewModelResendVisibility);
                if (viewModelResendVisibility != null) {
                    resendVisibility = viewModelResendVisibility.get();
                }
                else {
                    resendVisibility = 0;
                }
            }
            else {
                resendVisibility = 0;
            }
            if ((dirtyFlags & 0x3000010L) != 0L) {
                ObservableInt viewModelProgressVisibility;
                if (viewModel != null) {
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                else {
                    viewModelProgressVisibility = null;
                }
                this.updateRegistration(4, viewModelProgressVisibility);
                if (viewModelProgressVisibility != null) {
                    progressVisibility = viewModelProgressVisibility.get();
                }
                else {
                    progressVisibility = 0;
                }
            }
            else {
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x3000020L) != 0L) {
                ObservableInt viewModelMobileLayoutVisibility;
                if (viewModel != null) {
                    viewModelMobileLayoutVisibility = viewModel.getMobileLayoutVisibility();
                }
                else {
                    viewModelMobileLayoutVisibility = null;
                }
                this.updateRegistration(5, viewModelMobileLayoutVisibility);
                if (viewModelMobileLayoutVisibility != null) {
                    mobileLayoutVisibility = viewModelMobileLayoutVisibility.get();
                }
                else {
                    mobileLayoutVisibility = 0;
                }
            }
            else {
                mobileLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x3000040L) != 0L) {
                ObservableField<String> viewModelVerifyText;
                if (viewModel != null) {
                    viewModelVerifyText = viewModel.getVerifyText();
                }
                else {
                    viewModelVerifyText = null;
                }
                this.updateRegistration(6, viewModelVerifyText);
                if (viewModelVerifyText != null) {
                    verifyText = viewModelVerifyText.get();
                }
                else {
                    verifyText = null;
                }
            }
            else {
                verifyText = null;
            }
            if ((dirtyFlags & 0x3000080L) != 0L) {
                ObservableField<String> viewModelMobileNumber;
                if (viewModel != null) {
                    viewModelMobileNumber = viewModel.getMobileNumber();
                }
                else {
                    viewModelMobileNumber = null;
                }
                this.updateRegistration(7, viewModelMobileNumber);
                if (viewModelMobileNumber != null) {
                    mobileNumber = viewModelMobileNumber.get();
                }
                else {
                    mobileNumber = null;
                }
            }
            else {
                mobileNumber = null;
            }
            // Held as Spanned, so the value given to descriptionLabel can carry styling spans.
            if ((dirtyFlags & 0x3000100L) != 0L) {
                ObservableField<Spanned> viewModelDescriptionText;
                if (viewModel != null) {
                    viewModelDescriptionText = viewModel.getDescriptionText();
                }
                else {
                    viewModelDescriptionText = null;
                }
                this.updateRegistration(8, viewModelDescriptionText);
                if (viewModelDescriptionText != null) {
                    descriptionText = viewModelDescriptionText.get();
                }
                else {
                    descriptionText = null;
                }
            }
            else {
                descriptionText = null;
            }
            if ((dirtyFlags & 0x3000200L) != 0L) {
                ObservableField<Float> viewModelAlpha;
                if (viewModel != null) {
                    // This Float is later used as arrowImage's rotation.
                    viewModelAlpha = viewModel.getAlpha();
                }
                else {
                    viewModelAlpha = null;
                }
                this.updateRegistration(9, viewModelAlpha);
                // A null Float unboxes to 0.0F. In the other branch alpha keeps its 0.0F start
                // value, but it is applied only when bit 9 is set anyway.
                alpha = ViewDataBinding.safeUnbox(viewModelAlpha != null ? viewModelAlpha.get() : null);
            }
            if ((dirtyFlags & 0x3000400L) != 0L) {
                ObservableInt viewModelSkipVisibility;
                if (viewModel != null) {
                    viewModelSkipVisibility = viewModel.getSkipVisibility();
                }
                else {
                    viewModelSkipVisibility = null;
                }
                this.updateRegistration(10, viewModelSkipVisibility);
                if (viewModelSkipVisibility != null) {
                    skipVisibility = viewModelSkipVisibility.get();
                }
                else {
                    skipVisibility = 0;
                }
            }
            else {
                skipVisibility = 0;
            }
            // One observable feeds two views, titleLabel and secondTitleLabel, under the same bit
            // 0x800.
            if ((dirtyFlags & 0x3000800L) != 0L) {
                ObservableField<String> viewModelTitleText;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getTitleText();
                }
                else {
                    viewModelTitleText = null;
                }
                this.updateRegistration(11, viewModelTitleText);
                if (viewModelTitleText != null) {
                    titleText = viewModelTitleText.get();
                }
                else {
                    titleText = null;
                }
            }
            else {
                titleText = null;
            }
            if ((dirtyFlags & 0x3001000L) != 0L) {
                ObservableField<String> viewModelChangeNumberText;
                if (viewModel != null) {
                    viewModelChangeNumberText = viewModel.getChangeNumberText();
                }
                else {
                    viewModelChangeNumberText = null;
                }
                this.updateRegistration(12, viewModelChangeNumberText);
                if (viewModelChangeNumberText != null) {
                    changeNumberText = viewModelChangeNumberText.get();
                }
                else {
                    changeNumberText = null;
                }
            }
            else {
                changeNumberText = null;
            }
            if ((dirtyFlags & 0x3002000L) != 0L) {
                ObservableField<String> viewModelMaskedContact;
                if (viewModel != null) {
                    viewModelMaskedContact = viewModel.getMaskedContact();
                }
                else {
                    viewModelMaskedContact = null;
                }
                this.updateRegistration(13, viewModelMaskedContact);
                if (viewModelMaskedContact != null) {
                    maskedContact = viewModelMaskedContact.get();
                }
                else {
                    maskedContact = null;
                }
            }
            else {
                maskedContact = null;
            }
            if ((dirtyFlags & 0x3004000L) != 0L) {
                ObservableField<String> viewModelCountryCodeText;
                if (viewModel != null) {
                    viewModelCountryCodeText = viewModel.getCountryCodeText();
                }
                else {
                    viewModelCountryCodeText = null;
                }
                this.updateRegistration(14, viewModelCountryCodeText);
                if (viewModelCountryCodeText != null) {
                    countryCodeText = viewModelCountryCodeText.get();
                }
                else {
                    countryCodeText = null;
                }
            }
            else {
                countryCodeText = null;
            }
            if ((dirtyFlags & 0x3008000L) != 0L) {
                ObservableField<String> viewModelOtpText;
                if (viewModel != null) {
                    viewModelOtpText = viewModel.getOtpText();
                }
                else {
                    viewModelOtpText = null;
                }
                this.updateRegistration(15, viewModelOtpText);
                if (viewModelOtpText != null) {
                    otpText = viewModelOtpText.get();
                }
                else {
                    otpText = null;
                }
            }
            else {
                otpText = null;
            }
            if ((dirtyFlags & 0x3010000L) != 0L) {
                ObservableField<String> viewModelHeaderText;
                if (viewModel != null) {
                    viewModelHeaderText = viewModel.getHeaderText();
                }
                else {
                    viewModelHeaderText = null;
                }
                this.updateRegistration(16, viewModelHeaderText);
                if (viewModelHeaderText != null) {
                    headerText = viewModelHeaderText.get();
                }
                else {
                    headerText = null;
                }
            }
            else {
                headerText = null;
            }
            if ((dirtyFlags & 0x3020000L) != 0L) {
                ObservableInt viewModelTitleVisibility;
                if (viewModel != null) {
                    viewModelTitleVisibility = viewModel.getTitleVisibility();
                }
                else {
                    viewModelTitleVisibility = null;
                }
                this.updateRegistration(17, viewModelTitleVisibility);
                if (viewModelTitleVisibility != null) {
                    titleVisibility = viewModelTitleVisibility.get();
                }
                else {
                    titleVisibility = 0;
                }
            }
            else {
                titleVisibility = 0;
            }
            if ((dirtyFlags & 0x3040000L) != 0L) {
                ObservableInt viewModelMobileInputVisibility;
                if (viewModel != null) {
                    viewModelMobileInputVisibility = viewModel.getMobileInputVisibility();
                }
                else {
                    viewModelMobileInputVisibility = null;
                }
                this.updateRegistration(18, viewModelMobileInputVisibility);
                if (viewModelMobileInputVisibility != null) {
                    mobileInputVisibility = viewModelMobileInputVisibility.get();
                }
                else {
                    mobileInputVisibility = 0;
                }
            }
            else {
                mobileInputVisibility = 0;
            }
            if ((dirtyFlags & 0x3080000L) != 0L) {
                ObservableField<String> viewModelErrorText;
                if (viewModel != null) {
                    viewModelErrorText = viewModel.getErrorText();
                }
                else {
                    viewModelErrorText = null;
                }
                this.updateRegistration(19, viewModelErrorText);
                if (viewModelErrorText != null) {
                    errorText = viewModelErrorText.get();
                }
                else {
                    errorText = null;
                }
            }
            else {
                errorText = null;
            }
            // Like the slot 1 block: registered, then handed whole to applyBackground for
            // countryCodeInput.
            if ((dirtyFlags & 0x3100000L) != 0L) {
                if (viewModel != null) {
                    countryBackground = viewModel.getCountryBackground();
                }
                else {
                    countryBackground = null;
                }
                this.updateRegistration(20, countryBackground);
            }
            else {
                countryBackground = null;
            }
            if ((dirtyFlags & 0x3200000L) != 0L) {
                ObservableField<String> viewModelResendText;
                if (viewModel != null) {
                    viewModelResendText = viewModel.getResendText();
                }
                else {
                    viewModelResendText = null;
                }
                this.updateRegistration(21, viewModelResendText);
                if (viewModelResendText != null) {
                    resendText = viewModelResendText.get();
                }
                else {
                    resendText = null;
                }
            }
            else {
                resendText = null;
            }
            if ((dirtyFlags & 0x3400000L) != 0L) {
                ObservableField<String> viewModelActionText;
                if (viewModel != null) {
                    viewModelActionText = viewModel.getActionText();
                }
                else {
                    viewModelActionText = null;
                }
                this.updateRegistration(22, viewModelActionText);
                if (viewModelActionText != null) {
                    actionText = viewModelActionText.get();
                }
                else {
                    actionText = null;
                }
            }
            else {
                actionText = null;
            }
            if ((dirtyFlags & 0x3800000L) != 0L) {
                ObservableField<Integer> viewModelMobileMaxLength;
                if (viewModel != null) {
                    viewModelMobileMaxLength = viewModel.getMobileMaxLength();
                }
                else {
                    viewModelMobileMaxLength = null;
                }
                this.updateRegistration(23, viewModelMobileMaxLength);
                // safeUnbox turns a null Integer into 0, so without a model or field the max
                // length passed to codeInput is 0.
                mobileMaxLength = ViewDataBinding.safeUnbox(viewModelMobileMaxLength != null ? viewModelMobileMaxLength.get() : null);
            }
            else {
                mobileMaxLength = 0;
            }
        }
        else {
            // Reached only when no bit is set. In that case none of the apply steps below run
            // either, so these defaults reach no view.
            alpha = 0.0F;
            mobileNumber = null;
            actionText = null;
            firstClickHandler = null;
            textChangedHandler = null;
            changeNumberVisibility = 0;
            mobileMaxLength = 0;
            mobileInputVisibility = 0;
            thirdClickHandler = null;
            mobileInputBackground = null;
            sixthClickHandler = null;
            fifthClickHandler = null;
            secondClickHandler = null;
            fourthClickHandler = null;
            verifyText = null;
            maskedContact = null;
            changeNumberText = null;
            errorText = null;
            otpText = null;
            headerText = null;
            descriptionText = null;
            titleText = null;
            resendText = null;
            countryCodeText = null;
            countryBackground = null;
            resendVisibility = 0;
            skipVisibility = 0;
            progressVisibility = 0;
            titleVisibility = 0;
            otpLayoutVisibility = 0;
            mobileLayoutVisibility = 0;
        }
        // Listeners are applied only on a model change or a full bind. codeInput's watcher
        // combines the after-text handler with the inverse listener for getMobileNumber, so text
        // edits both notify the model and update that field.
        if ((dirtyFlags & 0x3000000L) != 0L) {
            this.continueButton.setOnClickListener(thirdClickHandler);
            // The two nulls are the before-text and on-text callbacks, which this binding does not
            // use.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, textChangedHandler, this.codeInputandroidTextAttrChanged);
            this.logoImage.setOnClickListener(firstClickHandler);
            this.countryCodeInput.setOnClickListener(fifthClickHandler);
            this.skipLabel.setOnClickListener(fourthClickHandler);
            this.resendLabel.setOnClickListener(sixthClickHandler);
            // logoImage and titleText share the same handler, so both call the
            // model's onFirstClickListener.
            this.titleText.setOnClickListener(firstClickHandler);
            this.helpText.setOnClickListener(secondClickHandler);
        }
        // continueButton takes its text from slot 22 and its visibility from slot 18, each under
        // its own bit, so one can change without reapplying the other.
        if ((dirtyFlags & 0x3400000L) != 0L) {
            TextViewBindingAdapter.setText(this.continueButton, actionText);
        }
        if ((dirtyFlags & 0x3040000L) != 0L) {
            this.continueButton.setVisibility(mobileInputVisibility);
        }
        if ((dirtyFlags & 0x3000002L) != 0L) {
            BackgroundBindings.applyBackground(this.codeInput, mobileInputBackground);
        }
        if ((dirtyFlags & 0x3800000L) != 0L) {
            // The value is 0 when the model or its field is missing; see the safeUnbox step above.
            TextViewBindingAdapter.setMaxLength(this.codeInput, mobileMaxLength);
        }
        if ((dirtyFlags & 0x3000080L) != 0L) {
            TextViewBindingAdapter.setText(this.codeInput, mobileNumber);
        }
        // One visibility value from slot 0 drives three views at once.
        if ((dirtyFlags & 0x3000001L) != 0L) {
            this.logoImage.setVisibility(changeNumberVisibility);
            this.titleText.setVisibility(changeNumberVisibility);
            this.timerText.setVisibility(changeNumberVisibility);
        }
        if ((dirtyFlags & 0x3000008L) != 0L) {
            this.firstRow.setVisibility(resendVisibility);
            this.secondRow.setVisibility(resendVisibility);
        }
        // Applied only on the initial full bind
        if ((0x2000000L & dirtyFlags) != 0L) {
            // Called with a null message. Later error text from slot 19 goes to phoneLayout, not
            // to this layout.
            InputBindingUtils.setError(this.countryCodeInputLayout, null, Boolean.TRUE);
            // These five watchers carry only inverse listeners. Those never change after
            // construction, so setting them once on the full bind is enough.
            TextViewBindingAdapter.setTextWatcher(this.countryCodeInput, null, null, null, this.countryCodeInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.resendLabel, null, null, null, this.resendLabelandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.headerLabel, null, null, null, this.headerLabelandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.otpView, null, null, null, this.otpViewandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.timerText, null, null, null, this.timerTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3100000L) != 0L) {
            BackgroundBindings.applyBackground(this.countryCodeInput, countryBackground);
        }
        if ((0x3004000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.countryCodeInput, countryCodeText);
        }
        // setRotation exists only from API level 11, so older builds skip this step. The value
        // comes from getAlpha through slot 9.
        if ((0x3000200L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.arrowImage.setRotation(alpha);
        }
        if ((0x3000400L & dirtyFlags) != 0L) {
            this.skipLabel.setVisibility(skipVisibility);
        }
        if ((0x3200000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.resendLabel, resendText);
        }
        if ((dirtyFlags & 0x3000010L) != 0L) {
            this.progressLayout.setVisibility(progressVisibility);
        }
        if ((0x3020000L & dirtyFlags) != 0L) {
            this.titleLayout.setVisibility(titleVisibility);
        }
        // Both labels are set from the same titleText value.
        if ((0x3000800L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleLabel, titleText);
            TextViewBindingAdapter.setText(this.secondTitleLabel, titleText);
        }
        if ((dirtyFlags & 0x3000100L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionLabel, descriptionText);
        }
        if ((0x3010000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.headerLabel, headerText);
        }
        if ((0x3008000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.otpView, otpText);
        }
        if ((dirtyFlags & 0x3000004L) != 0L) {
            this.rootRelative.setVisibility(otpLayoutVisibility);
        }
        if ((0x3080000L & dirtyFlags) != 0L) {
            // A null errorText is passed through as it is.
            InputBindingUtils.setError(this.phoneLayout, errorText, Boolean.TRUE);
        }
        if ((0x3001000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, changeNumberText);
        }
        // timerText gets its text from maskedContact, and its inverse watcher writes user edits
        // back into that same field.
        if ((0x3002000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.timerText, maskedContact);
        }
        if ((dirtyFlags & 0x3000040L) != 0L) {
            // resendText here is the parent's view; its text comes from getVerifyText, not from
            // getResendText.
            TextViewBindingAdapter.setText(this.resendText, verifyText);
        }
        // helpText's visibility comes from slot 5, while its click handler is the one set under
        // 0x3000000.
        if ((dirtyFlags & 0x3000020L) != 0L) {
            this.helpText.setVisibility(mobileLayoutVisibility);
        }
    }

    /**
     * Reports only this binding's own bits. It is true from construction until the first
     * executeBindings, because invalidateAll leaves 0x2000000 set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Stores the model before taking the lock, then sets bit 24. Every block in executeBindings
     * then re-reads from the new model and re-registers its slot, and the listeners are
     * re-pointed. Passing null detaches the click handlers on the next rebind.
     */
    @Override
    public void setViewModel(@Nullable final OtpVerificationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1000000L;
        }
        // 2 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(2);
        // Schedules the rebind; the views keep their old values until executeBindings runs.
        super.requestRebind();
    }

    /**
     * Generic entry for the data binding runtime. Only id 2 is handled, and it is cast to
     * OtpVerificationViewModel, so another type under id 2 throws ClassCastException. Any other id
     * returns false to tell the caller the variable was not used.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (2 == variableId) {
            this.setViewModel((OtpVerificationViewModel)variable);
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * Handles slot 18 (getMobileInputVisibility). Fields notify with field id 0 when their value
     * is set, so only id 0 sets the bit, and any other id returns false with no rebind. The bit is
     * 1 << 18 = 0x40000, which makes the next pass reapply continueButton's visibility.
     */
    private boolean onChangeBannerVisibility(final ObservableInt observableInt, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 22 (getActionText). Bit 0x400000 makes the next pass reset continueButton's
     * text.
     */
    private boolean onChangeButtonLabel(final ObservableField<String> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 23 (getMobileMaxLength). Bit 0x800000 makes the next pass reapply codeInput's
     * max length.
     */
    private boolean onChangeColorValue(final ObservableField<Integer> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x800000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 3 (getResendVisibility). Bit 0x8 makes the next pass reapply firstRow and
     * secondRow visibility.
     */
    private boolean onChangeCounterValue(final ObservableInt observableInt, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 16 (getHeaderText). Bit 0x10000 makes the next pass reset headerLabel's text.
     */
    private boolean onChangeDescriptionText(final ObservableField<String> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 4 (getProgressVisibility). Bit 0x10 makes the next pass reapply
     * progressLayout's visibility.
     */
    private boolean onChangeDisplayCount(final ObservableInt observableInt, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 14 (getCountryCodeText). Bit 0x4000 makes the next pass reset
     * countryCodeInput's text, including after that view's own inverse listener wrote into the
     * field.
     */
    private boolean onChangeErrorText(final ObservableField<String> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 8 (getDescriptionText). Bit 0x100 makes the next pass reset descriptionLabel's
     * text.
     */
    private boolean onChangeFormattedText(final ObservableField<Spanned> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 15 (getOtpText). Bit 0x8000 makes the next pass reset otpView's text.
     */
    private boolean onChangeHelperText(final ObservableField<String> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 20 (getCountryBackground). Bit 0x100000 makes the next pass reapply
     * countryCodeInput's background.
     */
    private boolean onChangeIconResource(final BackgroundObservable backgroundObservable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 handler; dirties 0x2, which reapplies the codeInput background.
     */
    private boolean onChangeImageResource(final BackgroundObservable backgroundObservable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 12 (getChangeNumberText). Bit 0x1000 makes the next pass reset subtitleText's
     * text.
     */
    private boolean onChangeInputText(final ObservableField<String> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 7 (getMobileNumber). Bit 0x80 makes the next pass reset codeInput's text, so
     * typing into codeInput loops through this handler once.
     */
    private boolean onChangeLabelText(final ObservableField<String> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 5 (getMobileLayoutVisibility). Bit 0x20 makes the next pass reapply helpText's
     * visibility.
     */
    private boolean onChangeListVisibility(final ObservableInt observableInt, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 0 (getChangeNumberVisibility). Bit 0x1 makes the next pass reapply the
     * visibility of logoImage, titleText and timerText.
     */
    private boolean onChangeMobileVisibility(final ObservableInt observableInt, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 6 (getVerifyText). Bit 0x40 makes the next pass reset the text of the parent's
     * resendText view.
     */
    private boolean onChangeOtpText(final ObservableField<String> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 10 (getSkipVisibility). Bit 0x400 makes the next pass reapply skipLabel's
     * visibility.
     */
    private boolean onChangeProgressVisibility(final ObservableInt observableInt, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 9 (getAlpha). Bit 0x200 makes the next pass reapply arrowImage's rotation on
     * API level 11 and later.
     */
    private boolean onChangeRotation(final ObservableField<Float> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 11 (getTitleText). Bit 0x800 makes the next pass reset both titleLabel and
     * secondTitleLabel.
     */
    private boolean onChangeSecondaryText(final ObservableField<String> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 2 (getOtpLayoutVisibility). Bit 0x4 makes the next pass reapply rootRelative's
     * visibility.
     */
    private boolean onChangeStatusCode(final ObservableInt observableInt, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 21 (getResendText). Bit 0x200000 makes the next pass reset resendLabel's text.
     */
    private boolean onChangeSubmitText(final ObservableField<String> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 13 (getMaskedContact). Bit 0x2000 makes the next pass reset timerText's text.
     */
    private boolean onChangeSubtitleText(final ObservableField<String> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 17 (getTitleVisibility). Bit 0x20000 makes the next pass reapply titleLayout's
     * visibility.
     */
    private boolean onChangeTimerFlag(final ObservableInt observableInt, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 19 (getErrorText). Bit 0x80000 makes the next pass reapply phoneLayout's error.
     */
    private boolean onChangeTitleText(final ObservableField<String> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Attached to countryCodeInput; a click calls onResendClick with the clicked view. value is
     * set only through setViewModel, and executeBindings attaches this listener only after giving
     * it a non-null model.
     */
    public static class FifthClickListener implements View.OnClickListener
    {
        private OtpVerificationViewModel value;
        
        public void onClick(final View view) {
            this.value.onResendClick(view);
        }
        
        /**
         * Assigns the field even for null but then returns null, so a caller using the return
         * value would attach no listener.
         */
        public FifthClickListener setViewModel(final OtpVerificationViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }
    
    /**
     * Attached to both logoImage and titleText, so a click on either calls onSkipClick.
     */
    public static class FirstClickListener implements View.OnClickListener
    {
        private OtpVerificationViewModel value;
        
        public void onClick(final View view) {
            this.value.onSkipClick(view);
        }
        
        public FirstClickListener setViewModel(final OtpVerificationViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }
    
    /**
     * Attached to skipLabel; a click calls onVerifyClick.
     */
    public static class FourthClickListener implements View.OnClickListener
    {
        private OtpVerificationViewModel value;
        
        public void onClick(final View view) {
            this.value.onVerifyClick(view);
        }
        
        public FourthClickListener setViewModel(final OtpVerificationViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }
    
    /**
     * Attached to helpText; a click calls onChangeNumberClick.
     */
    public static class SecondClickListener implements View.OnClickListener
    {
        private OtpVerificationViewModel value;
        
        public void onClick(final View view) {
            this.value.onChangeNumberClick(view);
        }
        
        public SecondClickListener setViewModel(final OtpVerificationViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }
    
    /**
     * Attached to resendLabel; a click calls onCountryCodeClick.
     */
    public static class SixthClickListener implements View.OnClickListener
    {
        private OtpVerificationViewModel value;
        
        public void onClick(final View view) {
            this.value.onCountryCodeClick(view);
        }
        
        public SixthClickListener setViewModel(final OtpVerificationViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }
    
    /**
     * Forwards after-text events of codeInput to the model. It relies on setViewModel
     * returning null for a null model, the same way the click listeners do.
     */
    public static class TextChangedListener implements TextViewBindingAdapter.AfterTextChanged
    {
        private OtpVerificationViewModel value;
        
        /**
         * Gets codeInput's Editable after each edit and passes it to onCountryCodeTextChanged. The
         * same watcher also runs the inverse listener that copies the text into getMobileNumber.
         */
        @Override
        public void afterTextChanged(final Editable editable) {
            this.value.onCountryCodeTextChanged(editable);
        }
        
        public TextChangedListener setViewModel(final OtpVerificationViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }
    
    /**
     * Attached to continueButton; a click calls onSendMobileOtpClick.
     */
    public static class ThirdClickListener implements View.OnClickListener
    {
        private OtpVerificationViewModel value;
        
        public void onClick(final View view) {
            this.value.onSendMobileOtpClick(view);
        }
        
        /**
         * Same contract as the other listeners: the instance is returned only for a non-null
         * model.
         */
        public ThirdClickListener setViewModel(final OtpVerificationViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }
}
