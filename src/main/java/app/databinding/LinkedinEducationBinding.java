/*
 * Binds an EducationFormViewModel to an education list screen through Android data binding. The
 * constructor maps the inflated layout into a ten-slot array, passes most views to the
 * RecyclerListBinding superclass and keeps the root and a floating action button itself.
 * Observable callbacks and setViewModel only set bits in mDirtyFlags and request a rebind. Later,
 * executeBindings takes a snapshot of those bits, re-registers the view model's observables and
 * updates only the views whose bits are set. The included emptyState binding is invalidated,
 * checked and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valnenia.seeker.views.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import employment2.EducationFormViewModel;

public class LinkedinEducationBinding extends RecyclerListBinding {
    /**
     * Both tables are filled in the static block and passed to mapBindings. includes describes the
     * one included layout, and sViewsWithIds maps plain view ids to array slots.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The listeners are created once, kept, and pointed at the current view model on each pass
     * where the model bits are set.
     */
    private EducationPrimaryClickListener primaryListener;
    private EducationSecondaryClickListener secondaryListener;
    /**
     * The dirty bits are 0x1 for back visibility, 0x2 for add-more visibility, 0x4 for the
     * included emptyState, 0x8 for the education count text, 0x10 when the view model is replaced
     * and 0x20 for a full invalidation.
     */
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    private final FloatingActionButton fabButton;

    /**
     * fieldId 0 is the whole-object change. The bit set here, 0x4, is in none of the masks that
     * executeBindings tests, so this change alone leads only to the executeBindingsOn(emptyState)
     * call at the end of that method.
     */
    private boolean onEmptyStateChanged(AutoCompleteFormBinding autoCompleteFormBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onEducationCountTextChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onAddMoreVisibilityChanged(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onBackVisibilityChanged(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBackVisibilityChanged(
                        (ObservableInt) object, fieldId);
            case 1:
                return onAddMoreVisibilityChanged(
                        (ObservableInt) object, fieldId);
            case 2:
                return onEmptyStateChanged((AutoCompleteFormBinding) object, fieldId);
            case 3:
                return onEducationCountTextChanged(
                        (ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public LinkedinEducationBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills a ten-slot array with the tagged views,
        // the views listed in sViewsWithIds and the included binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                includes, sViewsWithIds));
    }

    private LinkedinEducationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 1, 6, 7, 2, 9, 8, 4 and 3, in that order. Slot 6 is the
        // included binding and becomes emptyState. This class keeps slot 0 as rootLayout and slot
        // 5 as fabButton.
        super(bindingComponent, root, 4, (ConstraintLayout) bindings[1],
                (AutoCompleteFormBinding) bindings[6], (NestedScrollView) bindings[7],
                (RelativeLayout) bindings[2], (ConstraintLayout) bindings[9],
                (RecyclerView) bindings[8], (RelativeLayout) bindings[4],
                (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.contentLayout.setTag(null);
        // Links the included binding to this one so that its rebinding is driven from here.
        // executeBindings runs it at the end through executeBindingsOn.
        setContainedBinding(this.emptyState);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fabButton = (FloatingActionButton) bindings[5];
        this.fabButton.setTag(null);
        this.emptyLayout.setTag(null);
        this.loadingLayout.setTag(null);
        this.errorText.setTag(null);
        // Records this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        // invalidateAll replaces the -1 with 0x20 and requests the first pass, so every view is
        // bound once even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops any pending bits. That is harmless because 0x20 is
            // in every mask, so the next pass refreshes everything.
            this.mDirtyFlags = 0x20L;
        }
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work counts if this binding has dirty bits or if the included emptyState
            // still has bindings to run.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, and it is routed to setViewModel. Any other id returns
        // false so the caller can tell the variable was not taken.
        if (2 == variableId) {
            setViewModel(
                    (EducationFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(EducationFormViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is in the masks 0x31, 0x32, 0x30 and 0x38. So a new model, or null,
            // re-registers all observables and resets the listeners, both visibilities and the
            // count text.
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int viewModelBackVisibilityGet = 0;
        String viewModelEducationCountText = null;
        EducationSecondaryClickListener viewModelOnSkipClickedAndroidViewViewOnClickListener = null;
        int viewModelAddMoreVisibilityGet = 0;
        EducationPrimaryClickListener viewModelOnAddMoreClickedAndroidViewViewOnClickListener = null;
        EducationFormViewModel viewModel = this.viewModel;
        long dirtyFlags = 0;
        // Copying and clearing happen in one synchronized block. A bit set by an observable after
        // the copy stays in mDirtyFlags for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 0x3b covers every bit except 0x4. When only emptyState changed, this whole block is
        // skipped and the included binding still runs at the end.
        if ((dirtyFlags & 0x3b) != 0) {
            ObservableInt viewModelBackVisibility;
            ObservableInt viewModelAddMoreVisibility;
            ObservableField<String> viewModelEducationCountText1;
            // Example: a back-visibility change sets only 0x1. That passes 0x31 but not 0x30, 0x32
            // or 0x38, so only loadingLayout's visibility is reapplied.
            if ((dirtyFlags & 0x31) != 0) {
                ObservableInt obs;
                if (viewModel != null) {
                    obs = viewModel.getBackVisibility();
                } else {
                    obs = null;
                }
                viewModelBackVisibility = obs;
                // Moves the slot-0 observer to the current observable. Passing null drops the old
                // registration, so a replaced model stops driving this view.
                updateRegistration(0, viewModelBackVisibility);

                if (viewModelBackVisibility != null) {
                    viewModelBackVisibilityGet = viewModelBackVisibility.get();
                } else {
                    // With no view model or no observable the value is 0, which equals
                    // View.VISIBLE, so loadingLayout is shown.
                    viewModelBackVisibilityGet = 0;
                }
            }
            if ((dirtyFlags & 0x32) != 0) {
                ObservableInt obs;
                if (viewModel != null) {
                    obs = viewModel.getAddMoreVisibility();
                } else {
                    obs = null;
                }
                viewModelAddMoreVisibility = obs;
                updateRegistration(1, viewModelAddMoreVisibility);

                if (viewModelAddMoreVisibility != null) {
                    // With no view model or no observable the value falls back to 0, View.VISIBLE,
                    // and fabButton is shown.
                    viewModelAddMoreVisibilityGet = viewModelAddMoreVisibility.get();
                } else {
                    viewModelAddMoreVisibilityGet = 0;
                }
            }
            // Without a view model both listener locals stay null, so fabButton and emptyLayout lose
            // their click listeners.
            if ((dirtyFlags & 0x30) != 0 && viewModel != null) {
                EducationPrimaryClickListener cachedPrimaryListener = this.primaryListener;
                if (cachedPrimaryListener == null) {
                    cachedPrimaryListener = new EducationPrimaryClickListener();
                    this.primaryListener = cachedPrimaryListener;
                }
                // setTarget returns the same cached instance once the target is set. As a result,
                // the view keeps one listener object across model changes.
                viewModelOnAddMoreClickedAndroidViewViewOnClickListener = cachedPrimaryListener.setTarget(viewModel);
                EducationSecondaryClickListener cachedSecondaryListener =
                        this.secondaryListener;
                if (cachedSecondaryListener == null) {
                    cachedSecondaryListener = new EducationSecondaryClickListener();
                    this.secondaryListener = cachedSecondaryListener;
                }
                viewModelOnSkipClickedAndroidViewViewOnClickListener = cachedSecondaryListener.setTarget(viewModel);
            }
            if ((dirtyFlags & 0x38) != 0) {
                ObservableField<String> obs;
                if (viewModel != null) {
                    viewModelEducationCountText1 = viewModel.getEducationCountText();
                } else {
                    viewModelEducationCountText1 = null;
                }
                obs = viewModelEducationCountText1;
                // Registers slot 3 so that a set on the count text field sets 0x8. In the example,
                // 0x8 passes only the 0x38 check, so only errorText is rewritten.
                updateRegistration(3, obs);

                if (obs != null) {
                    // If the observable is missing, the local stays null and errorText is given
                    // null.
                    viewModelEducationCountText = obs.get();
                }
            }
        }
        if ((dirtyFlags & 0x30) != 0) {
            // fabButton gets the add-more listener and emptyLayout gets the skip listener.
            this.fabButton.setOnClickListener(viewModelOnAddMoreClickedAndroidViewViewOnClickListener);
            this.emptyLayout.setOnClickListener(viewModelOnSkipClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x32) != 0) {
            this.fabButton.setVisibility(viewModelAddMoreVisibilityGet);
        }
        if ((dirtyFlags & 0x31) != 0) {
            // Back visibility drives loadingLayout.
            this.loadingLayout.setVisibility(viewModelBackVisibilityGet);
        }
        if ((dirtyFlags & 0x38) != 0) {
            TextViewBindingAdapter.setText(this.errorText, viewModelEducationCountText);
        }
        // Runs the included binding's own pending work on every pass, after this binding's views
        // are updated.
        ViewDataBinding.executeBindingsOn(this.emptyState);
    }

    static {
        // Slot 1 holds an include of layout_linkedin_url whose binding is placed in slot 6. The
        // three id entries put the scroll view, the list and the button row in slots 7 to 9.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(1, new String[] {"layout_linkedin_url"}, new int[] {6}, new int[] {R.layout.layout_linkedin_url});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedEduScroll, 7);
        sViewsWithIds.put(R.id.rvEducational, 8);
        sViewsWithIds.put(R.id.rlButtonsLayout, 9);
    }

    /**
     * Forwards a click to the target's onSkipClick.
     */
    public static class EducationSecondaryClickListener
            implements View.OnClickListener {
        private EducationFormViewModel target;

        @Override
        public void onClick(View arg0) {
            this.target.onSkipClick(arg0);
        }

        public EducationSecondaryClickListener setTarget(EducationFormViewModel value) {
            this.target = value;
            // A null target yields a null return, so the caller attaches no listener at all
            // instead of one with nothing to call.
            return (value == null) ? null : this;
        }
    }

    /**
     * Same pattern as the secondary listener, but the click goes to onAddMoreClick.
     */
    public static class EducationPrimaryClickListener
            implements View.OnClickListener {
        private EducationFormViewModel target;

        @Override
        public void onClick(View arg0) {
            this.target.onAddMoreClick(arg0);
        }

        public EducationPrimaryClickListener setTarget(EducationFormViewModel value) {
            this.target = value;
            return (value == null) ? null : this;
        }
    }
}
