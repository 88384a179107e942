/*
 * Binds an AwardsItem model to a row: title and formatted date text, a details view and an edit
 * view that carry click listeners, a view whose visibility comes from the nested Awards object,
 * and the edit view's visibility, which follows an observable int. Changes are kept as bits in
 * mDirtyFlags: 0x1 for the observable edit visibility, 0x2 for a new model and 0x4 for a full
 * rebind. requestRebind schedules executeBindings, which clears the bits and rewrites only the
 * views they cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.profile2.AwardsItem;
import com.valnenia.seeker.views.model.userProfileReq.Awards;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AwardsItemBinding extends PririRoBinding {

    private ShareClickListener shareClick;
    private DetailsClickListener detailsClick;

    /**
     * Starts at -1 so a pass is pending even before the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView subtitleView, titleView;
    private final AppCompatTextView editImageView;
    private final LinearLayout parentLayout;

    public AwardsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0 marks bit 0x1; any other id returns false and triggers no rebind.
     */
    private boolean onEditVisibilityChanged(ObservableInt editVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void setModel(AwardsItem model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits; 0x4 lies inside both masks executeBindings tests, so
            // every view is still rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEditVisibilityChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock so a change flagged during this pass keeps its bit for the
            // next one.
            mDirtyFlags = 0;
        }

        String displayTitle = null;
        int visibility = 0;
        String formattedDate = null;
        AwardsItem model = this.model;
        ShareClickListener vShareClick = null;
        DetailsClickListener vDetailsClick = null;
        int editVisibilityVal = 0;
        // Example: after only an edit-visibility change dirtyFlags is 0x1; 0x1 & 0x6 is 0, so the
        // text, the listeners and the Awards visibility are skipped, while 0x1 & 0x7 is 1 and the
        // edit view's visibility is refreshed.
        if (((dirtyFlags & 0x7L) != 0)) {

            if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    // Listeners are created once and re-bound to the current model; with a null
                    // model both stay null and the views lose their click handlers.
                    vDetailsClick = (((detailsClick == null) ? (detailsClick = new DetailsClickListener()) : detailsClick)).bind(model);
                    formattedDate = model.getFormattedDate();
                    vShareClick = (((shareClick == null) ? (shareClick = new ShareClickListener()) : shareClick)).bind(model);
                    displayTitle = model.getDisplayTitle();
                }

                final Awards awards = (model != null) ? model.getAwardsAchivementModel() : null;
                // safeUnbox turns a null Integer into 0, so a missing Awards object or value
                // leaves the view at 0 (View.VISIBLE).
                visibility = ViewDataBinding.safeUnbox((awards != null) ? awards.getViewVisibility() : null);
            }

            ObservableInt editVisibility = (model != null) ? model.getEditVisibility() : null;
            // Registers the observable as local field 0 so its changes reach onFieldChange; a null
            // model passes null and drops any earlier registration.
            updateRegistration(0, editVisibility);

            if (editVisibility != null) {
                editVisibilityVal = editVisibility.get();
            }
        }



        if ((dirtyFlags & 0x6L) != 0) {
            this.detailsView.setOnClickListener(vDetailsClick);
            TextViewBindingAdapter.setText(this.titleView, displayTitle);
            TextViewBindingAdapter.setText(this.subtitleView, formattedDate);
            this.editImageView.setOnClickListener(vShareClick);
            this.visibilityView.setVisibility(visibility);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.editImageView.setVisibility(editVisibilityVal);
        }
    }

    /**
     * onClick relies on bind having received a non-null model, which executeBindings ensures by
     * calling bind only then.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private AwardsItem model;
        public ShareClickListener bind(AwardsItem value) {
            this.model = value;
            return (value == null) ? null : this;        }

        @Override
        public void onClick(android.view.View arg0) {
            this.model.showBottomSheet(arg0);
        }
    }

    public static class DetailsClickListener implements android.view.View.OnClickListener{
        private AwardsItem model;
        public DetailsClickListener bind(AwardsItem value) {
            this.model = value;
            return (value == null) ? null : this;        }

        @Override
        public void onClick(android.view.View arg0) {
            this.model.onMoreClicked(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (2 == variableId) {
            setModel((AwardsItem) variable);
        }
        else {
            return false;
        }
        return true;
    }

    private AwardsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, for the editVisibility observable registered in executeBindings.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[5]
                , (View) bindings[1]
                );
        this.detailsView.setTag(null);
        this.parentLayout = (LinearLayout) bindings[0];
        this.parentLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.editImageView = (AppCompatTextView) bindings[4];
        this.editImageView.setTag(null);
        this.visibilityView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
