/*
 * Concrete binding for a text-question row that shows the model's question label, fills an
 * EditText from the model's answer field and styles the EditText from the model's background
 * observable. Edits flow back two ways: through mTextAttrChanged into the answer field, and
 * through EditTextWatcher into onAnswerChanged. setModel, invalidateAll and the observable
 * callbacks record changes as bits in mDirtyFlags. executeBindings then reads and clears those
 * bits and refreshes only the views whose bits are set.
 */
package app.databinding;

import android.text.Editable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.BackgroundObservable;
import app.screening.TextQuestionViewModel;

public class EditTextBindingImpl extends EditTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView textLabel;
    private androidx.databinding.InverseBindingListener mTextAttrChanged;
    private EditTextWatcher mTextWatcher;

    /**
     * Bits are 1 for a background change, 2 for an answer change, 4 for a replaced model and 8 for
     * full invalidation; the starting value of -1 sets every bit until the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public EditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots from the tagged views: 0 is the container, 1 the label and
        // 2 the input, matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 holds the background and slot 1 the
        // answer field.
        super(bindingComponent, root, 2
                , (android.widget.EditText) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
        );
        // Writes the edited text back into the model's answer field.
        mTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Runs after each edit; when the model or its answer field is null, the text is
                // dropped without error.
                String input = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(EditTextBindingImpl.this.input);

                androidx.databinding.ObservableField<java.lang.String> modelAnswer = null;
                TextQuestionViewModel androidxDatabindingViewModel = model;
                boolean androidxDatabindingViewModelNotNull = (androidxDatabindingViewModel != null) ? true : false;
                if (androidxDatabindingViewModelNotNull) {
                    modelAnswer = androidxDatabindingViewModel.getAnswer();
                    boolean androidxDatabindingViewModelAnswerNotNull = modelAnswer != null ? true : false;
                    if (androidxDatabindingViewModelAnswerNotNull) {
                        modelAnswer.set(input);
                    }
                }
            }
        };
        this.input.setTag(null);
        this.container.setTag(null);
        this.textLabel = (TextView)bindings[1];
        this.textLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask in executeBindings (15, 12, 13, 14), so the next pass
            // refreshes every view and re-registers both observables.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeModel((BackgroundObservable)object, fieldId);
            case 1:
                return this.onChangeText((androidx.databinding.ObservableField<java.lang.String>)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> text, int fieldId) {
        // Only field id 0 marks the answer dirty; any other id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModel(BackgroundObservable background, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setModel((TextQuestionViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setModel(TextQuestionViewModel Model) {
        this.model = Model;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and zeroing the flags under one lock means a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TextQuestionViewModel model = this.model;
        String modelAnswerGet = null;
        Spanned modelQuestionLabel = null;
        EditTextBindingImpl.EditTextWatcher modelAfterTextChangedAEditableS = null;
        BackgroundObservable background = null;
        if ((dirtyFlags & 15L) != 0L) {
            // Mask 12 (model replaced or full invalidation) is the only trigger for the label and
            // the watcher, so a changed question label alone does not refresh the view.
            if ((dirtyFlags & 12L) != 0L && model != null) {
                modelQuestionLabel = model.getQuestionLabel();
                modelAfterTextChangedAEditableS = ((this.mTextWatcher == null) ? (this.mTextWatcher = new EditTextBindingImpl.EditTextWatcher()) : this.mTextWatcher).setModel(model);
            }
            if ((dirtyFlags & 13L) != 0L) {
                if (model != null) {
                    background = model.getBackground();
                }
                else {
                    background = null;
                }
                // Registering the new background under slot 0 replaces the previous registration,
                // so only the current model's background can set bit 1.
                this.updateRegistration(0, background);
            }
            if ((dirtyFlags & 14L) != 0L) {
                androidx.databinding.ObservableField<java.lang.String> modelAnswer = null;
                if (model != null) {
                    modelAnswer = model.getAnswer();
                }
                this.updateRegistration(1, modelAnswer);
                modelAnswerGet = modelAnswer != null ? modelAnswer.get() : null;
            }
        }

        if ((dirtyFlags & 13L) != 0L) {
            app.binding.BackgroundBindings.applyBackground(this.input, background);
        }

        if ((dirtyFlags & 14L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, modelAnswerGet);
        }
        if ((dirtyFlags & 12L) != 0L) {
            // The before-change and on-change callbacks are null. After each edit, both the
            // watcher (onAnswerChanged) and mTextAttrChanged (answer.set) run. With a null model
            // the watcher is null and only the inverse listener stays attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, null, null, modelAfterTextChangedAEditableS, this.mTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel, modelQuestionLabel);
        }
    }

    public static class EditTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private TextQuestionViewModel mModel;

        public EditTextWatcher setModel(TextQuestionViewModel model) {
            this.mModel = model;
            // Returning null for a null model keeps a watcher without a model from being
            // installed, which is why afterTextChanged can call mModel directly.
            return model == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            this.mModel.onAnswerChanged(editable);
        }
    }
}
