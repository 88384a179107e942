/*
 * Maps a skill picker's views into the superclass fields and otherwise does nothing at bind time.
 * No view-model value is read and no observable is registered, so each rebind only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.tylersuehr.chips.ChipsInputLayout;
import com.valnenia.seeker.views.R;

import employment2.SkillPickerViewModel;

/**
 * Binding for fragment_skill. The views are mapped into TagsFormBinding by id; the layout binds no
 * expression, so executeBindings only runs the included bindings.
 */
public class FragmentSkillBinding extends TagsFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no includes. Eight ids fill slots 1 to 8 of the nine-slot array that
        // mapBindings returns, and slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apopView, 1);
        sViewsWithIds.put(R.id.chipGroup, 2);
        sViewsWithIds.put(R.id.chipsInput, 3);
        sViewsWithIds.put(R.id.layoutTop, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.layoutBottom, 7);
        sViewsWithIds.put(R.id.labelText, 8);
    }

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public FragmentSkillBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentSkillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Slot 1 is wrapped with SeekBarProgressBinding.bind only when
        // a view with the apopView id was found; otherwise the superclass receives null.
        super(bindingComponent, root, 0
                , (bindings[1] != null) ? SeekBarProgressBinding.bind((View) bindings[1]) : null
                , (ChipGroup) bindings[2]
                , (ChipsInputLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[5]
                , (RecyclerView) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    public void setViewModel(@Nullable SkillPickerViewModel viewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested, because
        // executeBindings never reads it.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, since no observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole binding pass; it is what makes hasPendingBindings return
        // false after the rebind that invalidateAll requested.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
