/*
 * Binds a SkillsViewModel to a skills suggestion layout through Android data binding. Observable
 * visibility changes and setViewModel set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of the bits, re-registers the progress and skills
 * visibility observables and updates only the affected rows and click listeners. Two cached
 * listener classes forward the subtitle and button clicks to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.valnenia.seeker.views.R;
import com.tylersuehr.chips.ChipsInputLayout;

import app.dashboard.cards.SkillsViewModel;

public class SuggestionsBinding extends ChipsBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The listeners are created once, kept, and retargeted on each pass where the view-model bit
     * or the full-invalidation bit is set.
     */
    private SuggestionsPrimaryClickListener primaryListener;
    private SuggestionsSecondaryClickListener secondaryListener;
    /**
     * The dirty bits are 0x1 for progress visibility, 0x2 for skills visibility, 0x4 when the view
     * model is replaced and 0x8 for a full invalidation.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView4;
    private final LoadingProgressBinding mboundView5;
    private final RelativeLayout rootLayout;

    private boolean onFirstChanged(ObservableInt observableInt, int fieldId) {
        // fieldId 0 is the whole-object change that an observable reports on set. Any other id is
        // ignored, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondChanged(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFirstChanged(
                        (ObservableInt) object, fieldId);
            case 1:
                return onSecondChanged(
                        (ObservableInt) object, fieldId);
        }
        return false;
    }

    public SuggestionsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a ten-slot array from the inflated root. sViewsWithIds supplies slots
        // 6 to 9 by view id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                includes, sViewsWithIds));
    }

    private SuggestionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six slots go to the superclass in the order 9, 8, 7, 1, 3, 6. subtitleText and
        // actionButton, used below, are fields of that superclass.
        super(bindingComponent, root, 2, (ChipGroup) bindings[9], (ChipsInputLayout) bindings[8],
                (TextView) bindings[7], (TextView) bindings[1], (Button) bindings[3],
                (TextView) bindings[6]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The slot numbers do not match the field names: mboundView1 comes from slot 2, and
        // mboundView4 comes from slot 4.
        this.mboundView1 = (LinearLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // The loading include is bound only when slot 5 holds a view. Otherwise the field stays
        // null.
        this.mboundView5 = bindings[5] != null ? LoadingProgressBinding.bind((View) bindings[5]) : null;
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 8, which passes every mask, so the visibilities are applied
        // and the listeners are cleared even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits. That is harmless because 8 is in the masks 15,
            // 12, 13 and 14.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel(
                    (SkillsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SkillsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in the masks 12, 13 and 14, so a new model, or null, refreshes both
            // visibilities and both listeners.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int viewModelSkillsVisibilityGet = 0;
        SuggestionsSecondaryClickListener viewModelOnSaveClickedAndroidViewViewOnClickListener = null;
        int viewModelProgressVisibilityGet = 0;
        SkillsViewModel viewModel = this.mViewModel;
        SuggestionsPrimaryClickListener viewModelOnRemindLaterClickedAndroidViewViewOnClickListener = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: a progress change sets 0x1. 0x1 passes masks 15 and 13 but fails 12 and 14, so
        // only the progress observable is re-read and only mboundView4 changes.
        if ((dirtyFlags & 15L) != 0L) {
            ObservableInt visibilityField;
            // Without a view model, both listener locals stay null, so the subtitle and the button
            // lose their click listeners.
            if ((dirtyFlags & 12L) != 0L && viewModel != null) {
                SuggestionsPrimaryClickListener cachedPrimaryListener =
                        this.primaryListener;
                if (cachedPrimaryListener == null) {
                    cachedPrimaryListener = new SuggestionsPrimaryClickListener();
                    this.primaryListener = cachedPrimaryListener;
                }
                viewModelOnRemindLaterClickedAndroidViewViewOnClickListener = cachedPrimaryListener.setTarget(viewModel);
                SuggestionsSecondaryClickListener cachedSecondaryListener =
                        this.secondaryListener;
                if (cachedSecondaryListener == null) {
                    cachedSecondaryListener = new SuggestionsSecondaryClickListener();
                    this.secondaryListener = cachedSecondaryListener;
                }
                viewModelOnSaveClickedAndroidViewViewOnClickListener = cachedSecondaryListener.setTarget(viewModel);
            }
            if ((dirtyFlags & 13L) != 0L) {
                ObservableInt obs;
                if (viewModel != null) {
                    obs = viewModel.getProgressVisibility();
                } else {
                    obs = null;
                }
                visibilityField = obs;
                // Registers the progress observable in slot 0. Passing null drops the old
                // registration, so a replaced model no longer triggers rebinds.
                updateRegistration(0, visibilityField);

                if (visibilityField != null) {
                    viewModelProgressVisibilityGet = visibilityField.get();
                } else {
                    // With no view model or no observable the value is 0, which is View.VISIBLE.
                    viewModelProgressVisibilityGet = 0;
                }
            }
            if ((dirtyFlags & 14L) != 0L) {
                ObservableInt obs;
                if (viewModel != null) {
                    obs = viewModel.getSkillsVisibility();
                } else {
                    obs = null;
                }
                visibilityField = obs;
                // Registers the skills observable in slot 1. A set on it later reaches
                // onSecondChanged and bit 0x2.
                updateRegistration(1, visibilityField);

                if (visibilityField != null) {
                    viewModelSkillsVisibilityGet = visibilityField.get();
                } else {
                    // With no view model or no observable, this value is also 0, which shows
                    // mboundView1.
                    viewModelSkillsVisibilityGet = 0;
                }
            }
        }
        if ((dirtyFlags & 14L) != 0L) {
            // Skills visibility drives mboundView1 and progress visibility drives mboundView4.
            this.mboundView1.setVisibility(viewModelSkillsVisibilityGet);
        }
        if ((dirtyFlags & 13L) != 0L) {
            this.mboundView4.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 12L) != 0L) {
            // subtitleText gets the remind-later listener and actionButton gets the save listener.
            // A null model sets null on both.
            this.subtitleText.setOnClickListener(viewModelOnRemindLaterClickedAndroidViewViewOnClickListener);
            this.actionButton.setOnClickListener(viewModelOnSaveClickedAndroidViewViewOnClickListener);
        }
    }

    static {
        // The four ids put the title in slot 6, the message in slot 7, the chips input in slot 8
        // and the suggested chip group in slot 9.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvMessage, 7);
        sViewsWithIds.put(R.id.chipsInput, 8);
        sViewsWithIds.put(R.id.cgSuggested, 9);
    }

    /**
     * Forwards a click to the target's onSaveClicked.
     */
    public static class SuggestionsSecondaryClickListener
            implements View.OnClickListener {
        private SkillsViewModel target;

        @Override
        public void onClick(View arg0) {
            this.target.onSaveClicked(arg0);
        }

        public SuggestionsSecondaryClickListener setTarget(SkillsViewModel value) {
            this.target = value;
            // A null target returns null, so the caller attaches no listener instead of one with
            // no model behind it.
            return (value == null) ? null : this;
        }
    }

    /**
     * Same pattern as the secondary listener, but the click goes to onRemindLaterClicked.
     */
    public static class SuggestionsPrimaryClickListener
            implements View.OnClickListener {
        private SkillsViewModel target;

        @Override
        public void onClick(View arg0) {
            this.target.onRemindLaterClicked(arg0);
        }

        public SuggestionsPrimaryClickListener setTarget(SkillsViewModel value) {
            this.target = value;
            return (value == null) ? null : this;
        }
    }
}
