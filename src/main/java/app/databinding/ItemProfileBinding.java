/*
 * Binds a recruiter-message row. Five text views, an avatar image, an action button and a
 * clickable root take their content from a RecruiterMessageItem. setViewModel stores the item,
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears the dirty flags
 * under the lock, reads the item's strings and avatar URL, and applies them with two reusable
 * click listeners. When the item is null, every view gets null text, the image loader gets a null
 * URL, and both listeners are removed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.utils.UtilsKt;

import app.recruiter2.RecruiterMessageItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemProfileBinding extends ActionButtonBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is found by id; all eight bindings come from the layout's binding tags.
        sViewsWithIds = null;
    }

    private final TextView mTitle;
    private final TextView mSubtitle;
    private final TextView mLabel;
    private final TextView mSubLabel;
    private final TextView mDescription;
    private final LinearLayout mRoot;
    // Dirty bits: 0x1 view model
    private long mDirtyFlags = -1L;
    /**
     * The listener wrappers are created once and rebound to each new item, so repeated binding
     * passes reuse the same objects.
     */
    private ActionClickHandler mModelOne;
    private ClickHandler mModelTwo;

    public ItemProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button (slot 6) and icon (slot 1) go to the ActionButtonBinding2 base, which exposes
        // them as button and icon.
        super(bindingComponent, root, 0, (Button) bindings[6], (AppCompatImageView) bindings[1]);
        this.button.setTag(null);
        this.icon.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitle = (TextView) bindings[2];
        this.mTitle.setTag(null);
        this.mSubtitle = (TextView) bindings[3];
        this.mSubtitle.setTag(null);
        this.mLabel = (TextView) bindings[4];
        this.mLabel.setTag(null);
        this.mSubLabel = (TextView) bindings[5];
        this.mSubLabel.setTag(null);
        this.mDescription = (TextView) bindings[7];
        this.mDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable RecruiterMessageItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR-ing keeps any bit that is already pending, such as the invalidate-all bit the
            // constructor sets.
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners of bindable property id 2, the same id setVariable treats as the view
        // model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the invalidate-all bit. executeBindings tests mask 0x3, so either this bit or
            // the view-model bit 1 leads to a full rebind.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String actionTimeText = null;
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking a snapshot and resetting under the lock means a setViewModel call during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ActionClickHandler modelOne = null;
        ClickHandler modelTwo = null;
        RecruiterMessageItem viewModel = this.viewModel;
        String recruiterName = null;
        String designationText = null;
        String avatarUrl = null;
        String companyNameText = null;
        String jobPostedText = null;
        // Values are read only when a relevant bit is set and the item is non-null; otherwise they
        // stay null.
        if ((dirtyFlags & 0x3L) != 0L && viewModel != null) {
            actionTimeText = viewModel.getActionTimeText();
            companyNameText = viewModel.getCompanyNameText();
            jobPostedText = viewModel.getJobPostedText();
            if (this.mModelOne == null)
                this.mModelOne = new ActionClickHandler();
            modelOne = this.mModelOne.bind(viewModel);
            if (this.mModelTwo == null)
                this.mModelTwo = new ClickHandler();
            modelTwo = this.mModelTwo.bind(viewModel);
            recruiterName = viewModel.getRecruiterName();
            designationText = viewModel.getDesignationText();
            avatarUrl = viewModel.getAvatarUrl();
        }
        // Runs whether or not the item is null. Example: the constructor sets the flags to 2, so
        // the first pass sees 2 & 3 = 2 and applies all seven views.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.button.setOnClickListener(modelOne);
            UtilsKt.loadProfileImage(this.icon, avatarUrl);
            this.mRoot.setOnClickListener(modelTwo);
            TextViewBindingAdapter.setText(this.mTitle, recruiterName);
            TextViewBindingAdapter.setText(this.mSubtitle, actionTimeText);
            TextViewBindingAdapter.setText(this.mLabel, companyNameText);
            TextViewBindingAdapter.setText(this.mSubLabel, designationText);
            TextViewBindingAdapter.setText(this.mDescription, jobPostedText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only id 2 is accepted; the value is cast to RecruiterMessageItem, so a value of another
        // type throws ClassCastException.
        if (2 == variableId)
            setViewModel((RecruiterMessageItem) value);
        else
            variableSet = false;
        return variableSet;
    }

    /**
     * Sends action-button clicks to the item's onFollowClick. bind keeps the latest item and
     * returns null for a null item, so no listener is installed in that case.
     */
    public static class ActionClickHandler implements View.OnClickListener {
        private RecruiterMessageItem mViewModel;

        public ActionClickHandler bind(RecruiterMessageItem viewModel) {
            this.mViewModel = viewModel;
            return this.mViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.mViewModel.onFollowClick(view);
        }
    }

    /**
     * Sends clicks on the whole row to the item's onMessageClick; bind follows the same null rule
     * as ActionClickHandler.
     */
    public static class ClickHandler implements View.OnClickListener {
        private RecruiterMessageItem mViewModel;

        public ClickHandler bind(RecruiterMessageItem viewModel) {
            this.mViewModel = viewModel;
            return this.mViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.mViewModel.onMessageClick(view);
        }
    }
}
