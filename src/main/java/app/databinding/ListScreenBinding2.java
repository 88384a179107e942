/*
 * Binds a refreshable list screen to a JobListingViewModel. The constructor takes views and one
 * included layout from the mapped array. executeBindings then copies the model's observable
 * visibility values, title text and click handlers onto those views. Each model observable is
 * registered under a local field id from 1 to 6, and the included binding uses id 0. A change to
 * one of them reaches onFieldChange, which sets that field's dirty bit, so the next
 * executeBindings refreshes only the views that depend on it. setData and invalidateAll set wider
 * bits that make every field be read again.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.jobalert.JobListingViewModel;

import com.valnenia.seeker.views.R;

public class ListScreenBinding2 extends RefreshListBinding2 {

    /**
     * sIncludes declares one included layout inside slot 3 whose binding lands in slot 9 of the
     * 15-entry array; sViewsWithIds puts the id-only views in slots 10 to 14.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(3, new String[]{"error_no_data_found_generic"},
                new int[]{9},
                new int[]{R.layout.error_no_data_found_generic});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_header, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.ivSearchIcon, 12);
        sViewsWithIds.put(R.id.tvToolbarTitle, 13);
        sViewsWithIds.put(R.id.swipeRefresh, 14);
    }
    // views
    private final RelativeLayout rootLayout;
    private final RelativeLayout clickableLayout;
    private final RelativeLayout headerLayout;
    private final RelativeLayout progressLayout;
    /**
     * Null when the mapped array has no view in slot 8.
     */
    @Nullable
    private final LoadingProgressBinding errorLayoutBinding;
    private final AppCompatImageView searchIcon;
    private final TextView toolbarTitle;
    // listeners
    private PrimaryClickListener itemClickListener;
    private SecondaryClickListener actionClickListener;

    /**
     * Bits: 0x1 include, 0x2 filter count text, 0x4 empty view, 0x8 clear filter, 0x10 progress,
     * 0x20 list filter, 0x40 paging empty view, 0x80 data variable, 0x100 full invalidation; each
     * field's refresh mask is its own bit plus 0x180.
     */
    private long dirtyFlags = -1;
    public ListScreenBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ListScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
                , (android.widget.FrameLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
                , (androidx.appcompat.widget.Toolbar) bindings[11]
                , (ImageBinding3) bindings[9]
                , (android.widget.TextView) bindings[13]
        );
        // contentLayout and recyclerView belong to the parent binding but have their tags cleared
        // here like the local views.
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableLayout = (android.widget.RelativeLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[3];
        this.headerLayout.setTag(null);
        this.progressLayout = (android.widget.RelativeLayout) bindings[4];
        this.progressLayout.setTag(null);
        this.errorLayoutBinding = (bindings[8] != null) ? LoadingProgressBinding.bind((android.view.View) bindings[8]) : null;
        this.searchIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.searchIcon.setTag(null);
        this.toolbarTitle = (android.widget.TextView) bindings[7];
        this.toolbarTitle.setTag(null);
        this.recyclerView.setTag(null);
        // Makes this binding the include's container, so the include's rebind requests are routed
        // through this binding.
        setContainedBinding(this.includedToolbar);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, since executeBindings runs it at the end.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x100 instead of OR-ing is enough, because every refresh mask contains
            // that bit.
            dirtyFlags = 0x100L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }
    private boolean onChangeIncludedToolbar(ImageBinding3 includedToolbar, int fieldId) {
        // Field id 0 means the whole object changed, which is how ObservableInt and
        // ObservableField report set(); any other id returns false so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                    // No refresh mask tests 0x1; the include is brought up to date by
                    // executeBindingsOn at the end of executeBindings.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataFilterCountText(androidx.databinding.ObservableField<String> dataFilterCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataClearFilterVisible(androidx.databinding.ObservableInt dataClearFilterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataListFilterVisible(androidx.databinding.ObservableInt dataListFilterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataEmptyViewVisible(androidx.databinding.ObservableInt dataEmptyViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataProgressVisible(androidx.databinding.ObservableInt dataProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPagingEmptyViewVisible(androidx.databinding.ObservableInt dataPagingEmptyViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the first argument of the updateRegistration calls in executeBindings,
        // with 0 for the include given to the parent constructor; each case casts to the type
        // registered under its id.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((ImageBinding3) object, fieldId);
            case 1 :
                return onChangeDataFilterCountText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDataEmptyViewVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeDataClearFilterVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeDataProgressVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeDataListFilterVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeDataPagingEmptyViewVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    @Override
    public void setData(@Nullable JobListingViewModel edit_data) {
        this.data = edit_data;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        // Property id 2 is the same variable id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means changes arriving later in this pass
        // set fresh bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<String> dataFilterCountText = null;
        java.lang.String dataFilterCountTextGet = null;
        androidx.databinding.ObservableInt emptyViewVisible = null;
        int emptyViewVisibleGet = 0;
        androidx.databinding.ObservableInt clearFilterVisible = null;
        int clearFilterVisibleGet = 0;
        androidx.databinding.ObservableInt progressVisible = null;
        int progressVisibleGet = 0;
        androidx.databinding.ObservableInt listFilterVisible = null;
        int listFilterVisibleGet = 0;
        androidx.databinding.ObservableInt pagingEmptyViewVisible = null;
        int pagingEmptyViewVisibleGet = 0;
        PrimaryClickListener dataOnSearchClick = null;
        SecondaryClickListener dataOnFilterClick = null;

        // Held in a local so every read below uses the same model.
        JobListingViewModel data = this.data;

        // 0x1fe is every bit except the include's, so a change only to the include skips all model
        // reads.
        if ((dirtyFlags & 0x00000000000001feL) != 0) {
            // Example: filterCountText.set fires local id 1, onChangeDataFilterCountText sets 0x2,
            // and 0x2 & 0x182 is non-zero while every other mask gives 0, so only the title text
            // is read and set.
            if ((dirtyFlags & 0x0000000000000182L) != 0) {
                if (data != null) {
                    // read data.filterCountText
                    dataFilterCountText = data.getFilterCountText();
                }
                // Registers the current field under id 1; passing null when there is no model
                // drops the previous registration, so an old model's changes stop reaching this
                // binding.
                updateRegistration(1, dataFilterCountText);

                if (dataFilterCountText != null) {
                    // read data.filterCountText.get()
                    dataFilterCountTextGet = dataFilterCountText.get();
                }
            }
            if ((dirtyFlags & 0x0000000000000184L) != 0) {
                if (data != null) {
                    // read data.emptyViewVisible
                    emptyViewVisible = data.getEmptyViewVisible();
                }
                updateRegistration(2, emptyViewVisible);

                // With no model or no field the int stays 0, which setVisibility treats as
                // View.VISIBLE.
                if (emptyViewVisible != null) {
                    // read data.emptyViewVisible.get()
                    emptyViewVisibleGet = emptyViewVisible.get();
                }
            }
            if ((dirtyFlags & 0x0000000000000188L) != 0) {
                if (data != null) {
                    // read data.clearFilterVisible
                    clearFilterVisible = data.getClearFilterVisible();
                }
                updateRegistration(3, clearFilterVisible);

                if (clearFilterVisible != null) {
                    // read data.clearFilterVisible.get()
                    clearFilterVisibleGet = clearFilterVisible.get();
                }
            }
            if ((dirtyFlags & 0x0000000000000190L) != 0) {
                if (data != null) {
                    // read data.progressVisible
                    progressVisible = data.getProgressVisible();
                }
                updateRegistration(4, progressVisible);

                if (progressVisible != null) {
                    // read data.progressVisible.get()
                    progressVisibleGet = progressVisible.get();
                }
            }
            if ((dirtyFlags & 0x00000000000001a0L) != 0) {
                if (data != null) {
                    // read data.listFilterVisible
                    listFilterVisible = data.getListFilterVisible();
                }
                updateRegistration(5, listFilterVisible);

                if (listFilterVisible != null) {
                    // read data.listFilterVisible.get()
                    listFilterVisibleGet = listFilterVisible.get();
                }
            }
            // Listeners are retargeted only for a non-null model; otherwise both handlers stay
            // null and the views' click listeners are cleared below.
            if ((dirtyFlags & 0x0000000000000180L) != 0 && data != null) {
                if (itemClickListener == null) {
                        itemClickListener = new PrimaryClickListener();
                }
                // withViewModel stores the model and returns the same instance, so the view keeps
                // one listener object across models.
                dataOnSearchClick = itemClickListener.withViewModel(data);

                if (actionClickListener == null) {
                        actionClickListener = new SecondaryClickListener();
                }
                dataOnFilterClick = actionClickListener.withViewModel(data);
            }
            if ((dirtyFlags & 0x00000000000001c0L) != 0) {
                if (data != null) {
                    // read data.pagingEmptyViewVisible
                    pagingEmptyViewVisible = data.getPagingEmptyViewVisible();
                }
                updateRegistration(6, pagingEmptyViewVisible);

                if (pagingEmptyViewVisible != null) {
                    // read data.pagingEmptyViewVisible.get()
                    pagingEmptyViewVisibleGet = pagingEmptyViewVisible.get();
                }
            }
        }
        if ((dirtyFlags & 0x0000000000000180L) != 0) {
            this.contentLayout.setOnClickListener(dataOnFilterClick);
            this.clickableLayout.setOnClickListener(dataOnSearchClick);
            // The include receives the same model, null included.
            this.includedToolbar.setViewModel(data);
        }
        if ((dirtyFlags & 0x0000000000000184L) != 0) {
            this.headerLayout.setVisibility(emptyViewVisibleGet);
        }
        if ((dirtyFlags & 0x0000000000000190L) != 0) {
            this.progressLayout.setVisibility(progressVisibleGet);
        }
        if ((dirtyFlags & 0x00000000000001a0L) != 0) {
            this.searchIcon.setVisibility(listFilterVisibleGet);
        }
        if ((dirtyFlags & 0x0000000000000182L) != 0) {
            // A null count text is passed through and shown as empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, dataFilterCountTextGet);
        }
        if ((dirtyFlags & 0x0000000000000188L) != 0) {
            this.toolbarTitle.setVisibility(clearFilterVisibleGet);
        }
        if ((dirtyFlags & 0x00000000000001c0L) != 0) {
            this.recyclerView.setVisibility(pagingEmptyViewVisibleGet);
        }

        // Runs the include's pending bindings on every pass, whichever bits were set here.
        executeBindingsOn(this.includedToolbar);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id reports false; a value under id 2 that is not a JobListingViewModel fails
        // at the cast.
        if (2 == variableId) {
            setData((JobListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * Sends clicks to onSearchClick of the stored model; it is installed on clickableLayout only
     * with a non-null model, since withViewModel returns null otherwise.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private JobListingViewModel value;
        public PrimaryClickListener withViewModel(JobListingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSearchClick(arg0);
        }
    }
    /**
     * Sends clicks to onFilterClick of the stored model and is installed on contentLayout under
     * the same non-null rule.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private JobListingViewModel value;
        public SecondaryClickListener withViewModel(JobListingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFilterClick(arg0);
        }
    }
}
