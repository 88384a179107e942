/*
 * Binds a form screen's views, found by id, into the fields of AbstractFormFieldsBinding, two of
 * them as included bindings built from their own root views. The constructor maps the views, tags
 * the root and calls invalidateAll, which marks a full rebind and schedules it. executeBindings
 * later clears that mark, and hasPendingBindings reports whether it is still set. The view model
 * is only stored and is never applied to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;

import app.galbevia.TelviDexViewModel;

/**
 * Binding for activity_galbevia. The views are mapped into AbstractFormFieldsBinding by id; the
 * layout binds no expression, so executeBindings only runs the included bindings.
 */
public class TelviDexBinding extends AbstractFormFieldsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings returns, and slot 0 is left for
        // the root, so the highest slot, 13, sets the array size of 14 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included, 1);
        sViewsWithIds.put(R.id.submitButton, 2);
        sViewsWithIds.put(R.id.editText1, 3);
        sViewsWithIds.put(R.id.editText2, 4);
        sViewsWithIds.put(R.id.inputLayout1, 5);
        sViewsWithIds.put(R.id.editText3, 6);
        sViewsWithIds.put(R.id.editText4, 7);
        sViewsWithIds.put(R.id.editText5, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.inputLayout2, 10);
        sViewsWithIds.put(R.id.inputLayout3, 11);
        sViewsWithIds.put(R.id.includedFooter, 12);
        sViewsWithIds.put(R.id.titleText, 13);
    }

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public TelviDexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private TelviDexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two include slots can be null, so each is bound only when its view is present. The
        // other slots are cast directly, so a view of another type throws a ClassCastException
        // here.
        super(bindingComponent, root, 0
                , (bindings[1] != null) ? SeekBarProgressBinding.bind((View) bindings[1]) : null
                , (Button) bindings[2]
                , (AppCompatEditText) bindings[3]
                , (AppCompatEditText) bindings[4]
                , (TextInputLayout) bindings[5]
                , (AppCompatEditText) bindings[6]
                , (AppCompatEditText) bindings[7]
                , (AppCompatEditText) bindings[8]
                , (NestedScrollView) bindings[9]
                , (TextInputLayout) bindings[10]
                , (TextInputLayout) bindings[11]
                , (bindings[12] != null) ? AppBarBinding2.bind((View) bindings[12]) : null
                , (TextView) bindings[13]
                );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, replacing the starting -1 of all bits; any nonzero
            // value makes hasPendingBindings return true.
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
        // No variable id is accepted, so generic setters get false back; the model goes in only
        // through setViewModel.
        return false;
    }

    @Override
    public void setViewModel(@Nullable TelviDexViewModel viewModel) {
        // Stored without setting a dirty bit or requesting a rebind, since no view reads it.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
