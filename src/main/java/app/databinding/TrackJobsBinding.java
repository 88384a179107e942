/*
 * Binds the tracked-jobs screen to one JobListingViewModel item. The screen has a refresh layout
 * with a list, two sections, a container, a title, and an included error layout that the
 * superclass holds as emptyState. Six observables from the item are watched as local fields 1–6,
 * and the included binding is watched as field 0; each change sets one bit in mDirtyFlags. setItem
 * sets 0x80 and invalidateAll sets 0x100. executeBindings takes and clears the flags, re-reads
 * only the matching observables, writes visibilities and the title text, and always finishes by
 * running emptyState's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.autoapply.JobListingViewModel;

import com.valnenia.seeker.views.R;

public class TrackJobsBinding extends RefreshListBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Nine view slots. The view in slot 2 holds the included track_job_error layout, whose
        // binding lands in slot 8 and reaches the superclass as emptyState.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(2, new String[] {"track_job_error"}, new int[] {8}, new int[] {R.layout.track_job_error});
        viewsWithIds = null;
    }
    /**
     * These views come from slots 0, 2, 3, 6 and 5 of the mapping. The list and refresh layout
     * come from slots 4 and 1 and live in the superclass.
     */
    private final RelativeLayout root;
    private final LinearLayout sectionOne;
    private final LinearLayout sectionTwo;
    private final RelativeLayout container;
    private final SeekBarProgressBinding eBinding;
    private final TextView title;
    // one bit per observed field, 0x80 for the item, 0x100 for a full rebind
    private long mDirtyFlags = -1L;
    /**
     * Nine slots match the IncludedLayouts size. Slot 8 receives the included binding rather than
     * a view.
     */
    public TrackJobsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private TrackJobsBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Seven local fields: id 0 is for emptyState and ids 1–6 are for the item's observables.
        super(bindingComponent, root, 7
                , (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[1], (IconListItemBinding) bindings[8]);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.sectionOne = (LinearLayout) bindings[2];
        this.sectionOne.setTag(null);
        this.sectionTwo = (LinearLayout) bindings[3];
        this.sectionTwo.setTag(null);
        this.title = (TextView) bindings[5];
        this.title.setTag(null);
        this.container = (RelativeLayout) bindings[6];
        this.container.setTag(null);
        // The view in slot 7 is wrapped in its own SeekBarProgressBinding only when the layout
        // supplied it. Otherwise the field stays null.
        this.eBinding = bindings[7] != null ? SeekBarProgressBinding.bind((View) bindings[7]) : null;
        // Tags are cleared once each view is captured.
        this.list.setTag(null);
        this.refreshLayout.setTag(null);
        // Registers emptyState as a child binding; its own change notices arrive through local
        // field id 0.
        setContainedBinding(emptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layout counts too: a pending change there means this binding is not yet up
        // to date, even with none of its own bits set.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        // Invalidating the child as well makes a full rebind reach the included layout's views
        // when executeBindingsOn runs at the end of the pass.
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids are the ones passed to updateRegistration in executeBindings. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBinding((IconListItemBinding) object, fieldId);
            case 1 :
                return onChangeSectionTwoVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeSectionOneVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeContainerVisibility((ObservableInt) object, fieldId);
            case 4 :
                return onChangeRootVisibility((ObservableInt) object, fieldId);
            case 5 :
                return onChangeSectionTwoCount((ObservableInt) object, fieldId);
            case 6 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBinding(IconListItemBinding ErrorBinding, int fieldId) {
        // Bit 0x1 only keeps hasPendingBindings true. No view write tests it, since emptyState
        // is rebound on every pass anyway.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds two writes under mask 0x182: the sectionTwo visibility and the included
     * layout's root visibility.
     */
    private boolean onChangeSectionTwoVisibility(ObservableInt SectionTwoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionOneVisibility(ObservableInt SectionOneVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerVisibility(ObservableInt ContainerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRootVisibility(ObservableInt RootVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-reads getBottomVisibility and applies it to the title's visibility.
     */
    private boolean onChangeSectionTwoCount(ObservableInt SectionTwoCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-reads only the title text. The title's visibility comes from field 5.
     */
    private boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(JobListingViewModel Item) {
        // The item bit is OR-ed in so pending field bits survive. The next pass re-reads all six
        // observables from the new item, because each mask contains 0x80.
        item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // 2 is the id that setVariable accepts, so observers of this binding learn that the item
        // changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock. Changes that arrive mid-pass set new bits
        // and cause another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ItemSectionTwoVisibilityF = 0;
        ObservableInt ItemSectionTwoVisibility = null;
        JobListingViewModel Item = item;
        int ItemContainerVisibilityF = 0;
        int ItemSectionOneVisibilityF = 0;
        ObservableInt ItemContainerVisibility = null;
        ObservableInt ItemSectionOneVisibility = null;
        int ItemRootVisibilityF = 0;
        ObservableInt ItemRootVisibility = null;
        int ItemSectionTwoCountF = 0;
        ObservableInt ItemSectionTwoCount = null;
        ObservableField<String> ItemTitleText = null;
        String ItemTitleTextGet = null;

        // 0x1fe leaves out bit 0x1 because a change inside emptyState needs no item reads. Flags
        // of 0x1 alone skip every block here, and only the child is rebound at the end.
        if ((dirtyFlags & 0x1feL) != 0) {
            if ((dirtyFlags & 0x182L) != 0) {
                // read item.sectionTwoVisibility
                ItemSectionTwoVisibility = Item != null ? Item.getEmptyVisibility() : null;
                // Local field 1 now listens to the observable just read, so its later changes
                // reach onChangeSectionTwoVisibility.
                updateRegistration(1, ItemSectionTwoVisibility);


                // A null item or observable gives 0, which is View.VISIBLE, so a missing value
                // leaves the view shown. The same default applies to each visibility read below.
                ItemSectionTwoVisibilityF = ItemSectionTwoVisibility != null ? ItemSectionTwoVisibility.get() : 0;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                // read item.sectionOneVisibility
                ItemSectionOneVisibility = Item != null ? Item.getErrorVisibility() : null;
                updateRegistration(2, ItemSectionOneVisibility);


                ItemSectionOneVisibilityF = ItemSectionOneVisibility != null ? ItemSectionOneVisibility.get() : 0;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // read item.containerVisibility
                ItemContainerVisibility = Item != null ? Item.getLoadingVisibility() : null;
                updateRegistration(3, ItemContainerVisibility);


                ItemContainerVisibilityF = ItemContainerVisibility != null ? ItemContainerVisibility.get() : 0;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                // read item.rootVisibility
                ItemRootVisibility = Item != null ? Item.getListVisibility() : null;
                updateRegistration(4, ItemRootVisibility);


                ItemRootVisibilityF = ItemRootVisibility != null ? ItemRootVisibility.get() : 0;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                // read item.sectionTwoCount
                ItemSectionTwoCount = Item != null ? Item.getBottomVisibility() : null;
                updateRegistration(5, ItemSectionTwoCount);


                ItemSectionTwoCountF = ItemSectionTwoCount != null ? ItemSectionTwoCount.get() : 0;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // read item.titleText
                ItemTitleText = Item != null ? Item.getTitle() : null;
                updateRegistration(6, ItemTitleText);


                // A missing item or field leaves the text null.
                ItemTitleTextGet = ItemTitleText != null ? ItemTitleText.get() : null;
            }
        }

        // One value from getEmptyVisibility drives both sectionTwo and the included layout's root,
        // so the two always show or hide together.
        if ((dirtyFlags & 0x182L) != 0) {
            this.sectionTwo.setVisibility(ItemSectionTwoVisibilityF);
            this.emptyState.getRoot().setVisibility(ItemSectionTwoVisibilityF);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.title, ItemTitleTextGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.title.setVisibility(ItemSectionTwoCountF);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.container.setVisibility(ItemContainerVisibilityF);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The list's visibility comes from getListVisibility, registered as local field 4.
            this.list.setVisibility(ItemRootVisibilityF);
        }
        // sectionOne, the view holding the included layout, follows getErrorVisibility.
        if ((dirtyFlags & 0x184L) != 0) {
            this.sectionOne.setVisibility(ItemSectionOneVisibilityF);
        }
        // This call runs unconditionally and after the parent's writes. emptyState therefore
        // applies its own pending changes on every pass of this binding, including those flagged
        // only by bit 0x1.
        ViewDataBinding.executeBindingsOn(emptyState);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 2 is recognised. Any other id returns false.
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((JobListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
