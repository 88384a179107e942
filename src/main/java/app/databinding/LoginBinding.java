/*
 * Binds a form of email, mobile-number, password and country-code inputs to a
 * RegisterPersonalViewModel. It pushes the view model's observable strings, visibilities,
 * backgrounds and enabled state into the views, and routes clicks, focus changes and text changes
 * back to view-model methods. Each watched observable has a local slot from 0 to 18. A change
 * notification runs onFieldChange, which sets that slot's bit in mDirtyFlags, while setViewModel
 * and invalidateAll set the higher bits that mean every value must be reread. executeBindings then
 * takes and clears the flags under the lock, reads only the dirty values from one snapshot of the
 * view model, re-registers the observables it reads and applies the results to the views. Four
 * inverse listeners carry typed text back into the view model's string fields, and the change
 * notification that follows comes back through the same dirty-flag path.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.jalterel.RegisterPersonalViewModel;

/**
 * The base SearchFormBinding holds the views handed up by the private constructor under its own
 * field names (titleView, searchInput and so on), as well as the viewModel field; this class adds
 * the remaining views, the dirty flags and the listener adapters.
 */
public class LoginBinding extends SearchFormBinding {
  /**
   * A null table tells mapBindings that no included layouts are declared here; the view in slot 26
   * is instead turned into a LoadingProgressBinding by hand in the constructor.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views that carry an id but no binding expression are found through this table, which puts each
   * one at a fixed slot from 27 to 44 in the 45-slot array that mapBindings returns; the casts in
   * the private constructor must stay in step with these numbers.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.nestedScrollView, 27);
    sViewsWithIds.put(R.id.appBarLayout, 28);
    sViewsWithIds.put(R.id.toolbar, 29);
    sViewsWithIds.put(R.id.icLogin, 30);
    sViewsWithIds.put(R.id.tvLogin, 31);
    sViewsWithIds.put(R.id.tvCreateYourAccount, 32);
    sViewsWithIds.put(R.id.gvSocialPresence, 33);
    sViewsWithIds.put(R.id.etGoogle, 34);
    sViewsWithIds.put(R.id.etTruecaller, 35);
    sViewsWithIds.put(R.id.etGoogleNotAvail, 36);
    sViewsWithIds.put(R.id.tvMobileNumber, 37);
    sViewsWithIds.put(R.id.llMobile, 38);
    sViewsWithIds.put(R.id.tilMobile, 39);
    sViewsWithIds.put(R.id.rlCountryCode, 40);
    sViewsWithIds.put(R.id.tvPassword, 41);
    sViewsWithIds.put(R.id.llWhatsapp, 42);
    sViewsWithIds.put(R.id.tvTnC, 43);
    sViewsWithIds.put(R.id.clContinue, 44);
  }
  // views
  private final ConstraintLayout rootLayout;
  /**
   * These views are used only by this class; each is read from a fixed slot of the bindings array
   * in the private constructor and is never reassigned.
   */
  private final RelativeLayout socialLayout;
  private final TextView countryCodeErrorView;
  private final TextInputLayout countryCodeInputLayout;
  private final AppCompatEditText countryCodeInput;
  private final TextView emailErrorView;
  private final LinearLayout emailExistsLayout;
  private final TextView passwordErrorView;
  private final ImageView toggleIcon;
  private final LinearLayout loadingLayout;
  /**
   * Stays null when slot 26 of the bindings array is empty.
   */
  private final LoadingProgressBinding loadingBinding;
  // variables
  private TapListener tapListener;
  /**
   * Listener adapters start null and are created the first time executeBindings runs with a
   * non-null view model; later passes reuse the same instance and only re-point it with
   * withViewModel.
   */
  private MobileTextWatcher mobileTextWatcher;
  private ResendClickListener resendClickListener;
  private SignInClickListener signInClickListener;
  private EmailTextWatcher emailTextWatcher;
  private PasswordTextWatcher passwordTextWatcher;
  private RegisterClickListener registerClickListener;
  private FocusChangeListener focusChangeListener;
  private CountryCodeClickListener countryCodeClickListener;
  private SocialClickListener socialClickListener;
  // listeners
  private InverseBindingListener emailTextListener = new InverseBindingListener() {
    // Installed on searchInput together with the view model's afterTextChanged watcher and run
    // after each edit. The set on getEmail() notifies slot 5, which marks bit 0x20, so the next
    // pass calls setText on searchInput with the same string; TextViewBindingAdapter.setText
    // leaves the view alone because the contents already match.
    @Override
    public void onChange() {
      // Copies the searchInput text into getEmail(). The text is dropped when the view model
      // or the field is null.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
      // localize variables for thread safety
      // viewModel
      RegisterPersonalViewModel viewModel = LoginBinding.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getEmail()
      ObservableField<String> viewModelEmailField = null;
      // viewModel.getEmail() != null
      boolean viewModelEmailFieldJavaLangObjectNull = false;

      // The view model was copied into a local once, so a concurrent setViewModel cannot swap it
      // between this null check and the set below.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelEmailField = viewModel.getEmail();

        viewModelEmailFieldJavaLangObjectNull = (viewModelEmailField) != (null);
        if (viewModelEmailFieldJavaLangObjectNull) {

          viewModelEmailField.set(((String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same round trip as the email listener, for firstNameInput and the string behind
   * getMobileNumber(), which is registered at slot 4 (bit 0x10).
   */
  private InverseBindingListener mobileTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Copies the firstNameInput text into getMobileNumber(). The text is dropped when the view
      // model or the field is null.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(firstNameInput);
      // localize variables for thread safety
      // viewModel
      RegisterPersonalViewModel viewModel = LoginBinding.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getMobileNumber()
      ObservableField<String> viewModelMobileField = null;
      // viewModel.getMobileNumber() != null
      boolean viewModelMobileFieldJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelMobileField = viewModel.getMobileNumber();

        viewModelMobileFieldJavaLangObjectNull = (viewModelMobileField) != (null);
        if (viewModelMobileFieldJavaLangObjectNull) {

          viewModelMobileField.set(((String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same round trip for lastNameInput and getPassword(), which is registered at slot 14 (bit
   * 0x4000).
   */
  private InverseBindingListener passwordTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Copies the lastNameInput text into getPassword(). The text is dropped when the view
      // model or the field is null.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(lastNameInput);
      // localize variables for thread safety
      // viewModel
      RegisterPersonalViewModel viewModel = LoginBinding.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getPassword()
      ObservableField<String> viewModelPasswordField = null;
      // viewModel.getPassword() != null
      boolean viewModelPasswordFieldJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelPasswordField = viewModel.getPassword();

        viewModelPasswordFieldJavaLangObjectNull = (viewModelPasswordField) != (null);
        if (viewModelPasswordFieldJavaLangObjectNull) {

          viewModelPasswordField.set(((String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Installed on countryCodeInput only during a full invalidation. Because it reads
   * LoginBinding.this.viewModel each time it fires, it keeps working after setViewModel swaps the
   * view model, without being reinstalled. getCountryCode() is registered at slot 3 (bit 0x8).
   */
  private InverseBindingListener countryCodeTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Copies the countryCodeInput text into getCountryCode(). The text is dropped when the
      // view model or the field is null.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(countryCodeInput);
      // localize variables for thread safety
      // viewModel
      RegisterPersonalViewModel viewModel = LoginBinding.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getCountryCode()
      ObservableField<String> viewModelCountryCodeField = null;
      // viewModel.getCountryCode() != null
      boolean viewModelCountryCodeFieldJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelCountryCodeField = viewModel.getCountryCode();

        viewModelCountryCodeFieldJavaLangObjectNull = (viewModelCountryCodeField) != (null);
        if (viewModelCountryCodeFieldJavaLangObjectNull) {

          viewModelCountryCodeField.set(((String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Bits 0x1 through 0x40000 stand for local slots 0 through 18 (bit = 1 << slot), 0x80000 stands
   * for a new view model and 0x100000 for a full invalidation; every access is guarded by
   * synchronized(this). The initial -1 sets every bit, so hasPendingBindings returns true even
   * before the constructor's invalidateAll replaces the value with 0x100000.
   */
  private long mDirtyFlags = -1l;

  /**
   * mapBindings walks the inflated root and returns 45 slots: 0 to 26 for the views the layout
   * marks for binding, and 27 to 44 placed through sViewsWithIds.
   */
  public LoginBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
  }
  private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 19 is the number of observable slots, matching the 19 cases of onFieldChange and the slots 0
    // to 18 passed to updateRegistration. Each cast assumes the layout puts a view of that type at
    // that index; a mismatch fails here with a ClassCastException.
    super(bindingComponent, root, 19
      , (AppBarLayout) bindings[28]
      , (TextView) bindings[24]
      , (CardView) bindings[44]
      , (AppCompatAutoCompleteTextView) bindings[15]
      , (TextView) bindings[34]
      , (TextView) bindings[36]
      , (AppCompatEditText) bindings[9]
      , (AppCompatEditText) bindings[19]
      , (TextView) bindings[35]
      , (GridLayout) bindings[33]
      , (ImageView) bindings[30]
      , (AppCompatImageView) bindings[23]
      , (LinearLayout) bindings[3]
      , (LinearLayout) bindings[5]
      , (LinearLayout) bindings[38]
      , (LinearLayout) bindings[4]
      , (LinearLayout) bindings[42]
      , (NestedScrollView) bindings[27]
      , (RelativeLayout) bindings[40]
      , (RelativeLayout) bindings[22]
      , (ConstraintLayout) bindings[2]
      , (View) bindings[6]
      , (View) bindings[8]
      , (TextInputLayout) bindings[14]
      , (TextInputLayout) bindings[39]
      , (TextInputLayout) bindings[18]
      , (Toolbar) bindings[29]
      , (TextView) bindings[32]
      , (TextView) bindings[13]
      , (TextView) bindings[31]
      , (TextView) bindings[37]
      , (TextView) bindings[7]
      , (TextView) bindings[41]
      , (TextView) bindings[43]
      );
    // Each bound view's tag is reset to null once the view is held in a field, so the marker
    // mapBindings read is not left on the view.
    this.titleView.setTag(null);
    this.searchInput.setTag(null);
    this.firstNameInput.setTag(null);
    this.lastNameInput.setTag(null);
    this.closeButton.setTag(null);
    this.container.setTag(null);
    this.filterLayout.setTag(null);
    this.locationLayout.setTag(null);
    // Slot 0 is the root ConstraintLayout, and slot 1 is socialLayout, which later receives the
    // SocialClickListener.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.socialLayout = (RelativeLayout) bindings[1];
    this.socialLayout.setTag(null);
    this.countryCodeErrorView = (TextView) bindings[10];
    this.countryCodeErrorView.setTag(null);
    this.countryCodeInputLayout = (TextInputLayout) bindings[11];
    this.countryCodeInputLayout.setTag(null);
    this.countryCodeInput = (AppCompatEditText) bindings[12];
    this.countryCodeInput.setTag(null);
    this.emailErrorView = (TextView) bindings[16];
    this.emailErrorView.setTag(null);
    this.emailExistsLayout = (LinearLayout) bindings[17];
    this.emailExistsLayout.setTag(null);
    this.passwordErrorView = (TextView) bindings[20];
    this.passwordErrorView.setTag(null);
    this.toggleIcon = (ImageView) bindings[21];
    this.toggleIcon.setTag(null);
    this.loadingLayout = (LinearLayout) bindings[25];
    this.loadingLayout.setTag(null);
    // An empty slot 26 leaves loadingBinding null instead of failing.
    this.loadingBinding = (bindings[26] != null) ? LoadingProgressBinding.bind((View) bindings[26]) : null;
    this.bottomPanel.setTag(null);
    this.constraintRoot.setTag(null);
    this.dividerTop.setTag(null);
    this.dividerBottom.setTag(null);
    this.emailLayout.setTag(null);
    this.addressLayout.setTag(null);
    this.label2.setTag(null);
    this.label5.setTag(null);
    // Ties this binding to the root view so it can be looked up from that view later.
    setRootTag(root);
    // Sets only the full-invalidation bit and schedules the first pass; until that pass runs, the
    // views show only what the layout itself sets.
    invalidateAll();
  }

  /**
   * Every adapter below follows the same pattern: withViewModel stores the view model and returns
   * itself, or null for a null view model so the view is given no listener. executeBindings only
   * calls withViewModel with a non-null view model, so an attached adapter always has one to
   * forward to. This adapter forwards clicks to onCountryCodeClick and is attached to
   * countryCodeInput.
   */
  public static class TapListener implements View.OnClickListener {
    private RegisterPersonalViewModel value;
    public TapListener withViewModel(RegisterPersonalViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onCountryCodeClick(arg0);
    }
  }
  /**
   * Forwards afterTextChanged to onEmailTextChanged; executeBindings attaches it to searchInput.
   */
  public static class MobileTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
    private RegisterPersonalViewModel value;
    public MobileTextWatcher withViewModel(RegisterPersonalViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void afterTextChanged(Editable arg0) {
      this.value.onEmailTextChanged(arg0);
    }
  }
  /**
   * Forwards clicks to onLoginClick; one instance serves titleView, closeButton and bottomPanel.
   */
  public static class ResendClickListener implements View.OnClickListener {
    private RegisterPersonalViewModel value;
    public ResendClickListener withViewModel(RegisterPersonalViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onLoginClick(arg0);
    }
  }
  /**
   * Forwards clicks to onGoogleClick; one instance serves both container and filterLayout.
   */
  public static class SignInClickListener implements View.OnClickListener {
    private RegisterPersonalViewModel value;
    public SignInClickListener withViewModel(RegisterPersonalViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onGoogleClick(arg0);
    }
  }
  /**
   * Forwards afterTextChanged to onMobileTextChanged; executeBindings attaches it to
   * firstNameInput.
   */
  public static class EmailTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
    private RegisterPersonalViewModel value;
    public EmailTextWatcher withViewModel(RegisterPersonalViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void afterTextChanged(Editable arg0) {
      this.value.onMobileTextChanged(arg0);
    }
  }
  /**
   * Forwards afterTextChanged to onPasswordTextChanged; attached to lastNameInput.
   */
  public static class PasswordTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
    private RegisterPersonalViewModel value;
    public PasswordTextWatcher withViewModel(RegisterPersonalViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void afterTextChanged(Editable arg0) {
      this.value.onPasswordTextChanged(arg0);
    }
  }
  /**
   * Forwards clicks to onTruecallerClick; attached to locationLayout.
   */
  public static class RegisterClickListener implements View.OnClickListener {
    private RegisterPersonalViewModel value;
    public RegisterClickListener withViewModel(RegisterPersonalViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onTruecallerClick(arg0);
    }
  }
  /**
   * Passes the view and its new focus state to onEmailFocusChange; attached as the focus listener
   * of searchInput.
   */
  public static class FocusChangeListener implements View.OnFocusChangeListener {
    private RegisterPersonalViewModel value;
    public FocusChangeListener withViewModel(RegisterPersonalViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onFocusChange(View arg0, boolean arg1) {
      this.value.onEmailFocusChange(arg0, arg1);
    }
  }
  /**
   * Forwards clicks to onWhatsappToggle; attached to toggleIcon.
   */
  public static class CountryCodeClickListener implements View.OnClickListener {
    private RegisterPersonalViewModel value;
    public CountryCodeClickListener withViewModel(RegisterPersonalViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onWhatsappToggle(arg0);
    }
  }
  /**
   * Forwards clicks to onNextClick; attached to socialLayout.
   */
  public static class SocialClickListener implements View.OnClickListener {
    private RegisterPersonalViewModel value;
    public SocialClickListener withViewModel(RegisterPersonalViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onNextClick(arg0);
    }
  }

  /**
   * Replaces the flags with 0x100000 instead of OR-ing it in. No pending bit is lost, because
   * every test in executeBindings includes 0x100000, so the next pass rereads every value,
   * re-registers every slot and reapplies every view. It is also the only bit that reaches the
   * country-code error reset and the installing of the country-code inverse listener.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x100000l;
    }
    requestRebind();
  }

  /**
   * True while any bit is set, including slot bits that arrived after the last pass took its
   * snapshot.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  /**
   * Only variable id 2 is accepted, the same id that setViewModel passes to notifyPropertyChanged;
   * any other id returns false and changes nothing. A value of another type under id 2 fails at
   * the cast.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      setViewModel((RegisterPersonalViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * The field is written outside the lock and bit 0x80000 inside it. Every test in executeBindings
   * includes 0x80000, so the next pass reads all 19 observables from the new view model, moves
   * each registration slot onto them and re-points the listener adapters. Passing null makes that
   * pass detach every listener and register null in every slot.
   */
  @Override
  public void setViewModel(RegisterPersonalViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x80000l;
    }
    // Notifies whatever observes this binding itself that variable 2 changed; this is separate
    // from the dirty bit, which is what updates the views.
    notifyPropertyChanged(2);
    // requestRebind schedules executeBindings instead of running it now, so several changes made
    // before the next frame are applied in one pass.
    super.requestRebind();
  }

  /**
   * Called when an observable registered through updateRegistration notifies; localFieldId is the
   * slot it was registered at, so each cast follows the type registered there. For example, a set
   * on the getEmail() field arrives as slot 5, markEmailDirty sets 0x20, and the next pass runs
   * only the email read and the setText on searchInput. True asks the base class for a rebind; an
   * unknown slot returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return markMobileBackgroundDirty((BackgroundObservable) object, fieldId);
        case 1 :
            return markEmailErrorDirty((ObservableField<String>) object, fieldId);
        case 2 :
            return markEmailExistsVisibilityDirty((ObservableInt) object, fieldId);
        case 3 :
            return markCountryCodeDirty((ObservableField<String>) object, fieldId);
        case 4 :
            return markMobileDirty((ObservableField<String>) object, fieldId);
        case 5 :
            return markEmailDirty((ObservableField<String>) object, fieldId);
        case 6 :
            return markEmailBackgroundDirty((BackgroundObservable) object, fieldId);
        case 7 :
            return markMobileEnabledDirty((ObservableBoolean) object, fieldId);
        case 8 :
            return markCountryCodeBackgroundDirty((BackgroundObservable) object, fieldId);
        case 9 :
            return markSocialLoginVisibilityDirty((ObservableInt) object, fieldId);
        case 10 :
            return markLoadingVisibilityDirty((ObservableInt) object, fieldId);
        case 11 :
            return markPasswordErrorDirty((ObservableField<String>) object, fieldId);
        case 12 :
            return markPasswordErrorVisibilityDirty((ObservableInt) object, fieldId);
        case 13 :
            return markToggleIconDirty((BackgroundObservable) object, fieldId);
        case 14 :
            return markPasswordDirty((ObservableField<String>) object, fieldId);
        case 15 :
            return markSocialErrorVisibilityDirty((ObservableInt) object, fieldId);
        case 16 :
            return markCountryCodeErrorDirty((ObservableField<String>) object, fieldId);
        case 17 :
            return markPasswordBackgroundDirty((BackgroundObservable) object, fieldId);
        case 18 :
            return markCountryCodeMaxLengthDirty((ObservableField<Integer>) object, fieldId);
    }
    return false;
  }
  /**
   * Every mark method works the same way: only a whole-object notification (property id 0) sets
   * the slot's bit, here 0x1 for slot 0, and a notification for any other property id returns
   * false and requests no rebind. Bit 0x1 reapplies the background of firstNameInput.
   */
  private boolean markMobileBackgroundDirty(BackgroundObservable ViewModelMobileBackgroundField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x1l;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 1, bit 0x2: rereads getEmailError() and updates both the text and the visibility of
   * emailErrorView.
   */
  private boolean markEmailErrorDirty(ObservableField<String> ViewModelEmailError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x2l;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 2, bit 0x4: drives the visibility of emailExistsLayout.
   */
  private boolean markEmailExistsVisibilityDirty(ObservableInt ViewModelEmailExistsVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x4l;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 3, bit 0x8: pushes getCountryCode() into countryCodeInput.
   */
  private boolean markCountryCodeDirty(ObservableField<String> ViewModelCountryCodeField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x8l;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 4, bit 0x10: pushes getMobileNumber() into firstNameInput.
   */
  private boolean markMobileDirty(ObservableField<String> ViewModelMobileField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x10l;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 5, bit 0x20: pushes getEmail() into searchInput.
   */
  private boolean markEmailDirty(ObservableField<String> ViewModelEmailField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x20l;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 6, bit 0x40: reapplies the background of searchInput.
   */
  private boolean markEmailBackgroundDirty(BackgroundObservable ViewModelEmailBackgroundField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x40l;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 7, bit 0x80: sets whether searchInput is enabled.
   */
  private boolean markMobileEnabledDirty(ObservableBoolean ViewModelMobileEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x80l;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 8, bit 0x100: reapplies the background of countryCodeInput.
   */
  private boolean markCountryCodeBackgroundDirty(BackgroundObservable ViewModelCountryCodeBackgroundField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x100l;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 9, bit 0x200: one value sets the visibility of constraintRoot, dividerTop, dividerBottom
   * and label5.
   */
  private boolean markSocialLoginVisibilityDirty(ObservableInt ViewModelSocialLoginVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x200l;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 10, bit 0x400: sets the visibility of loadingLayout.
   */
  private boolean markLoadingVisibilityDirty(ObservableInt ViewModelLoadingVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x400l;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 11, bit 0x800: sets the text and visibility of passwordErrorView.
   */
  private boolean markPasswordErrorDirty(ObservableField<String> ViewModelPasswordError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x800l;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 12, bit 0x1000: sets the visibility of emailLayout and label2.
   */
  private boolean markPasswordErrorVisibilityDirty(ObservableInt ViewModelPasswordErrorVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x1000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 13, bit 0x2000: reapplies the background of toggleIcon.
   */
  private boolean markToggleIconDirty(BackgroundObservable ViewModelToggleIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x2000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 14, bit 0x4000: pushes getPassword() into lastNameInput.
   */
  private boolean markPasswordDirty(ObservableField<String> ViewModelPasswordField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x4000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 15, bit 0x8000: sets the visibility of addressLayout.
   */
  private boolean markSocialErrorVisibilityDirty(ObservableInt ViewModelSocialErrorVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x8000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 16, bit 0x10000: sets the text and visibility of countryCodeErrorView.
   */
  private boolean markCountryCodeErrorDirty(ObservableField<String> ViewModelCountryCodeError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x10000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 17, bit 0x20000: reapplies the background of lastNameInput.
   */
  private boolean markPasswordBackgroundDirty(BackgroundObservable ViewModelPasswordBackground, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x20000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 18, bit 0x40000 (1 << 18 = 262144): sets the maximum length of firstNameInput.
   */
  private boolean markCountryCodeMaxLengthDirty(ObservableField<Integer> ViewModelCountryCodeMaxLength, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x40000l;
      }
      return true;
    }
    return false;
  }

  /**
   * Runs in two phases: it first reads every dirty value into locals, then applies each local to
   * its views, so all reads finish before any view is touched. Each test masks one slot bit
   * together with 0x80000 and 0x100000, for example 0x180001 = 0x100000 | 0x80000 | 0x1. A new
   * view model or a full invalidation therefore reaches every block, while a single field change
   * reaches only its own.
   */
  @Override
  protected void executeBindings() {
    // Taking and clearing the flags under the lock means a notification that arrives during the
    // pass sets its bit for the following pass instead of being wiped.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // LoginBinding.this.viewModel is read once, so every block in this pass works against the same view model even
    // if setViewModel runs meanwhile.
    RegisterPersonalViewModel viewModel = LoginBinding.this.viewModel;
    // Locals get null, false or 0 when their read finds no view model or no field; 0 equals
    // View.VISIBLE. The apply blocks use the same masks as the reads, so these defaults reach a
    // view only in that case.
    int viewModelEmailExistsVisibility;
    int viewModelEmailErrorVisibility;
    BackgroundObservable viewModelEmailBackgroundField;
    ResendClickListener viewModelOnSubmitClickListener;
    FocusChangeListener viewModelOnEmailFocusChangedListener;
    int viewModelLoadingVisibility;
    String viewModelPasswordError;
    int viewModelPasswordErrorTextVisibility;
    int viewModelSocialErrorVisibility;
    BackgroundObservable viewModelToggleIconField;
    BackgroundObservable viewModelPasswordBackgroundField;
    String viewModelEmailError;
    MobileTextWatcher viewModelOnEmailTextChangedWatcher;
    PasswordTextWatcher viewModelOnPasswordTextChangedWatcher;
    RegisterClickListener viewModelOnTruecallerClickListener;
    String viewModelPasswordField;
    String viewModelCountryCodeError;
    String viewModelCountryCodeField;
    CountryCodeClickListener viewModelOnWhatsappToggleListener;
    SocialClickListener viewModelOnBackClickListener;
    int viewModelCountryCodeMaxLength;
    String viewModelMobileField;
    TapListener viewModelOnNumberSelectionClickListener;
    SignInClickListener viewModelOnGoogleLoginClickListener;
    EmailTextWatcher viewModelOnMobileTextChangedWatcher;
    int viewModelCountryCodeErrorVisibility;
    BackgroundObservable viewModelCountryCodeBackgroundField;
    BackgroundObservable viewModelMobileBackgroundField;
    String viewModelEmailField;
    boolean viewModelMobileEnabled;
    int viewModelSocialLoginVisibility;
    int viewModelPasswordErrorVisibility;
    // 0x1fffff covers bits 0 through 20, every bit mDirtyFlags can hold; when none is set, the
    // outer else fills defaults and every apply test below fails as well.
    if ((dirtyFlags & 0x1fffffl) != 0) {
        if ((dirtyFlags & 0x180001l) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMobileBackground()
                    viewModelMobileBackgroundField = viewModel.getMobileBackground();
                } else {
                    viewModelMobileBackgroundField = null;
                }
                // Re-points slot 0 at the object of the current view model, so later whole-object
                // notifications from it arrive as bit 0x1; with null, the slot watches nothing.
                updateRegistration(0, viewModelMobileBackgroundField);
        } else {
                viewModelMobileBackgroundField = null;
        }
        long emailErrorFlags = dirtyFlags & 0x180002l;
        if (emailErrorFlags != 0) {
                ObservableField<String> viewModelEmailErrorField;
                if (viewModel != null) {
                    // read viewModel.getEmailError()
                    viewModelEmailErrorField = viewModel.getEmailError();
                } else {
                    viewModelEmailErrorField = null;
                }
                updateRegistration(1, viewModelEmailErrorField);
                if (viewModelEmailErrorField != null) {
                    viewModelEmailError = viewModelEmailErrorField.get();
                } else {
                    viewModelEmailError = null;
                }
                boolean viewModelEmailErrorEmpty = viewModelEmailError == "";
                if (emailErrorFlags != 0) {
                    dirtyFlags |= viewModelEmailErrorEmpty ? 0x1000000l : 0x800000l;
                }
                // read viewModel.getEmailError().get() == "" ? View.GONE : View.VISIBLE
                viewModelEmailErrorVisibility = viewModelEmailErrorEmpty ? View.GONE : View.VISIBLE;
        } else {
                viewModelEmailErrorVisibility = 0;
                viewModelEmailError = null;
        }
        // The ObservableInt value is passed unchanged to setVisibility on emailExistsLayout.
        if ((dirtyFlags & 0x180004l) != 0) {
                ObservableInt viewModelEmailExistsVisibilityField;
                if (viewModel != null) {
                    // read viewModel.getEmailExistsVisibility()
                    viewModelEmailExistsVisibilityField = viewModel.getEmailExistsVisibility();
                } else {
                    viewModelEmailExistsVisibilityField = null;
                }
                updateRegistration(2, viewModelEmailExistsVisibilityField);
                if (viewModelEmailExistsVisibilityField != null) {
                    viewModelEmailExistsVisibility = viewModelEmailExistsVisibilityField.get();
                } else {
                    viewModelEmailExistsVisibility = 0;
                }
        } else {
                viewModelEmailExistsVisibility = 0;
        }
        if ((dirtyFlags & 0x180008l) != 0) {
                ObservableField<String> viewModelCountryCodeFieldObservable;
                if (viewModel != null) {
                    // read viewModel.getCountryCode()
                    viewModelCountryCodeFieldObservable = viewModel.getCountryCode();
                } else {
                    viewModelCountryCodeFieldObservable = null;
                }
                updateRegistration(3, viewModelCountryCodeFieldObservable);
                if (viewModelCountryCodeFieldObservable != null) {
                    viewModelCountryCodeField = viewModelCountryCodeFieldObservable.get();
                } else {
                    viewModelCountryCodeField = null;
                }
        } else {
                viewModelCountryCodeField = null;
        }
        if ((dirtyFlags & 0x180010l) != 0) {
                ObservableField<String> viewModelMobileFieldObservable;
                if (viewModel != null) {
                    // read viewModel.getMobileNumber()
                    viewModelMobileFieldObservable = viewModel.getMobileNumber();
                } else {
                    viewModelMobileFieldObservable = null;
                }
                updateRegistration(4, viewModelMobileFieldObservable);
                if (viewModelMobileFieldObservable != null) {
                    viewModelMobileField = viewModelMobileFieldObservable.get();
                } else {
                    viewModelMobileField = null;
                }
        } else {
                viewModelMobileField = null;
        }
        if ((dirtyFlags & 0x180020l) != 0) {
                ObservableField<String> viewModelEmailFieldObservable;
                if (viewModel != null) {
                    // read viewModel.getEmail()
                    viewModelEmailFieldObservable = viewModel.getEmail();
                } else {
                    viewModelEmailFieldObservable = null;
                }
                updateRegistration(5, viewModelEmailFieldObservable);
                if (viewModelEmailFieldObservable != null) {
                    viewModelEmailField = viewModelEmailFieldObservable.get();
                } else {
                    viewModelEmailField = null;
                }
        } else {
                viewModelEmailField = null;
        }
        if ((dirtyFlags & 0x180040l) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEmailBackground()
                    viewModelEmailBackgroundField = viewModel.getEmailBackground();
                } else {
                    viewModelEmailBackgroundField = null;
                }
                updateRegistration(6, viewModelEmailBackgroundField);
        } else {
                viewModelEmailBackgroundField = null;
        }
        // A missing view model or field gives false, which disables searchInput.
        if ((dirtyFlags & 0x180080l) != 0) {
                ObservableBoolean viewModelMobileEnabledField;
                if (viewModel != null) {
                    // read viewModel.getMobileEnabled()
                    viewModelMobileEnabledField = viewModel.getMobileEnabled();
                } else {
                    viewModelMobileEnabledField = null;
                }
                updateRegistration(7, viewModelMobileEnabledField);
                if (viewModelMobileEnabledField != null) {
                    viewModelMobileEnabled = viewModelMobileEnabledField.get();
                } else {
                    viewModelMobileEnabled = false;
                }
        } else {
                viewModelMobileEnabled = false;
        }
        // Listener adapters depend only on which view model is bound, so they are rebuilt on bits
        // 0x80000 and 0x100000 alone and never on a field bit.
        if ((dirtyFlags & 0x180000l) != 0 && viewModel != null) {
                // listener instances are cached and re-pointed at the current view model
                TapListener tapListenerValue = tapListener;
                if (tapListenerValue == null) {
                    tapListenerValue = new TapListener();
                    tapListener = tapListenerValue;
                }
                // withViewModel returns the adapter itself here, since the view model was checked
                // to be non-null just above.
                viewModelOnNumberSelectionClickListener = tapListenerValue.withViewModel(viewModel);
                MobileTextWatcher mobileTextWatcherValue = mobileTextWatcher;
                if (mobileTextWatcherValue == null) {
                    mobileTextWatcherValue = new MobileTextWatcher();
                    mobileTextWatcher = mobileTextWatcherValue;
                }
                viewModelOnEmailTextChangedWatcher = mobileTextWatcherValue.withViewModel(viewModel);
                ResendClickListener resendClickListenerValue = resendClickListener;
                if (resendClickListenerValue == null) {
                    resendClickListenerValue = new ResendClickListener();
                    resendClickListener = resendClickListenerValue;
                }
                viewModelOnSubmitClickListener = resendClickListenerValue.withViewModel(viewModel);
                SignInClickListener signInClickListenerValue = signInClickListener;
                if (signInClickListenerValue == null) {
                    signInClickListenerValue = new SignInClickListener();
                    signInClickListener = signInClickListenerValue;
                }
                viewModelOnGoogleLoginClickListener = signInClickListenerValue.withViewModel(viewModel);
                EmailTextWatcher emailTextWatcherValue = emailTextWatcher;
                if (emailTextWatcherValue == null) {
                    emailTextWatcherValue = new EmailTextWatcher();
                    emailTextWatcher = emailTextWatcherValue;
                }
                viewModelOnMobileTextChangedWatcher = emailTextWatcherValue.withViewModel(viewModel);
                PasswordTextWatcher passwordTextWatcherValue = passwordTextWatcher;
                if (passwordTextWatcherValue == null) {
                    passwordTextWatcherValue = new PasswordTextWatcher();
                    passwordTextWatcher = passwordTextWatcherValue;
                }
                viewModelOnPasswordTextChangedWatcher = passwordTextWatcherValue.withViewModel(viewModel);
                RegisterClickListener registerClickListenerValue = registerClickListener;
                if (registerClickListenerValue == null) {
                    registerClickListenerValue = new RegisterClickListener();
                    registerClickListener = registerClickListenerValue;
                }
                viewModelOnTruecallerClickListener = registerClickListenerValue.withViewModel(viewModel);
                FocusChangeListener focusChangeListenerValue = focusChangeListener;
                if (focusChangeListenerValue == null) {
                    focusChangeListenerValue = new FocusChangeListener();
                    focusChangeListener = focusChangeListenerValue;
                }
                viewModelOnEmailFocusChangedListener = focusChangeListenerValue.withViewModel(viewModel);
                CountryCodeClickListener countryCodeClickListenerValue = countryCodeClickListener;
                if (countryCodeClickListenerValue == null) {
                    countryCodeClickListenerValue = new CountryCodeClickListener();
                    countryCodeClickListener = countryCodeClickListenerValue;
                }
                viewModelOnWhatsappToggleListener = countryCodeClickListenerValue.withViewModel(viewModel);
                SocialClickListener socialClickListenerValue = socialClickListener;
                if (socialClickListenerValue == null) {
                    socialClickListenerValue = new SocialClickListener();
                    socialClickListener = socialClickListenerValue;
                }
                viewModelOnBackClickListener = socialClickListenerValue.withViewModel(viewModel);
        } else {
                // Reached with no view model or without either high bit; in the first case the
                // apply block below detaches every listener, and in the second that block is
                // skipped.
                viewModelOnBackClickListener = null;
                viewModelOnSubmitClickListener = null;
                viewModelOnNumberSelectionClickListener = null;
                viewModelOnEmailTextChangedWatcher = null;
                viewModelOnGoogleLoginClickListener = null;
                viewModelOnMobileTextChangedWatcher = null;
                viewModelOnPasswordTextChangedWatcher = null;
                viewModelOnTruecallerClickListener = null;
                viewModelOnEmailFocusChangedListener = null;
                viewModelOnWhatsappToggleListener = null;
        }
        if ((dirtyFlags & 0x180100l) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCountryCodeBackground()
                    viewModelCountryCodeBackgroundField = viewModel.getCountryCodeBackground();
                } else {
                    viewModelCountryCodeBackgroundField = null;
                }
                updateRegistration(8, viewModelCountryCodeBackgroundField);
        } else {
                viewModelCountryCodeBackgroundField = null;
        }
        // Read once and applied to four views, so they always show and hide together.
        if ((dirtyFlags & 0x180200l) != 0) {
                ObservableInt viewModelSocialLoginVisibilityField;
                if (viewModel != null) {
                    // read viewModel.getSocialLoginVisibility()
                    viewModelSocialLoginVisibilityField = viewModel.getSocialLoginVisibility();
                } else {
                    viewModelSocialLoginVisibilityField = null;
                }
                updateRegistration(9, viewModelSocialLoginVisibilityField);
                if (viewModelSocialLoginVisibilityField != null) {
                    viewModelSocialLoginVisibility = viewModelSocialLoginVisibilityField.get();
                } else {
                    viewModelSocialLoginVisibility = 0;
                }
        } else {
                viewModelSocialLoginVisibility = 0;
        }
        if ((dirtyFlags & 0x180400l) != 0) {
                ObservableInt viewModelLoadingVisibilityField;
                if (viewModel != null) {
                    // read viewModel.getLoadingVisibility()
                    viewModelLoadingVisibilityField = viewModel.getLoadingVisibility();
                } else {
                    viewModelLoadingVisibilityField = null;
                }
                updateRegistration(10, viewModelLoadingVisibilityField);
                if (viewModelLoadingVisibilityField != null) {
                    viewModelLoadingVisibility = viewModelLoadingVisibilityField.get();
                } else {
                    viewModelLoadingVisibility = 0;
                }
        } else {
                viewModelLoadingVisibility = 0;
        }
        long passwordErrorFlags = dirtyFlags & 0x180800l;
        if (passwordErrorFlags != 0) {
                ObservableField<String> viewModelPasswordErrorField;
                if (viewModel != null) {
                    // read viewModel.getPasswordError()
                    viewModelPasswordErrorField = viewModel.getPasswordError();
                } else {
                    viewModelPasswordErrorField = null;
                }
                updateRegistration(11, viewModelPasswordErrorField);
                if (viewModelPasswordErrorField != null) {
                    viewModelPasswordError = viewModelPasswordErrorField.get();
                } else {
                    viewModelPasswordError = null;
                }
                boolean viewModelPasswordErrorEmpty = viewModelPasswordError == "";
                if (passwordErrorFlags != 0) {
                    dirtyFlags |= viewModelPasswordErrorEmpty ? 0x4000000l : 0x2000000l;
                }
                // read viewModel.getPasswordError().get() == "" ? View.GONE : View.VISIBLE
                viewModelPasswordErrorTextVisibility = viewModelPasswordErrorEmpty ? View.GONE : View.VISIBLE;
        } else {
                viewModelPasswordError = null;
                viewModelPasswordErrorTextVisibility = 0;
        }
        if ((dirtyFlags & 0x181000l) != 0) {
                ObservableInt viewModelPasswordErrorVisibilityField;
                if (viewModel != null) {
                    // read viewModel.getPasswordErrorVisibility()
                    viewModelPasswordErrorVisibilityField = viewModel.getPasswordErrorVisibility();
                } else {
                    viewModelPasswordErrorVisibilityField = null;
                }
                updateRegistration(12, viewModelPasswordErrorVisibilityField);
                if (viewModelPasswordErrorVisibilityField != null) {
                    viewModelPasswordErrorVisibility = viewModelPasswordErrorVisibilityField.get();
                } else {
                    viewModelPasswordErrorVisibility = 0;
                }
        } else {
                viewModelPasswordErrorVisibility = 0;
        }
        if ((dirtyFlags & 0x182000l) != 0) {
                if (viewModel != null) {
                    // read viewModel.getToggleIcon()
                    viewModelToggleIconField = viewModel.getToggleIcon();
                } else {
                    viewModelToggleIconField = null;
                }
                updateRegistration(13, viewModelToggleIconField);
        } else {
                viewModelToggleIconField = null;
        }
        if ((dirtyFlags & 0x184000l) != 0) {
                ObservableField<String> viewModelPasswordFieldObservable;
                if (viewModel != null) {
                    // read viewModel.getPassword()
                    viewModelPasswordFieldObservable = viewModel.getPassword();
                } else {
                    viewModelPasswordFieldObservable = null;
                }
                updateRegistration(14, viewModelPasswordFieldObservable);
                if (viewModelPasswordFieldObservable != null) {
                    viewModelPasswordField = viewModelPasswordFieldObservable.get();
                } else {
                    viewModelPasswordField = null;
                }
        } else {
                viewModelPasswordField = null;
        }
        if ((dirtyFlags & 0x188000l) != 0) {
                ObservableInt viewModelSocialErrorVisibilityField;
                if (viewModel != null) {
                    // read viewModel.getSocialErrorVisibility()
                    viewModelSocialErrorVisibilityField = viewModel.getSocialErrorVisibility();
                } else {
                    viewModelSocialErrorVisibilityField = null;
                }
                updateRegistration(15, viewModelSocialErrorVisibilityField);
                if (viewModelSocialErrorVisibilityField != null) {
                    viewModelSocialErrorVisibility = viewModelSocialErrorVisibilityField.get();
                } else {
                    viewModelSocialErrorVisibility = 0;
                }
        } else {
                viewModelSocialErrorVisibility = 0;
        }
        long countryCodeErrorFlags = dirtyFlags & 0x190000l;
        if (countryCodeErrorFlags != 0) {
                ObservableField<String> viewModelCountryCodeErrorField;
                if (viewModel != null) {
                    // read viewModel.getCountryCodeError()
                    viewModelCountryCodeErrorField = viewModel.getCountryCodeError();
                } else {
                    viewModelCountryCodeErrorField = null;
                }
                updateRegistration(16, viewModelCountryCodeErrorField);
                if (viewModelCountryCodeErrorField != null) {
                    viewModelCountryCodeError = viewModelCountryCodeErrorField.get();
                } else {
                    viewModelCountryCodeError = null;
                }
                boolean viewModelCountryCodeErrorEmpty = viewModelCountryCodeError == "";
                if (countryCodeErrorFlags != 0) {
                    dirtyFlags |= viewModelCountryCodeErrorEmpty ? 0x400000l : 0x200000l;
                }
                // read viewModel.getCountryCodeError().get() == "" ? View.GONE : View.VISIBLE
                viewModelCountryCodeErrorVisibility = viewModelCountryCodeErrorEmpty ? View.GONE : View.VISIBLE;
        } else {
                viewModelCountryCodeError = null;
                viewModelCountryCodeErrorVisibility = 0;
        }
        if ((dirtyFlags & 0x1a0000l) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPasswordBackground()
                    viewModelPasswordBackgroundField = viewModel.getPasswordBackground();
                } else {
                    viewModelPasswordBackgroundField = null;
                }
                updateRegistration(17, viewModelPasswordBackgroundField);
        } else {
                viewModelPasswordBackgroundField = null;
        }
        if ((dirtyFlags & 0x1c0000l) != 0) {
                ObservableField<Integer> viewModelCountryCodeMaxLengthField;
                if (viewModel != null) {
                    // read viewModel.getCountryCodeMaxLength()
                    viewModelCountryCodeMaxLengthField = viewModel.getCountryCodeMaxLength();
                } else {
                    viewModelCountryCodeMaxLengthField = null;
                }
                updateRegistration(18, viewModelCountryCodeMaxLengthField);
                // ViewDataBinding.safeUnbox turns a null Integer into 0, so a missing field and a
                // field holding null both give a maximum length of 0.
                viewModelCountryCodeMaxLength = ViewDataBinding.safeUnbox(viewModelCountryCodeMaxLengthField != null ? viewModelCountryCodeMaxLengthField.get() : null);
        } else {
                viewModelCountryCodeMaxLength = 0;
        }
    } else {
        // Reached only when no bit is set; every apply test below then fails, so none of these
        // values is written to a view.
        viewModelOnMobileTextChangedWatcher = null;
        viewModelOnBackClickListener = null;
        viewModelOnEmailTextChangedWatcher = null;
        viewModelOnEmailFocusChangedListener = null;
        viewModelEmailBackgroundField = null;
        viewModelOnSubmitClickListener = null;
        viewModelOnPasswordTextChangedWatcher = null;
        viewModelOnWhatsappToggleListener = null;
        viewModelOnNumberSelectionClickListener = null;
        viewModelMobileEnabled = false;
        viewModelOnTruecallerClickListener = null;
        viewModelOnGoogleLoginClickListener = null;
        viewModelEmailField = null;
        viewModelToggleIconField = null;
        viewModelPasswordError = null;
        viewModelEmailError = null;
        viewModelCountryCodeField = null;
        viewModelCountryCodeBackgroundField = null;
        viewModelCountryCodeErrorVisibility = 0;
        viewModelCountryCodeError = null;
        viewModelPasswordField = null;
        viewModelPasswordBackgroundField = null;
        viewModelMobileField = null;
        viewModelCountryCodeMaxLength = 0;
        viewModelMobileBackgroundField = null;
        viewModelEmailErrorVisibility = 0;
        viewModelEmailExistsVisibility = 0;
        viewModelPasswordErrorTextVisibility = 0;
        viewModelLoadingVisibility = 0;
        viewModelSocialLoginVisibility = 0;
        viewModelPasswordErrorVisibility = 0;
        viewModelSocialErrorVisibility = 0;
    }
    // The same ResendClickListener instance goes to three views and the same SignInClickListener
    // to two. Each setTextWatcher call pairs the view model's afterTextChanged watcher with the
    // inverse listener that writes the text back, and TextViewBindingAdapter.setTextWatcher
    // removes the watcher it installed on that view before, so repeated passes do not stack
    // watchers.
    if ((dirtyFlags & 0x180000l) != 0) {
        this.titleView.setOnClickListener(viewModelOnSubmitClickListener);
        this.searchInput.setOnFocusChangeListener(viewModelOnEmailFocusChangedListener);
        // TextViewBindingAdapter runs the inverse listener from onTextChanged, before
        // afterTextChanged, so by the time onEmailTextChanged runs, getEmail() already holds the
        // new text.
        TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, viewModelOnEmailTextChangedWatcher, this.emailTextListener);
        TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, viewModelOnMobileTextChangedWatcher, this.mobileTextListener);
        TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, viewModelOnPasswordTextChangedWatcher, this.passwordTextListener);
        this.closeButton.setOnClickListener(viewModelOnSubmitClickListener);
        this.container.setOnClickListener(viewModelOnGoogleLoginClickListener);
        this.filterLayout.setOnClickListener(viewModelOnGoogleLoginClickListener);
        this.locationLayout.setOnClickListener(viewModelOnTruecallerClickListener);
        this.socialLayout.setOnClickListener(viewModelOnBackClickListener);
        this.countryCodeInput.setOnClickListener(viewModelOnNumberSelectionClickListener);
        this.toggleIcon.setOnClickListener(viewModelOnWhatsappToggleListener);
        this.bottomPanel.setOnClickListener(viewModelOnSubmitClickListener);
    }
    // The BackgroundObservable itself is handed over, not a value read from it; slot 6 only
    // watches it for whole-object changes.
    if ((dirtyFlags & 0x180040l) != 0) {
        BackgroundBindings.applyBackground(this.searchInput, viewModelEmailBackgroundField);
    }
    if ((dirtyFlags & 0x180080l) != 0) {
        this.searchInput.setEnabled(viewModelMobileEnabled);
    }
    // setText returns early when the contents already match, so the write-back from
    // emailTextListener does not fire another text change or move the cursor.
    if ((dirtyFlags & 0x180020l) != 0) {
        TextViewBindingAdapter.setText(this.searchInput, viewModelEmailField);
    }
    if ((dirtyFlags & 0x180001l) != 0) {
        BackgroundBindings.applyBackground(this.firstNameInput, viewModelMobileBackgroundField);
    }
    // The maximum length of the mobile input comes from getCountryCodeMaxLength(); its mask is
    // 0x1c0000 = 0x100000 | 0x80000 | 0x40000.
    if ((dirtyFlags & 0x1c0000l) != 0) {
        TextViewBindingAdapter.setMaxLength(this.firstNameInput, viewModelCountryCodeMaxLength);
    }
    if ((dirtyFlags & 0x180010l) != 0) {
        TextViewBindingAdapter.setText(this.firstNameInput, viewModelMobileField);
    }
    // The mask 0x1a0000 = 0x100000 | 0x80000 | 0x20000 selects the password-background slot.
    if ((dirtyFlags & 0x1a0000l) != 0) {
        BackgroundBindings.applyBackground(this.lastNameInput, viewModelPasswordBackgroundField);
    }
    if ((dirtyFlags & 0x184000l) != 0) {
        TextViewBindingAdapter.setText(this.lastNameInput, viewModelPasswordField);
    }
    // Text and visibility share one mask, so the error message and whether it shows are always
    // updated together.
    if ((dirtyFlags & 0x190000l) != 0) {
        TextViewBindingAdapter.setText(this.countryCodeErrorView, viewModelCountryCodeError);
        this.countryCodeErrorView.setVisibility(viewModelCountryCodeErrorVisibility);
    }
    // Tested on 0x100000 alone, so this block runs on the first pass and after each invalidateAll
    // but not after setViewModel. It resets the error state of countryCodeInputLayout and
    // addressLayout through UtilsKt.setInputError with a null message and TRUE.
    if ((dirtyFlags & 0x100000l) != 0) {
        TextInputLayout layout = this.countryCodeInputLayout;
        Boolean enabled = Boolean.TRUE;
        UtilsKt.setInputError(layout, null, enabled);
        // Unlike the other three inputs, this watcher carries no view-model callback, only the
        // inverse listener that writes the text back into getCountryCode().
        TextViewBindingAdapter.setTextWatcher(this.countryCodeInput, null, null, null, this.countryCodeTextListener);
        UtilsKt.setInputError(this.addressLayout, null, enabled);
    }
    if ((dirtyFlags & 0x180100l) != 0) {
        BackgroundBindings.applyBackground(this.countryCodeInput, viewModelCountryCodeBackgroundField);
    }
    if ((dirtyFlags & 0x180008l) != 0) {
        TextViewBindingAdapter.setText(this.countryCodeInput, viewModelCountryCodeField);
    }
    if ((dirtyFlags & 0x180002l) != 0) {
        TextViewBindingAdapter.setText(this.emailErrorView, viewModelEmailError);
        this.emailErrorView.setVisibility(viewModelEmailErrorVisibility);
    }
    if ((dirtyFlags & 0x180004l) != 0) {
        this.emailExistsLayout.setVisibility(viewModelEmailExistsVisibility);
    }
    if ((dirtyFlags & 0x180800l) != 0) {
        TextViewBindingAdapter.setText(this.passwordErrorView, viewModelPasswordError);
        this.passwordErrorView.setVisibility(viewModelPasswordErrorTextVisibility);
    }
    if ((dirtyFlags & 0x182000l) != 0) {
        BackgroundBindings.applyBackground(this.toggleIcon, viewModelToggleIconField);
    }
    if ((dirtyFlags & 0x180400l) != 0) {
        this.loadingLayout.setVisibility(viewModelLoadingVisibility);
    }
    // A single value from getSocialLoginVisibility() is applied to all four views.
    if ((dirtyFlags & 0x180200l) != 0) {
        this.constraintRoot.setVisibility(viewModelSocialLoginVisibility);
        this.dividerTop.setVisibility(viewModelSocialLoginVisibility);
        this.dividerBottom.setVisibility(viewModelSocialLoginVisibility);
        this.label5.setVisibility(viewModelSocialLoginVisibility);
    }
    if ((dirtyFlags & 0x181000l) != 0) {
        // getPasswordErrorVisibility() drives emailLayout and label2, while
        // getSocialErrorVisibility() drives addressLayout below.
        this.emailLayout.setVisibility(viewModelPasswordErrorVisibility);
        this.label2.setVisibility(viewModelPasswordErrorVisibility);
    }
    if ((dirtyFlags & 0x188000l) != 0) {
        this.addressLayout.setVisibility(viewModelSocialErrorVisibility);
    }
  }
}
