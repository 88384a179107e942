/*
 * Drives the recommended jobs screen's visibility from three observable ints on the view model,
 * and sends clicks on tvError to onRecruiterDetailClick. Each observable has its own dirty bit,
 * set from onFieldChange, so a change to one rewrites only the views it controls. setViewModel and
 * invalidateAll set bits that every mask includes. The included emptyLayout binding is
 * invalidated, checked for pending work and executed alongside this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.home.RecommendedJobsCardViewModel;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.view.customviews.cardstackview.CardStackView;

/**
 * Binds the view model's three ObservableInt visibilities to the card stack, the included empty
 * card and the error views. Local fields 0 to 2 are those observables and 3 is the included
 * emptyLayout.
 */
public class RecommendedJobsBinding2 extends FragmentRecommendedJobsSwipeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all; the include sits inside view 0, the root linearLayout, and its
        // binding fills slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"empty_recommended_job_card_new"},
                new int[] {4},
                new int[] {R.layout.empty_recommended_job_card_new});
        sViewsWithIds = new SparseIntArray();
        // tvCount and tvRecommend are found by id into slots 5 and 6 and handed to the base class
        // without any binding.
        sViewsWithIds.put(R.id.tvCount, 5);
        sViewsWithIds.put(R.id.tvRecommend, 6);
    }
    // views
    private final LinearLayout linearLayout;
    private final RelativeLayout relativeLayout;
    // listeners
    private RecruiterDetailClickListener mViewModelRecommendedJobClickListener;

    public RecommendedJobsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecommendedJobsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order for the base class: card stack 3, included binding 4, the two id-found texts
        // 5 and 6, then tvError 2.
        super(bindingComponent, root, 4
            , (CardStackView) bindings[3]
            , (ButtonLayoutBinding) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.csvRecommendedJobs.setTag(null);
        // Links emptyLayout to this binding, so the included binding's own rebind requests are
        // routed through this one.
        setContainedBinding(this.emptyLayout);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        this.tvError.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask in executeBindings, so the next pass re-reads all
                // three observables and rebinds the listener.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty bits, so it has to be invalidated separately.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in emptyLayout counts as pending here, because its bindings run at the end
        // of this executeBindings.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((RecommendedJobsCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(RecommendedJobsCardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Example: 0x10 passes 0x31, 0x30, 0x32 and 0x34, so a new view model re-registers all
            // three observables and rebinds the listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each registered local field maps to its own bit: 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to
        // 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelJobsVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeEmptyCardBinding((ButtonLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets only 0x1, which passes just the 0x37 and 0x31 masks, so only relativeLayout and tvError
     * change visibility.
     */
    private boolean onChangeViewModelErrorVisibility(ObservableInt ViewModelErrorVisibility, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets only 0x2; through the 0x32 mask only csvRecommendedJobs' visibility is rewritten.
     */
    private boolean onChangeViewModelJobsVisibility(ObservableInt ViewModelJobsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets only 0x4, which reaches the emptyLayout root through the 0x34 mask.
     */
    private boolean onChangeViewModelLoadingVisibility(ObservableInt ViewModelLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyCardBinding(ButtonLayoutBinding EmptyCardBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and zeroed while holding the lock; an observable that fires
            // during this pass sets new bits and triggers another rebind.
            mDirtyFlags = 0;
        }
        View.OnClickListener viewModelOnRecruiterDetailClick = null;
        int viewModelErrorVisibilityGet = 0;
        ObservableInt viewModelErrorVisibility = null;
        int viewModelLoadingVisibilityGet = 0;
        int viewModelJobsVisibilityGet = 0;
        ObservableInt viewModelLoadingVisibility = null;
        RecommendedJobsCardViewModel viewModel = this.viewModel;
        ObservableInt viewModelJobsVisibility = null;

        // Example: jobsVisibility.set(View.GONE) leaves 0x2. 0x2 & 0x37 enters; 0x31, 0x30 and
        // 0x34 give 0 and 0x32 does not, so only the jobs observable is re-read.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorVisibility
                    viewModelErrorVisibility = viewModel.getErrorVisibility();
                }
                // Registers errorVisibility as local field 0 in place of any earlier one. With a
                // null view model it unregisters, and the value stays 0, View.VISIBLE.
                updateRegistration(0, viewModelErrorVisibility);

                if (viewModelErrorVisibility != null) {
                    // read viewModel.errorVisibility.get()
                    viewModelErrorVisibilityGet = viewModelErrorVisibility.get();
                }
            }
            // The listener is rebuilt only for a new view model or invalidate-all; changes of the
            // observables leave it in place.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read (viewModel::onRecruiterDetailClick)
                    viewModelOnRecruiterDetailClick = (((mViewModelRecommendedJobClickListener == null) ? (mViewModelRecommendedJobClickListener = new RecruiterDetailClickListener()) : mViewModelRecommendedJobClickListener).bindViewModel(viewModel));
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.jobsVisibility
                    viewModelJobsVisibility = viewModel.getJobsVisibility();
                }
                // Same registration rule as above, for local field 1.
                updateRegistration(1, viewModelJobsVisibility);

                if (viewModelJobsVisibility != null) {
                    // read viewModel.jobsVisibility.get()
                    viewModelJobsVisibilityGet = viewModelJobsVisibility.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingVisibility
                    viewModelLoadingVisibility = viewModel.getLoadingVisibility();
                }
                // Same again for local field 2.
                updateRegistration(2, viewModelLoadingVisibility);

                if (viewModelLoadingVisibility != null) {
                    // read viewModel.loadingVisibility.get()
                    viewModelLoadingVisibilityGet = viewModelLoadingVisibility.get();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.csvRecommendedJobs.setVisibility(viewModelJobsVisibilityGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.emptyLayout.getRoot().setVisibility(viewModelLoadingVisibilityGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.relativeLayout.setVisibility(viewModelErrorVisibilityGet);
            this.tvError.setVisibility(viewModelErrorVisibilityGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null view model gives a null listener, which removes tvError's click handler.
            this.tvError.setOnClickListener(viewModelOnRecruiterDetailClick);
        }
        // Runs the included binding's pending work on every pass, even when none of this binding's
        // own blocks ran.
        ViewDataBinding.executeBindingsOn(emptyLayout);
    }
    // Listener Stub Implementations
    public static class RecruiterDetailClickListener implements View.OnClickListener{
        private RecommendedJobsCardViewModel value;
        public RecruiterDetailClickListener bindViewModel (RecommendedJobsCardViewModel value) {
            this.value = value;
            // Null in, null out: tvError never gets a listener that would call
            // onRecruiterDetailClick on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onRecruiterDetailClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.errorVisibility
        flag 1 (0x2L): viewModel.jobsVisibility
        flag 2 (0x4L): viewModel.loadingVisibility
        flag 3 (0x8L): emptyLayout
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
