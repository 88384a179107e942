/*
 * Binds an UnblockCompanyViewModel to a row with a root LinearLayout, a TextView that shows the
 * model's company text, and an image whose clicks call onCrossClick on the model. Setting the
 * model or invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the object lock, then pushes the model's values to the views.
 * One click listener object is created on first need and re-pointed at each new model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.profilesettings.UnblockCompanyViewModel;

public class JobCardBinding3 extends ItemBlockChipSelectedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final AppCompatImageView mboundView2;
    private JobCardClickListener mClickListener;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind; the constructor's invalidateAll
     * replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public JobCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With no includes and no ID map, all three slots come from binding tags: 0 is the root, 1
        // the text and 2 the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private JobCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker that data binding used to locate the view.
        mboundView0.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (AppCompatImageView) bindings[2];
        mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (2 == variableId) {
            setViewModel((UnblockCompanyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(UnblockCompanyViewModel JobCard) {

        this.viewModel = JobCard;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.profilesettings.UnblockCompanyViewModel JobCard = this.viewModel;
        JobCardClickListener JobCardListener1 = null;
        java.lang.String sbJobCompanyText = null;

        // Both bits share mask 0x3, so either one refreshes every view. With a null model both
        // values stay null, so the text is cleared and the image loses its click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            if (JobCard != null) {
                JobCardListener1 = mClickListener;
                if (JobCardListener1 == null) {
                    JobCardListener1 = new JobCardClickListener();
                    mClickListener = JobCardListener1;
                }
                // bindItem returns the listener itself for a non-null model, so the same instance
                // serves every rebind.
                JobCardListener1 = JobCardListener1.bindItem(JobCard);
                sbJobCompanyText = JobCard.getCompanyText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, sbJobCompanyText);
            this.mboundView2.setOnClickListener(JobCardListener1);
        }
    }

    public static class JobCardClickListener implements android.view.View.OnClickListener {
        private UnblockCompanyViewModel mJob;

        public JobCardClickListener bindItem(UnblockCompanyViewModel Job) {
            this.mJob = Job;
            return (Job == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mJob.onCrossClick(arg0);
        }
    }
}
