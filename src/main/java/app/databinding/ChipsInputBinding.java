/*
 * Binds a skill chip-search layout to a SkillsViewModel, keeping three observable values of the
 * model in step with an add button and two rows. setViewModel and the three observable callbacks
 * only set bits in dirtyFlags and request a rebind; executeBindings later takes and clears those
 * bits under the lock, re-reads just the affected values, re-registers the observables and writes
 * only the views those bits guard. The constructor maps the inflated views into an array, hands
 * part of them to ChipsSearchBinding and ends with invalidateAll, so the first pass binds
 * everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.tylersuehr.chips.ChipsInputLayout;

import app.profile2.SkillsViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ChipsInputBinding extends ChipsSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final LinearLayout bodyRow;
    @NonNull
    private final LinearLayout bottomRow;
    @NonNull
    private final LinearLayout suggestionRow;
    @Nullable
    private final LoadingProgressBinding emptyStateInclude;
    private ChipsClickListener clickListener;
    /**
     * Bit value 1 belongs to slot 0 (the add-visibility observable), 2 to slot 1 (add-enabled) and
     * 4 to slot 2 (suggestion visibility); the -1 start is overwritten by invalidateAll in the
     * constructor.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; views not listed here are
        // found by their binding tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.toolbarLayout, 5);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.chipsInput, 7);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.rlCg, 8);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.cgSuggested, 9);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.cvBottom, 10);
    }

    public ChipsInputBinding(DataBindingComponent bindingComponent, View view) {
        // 11 is the size of the bindings array, one slot per mapped view, indices 0 to 10.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Called for slot 1, which executeBindings registers to the add-enabled observable; fieldId 0
     * means the whole value changed, so bit value 2 is set and true tells the framework a rebind
     * is needed, while any other fieldId is ignored.
     */
    private boolean onExpandedChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = (long)2 | this.dirtyFlags;
                return true;
            }
        }
        return false;
    }

    /**
     * Called for slot 0, which is registered to the add-visibility observable, and sets bit value
     * 1.
     */
    private boolean onIndexChanged(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = (long)1 | this.dirtyFlags;
                return true;
            }
        }
        return false;
    }

    /**
     * Called for slot 2, which is registered to the suggestion-visibility observable, and sets bit
     * value 4.
     */
    private boolean onCountChanged(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = (long)4 | this.dirtyFlags;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SkillsViewModel skillsViewModel) {
        this.viewModel = skillsViewModel;
        synchronized (this) {
            // Bit value 8 appears in all three group masks, so a new model re-reads every
            // observable and rebuilds the click listener on the next pass.
            this.dirtyFlags |= 8;
        }
        // Property id 2 is the same id setVariable accepts for the view model.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because value 16 alone is in every mask and already forces
            // every group to rebind.
            this.dirtyFlags = 16;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 has no body and falls out of the switch to the final return, so slot 0 reaches
        // onIndexChanged; unknown slots return false and cause no rebind.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                return this.onCountChanged((ObservableInt)object, fieldId);
            }
            case 1: {
                return this.onExpandedChanged((ObservableBoolean)object, fieldId);
            }
            case 0:
        }
        return this.onIndexChanged((ObservableInt)object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SkillsViewModel vm = this.viewModel;
        int addVisibility;
        boolean addEnabled;
        int suggestionVisibility;
        ChipsClickListener chipsClickListener;
        // Bits 0-2 track the observed fields, bit 3 the view model, bit 4 a full rebind
        if ((0x1fL & dirtyFlags) != 0L) {
            // Example: after setViewModel the flags are 8, and 8 & 0x19 is nonzero, so this group
            // runs. A lone add-enabled change (flags 2) skips it and leaves addVisibility at the 0
            // default, which is never written because the same mask guards the view update below.
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableInt vmAddVisibility;
                if (vm != null) {
                    vmAddVisibility = vm.getAddVisibility();
                } else {
                    vmAddVisibility = null;
                }
                // Re-registering points slot 0 at the current model's observable, and a null
                // argument drops the old registration, so a replaced model no longer triggers
                // rebinds.
                this.updateRegistration(0, vmAddVisibility);
                if (vmAddVisibility != null) {
                    addVisibility = vmAddVisibility.get();
                } else {
                    addVisibility = 0;
                }
            } else {
                addVisibility = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                ObservableBoolean vmAddEnabled;
                if (vm != null) {
                    // One listener instance is cached and re-pointed at the current model on each
                    // pass; withViewModel returns null for a null model, which removes the click
                    // handler.
                    ChipsClickListener listener = this.clickListener;
                    if (listener == null) {
                        listener = new ChipsClickListener();
                        this.clickListener = listener;
                    }
                    chipsClickListener = listener.withViewModel(vm);
                    vmAddEnabled = vm.getAddEnabled();
                } else {
                    vmAddEnabled = null;
                    chipsClickListener = null;
                }
                this.updateRegistration(1, vmAddEnabled);
                addEnabled = vmAddEnabled != null ? vmAddEnabled.get() : false;
            } else {
                addEnabled = false;
                chipsClickListener = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                ObservableInt vmSuggestionVisibility;
                if (vm != null) {
                    vmSuggestionVisibility = vm.getSuggestionVisibility();
                } else {
                    vmSuggestionVisibility = null;
                }
                this.updateRegistration(2, vmSuggestionVisibility);
                if (vmSuggestionVisibility != null) {
                    suggestionVisibility = vmSuggestionVisibility.get();
                } else {
                    suggestionVisibility = 0;
                }
            } else {
                suggestionVisibility = 0;
            }
        } else {
            suggestionVisibility = 0;
            addVisibility = 0;
            addEnabled = false;
            chipsClickListener = null;
        }
        if ((0x1aL & dirtyFlags) != 0L) {
            // Installs the listener and sets the button's clickable state from addEnabled, so the
            // button ignores taps while the add action is disabled.
            ViewBindingAdapter.setOnClick(this.button, chipsClickListener, addEnabled);
        }
        if ((0x1cL & dirtyFlags) != 0L) {
            // bottomRow follows the suggestion-visibility value read under mask 0x1c, and
            // suggestionRow below follows the add-visibility value read under mask 0x19.
            this.bottomRow
                    .setVisibility(suggestionVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.suggestionRow
                    .setVisibility(addVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2, the view model, is accepted; false for any other id tells the caller the
        // variable does not belong to this layout.
        if (2 == variableId) {
            this.setViewModel((SkillsViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ChipsInputBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 3 is the number of observable slots; the included app bar binding is bound only when
        // slot 5 holds a view, otherwise null is passed.
        super(bindingComponent, view, 3, (Button)bindings[3], (ChipGroup)bindings[9], (ChipsInputLayout)bindings[7], (CardView)bindings[10], (RelativeLayout)bindings[8], bindings[5] != null ? AppBarBinding2.bind((View)bindings[5]) : null);
        // Clears the binding tag that mapBindings used to locate this view.
        this.button.setTag(null);
        this.rootFrame = (FrameLayout)bindings[0];
        this.rootFrame.setTag(null);
        this.bodyRow = (LinearLayout)bindings[1];
        this.bodyRow.setTag(null);
        this.bottomRow = (LinearLayout)bindings[2];
        this.bottomRow.setTag(null);
        this.suggestionRow = (LinearLayout)bindings[4];
        this.suggestionRow.setTag(null);
        this.emptyStateInclude = bindings[6] != null ? LoadingProgressBinding.bind((View)bindings[6]) : null;
        this.setRootTag(view);
        // Called last, after every field is assigned, because it requests a rebind that reads
        // them.
        this.invalidateAll();
    }

    public static class ChipsClickListener
            implements View.OnClickListener {
        private SkillsViewModel viewModel;

        /**
         * Returns null instead of itself for a null model, so the caller installs no listener
         * rather than one whose onClick would dereference null.
         */
        public ChipsClickListener withViewModel(SkillsViewModel skillsViewModel) {
            this.viewModel = skillsViewModel;
            return skillsViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards each tap to the model; executeBindings installs this listener only after
            // withViewModel has stored a non-null model.
            this.viewModel.onAddSkillClicked(view);
        }
    }

}
