/*
 * Builds a ProfileBinding4 from an inflated view tree: mapBindings walks the root and fills a
 * 32-slot array, with slot 0 the root, slots 1 to 19 and 21 to 31 the views found by id, and slot
 * 20 the binding of the included layout. The private constructor casts each slot and hands the
 * slots to ProfileBinding4 by position. No expression is bound, so the dirty flag only marks a
 * pending rebind, and invalidateAll, hasPendingBindings and executeBindings each pass on to the
 * included binding. setModel only stores the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnenia.seeker.views.R;

import app.autoapply.AutoApplyViewModel;

/**
 * Binding for fragment_applied_jobs. The views are mapped into ProfileBinding4 by id; the layout
 * binds no expression, so executeBindings only runs the included bindings.
 */
public class FragmentAppliedJobsBinding extends ProfileBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The capacity matches the 32-slot array; setIncludes at index 0 places the include under
        // the root view, puts its binding in slot 20 and inflates dialog_rating there.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, new String[] {"dialog_rating"}, new int[] {20},
                new int[] {R.layout.dialog_rating});
        // Maps each view id to its slot; 20 is absent because that slot holds the included
        // binding, not a view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageAvatar, 1);
        sViewsWithIds.put(R.id.buttonEdit, 2);
        sViewsWithIds.put(R.id.buttonSave, 3);
        sViewsWithIds.put(R.id.buttonCancel, 4);
        sViewsWithIds.put(R.id.imageBanner, 5);
        sViewsWithIds.put(R.id.iconBack, 6);
        sViewsWithIds.put(R.id.iconShare, 7);
        sViewsWithIds.put(R.id.iconMore, 8);
        sViewsWithIds.put(R.id.scrollContent, 9);
        sViewsWithIds.put(R.id.layoutSection0, 10);
        sViewsWithIds.put(R.id.layoutSection1, 11);
        sViewsWithIds.put(R.id.layoutSection2, 12);
        sViewsWithIds.put(R.id.layoutSection3, 13);
        sViewsWithIds.put(R.id.layoutSection4, 14);
        sViewsWithIds.put(R.id.layoutSection5, 15);
        sViewsWithIds.put(R.id.layoutSection6, 16);
        sViewsWithIds.put(R.id.layoutSection7, 17);
        sViewsWithIds.put(R.id.listItems, 18);
        sViewsWithIds.put(R.id.refreshLayout, 19);
        sViewsWithIds.put(R.id.textField1, 21);
        sViewsWithIds.put(R.id.textField2, 22);
        sViewsWithIds.put(R.id.textField3, 23);
        sViewsWithIds.put(R.id.textField4, 24);
        sViewsWithIds.put(R.id.textField5, 25);
        sViewsWithIds.put(R.id.textField6, 26);
        sViewsWithIds.put(R.id.textField7, 27);
        sViewsWithIds.put(R.id.textField8, 28);
        sViewsWithIds.put(R.id.textField9, 29);
        sViewsWithIds.put(R.id.textField10, 30);
        sViewsWithIds.put(R.id.textField11, 31);
    }

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public FragmentAppliedJobsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 must equal the highest slot used, 31, plus one, and the IncludedLayouts capacity, or
        // the casts below would read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private FragmentAppliedJobsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no observable is watched; the casts must match the types and
        // order ProfileBinding4's constructor declares.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (Button) bindings[4]
                , (ImageView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (NestedScrollView) bindings[9]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[17]
                , (RecyclerView) bindings[18]
                , (SwipeRefreshLayout) bindings[19]
                , (EmptyStateBinding) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                );
        // Registers the included binding as a child so it shares this binding's lifecycle owner;
        // includedContent is the ProfileBinding4 field filled from slot 20.
        setContainedBinding(this.includedContent);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so DataBindingUtil can return the same binding for that
        // view later.
        setRootTag(root);
        // Replaces the initial all-ones mDirtyFlags (-1) with 0x1 and schedules the first rebind,
        // for this binding and the included one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well makes every full rebind refresh the included layout's
        // views.
        includedContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flag, so after executeBindings clears 0x1 the method
        // still reports true while the included binding has work pending.
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so setting the model through setVariable has no effect; only
        // setModel stores it.
        return false;
    }

    @Override
    public void setModel(@Nullable AutoApplyViewModel model) {
        // Only stores the model: no dirty bit is set and no rebind is requested, because nothing
        // in this layout reads it.
        this.mModel = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field, since with a local field count of 0 none is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The flag is cleared under the lock first, then the included binding's pending bindings
        // run outside it.
        executeBindingsOn(includedContent);
    }
}
