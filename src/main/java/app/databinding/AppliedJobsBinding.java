/*
 * Binds a layout holding a recycler, a status text, a footer and an included error layout to a
 * RecommendedJobsViewModel's observable visibility and message fields. Setting the view model, or
 * a change in any observed field, only ORs a bit into dirtyFlags under the object's lock and asks
 * for a rebind. executeBindings later snapshots and clears those bits, re-reads and re-registers
 * only the fields whose bit is set, and pushes their values into the views. The included error
 * binding is invalidated, polled and executed together with this one, so the two rebind as a unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.autoapply.RecommendedJobsViewModel;

import com.valnenia.seeker.views.R;

public class AppliedJobsBinding extends AppliedJobsBaseBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @Nullable
    private final ProgressWheelBinding viewStateBinding;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final RelativeLayout footerLayout;

    // one bit per observed field, 0x20 for the view model, 0x40 for a full rebind
    private long dirtyFlags = -1;

    static {
        // Seven slots match the count passed to mapBindings; the include sits inside the view in
        // slot 1 and its binding is stored in slot 5.
        includedLayouts = new IncludedLayouts(7);
        includedLayouts.setIncludes(1, new String[]{"track_job_error"},
                new int[]{5},
                new int[]{R.layout.track_job_error});
        // Maps the recycler's id to slot 6 so mapBindings stores it there for the base
        // constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rvAppliedJobs, 6);
    }


    public AppliedJobsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout: 0 root, 1 content layout, 2 status text, 3 footer, 4 view-state view, 5
        // included error binding, 6 recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private AppliedJobsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, ids 0 to 4, that onFieldChange dispatches on.
        super(bindingComponent, root, 5
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (IconListItemBinding) bindings[5]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view; the same is done for each bound
        // view below.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.footerLayout = (android.widget.RelativeLayout) bindings[3];
        this.footerLayout.setTag(null);
        // The view-state binding exists only when slot 4 holds a view; otherwise the field stays
        // null.
        this.viewStateBinding = bindings[4] != null ? ProgressWheelBinding.bind((View) bindings[4]) : null;
        // Registers the included error binding as a child of this binding.
        setContainedBinding(this.trackJobErrorBinding);
        // Stores this binding on the root view so lookups from the root return it.
        setRootTag(root);
        // Queues the first full bind; the initial -1 is replaced by the full-rebind bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, the full-rebind bit, which every mask in executeBindings contains, so
            // every view is reapplied.
            dirtyFlags = 64;
        }
        // The included binding is invalidated too, or it would keep stale values after a full
        // rebind here.
        trackJobErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (trackJobErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            // Any other id returns false; a value of the wrong type for id 2 throws
            // ClassCastException at this cast.
            setViewModel((RecommendedJobsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecommendedJobsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 alone re-reads all four observables, since 0x62, 0x64, 0x68 and 0x70 each
            // contain it.
            dirtyFlags |= 0x20L;
        }
        // Tells property observers of this binding that variable 2 changed, before the rebind is
        // queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot; slots 1 to 4 match the updateRegistration calls
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeTrackJobError((IconListItemBinding) object, fieldId);
            case 1 :
                return onChangeContentVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeEmptyVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeLoadingVisibility((ObservableInt) object, fieldId);
            case 4 :
                return onChangeMessage((ObservableField<String>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeTrackJobError(IconListItemBinding TrackJobError, int fieldId) {
        // Only field id 0, the whole-object change, sets a bit; any other property id returns
        // false, and the handlers below follow the same rule.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x2 is picked up by the 0x62 checks for content visibility.
     */
    private boolean onChangeContentVisibility(ObservableInt ContentVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x4 is picked up by the 0x64 checks for the status text's visibility.
     */
    private boolean onChangeEmptyVisibility(ObservableInt EmptyVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x8 is picked up by the 0x68 checks for the footer's visibility.
     */
    private boolean onChangeLoadingVisibility(ObservableInt LoadingVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x10 is picked up by the 0x70 checks that re-read and set the message.
     */
    private boolean onChangeMessage(ObservableField<String> Message, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change arriving during the bind
        // sets a fresh bit and queues another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt viewModelContentVisibility = null;
        ObservableInt viewModelEmptyVisibility = null;
        ObservableField<String> viewModelMessage = null;
        java.lang.String viewModelMessageGet = null;
        // Unboxed values default to 0, which is View.VISIBLE, so a null view model or observable
        // leaves the target view visible.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibility = 0;
        ObservableInt viewModelLoadingVisibility = null;
        RecommendedJobsViewModel viewModel = this.viewModel;

        // 0x7e covers every bit except 0x1. Example: a message change sets 0x10; 0x10 masked with
        // 0x62, 0x64 and 0x68 gives 0 but with 0x70 gives 0x10, so only the message is re-read and
        // set.
        if ((dirtyFlags & 0x7eL) != 0) {


                    // 0x62 combines full rebind 0x40, view model 0x20 and content visibility 0x2.
                    // 0x64, 0x68 and 0x70 follow the same pattern with bits 0x4, 0x8 and 0x10.
                    if ((dirtyFlags & 0x62L) != 0) {
                            if (viewModel != null) {
                                // read viewModel.contentVisibility
                                viewModelContentVisibility = viewModel.getContentVisibility();
                            }
                        // Moves the listener in slot 1 to the current observable; with null it
                        // only drops the old one, so a replaced view model stops triggering
                        // rebinds.
                        updateRegistration(1, viewModelContentVisibility);


                        if (viewModelContentVisibility != null) {
                            // read viewModel.contentVisibility.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibility = viewModelContentVisibility.get();
                        }
                    }
                    if ((dirtyFlags & 0x64L) != 0) {
                            if (viewModel != null) {
                                // read viewModel.emptyVisibility
                                viewModelEmptyVisibility = viewModel.getEmptyVisibility();
                            }
                        updateRegistration(2, viewModelEmptyVisibility);


                        if (viewModelEmptyVisibility != null) {
                            // read viewModel.emptyVisibility.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyVisibility = viewModelEmptyVisibility.get();
                        }
                    }
                    if ((dirtyFlags & 0x68L) != 0) {
                            if (viewModel != null) {
                                // read viewModel.loadingVisibility
                                viewModelLoadingVisibility = viewModel.getLoadingVisibility();
                            }
                        updateRegistration(3, viewModelLoadingVisibility);


                        if (viewModelLoadingVisibility != null) {
                            // read viewModel.loadingVisibility.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibility = viewModelLoadingVisibility.get();
                        }
                    }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.message
                            viewModelMessage = viewModel.getMessage();
                        }
                    updateRegistration(4, viewModelMessage);


                        if (viewModelMessage != null) {
                            // read viewModel.message.get()
                            viewModelMessageGet = viewModelMessage.get();
                        }
                }
        }
        // Text is reapplied only when the message, the view model or a full rebind is pending.
        if ((dirtyFlags & 0x70L) != 0) {

            // viewModelMessageGet stays null when the view model or its message is null.
            TextViewBindingAdapter.setText(this.statusText, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The status text takes the empty-state visibility, not the content visibility.
            this.statusText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The footer shows or hides with the loading visibility.
            this.footerLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Content visibility is applied to the root of the included error layout.
            this.trackJobErrorBinding.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibility);
        }
        // Runs the included binding's pending bindings after this binding's own views are set.
        executeBindingsOn(trackJobErrorBinding);
    }
}
