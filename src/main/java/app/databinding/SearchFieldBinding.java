/*
 * Keeps a deactivation reason row in step with a DeactivateReasonItem and writes user edits in its
 * text field back to the model. setModel ORs 0x100 into mDirtyFlags and invalidateAll sets 0x200.
 * Changes in any of eight observable fields reach onFieldChange and set one bit each.
 * executeBindings takes and clears the flags and refreshes only the views those bits cover. Two
 * reused stubs forward row clicks to onSelect and text changes to onOtherTextChanged, while an
 * inverse binding listener copies the edit text into the model's otherText observable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.valnenia.seeker.views.utils.UtilsKt;
import account.deactivation.DeactivateReasonItem;

/**
 * Binds a DeactivateReasonItem to a selectable reason row with an optional free-text field. Bits
 * 0x1 to 0x80 are observable slots 0 to 7 in onFieldChange, 0x100 marks a new model and 0x200 a full rebind.
 */
public class SearchFieldBinding extends FormBinding6  {

    /**
     * Nothing is included and no view is located by id alone, so mapBindings finds every view
     * through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * These views are used only here: mLinearTwo takes the row click listener and mHintText shows
     * the title.
     */
    private final LinearLayout mLinearOne;
    private final LinearLayout mLinearTwo;
    private final TextView mHintText;
    /**
     * These listener stubs are created on the first pass with a model and rebound to the current
     * model on later passes.
     */
    private SearchFieldBinding.SearchClickListener mClickListener;
    private SearchFieldBinding.SearchTextWatcher mTextWatcher;

    /**
     * Starts with every bit set, so hasPendingBindings reports pending work before invalidateAll narrows the flags.
     */
    private long mDirtyFlags = -1L;
    /**
     * Passed to setTextWatcher as the text-change hook, this runs on edits to editText. A null
     * model or a null otherText observable means the edit is not written anywhere.
     */
    private androidx.databinding.InverseBindingListener
            editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into model.getOtherText()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            androidx.databinding.ObservableField<java.lang.String> modelOtherText = null;
            // The outer binding's model is read at edit time, not the model from the pass that
            // attached this listener, so edits go to the latest model.
            DeactivateReasonItem model = SearchFieldBinding.this.mModel;
            boolean modelJavaLangObjectNull = false;
            boolean modelOtherTextJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelOtherText = model.getOtherText();

                modelOtherTextJavaLangObjectNull = (modelOtherText) != (null);
                if (modelOtherTextJavaLangObjectNull) {

                    // Setting the observable notifies slot 1, which sets 0x2 and reruns setText on
                    // editText. TextViewBindingAdapter.setText leaves unchanged content alone,
                    // which stops this round trip from repeating.
                    modelOtherText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * The array of 7 holds views 0 to 6, each found by its binding tag.
     */
    public SearchFieldBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                              final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Each index cast below must match the view type at that position in the layout, or
     * construction fails with ClassCastException.
     */
    private SearchFieldBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 8 is the number of observable slots. It must match cases 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // The views are now held in fields, so the tags that mapBindings matched are cleared.
        this.editText.setTag(null);
        this.icon.setTag(null);
        this.mLinearOne = (android.widget.LinearLayout) bindings[0];
        this.mLinearOne.setTag(null);
        this.mLinearTwo = (android.widget.LinearLayout) bindings[1];
        this.mLinearTwo.setTag(null);
        this.mHintText = (android.widget.TextView) bindings[3];
        this.mHintText.setTag(null);
        this.inputLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit set, so the first pass of executeBindings refreshes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change is still waiting to be applied by executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 alone is enough because every mask tested in executeBindings, from 0x300 up to 0x3ff,
            // includes it.
            mDirtyFlags = 0x200L;
        }
        // The rebind is requested after the flags are written, so the scheduled pass sees 0x200.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId, final Object object, final int fieldId) {
        // Casts the notifying object to the type registered for that slot in executeBindings;
        // unlisted slots return false and leave the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeModelOtherTextEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelOtherText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelTitleVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelRadioIcon((ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeModelDescription((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 6 :
                return onChangeModelOtherTextError((androidx.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeModelOtherTextVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelOtherTextEnabled(ObservableBoolean ModelOtherTextEnabled, int fieldId) {
        // Only field id 0 marks the slot and returns true, which asks the base class to rebind;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOtherText(androidx.databinding.ObservableField<java.lang.String> ModelOtherText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleVisibility(ObservableInt ModelTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRadioIcon(ObservableInt ModelRadioIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescription(androidx.databinding.ObservableField<android.text.Spanned> ModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOtherTextError(androidx.databinding.ObservableField<java.lang.String> ModelOtherTextError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOtherTextVisibility(ObservableInt ModelOtherTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x80 is tested only under the masks 0x380 and 0x3ff, so an
                // otherTextVisibility change refreshes only the input layout's visibility.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change during this pass sets a
        // new bit and leads to another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelGetTitleVisibility = 0;
        // The model is read once after the flags are taken, so this pass uses a single model
        // throughout. A null model leaves every value below at its default: null text, false and
        // 0.
        DeactivateReasonItem model = this.mModel;
        SearchFieldBinding.SearchClickListener viewModelOnSelectAndroidViewView = null;
        java.lang.String modelOtherText = null;
        android.text.Spanned modelGetDescription = null;
        java.lang.String modelGetOtherTextError = null;
        int modelOtherTextVisibility = 0;
        java.lang.String modelTitle = null;
        boolean modelOtherTextEnabled = false;
        SearchFieldBinding.SearchTextWatcher modelTextWatcher = null;
        int modelRadioIcon = 0;

        if ((dirtyFlags & 0x3ffL) != 0) {
            // Example: setModel leaves 0x100, and 0x100 & 0x301 is nonzero, so slot 0 is
            // re-registered on the new model. An otherTextEnabled change alone leaves 0x1, which
            // runs only this block and setEnabled.
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableBoolean modelOtherTextEnabledObservable = null;
                if (model != null) {
                    // read model.otherTextEnabled
                    modelOtherTextEnabledObservable = model.getOtherTextEnabled();
                }
                // The slot passed here pairs with case 0 in onFieldChange, which sets 0x1. Keep the slot, the
                // case and the mask 0x301 in step.
                updateRegistration(0, modelOtherTextEnabledObservable);
                if (modelOtherTextEnabledObservable != null) {
                    modelOtherTextEnabled = modelOtherTextEnabledObservable.get();
                }
            }
            // The stubs are bound only when there is a model. Without one both stay null, so the
            // row loses its click listener and no on-change watcher is passed on.
            if ((dirtyFlags & 0x300L) != 0 && model != null) {
                if (this.mClickListener != null) {
                    viewModelOnSelectAndroidViewView = this.mClickListener;
                }
                else {
                    viewModelOnSelectAndroidViewView = new SearchFieldBinding.SearchClickListener();
                    this.mClickListener = viewModelOnSelectAndroidViewView;
                }
                viewModelOnSelectAndroidViewView = viewModelOnSelectAndroidViewView.bind(model);

                if (this.mTextWatcher != null) {
                    modelTextWatcher = this.mTextWatcher;
                }
                else {
                    modelTextWatcher = new SearchFieldBinding.SearchTextWatcher();
                    this.mTextWatcher = modelTextWatcher;
                }
                modelTextWatcher = modelTextWatcher.bind(model);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelOtherTextObservable = null;
                if (model != null) {
                    // read model.otherText
                    modelOtherTextObservable = model.getOtherText();
                }
                // Slot 1 pairs with case 1 in onFieldChange (0x2), so this block and the setText below rerun
                // when otherText changes.
                updateRegistration(1, modelOtherTextObservable);
                if (modelOtherTextObservable != null) {
                    modelOtherText = modelOtherTextObservable.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableInt modelTitleVisibilityObservable = null;
                if (model != null) {
                    // read model.titleVisibility
                    modelTitleVisibilityObservable = model.getTitleVisibility();
                }
                updateRegistration(2, modelTitleVisibilityObservable);
                if (modelTitleVisibilityObservable != null) {
                    modelGetTitleVisibility = modelTitleVisibilityObservable.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableInt modelRadioIconObservable = null;
                if (model != null) {
                    // read model.radioIcon
                    modelRadioIconObservable = model.getRadioIcon();
                }
                updateRegistration(3, modelRadioIconObservable);
                if (modelRadioIconObservable != null) {
                    modelRadioIcon = modelRadioIconObservable.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelTitleObservable = null;
                if (model != null) {
                    // read model.title
                    modelTitleObservable = model.getTitle();
                }
                updateRegistration(4, modelTitleObservable);
                if (modelTitleObservable != null) {
                    modelTitle = modelTitleObservable.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                androidx.databinding.ObservableField<android.text.Spanned> modelDescriptionObservable = null;
                if (model != null) {
                    // read model.description
                    modelDescriptionObservable = model.getDescription();
                }
                updateRegistration(5, modelDescriptionObservable);
                if (modelDescriptionObservable != null) {
                    modelGetDescription = modelDescriptionObservable.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelOtherTextErrorObservable = null;
                if (model != null) {
                    // read model.otherTextError
                    modelOtherTextErrorObservable = model.getOtherTextError();
                }
                updateRegistration(6, modelOtherTextErrorObservable);
                if (modelOtherTextErrorObservable != null) {
                    modelGetOtherTextError = modelOtherTextErrorObservable.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableInt modelOtherTextVisibilityObservable = null;
                if (model != null) {
                    // read model.otherTextVisibility
                    modelOtherTextVisibilityObservable = model.getOtherTextVisibility();
                }
                updateRegistration(7, modelOtherTextVisibilityObservable);
                if (modelOtherTextVisibilityObservable != null) {
                    modelOtherTextVisibility = modelOtherTextVisibilityObservable.get();
                }
            }
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // On a full rebind this runs before setTextWatcher below, so the initial text is written before the
            // watcher and the write-back listener are attached.
            TextViewBindingAdapter.setText(this.editText, modelOtherText);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Only an on-change callback is passed, together with the inverse listener. An edit
            // therefore both calls onOtherTextChanged on the model and writes into otherText.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, modelTextWatcher, null, editTextandroidTextAttrChanged);
            this.mLinearTwo.setOnClickListener(viewModelOnSelectAndroidViewView);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            UtilsKt.setIconResource(this.icon, modelRadioIcon);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.mHintText, modelTitle);
        }
        // Visibility, enabled state and error on inputLayout each follow their own bit. For
        // example, an error change alone (0x40) reaches only setInputError.
        if ((dirtyFlags & 0x380L) != 0) {
            this.inputLayout.setVisibility(modelOtherTextVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.inputLayout.setEnabled(modelOtherTextEnabled);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            UtilsKt.setInputError(this.inputLayout, modelGetOtherTextError, Boolean.TRUE);
        }
        // label takes its text from description (slot 5) and its visibility from titleVisibility
        // (slot 2), so each can change without touching the other.
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.label, modelGetDescription);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.label.setVisibility(modelGetTitleVisibility);
        }
    }
    /**
     * Accepts only variable id 2 and routes it to setModel. Any other id returns false, and a
     * wrong type for id 2 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((DeactivateReasonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(final DeactivateReasonItem model) {
        // The field is written before the dirty bit, so the next executeBindings, which reads the field after
        // taking the flags, sees this model.
        this.mModel = model;
        // 0x100 falls under every block mask, so the next pass re-registers all eight observables
        // against the new model and rebinds both stubs.
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers with id 2, the id that setVariable accepts, before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // Listener Stub Implementations
    public static class SearchClickListener implements android.view.View.OnClickListener{
        /**
         * This is the model that row clicks are forwarded to. It is replaced on each pass that
         * rebinds the listeners.
         */
        private DeactivateReasonItem mModel;
        /**
         * Returns null for a null model, so no click listener is installed; otherwise it returns
         * the stub itself.
         */
        public SearchClickListener bind(DeactivateReasonItem model) {
            this.mModel = model;
            return model == null ? null : this;
        }

        /**
         * Forwards the clicked row view to onSelect on the model last bound.
         */
        @Override
        public void onClick(android.view.View arg0) {
            mModel.onSelect(arg0);
        }
    }
    /**
     * Forwards each text change, with its start, before and count values unchanged, to
     * onOtherTextChanged on the model last bound; bind returns null for a null model.
     */
    public static class SearchTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private DeactivateReasonItem mModel;
        public SearchTextWatcher bind(DeactivateReasonItem model) {
            this.mModel = model;
            return model == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            mModel.onOtherTextChanged(arg0, arg1, arg2, arg3);
        }
    }
}
