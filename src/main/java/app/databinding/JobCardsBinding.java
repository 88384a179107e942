/*
 * Binds a scrolling job-card screen to the home RecommendedJobsViewModel: three ObservableInt
 * visibility fields drive the header panel, the two recyclers, the footer and an included empty
 * card, and two reusable listeners forward the primary and secondary action clicks to the model.
 * Setters and field callbacks only OR bits into dirtyFlags under the lock and request a rebind.
 * executeBindings snapshots and clears the bits, re-reads and re-registers just the fields that
 * changed, then applies them. The included card binding is invalidated, polled and executed along
 * with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

import app.home.RecommendedJobsViewModel;

import com.valnenia.seeker.views.R;

public class JobCardsBinding extends JobCardsBaseBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final LinearLayout listLayout;
    @NonNull
    private final RelativeLayout headerPanel;
    @NonNull
    private final RelativeLayout footerLayout;
    private PrimaryClickListener primaryClickListener;
    private SecondaryClickListener secondaryClickListener;

    // one bit per observed field, 0x10 for the view model, 0x20 for a full rebind
    private long dirtyFlags = -1;

    static {
        // Nine slots; the include lives inside the view in slot 1 and its binding is stored in
        // slot 8.
        includedLayouts = new IncludedLayouts(9);
        includedLayouts.setIncludes(1, new String[]{"empty_jr_job_card"},
                new int[]{8},
                new int[]{R.layout.empty_jr_job_card});
        viewsWithIds = null;
    }


    public JobCardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout: 0 scroll view, 1 list layout, 2 header panel, 3 primary action, 4
        // applied-jobs recycler, 5 footer, 6 secondary action, 7 preference recycler, 8 included
        // card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private JobCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, ids 0 to 3, handled in onFieldChange.
        super(bindingComponent, root, 4
                , (app.databinding.DialogBaseBinding) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
        );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.listLayout = (android.widget.LinearLayout) bindings[1];
        this.listLayout.setTag(null);
        this.headerPanel = (android.widget.RelativeLayout) bindings[2];
        this.headerPanel.setTag(null);
        this.footerLayout = (android.widget.RelativeLayout) bindings[5];
        this.footerLayout.setTag(null);
        this.appliedJobsRecycler.setTag(null);
        this.preferenceJobsRecycler.setTag(null);
        this.primaryAction.setTag(null);
        this.secondaryAction.setTag(null);
        // Registers the included card binding as a child of this binding.
        setContainedBinding(this.headerLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, the full-rebind bit, which every mask executeBindings tests contains.
            dirtyFlags = 32;
        }
        // Also invalidates the included card so it rebinds fully with this one.
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card counts here because executeBindings runs it.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            // The value goes to the model field; any other id returns false, and a wrong type
            // throws ClassCastException at this cast.
            setModel((RecommendedJobsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable RecommendedJobsViewModel ViewModel) {
        this.model = ViewModel;
        synchronized(this) {
            // 0x10 alone makes every branch rerun, since 0x31, 0x30, 0x32 and 0x34 each contain
            // it.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 are the observables registered in executeBindings; slot 3 is the included
        // card.
        switch (localFieldId) {
            case 0 :
                return onChangeContentVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeEmptyVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeProgressVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeEmptyJobCard((app.databinding.DialogBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyJobCard(app.databinding.DialogBaseBinding EmptyJobCard, int fieldId) {
        // Only field id 0, the whole-object change, sets a bit; the handlers below follow the same
        // rule.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x1 reaches the 0x31 checks for the footer and preference recycler.
     */
    private boolean onChangeContentVisibility(ObservableInt ContentVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x4 reaches the 0x34 checks for the header panel and applied-jobs recycler.
     */
    private boolean onChangeProgressVisibility(ObservableInt ProgressVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x2 reaches the 0x32 checks for the included card's root.
     */
    private boolean onChangeEmptyVisibility(ObservableInt EmptyVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change during the bind sets a fresh
        // bit and queues another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt viewModelContentVisibility = null;
        ObservableInt viewModelEmptyVisibility = null;
        RecommendedJobsViewModel viewModel = this.model;
        // Visibility values stay 0, which is View.VISIBLE, when the model or its observable is
        // null, so those views show.
        int viewModelContentVisibilityGet = 0;
        int viewModelProgressVisibilityGet = 0;
        PrimaryClickListener viewModelPrimaryClickListenerAndroidViewViewOnClickListener = null;
        SecondaryClickListener viewModelSecondaryClickListenerAndroidViewViewOnClickListener = null;
        int viewModelEmptyVisibilityGet = 0;
        ObservableInt viewModelProgressVisibility = null;

        // 0x37 covers bits 0x1, 0x2, 0x4, 0x10 and 0x20; the included card's own bindings run
        // through executeBindingsOn below.
        if ((dirtyFlags & 0x37L) != 0) {


                    // 0x31 combines full rebind 0x20, view model 0x10 and content visibility 0x1.
                    if ((dirtyFlags & 0x31L) != 0) {
                            if (viewModel != null) {
                                // read viewModel.contentVisibility
                                viewModelContentVisibility = viewModel.getContentVisibility();
                            }
                        // Moves slot 0's listener to the current observable; null only unregisters
                        // the old one, so a replaced model stops triggering rebinds.
                        updateRegistration(0, viewModelContentVisibility);


                        if (viewModelContentVisibility != null) {
                            // read viewModel.contentVisibility.get()
                            viewModelContentVisibilityGet = viewModelContentVisibility.get();
                        }
                    }
                // The listeners depend only on the model reference, so they are rebuilt on 0x10 or
                // 0x20 and never on a field change.
                if ((dirtyFlags & 0x30L) != 0) {

                        // Each listener object is created once and reused; setValue repoints it at
                        // the current model. With a null model both stay null and the two actions
                        // lose their handlers.
                        if (viewModel != null) {
                            // read viewModel::onAppliedJobsClick
                            viewModelPrimaryClickListenerAndroidViewViewOnClickListener = (((primaryClickListener == null) ? (primaryClickListener = new PrimaryClickListener()) : primaryClickListener).setValue(viewModel));
                            // read viewModel::onPreferenceJobsClick
                            viewModelSecondaryClickListenerAndroidViewViewOnClickListener = (((secondaryClickListener == null) ? (secondaryClickListener = new SecondaryClickListener()) : secondaryClickListener).setValue(viewModel));
                        }
                }
                // Example: an empty-visibility change sets 0x2; masked with 0x31, 0x30 and 0x34 it
                // gives 0 but with 0x32 it does not, so only the included card's root visibility
                // is reset.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emptyVisibility
                            viewModelEmptyVisibility = viewModel.getEmptyVisibility();
                        }
                    updateRegistration(1, viewModelEmptyVisibility);


                        if (viewModelEmptyVisibility != null) {
                            // read viewModel.emptyVisibility.get()
                            viewModelEmptyVisibilityGet = viewModelEmptyVisibility.get();
                        }
                }
                // 0x34 tests bit 0x4, which is set by field 2 (progressVisibility). Its value
                // drives the header views.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.progressVisibility
                            viewModelProgressVisibility = viewModel.getProgressVisibility();
                        }
                    updateRegistration(2, viewModelProgressVisibility);


                        if (viewModelProgressVisibility != null) {
                            // read viewModel.progressVisibility.get()
                            viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                        }
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Empty visibility goes to the included card's root.
            this.headerLayout.getRoot().setVisibility(viewModelEmptyVisibilityGet);
        }
        // The header panel and applied-jobs recycler share the progress visibility value.
        if ((dirtyFlags & 0x34L) != 0) {

            this.headerPanel.setVisibility(viewModelProgressVisibilityGet);
            this.appliedJobsRecycler.setVisibility(viewModelProgressVisibilityGet);
        }
        // The footer and preference recycler share the content visibility value.
        if ((dirtyFlags & 0x31L) != 0) {

            this.footerLayout.setVisibility(viewModelContentVisibilityGet);
            this.preferenceJobsRecycler.setVisibility(viewModelContentVisibilityGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.primaryAction.setOnClickListener(viewModelPrimaryClickListenerAndroidViewViewOnClickListener);
            this.secondaryAction.setOnClickListener(viewModelSecondaryClickListenerAndroidViewViewOnClickListener);
        }
        // Runs the included card's pending bindings after this binding's own views are set.
        executeBindingsOn(headerLayout);
    }

    /**
     * Sends primary action clicks to the model's onAppliedJobsClick.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private app.home.RecommendedJobsViewModel value;
        public PrimaryClickListener setValue(app.home.RecommendedJobsViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view gets no listener instead of one that
            // would fail on a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAppliedJobsClick(arg0); 
        }
    }

    /**
     * Sends secondary action clicks to the model's onPreferenceJobsClick; setValue follows the
     * same null rule as the primary listener.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private app.home.RecommendedJobsViewModel value;
        public SecondaryClickListener setValue(app.home.RecommendedJobsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPreferenceJobsClick(arg0); 
        }
    }
}
