/*
 * Data binding for the manage-job-alerts screen, built on AbstractAppBarBinding. The constructor
 * maps the inflated views into a 15-slot array, passes the app bar, list, submit area and two
 * included error bindings to the superclass, and schedules a full rebind. setViewModel and the
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots those bits, reads listVisibility, handleVisibility and submitVisibility from the
 * ManageJobAlertViewModel as needed, applies them to three RelativeLayouts, and finally runs both
 * included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.valnenia.seeker.views.R;
import app.jobalert.ManageJobAlertViewModel;

public class JobAlertsBinding extends AbstractAppBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The bindings array has 15 slots. The include in slot 3 puts its binding in slot 7, and
        // the include in slot 4 puts its binding in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(3,
                new String[] {"manage_job_error_msg"},
                new int[] {7},
                new int[] {R.layout.manage_job_error_msg});

        sIncludes.setIncludes(4,
                new String[] {"connection_error_msg"},
                new int[] {8},
                new int[] {R.layout.connection_error_msg});

        // Slots 5 and 9 to 14 hold id-only views; mapBindings stores the view with each of these
        // ids at the given index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 5);
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.swipeRefresh, 10);
        sViewsWithIds.put(R.id.rvJobAlerts, 11);
        sViewsWithIds.put(R.id.clSubmit, 12);
        sViewsWithIds.put(R.id.btnSubmit, 13);
        sViewsWithIds.put(R.id.replaceInfoView, 14);
    }

    private final ConstraintLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final ProgressWheelBinding mboundView6;
    private final RelativeLayout mboundView2;
    private final RelativeLayout mboundView3;
    /** The note that ManageJobAlertActivity shows while a new alert replaces an old one. */
    @NonNull
    public final TextView replaceInfoView;
    /**
     * Dirty bits: 0x1 connection error include, 0x2 listVisibility, 0x4 handleVisibility, 0x8
     * manage job error include, 0x10 submitVisibility, 0x20 new view model, 0x40 everything. The
     * initial -1 keeps every bit set until the constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public JobAlertsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private JobAlertsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five local field slots match the ids handled in onFieldChange: 0 and 3 for the
        // included bindings, and 1, 2 and 4 for the three ObservableInt visibilities.
        super(bindingComponent, root, 5
                , (AppBarLayout) bindings[9]
                , (Button) bindings[13]
                , (ConstraintLayout) bindings[12]
                , (ConnectionErrorMsgBinding) bindings[8]
                , (ManageJobErrorMsgBinding) bindings[7]
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[11]
                , (SwipeRefreshLayout) bindings[10]
                , bindings[5] != null ? AppBarBinding2.bind((View) bindings[5]) : null
                );
        // Registers both included bindings as children of this one, so their rebind requests are
        // routed through this binding.
        this.setContainedBinding(this.included1);
        this.setContainedBinding(this.included2);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Field names are offset from the slots: mboundView1 is slot 2, mboundView2 is slot 3
        // (which hosts manage_job_error_msg) and mboundView3 is slot 4 (which hosts
        // connection_error_msg).
        this.mboundView1 = (RelativeLayout) bindings[2];
        this.mboundView1.setTag(null);
        // Slot 6 is bound directly with ProgressWheelBinding.bind rather than through sIncludes,
        // so it is not registered as a contained binding, and it stays null when that view is
        // absent.
        this.mboundView6 = bindings[6] != null ? ProgressWheelBinding.bind((View) bindings[6]) : null;
        this.mboundView2 = (RelativeLayout) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[4];
        this.mboundView3.setTag(null);
        this.container.setTag(null);
        this.replaceInfoView = (TextView) bindings[14];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: any pending bits are folded into the all-bit 0x40,
            // which every mask in executeBindings includes.
            this.mDirtyFlags = 0x40L;
        }
        // The included bindings keep their own dirty state, so each one is invalidated separately.
        this.included2.invalidateAll();
        this.included1.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (included2.hasPendingBindings()) {
            return true;
        }
        if (included1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (2 == variableId) {
            setViewModel((ManageJobAlertViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ManageJobAlertViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 lies inside all three read masks (0x62, 0x64 and 0x70), so a new view model
            // re-reads every visibility and moves each listener to the new observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConnectionErrorMsg((ConnectionErrorMsgBinding) object, fieldId);
            case 1 :
                return onChangeListVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeHandleVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeManageJobErrorMsg((ManageJobErrorMsgBinding) object, fieldId);
            case 4 :
                return onChangeSubmitVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConnectionErrorMsg(ConnectionErrorMsgBinding included1, int fieldId) {
        // This check and the four like it set a bit only for field id 0, the whole-object change
        // id; any other id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListVisibility(ObservableInt ListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandleVisibility(ObservableInt HandleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManageJobErrorMsg(ManageJobErrorMsgBinding included2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitVisibility(ObservableInt SubmitVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the bits under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int listVisibilityGet = 0;
        int handleVisibilityGet = 0;
        int submitVisibilityGet = 0;
        ManageJobAlertViewModel viewModel = mViewModel;
        ObservableInt listVisibility = null;
        ObservableInt handleVisibility = null;
        ObservableInt submitVisibility = null;

        // 0x76 is the union of the three read masks. Example: listVisibility changing alone gives
        // 0x2, which passes 0x76 and 0x62 but not 0x64 or 0x70, so only mboundView3 is updated.
        if ((dirtyFlags & 0x76L) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read listVisibility
                        listVisibility = viewModel.getListVisibility();
                    }
                    // Passing the newly read observable, or null when there is no view model,
                    // moves the slot-1 listener so that later changes come only from the current
                    // object.
                    updateRegistration(1, listVisibility);


                    // With no view model or no observable the value stays 0, which is
                    // View.VISIBLE, so the layout is shown.
                    if (listVisibility != null) {
                        // read listVisibility.get()
                        listVisibilityGet = listVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read handleVisibility
                        handleVisibility = viewModel.getHandleVisibility();
                    }
                    updateRegistration(2, handleVisibility);


                    if (handleVisibility != null) {
                        // read handleVisibility.get()
                        handleVisibilityGet = handleVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read submitVisibility
                        submitVisibility = viewModel.getSubmitVisibility();
                    }
                    updateRegistration(4, submitVisibility);


                    if (submitVisibility != null) {
                        // read submitVisibility.get()
                        submitVisibilityGet = submitVisibility.get();
                    }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView1.setVisibility(handleVisibilityGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView2.setVisibility(submitVisibilityGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView3.setVisibility(listVisibilityGet);
        }
        // The included bindings are run on every pass, whichever bits were set.
        executeBindingsOn(included2);
        executeBindingsOn(included1);
    }
}
