/*
 * Binds one project row to a ProjectItemViewModel. Three text views show title and client,
 * location and date range, and a divider and status view sit beside them; four ObservableInt
 * visibilities are watched. Six dirty bits (listed in the mapping at the end) record what changed.
 * setViewModel sets bit 0x10, a change in an observed ObservableInt sets its own bit through
 * onFieldChange, and invalidateAll sets 0x20. executeBindings snapshots the bits and refreshes
 * only the views whose mask overlaps them, re-registering each ObservableInt it reads. Two cached
 * listener classes forward clicks on the close icon and the status text to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.profile2.ProjectItemViewModel;
import com.valnenia.seeker.views.model.userProfileReq.Projects;

public class ProjectItemBinding extends ImageOverlayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null, so mapBindings has no included layouts or id lookups to resolve for
     * this row.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Listener instances are created on first use in executeBindings and then reused, only
     * repointed at each new view model.
     */
    private MoreClickListener moreData;
    private EndDateClickListener endDateData;
    /**
     * The -1 start is overwritten by invalidateAll in the constructor before any pass runs.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView firstText;
    private final TextView secondText;
    private final TextView thirdText;
    private final AppCompatTextView statusText;
    public ProjectItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root row, 1 the divider, 2–4 the three text views, 5 the status
        // text and 6 the close icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProjectItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches the four ObservableInt registration slots, 0 to 3, used
        // in onFieldChange and executeBindings.
        super(bindingComponent, root, 4
            , (AppCompatImageView) bindings[6]
            , (View) bindings[1]
            );
        // Clears the tag on each view after it has been placed in its slot; the same is done for
        // every bound view below.
        this.closeIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText = (TextView) bindings[2];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[3];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[4];
        this.thirdText.setTag(null);
        this.statusText = (AppCompatTextView) bindings[5];
        this.statusText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 lies inside every mask in executeBindings (0x30, 0x31, 0x32, 0x34, 0x38), so a
            // full invalidation refreshes every view on the row.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the view-model variable. Any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((ProjectItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProjectItemViewModel ViewModel) {
        // mViewModel belongs to the superclass. Bit 0x10 is in every mask below, so swapping the
        // model re-reads every value and moves all four registrations to the new model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 is autoUpdate, 1 title, 2
        // endDate and 3 location visibility. Each handler sets the matching low bit.
        switch (localFieldId) {
            case 0 :
                return onChangeProjectItemViewModelAutoUpdateVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeProjectItemViewModelTitleVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeProjectItemViewModelEndDateTextVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeProjectItemViewModelLocationVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProjectItemViewModelAutoUpdateVisibility(ObservableInt ProjectItemViewModelAutoUpdateVisibility, int fieldId) {
        // Only fieldId 0, the notification an ObservableInt sends when its value changes, marks
        // the row dirty. Other ids return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProjectItemViewModelTitleVisibility(ObservableInt ProjectItemViewModelTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProjectItemViewModelEndDateTextVisibility(ObservableInt ProjectItemViewModelEndDateTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProjectItemViewModelLocationVisibility(ObservableInt ProjectItemViewModelLocationVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags under the lock, so a change that arrives mid-pass is kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String projectItemViewModelDateRangeText = null;
        Projects projectItemViewModelProjectsModel = null;
        int projectItemViewModelAutoUpdateVisibilityGet = 0;
        int projectItemViewModelProjectsModelViewVisibility = 0;
        ProjectItemViewModel viewModel = this.mViewModel;
        String projectItemViewModelTitleAndClientText = null;
        ProjectItemBinding.EndDateClickListener endDateClick = null;
        ProjectItemBinding.MoreClickListener viewModelMoreClickAndroidViewViewProjectItemBindingAndroidViewView = null;
        int projectItemViewModelTitleVisibilityGet = 0;
        String projectItemViewModelLocationText = null;
        int projectItemViewModelEndDateTextVisibilityGet = 0;
        androidx.databinding.ObservableInt projectItemViewModelAutoUpdateVisibility = null;
        androidx.databinding.ObservableInt projectItemViewModelTitleVisibility = null;
        androidx.databinding.ObservableInt projectItemViewModelEndDateTextVisibility = null;
        androidx.databinding.ObservableInt projectItemViewModelLocationVisibility = null;
        int projectItemViewModelLocationVisibilityGet = 0;

        // 0x3f is the union of all six bits; with no bits set nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Texts, listeners and divider visibility depend only on the model reference, so only
            // bits 0x10 and 0x20 reach this block.
            if ((dirtyFlags & 0x30L) != 0) {
                    // With a null model every value here stays null, so the texts are cleared and
                    // both click listeners are removed.
                    if (viewModel != null) {
                        // read viewModel::onMoreClick(android.view.View)
                        viewModelMoreClickAndroidViewViewProjectItemBindingAndroidViewView = (((moreData == null) ? (moreData = new ProjectItemBinding.MoreClickListener()) : moreData).setValue(viewModel));
                        // read viewModel.dateRangeText
                        projectItemViewModelDateRangeText = viewModel.getDateRangeText();
                        // read viewModel.projectsModel
                        projectItemViewModelProjectsModel = viewModel.getProjectsModel();
                        // read viewModel.titleAndClientText
                        projectItemViewModelTitleAndClientText = viewModel.getTitleAndClientText();
                        // read viewModel::showBottomSheet(android.view.View)
                        endDateClick = (((endDateData == null) ? (endDateData = new ProjectItemBinding.EndDateClickListener()) : endDateData).setValue(viewModel));
                        // read viewModel.locationText
                        projectItemViewModelLocationText = viewModel.getLocationText();

                    }


                    // safeUnbox turns a missing projects model or visibility into 0, View.VISIBLE.
                    // Example: if getProjectsModel returns null, the divider is shown.
                    projectItemViewModelProjectsModelViewVisibility = ViewDataBinding.safeUnbox(projectItemViewModelProjectsModel != null ? projectItemViewModelProjectsModel.getViewVisibility() : null);
            }

            // 0x31 adds the autoUpdate bit to the model and full-refresh bits. Example: the
            // autoUpdate ObservableInt changes, so flags are 0x1, and only this block and the
            // status-text visibility update run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.autoUpdateVisibility
                        projectItemViewModelAutoUpdateVisibility = viewModel.getAutoUpdateVisibility();
                    }
                    // Moves the slot 0 listener from the previously registered ObservableInt to
                    // this one, or drops it when this one is null.
                    updateRegistration(0, projectItemViewModelAutoUpdateVisibility);

                    // A null ObservableInt leaves the value at 0, so the status text becomes
                    // visible.
                    if (projectItemViewModelAutoUpdateVisibility != null) {
                        // read viewModel.autoUpdateVisibility.get()
                        projectItemViewModelAutoUpdateVisibilityGet = projectItemViewModelAutoUpdateVisibility.get();
                    }
            }
            // Same pattern for titleVisibility in slot 1 under bit 0x2. It feeds firstText's
            // visibility.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleVisibility
                        projectItemViewModelTitleVisibility = viewModel.getTitleVisibility();
                    }
                    updateRegistration(1, projectItemViewModelTitleVisibility);

                    if (projectItemViewModelTitleVisibility != null) {
                        // read viewModel.titleVisibility.get()
                        projectItemViewModelTitleVisibilityGet = projectItemViewModelTitleVisibility.get();
                    }
            }
            // Same pattern for endDateTextVisibility in slot 2 under bit 0x4. It feeds thirdText's
            // visibility.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDateTextVisibility
                        projectItemViewModelEndDateTextVisibility = viewModel.getEndDateTextVisibility();
                    }
                    updateRegistration(2, projectItemViewModelEndDateTextVisibility);

                    if (projectItemViewModelEndDateTextVisibility != null) {
                        // read viewModel.endDateTextVisibility.get()
                        projectItemViewModelEndDateTextVisibilityGet = projectItemViewModelEndDateTextVisibility.get();
                    }
            }
            // Same pattern for locationVisibility in slot 3 under bit 0x8. It feeds secondText's
            // visibility.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationVisibility
                        projectItemViewModelLocationVisibility = viewModel.getLocationVisibility();
                    }
                    updateRegistration(3, projectItemViewModelLocationVisibility);

                    if (projectItemViewModelLocationVisibility != null) {
                        // read viewModel.locationVisibility.get()
                        projectItemViewModelLocationVisibilityGet = projectItemViewModelLocationVisibility.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // This block runs only for 0x10 or 0x20. Example: a lone titleVisibility change (0x2)
            // gives 0x2 & 0x30 = 0, so texts and listeners are left as they were.
            this.closeIcon.setOnClickListener(viewModelMoreClickAndroidViewViewProjectItemBindingAndroidViewView);
            TextViewBindingAdapter.setText(this.firstText, projectItemViewModelTitleAndClientText);
            TextViewBindingAdapter.setText(this.secondText, projectItemViewModelLocationText);
            TextViewBindingAdapter.setText(this.thirdText, projectItemViewModelDateRangeText);
            // The status text is wired twice: its click listener comes from this block and its
            // visibility from the 0x31 block.
            this.statusText.setOnClickListener(endDateClick);
            this.divider.setVisibility(projectItemViewModelProjectsModelViewVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Only the visibility is set here; the text of firstText comes from the 0x30 block, so
            // the two change independently.
            this.firstText.setVisibility(projectItemViewModelTitleVisibilityGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {


            this.secondText.setVisibility(projectItemViewModelLocationVisibilityGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {


            this.thirdText.setVisibility(projectItemViewModelEndDateTextVisibilityGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {


            this.statusText.setVisibility(projectItemViewModelAutoUpdateVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class MoreClickListener implements android.view.View.OnClickListener{
        private ProjectItemViewModel value;
        public MoreClickListener setValue(ProjectItemViewModel value) {
            this.value = value;
            // Returning null for a null model makes setOnClickListener remove the handler instead
            // of installing one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onMoreClick on the model that setValue last stored, passing the clicked view.
            this.value.onMoreClick(arg0); 
        }
    }
    public static class EndDateClickListener implements android.view.View.OnClickListener{
        private ProjectItemViewModel value;
        public EndDateClickListener setValue(ProjectItemViewModel value) {
            this.value = value;
            // Same null rule as MoreClickListener.setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls showBottomSheet on the stored model with the clicked view.
            this.value.showBottomSheet(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.autoUpdateVisibility
        flag 1 (0x2L): viewModel.titleVisibility
        flag 2 (0x4L): viewModel.endDateTextVisibility
        flag 3 (0x8L): viewModel.locationVisibility
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
