/*
 * Binds one work-experience row to a WorkExperienceItem2: five texts, two click handlers and
 * several visibilities. Setting the view model, or calling invalidateAll, sets dirty bits in
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits and
 * updates only the views whose masks match. Five ObservableInt visibility fields are registered as
 * local fields 0-4, so a change to one of them sets only its own bit through onFieldChange and
 * refreshes just the views tied to it. Plain getters such as the text values are read only when
 * the model is set or everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.profile2.WorkExperienceItem2;

import com.valnenia.seeker.views.model.userProfileReq.Employments;

public class EmploymentItemBinding3 extends IconDividerBinding {

    /**
     * Both are null: mapBindings fills its slots with no included layouts and no views located
     * only by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created lazily in executeBindings and kept for the life of the binding; each rebind only
     * swaps the model these listeners forward to.
     */
    private WorkExperienceItem2_addMoreEventHandlerAndroidViewViewOnClickListener mViewModelAddMoreEventHandlerAndroidViewViewOnClickListener;
    private WorkExperienceItem2_viewMoreClickEventHandlerAndroidViewViewOnClickListener mViewModelViewMoreClickEventHandlerAndroidViewViewOnClickListener;
    // bits 0x1-0x10: observable fields, 0x20: view model, 0x40: invalidate all
    private long mDirtyFlags = -1;
    /**
     * Views with no public field come from bindings slots 0 and 2-8; slots 9 and 1 are handed to
     * the superclass constructor.
     */
    private final LinearLayout rootLayout;
    private final TextView subtitleText;
    private final TextView valueText;
    private final TextView titleText;
    private final TextView noteText;
    private final TextView detailText;
    private final TextView extraText;
    private final AppCompatTextView actionButton;

    public EmploymentItemBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a 10-slot array; 10 must be the highest slot read below (9) plus
        // one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EmploymentItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count: it sizes the observer slots for updateRegistration ids 0-4
        // used in executeBindings.
        super(bindingComponent, root, 5
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (android.view.View) bindings[1]
        );
        // Clears the tag mapBindings used to find this view; every mapped view below gets the same
        // reset.
        this.icon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[3];
        this.valueText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.noteText = (android.widget.TextView) bindings[5];
        this.noteText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[6];
        this.detailText.setTag(null);
        this.extraText = (android.widget.TextView) bindings[7];
        this.extraText.setTag(null);
        this.actionButton = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.actionButton.setTag(null);
        this.divider.setTag(null);
        // Stores this binding as the root's tag, so the binding can be looked up again from the
        // root view.
        setRootTag(root);
        // Forces the first full bind. mDirtyFlags starts at -1, and invalidateAll replaces that
        // with 0x40, a bit that every mask in executeBindings contains.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone already selects every block in
                // executeBindings, so any earlier bits add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked, since it has no included bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the same variable id that setViewModel passes to notifyPropertyChanged. Any other
        // id leaves the binding unchanged and returns false. A value that is not a
        // WorkExperienceItem2 fails the cast with ClassCastException.
        if (2 == variableId) {
            setViewModel((WorkExperienceItem2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(WorkExperienceItem2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every mask in executeBindings. On the next pass, all getters are
            // re-read and all five observables are re-registered against the new model.
            mDirtyFlags |= 0x20L;
        }
        // Notifies callbacks registered on this binding that variable 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the updateRegistration ids: 0 autoUpdatedVisibility, 1
        // startDateVisibility, 2 designationVisibility, 3 companyNameVisibility, 4
        // noticePeriodVisibility. Unknown ids return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAutoUpdatedVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelStartDateVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelDesignationVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelCompanyNameVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelNoticePeriodVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these five handlers acts only on fieldId 0, the id an observable sends when its
     * whole value changes, as ObservableInt.set does. It sets the field's own bit and returns
     * true, so a rebind is requested. Example: autoUpdatedVisibility.set(8) sets 0x1 here, and
     * executeBindings then changes only actionButton's visibility.
     */
    private boolean onChangeViewModelAutoUpdatedVisibility(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is picked up by the 0x62 masks, which set titleText's visibility.
     */
    private boolean onChangeViewModelStartDateVisibility(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is picked up by the 0x64 masks, which set subtitleText's visibility.
     */
    private boolean onChangeViewModelDesignationVisibility(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is picked up by the 0x68 masks, which set valueText's visibility.
     */
    private boolean onChangeViewModelCompanyNameVisibility(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is picked up by the 0x70 masks, which set both detailText's and extraText's
     * visibility.
     */
    private boolean onChangeViewModelNoticePeriodVisibility(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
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
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // updated then sets fresh bits and schedules another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when a source is null: texts stay null and visibilities stay 0, which is
        // View.VISIBLE.
        int viewModelWorkExperienceGetViewVisibilityGet = 0;
        Employments viewModelWorkExperience = null;
        java.lang.Integer viewModelWorkExperienceGetViewVisibility = null;
        ObservableInt viewModelAutoUpdatedVisibility = null;
        int viewModelAutoUpdatedVisibilityGet = 0;
        ObservableInt viewModelStartDateVisibility = null;
        ObservableInt viewModelNoticePeriodVisibility = null;
        int viewModelStartDateVisibilityGet = 0;
        int viewModelDesignationVisibilityGet = 0;
        WorkExperienceItem2 viewModel = this.viewModel;
        java.lang.String viewModelEndDateText = null;
        java.lang.String viewModelDesignationName = null;
        java.lang.String viewModelNoticePeriodText = null;
        java.lang.String viewModelStartDateText = null;
        java.lang.String viewModelCompanyName = null;
        ObservableInt viewModelCompanyNameVisibility = null;
        int viewModelNoticePeriodVisibilityGet = 0;
        int viewModelCompanyNameVisibilityGet = 0;
        WorkExperienceItem2_viewMoreClickEventHandlerAndroidViewViewOnClickListener androidViewViewOnClickListener = null;
        ObservableInt viewModelDesignationVisibility = null;
        WorkExperienceItem2_addMoreEventHandlerAndroidViewViewOnClickListener androidViewViewOnClickListener1 = null;

        // 0x7f is the union of all seven bits; with none set, nothing is read here.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x60 means the model was replaced or everything was invalidated. The text
                // getters and workExperience are plain reads with no observer, so only these bits
                // refresh them.
                if ((dirtyFlags & 0x60L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.workExperience
                            viewModelWorkExperience = viewModel.getWorkExperience();
                            // read viewModel.endDateText
                            viewModelEndDateText = viewModel.getEndDateText();
                            // read viewModel.designationName
                            viewModelDesignationName = viewModel.getDesignationName();


                            // Created once and reused; only the target model changes. When
                            // viewModel is null this block is skipped and the local listener stays
                            // null, so the icon's click listener is set to null.
                            if (mViewModelAddMoreEventHandlerAndroidViewViewOnClickListener == null) {
                                mViewModelAddMoreEventHandlerAndroidViewViewOnClickListener = new WorkExperienceItem2_addMoreEventHandlerAndroidViewViewOnClickListener();
                            }
                            androidViewViewOnClickListener1 = mViewModelAddMoreEventHandlerAndroidViewViewOnClickListener.setValue(viewModel);


                            // read viewModel.noticePeriodText
                            viewModelNoticePeriodText = viewModel.getNoticePeriodText();


                            // Reused the same way; this listener is the one actionButton receives.
                            if (mViewModelViewMoreClickEventHandlerAndroidViewViewOnClickListener == null) {
                                mViewModelViewMoreClickEventHandlerAndroidViewViewOnClickListener = new WorkExperienceItem2_viewMoreClickEventHandlerAndroidViewViewOnClickListener();
                            }
                            androidViewViewOnClickListener = mViewModelViewMoreClickEventHandlerAndroidViewViewOnClickListener.setValue(viewModel);


                            // read viewModel.startDateText
                            viewModelStartDateText = viewModel.getStartDateText();
                            // read viewModel.companyName
                            viewModelCompanyName = viewModel.getCompanyName();
                        }


                        if (viewModelWorkExperience != null) {
                            // read viewModel.workExperience.getViewVisibility()
                            viewModelWorkExperienceGetViewVisibility = viewModelWorkExperience.getViewVisibility();
                        }


                    // safeUnbox turns a null Integer into 0, so a null model or workExperience
                    // leaves the divider at View.VISIBLE instead of failing on unboxing.
                    viewModelWorkExperienceGetViewVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWorkExperienceGetViewVisibility);
                }


                // Runs for bit 0x1 alone or with a model change. For example, dirty 0x1 gives 0x1
                // & 0x61 = 0x1, so this block runs while the 0x60 block above is skipped.
                if ((dirtyFlags & 0x61L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.autoUpdatedVisibility
                            viewModelAutoUpdatedVisibility = viewModel.getAutoUpdatedVisibility();
                        }
                    // Moves slot 0's listener onto the current observable, or drops it when that
                    // is null. Changes to an old model's field then no longer reach this binding.
                    updateRegistration(0, viewModelAutoUpdatedVisibility);


                        if (viewModelAutoUpdatedVisibility != null) {
                            // read viewModel.autoUpdatedVisibility.get()
                            viewModelAutoUpdatedVisibilityGet = viewModelAutoUpdatedVisibility.get();
                        }
                }
                // Same pattern for slot 1, startDateVisibility, driven by bit 0x2.
                if ((dirtyFlags & 0x62L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.startDateVisibility
                            viewModelStartDateVisibility = viewModel.getStartDateVisibility();
                        }
                    updateRegistration(1, viewModelStartDateVisibility);


                        if (viewModelStartDateVisibility != null) {
                            // read viewModel.startDateVisibility.get()
                            viewModelStartDateVisibilityGet = viewModelStartDateVisibility.get();
                        }
                }
                // Same pattern for slot 2, designationVisibility, driven by bit 0x4.
                if ((dirtyFlags & 0x64L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.designationVisibility
                            viewModelDesignationVisibility = viewModel.getDesignationVisibility();
                        }
                    updateRegistration(2, viewModelDesignationVisibility);


                        if (viewModelDesignationVisibility != null) {
                            // read viewModel.designationVisibility.get()
                            viewModelDesignationVisibilityGet = viewModelDesignationVisibility.get();
                        }
                }
                // Same pattern for slot 3, companyNameVisibility, driven by bit 0x8.
                if ((dirtyFlags & 0x68L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.companyNameVisibility
                            viewModelCompanyNameVisibility = viewModel.getCompanyNameVisibility();
                        }
                    updateRegistration(3, viewModelCompanyNameVisibility);


                        if (viewModelCompanyNameVisibility != null) {
                            // read viewModel.companyNameVisibility.get()
                            viewModelCompanyNameVisibilityGet = viewModelCompanyNameVisibility.get();
                        }
                }
                // Same pattern for slot 4, noticePeriodVisibility, driven by bit 0x10.
                if ((dirtyFlags & 0x70L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.noticePeriodVisibility
                            viewModelNoticePeriodVisibility = viewModel.getNoticePeriodVisibility();
                        }
                    updateRegistration(4, viewModelNoticePeriodVisibility);


                        if (viewModelNoticePeriodVisibility != null) {
                            // read viewModel.noticePeriodVisibility.get()
                            viewModelNoticePeriodVisibilityGet = viewModelNoticePeriodVisibility.get();
                        }
                }
        }
        // Applies the values read in the 0x60 block. The icon gets the listener that calls
        // showBottomSheet, and actionButton gets the one that calls onOverflowClick.
        if ((dirtyFlags & 0x60L) != 0) {

            this.actionButton.setOnClickListener(androidViewViewOnClickListener);
            // Divider visibility comes from workExperience.getViewVisibility(), which is not an
            // observed field, so it changes only with the 0x20 or 0x40 bits.
            this.divider.setVisibility(viewModelWorkExperienceGetViewVisibilityGet);
            TextViewBindingAdapter.setText(this.extraText, viewModelDesignationName);
            this.icon.setOnClickListener(androidViewViewOnClickListener1);
            TextViewBindingAdapter.setText(this.noteText, viewModelEndDateText);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelCompanyName);
            TextViewBindingAdapter.setText(this.titleText, viewModelNoticePeriodText);
            TextViewBindingAdapter.setText(this.valueText, viewModelStartDateText);
        }
        // actionButton's visibility follows an observed field, so it can change without a model
        // swap.
        if ((dirtyFlags & 0x61L) != 0) {

            this.actionButton.setVisibility(viewModelAutoUpdatedVisibilityGet);
        }
        // One observable drives two views: detailText and extraText are shown or hidden together.
        if ((dirtyFlags & 0x70L) != 0) {

            this.detailText.setVisibility(viewModelNoticePeriodVisibilityGet);
            this.extraText.setVisibility(viewModelNoticePeriodVisibilityGet);
        }
        // Each remaining block applies one observed visibility, so a single changed field updates
        // exactly one view.
        if ((dirtyFlags & 0x64L) != 0) {

            this.subtitleText.setVisibility(viewModelDesignationVisibilityGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.titleText.setVisibility(viewModelStartDateVisibilityGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.valueText.setVisibility(viewModelCompanyNameVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class WorkExperienceItem2_addMoreEventHandlerAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private WorkExperienceItem2 value;
        /**
         * Returns this only for a non-null model, so the caller attaches a listener only when
         * there is a model to forward to.
         */
        public WorkExperienceItem2_addMoreEventHandlerAndroidViewViewOnClickListener setValue(WorkExperienceItem2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the current model's showBottomSheet.
            this.value.showBottomSheet(arg0);
        }
    }
    public static class WorkExperienceItem2_viewMoreClickEventHandlerAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private WorkExperienceItem2 value;
        /**
         * Same null rule as the add-more listener above.
         */
        public WorkExperienceItem2_viewMoreClickEventHandlerAndroidViewViewOnClickListener setValue(WorkExperienceItem2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the current model's onOverflowClick.
            this.value.onOverflowClick(arg0);
        }
    }
}
