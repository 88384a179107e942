/*
 * Declares the views of the job-near-me screen and the JobNearMeViewModel slot that subclasses
 * bind. The constructor takes each view from the subclass's mapped bindings and stores it in a
 * final field. setVm is left abstract, so each subclass decides how a new model marks its bindings
 * dirty, while getVm returns whatever the subclass stored in vm.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import ch.JobNearMeViewModel;

/**
 * Base binding for activity_job_near_me: the loading panel, the map, the header, the job list, the
 * radius seek bar and the included toolbar; subclasses apply the JobNearMeViewModel in setVm.
 */
public abstract class ActivityJobNearMeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout loadingContainer;

    @NonNull
    public final FragmentContainerView map;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final RecyclerView rvJobNearMe;

    @NonNull
    public final SeekBar seekbar;

    /**
     * Nullable, unlike the plain views, because an included layout may be missing and the subclass
     * then passes null.
     */
    @Nullable
    public final AppBarBinding2 toolbar;

    /**
     * Written by subclasses in setVm; getVm only returns it and does not trigger any rebind.
     */
    @Nullable
    protected JobNearMeViewModel vm;

    protected ActivityJobNearMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout loadingContainer,
            FragmentContainerView map,
            RelativeLayout rlHeader,
            RecyclerView rvJobNearMe,
            SeekBar seekbar,
            AppBarBinding2 toolbar) {
        // The base class must be built first, with the field count the subclass uses for its
        // observable registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingContainer = loadingContainer;
        this.map = map;
        this.rlHeader = rlHeader;
        this.rvJobNearMe = rvJobNearMe;
        this.seekbar = seekbar;
        this.toolbar = toolbar;
    }

    /**
     * Implementations are expected to store the model in vm and request a rebind so that
     * executeBindings reads it.
     */
    public abstract void setVm(@Nullable JobNearMeViewModel vm);

    @Nullable
    public JobNearMeViewModel getVm() {
        return vm;
    }
}
