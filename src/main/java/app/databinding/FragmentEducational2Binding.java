package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valnenia.seeker.views.R;

import employment2.EducationViewModel2;

/**
 * Binding for fragment_educational_2. The views are mapped into ListScreenBinding by id; the
 * layout binds no expression, so executeBindings only runs the included bindings.
 */
public class FragmentEducational2Binding extends ListScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots in all: the root at 0, the include at 2, and ids at 1 and 3 to 9. Slot 2 is
        // absent from sViewsWithIds because the include fills it.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"layout_linkedin_url"}, new int[] {2},
                new int[] {R.layout.layout_linkedin_url});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mLayout, 1);
        sViewsWithIds.put(R.id.mFab, 3);
        sViewsWithIds.put(R.id.mScrollView, 4);
        sViewsWithIds.put(R.id.mEmptyLayout, 5);
        sViewsWithIds.put(R.id.mContentLayout, 6);
        sViewsWithIds.put(R.id.mRecyclerView, 7);
        sViewsWithIds.put(R.id.mProgressLayout, 8);
        sViewsWithIds.put(R.id.mTitleText, 9);
    }

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public FragmentEducational2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentEducational2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot numbers, so the toolbar include from slot 2 sits between the
        // layout at 1 and the button at 3.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (AutoCompleteFormBinding) bindings[2]
                , (FloatingActionButton) bindings[3]
                , (NestedScrollView) bindings[4]
                , (RelativeLayout) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (RecyclerView) bindings[7]
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[9]
                );
        // mIncludedToolbar is the slot-2 binding handed to the super constructor; registering it
        // sends its rebind requests through this binding.
        setContainedBinding(this.mIncludedToolbar);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        mIncludedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable EducationViewModel2 ViewModel) {
        // Keeps the model without setting a flag or scheduling a rebind.
        this.mModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing first means an invalidation raised while the toolbar include executes stays
            // recorded for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mIncludedToolbar);
    }
}
