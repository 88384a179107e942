/*
 * Binds an UpdateSalaryViewModel to a salary form. setItem or setVariable stores the model, and
 * each observable the model exposes is registered under its own local field id, so a change to any
 * of them sets one bit in mDirtyFlags and asks for a rebind. executeBindings then takes those
 * bits, rereads only the flagged model values and writes them to the views. Text typed into input
 * and titleText flows back into the model through two inverse listeners, and clicks and edits
 * reach the model through four reusable listener stubs. Bit 0x400 marks a new model and bit 0x800
 * a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

public class DetailBinding3 extends FormBinding8 {
  /**
   * No included layouts are declared for mapping, so slot 12 is turned into a binding separately
   * in the constructor.
   */
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps the tvTitle view id to binding slot 13, so mapBindings finds that view by id and the
   * super constructor receives it from bindings[13].
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.tvTitle, 13);
  }
  // views
  private final android.widget.FrameLayout rootFrame;
  private final android.widget.Button saveButton;
  private final android.widget.LinearLayout detailsLayout;
  private final LoadingProgressBinding includedBinding;
  private final android.widget.LinearLayout panelLayout;
  private final android.widget.TextView subtitleView;
  private final android.widget.RelativeLayout actionLayout;
  private final com.google.android.material.textfield.TextInputLayout inputLayout;
  private final android.widget.TextView headerView;
  // listeners
  private EditableTextWatcher textWatcher;
  private LinkClickHandler tapListener;
  private ViewClickHandler viewClickListener;
  private ButtonClickHandler buttonClickListener;
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener firstInputCallback = new androidx.databinding.InverseBindingListener() {
    // Runs on each text change of input, because executeBindings installs it there, and copies the
    // text into viewModel.salaryAmount; nothing is written when item or its salaryAmount field is
    // null.
    @Override
    public void onChange() {
      // Inverse of viewModel.salaryAmount.get()
      //         is (java.lang.String) viewModelSalaryAmountGet
      java.lang.String viewModelSalaryAmountGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
      // viewModel
      app.dashboard.cards.UpdateSalaryViewModel viewModel = item;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.salaryAmount
      androidx.databinding.ObservableField<java.lang.String> viewModelSalaryAmount = null;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelSalaryAmount = viewModel.getSalaryAmount();
        // viewModel.salaryAmount != null
        boolean viewModelSalaryAmountJavaLangObjectNull = false;

        viewModelSalaryAmountJavaLangObjectNull = (viewModelSalaryAmount) != (null);
        if (viewModelSalaryAmountJavaLangObjectNull) {




          // Setting the field notifies its observers, which sets bit 0x10 and rebinds input;
          // TextViewBindingAdapter.setText leaves the view alone when the text already matches, so
          // this round trip does not loop.
          viewModelSalaryAmount.set(((java.lang.String) (viewModelSalaryAmountGet)));
        }
      }
    }
  };
  /**
   * Same two-way path, from titleText into viewModel.currency2. item is read at call time,
   * so this listener needs no reinstalling when the model changes.
   */
  private androidx.databinding.InverseBindingListener secondInputCallback = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.currency2.get()
      //         is (java.lang.String) viewModelCurrency2Get
      java.lang.String viewModelCurrency2Get = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleText);
      // viewModel
      app.dashboard.cards.UpdateSalaryViewModel viewModel = item;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.currency2
      androidx.databinding.ObservableField<java.lang.String> viewModelCurrency2 = null;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        // currency2 is read through getCurrency, the same field registered as local field 6, so a
        // write here sets bit 0x40 and titleText is rebound from the stored value.
        viewModelCurrency2 = viewModel.getCurrency();
        // viewModel.currency2 != null
        boolean viewModelCurrency2JavaLangObjectNull = false;

        viewModelCurrency2JavaLangObjectNull = (viewModelCurrency2) != (null);
        if (viewModelCurrency2JavaLangObjectNull) {




          viewModelCurrency2.set(((java.lang.String) (viewModelCurrency2Get)));
        }
      }
    }
  };
  // End Inverse Binding Event Handlers
  // dirty flags
  private long mDirtyFlags = -1L;

  /**
   * Collects the 14 view slots from the layout tree, resolving slot 13 by id through viewIdMap,
   * and hands them to the private constructor.
   */
  public DetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIdMap));
  }
  private DetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 10 is the number of local observable fields, matching the ids 0 to 9 that onFieldChange
    // dispatches.
    super(bindingComponent, root, 10
      , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[13]
      );
    // Clearing each view's tag removes the marker mapBindings used to find it; the root gets this
    // binding as its tag through setRootTag instead.
    this.input.setTag(null);
    this.icon.setTag(null);
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.saveButton = (android.widget.Button) bindings[10];
    this.saveButton.setTag(null);
    this.detailsLayout = (android.widget.LinearLayout) bindings[11];
    this.detailsLayout.setTag(null);
    // Slot 12 may hold no view, in which case includedBinding stays null rather than binding a
    // missing view.
    this.includedBinding = (bindings[12] != null) ? LoadingProgressBinding.bind((android.view.View) bindings[12]) : null;
    this.panelLayout = (android.widget.LinearLayout) bindings[2];
    this.panelLayout.setTag(null);
    this.subtitleView = (android.widget.TextView) bindings[3];
    this.subtitleView.setTag(null);
    this.actionLayout = (android.widget.RelativeLayout) bindings[6];
    this.actionLayout.setTag(null);
    this.inputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[7];
    this.inputLayout.setTag(null);
    this.headerView = (android.widget.TextView) bindings[9];
    this.headerView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with only bit 0x800, which every mask in executeBindings includes,
    // so the first pass binds all views, including the titleText watcher that only 0x800 installs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment drops any pending bits, which loses nothing because 0x800 alone passes
        // every check in executeBindings.
        mDirtyFlags = 0x800L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending, whether it came from a field change, a new model or a full
    // invalidate.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns false for any id other than 2 so callers can tell the variable is not handled here;
    // a non-null value of another type fails the cast.
    boolean variableSet = true;
    // 2 is the binding variable id handled by setItem
    if (2 == variableId) {
      setItem((app.dashboard.cards.UpdateSalaryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(app.dashboard.cards.UpdateSalaryViewModel ViewModel) {
    // The model is stored before bit 0x400 is set so the next pass reads the new item; 0x400 is in
    // every mask except the lone 0x800 check, so everything but the titleText watcher is rebound.
    this.item = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches on the local field id passed to updateRegistration in executeBindings, from 0 for
    // salaryError to 9 for selectorVisibility; the result says whether a rebind is needed, and
    // unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSalaryError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelCalculatedMessage((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
      case 2 :
        return onChangeViewModelProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
      case 3 :
        return onChangeViewModelCalculatedVisibility((androidx.databinding.ObservableInt) object, fieldId);
      case 4 :
        return onChangeViewModelSalaryAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelCurrentSalaryModeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewModelCurrency((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeViewModelSalaryModeFlag((androidx.databinding.ObservableInt) object, fieldId);
      case 8 :
        return onChangeViewModelBackground((app.binding.BackgroundObservable) object, fieldId);
      case 9 :
        return onChangeViewModelSelectorVisibility((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler sets only its own bit and only for fieldId 0, the id an ObservableField or
   * ObservableInt reports when its value is set. For example a salaryError change sets 0x1, which
   * matches only the 0xc01 checks in executeBindings.
   */
  private boolean onChangeViewModelSalaryError(androidx.databinding.ObservableField<java.lang.String> ViewModelSalaryError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCalculatedMessage(androidx.databinding.ObservableField<android.text.Spanned> ViewModelCalculatedMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableInt ViewModelProgressVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCalculatedVisibility(androidx.databinding.ObservableInt ViewModelCalculatedVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSalaryAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelSalaryAmount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCurrentSalaryModeText(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentSalaryModeText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCurrency(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrency, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSalaryModeFlag(androidx.databinding.ObservableInt ViewModelSalaryModeFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * The background observable is registered like the other fields, but its bit leads to
   * applyBackground on input rather than to a value read.
   */
  private boolean onChangeViewModelBackground(app.binding.BackgroundObservable ViewModelBackground, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectorVisibility(androidx.databinding.ObservableInt ViewModelSelectorVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags under the lock means a change arriving during binding sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSalaryError = null;
    android.text.Spanned viewModelCalculatedMessage = null;
    // item is read once, so the whole pass works on a single model; a setItem during the pass sets
    // 0x400 again for the following one.
    app.dashboard.cards.UpdateSalaryViewModel viewModel = item;
    int viewModelProgressVisibility = 0;
    int viewModelCalculatedVisibility = 0;
    java.lang.String viewModelSalaryAmount = null;
    java.lang.String viewModelCurrentSalaryModeText = null;
    androidx.databinding.ObservableInt viewModelProgressVisibility2 = null;
    EditableTextWatcher viewModelTextWatcher = null;
    int viewModelSalaryModeFlag = 0;
    androidx.databinding.ObservableField<java.lang.String> viewModelSalaryAmount2 = null;
    java.lang.String viewModelCurrency2 = null;
    app.binding.BackgroundObservable viewModelBackground = null;
    LinkClickHandler viewModelTapListener = null;
    int viewModelSelectorVisibility = 0;
    androidx.databinding.ObservableField<java.lang.String> viewModelCurrentSalaryModeText2 = null;
    ButtonClickHandler viewModelButtonClickListener = null;
    ViewClickHandler viewModelViewClickListener = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelCurrency2Field = null;
    androidx.databinding.ObservableInt viewModelCalculatedVisibility2 = null;
    androidx.databinding.ObservableInt viewModelSelectorVisibility2 = null;
    androidx.databinding.ObservableInt viewModelSalaryModeFlag2 = null;
    androidx.databinding.ObservableField<android.text.Spanned> viewModelCalculatedMessage2 = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelSalaryError2 = null;

    // 0xfff covers all twelve bits, so this read phase runs whenever anything is dirty; each block
    // below tests its own bit together with 0x400 and 0x800.
    if ((dirtyFlags & 0xfffL) != 0) {


      // With a null model the field stays null, and updateRegistration with null drops the earlier
      // registration for id 0, so an old model's field stops triggering rebinds.
      if ((dirtyFlags & 0xc01L) != 0) {

            if (viewModel != null) {
              // read viewModel.salaryError
              viewModelSalaryError2 = viewModel.getSalaryError();
            }
        updateRegistration(0, viewModelSalaryError2);


        if (viewModelSalaryError2 != null) {
          // read viewModel.salaryError.get()
          viewModelSalaryError = viewModelSalaryError2.get();
        }
      }
      // The listeners depend only on the model reference, so they are refreshed only on 0x400 or
      // 0x800; with a null model all four stay null and the views' listeners are cleared below.
      if ((dirtyFlags & 0xc00L) != 0) {

            if (viewModel != null) {
              // listener for viewModel.onRemindLaterClick
              viewModelTapListener = (((tapListener == null) ? (tapListener = new LinkClickHandler()) : tapListener).setValue(viewModel));
              // listener for viewModel.onFieldClick
              viewModelViewClickListener = (((viewClickListener == null) ? (viewClickListener = new ViewClickHandler()) : viewClickListener).setValue(viewModel));
              // listener for viewModel.onSubmitClick
              viewModelButtonClickListener = (((buttonClickListener == null) ? (buttonClickListener = new ButtonClickHandler()) : buttonClickListener).setValue(viewModel));
              // listener for viewModel.onSalaryTextChanged
              viewModelTextWatcher = (((textWatcher == null) ? (textWatcher = new EditableTextWatcher()) : textWatcher).setValue(viewModel));
            }
      }
      if ((dirtyFlags & 0xc02L) != 0) {

            if (viewModel != null) {
              // read viewModel.calculatedMessage
              viewModelCalculatedMessage2 = viewModel.getCalculatedMessage();
            }
        updateRegistration(1, viewModelCalculatedMessage2);


        if (viewModelCalculatedMessage2 != null) {
          // read viewModel.calculatedMessage.get()
          viewModelCalculatedMessage = viewModelCalculatedMessage2.get();
        }
      }
      if ((dirtyFlags & 0xc04L) != 0) {

            if (viewModel != null) {
              // read viewModel.progressVisibility
              viewModelProgressVisibility2 = viewModel.getProgressVisibility();
            }
        updateRegistration(2, viewModelProgressVisibility2);


        if (viewModelProgressVisibility2 != null) {
          // read viewModel.progressVisibility.get()
          viewModelProgressVisibility = viewModelProgressVisibility2.get();
        }
      }
      if ((dirtyFlags & 0xc08L) != 0) {

            if (viewModel != null) {
              // read viewModel.calculatedVisibility
              viewModelCalculatedVisibility2 = viewModel.getCalculatedVisibility();
            }
        updateRegistration(3, viewModelCalculatedVisibility2);


        if (viewModelCalculatedVisibility2 != null) {
          // read viewModel.calculatedVisibility.get()
          viewModelCalculatedVisibility = viewModelCalculatedVisibility2.get();
        }
      }
      // Example: typing into input writes salaryAmount and sets 0x10; 0x10 & 0xc10 is 0x10, so
      // this block and the matching setText run, while 0x10 & 0xc01 is 0 and salaryError is not
      // reread.
      if ((dirtyFlags & 0xc10L) != 0) {

            if (viewModel != null) {
              // read viewModel.salaryAmount
              viewModelSalaryAmount2 = viewModel.getSalaryAmount();
            }
        updateRegistration(4, viewModelSalaryAmount2);


        if (viewModelSalaryAmount2 != null) {
          // read viewModel.salaryAmount.get()
          viewModelSalaryAmount = viewModelSalaryAmount2.get();
        }
      }
      if ((dirtyFlags & 0xc20L) != 0) {

            if (viewModel != null) {
              // read viewModel.currentSalaryModeText
              viewModelCurrentSalaryModeText2 = viewModel.getCurrentSalaryModeText();
            }
        updateRegistration(5, viewModelCurrentSalaryModeText2);


        if (viewModelCurrentSalaryModeText2 != null) {
          // read viewModel.currentSalaryModeText.get()
          viewModelCurrentSalaryModeText = viewModelCurrentSalaryModeText2.get();
        }
      }
      if ((dirtyFlags & 0xc40L) != 0) {

            if (viewModel != null) {
              // read viewModel.currency2
              viewModelCurrency2Field = viewModel.getCurrency();
            }
        updateRegistration(6, viewModelCurrency2Field);


        if (viewModelCurrency2Field != null) {
          // read viewModel.currency2.get()
          viewModelCurrency2 = viewModelCurrency2Field.get();
        }
      }
      if ((dirtyFlags & 0xc80L) != 0) {

            if (viewModel != null) {
              // read viewModel.salaryModeFlag
              viewModelSalaryModeFlag2 = viewModel.getSalaryModeFlag();
            }
        updateRegistration(7, viewModelSalaryModeFlag2);


        if (viewModelSalaryModeFlag2 != null) {
          // read viewModel.salaryModeFlag.get()
          viewModelSalaryModeFlag = viewModelSalaryModeFlag2.get();
        }
      }
      // The background needs only the observable object itself, so no get() follows the
      // registration.
      if ((dirtyFlags & 0xd00L) != 0) {

            if (viewModel != null) {
              // read viewModel.background
              viewModelBackground = viewModel.getBackground();
            }
        updateRegistration(8, viewModelBackground);
      }
      if ((dirtyFlags & 0xe00L) != 0) {

            if (viewModel != null) {
              // read viewModel.selectorVisibility
              viewModelSelectorVisibility2 = viewModel.getSelectorVisibility();
            }
        updateRegistration(9, viewModelSelectorVisibility2);


        if (viewModelSelectorVisibility2 != null) {
          // read viewModel.selectorVisibility.get()
          viewModelSelectorVisibility = viewModelSelectorVisibility2.get();
        }
      }
    }
    // The write phase reuses the mask of the read that produced each value, so a view is touched
    // only when its value was refreshed in this pass.
    if ((dirtyFlags & 0xd00L) != 0) {

      app.binding.BackgroundBindings.applyBackground(this.input, viewModelBackground);
    }
    if ((dirtyFlags & 0xc10L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, viewModelSalaryAmount);
    }
    if ((dirtyFlags & 0xc00L) != 0) {

      // One watcher serves both directions: viewModelTextWatcher forwards each edit to
      // onSalaryTextChanged and firstInputCallback copies the text into salaryAmount.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, viewModelTextWatcher, (androidx.databinding.InverseBindingListener)firstInputCallback);
      // icon and titleText share the onFieldClick listener, saveButton goes to onSubmitClick and
      // subtitleText to onRemindLaterClick.
      this.icon.setOnClickListener(viewModelViewClickListener);
      this.saveButton.setOnClickListener(viewModelButtonClickListener);
      this.titleText.setOnClickListener(viewModelViewClickListener);
      this.subtitleText.setOnClickListener(viewModelTapListener);
    }
    if ((dirtyFlags & 0xc04L) != 0) {

      // The ObservableInt values go to setVisibility unchanged, so the model has to hold
      // View.VISIBLE, INVISIBLE or GONE; a null model or field yields 0, which is VISIBLE.
      this.detailsLayout.setVisibility(viewModelProgressVisibility);
    }
    if ((dirtyFlags & 0xc80L) != 0) {

      this.panelLayout.setVisibility(viewModelSalaryModeFlag);
    }
    if ((dirtyFlags & 0xc20L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelCurrentSalaryModeText);
    }
    if ((dirtyFlags & 0xe00L) != 0) {

      this.actionLayout.setVisibility(viewModelSelectorVisibility);
    }
    if ((dirtyFlags & 0xc01L) != 0) {

      // A null model or a null salaryError field passes a null error to setInputError.
      com.valnenia.seeker.views.utils.UtilsKt.setInputError(this.inputLayout, viewModelSalaryError, true);
    }
    if ((dirtyFlags & 0xc02L) != 0) {

      // headerView takes its text from bit 0x2 and its visibility from bit 0x8, so either can
      // change without redoing the other.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerView, viewModelCalculatedMessage);
    }
    if ((dirtyFlags & 0xc08L) != 0) {

      this.headerView.setVisibility(viewModelCalculatedVisibility);
    }
    if ((dirtyFlags & 0xc40L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCurrency2);
    }
    // Reached on the first bind and after invalidateAll but not on setItem, so titleText keeps the
    // same watcher across model changes.
    if ((dirtyFlags & 0x800L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)secondInputCallback);
    }
  }
  // Listener Stub Implementations
  public static class EditableTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
    private app.dashboard.cards.UpdateSalaryViewModel value;
    /**
     * Returns this only for a non-null model; for null it returns null, so the caller attaches no
     * listener to the view.
     */
    public EditableTextWatcher setValue(app.dashboard.cards.UpdateSalaryViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void afterTextChanged(android.text.Editable arg0) {
        // Forwards the Editable of each finished edit to the model given by the latest setValue.
        this.value.onSalaryTextChanged(arg0);
    }
  }
  /**
   * The three click stubs follow the same pattern and differ only in the model method they call:
   * onRemindLaterClick here, then onFieldClick and onSubmitClick.
   */
  public static class LinkClickHandler implements android.view.View.OnClickListener {
    private app.dashboard.cards.UpdateSalaryViewModel value;
    public LinkClickHandler setValue(app.dashboard.cards.UpdateSalaryViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onRemindLaterClick(arg0);
    }
  }
  public static class ViewClickHandler implements android.view.View.OnClickListener {
    private app.dashboard.cards.UpdateSalaryViewModel value;
    public ViewClickHandler setValue(app.dashboard.cards.UpdateSalaryViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onFieldClick(arg0);
    }
  }
  public static class ButtonClickHandler implements android.view.View.OnClickListener {
    private app.dashboard.cards.UpdateSalaryViewModel value;
    public ButtonClickHandler setValue(app.dashboard.cards.UpdateSalaryViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onSubmitClick(arg0);
    }
  }
}
