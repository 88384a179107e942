/*
 * Connects a JobNearMeViewModel to a job-near-me screen. The constructor stores the views it needs
 * from a binding array. The binding then watches three observable fields of the view model and
 * copies their values into those views whenever a rebind runs. Every change ORs one bit into
 * mDirtyFlags under a lock. executeBindings then takes and clears all the bits at once and touches
 * only the views whose bits were set. Setting the view model (bit 8) or calling invalidateAll (bit
 * 16) refreshes the five listeners and re-registers every observable. The listener objects are
 * created once and reused; each rebind only swaps the view model they forward to.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ch.JobNearMeViewModel;

/**
 * LayoutBinding for job near me fragment
 */
public class JobNearMeBinding extends ActivityJobNearMeBinding {

    /**
     * No include table is used; the app bar view reaches the constructor as bindings[9] and is
     * bound there by hand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids that the constructor does not cast itself to fixed slots in the bindings
        // array: toolbarLayout to 9, rlHeader to 10, rvJobNearMe to 11 and map to 12. Slots 0 to 8
        // hold the views the constructor stores.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbarLayout, 9);
        sViewsWithIds.put(R.id.rlHeader, 10);
        sViewsWithIds.put(R.id.rvJobNearMe, 11);
        sViewsWithIds.put(R.id.map, 12);
    }

    private final TextView backButton;
    private final Button retryButton;
    private final TextView titleText;
    private final TextView subtitleText;
    private final LinearLayout shareButton;
    private final LinearLayout mapContainer;
    private final RelativeLayout rootLayout;
    /**
     * Pending-update bits: 1 loading visibility, 2 title, 4 subtitle, 8 view model replaced, 16
     * everything. Reads and writes are always made under a lock on this.
     */
    private long mDirtyFlags;
    /**
     * Listener wrappers are created lazily on the first bind with a non-null view model and then
     * reused.
     */
    private ProgressListener progressListener;
    private ShareClickListener shareListener;
    private BackClickListener backListener;
    private MapClickListener mapListener;
    private RetryClickListener retryListener;

    /**
     * 13 is the size of the bindings array, slots 0 to 12, which matches the highest index used in
     * sViewsWithIds.
     */
    public JobNearMeBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent,
                root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Handles slot 0, the loading visibility ObservableInt. Only fieldId 0 marks bit 1; any other
     * id returns false and leaves the flags alone.
     */
    private boolean onChangeCounter(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Handles slot 1, the title field. fieldId 0 sets bit 2 so the next pass rewrites titleText.
     */
    private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles slot 2, the subtitle field. fieldId 0 sets bit 4 so the next pass rewrites
     * subtitleText.
     */
    private boolean onChangeSubtitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Accepts null. A null model makes the next pass clear every listener and show empty texts.
     */
    public void setVm(@Nullable JobNearMeViewModel jobNearMeViewModel) {
        this.vm = jobNearMeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // 2 is the same variable id that setVariable accepts for this model.
        notifyPropertyChanged(2);
        // Schedules executeBindings instead of running it now, so several changes before the next
        // frame share one pass.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still set, that is, until executeBindings has taken the flags.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Nothing is lost, because bit 16 is part of every mask in
            // executeBindings.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeCounter((ObservableInt) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeSubtitle((ObservableField<String>) object, fieldId);
    }

    /**
     * Executes data binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int visibility;
        String text;
        String text2;
        // The flags are copied and zeroed in one locked step. A change that lands while views are
        // updating sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        JobNearMeViewModel jobNearMeViewModel = this.vm;
        ProgressListener progressListener = null;
        ShareClickListener shareClickListener = null;
        BackClickListener backClickListener = null;
        MapClickListener mapClickListener = null;
        RetryClickListener retryClickListener = null;
        String viewModelSubtitleGet = null;
        String viewModelTitleGet = null;
        // 31 covers all five bits.
        if ((31 & dirtyFlags) != 0) {
            // 24 is bit 8 plus bit 16. Only a new view model or a full refresh rebuilds the
            // listeners.
            if ((dirtyFlags & 24) != 0) {
                // With a null model the five locals stay null, so the setters below remove any
                // earlier listeners.
                if (jobNearMeViewModel != null) {
                    ProgressListener progressListener2 = this.progressListener;
                    if (progressListener2 == null) {
                        progressListener2 = new ProgressListener();
                        this.progressListener = progressListener2;
                    }
                    // withViewModel returns the same cached object, now pointing at the current
                    // model.
                    progressListener = progressListener2.withViewModel(jobNearMeViewModel);
                    ShareClickListener shareClickListener2 = this.shareListener;
                    if (shareClickListener2 == null) {
                        shareClickListener2 = new ShareClickListener();
                        this.shareListener = shareClickListener2;
                    }
                    shareClickListener = shareClickListener2.withViewModel(jobNearMeViewModel);
                    BackClickListener backClickListener2 = this.backListener;
                    if (backClickListener2 == null) {
                        backClickListener2 = new BackClickListener();
                        this.backListener = backClickListener2;
                    }
                    backClickListener = backClickListener2.withViewModel(jobNearMeViewModel);
                    MapClickListener mapClickListener2 = this.mapListener;
                    if (mapClickListener2 == null) {
                        mapClickListener2 = new MapClickListener();
                        this.mapListener = mapClickListener2;
                    }
                    mapClickListener = mapClickListener2.withViewModel(jobNearMeViewModel);
                    RetryClickListener retryClickListener2 = this.retryListener;
                    if (retryClickListener2 == null) {
                        retryClickListener2 = new RetryClickListener();
                        this.retryListener = retryClickListener2;
                    }
                    retryClickListener = retryClickListener2.withViewModel(jobNearMeViewModel);
                }
            }
            // 25 is bit 1 plus 8 plus 16. For example, setVm leaves flags at 8, and 8 & 25 = 8, so
            // the field is read again.
            if ((dirtyFlags & 25) != 0) {
                ObservableInt loadingVisibility = jobNearMeViewModel != null ? jobNearMeViewModel.getLoadingVisibility() : null;
                // Binds slot 0 to this object so its changes come back through onFieldChange with
                // localFieldId 0. Passing null drops the earlier registration.
                updateRegistration(0, loadingVisibility);
                // Falls back to 0, which is View.VISIBLE, when there is no model or no field.
                visibility = loadingVisibility != null ? loadingVisibility.get() : 0;
            } else {
                visibility = 0;
            }
            // 26 is bit 2 plus 8 plus 16.
            if ((dirtyFlags & 26) != 0) {
                ObservableField<String> title = jobNearMeViewModel != null ? jobNearMeViewModel.getTitle() : null;
                updateRegistration(1, title);
                if (title != null) {
                    viewModelTitleGet = title.get();
                }
                text = viewModelTitleGet;
            } else {
                text = null;
            }
            // 28 is bit 4 plus 8 plus 16.
            if ((dirtyFlags & 28) != 0) {
                ObservableField<String> subtitle = jobNearMeViewModel != null ? jobNearMeViewModel.getSubtitle() : null;
                updateRegistration(2, subtitle);
                if (subtitle != null) {
                    viewModelSubtitleGet = subtitle.get();
                }
                text2 = viewModelSubtitleGet;
            } else {
                text2 = null;
            }
        } else {
            // These defaults are never applied, since each view update below needs one of the bits
            // that are all clear here.
            visibility = 0;
            text = null;
            text2 = null;
        }
        // Each view is written only under its own mask. For example, a title-only change gives
        // flags 2, and only 2 & 26 is non-zero, so only titleText is set.
        if ((dirtyFlags & 25) != 0) {
            this.loadingContainer.setVisibility(visibility);
        }
        if ((dirtyFlags & 24) != 0) {
            this.shareButton.setOnClickListener(shareClickListener);
            this.mapContainer.setOnClickListener(mapClickListener);
            this.backButton.setOnClickListener(backClickListener);
            this.retryButton.setOnClickListener(retryClickListener);
            // Only the progress-changed callback is installed; the start-tracking, stop-tracking
            // and attribute-changed callbacks are passed as null.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekbar, null, null, progressListener, null);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.titleText, text);
        }
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, text2);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 != variableId) {
            return false;
        }
        setVm((JobNearMeViewModel) variable);
        return true;
    }

    private JobNearMeBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 3 is the number of observable slots (0 to 2). bindings[9] is the app bar include, and it
        // is bound only when that view exists.
        super(dataBindingComponent, view, 3, (LinearLayout) bindings[3], (FragmentContainerView) bindings[12], (RelativeLayout) bindings[10], (RecyclerView) bindings[11], (SeekBar) bindings[6], bindings[9] != null ? AppBarBinding2.bind((View) bindings[9]) : null);
        // All bits are set while the views are wired. invalidateAll at the end replaces them with
        // 16, which still selects every update.
        this.mDirtyFlags = -1L;
        this.backButton = (TextView) bindings[7];
        // Each stored view has its tag cleared after mapBindings has used the tags to find it.
        this.backButton.setTag(null);
        // loadingContainer and seekbar are stored by the superclass from bindings[3] and
        // bindings[6].
        this.loadingContainer.setTag(null);
        this.retryButton = (Button) bindings[8];
        this.retryButton.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.shareButton = (LinearLayout) bindings[1];
        this.shareButton.setTag(null);
        this.mapContainer = (LinearLayout) bindings[2];
        this.mapContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seekbar.setTag(null);
        // Marks the root view as owned by this binding.
        setRootTag(view);
        // Queues the first full bind, so the views show the model as soon as one is set.
        invalidateAll();
    }

    /**
     * Adapts the seek bar's progress callback to the view model. withViewModel returns null for a
     * null model, so no seek listener is installed then.
     */
    public static class ProgressListener implements SeekBarBindingAdapter.OnProgressChanged {
        private JobNearMeViewModel value;

        public ProgressListener withViewModel(JobNearMeViewModel jobNearMeViewModel) {
            this.value = jobNearMeViewModel;
            return jobNearMeViewModel == null ? null : this;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            this.value.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    /**
     * Set on shareButton; each click is passed to the view model's onShareClick. It returns null
     * for a null model so the view has no click listener.
     */
    public static class ShareClickListener implements View.OnClickListener {
        private JobNearMeViewModel value;

        public ShareClickListener withViewModel(JobNearMeViewModel jobNearMeViewModel) {
            this.value = jobNearMeViewModel;
            return jobNearMeViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onShareClick(view);
        }
    }

    /**
     * Set on backButton and forwards to onBackClick, with the same null rule as
     * ShareClickListener.
     */
    public static class BackClickListener implements View.OnClickListener {
        private JobNearMeViewModel value;

        public BackClickListener withViewModel(JobNearMeViewModel jobNearMeViewModel) {
            this.value = jobNearMeViewModel;
            return jobNearMeViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onBackClick(view);
        }
    }

    /**
     * Set on mapContainer and forwards to onMapClick, with the same null rule.
     */
    public static class MapClickListener implements View.OnClickListener {
        private JobNearMeViewModel value;

        public MapClickListener withViewModel(JobNearMeViewModel jobNearMeViewModel) {
            this.value = jobNearMeViewModel;
            return jobNearMeViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onMapClick(view);
        }
    }

    /**
     * Set on retryButton and forwards to onRetryClick, with the same null rule.
     */
    public static class RetryClickListener implements View.OnClickListener {
        private JobNearMeViewModel value;

        public RetryClickListener withViewModel(JobNearMeViewModel jobNearMeViewModel) {
            this.value = jobNearMeViewModel;
            return jobNearMeViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onRetryClick(view);
        }
    }
}
