/*
 * Binds an AiViewModel to a screen with an icon, a button row, a list area and two included
 * layouts. Several views' visibility follows the model's visibility, totalCount and selectedCount
 * integers; text comes from its title, a background from its item, and clicks go to its onClick.
 * Five observables are watched through registration slots 0–4, and onFieldChange maps each slot to
 * one dirty bit from 0x1 to 0x10; setViewModel sets 0x20 and invalidateAll sets 0x40.
 * executeBindings takes and clears these bits, rereads only the values whose masks match, and
 * pushes them to their views.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnenia.seeker.views.R;

public class AiBinding extends app.databinding.ContentBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the 13-entry bindings array; slots 0–5 and 7 are not
        // found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 6);
        sViewsWithIds.put(R.id.nestedScroll, 8);
        sViewsWithIds.put(R.id.rlButtonsLayout, 9);
        sViewsWithIds.put(R.id.relativeLayout, 10);
        sViewsWithIds.put(R.id.llAI, 11);
        sViewsWithIds.put(R.id.rvAi, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView aiIcon;
    @NonNull
    private final android.widget.LinearLayout aiLayout;
    @NonNull
    private final android.widget.RelativeLayout buttonsLayout;
    @Nullable
    private final app.databinding.LoadingProgressBinding toolbarBinding;
    // variables
    @Nullable
    private AiClickListener clickListener;

    public AiBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one past the highest slot index used (12, for
        // rvAi).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable slots, matching updateRegistration slots 0–4 in
        // executeBindings. The slot-6 include is bound only when its view was found, and is passed
        // as null otherwise.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , bindings[6] != null ? app.databinding.AppBarBinding2.bind((android.view.View) bindings[6]) : null
            , (android.widget.TextView) bindings[1]
            );
        this.ll1.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.aiIcon = (android.widget.ImageView) bindings[3];
        this.aiIcon.setTag(null);
        this.aiLayout = (android.widget.LinearLayout) bindings[4];
        this.aiLayout.setTag(null);
        this.buttonsLayout = (android.widget.RelativeLayout) bindings[5];
        this.buttonsLayout.setTag(null);
        // The included layout in slot 7 gets a binding only if mapBindings found its view;
        // otherwise toolbarBinding stays null.
        this.toolbarBinding = bindings[7] != null ? app.databinding.LoadingProgressBinding.bind((android.view.View) bindings[7]) : null;
        this.tv.setTag(null);
        setRootTag(root);
        // The first pass is requested with the full-refresh bit, so every view is set from the
        // model before it is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every mask executeBindings tests (0x7f, 0x61, 0x62, 0x64, 0x68,
                // 0x70 and 0x60), so this bit alone refreshes every view.
                dirtyFlags = 0x40L;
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
    public void setViewModel(@Nullable app.aisummary2.AiViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is also in every branch mask, so a new model rereads and reregisters all
            // five observables and rewraps the click listener.
            dirtyFlags |= 0x20L;
        }
        // Variable id 2 is the one setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((app.aisummary2.AiViewModel) variable);
        }
        else {
            // Any other id is rejected without touching the model.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case numbers match the slot given to updateRegistration for each observable: 0
            // visibility, 1 totalCount, 2 selectedCount, 3 title, 4 item.
            case 0 :
                return onChangeVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeTotalCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeSelectedCount((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItem((app.binding.BackgroundObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibility(androidx.databinding.ObservableInt ViewModelVisibility, int fieldId) {
        // fieldId 0 is the whole-object change the observable reports from set(); any other field
        // id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalCount(androidx.databinding.ObservableInt ViewModelTotalCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedCount(androidx.databinding.ObservableInt ViewModelSelectedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(app.binding.BackgroundObservable ViewModelItem, int fieldId) {
        // item is a BackgroundObservable, so only its whole-object notifications mark bit 0x10; a
        // change reported under any other field id does not re-apply the background.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes that arrive during the pass set bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelVisibilityF = 0;
        int viewModelTotalCountF = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableInt viewModelSelectedCount = null;
        androidx.databinding.ObservableInt viewModelVisibility = null;
        java.lang.String viewModelTitleGet = null;
        app.databinding.AiBinding.AiClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        int viewModelSelectedCountF = 0;
        app.binding.BackgroundObservable viewModelItem = null;
        androidx.databinding.ObservableInt viewModelTotalCount = null;
        app.aisummary2.AiViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Each branch mask is its own bit plus 0x60, the model and full-refresh bits. For
            // example, title.set("x") sets only 0x8, which matches 0x68 alone, so only the title
            // is reread and setText is the only view call.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibility
                        viewModelVisibility = viewModel.getVisibility();
                    }
                    // Renewing the registration each pass moves the watch to whichever visibility
                    // object the model now returns; null, when there is no model, unregisters slot
                    // 0.
                    updateRegistration(0, viewModelVisibility);


                    // Without a model or observable, the int stays 0, which is View.VISIBLE.
                    if (viewModelVisibility != null) {
                        // read ViewModelVisibility.get()
                        viewModelVisibilityF = viewModelVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalCount
                        viewModelTotalCount = viewModel.getTotalCount();
                    }
                    updateRegistration(1, viewModelTotalCount);


                    if (viewModelTotalCount != null) {
                        // read ViewModelTotalCount.get()
                        viewModelTotalCountF = viewModelTotalCount.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedCount
                        viewModelSelectedCount = viewModel.getSelectedCount();
                    }
                    updateRegistration(2, viewModelSelectedCount);


                    if (viewModelSelectedCount != null) {
                        // read ViewModelSelectedCount.get()
                        viewModelSelectedCountF = viewModelSelectedCount.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read ViewModelTitle.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.item
                        viewModelItem = viewModel.getItem();
                    }
                    // Only the registration happens here; the observable object itself, not a
                    // value read from it, is handed to applyBackground below.
                    updateRegistration(4, viewModelItem);
                }
            if ((dirtyFlags & 0x60L) != 0) {

                    // The single AiClickListener is made on first use and rewrapped around the
                    // current model; with no model the variable stays null, so setOnClickListener
                    // below clears the earlier listener.
                    if (viewModel != null) {
                            // read viewModel::onClick
                            viewModelOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new app.databinding.AiBinding.AiClickListener()) : clickListener).wrap(viewModel));
                    }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.ll1.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // selectedCount goes straight to setVisibility on two views, so it must hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.ll1.setVisibility(viewModelSelectedCountF);
            this.aiLayout.setVisibility(viewModelSelectedCountF);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // applyBackground receives the BackgroundObservable itself, or null when there is no
            // model.
            app.binding.BackgroundBindings.applyBackground(this.ll1, viewModelItem);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // totalCount is likewise passed directly as a visibility constant.
            this.aiIcon.setVisibility(viewModelTotalCountF);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The model's visibility value controls only buttonsLayout.
            this.buttonsLayout.setVisibility(viewModelVisibilityF);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // A null title, from a missing model or observable, is passed to setText unchanged.
            TextViewBindingAdapter.setText(this.tv, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class AiClickListener implements android.view.View.OnClickListener{
        /**
         * Set only from executeBindings, and only with a non-null model, so onClick has a target
         * whenever the listener is attached.
         */
        private app.aisummary2.AiViewModel value;
        public AiClickListener wrap(app.aisummary2.AiViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visibility
        flag 1 (0x2L): viewModel.totalCount
        flag 2 (0x4L): viewModel.selectedCount
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.item
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
