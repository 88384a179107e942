/*
 * Binds a RadioQuestionViewModel to a question row. The label goes into tvQuestion, and a cached
 * checked-change listener on rgAnswer forwards each selection to the model. setModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings reads and clears the
 * bits and, on either bit, sets both the text and the listener. Nothing is observed, so a changed
 * label on the same model shows only after setModel or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

import com.valnenia.seeker.views.R;

import app.screening.RadioQuestionViewModel;

/**
 * Binding for item_questionnaire_radiobutton, a screening question answered yes or no: its label
 * (model.questionLabel), and a checked answer is recorded (model.onAnswerChecked).
 */
public class RadioButtonBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0, so the question text and the group land in slots 1 and 2.
        sViewsWithIds.put(R.id.tvQuestion, 1);
        sViewsWithIds.put(R.id.rgAnswer, 2);
    }

    /**
     * Null until setModel or setVariable supplies a model; executeBindings reads it on each pass.
     */
    @Nullable
    private RadioQuestionViewModel model;

    @NonNull
    public final TextView tvQuestion;
    @NonNull
    public final RadioGroup rgAnswer;
    /**
     * Created on the first bind with a model and reused afterwards. Each rebind re-points it at
     * the current model.
     */
    @Nullable
    private OnCheckedChangeListenerImpl mModelOnAnswerCheckedAndroidWidgetRadioGroupOnCheckedChangeListener;
    // 0x1 is the model, 0x2 the full rebind.
    private long mDirtyFlags = -1L;

    public RadioButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RadioButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the model's values are read once per bind rather than
        // observed.
        super(bindingComponent, root, 0);
        this.tvQuestion = (TextView) bindings[1];
        this.rgAnswer = (RadioGroup) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 alone suffices because the 0x3 mask in executeBindings covers it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false and leaves the model
        // unchanged.
        if (2 == variableId) {
            setModel((RadioQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable RadioQuestionViewModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x1 marks a new model. Setting the same model again still causes a rebind.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public RadioQuestionViewModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setModel during this pass
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        CharSequence modelQuestionLabel = null;
        android.widget.RadioGroup.OnCheckedChangeListener modelOnAnswerCheckedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        RadioQuestionViewModel model = this.model;

        // 0x3 matches either a new model (0x1) or a full rebind (0x2), so both views are always
        // updated together.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, the label and the listener both stay null. The group then has no
            // listener and the text is set to null.
            if (model != null) {
                modelQuestionLabel = model.getQuestionLabel();
                modelOnAnswerCheckedAndroidWidgetRadioGroupOnCheckedChangeListener = (((mModelOnAnswerCheckedAndroidWidgetRadioGroupOnCheckedChangeListener == null)
                        ? (mModelOnAnswerCheckedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl())
                        : mModelOnAnswerCheckedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(model));
            }
            // Passing null as the third argument installs the listener exactly as given.
            RadioGroupBindingAdapter.setListeners(this.rgAnswer, modelOnAnswerCheckedAndroidWidgetRadioGroupOnCheckedChangeListener, null);
            TextViewBindingAdapter.setText(this.tvQuestion, modelQuestionLabel);
        }
    }

    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener {
        private RadioQuestionViewModel value;

        public OnCheckedChangeListenerImpl setValue(RadioQuestionViewModel value) {
            this.value = value;
            // Returns null for a null model. A listener holding no model is therefore never handed
            // out.
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // arg1 is the id of the newly checked button, or -1 when the group's check is cleared.
            this.value.onAnswerChecked(arg0, arg1);
        }
    }
}
