/*
 * Binds one selected-skill chip to a SkillItemViewModel. setModel stores the model in mModel and
 * requests a rebind; executeBindings then copies the skill text into textLabel and gives imageIcon
 * a listener that forwards clicks to the model's onDeleteClick. One listener object is cached and
 * reused across models. Nothing inside the model is observed, so later changes show only after
 * another setModel or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

/**
 * Binding for item_block_chip_selected2, one skill chip: its text (model.skillText), and a click on
 * its icon deletes the skill (model.onDeleteClick).
 */
public class ItemBlockChipSelected2Binding extends ImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no includes. The icon and label ids fill slots 1 and 2 of the three-slot
        // array, and the root is in slot 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageIcon, 1);
        sViewsWithIds.put(R.id.textLabel, 2);
    }

    @Nullable
    private OnClickListenerImpl mModelOnDeleteClickAndroidViewViewOnClickListener;
    // 0x1 is the model, 0x2 the full rebind.
    private long mDirtyFlags = -1L;

    public ItemBlockChipSelected2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemBlockChipSelected2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]
                );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only variable id 2 is accepted, and it is cast to SkillItemViewModel: a value of another
        // type throws ClassCastException, and any other id returns false.
        if (2 == variableId) {
            setModel((app.profilesettings.SkillItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable app.profilesettings.SkillItemViewModel model) {
        this.mModel = model;
        synchronized (this) {
            // Bit 0x1 falls inside the 0x3 mask, so the next pass re-reads both the text and the
            // listener.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        String modelSkillText = null;
        View.OnClickListener modelOnDeleteClickAndroidViewViewOnClickListener = null;
        app.profilesettings.SkillItemViewModel model = this.mModel;

        // Runs for a new model (0x1) or a full rebind (0x2); with a null model both the text and
        // the listener are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelSkillText = model.getSkillText();
                // The listener is allocated once. setValue re-points it and returns null for a
                // null model, so the icon then gets no listener.
                modelOnDeleteClickAndroidViewViewOnClickListener = (((mModelOnDeleteClickAndroidViewViewOnClickListener == null)
                        ? (mModelOnDeleteClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mModelOnDeleteClickAndroidViewViewOnClickListener).setValue(model));
            }
            this.imageIcon.setOnClickListener(modelOnDeleteClickAndroidViewViewOnClickListener);
            // Calls TextView.setText directly, so unlike the adapter used elsewhere it sets the
            // text even when it is unchanged.
            this.textLabel.setText(modelSkillText);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private app.profilesettings.SkillItemViewModel value;

        /**
         * Returning this or null lets the call site pass the result straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(app.profilesettings.SkillItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onDeleteClick(arg0);
        }
    }
}
