/*
 * Declares a ViewDataBinding base that keeps final references to a frame container, a linear
 * container, a RecyclerView, a SwipeRefreshLayout and a nested ToolbarBinding3. It also holds a
 * JobListingViewModel3 slot. Subclasses pass the views to the protected constructor and implement
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.jobalert.JobListingViewModel3;

/**
 * Data-binding base class; the concrete implementation is generated.
 */
public abstract class SwipeRefreshBinding3 extends ViewDataBinding {

    /**
     * Protected and not final, so subclasses can write it. It stays null until one of them assigns
     * it.
     */
    protected JobListingViewModel3 viewModel;

    // ── UI fields ─────────────────────────────────────────────────────────────

    public final FrameLayout    frameContainer;
    public final LinearLayout   linearContainer;
    public final RecyclerView   recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * A nested binding rather than a single view, so callers reach its views through this object.
     */
    public final ToolbarBinding3 contentState;

    // ── Constructor (called by generated impl) ────────────────────────────────

    protected SwipeRefreshBinding3(Object bindingComponent,
                                   View root,
                                   int localFieldCount,
                                   FrameLayout frameContainer,
                                   LinearLayout linearContainer,
                                   RecyclerView recyclerView,
                                   SwipeRefreshLayout swipeRefresh,
                                   ToolbarBinding3 contentState) {
        // ViewDataBinding must be set up before the view references are stored. localFieldCount is
        // the number of observable fields the subclass will track.
        super(bindingComponent, root, localFieldCount);
        this.frameContainer  = frameContainer;
        this.linearContainer = linearContainer;
        this.recyclerView    = recyclerView;
        this.swipeRefresh    = swipeRefresh;
        this.contentState    = contentState;
    }

    /** Sets the JobListingViewModel3 on this binding. */
    public abstract void setViewModel(@Nullable JobListingViewModel3 viewModel);
}
