/*
 * Binds one education row to an EducationalDetailsItem. Setting the item raises a dirty bit and
 * asks for a rebind; executeBindings then writes the qualification and college texts and attaches
 * a click on tvOptions that calls onOptionsClick. mDirtyFlags, guarded by a lock on the binding,
 * is the state shared between the setter and the bind pass. One OnClickListenerImpl is cached per
 * binding and repointed at the current item on each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnenia.seeker.views.R;

import app.profile2.EducationalDetailsItem;

/**
 * Binding for row_item_education_experience, one education entry: its qualification and college
 * (viewModel.highestQualificationText, collegeText), and its options open edit and delete
 * (viewModel.onOptionsClick).
 */
public class RowItemEducationExperienceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvQualification, 1);
        sViewsWithIds.put(R.id.tvCollege, 2);
        // With the root at slot 0 and three mapped views at slots 1 to 3, mapBindings is given a
        // count of 4.
        sViewsWithIds.put(R.id.tvOptions, 3);
    }

    @Nullable
    private EducationalDetailsItem viewModel;

    @NonNull
    public final TextView tvQualification;
    @NonNull
    public final TextView tvCollege;
    @NonNull
    public final TextView tvOptions;
    @Nullable
    private OnClickListenerImpl mViewModelOnOptionsClickAndroidViewViewOnClickListener;
    // 0x1 is the viewModel, 0x2 the full rebind.
    private long mDirtyFlags = -1L;

    public RowItemEducationExperienceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RowItemEducationExperienceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvQualification = (TextView) bindings[1];
        this.tvCollege = (TextView) bindings[2];
        this.tvOptions = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // The root's plain tag was cleared just above, after mapBindings read it. setRootTag then
        // links the root view to this binding, and invalidateAll queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing them. The 0x3 test in executeBindings covers
            // both bits, so no refresh is skipped.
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
        // Only id 2 maps to the item and is cast, so a non-null value of another type throws
        // ClassCastException. Other ids return false.
        if (2 == variableId) {
            setViewModel((EducationalDetailsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EducationalDetailsItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public EducationalDetailsItem getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear happen under one lock, so an item set mid-bind raises a
            // new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelHighestQualificationText = null;
        String viewModelCollegeText = null;
        View.OnClickListener viewModelOnOptionsClickAndroidViewViewOnClickListener = null;
        EducationalDetailsItem viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // For a null item, both strings and the listener stay null. The texts are emptied and
            // tvOptions loses its click listener.
            if (viewModel != null) {
                viewModelHighestQualificationText = viewModel.getHighestQualificationText();
                viewModelCollegeText = viewModel.getCollegeText();
                viewModelOnOptionsClickAndroidViewViewOnClickListener = (((mViewModelOnOptionsClickAndroidViewViewOnClickListener == null)
                        ? (mViewModelOnOptionsClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mViewModelOnOptionsClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            // This binding attaches the listener only to tvOptions, not to the row root.
            this.tvOptions.setOnClickListener(viewModelOnOptionsClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.tvQualification, viewModelHighestQualificationText);
            TextViewBindingAdapter.setText(this.tvCollege, viewModelCollegeText);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private EducationalDetailsItem value;

        public OnClickListenerImpl setValue(EducationalDetailsItem value) {
            this.value = value;
            // A null item yields no listener. Otherwise the same instance is returned, so
            // rebinding allocates nothing.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onOptionsClick(arg0);
        }
    }
}
