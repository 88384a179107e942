package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;

import employment2.EmploymentViewModel;

/**
 * Binding for fragment_employment_v2: the employment list with its add button, the included
 * LinkedIn URL form, the scroll view and the verification panel, with the EmploymentViewModel as
 * its model. The layout binds no expression; the views and the variable are read by its callers.
 */
public class FragmentEmploymentV2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root at 0, the include at 3, and four ids at 1, 2, 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_linkedin_url"}, new int[] {3},
                new int[] {R.layout.layout_linkedin_url});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addButton, 1);
        sViewsWithIds.put(R.id.employmentRecycler, 2);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.verificationContainer, 5);
    }

    @NonNull
    public final Button addButton;
    @NonNull
    public final RecyclerView employmentRecycler;
    @Nullable
    public final AutoCompleteFormBinding linkedInUrlLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout verificationContainer;
    @Nullable
    private EmploymentViewModel viewModel;

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public FragmentEmploymentV2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentEmploymentV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fields are assigned from the array right after the super call; the child must be
        // assigned before setContainedBinding and invalidateAll below use it.
        super(bindingComponent, root, 0);
        this.addButton = (Button) bindings[1];
        this.employmentRecycler = (RecyclerView) bindings[2];
        this.linkedInUrlLayout = (AutoCompleteFormBinding) bindings[3];
        this.scrollView = (NestedScrollView) bindings[4];
        this.verificationContainer = (LinearLayout) bindings[5];
        // Links the child to this binding so its rebind requests are routed here.
        setContainedBinding(this.linkedInUrlLayout);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated before this binding schedules its pass, so both have work
        // pending when the pass runs.
        linkedInUrlLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this flag is zero; a pending child alone still makes the result true.
        if (linkedInUrlLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    public void setViewModel(@Nullable EmploymentViewModel viewModel) {
        // Kept in a private field without marking anything dirty; getViewModel returns the same
        // reference, or null before any call.
        this.viewModel = viewModel;
    }

    @Nullable
    public EmploymentViewModel getViewModel() {
        return viewModel;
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
        executeBindingsOn(linkedInUrlLayout);
    }
}
