/*
 * Binds a feedback-type item to a FeedbackTypeItemViewModel: an observable background styles the
 * badge layout, ObservableInt title color and check visibility style the label and icon, and a
 * click on the container calls the model's onItemClick. Setting the model, or a change in any
 * registered observable, only ORs a bit into dirtyFlags under the lock and requests a rebind.
 * executeBindings snapshots and clears the bits, re-reads and re-registers only what changed, then
 * applies those values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

import app.feedback.FeedbackTypeItemViewModel;

public class StatusBinding extends ItemFeedbackTypesBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.RelativeLayout badgeLayout;
    private StatusClickListener clickListener;

    // one bit per observed field, 0x8 for the view model, 0x10 for a full rebind
    private long dirtyFlags = -1;

    static {
        // No included layouts and no views looked up by id for this layout.
        includedLayouts = null;
        viewsWithIds = null;
    }


    public StatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout: 0 container layout, 1 badge layout, 2 icon, 3 label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private StatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: background, title color and check visibility.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.icon.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.badgeLayout = (android.widget.RelativeLayout) bindings[1];
        this.badgeLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the full-rebind bit, which every mask executeBindings tests contains.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            // Any other id returns false; a value of the wrong type throws ClassCastException at
            // this cast.
            setViewModel((FeedbackTypeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedbackTypeItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 alone reruns every branch, because 0x19, 0x1a, 0x18 and 0x1c each contain it.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 background, 1 title color, 2 check
        // visibility.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackground((app.binding.BackgroundObservable) object, fieldId);
            case 1 :
                return onChangeViewModelTitleColor((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelCheckVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBackground(app.binding.BackgroundObservable ViewModelBackground, int fieldId) {
        // Only field id 0, the whole-object change, sets a bit; the two handlers below follow the
        // same rule.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x1 reaches the 0x19 checks that reapply the badge background.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitleColor(ObservableInt ViewModelTitleColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x2 reaches the 0x1a checks for the label's text color.
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCheckVisibility(ObservableInt ViewModelCheckVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x4 reaches the 0x1c checks for the icon's visibility.
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCheckVisibility = 0;
        StatusClickListener viewModelOnItemClickAndroidViewViewOnClickListener = null;
        ObservableInt viewModelCheckVisibility = null;
        app.binding.BackgroundObservable viewModelGetBackground = null;
        // Copies and clears the flags in one locked step, so a change during the bind sets a fresh
        // bit and queues another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedbackTypeItemViewModel viewModel = this.viewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelGetTitle = null;
        ObservableInt viewModelGetTitleColor = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGetTitleColor = 0;

        // 0x1f covers every bit, so any pending flag enters the read block.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.background
                        viewModelGetBackground = viewModel.getBackground();
                    }

                // The background is registered but never read; the observable itself goes to
                // applyBackground, which receives null when the model is null.
                updateRegistration(0, viewModelGetBackground);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleColor
                        viewModelGetTitleColor = viewModel.getTitleColor();
                    }

                updateRegistration(1, viewModelGetTitleColor);


                    // With a null observable the color stays 0, which setTextColor treats as fully
                    // transparent.
                    if (viewModelGetTitleColor != null) {
                        // read viewModel.titleColor.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelGetTitleColor = viewModelGetTitleColor.get();
                    }
            }
            // The click listener and title depend only on the model reference, so they are rebuilt
            // only on 0x8 or 0x10.
            if ((dirtyFlags & 0x18L) != 0) {

                // The listener object is reused; with a null model the listener and title stay
                // null, so the container loses its handler and the label text is set to null.
                if (viewModel != null) {
                    // read viewModel::onItemClick
                    viewModelOnItemClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new StatusClickListener()) : clickListener).setValue(viewModel));
                    // read viewModel.title
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkVisibility
                        viewModelCheckVisibility = viewModel.getCheckVisibility();
                    }

                updateRegistration(2, viewModelCheckVisibility);


                    // With a null observable the value stays 0, which is View.VISIBLE, so the icon
                    // shows.
                    if (viewModelCheckVisibility != null) {
                        // read viewModel.checkVisibility.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCheckVisibility = viewModelCheckVisibility.get();
                    }
            }
        }
        // Example: a title color change sets 0x2; only 0x2 masked with 0x1a is nonzero, so just
        // setTextColor runs while the listener, text, background and icon stay as they are.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.icon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCheckVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.containerLayout.setOnClickListener(viewModelOnItemClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, androidxDatabindingViewDataBindingSafeUnboxViewModelGetTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            app.binding.BackgroundBindings.applyBackground(this.badgeLayout, viewModelGetBackground);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.label.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelGetTitleColor);
        }
    }

    /**
     * Forwards container clicks to the model's onItemClick; setValue returns null for a null
     * model, so the view gets no listener instead of one that would dereference null.
     */
    public static class StatusClickListener implements android.view.View.OnClickListener{
        private app.feedback.FeedbackTypeItemViewModel value;
        public StatusClickListener setValue(app.feedback.FeedbackTypeItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick(arg0); 
        }
    }
}
