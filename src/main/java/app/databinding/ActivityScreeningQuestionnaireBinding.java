/*
 * Binds the screening questionnaire layout's list container, recycler view, optional toolbar and a
 * Done button, and hooks the button to the ScreeningQuestionnaireViewModel. setViewModel sets the
 * single dirty bit and requests a rebind. executeBindings then replaces the button's click
 * listener with one that calls the current model's onDoneClick, or removes the listener when the
 * model is null. The click listener is the only part of the layout that depends on the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;

import app.screening.ScreeningQuestionnaireViewModel;

/**
 * Binding for activity_screening_questionnaire. The views are mapped into RecyclerSectionBinding
 * by id; its Done button (binding_4) calls the view model's onDoneClick.
 */
public class ActivityScreeningQuestionnaireBinding extends RecyclerSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The button has no id, so it does not appear in this map; mapBindings finds it at slot 4
        // through its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listContainer, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    /**
     * Kept here because the base class has no field for it; its click listener is its only bound
     * attribute.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    // 0x1 is the full-rebind bit: the view model.
    private long mDirtyFlags = -1L;

    public ActivityScreeningQuestionnaireBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, three views found by id, and the Done button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityScreeningQuestionnaireBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because the model is a plain variable and not an observable field. When
        // slot 3 is empty, a null toolbar binding is passed instead of calling bind.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[2]
                , (bindings[3] != null) ? AppBarBinding2.bind((View) bindings[3]) : null
                );
        ((View) bindings[0]).setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        // Clears the mapping tag now that the button is held in a field.
        this.mboundView4.setTag(null);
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
    public void setViewModel(@Nullable ScreeningQuestionnaireViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORs the bit in, so a pending full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScreeningQuestionnaireViewModel model = this.viewModel;
        if ((dirtyFlags & 0x1L) != 0) {
            // Builds a new method reference on each pass, so the listener always targets the model
            // read at bind time. For example, after setViewModel(null) the button gets no listener
            // and taps do nothing.
            this.mboundView4.setOnClickListener(model == null ? null : model::onDoneClick);
        }
    }
}
