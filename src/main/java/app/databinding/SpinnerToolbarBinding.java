/*
 * Binds three spinners, a confirm button and several RelativeLayout containers to a
 * VenueDetailsViewModel. setViewModel and the four observable handlers only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits and
 * re-reads just the viewModel properties whose bits are set. The address, date and time adapters
 * drive the backgrounds of container2, container3 and container4, progressVisibility drives
 * container5's visibility, and cached listener objects forward clicks and spinner selections to
 * the viewModel. Observables are tracked in registration slots 0 to 3, which onFieldChange maps
 * back to dirty bits.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

import com.valnenia.seeker.views.R;

import app.binding.BackgroundObservable;

public class SpinnerToolbarBinding extends SpinnerFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These are indexes 9 and 11 of the 12-slot bindings array; mapBindings fills the other
        // slots from the layout itself.
        sViewsWithIds.put(R.id.toolbarLayout, 9);
        sViewsWithIds.put(R.id.llHeader, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout container1;
    /**
     * container2 at index 1 takes its background from addressAdapter; container1 is the root at
     * index 0.
     */
    @NonNull
    private final android.widget.RelativeLayout container2;
    /**
     * container3 at index 3 takes its background from dateAdapter.
     */
    @NonNull
    private final android.widget.RelativeLayout container3;
    /**
     * container4 at index 5 takes its background from timeAdapter.
     */
    @NonNull
    private final android.widget.RelativeLayout container4;
    /**
     * container5 at index 8 has its visibility set from progressVisibility.
     */
    @NonNull
    private final android.widget.RelativeLayout container5;
    // listeners
    private ButtonClickListener mButtonListener;
    /**
     * The four listener fields start null, are created lazily in executeBindings and are then
     * reused, with only the viewModel they point at swapped.
     */
    private SpinnerSelectListener mSpinnerListener;
    private FirstSpinnerSelectListener mFirstSpinnerListener;
    private SecondSpinnerSelectListener mSecondSpinnerListener;
    // included layout
    @Nullable
    private final app.databinding.LoadingProgressBinding mSectionBinding;

    /**
     * Starts with every bit set, so a binding is pending even before the constructor's
     * invalidateAll narrows the flags to 0x20.
     */
    private long mDirtyFlags = -1L;

    public SpinnerToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SpinnerToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves the observable slots 0 to 3 that executeBindings fills
        // through updateRegistration and that onFieldChange switches on.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[7]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
                , bindings[9] != null ? app.databinding.AppBarBinding2.bind((View) bindings[9]) : null
        );
        this.confirmButton.setTag(null);
        this.container1 = (android.widget.RelativeLayout) bindings[0];
        this.container1.setTag(null);
        this.container2 = (android.widget.RelativeLayout) bindings[1];
        this.container2.setTag(null);
        this.container3 = (android.widget.RelativeLayout) bindings[3];
        this.container3.setTag(null);
        this.container4 = (android.widget.RelativeLayout) bindings[5];
        this.container4.setTag(null);
        this.container5 = (android.widget.RelativeLayout) bindings[8];
        this.container5.setTag(null);
        // The included layout at index 10 is bound as LoadingProgressBinding only when that view
        // exists; otherwise this stays null.
        this.mSectionBinding = bindings[10] != null ? app.databinding.LoadingProgressBinding.bind((View) bindings[10]) : null;
        this.firstSpinner.setTag(null);
        this.secondSpinner.setTag(null);
        this.thirdSpinner.setTag(null);
        setRootTag(root);
        // Queues the first full bind so all views receive their values once a model is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-rebind bit, and every mask tested in executeBindings includes it
            // (0x3f, 0x31, 0x30, 0x32, 0x34, 0x38), so a full rebind runs every branch.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2 is accepted; any other id returns false, which tells the caller this binding
        // has no such variable.
        boolean variableSet = true;
        // variable id 2: viewModel
        if (2 == variableId) {
            setViewModel((venuedetail.VenueDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable venuedetail.VenueDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is also part of every mask in executeBindings, so a new model re-reads all
            // four properties, re-registers all four observables and reinstalls the listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 address, 1
        // progress, 2 date, 3 time. A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                // onAddressAdapterChanged sets 0x1, which is the addressAdapter bit.
                return onAddressAdapterChanged((BackgroundObservable) object, fieldId);
            case 1 :
                return onProgressVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                // onDateAdapterChanged sets 0x4 for dateAdapter, and onTimeAdapterChanged sets 0x8 for
                // timeAdapter.
                return onDateAdapterChanged((BackgroundObservable) object, fieldId);
            case 3 :
                return onTimeAdapterChanged((BackgroundObservable) object, fieldId);
        }
        return false;
    }
    // field id 0 in the handlers below: the whole observable changed
    private boolean onAddressAdapterChanged(BackgroundObservable addressAdapter, int fieldId) {
        // Only field id 0 is handled; any other id returns false and schedules nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x2, which re-runs only the progressVisibility read and container5's visibility;
     * backgrounds and listeners are left alone.
     */
    private boolean onProgressVisibilityChanged(androidx.databinding.ObservableInt progressVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDateAdapterChanged(BackgroundObservable dateAdapter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTimeAdapterChanged(BackgroundObservable timeAdapter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change arriving during the
        // bind sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // progressVisibility
        androidx.databinding.ObservableInt progressVisibility = null;
        // progressVisibility.get()
        int progressVisibilityGet = 0;
        // viewModel
        venuedetail.VenueDetailsViewModel viewModel = this.mViewModel;
        BackgroundObservable dateAdapter = null;
        BackgroundObservable timeAdapter = null;
        BackgroundObservable addressAdapter = null;
        ButtonClickListener buttonClickListener = null;
        SpinnerSelectListener spinnerSelectListener = null;
        FirstSpinnerSelectListener firstSpinnerSelectListener = null;
        SecondSpinnerSelectListener secondSpinnerSelectListener = null;

        // 0x3f covers all six bits, so any pending change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is addressAdapter, viewModel and full rebind. For example, onDateAdapterChanged
            // sets 0x4, and 0x4 & 0x31 is 0, so the address is not re-read on a date change.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.addressAdapter
                    addressAdapter = viewModel.getAddressAdapter();
                }


                // Moves slot 0 to watch the current addressAdapter; a null adapter leaves the slot
                // with nothing to watch.
                updateRegistration(0, addressAdapter);
            }
            // Listeners are refreshed only when the model changed or on a full rebind. With a null
            // viewModel the four locals stay null, so the branch further down installs null
            // listeners and clears the old ones.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {

                    // setValue returns the same instance for a non-null model, so each view keeps
                    // one listener object across rebinds.
                    if(mSpinnerListener == null) {
                        this.mSpinnerListener = new SpinnerSelectListener();
                    }
                    spinnerSelectListener = this.mSpinnerListener.setValue(viewModel);
                    if(mButtonListener == null) {
                        this.mButtonListener = new ButtonClickListener();
                    }
                    buttonClickListener = this.mButtonListener.setValue(viewModel);
                    if(mFirstSpinnerListener == null) {
                        this.mFirstSpinnerListener = new FirstSpinnerSelectListener();
                    }
                    firstSpinnerSelectListener = this.mFirstSpinnerListener.setValue(viewModel);
                    if(mSecondSpinnerListener == null) {
                        this.mSecondSpinnerListener = new SecondSpinnerSelectListener();
                    }
                    secondSpinnerSelectListener = this.mSecondSpinnerListener.setValue(viewModel);
            }
            // 0x32 is progressVisibility, viewModel and full rebind; registration happens before
            // the read so later changes to the ObservableInt trigger onProgressVisibilityChanged.
            if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    progressVisibility = viewModel.getProgressVisibility();
                }


                updateRegistration(1, progressVisibility);


                // If the viewModel or the observable is null, progressVisibilityGet stays 0, which
                // is View.VISIBLE, so container5 is shown.
                if (progressVisibility != null) {
                    // read viewModel.progressVisibility.get()
                    progressVisibilityGet = progressVisibility.get();
                }
            }
            // 0x34 is dateAdapter, viewModel and full rebind, watched through slot 2.
            if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.dateAdapter
                    dateAdapter = viewModel.getDateAdapter();
                }


                updateRegistration(2, dateAdapter);
            }
            // 0x38 is timeAdapter, viewModel and full rebind, watched through slot 3.
            if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.timeAdapter
                    timeAdapter = viewModel.getTimeAdapter();
                }


                updateRegistration(3, timeAdapter);
            }
        }
        // Listeners are reinstalled only for a model change or full rebind, not when one of the
        // observables fires.
        if ((dirtyFlags & 0x30L) != 0) {
            // A click on confirmButton goes to the viewModel's onDoneClick.
            this.confirmButton.setOnClickListener(buttonClickListener);
            // firstSpinner (the venues, as VenueDetailsActivity fills it) goes to onAddressSelected,
            // secondSpinner (dates) to onDateSelected and thirdSpinner (times) to onTimeSelected.
            // The null arguments mean no nothing-selected callback and no attribute-change listener.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.firstSpinner, firstSpinnerSelectListener, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.secondSpinner, spinnerSelectListener, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.thirdSpinner, secondSpinnerSelectListener, null, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // applyBackground receives a null adapter when the viewModel is null or returns no
            // addressAdapter.
            app.binding.BackgroundBindings.applyBackground(this.container2, addressAdapter);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            app.binding.BackgroundBindings.applyBackground(this.container3, dateAdapter);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            app.binding.BackgroundBindings.applyBackground(this.container4, timeAdapter);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // setVisibility expects View.VISIBLE, INVISIBLE or GONE, so progressVisibility must
            // hold one of those values.
            this.container5.setVisibility(progressVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class ButtonClickListener implements android.view.View.OnClickListener{
        private venuedetail.VenueDetailsViewModel value;
        /**
         * Returns null for a null model, so nothing would be installed. executeBindings only calls
         * this with a non-null viewModel, so an installed listener has a model when onClick runs.
         */
        public ButtonClickListener setValue(venuedetail.VenueDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDoneClick(arg0); 
        }
    }
    /**
     * Forwards selections to onDateSelected and is installed on secondSpinner, despite its generic
     * name.
     */
    public static class SpinnerSelectListener implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected{
        private venuedetail.VenueDetailsViewModel value;
        public SpinnerSelectListener setValue(venuedetail.VenueDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemSelected(android.widget.AdapterView arg0, android.view.View arg1, int arg2, long arg3) {
            // All four arguments are passed through unchanged: the spinner, the selected row view,
            // its position and its row id.
            this.value.onDateSelected(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Same pattern, forwarding to onAddressSelected. It is installed on firstSpinner.
     */
    public static class FirstSpinnerSelectListener implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected{
        private venuedetail.VenueDetailsViewModel value;
        public FirstSpinnerSelectListener setValue(venuedetail.VenueDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemSelected(android.widget.AdapterView arg0, android.view.View arg1, int arg2, long arg3) {
            this.value.onAddressSelected(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Same pattern, forwarding to onTimeSelected. It is installed on thirdSpinner.
     */
    public static class SecondSpinnerSelectListener implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected{
        private venuedetail.VenueDetailsViewModel value;
        public SecondSpinnerSelectListener setValue(venuedetail.VenueDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemSelected(android.widget.AdapterView arg0, android.view.View arg1, int arg2, long arg3) {
            this.value.onTimeSelected(arg0, arg1, arg2, arg3); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.addressAdapter
        flag 1 (0x2L): viewModel.progressVisibility
        flag 2 (0x4L): viewModel.dateAdapter
        flag 3 (0x8L): viewModel.timeAdapter
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
