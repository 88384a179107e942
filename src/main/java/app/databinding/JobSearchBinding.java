/*
 * Binds a job-search header to a ViewAllJobsClickHandler. Its only effect is a click listener on
 * buttonLayout that calls onViewAllClick. No observable fields are registered, so onFieldChange
 * always returns false. setViewModel or invalidateAll raises a bit and requests a rebind, and
 * executeBindings then installs or removes the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.home.ViewAllJobsClickHandler;
import com.valnenia.seeker.views.R;

public class JobSearchBinding extends HeaderBinding2 {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    @NonNull
    private final RelativeLayout searchLayout;
    @NonNull
    private final LinearLayout buttonLayout;
    @Nullable
    private ItemClickListener clickListener;
    /**
     * Bit 0 is a new handler and bit 1 a full invalidate; -1 keeps bindings pending until the
     * first pass.
     */
    private long dirtyFlags = -1L;

    static {
        includes = null;
        // The five views found by id fill entries 2 to 6 of the array from mapBindings, which the
        // constructor hands to HeaderBinding2.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.ivMonsterLogo, 2);
        viewIdsMap.put(R.id.tvMonserJobCount, 3);
        viewIdsMap.put(R.id.rlMsg, 4);
        viewIdsMap.put(R.id.tvSearchMsg, 5);
        viewIdsMap.put(R.id.tvSearch, 6);
    } ;

    public JobSearchBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includes, viewIdsMap));
    }

    @Override
    public void setViewModel(@Nullable final ViewAllJobsClickHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies id 2, the same id setVariable routes to this method.
        notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidate raises bit 1 only; mask 0x3 in executeBindings covers it along
            // with bit 0.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * Zero observable slots are registered, so no field change can reach this binding.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ViewAllJobsClickHandler viewModel = this.viewModel;
        ItemClickListener clickListener = null;
        // With a null handler, clickListener stays null and the next step removes any click
        // listener from buttonLayout.
        if ((dirtyFlags & 0x3L) != 0x0L && viewModel != null) {
            if (this.clickListener == null) {
                this.clickListener = new ItemClickListener();
            }
            clickListener = this.clickListener.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.buttonLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = false;
        if (2 == variableId) {
            this.setViewModel((ViewAllJobsClickHandler) variable);
            variableSet = true;
        }
        return variableSet;
    }

    private JobSearchBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] bindings) {
        // No observable slots. Entries 2, 4, 3, 6 and 5 go to the parent in the order its
        // constructor takes them; entry 0 is the root searchLayout and entry 1 the clickable
        // buttonLayout.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[2], (LinearLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[5]);
        (this.searchLayout = (RelativeLayout) bindings[0]).setTag(null);
        (this.buttonLayout = (LinearLayout) bindings[1]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * One instance per binding, repointed on each rebind. setViewModel returns null for a null
     * handler, so executeBindings can remove the listener.
     */
    public static class ItemClickListener implements View.OnClickListener {
        private ViewAllJobsClickHandler viewModel;

        public ItemClickListener setViewModel(ViewAllJobsClickHandler viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onViewAllClick(arg0);
        }
    }
}
