/*
 * Binds a LoginViewModel's observable fields to a phone-entry form: title and subtitle labels, a
 * phone input with error text, max length and background, a country-code view, two layouts whose
 * visibility it sets, and click and text listeners. Each observable owns one bit in dirtyFlags,
 * mapped at the end of the class. Change callbacks and setViewModel set bits under the object's
 * lock. executeBindings takes and clears them, re-reads and re-registers only the flagged sources,
 * then writes each value into its views. Edits in the phone input flow back to the model's phone
 * number through titleInverseListener.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.BindingsKt;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.login.LoginViewModel;

public class ProfileFormBindingImpl extends ContentBaseBinding {
   /**
    * No included layouts are mapped here; the nested bindings in slots 9, 10 and 11 are bound by
    * hand in the constructor.
    */
   private static final ViewDataBinding.IncludedLayouts includes = null;
   /**
    * Views listed here are placed by id into the given slots of the bindings array built by
    * mapBindings; every other slot is filled from the layout's binding tags.
    */
   private static final SparseIntArray viewIdMap = new SparseIntArray();
   static {
      viewIdMap.put(R.id.toolbarLayout, 9);
      viewIdMap.put(R.id.apopView, 10);
      viewIdMap.put(R.id.nestedScroll, 12);
   }
   // views
   private final RelativeLayout rootLayout;
   private final LinearLayout sideLayout;
   private final TextView label1;
   private final TextView label2;
   private final LinearLayout visibilityLayout;
   /**
    * Bound from slot 11 when that view exists, otherwise null.
    */
   private final LoadingProgressBinding includedBinding;
   /**
    * These three listener fields are created on first use in executeBindings and then reused on
    * later passes, with setValue swapping in the current view model.
    */
   private ProfileFormBindingImpl.CancelClickListener cancelListener;
   private ProfileFormBindingImpl.SaveClickListener clickListener;
   private ProfileFormBindingImpl.TextChangedListener textChangedListener;
   /**
    * The reverse half of the two-way binding on inputField, which is registered through
    * setTextWatcher in executeBindings. It does nothing when the view model or its phone-number
    * field is null.
    */
   private InverseBindingListener titleInverseListener = new InverseBindingListener() {
      @Override
      public void onChange() {
         // writes the edited text back into viewModel.getPhoneNumber()
         String callbackArg_0 = TextViewBindingAdapter.getTextString(ProfileFormBindingImpl.this.inputField);
         LoginViewModel viewModel = ProfileFormBindingImpl.this.viewModel;
         boolean viewModelJavaLangObjectNull = (viewModel) != (null);
         if (viewModelJavaLangObjectNull) {
            ObservableField<String> viewModelPhoneNumber = viewModel.getPhoneNumber();
            boolean viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
            if (viewModelPhoneNumberJavaLangObjectNull) {
               // Setting the field notifies its observers, which marks bit 0x20 through
               // onPhoneNumberChanged and schedules another pass that writes the value back into
               // inputField.
               viewModelPhoneNumber.set(callbackArg_0);
            }
         }
      }
   };
   /**
    * Starts with every bit set; the constructor's call to invalidateAll then replaces this with
    * 0x800 alone. Every read and write of it happens while holding this object's lock.
    */
   private long dirtyFlags = -1;

   public ProfileFormBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 13 is the size of the bindings array, slots 0 to 12.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIdMap));
   }

   private ProfileFormBindingImpl(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
      // The 10 passed on is the number of observable slots, matching ids 0 to 9 used by
      // updateRegistration and onFieldChange. Slots 10 and 9 are wrapped into nested bindings only
      // when the view is present, otherwise null.
      super(bindingComponent, root, 10
            , (View) bindings[10] != null ? SeekBarProgressBinding.bind((View) bindings[10]) : null
            , (Button) bindings[7]
            , (TextView) bindings[4]
            , (AppCompatEditText) bindings[6]
            , (NestedScrollView) bindings[12]
            , (TextInputLayout) bindings[5]
            , (View) bindings[9] != null ? AppBarBinding2.bind((View) bindings[9]) : null
            );
      // Clears the layout tags that mapBindings used to find these views.
      this.submitButton.setTag(null);
      this.messageView.setTag(null);
      this.inputField.setTag(null);
      this.rootLayout = (RelativeLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.sideLayout = (LinearLayout) bindings[1];
      this.sideLayout.setTag(null);
      this.label1 = (TextView) bindings[2];
      this.label1.setTag(null);
      this.label2 = (TextView) bindings[3];
      this.label2.setTag(null);
      this.visibilityLayout = (LinearLayout) bindings[8];
      this.visibilityLayout.setTag(null);
      this.includedBinding = (View) bindings[11] != null ? LoadingProgressBinding.bind((View) bindings[11]) : null;
      this.inputLayout.setTag(null);
      // Links this binding to the root view so that a later lookup on that view finds it.
      setRootTag(root);
      // Schedules the first full bind; no view shows model data until it runs.
      invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      // Reads under the same lock the writers use, because the flags change from observer
      // callbacks and from setViewModel.
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
          // Replaces the pending bits with bit 11 alone. This loses nothing, because every mask
          // tested in executeBindings includes 0x800, so a full rebind refreshes every view.
          dirtyFlags = 2048L;
      }
      requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot given to updateRegistration, and each case sets bit 1 << id. For
      // example, slot 5 (phone number) sets 0x20. Returning true lets the base class schedule a
      // rebind; an unknown slot returns false.
      switch (localFieldId) {
          case 0 :
              return onVisibilityChanged((ObservableInt) object, fieldId);
          case 1 :
              return onPhoneBoxOneChanged((BackgroundObservable) object, fieldId);
          case 2 :
              return onCountryCodeVisibilityChanged((ObservableInt) object, fieldId);
          case 3 :
              return onCountryCodeChanged((ObservableField<String>) object, fieldId);
          case 4 :
              return onErrorMessageChanged((ObservableField<String>) object, fieldId);
          case 5 :
              return onPhoneNumberChanged((ObservableField<String>) object, fieldId);
          case 6 :
              return onSubtitleChanged((ObservableField<Spanned>) object, fieldId);
          case 7 :
              return onPhoneBoxTwoChanged((BackgroundObservable) object, fieldId);
          case 8 :
              return onTitleChanged((ObservableField<String>) object, fieldId);
          case 9 :
              return onMaxLengthChanged((ObservableField<Integer>) object, fieldId);
      }
      return false;
   }

   // field id 0 means that all properties of the observable changed
   private boolean onVisibilityChanged(ObservableInt ViewModelVisibility, int fieldId) {
       if (fieldId == 0) {
           synchronized(this) {
               dirtyFlags |= 0x1L;
           }
           return true;
       }
       return false;
   }
   private boolean onCountryCodeChanged(ObservableField<String> ViewModelCountryCode, int fieldId) {
       if (fieldId == 0) {
           synchronized(this) {
               dirtyFlags |= 0x8L;
           }
           return true;
       }
       return false;
   }
   /**
    * Even a property-specific change on this BackgroundObservable is dropped, so the background is
    * reapplied only on a whole-object change or a rebind.
    */
   private boolean onPhoneBoxTwoChanged(BackgroundObservable ViewModelPhoneBoxTwo, int fieldId) {
       if (fieldId == 0) {
           synchronized(this) {
               dirtyFlags |= 0x80L;
           }
           return true;
       }
       return false;
   }
   private boolean onErrorMessageChanged(ObservableField<String> ViewModelErrorMessage, int fieldId) {
       if (fieldId == 0) {
           synchronized(this) {
               dirtyFlags |= 0x10L;
           }
           return true;
       }
       return false;
   }
   private boolean onPhoneBoxOneChanged(BackgroundObservable ViewModelPhoneBoxOne, int fieldId) {
       if (fieldId == 0) {
           synchronized(this) {
               dirtyFlags |= 0x2L;
           }
           return true;
       }
       return false;
   }
   private boolean onPhoneNumberChanged(ObservableField<String> ViewModelPhoneNumber, int fieldId) {
       if (fieldId == 0) {
           synchronized(this) {
               dirtyFlags |= 0x20L;
           }
           return true;
       }
       return false;
   }
   private boolean onMaxLengthChanged(ObservableField<Integer> ViewModelMaxLength, int fieldId) {
       if (fieldId == 0) {
           synchronized(this) {
               dirtyFlags |= 0x200L;
           }
           return true;
       }
       return false;
   }
   private boolean onCountryCodeVisibilityChanged(ObservableInt ViewModelCountryCodeVisibility, int fieldId) {
       if (fieldId == 0) {
           synchronized(this) {
               dirtyFlags |= 0x4L;
           }
           return true;
       }
       return false;
   }
   private boolean onSubtitleChanged(ObservableField<Spanned> ViewModelSubtitle, int fieldId) {
       if (fieldId == 0) {
           synchronized(this) {
               dirtyFlags |= 0x40L;
           }
           return true;
       }
       return false;
   }
   private boolean onTitleChanged(ObservableField<String> ViewModelTitle, int fieldId) {
       if (fieldId == 0) {
           synchronized(this) {
               dirtyFlags |= 0x100L;
           }
           return true;
       }
       return false;
   }

   @Override
   public void setViewModel(LoginViewModel ViewModel) {
         // The new model sets bit 0x400, which is in every update mask. The next pass therefore
         // re-reads each observable from the new model and moves all ten registrations to it.
         // notifyPropertyChanged(2) uses the same variable id that setVariable accepts.
         this.viewModel = ViewModel;
         synchronized(this) {
             dirtyFlags |= 0x400L;
         }
         notifyPropertyChanged(2);
         super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet;
      // Only variable id 2 is handled; any other id returns false and leaves the binding
      // unchanged.
      if (2 == variableId) {
         setViewModel((LoginViewModel) variable);
         variableSet = true;
      }
      else {
         variableSet = false;
      }
      return variableSet;
   }

   @Override
   protected void executeBindings() {
      // The flags are copied and cleared in one locked step. A change that arrives while views are
      // being updated then sets fresh bits for the next pass instead of being wiped out.
      long dirtyFlags = 0;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      LoginViewModel ViewModel = this.viewModel;
      BackgroundObservable viewModelPhoneBoxOne;
      SaveClickListener viewModelSaveClickListener;
      TextChangedListener viewModelTextChangedListener;
      CancelClickListener viewModelCancelClickListener;
      String viewModelCountryCodeGet;
      String viewModelPhoneNumberGet;
      BackgroundObservable viewModelPhoneBoxTwo;
      String viewModelTitleGet;
      int viewModelCountryCodeVisibilityGet;
      int viewModelVisibilityGet;
      int viewModelMaxLengthGet;
      Spanned viewModelSubtitleGet;
      String viewModelErrorMessageGet;

      // 0xfff covers all twelve flag bits. If none is set, every value takes its default and no
      // view is touched below.
      if ((dirtyFlags & 0xfffL) != 0) {
         // Mask 0xc01 is the visibility bit 0x1 plus the model bit 0x400 and the full-rebind bit
         // 0x800. If only the phone number changed (0x20), then 0x20 & 0xc01 is 0, so visibility
         // is neither re-read nor written to sideLayout, which is guarded by the same mask.
         if ((dirtyFlags & 0xc01L) != 0) {
            ObservableInt viewModelVisibility;
            if (ViewModel != null) {
                viewModelVisibility = ViewModel.getVisibility();
            }
            else {
                viewModelVisibility = null;
            }
            // Moves observer slot 0 onto the current observable and drops the previous one, so
            // later changes from an old model stop marking this binding. A null value just clears
            // the slot.
            updateRegistration(0, viewModelVisibility);
            if (viewModelVisibility != null) {
                viewModelVisibilityGet = viewModelVisibility.get();
            }
            else {
                // A missing model or field yields 0, which is View.VISIBLE, so sideLayout is
                // shown.
                viewModelVisibilityGet = 0;
            }
         }
         else {
            viewModelVisibilityGet = 0;
         }
         if ((dirtyFlags & 0xc02L) != 0) {
            if (ViewModel != null) {
                viewModelPhoneBoxOne = ViewModel.getPhoneBoxOne();
            }
            else {
                viewModelPhoneBoxOne = null;
            }
            updateRegistration(1, viewModelPhoneBoxOne);
         }
         else {
            viewModelPhoneBoxOne = null;
         }
         if ((dirtyFlags & 0xc04L) != 0) {
            ObservableInt viewModelCountryCodeVisibility;
            if (ViewModel != null) {
                viewModelCountryCodeVisibility = ViewModel.getCountryCodeVisibility();
            }
            else {
                viewModelCountryCodeVisibility = null;
            }
            updateRegistration(2, viewModelCountryCodeVisibility);
            if (viewModelCountryCodeVisibility != null) {
                viewModelCountryCodeVisibilityGet = viewModelCountryCodeVisibility.get();
            }
            else {
                viewModelCountryCodeVisibilityGet = 0;
            }
         }
         else {
            viewModelCountryCodeVisibilityGet = 0;
         }
         // Listeners depend only on the model, so they are rebuilt only on bits 0x400 or 0x800.
         // With a null model all three become null, which removes the click handlers and the text
         // callback below.
         if ((dirtyFlags & 0xc00L) != 0 && ViewModel != null) {
            // The null check above ensures setValue receives a non-null model here, so each call
            // returns the reused listener itself.
            viewModelSaveClickListener = (((clickListener) == (null)) ? (clickListener = new SaveClickListener()) : clickListener).setValue(ViewModel);
            viewModelTextChangedListener = (((textChangedListener) == (null)) ? (textChangedListener = new TextChangedListener()) : textChangedListener).setValue(ViewModel);
            viewModelCancelClickListener = (((cancelListener) == (null)) ? (cancelListener = new CancelClickListener()) : cancelListener).setValue(ViewModel);
         }
         else {
            viewModelTextChangedListener = null;
            viewModelCancelClickListener = null;
            viewModelSaveClickListener = null;
         }
         if ((dirtyFlags & 0xc08L) != 0) {
            ObservableField<String> viewModelCountryCode;
            if (ViewModel != null) {
                viewModelCountryCode = ViewModel.getCountryCode();
            }
            else {
                viewModelCountryCode = null;
            }
            updateRegistration(3, viewModelCountryCode);
            if (viewModelCountryCode != null) {
                viewModelCountryCodeGet = viewModelCountryCode.get();
            }
            else {
                viewModelCountryCodeGet = null;
            }
         }
         else {
            viewModelCountryCodeGet = null;
         }
         if ((dirtyFlags & 0xc10L) != 0) {
            ObservableField<String> viewModelErrorMessage;
            if (ViewModel != null) {
                viewModelErrorMessage = ViewModel.getErrorMessage();
            }
            else {
                viewModelErrorMessage = null;
            }
            updateRegistration(4, viewModelErrorMessage);
            if (viewModelErrorMessage != null) {
                viewModelErrorMessageGet = viewModelErrorMessage.get();
            }
            else {
                viewModelErrorMessageGet = null;
            }
         }
         else {
            viewModelErrorMessageGet = null;
         }
         if ((dirtyFlags & 0xc20L) != 0) {
            ObservableField<String> viewModelPhoneNumber;
            if (ViewModel != null) {
                viewModelPhoneNumber = ViewModel.getPhoneNumber();
            }
            else {
                viewModelPhoneNumber = null;
            }
            updateRegistration(5, viewModelPhoneNumber);
            if (viewModelPhoneNumber != null) {
                viewModelPhoneNumberGet = viewModelPhoneNumber.get();
            }
            else {
                viewModelPhoneNumberGet = null;
            }
         }
         else {
            viewModelPhoneNumberGet = null;
         }
         if ((dirtyFlags & 0xc40L) != 0) {
            ObservableField<Spanned> viewModelSubtitle;
            if (ViewModel != null) {
                viewModelSubtitle = ViewModel.getSubtitle();
            }
            else {
                viewModelSubtitle = null;
            }
            updateRegistration(6, viewModelSubtitle);
            if (viewModelSubtitle != null) {
                viewModelSubtitleGet = viewModelSubtitle.get();
            }
            else {
                viewModelSubtitleGet = null;
            }
         }
         else {
            viewModelSubtitleGet = null;
         }
         if ((dirtyFlags & 0xc80L) != 0) {
            if (ViewModel != null) {
                viewModelPhoneBoxTwo = ViewModel.getPhoneBoxTwo();
            }
            else {
                viewModelPhoneBoxTwo = null;
            }
            updateRegistration(7, viewModelPhoneBoxTwo);
         }
         else {
            viewModelPhoneBoxTwo = null;
         }
         if ((dirtyFlags & 0xd00L) != 0) {
            ObservableField<String> viewModelTitle;
            if (ViewModel != null) {
                viewModelTitle = ViewModel.getTitle();
            }
            else {
                viewModelTitle = null;
            }
            updateRegistration(8, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.get();
            }
            else {
                viewModelTitleGet = null;
            }
         }
         else {
            viewModelTitleGet = null;
         }
         if ((dirtyFlags & 0xe00L) != 0) {
            ObservableField<Integer> viewModelMaxLength;
            if (ViewModel != null) {
                viewModelMaxLength = ViewModel.getMaxLength();
            }
            else {
                viewModelMaxLength = null;
            }
            updateRegistration(9, viewModelMaxLength);
            // safeUnbox turns a missing field or a null Integer into 0.
            viewModelMaxLengthGet = ViewDataBinding.safeUnbox(viewModelMaxLength != null ? viewModelMaxLength.get() : null);
         }
         else {
            viewModelMaxLengthGet = 0;
         }
      }
      else {
         viewModelSubtitleGet = null;
         viewModelTitleGet = null;
         viewModelPhoneBoxTwo = null;
         viewModelMaxLengthGet = 0;
         viewModelTextChangedListener = null;
         viewModelCancelClickListener = null;
         viewModelVisibilityGet = 0;
         viewModelPhoneBoxOne = null;
         viewModelErrorMessageGet = null;
         viewModelPhoneNumberGet = null;
         viewModelCountryCodeGet = null;
         viewModelCountryCodeVisibilityGet = 0;
         viewModelSaveClickListener = null;
      }

      if ((dirtyFlags & 0xc00L) != 0) {
         // Clicks on submitButton reach onSubmitClick through CancelClickListener, and clicks on
         // messageView reach onCountryCodeClick through SaveClickListener.
         this.submitButton.setOnClickListener(viewModelCancelClickListener);
         this.messageView.setOnClickListener(viewModelSaveClickListener);
         // Installs one watcher whose on-change step calls the model's onPhoneTextChanged and
         // whose after-change step fires titleInverseListener. No before-change callback is given.
         TextViewBindingAdapter.setTextWatcher(this.inputField, null, viewModelTextChangedListener, null, titleInverseListener);
      }
      if ((dirtyFlags & 0xc80L) != 0) {
          // messageView takes its background from phoneBoxTwo, while inputField takes its
          // background from phoneBoxOne below.
          BackgroundBindings.applyBackground(this.messageView, viewModelPhoneBoxTwo);
      }
      if ((dirtyFlags & 0xc08L) != 0) {
          TextViewBindingAdapter.setText(this.messageView, viewModelCountryCodeGet);
      }
      if ((dirtyFlags & 0xc02L) != 0) {
          BackgroundBindings.applyBackground(this.inputField, viewModelPhoneBoxOne);
      }
      if ((dirtyFlags & 0xe00L) != 0) {
          // Receives 0 when the model or its max-length field is missing, or when the field holds
          // null.
          TextViewBindingAdapter.setMaxLength(this.inputField, viewModelMaxLengthGet);
      }
      if ((dirtyFlags & 0xc20L) != 0) {
          TextViewBindingAdapter.setText(this.inputField, viewModelPhoneNumberGet);
      }
      if ((dirtyFlags & 0xc01L) != 0) {
          this.sideLayout.setVisibility(viewModelVisibilityGet);
      }
      if ((dirtyFlags & 0xd00L) != 0) {
          TextViewBindingAdapter.setText(this.label1, viewModelTitleGet);
      }
      if ((dirtyFlags & 0xc40L) != 0) {
          TextViewBindingAdapter.setText(this.label2, viewModelSubtitleGet);
      }
      if ((dirtyFlags & 0xc04L) != 0) {
          this.visibilityLayout.setVisibility(viewModelCountryCodeVisibilityGet);
      }
      if ((dirtyFlags & 0xc10L) != 0) {
          // The error text is null when the model or its error field is missing.
          BindingsKt.setInputError(this.inputLayout, viewModelErrorMessageGet, true);
      }
   }
   // Listener Stub Implementations
   public static class CancelClickListener implements View.OnClickListener{

      /**
       * Set by setValue on each rebind that carries a model; onClick reads it without a null
       * check.
       */
      private LoginViewModel ViewModel;

      /**
       * Returns null for a null model, so a caller that passes the result to setOnClickListener
       * clears the handler instead of installing one that would fail.
       */
      public CancelClickListener setValue(LoginViewModel ViewModel) {
          this.ViewModel = ViewModel;
          if (this.ViewModel == null) {
              return null;
          }
          return this;
      }

      @Override
      public void onClick(View arg0) {
          ViewModel.onSubmitClick(arg0);
      }
   }
   /**
    * Same pattern as CancelClickListener, but a click calls onCountryCodeClick.
    */
   public static class SaveClickListener implements View.OnClickListener{

      private LoginViewModel ViewModel;

      public SaveClickListener setValue(LoginViewModel ViewModel) {
          this.ViewModel = ViewModel;
          if (this.ViewModel == null) {
              return null;
          }
          return this;
      }

      @Override
      public void onClick(View arg0) {
          ViewModel.onCountryCodeClick(arg0);
      }
   }
   /**
    * Same pattern for text changes, forwarding every callback to the model.
    */
   public static class TextChangedListener implements TextViewBindingAdapter.OnTextChanged{

      private LoginViewModel ViewModel;

      public TextChangedListener setValue(LoginViewModel ViewModel) {
          this.ViewModel = ViewModel;
          if (this.ViewModel == null) {
              return null;
          }
          return this;
      }

       @Override
       public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
          // Passes the text and the three position arguments through unchanged.
          ViewModel.onPhoneTextChanged(s, arg1, arg2, arg3);

       }
   }
   /* flag mapping
       flag 0 (0x1L): viewModel.getVisibility()
       flag 1 (0x2L): viewModel.getPhoneBoxOne()
       flag 2 (0x4L): viewModel.getCountryCodeVisibility()
       flag 3 (0x8L): viewModel.getCountryCode()
       flag 4 (0x10L): viewModel.getErrorMessage()
       flag 5 (0x20L): viewModel.getPhoneNumber()
       flag 6 (0x40L): viewModel.getSubtitle()
       flag 7 (0x80L): viewModel.getPhoneBoxTwo()
       flag 8 (0x100L): viewModel.getTitle()
       flag 9 (0x200L): viewModel.getMaxLength()
       flag 10 (0x400L): viewModel
       flag 11 (0x800L): full rebind
    flag mapping end*/
}
