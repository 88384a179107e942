/*
 * Binds a layout's views to the observables of an OtpViewModel3: text, visibility, backgrounds,
 * max length, input errors, a rotation and click handlers flow from the model to the views, and
 * six text views write their edits back into the same string fields that fill them. Twenty
 * observables are registered under local ids 0 to 19, and each change reaches onFieldChange, which
 * sets one bit of the shared mDirtyFlags word; setViewModel and invalidateAll set two higher bits.
 * executeBindings takes and clears that word under the lock, rereads and re-registers only the
 * dirty observables, then pushes the values to the views. The constructor ends with invalidateAll,
 * so the first pass binds everything.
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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.login.OtpViewModel3;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;
import com.valnenia.seeker.views.view.customviews.pinview.OtpView;

/**
 * Holds the views that need binding code, the reusable listener wrappers and the dirty-flag word;
 * views such as actionButton, countryCodeText or otpText are inherited fields filled through the
 * super constructor from fixed slots of the bindings array.
 */
public class ChangeNumberBinding extends BaseLayoutBinding {
  /**
   * No included layouts are handed to mapBindings, so the views in slots 22 and 23 are wrapped by
   * their own bind calls in the constructor instead.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to bindings-array slots for views that have an id but no expression; mapBindings
   * uses it to place those four views at slots 22, 24, 25 and 26.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.apopView, 22);
    sViewsWithIds.put(R.id.login_form, 24);
    sViewsWithIds.put(R.id.tvChangeNumber, 25);
    sViewsWithIds.put(R.id.llNewNumber, 26);
  }

  /**
   * Forwards the after-text-changed event of countryCodeText to onCountryCodeTextChanged; it is
   * attached together with the two-way listener in the listener block of executeBindings.
   */
  public static class ViewModelTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
    private OtpViewModel3 viewModel;
    @Override
    public void afterTextChanged(Editable editable) {
      // Presume that our text data in our viewModel will not be assigned if this interface is null
      viewModel.onCountryCodeTextChanged(editable);
    }

    /**
     * Returns null rather than this when the model is null, so executeBindings hands null to
     * setTextWatcher and no after-change callback is installed; the same instance is kept across
     * rebinds and only its model reference is swapped.
     */
    public ViewModelTextWatcher setValue(OtpViewModel3 viewModel) {
      this.viewModel = viewModel;
      return viewModel == null ? null : this;
    }
  }
  /**
   * Wired to numberEditText, so a tap on that field calls onCountryCodeClicked on the current
   * model.
   */
  public static class CountryCodeClickListener implements android.view.View.OnClickListener{
    private OtpViewModel3 viewModel;
    @Override
    public void onClick(android.view.View view) { 
        viewModel.onCountryCodeClicked(view); 
    }

    /**
     * Same null rule as the text watcher: with no model the view gets a null listener, which
     * removes any earlier one.
     */
    public CountryCodeClickListener setValue(OtpViewModel3 viewModel) {
      this.viewModel = viewModel;
      return viewModel == null ? null : this;
    }
}
  /**
   * Wired to verifyButton and calls onMobileSubmit.
   */
  public static class MobileSubmitClickListener implements android.view.View.OnClickListener{
    private OtpViewModel3 viewModel;
    @Override
    public void onClick(android.view.View view) { 
        viewModel.onMobileSubmit(view); 
    }

    public MobileSubmitClickListener setValue(OtpViewModel3 viewModel) {
      this.viewModel = viewModel;
      return viewModel == null ? null : this;
    }
}
  /**
   * Wired to both changeLink and editIcon, so either view triggers onChangeClicked through this
   * one instance.
   */
  public static class ChangeClickListener implements android.view.View.OnClickListener{
    private OtpViewModel3 viewModel;
    @Override
    public void onClick(android.view.View view) { 
        viewModel.onChangeClicked(view); 
    }

    public ChangeClickListener setValue(OtpViewModel3 viewModel) {
      this.viewModel = viewModel;
      return viewModel == null ? null : this;
    }
}
  /**
   * Wired to submitText and calls onResendClicked.
   */
  public static class ResendClickListener implements android.view.View.OnClickListener{
    private OtpViewModel3 viewModel;
    @Override
    public void onClick(android.view.View view) { 
        viewModel.onResendClicked(view); 
    }

    public ResendClickListener setValue(OtpViewModel3 viewModel) {
      this.viewModel = viewModel;
      return viewModel == null ? null : this;
    }
}
  /**
   * Wired to actionButton and calls onVerifyClicked.
   */
  public static class VerifyClickListener implements android.view.View.OnClickListener{
    private OtpViewModel3 viewModel;
    @Override
    public void onClick(android.view.View view) { 
        viewModel.onVerifyClicked(view); 
    }

    public VerifyClickListener setValue(OtpViewModel3 viewModel) {
      this.viewModel = viewModel;
      return viewModel == null ? null : this;
    }
}

  // views
  private final android.widget.RelativeLayout rootLayout;
  /**
   * Each view below is read from a fixed slot of the bindings array in the constructor; its slot
   * number must match the layout mapping or the cast fails.
   */
  private final LinearLayout contentLayout;
  private final TextInputLayout numberInputLayout;
  private final AppCompatEditText numberEditText;
  private final AppCompatImageView iconImage;
  private final TextView submitText;
  private final TextView hintText;
  private final LinearLayout otpLayout;
  /**
   * Built from slot 23 with LoadingProgressBinding.bind and left null when that slot holds no
   * view.
   */
  private final LoadingProgressBinding pinViewBinding;
  private final TextView headerText;
  private final TextView subtitleText;
  private final TextView changeNumberLabel;

  // variables
  private ViewModelTextWatcher textWatcher;
  /**
   * Created lazily the first time executeBindings runs with a non-null model, then reused on later
   * passes.
   */
  private ChangeClickListener changeClickListener;
  private MobileSubmitClickListener mobileSubmitClickListener;
  private ResendClickListener resendClickListener;
  private VerifyClickListener verifyClickListener;
  private CountryCodeClickListener countryCodeClickListener;
  /**
   * Fires when the text of countryCodeText changes and stores that text in mobileNumber, the same
   * field whose value is written back into countryCodeText, which closes the two-way loop.
   */
  private InverseBindingListener countryCodeTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String dataValue = TextViewBindingAdapter.getTextString(ChangeNumberBinding.this.countryCodeText);
      OtpViewModel3 existingViewModel = ChangeNumberBinding.this.viewModel;
      if (existingViewModel != null) {
        ObservableField<String> viewModelMobileNumber = existingViewModel.getMobileNumber();
        // If our observable value object is not null, then apply the input value
        if (viewModelMobileNumber != null) {
          viewModelMobileNumber.set(dataValue);
        }
      }
    }
  }; 
  
  /**
   * Attached only in the full-rebind block of executeBindings; because it looks up the model each
   * time it fires, a later setViewModel does not need to reattach it.
   */
  private InverseBindingListener numberEditTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // numberEditText writes into countryCodeText, which also supplies its displayed text.
      // An edit made while either is null is dropped.
      String dataValue = TextViewBindingAdapter.getTextString(ChangeNumberBinding.this.numberEditText);
      OtpViewModel3 existingViewModel = ChangeNumberBinding.this.viewModel;
      if (existingViewModel != null) {
        ObservableField<String> viewModelCountryCodeText = existingViewModel.getCountryCodeText();
        // If our observable value object is not null, then apply the input value
        if (viewModelCountryCodeText != null) {
          viewModelCountryCodeText.set(dataValue);
        }
      }
    }
  }; private InverseBindingListener submitTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String dataValue = TextViewBindingAdapter.getTextString(ChangeNumberBinding.this.submitText);
      OtpViewModel3 existingViewModel = ChangeNumberBinding.this.viewModel;
      if (existingViewModel != null) {
        ObservableField<String> viewModelResendText = existingViewModel.getResendText();
        // If our observable value object is not null, then apply the input value
        if (viewModelResendText != null) {
          viewModelResendText.set(dataValue);
        }
      }
    }
  }; private InverseBindingListener changeNumberLabelAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String dataValue = TextViewBindingAdapter.getTextString(ChangeNumberBinding.this.changeNumberLabel);
      OtpViewModel3 existingViewModel = ChangeNumberBinding.this.viewModel;
      if (existingViewModel != null) {
        ObservableField<String> viewModelSubtitle = existingViewModel.getSubtitle();
        // If our observable value object is not null, then apply the input value
        if (viewModelSubtitle != null) {
          viewModelSubtitle.set(dataValue);
        }
      }
    }
  }; private InverseBindingListener otpTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String dataValue = TextViewBindingAdapter.getTextString(ChangeNumberBinding.this.otpText);
      OtpViewModel3 existingViewModel = ChangeNumberBinding.this.viewModel;
      if (existingViewModel != null) {
        ObservableField<String> viewModelOtp = existingViewModel.getOtp();
        // If our observable value object is not null, then apply the input value
        if (viewModelOtp != null) {
          viewModelOtp.set(dataValue);
        }
      }
    }
  }; private InverseBindingListener countryCodeViewAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String dataValue = TextViewBindingAdapter.getTextString(ChangeNumberBinding.this.countryCodeView);
      OtpViewModel3 existingViewModel = ChangeNumberBinding.this.viewModel;
      if (existingViewModel != null) {
        ObservableField<String> viewModelMaskedContact = existingViewModel.getMaskedContact();
        // If our observable value object is not null, then apply the input value
        if (viewModelMaskedContact != null) {
          viewModelMaskedContact.set(dataValue);
        }
      }
    }
  };
  /**
   * Bits 0x1 to 0x80000 stand for the twenty observables, one bit per local id (id 6 is 0x40),
   * 0x100000 marks a new model and 0x200000 a full rebind. The initial -1 is overwritten by
   * invalidateAll in the constructor, and every read or write is done under synchronized(this).
   */
  private long mDirtyFlags = -1L;
  
  /**
   * mapBindings walks the root view and fills a 27-slot array, using the id table above and the
   * view tags to decide each slot.
   */
  public ChangeNumberBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  
  private ChangeNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 20 passed first is the number of observable slots, matching cases 0 to 19 in
    // onFieldChange; the other arguments hand views from fixed slots to the inherited fields, and
    // slot 22 is wrapped with SeekBarProgressBinding.bind only when present.
    super(bindingComponent, root,
        20,
        bindings[22] != null ? SeekBarProgressBinding.bind((View) bindings[22]) : null,
        (Button) bindings[20],
        (AppCompatEditText) bindings[11],
        (ImageView) bindings[7],
        (LinearLayout) bindings[26],
        (LinearLayout) bindings[16],
        (LinearLayout) bindings[18],
        (NestedScrollView) bindings[24],
        (OtpView) bindings[17],
        (RelativeLayout) bindings[9],
        (TextInputLayout) bindings[10],
        (TextView) bindings[8],
        (TextView) bindings[25],
        (TextView) bindings[6],
        (TextView) bindings[15]
        );
    // Each mapped view has its tag cleared once mapBindings has used it to locate the view, so the
    // tag does not remain on the view.
    this.actionButton.setTag(null);
    this.countryCodeText.setTag(null);
    this.changeLink.setTag(null);
    this.changeLabel.setTag(null);
    this.changeIcon.setTag(null);
    // Slot 0 is the root of the layout.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.numberInputLayout = (TextInputLayout) bindings[12];
    this.numberInputLayout.setTag(null);
    this.numberEditText = (AppCompatEditText) bindings[13];
    this.numberEditText.setTag(null);
    this.iconImage = (AppCompatImageView) bindings[14];
    this.iconImage.setTag(null);
    this.submitText = (TextView) bindings[19];
    this.submitText.setTag(null);
    this.hintText = (TextView) bindings[2];
    this.hintText.setTag(null);
    this.otpLayout = (LinearLayout) bindings[21];
    this.otpLayout.setTag(null);
    // The included binding is kept without a setTag call on its view.
    this.pinViewBinding = bindings[23] != null ? LoadingProgressBinding.bind((View) bindings[23]) : null;
    this.headerText = (TextView) bindings[3];
    this.headerText.setTag(null);
    this.subtitleText = (TextView) bindings[4];
    this.subtitleText.setTag(null);
    this.changeNumberLabel = (TextView) bindings[5];
    this.changeNumberLabel.setTag(null);
    // These views are inherited fields already filled by the super constructor; only their tags
    // are cleared here.
    this.otpText.setTag(null);
    this.mobileSection.setTag(null);
    this.errorLayout.setTag(null);
    this.editIcon.setTag(null);
    this.countryCodeView.setTag(null);
    this.verifyButton.setTag(null);
    // setRootTag must come before invalidateAll so the binding is attached to the root before the
    // first pass is scheduled.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment instead of OR: 0x200000 alone is enough because every mask tested in
      // executeBindings includes it, for example 0x200000 & 0x300040 is non-zero, so all blocks
      // run on the next pass.
      mDirtyFlags = 0x200000L;
    }
    // Schedules executeBindings rather than running it now.
    requestRebind();
}

  @Override
  public boolean hasPendingBindings() {
    // Any bit left in the word, from a field change, a new model or a full invalidate, means the
    // views are behind the model.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onMobileSectionVisibilityChanged((ObservableInt) object, fieldId);
      case 1 :
        return onMobileBackgroundChanged((BackgroundObservable) object, fieldId);
      case 2 :
        return onEditVisibilityChanged((ObservableInt) object, fieldId);
      case 3 :
        return onOtpVisibilityChanged((ObservableInt) object, fieldId);
      case 4 :
        return onProgressVisibilityChanged((ObservableInt) object, fieldId);
      case 5 :
        return onMobileInputVisibilityChanged((ObservableInt) object, fieldId);
      case 6 :
        return onMobileNumberChanged((ObservableField<String>) object, fieldId);
      case 7 :
        return onInstructionsChanged((ObservableField<Spanned>) object, fieldId);
      case 8 :
        return onAlphaChanged((ObservableField<Float>) object, fieldId);
      case 9 :
        return onLabelChanged((ObservableField<String>) object, fieldId);
      case 10 :
        return onMaskedContactChanged((ObservableField<String>) object, fieldId);
      case 11 :
        return onCountryCodeTextFieldChanged((ObservableField<String>) object, fieldId);
      case 12 :
        return onOtpChanged((ObservableField<String>) object, fieldId);
      case 13 :
        return onSubtitleChanged((ObservableField<String>) object, fieldId);
      case 14 :
        return onApopTextVisibilityChanged((ObservableInt) object, fieldId);
      case 15 :
        return onErrorMessageChanged((ObservableField<String>) object, fieldId);
      case 16 :
        return onCountryBackgroundChanged((BackgroundObservable) object, fieldId);
      case 17 :
        return onResendTextChanged((ObservableField<String>) object, fieldId);
      case 18 :
        return onVerifyTextChanged((ObservableField<String>) object, fieldId);
      case 19 :
        return onMaxLengthChanged((ObservableField<Integer>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 marks the slot dirty; any other id returns false and leaves the flags alone.
   * The bit set is 1 shifted left by the local id, here 0x1 for id 0.
   */
  private boolean onMobileSectionVisibilityChanged(ObservableInt Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * The background object is registered but never read through get(), so a change just makes the
   * next pass hand the same object to applyBackground again.
   */
  private boolean onMobileBackgroundChanged(BackgroundObservable Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onEditVisibilityChanged(ObservableInt Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onOtpVisibilityChanged(ObservableInt Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onProgressVisibilityChanged(ObservableInt Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onMobileInputVisibilityChanged(ObservableInt Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Id 6 sets 0x40, which reaches the block that reads mobileNumber and writes it into
   * countryCodeText.
   */
  private boolean onMobileNumberChanged(ObservableField<String> Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onInstructionsChanged(ObservableField<Spanned> Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Id 8 sets 0x100; the value from this field ends up as the rotation of iconImage.
   */
  private boolean onAlphaChanged(ObservableField<Float> Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onLabelChanged(ObservableField<String> Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onMaskedContactChanged(ObservableField<String> Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onCountryCodeTextFieldChanged(ObservableField<String> Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  private boolean onOtpChanged(ObservableField<String> Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  private boolean onSubtitleChanged(ObservableField<String> Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  private boolean onApopTextVisibilityChanged(ObservableInt Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }
  private boolean onErrorMessageChanged(ObservableField<String> Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Id 16 sets 0x10000 and drives the background of numberEditText, not of countryCodeText.
   */
  private boolean onCountryBackgroundChanged(BackgroundObservable Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    return false;
  }
  private boolean onResendTextChanged(ObservableField<String> Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    return false;
  }
  private boolean onVerifyTextChanged(ObservableField<String> Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Id 19 sets 0x80000, the highest observable bit; the next bit up is reserved for a new model.
   */
  private boolean onMaxLengthChanged(ObservableField<Integer> Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80000L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(OtpViewModel3 viewModel) {
    // The field is assigned before the flag is set so that a pass triggered by the rebind request
    // reads the new model.
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x100000L;
    }
    // The id 2 here matches the variable id accepted in setVariable.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean handled;
    // Only variable id 2 is known; any other id is reported as not handled, and the caller decides
    // what to do.
    if (2 == variableId) {
      setViewModel((OtpViewModel3) variable);
      handled = true;
    } else {
      handled = false;
    }
    return handled;
  }

  @Override
  protected void executeBindings() {
        // The word is copied and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        OtpViewModel3 viewModel = this.viewModel;
        // These defaults, zero and null, are what reaches the views when the model or one of its
        // observables is null.
        float viewModelAlphaGet = 0.0F;
        int viewModelMobileSectionVisibility = 0;
        ViewModelTextWatcher viewModelTextWatcher = null;
        ChangeClickListener viewModelChangeClickListener = null;
        MobileSubmitClickListener viewModelMobileSubmitClickListener = null;
        VerifyClickListener viewModelVerifyClickListener = null;
        CountryCodeClickListener viewModelCountryCodeClickListener = null;
        ResendClickListener viewModelResendClickListener = null;
        BackgroundObservable viewModelMobileBackground = null;
        int viewModelEditVisibility = 0;
        int viewModelOtpVisibility = 0;
        int viewModelProgressVisibility = 0;
        int viewModelMobileInputVisibility = 0;
        String viewModelMobileNumber = null;
        Spanned viewModelInstructions = null;
        String viewModelLabel = null;
        String viewModelMaskedContact = null;
        String viewModelCountryCodeText = null;
        String viewModelOtp = null;
        String viewModelSubtitle = null;
        int viewModelApopTextVisibility = 0;
        String viewModelErrorMessage = null;
        BackgroundObservable viewModelCountryBackground = null;
        String viewModelResendText = null;
        String viewModelVerifyText = null;
        int viewModelMaxLength = 0;

        // 0x3fffff covers all 22 bits, so the reads are skipped only when no bit is set.
        if ((dirtyFlags & 0x3fffffL) != 0) {

                // Pattern for each observable: the block runs on its own bit, a new model or a
                // full rebind; it gets the observable from the current model, re-registers under
                // the same local id so change events now come from that object, and reads its
                // value. A null model registers null, which drops the old registration, and leaves
                // the default.
                if ((dirtyFlags & 0x300001L) != 0) {
                        ObservableInt viewModelMobileSectionVisibilityObservable = null;
                        if (viewModel != null) {
                            // read viewModel.mobileSectionVisibility
                            viewModelMobileSectionVisibilityObservable = viewModel.getMobileSectionVisibility();
                        }
                        updateRegistration(0, viewModelMobileSectionVisibilityObservable);

                        if (viewModelMobileSectionVisibilityObservable != null) {
                            // read viewModel.mobileSectionVisibility.get()
                            viewModelMobileSectionVisibility = viewModelMobileSectionVisibilityObservable.get();
                        }
                }
                // Runs only for a new model or a full rebind. With a null model every listener
                // stays null, and the wiring below then removes the views' click handlers and the
                // after-change watcher.
                if ((dirtyFlags & 0x300000L) != 0) {
                        if (viewModel != null) {
                            // read textWatcher
                            viewModelTextWatcher = (((textWatcher == null) ? (textWatcher = new ViewModelTextWatcher()) : textWatcher).setValue(viewModel));
                            // read changeClickListener
                            viewModelChangeClickListener = (((changeClickListener == null) ? (changeClickListener = new ChangeClickListener()) : changeClickListener).setValue(viewModel));
                            // read mobileSubmitClickListener
                            viewModelMobileSubmitClickListener = (((mobileSubmitClickListener == null) ? (mobileSubmitClickListener = new MobileSubmitClickListener()) : mobileSubmitClickListener).setValue(viewModel));
                            // read verifyClickListener
                            viewModelVerifyClickListener = (((verifyClickListener == null) ? (verifyClickListener = new VerifyClickListener()) : verifyClickListener).setValue(viewModel));
                            // read countryCodeClickListener
                            viewModelCountryCodeClickListener = (((countryCodeClickListener == null) ? (countryCodeClickListener = new CountryCodeClickListener()) : countryCodeClickListener).setValue(viewModel));
                            // read resendClickListener
                            viewModelResendClickListener = (((resendClickListener == null) ? (resendClickListener = new ResendClickListener()) : resendClickListener).setValue(viewModel));
                        }
                }
                // Only the object is fetched here; applyBackground receives it as is, even when it
                // is null.
                if ((dirtyFlags & 0x300002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mobileBackground
                            viewModelMobileBackground = viewModel.getMobileBackground();
                        }
                        updateRegistration(1, viewModelMobileBackground);
                }
                if ((dirtyFlags & 0x300004L) != 0) {
                        ObservableInt viewModelEditVisibilityObservable = null;
                        if (viewModel != null) {
                            // read viewModel.editVisibility
                            viewModelEditVisibilityObservable = viewModel.getEditVisibility();
                        }
                        updateRegistration(2, viewModelEditVisibilityObservable);

                        if (viewModelEditVisibilityObservable != null) {
                            // read viewModel.editVisibility.get()
                            viewModelEditVisibility = viewModelEditVisibilityObservable.get();
                        }
                }
                if ((dirtyFlags & 0x300008L) != 0) {
                        ObservableInt viewModelOtpVisibilityObservable = null;
                        if (viewModel != null) {
                            // read viewModel.otpVisibility
                            viewModelOtpVisibilityObservable = viewModel.getOtpVisibility();
                        }
                        updateRegistration(3, viewModelOtpVisibilityObservable);

                        if (viewModelOtpVisibilityObservable != null) {
                            // read viewModel.otpVisibility.get()
                            viewModelOtpVisibility = viewModelOtpVisibilityObservable.get();
                        }
                }
                if ((dirtyFlags & 0x300010L) != 0) {
                        ObservableInt viewModelProgressVisibilityObservable = null;
                        if (viewModel != null) {
                            // read viewModel.progressVisibility
                            viewModelProgressVisibilityObservable = viewModel.getProgressVisibility();
                        }
                        updateRegistration(4, viewModelProgressVisibilityObservable);

                        if (viewModelProgressVisibilityObservable != null) {
                            // read viewModel.progressVisibility.get()
                            viewModelProgressVisibility = viewModelProgressVisibilityObservable.get();
                        }
                }
                if ((dirtyFlags & 0x300020L) != 0) {
                        ObservableInt viewModelMobileInputVisibilityObservable = null;
                        if (viewModel != null) {
                            // read viewModel.mobileInputVisibility
                            viewModelMobileInputVisibilityObservable = viewModel.getMobileInputVisibility();
                        }
                        updateRegistration(5, viewModelMobileInputVisibilityObservable);

                        if (viewModelMobileInputVisibilityObservable != null) {
                            // read viewModel.mobileInputVisibility.get()
                            viewModelMobileInputVisibility = viewModelMobileInputVisibilityObservable.get();
                        }
                }
                if ((dirtyFlags & 0x300040L) != 0) {
                        ObservableField<String> viewModelMobileNumberObservable = null;
                        if (viewModel != null) {
                            // read viewModel.mobileNumber
                            viewModelMobileNumberObservable = viewModel.getMobileNumber();
                        }
                        updateRegistration(6, viewModelMobileNumberObservable);

                        if (viewModelMobileNumberObservable != null) {
                            // read viewModel.mobileNumber.get()
                            viewModelMobileNumber = viewModelMobileNumberObservable.get();
                        }
                }
                if ((dirtyFlags & 0x300080L) != 0) {
                        ObservableField<Spanned> viewModelInstructionsObservable = null;
                        if (viewModel != null) {
                            // read viewModel.instructions
                            viewModelInstructionsObservable = viewModel.getInstructions();
                        }
                        updateRegistration(7, viewModelInstructionsObservable);

                        if (viewModelInstructionsObservable != null) {
                            // read viewModel.instructions.get()
                            viewModelInstructions = viewModelInstructionsObservable.get();
                        }
                }
                // The value is kept even though it feeds a rotation below.
                if ((dirtyFlags & 0x300100L) != 0) {
                        ObservableField<Float> viewModelAlphaObservable = null;
                        if (viewModel != null) {
                            // read viewModel.alpha
                            viewModelAlphaObservable = viewModel.getAlpha();
                        }
                        updateRegistration(8, viewModelAlphaObservable);

                        // safeUnbox turns a missing value into 0.0f, so a null field or model sets
                        // the rotation to zero degrees.
                        viewModelAlphaGet = ViewDataBinding.safeUnbox(viewModelAlphaObservable != null ? viewModelAlphaObservable.get() : null);
                }
                if ((dirtyFlags & 0x300200L) != 0) {
                        ObservableField<String> viewModelLabelObservable = null;
                        if (viewModel != null) {
                            // read viewModel.label
                            viewModelLabelObservable = viewModel.getLabel();
                        }
                        updateRegistration(9, viewModelLabelObservable);

                        if (viewModelLabelObservable != null) {
                            // read viewModel.label.get()
                            viewModelLabel = viewModelLabelObservable.get();
                        }
                }
                if ((dirtyFlags & 0x300400L) != 0) {
                        ObservableField<String> viewModelMaskedContactObservable = null;
                        if (viewModel != null) {
                            // read viewModel.maskedContact
                            viewModelMaskedContactObservable = viewModel.getMaskedContact();
                        }
                        updateRegistration(10, viewModelMaskedContactObservable);

                        if (viewModelMaskedContactObservable != null) {
                            // read viewModel.maskedContact.get()
                            viewModelMaskedContact = viewModelMaskedContactObservable.get();
                        }
                }
                // Reads countryCodeText, which is written into numberEditText, not into the view
                // named countryCodeText.
                if ((dirtyFlags & 0x300800L) != 0) {
                        ObservableField<String> viewModelCountryCodeTextObservable = null;
                        if (viewModel != null) {
                            // read viewModel.countryCodeText
                            viewModelCountryCodeTextObservable = viewModel.getCountryCodeText();
                        }
                        updateRegistration(11, viewModelCountryCodeTextObservable);

                        if (viewModelCountryCodeTextObservable != null) {
                            // read viewModel.countryCodeText.get()
                            viewModelCountryCodeText = viewModelCountryCodeTextObservable.get();
                        }
                }
                if ((dirtyFlags & 0x301000L) != 0) {
                        ObservableField<String> viewModelOtpObservable = null;
                        if (viewModel != null) {
                            // read viewModel.otp
                            viewModelOtpObservable = viewModel.getOtp();
                        }
                        updateRegistration(12, viewModelOtpObservable);

                        if (viewModelOtpObservable != null) {
                            // read viewModel.otp.get()
                            viewModelOtp = viewModelOtpObservable.get();
                        }
                }
                if ((dirtyFlags & 0x302000L) != 0) {
                        ObservableField<String> viewModelSubtitleObservable = null;
                        if (viewModel != null) {
                            // read viewModel.subtitle
                            viewModelSubtitleObservable = viewModel.getSubtitle();
                        }
                        updateRegistration(13, viewModelSubtitleObservable);

                        if (viewModelSubtitleObservable != null) {
                            // read viewModel.subtitle.get()
                            viewModelSubtitle = viewModelSubtitleObservable.get();
                        }
                }
                if ((dirtyFlags & 0x304000L) != 0) {
                        ObservableInt viewModelApopTextVisibilityObservable = null;
                        if (viewModel != null) {
                            // read viewModel.apopTextVisibility
                            viewModelApopTextVisibilityObservable = viewModel.getApopTextVisibility();
                        }
                        updateRegistration(14, viewModelApopTextVisibilityObservable);

                        if (viewModelApopTextVisibilityObservable != null) {
                            // read viewModel.apopTextVisibility.get()
                            viewModelApopTextVisibility = viewModelApopTextVisibilityObservable.get();
                        }
                }
                if ((dirtyFlags & 0x308000L) != 0) {
                        ObservableField<String> viewModelErrorMessageObservable = null;
                        if (viewModel != null) {
                            // read viewModel.errorMessage
                            viewModelErrorMessageObservable = viewModel.getErrorMessage();
                        }
                        updateRegistration(15, viewModelErrorMessageObservable);

                        if (viewModelErrorMessageObservable != null) {
                            // read viewModel.errorMessage.get()
                            viewModelErrorMessage = viewModelErrorMessageObservable.get();
                        }
                }
                // Only the object is fetched, as with mobileBackground.
                if ((dirtyFlags & 0x310000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.countryBackground
                            viewModelCountryBackground = viewModel.getCountryBackground();
                        }
                        updateRegistration(16, viewModelCountryBackground);
                }
                if ((dirtyFlags & 0x320000L) != 0) {
                        ObservableField<String> viewModelResendTextObservable = null;
                        if (viewModel != null) {
                            // read viewModel.resendText
                            viewModelResendTextObservable = viewModel.getResendText();
                        }
                        updateRegistration(17, viewModelResendTextObservable);

                        if (viewModelResendTextObservable != null) {
                            // read viewModel.resendText.get()
                            viewModelResendText = viewModelResendTextObservable.get();
                        }
                }
                if ((dirtyFlags & 0x340000L) != 0) {
                        ObservableField<String> viewModelVerifyTextObservable = null;
                        if (viewModel != null) {
                            // read viewModel.verifyText
                            viewModelVerifyTextObservable = viewModel.getVerifyText();
                        }
                        updateRegistration(18, viewModelVerifyTextObservable);

                        if (viewModelVerifyTextObservable != null) {
                            // read viewModel.verifyText.get()
                            viewModelVerifyText = viewModelVerifyTextObservable.get();
                        }
                }
                if ((dirtyFlags & 0x380000L) != 0) {
                        ObservableField<Integer> viewModelMaxLengthObservable = null;
                        if (viewModel != null) {
                            // read viewModel.maxLength
                            viewModelMaxLengthObservable = viewModel.getMaxLength();
                        }
                        updateRegistration(19, viewModelMaxLengthObservable);

                        // A null field or model yields 0 after safeUnbox, and that 0 is passed to
                        // setMaxLength as is.
                        viewModelMaxLength = ViewDataBinding.safeUnbox(viewModelMaxLengthObservable != null ? viewModelMaxLengthObservable.get() : null);
                }
        }
        // The wrappers from the listener block are wired to their views; on a pass without a new
        // model or full rebind they stay as set before.
        if ((dirtyFlags & 0x300000L) != 0) {
            this.actionButton.setOnClickListener(viewModelVerifyClickListener);
            // Installs the after-change callback and the two-way listener on countryCodeText in
            // one call; the before and on-change slots stay empty.
            TextViewBindingAdapter.setTextWatcher(this.countryCodeText, null, null, viewModelTextWatcher, countryCodeTextAttrChanged);
            this.changeLink.setOnClickListener(viewModelChangeClickListener);
            this.numberEditText.setOnClickListener(viewModelCountryCodeClickListener);
            this.submitText.setOnClickListener(viewModelResendClickListener);
            this.editIcon.setOnClickListener(viewModelChangeClickListener);
            this.verifyButton.setOnClickListener(viewModelMobileSubmitClickListener);
        }
        // verifyText becomes the label of actionButton.
        if ((dirtyFlags & 0x340000L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, viewModelVerifyText);
        }
        // One visibility value drives three views together, so actionButton, changeLabel and
        // changeIcon always show or hide as a group.
        if ((dirtyFlags & 0x300008L) != 0) {
            this.actionButton.setVisibility(viewModelOtpVisibility);
            this.changeLabel.setVisibility(viewModelOtpVisibility);
            this.changeIcon.setVisibility(viewModelOtpVisibility);
        }
        // mobileBackground styles countryCodeText.
        if ((dirtyFlags & 0x300002L) != 0) {
            BackgroundBindings.applyBackground(this.countryCodeText, viewModelMobileBackground);
        }
        // Placed before the mobileNumber text write, so on a pass that updates both the new length
        // limit is set first.
        if ((dirtyFlags & 0x380000L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.countryCodeText, viewModelMaxLength);
        }
        // mobileNumber fills countryCodeText; its edits flow back through
        // countryCodeTextAttrChanged.
        if ((dirtyFlags & 0x300040L) != 0) {
            TextViewBindingAdapter.setText(this.countryCodeText, viewModelMobileNumber);
        }
        // changeLink and editIcon share one visibility, matching the single change listener they
        // share.
        if ((dirtyFlags & 0x300001L) != 0) {
            this.changeLink.setVisibility(viewModelMobileSectionVisibility);
            this.editIcon.setVisibility(viewModelMobileSectionVisibility);
        }
        // apopTextVisibility controls the whole contentLayout, hiding everything inside it.
        if ((dirtyFlags & 0x304000L) != 0) {
            this.contentLayout.setVisibility(viewModelApopTextVisibility);
        }
        // Runs only on a full rebind, which the constructor requests, so these two-way listeners
        // are attached once rather than on each model change; numberInputLayout has its error set
        // with a null message each time.
        if ((dirtyFlags & 0x200000L) != 0) {
            UtilsKt.setInputError(this.numberInputLayout, null, Boolean.TRUE);
            TextViewBindingAdapter.setTextWatcher(this.numberEditText, null, null, null, numberEditTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.submitText, null, null, null, submitTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.changeNumberLabel, null, null, null, changeNumberLabelAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.otpText, null, null, null, otpTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.countryCodeView, null, null, null, countryCodeViewAttrChanged);
        }
        // countryBackground styles numberEditText.
        if ((dirtyFlags & 0x310000L) != 0) {
            BackgroundBindings.applyBackground(this.numberEditText, viewModelCountryBackground);
        }
        // countryCodeText fills numberEditText; its edits flow back through
        // numberEditTextAttrChanged.
        if ((dirtyFlags & 0x300800L) != 0) {
            TextViewBindingAdapter.setText(this.numberEditText, viewModelCountryCodeText);
        }
        // The setRotation call sits behind a check that the build SDK is at least 11.
        if (((dirtyFlags & 0x300100L) != 0) && (ViewDataBinding.getBuildSdkInt() >= 11)) {
            this.iconImage.setRotation(viewModelAlphaGet);
        }
        if ((dirtyFlags & 0x320000L) != 0) {
            TextViewBindingAdapter.setText(this.submitText, viewModelResendText);
        }
        // One label value fills both hintText and subtitleText.
        if ((dirtyFlags & 0x300200L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, viewModelLabel);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelLabel);
        }
        // progressVisibility controls otpLayout.
        if ((dirtyFlags & 0x300010L) != 0) {
            this.otpLayout.setVisibility(viewModelProgressVisibility);
        }
        // instructions is a Spanned, so any styling it carries reaches headerText.
        if ((dirtyFlags & 0x300080L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, viewModelInstructions);
        }
        // subtitle fills changeNumberLabel, whose edits write back to subtitle.
        if ((dirtyFlags & 0x302000L) != 0) {
            TextViewBindingAdapter.setText(this.changeNumberLabel, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x301000L) != 0) {
            TextViewBindingAdapter.setText(this.otpText, viewModelOtp);
        }
        // editVisibility controls mobileSection.
        if ((dirtyFlags & 0x300004L) != 0) {
            this.mobileSection.setVisibility(viewModelEditVisibility);
        }
        // errorMessage goes to errorLayout through setInputError, with the same TRUE flag used for
        // numberInputLayout.
        if ((dirtyFlags & 0x308000L) != 0) {
            UtilsKt.setInputError(this.errorLayout, viewModelErrorMessage, Boolean.TRUE);
        }
        // maskedContact fills countryCodeView, whose edits write back to maskedContact.
        if ((dirtyFlags & 0x300400L) != 0) {
            TextViewBindingAdapter.setText(this.countryCodeView, viewModelMaskedContact);
        }
        // mobileInputVisibility controls verifyButton, the view that triggers onMobileSubmit.
        if ((dirtyFlags & 0x300020L) != 0) {
            this.verifyButton.setVisibility(viewModelMobileInputVisibility);
        }
    }
}
