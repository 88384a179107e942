/*
 * Binds one work-sample row. Titles, URL, description, three visibilities and two click listeners
 * come from a WorkSampleViewModel, while the action button's visibility and the close image's
 * resource follow two ObservableInt fields of that model. setViewModel and invalidateAll set bits
 * in dirtyFlags and request a rebind; the base class later calls executeBindings, which takes and
 * clears the flags, reads only the model values those bits cover and pushes them into the views.
 * onFieldChange is the other entry point: a change on a registered ObservableInt sets its own bit,
 * so the next pass updates only that view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.profile5.WorkSampleViewModel;
import com.valnenia.seeker.views.model.userProfileReq.WorkSamples;
import com.valnenia.seeker.views.utils.UtilsKt;

/**
 * Binds one work-sample row to a WorkSampleViewModel. The dirtyFlags bits are: 0x1 for the
 * action-button visibility observable, 0x2 for the close-image observable, 0x4 when the viewModel is
 * replaced, and 0x8 for a full rebind.
 */
public class WorkSampleItemBinding extends RowItemWorkSampleBinding {

    /**
     * Null includes and a null views-with-ids map mean mapBindings collects only the tagged views
     * into the bindings array; no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AppCompatImageView closeImage;
    @NonNull
    private final AppCompatTextView actionButton;
    @NonNull
    private final LinearLayout descriptionLayout;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView urlText;
    /**
     * Both listeners are created on first use in executeBindings and then reused, with withItem
     * repointing them at each new model.
     */
    private SecondaryClickListener secondaryClickListener;
    private WorkSampleItemBinding.PrimaryClickListener primaryClickListener;
    /**
     * Accessed under this object's monitor outside the constructor. Any non-zero value means
     * executeBindings has work to do.
     */
    private long dirtyFlags;

    public WorkSampleItemBinding(@NonNull final DataBindingComponent bindingComponent,
                                 @NonNull final View root) {
        // 9 is the size of the bindings array; the constructor below reads indices 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private WorkSampleItemBinding(final DataBindingComponent bindingComponent, final View root,
                                  final Object[] bindings) {
        // 2 is the number of observable slots, matching local ids 0 and 1 in onFieldChange and
        // updateRegistration. bindings[8] becomes the parent's primaryActionImage.
        super(bindingComponent, root, 2
                , (AppCompatImageView) bindings[8]
        );
        // All bits are set at first, and invalidateAll at the end of the constructor replaces them
        // with 0x8.
        this.dirtyFlags = -1L;
        // Each view's tag is cleared once mapBindings has used it to find the view, so the tag no
        // longer carries binding markers.
        this.primaryActionImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.closeImage = (AppCompatImageView) bindings[1];
        closeImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        titleText.setTag(null);
        this.urlText = (TextView) bindings[3];
        urlText.setTag(null);
        this.descriptionLayout = (LinearLayout) bindings[4];
        descriptionLayout.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        subtitleText.setTag(null);
        this.descriptionText = (TextView) bindings[6];
        descriptionText.setTag(null);
        this.actionButton = (AppCompatTextView) bindings[7];
        actionButton.setTag(null);
        // Attaches this binding to the root view so the data binding library can find it again
        // from the view.
        setRootTag(root);
        // Runs last, after every view field is set, because the pass it schedules writes to all of
        // them.
        invalidateAll();
    }
    /**
     * An ObservableInt reports set() with fieldId 0, so only that case marks bit 0x1. Other ids
     * return false and cause no rebind.
     */
    private boolean onChangeViewModelAutoUpdateBadgeVisibilityValue(ObservableInt viewModelAutoUpdateBadgeVisibilityValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (WorkSampleItemBinding.this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind.
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, but for the icon observable, which sets bit 0x2.
     */
    private boolean onChangeViewModelIconDrawable(ObservableInt viewModelIconDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized (WorkSampleItemBinding.this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(@Nullable final WorkSampleViewModel viewModel) {
        // The model is stored before the flag is set and the rebind requested, so the pass that
        // follows reads the new model. 2 is the same variable id that setVariable accepts.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR, because 0x8 alone already covers everything: each mask below
            // (0xc, 0xd, 0xe) contains 0x8, so a full rebind updates every view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the badge-visibility
        // observable and 1 for the icon observable. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAutoUpdateBadgeVisibilityValue((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIconDrawable((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final WorkSampleViewModel viewModel = this.viewModel;
        WorkSamples viewModelWorkSampleValue = null;
        String viewModelWorkSampleValueUrl = null;
        ObservableInt viewModelIconDrawable = null;
        android.view.View.OnClickListener viewModelOnPrimaryClickAndroidViewViewOnClickListener = null;
        int viewModelAutoUpdateBadgeVisibilityValueGet = 0;
        String viewModelWorkSampleValueDescription = null;
        ObservableInt viewModelAutoUpdateBadgeVisibilityValue = null;
        int viewModelIconDrawableGet = 0;
        android.view.View.OnClickListener viewModelOnSecondaryClickAndroidViewViewOnClickListener = null;
        int viewModelUrlVisibility = 0;
        String viewModelWorkTitle = null;
        int viewModelDescriptionVisibility = 0;
        String viewModelWorkPeriod = null;
        int viewModelWorkingFromVisibility = 0;

        // 0xf is the union of all four bits; with none set, every block below is skipped.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc is 0x4 or 0x8, meaning the model was replaced or a full rebind was requested.
            if ((dirtyFlags & 0xcL) != 0) {
                // With a null viewModel everything keeps its default: texts null, visibilities 0
                // (View.VISIBLE), and click listeners null. The two listener objects are created
                // once and reused; withItem only repoints them.
                if (viewModel != null) {
                    // read (viewModel)::onPrimaryClick
                    viewModelOnPrimaryClickAndroidViewViewOnClickListener = (((primaryClickListener == null) ? (primaryClickListener = new PrimaryClickListener()) : primaryClickListener).withItem(viewModel));
                    // read viewModel.workPeriod
                    viewModelWorkPeriod = viewModel.getWorkPeriod();
                    // read viewModel.workTitle
                    viewModelWorkTitle = viewModel.getWorkTitle();
                    // read (viewModel)::onSecondaryClick
                    viewModelOnSecondaryClickAndroidViewViewOnClickListener = (((secondaryClickListener == null) ? (secondaryClickListener = new SecondaryClickListener()) : secondaryClickListener).withItem(viewModel));
                    // read viewModel.descriptionVisibility
                    viewModelDescriptionVisibility = viewModel.getDescriptionVisibility();
                    // read viewModel.urlVisibility
                    viewModelUrlVisibility = viewModel.getUrlVisibility();
                    // read viewModel.workingFromVisibility
                    viewModelWorkingFromVisibility = viewModel.getWorkingFromVisibility();
                    // read viewModel.workSampleValue
                    viewModelWorkSampleValue = viewModel.getWorkSampleValue();
                }

                // When workSampleValue is null, the URL and description stay null and are passed
                // to the views as null.
                if (viewModelWorkSampleValue != null) {
                    // read viewModel.workSampleValue.url
                    viewModelWorkSampleValueUrl = viewModelWorkSampleValue.getUrl();
                    // read viewModel.workSampleValue.description
                    viewModelWorkSampleValueDescription = viewModelWorkSampleValue.getDescription();
                }
            }
            // 0xd is 0x1, 0x4 or 0x8. For example, when only the badge observable changed, the
            // flags equal 0x1: this test passes while the 0xc and 0xe tests fail, so only the
            // action button's visibility is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.autoUpdateBadgeVisibilityValue
                    viewModelAutoUpdateBadgeVisibilityValue = viewModel.getAutoUpdateBadgeVisibilityValue();
                }
                // This runs even when the value is null, so a replaced viewModel's observable no longer
                // marks this row dirty.
                updateRegistration(0, viewModelAutoUpdateBadgeVisibilityValue);

                if (viewModelAutoUpdateBadgeVisibilityValue != null) {
                    viewModelAutoUpdateBadgeVisibilityValueGet = viewModelAutoUpdateBadgeVisibilityValue.get();
                }
            }
            // 0xe is 0x2, 0x4 or 0x8, so an icon tick alone (0x2) rereads only the icon value.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.iconDrawable
                    viewModelIconDrawable = viewModel.getIconDrawable();
                }
                // Moves slot 1 to the current model's icon observable, or clears it on null, so a
                // replaced model's icon changes no longer dirty this row.
                updateRegistration(1, viewModelIconDrawable);

                if (viewModelIconDrawable != null) {
                    viewModelIconDrawableGet = viewModelIconDrawable.get();
                }
            }
        }
        // Text, URL, description and both click listeners change only when the viewModel is replaced or
        // on a full rebind, never on an observable tick.
        if ((dirtyFlags & 0xcL) != 0) {
            // The primary listener, which calls onMoreClick, goes on the parent's
            // primaryActionImage. A null model makes this call clear the listener.
            this.primaryActionImage.setOnClickListener(viewModelOnPrimaryClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelWorkTitle);
            // Visibility ints go straight to setVisibility, so the model must return View.VISIBLE,
            // INVISIBLE or GONE.
            this.urlText.setVisibility(viewModelUrlVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urlText, viewModelWorkSampleValueUrl);
            this.descriptionLayout.setVisibility(viewModelWorkingFromVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelWorkPeriod);
            this.descriptionText.setVisibility(viewModelDescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelWorkSampleValueDescription);
            this.actionButton.setOnClickListener(viewModelOnSecondaryClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Receives 0 when the model or its icon observable is null.
            UtilsKt.bindImageResourceId(this.closeImage, viewModelIconDrawableGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Driven by slot 0. A null model or observable leaves the value at 0, which makes the
            // action button visible.
            this.actionButton.setVisibility(viewModelAutoUpdateBadgeVisibilityValueGet);
        }
    }

    /**
     * Static and holds only the model, so the same instance serves every rebind of this row.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener {
        private WorkSampleViewModel viewModel;

        public PrimaryClickListener withItem(final WorkSampleViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null viewModel makes setOnClickListener clear the listener instead
            // of attaching one whose onClick would dereference null.
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // viewModel is non-null whenever this listener is attached, because withItem returns null
            // otherwise.
            this.viewModel.onMoreClick(arg0);
        }
    }

    /**
     * Same null rule as PrimaryClickListener: withItem returns null for a null model, so the
     * listener is detached instead of attached.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener {
        private WorkSampleViewModel viewModel;

        public SecondaryClickListener withItem(final WorkSampleViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only while attached, which requires a non-null model; it opens the model's
            // overflow menu for the clicked view.
            this.viewModel.showOverflowMenu(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // 2 is the view-model variable id. Other ids return false so the caller knows the variable
        // does not belong to this binding, and an object of the wrong type throws
        // ClassCastException in the cast.
        if (2 == variableId) {
            setViewModel((WorkSampleViewModel) variable);
            return true;
        }
        return variableSet;
    }

}
