/*
 * Binds a recruiter list screen to a RecruiterActionsViewModel. The model's header text fills
 * titleText and its loading-visibility value drives listContainer's visibility, while the
 * recycler, swipe-refresh layout and optional app bar go to the superclass. Two observed fields
 * register under local ids 0 and 1 and set bits 1 and 2; setItem sets bit 4 and invalidateAll sets
 * 8. executeBindings copies and clears the flags, then updates only the views whose fields were
 * marked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnenia.seeker.views.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.recruiter2.RecruiterActionsViewModel;

public class ProfileViewedBinding extends AbstractRecyclerRefreshBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 header text, 2 loading visibility, 4 item replaced, 8 full invalidate.
     */
    private long mDirtyFlags;
    private final ProgressWheelBinding toolbarBinding;

    private final TextView titleText;
    private final RelativeLayout listContainer;

    private final RelativeLayout mRoot;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // toolbarLayout goes to slot 3, swipeRefresh to 5 and rvProfileViewed to 6; slots 0 to 2
        // and 4 have no entry here.
        sparseIntArray.put(R.id.toolbarLayout, 3);
        sViewsWithIds.put(R.id.swipeRefresh, 5);
        sViewsWithIds.put(R.id.rvProfileViewed, 6);
    }

    public ProfileViewedBinding(DataBindingComponent dataBindingComponent, View root) {
        // 7 is the size of the bindings array, covering slots 0 to 6.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewModelLoadingVisibility(ObservableInt viewModelLoadingVisibility, int fieldId) {
        // Reacts only to fieldId 0; bit 2 later sets listContainer's visibility.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 2L;
        }
        return true;
    }

    private boolean onChangeViewModelHeaderText(ObservableField<String> viewModelHeaderText, int fieldId) {
        // Reacts only to fieldId 0; bit 1 later rewrites titleText.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1L;
        }
        return true;
    }

    @Override
    public void setItem(RecruiterActionsViewModel item) {
        // mViewModel is declared in the superclass; bit 4 is in both masks, so a new item re-reads
        // both the header and the loading value.
        this.mViewModel = item;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 4L;
        }
        // 2 matches the variable id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override 
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override 
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone passes both the 13 and 14 masks, so every bound view is rewritten.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override 
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int mLocalFieldId, Object observable, int fieldId) {
        switch (mLocalFieldId) {
            case 0:
                return onChangeViewModelHeaderText((ObservableField<String>) observable, fieldId);
            case 1:
                return onChangeViewModelLoadingVisibility((ObservableInt) observable, fieldId);
            default:
                return false;
        }
    }

    @Override 
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Cleared under the lock so that changes arriving during binding are kept for the next
            // pass.
            this.mDirtyFlags = 0;
        }
        int loadingVisibility = 0;
        ObservableInt loadingField = null;
        String headerText = null;
        RecruiterActionsViewModel recruiterActionsViewModel = this.mViewModel;
        if ((15 & dirtyFlags) != 0) {
            // 13 is 8 + 4 + 1, so the header is re-read on invalidate, on a new item or on a
            // header change. Example: a header change alone gives dirtyFlags 1; 13 & 1 is nonzero
            // and 14 & 1 is zero, so only setText runs.
            if ((13 & dirtyFlags) != 0) {
                ObservableField<String> headerField = recruiterActionsViewModel != null ? recruiterActionsViewModel.getHeaderText() : null;
                updateRegistration(0, headerField);
                if (headerField != null) {
                    headerText = headerField.get();
                }
            }
            if ((14 & dirtyFlags) != 0) {
                if (recruiterActionsViewModel != null) {
                    loadingField = recruiterActionsViewModel.getLoadingVisibility();
                }
                // Called even with a null model, so a null loadingField clears any registration
                // held under id 1, and loadingVisibility stays 0.
                updateRegistration(1, loadingField);
                if (loadingField != null) {
                    loadingVisibility = loadingField.get();
                }
            }
        }
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, headerText);
        }
        if ((14 & dirtyFlags) != 0) {
            this.listContainer.setVisibility(loadingVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        if (2 == variableId) {
            setItem((RecruiterActionsViewModel) variableValue);
            return true;
        }
        return false;
    }

    private ProfileViewedBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields; slot 3 becomes the app bar binding only when
        // that view exists.
        super(dataBindingComponent, root, 2, (RecyclerView) bindings[6], (SwipeRefreshLayout) bindings[5], bindings[3] != null ? AppBarBinding2.bind((View) bindings[3]) : null);
        this.mDirtyFlags = -1L;
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.listContainer = (RelativeLayout) bindings[2];
        this.listContainer.setTag(null);
        // Slot 4 has no id entry; when present it becomes a progress-wheel binding, otherwise the
        // field is null.
        this.toolbarBinding = bindings[4] != null ? ProgressWheelBinding.bind((View) bindings[4]) : null;
        setRootTag(root);
        invalidateAll();

    }
}
