/*
 * Maps the job-applied screen's sixteen views, including an included toolbar, into
 * ProfileScreenBinding and keeps one dirty flag. setViewModel only stores a JobAppliedViewModel,
 * and no expression reads it. A rebind therefore just clears the flag, and the screen's content is
 * set through the base class fields by other code.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valnenia.seeker.views.R;

import app.companydetail.JobAppliedViewModel;

/**
 * Binding for activity_job_applied. The views are mapped into ProfileScreenBinding by id; the
 * layout binds no expression, so executeBindings only runs the included bindings.
 */
public class ActivityJobAppliedBinding extends ProfileScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's position in the base constructor call; with slot 0 as the root
        // the array holds 17.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.primaryButton, 2);
        sViewsWithIds.put(R.id.secondaryButton, 3);
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.iconImage, 5);
        sViewsWithIds.put(R.id.avatarImage, 6);
        sViewsWithIds.put(R.id.listView, 7);
        sViewsWithIds.put(R.id.headerLayout, 8);
        sViewsWithIds.put(R.id.tabs, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.titleText, 11);
        sViewsWithIds.put(R.id.subtitleText, 12);
        sViewsWithIds.put(R.id.captionText, 13);
        sViewsWithIds.put(R.id.footerText, 14);
        sViewsWithIds.put(R.id.hintText, 15);
        sViewsWithIds.put(R.id.pager, 16);
    }

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public ActivityJobAppliedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityJobAppliedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 is the included toolbar: its root view is wrapped by ToolbarBinding3.bind, or
        // null if absent. Every other slot is cast directly, so a view of another type there
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (NestedScrollView) bindings[1]
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (CardView) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (RecyclerView) bindings[7]
                , (RelativeLayout) bindings[8]
                , (TabLayout) bindings[9]
                , (bindings[10] != null) ? ToolbarBinding3.bind((View) bindings[10]) : null
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (ViewPager2) bindings[16]
                );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The rebind requested here only clears the flag, because this layout binds nothing.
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
    public void setViewModel(@Nullable JobAppliedViewModel viewModel) {
        // The model is stored without setting the flag or requesting a rebind, since no view
        // depends on it.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field count 0 means no registrations, so this always reports the change as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no view is written here.
            mDirtyFlags = 0;
        }
    }
}
