/*
 * Binds a registration progress screen: mapBindings collects the layout's views into 62 slots, the
 * constructor passes most of them to AppBarScreenBinding and keeps a few locally, and a
 * RegistrationViewModel set through setDetailState supplies two observables. A change to either
 * observable or to the included toolbar binding sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object's lock and updates only what
 * they cover: progressContainer visibility and the clickability of three views, before running the
 * include's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valnenia.seeker.views.R;

import employment2.RegistrationViewModel;

public class StepProgressBinding extends AppBarScreenBinding {

    /**
     * Describes the single include in this layout, indexed by the same slot numbers as the
     * bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    private final LoadingProgressBinding mboundView10;
    /**
     * View from slot 4; its visibility follows the view model's progress visibility.
     */
    private final LinearLayout progressContainer;
    // bits: 1 progress, 2 loading flag, 4 included status, 8 view model, 16 invalidate all
    private long mDirtyFlags = -1;

    static {
        // Sized for 62 slots, indices 0 to 61, covering every bound view and included binding;
        // this must match the 62 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(62);
        // The view in slot 5 holds an include of activity_successfully_registered whose binding
        // goes into slot 7, which the constructor casts to ButtonPanelBinding and passes to the
        // superclass.
        sIncludes.setIncludes(5, new String[]{"activity_successfully_registered"}, new int[]{7},
                new int[]{R.layout.activity_successfully_registered});
        // Maps view ids to slots 8 to 61; slots 0 to 7 are not listed here and are found through
        // their binding tags instead of ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.clProgressBar, 10);
        sViewsWithIds.put(R.id.rlStepOneContainer, 11);
        sViewsWithIds.put(R.id.rlStepOne, 12);
        sViewsWithIds.put(R.id.tvStepOneBackground, 13);
        sViewsWithIds.put(R.id.tvStepOneNumber, 14);
        sViewsWithIds.put(R.id.ivStepOneNumber, 15);
        sViewsWithIds.put(R.id.tvDescStepOne, 16);
        sViewsWithIds.put(R.id.viewBetweenStepOneAndTwo, 17);
        sViewsWithIds.put(R.id.rlStepTwoContainer, 18);
        sViewsWithIds.put(R.id.rlStepTwo, 19);
        sViewsWithIds.put(R.id.tvStepTwoBackground, 20);
        sViewsWithIds.put(R.id.tvStepTwoNumber, 21);
        sViewsWithIds.put(R.id.ivStepTwoNumber, 22);
        sViewsWithIds.put(R.id.tvDescStepTwo, 23);
        sViewsWithIds.put(R.id.viewBetweenStepTwoAndThree, 24);
        sViewsWithIds.put(R.id.rlStepThreeContainer, 25);
        sViewsWithIds.put(R.id.rlStepThree, 26);
        sViewsWithIds.put(R.id.tvStepThreeBackground, 27);
        sViewsWithIds.put(R.id.tvStepThreeNumber, 28);
        sViewsWithIds.put(R.id.tvDescStepThree, 29);
        sViewsWithIds.put(R.id.clProgressBarExp, 30);
        sViewsWithIds.put(R.id.rlStepOneContainerExp, 31);
        sViewsWithIds.put(R.id.rlStepOneExp, 32);
        sViewsWithIds.put(R.id.tvStepOneBackgroundExp, 33);
        sViewsWithIds.put(R.id.tvStepOneNumberExp, 34);
        sViewsWithIds.put(R.id.ivStepOneNumberExp, 35);
        sViewsWithIds.put(R.id.tvDescStepOneExp, 36);
        sViewsWithIds.put(R.id.viewBetweenStepOneAndTwoExp, 37);
        sViewsWithIds.put(R.id.rlStepTwoContainerExp, 38);
        sViewsWithIds.put(R.id.rlStepTwoExp, 39);
        sViewsWithIds.put(R.id.tvStepTwoBackgroundExp, 40);
        sViewsWithIds.put(R.id.tvStepTwoNumberExp, 41);
        sViewsWithIds.put(R.id.ivStepTwoNumberExp, 42);
        sViewsWithIds.put(R.id.tvDescStepTwoExp, 43);
        sViewsWithIds.put(R.id.viewBetweenStepTwoAndThreeExp, 44);
        sViewsWithIds.put(R.id.rlStepThreeContainerExp, 45);
        sViewsWithIds.put(R.id.rlStepThreeExp, 46);
        sViewsWithIds.put(R.id.tvStepThreeBackgroundExp, 47);
        sViewsWithIds.put(R.id.tvStepThreeNumberExp, 48);
        sViewsWithIds.put(R.id.ivStepThreeNumberExp, 49);
        sViewsWithIds.put(R.id.tvDescStepThreeExp, 50);
        sViewsWithIds.put(R.id.viewBetweenStepThreeAndFourExp, 51);
        sViewsWithIds.put(R.id.rlStepFourContainerExp, 52);
        sViewsWithIds.put(R.id.rlStepFourExp, 53);
        sViewsWithIds.put(R.id.tvStepFourBackgroundExp, 54);
        sViewsWithIds.put(R.id.tvStepFourNumberExp, 55);
        sViewsWithIds.put(R.id.ivStepFourNumberExp, 56);
        sViewsWithIds.put(R.id.tvDescStepFourExp, 57);
        // This id comes from a different R class than the rest, so that view's id is declared in
        // another module.
        sViewsWithIds.put(com.language.R.id.container, 58);
        sViewsWithIds.put(R.id.cvBottom, 59);
        sViewsWithIds.put(R.id.autoAttachedLayout, 60);
        sViewsWithIds.put(R.id.autoAttachContent, 61);
    }

    public StepProgressBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns a 62-element array; a slot whose
        // view is absent stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 3 as the local field count, one per observed slot handled in onFieldChange: 0
     * progress visibility, 1 fresher mode, 2 the included toolbar binding.
     */
    private StepProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its slot, and the order must match the AppBarScreenBinding
        // constructor exactly, since many neighbouring parameters share a type and a swapped pair
        // would still compile.
        super(bindingComponent, root, 3, (AppBarLayout) bindings[8], (TextView) bindings[3], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[30],
                (FrameLayout) bindings[58], (LinearLayout) bindings[59], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[56],
                (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[35], (AppCompatImageView) bindings[49],
                (AppCompatImageView) bindings[22], (AppCompatImageView) bindings[42], (ButtonPanelBinding) bindings[7], (LinearLayout) bindings[5],
                (RelativeLayout) bindings[1], (ConstraintLayout) bindings[52], (RelativeLayout) bindings[53], (RelativeLayout) bindings[12],
                (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[31], (RelativeLayout) bindings[32], (RelativeLayout) bindings[26],
                (ConstraintLayout) bindings[25], (ConstraintLayout) bindings[45], (RelativeLayout) bindings[46], (RelativeLayout) bindings[19],
                (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[38], (RelativeLayout) bindings[39], (Toolbar) bindings[9],
                (TextView) bindings[57], (TextView) bindings[16], (TextView) bindings[36], (TextView) bindings[29], (TextView) bindings[50],
                (TextView) bindings[23], (TextView) bindings[43], (TextView) bindings[54], (TextView) bindings[55], (TextView) bindings[13],
                (TextView) bindings[33], (TextView) bindings[14], (TextView) bindings[34], (TextView) bindings[27], (TextView) bindings[47],
                (TextView) bindings[28], (TextView) bindings[48], (TextView) bindings[20], (TextView) bindings[40], (TextView) bindings[21],
                (TextView) bindings[41], (View) bindings[17], (View) bindings[37], (View) bindings[51], (View) bindings[24], (View) bindings[44]);
        // Clears the tags that mapBindings used to locate these views, leaving each view's tag
        // free for other use.
        this.titleView.setTag(null);
        this.iconOne.setTag(null);
        // Registers the included binding as a child so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.toolbarInclude);
        this.linearContainerTwo.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressContainer = (LinearLayout) bindings[4];
        this.progressContainer.setTag(null);
        // Slot 6 can be null after mapping, so a LoadingProgressBinding is created only when that
        // view exists.
        this.mboundView10 = bindings[6] != null ? LoadingProgressBinding.bind((View) bindings[6]) : null;
        this.relativeRowOne.setTag(null);
        // These two superclass fields are assigned here rather than in the super call; slot 61 is
        // bound without a null check, so that view must be present in the layout.
        this.autoAttachedLayout = (ConstraintLayout) bindings[60];
        this.autoAttachContent = AutoAttachContentBinding.bind((View) bindings[61]);
        // Tags the root with this binding so DataBindingUtil.getBinding on the root returns it.
        setRootTag(root);
        // Sets only the invalidate-all bit and schedules the first bind, which then computes every
        // value.
        invalidateAll();
    }

    /**
     * fieldId 0 signals a change of the whole included binding; bit 4 is tested by no branch in
     * executeBindings, so its effect is to make hasPendingBindings true and schedule a rebind, in
     * which executeBindingsOn refreshes the include. Other field ids return false and trigger
     * nothing.
     */
    private boolean onChangeToolbarInclude(ButtonPanelBinding ToolbarInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 2 on a whole-object change of the fresher-mode flag; returning true asks the base
     * class to schedule executeBindings.
     */
    private boolean onChangeDetailStateFresherMode(ObservableBoolean DetailStateFresherMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for progress visibility with bit 1; only fieldId 0 is handled.
     */
    private boolean onChangeDetailStateProgressVisibility(ObservableInt DetailStateProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDetailState(RegistrationViewModel DetailState) {
        this.mDetailState = DetailState;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDetailStateProgressVisibility((ObservableInt) object, fieldId);
            case 1:
                return onChangeDetailStateFresherMode((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeToolbarInclude((ButtonPanelBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or an observable is null: visibility 0, which equals
        // View.VISIBLE, and clickable false.
        int detailStateProgressVisibilityGet = 0;
        ObservableInt detailStateProgressVisibility = null;
        boolean detailStateFresherModeGet = false;
        ObservableBoolean detailStateFresherMode = null;
        RegistrationViewModel detailState = mDetailState;

        // 0x1b is 16|8|2|1, so bit 4 alone, from the included toolbar, skips all reads. Example:
        // flags 0x2 match 0x1a but not 0x19, so only fresher mode is read and applied.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is 16|8|1: progress visibility, view model or invalidate all.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (detailState != null) {
                        detailStateProgressVisibility = detailState.getProgressVisibility();
                    }
                // Moves the listener on local slot 0 to the current observable; passing null
                // removes the old listener when there is no view model.
                updateRegistration(0, detailStateProgressVisibility);


                if (detailStateProgressVisibility != null) {
                    detailStateProgressVisibilityGet = detailStateProgressVisibility.get();
                }
            }
            // 0x1a is 16|8|2: fresher mode, view model or invalidate all.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (detailState != null) {
                        detailStateFresherMode = detailState.getFresherMode();
                    }
                // Local field 1 watches getFresherMode, so its changes arrive through
                // onChangeDetailStateFresherMode.
                updateRegistration(1, detailStateFresherMode);


                if (detailStateFresherMode != null) {
                    detailStateFresherModeGet = detailStateFresherMode.get();
                }
            }
        }
        // Applied under the same mask as the read, so clickability changes only when fresher mode,
        // the view model or a full invalidation is pending.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.titleView.setClickable(detailStateFresherModeGet);
            this.iconOne.setClickable(detailStateFresherModeGet);
            this.relativeRowOne.setClickable(detailStateFresherModeGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The int from the view model goes straight to setVisibility, so it must be one of
            // View's visibility constants.
            this.progressContainer.setVisibility(detailStateProgressVisibilityGet);
        }
        // Runs on every pass, so the included binding applies its own pending changes after this
        // binding's views are set.
        executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                setDetailState((RegistrationViewModel) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }
}
