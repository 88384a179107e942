/*
 * Binds a ProfilePerformanceTitleViewModel to a LinearLayout container and a TextView. The
 * TextView shows the item's title, text colour and button background, and forwards clicks to the
 * item. The text colour, title and background observables are registered under local ids 0, 1 and
 * 2; a change in one marks its own dirty bit through onFieldChange. setItem marks 0x8 and
 * invalidateAll sets 0x10. executeBindings snapshots the bits, re-reads and re-registers only the
 * matching observables, and applies just those view updates.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.notifications.bindings.ProfilePerformanceTitleViewModel;

public class JobActionBinding extends LinearContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;

    @NonNull
    private final android.widget.TextView textView;
    /**
     * Bits: 0x1 text colour, 0x2 title, 0x4 button background, 0x8 item, 0x10 full rebind. All
     * bits start set, and the constructor's invalidateAll leaves only 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * This listener is built on the first rebind with a non-null item and then reused. Its model
     * is replaced on each rebind that touches the item.
     */
    @Nullable
    private JobActionClickListener mItemClick;

    public JobActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two slots: slot 0 is the LinearLayout passed up as container, and
        // slot 1 is the TextView kept here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    private JobActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three local field ids, 0 to 2, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 3
                , (android.widget.LinearLayout) bindings[0]
        );
        this.container.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x10 is in every mask in executeBindings, so dropping
            // other pending bits loses nothing.
            mDirtyFlags = 16L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((ProfilePerformanceTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ProfilePerformanceTitleViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // Every mask in executeBindings includes 0x8. A new item therefore re-reads and
            // re-registers all three observables and rebuilds the click binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 is the text colour, 1 the title
        // and 2 the button background. Unknown ids return false.
        switch (localFieldId) {
            case 0: {
                return onChangeItemTextColor((ObservableInt) object, fieldId);
            }
            case 1: {
                return onChangeItemTitle((ObservableField<java.lang.String>) object, fieldId);
            }
            case 2: {
                return onChangeItemButtonBackgroundColor((BackgroundObservable) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeItemTextColor(ObservableInt itemTextColor, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableInt.set reports. Any other id returns
        // false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(ObservableField<java.lang.String> itemTitle, int fieldId) {
        // Same rule as the text colour handler, marking 0x2 for the title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemButtonBackgroundColor(BackgroundObservable itemButtonBackgroundColor, int fieldId) {
        // Same fieldId 0 rule, marking 0x4 for the button background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // The bits are copied and cleared under the lock. A change marked while this pass runs
        // therefore sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableInt itemTextColor = null;
        JobActionBinding.JobActionClickListener itemViewModelOnClick = null;
        ObservableField<java.lang.String> itemTitle = null;
        BackgroundObservable itemButtonBackgroundColor = null;
        ProfilePerformanceTitleViewModel item = JobActionBinding.this.item;
        java.lang.String itemTitleGet = null;
        int itemTextColorGet = 0;

        // 0x1f is all five bits, and each inner mask is one observable bit plus 0x18 (item and
        // full rebind). For example, a title change alone gives 0x2, which only the 0x1a checks
        // match, so only the text is reset.
        if ((dirtyFlags & 0x1fL) != 0) {

            if((dirtyFlags & 0x18L) != 0) {
                // With a null item no listener is prepared, so itemViewModelOnClick stays null and
                // the view's click listener is removed below.
                if(item != null) {
                    if(mItemClick == null) {
                        mItemClick = new JobActionBinding.JobActionClickListener();
                    }
                    itemViewModelOnClick = mItemClick.setmModel(item);
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (item != null) {
                    // read item.textColor
                    itemTextColor = item.getTextColor();
                }
                // Registration runs even when itemTextColor is null, which detaches from the previous
                // item's observable. 0x19 = 0x1 textColor | 0x8 item | 0x10 full rebind.
                updateRegistration(0, itemTextColor);


                // Without a text colour the value stays 0.
                if (itemTextColor != null) {
                    // read item.textColor.get()
                    itemTextColorGet = itemTextColor.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
                // A null title observable is registered too, which drops the previous item's
                // title; the text is then set to null.
                updateRegistration(1, itemTitle);


                if (itemTitle != null) {
                    // read item.title.get()
                    itemTitleGet = itemTitle.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (item != null) {
                    // read item.buttonBackgroundColor
                    itemButtonBackgroundColor = item.getButtonBackgroundColor();
                }
                // Registering lets a background change mark 0x4 and rerun the 0x1c branches.
                updateRegistration(2, itemButtonBackgroundColor);
            }
        }
        // The button background colour is only registered, never read. The observable itself is passed to
        // applyBackground, null when absent.
        if ((dirtyFlags & 0x1cL) != 0) {

            BackgroundBindings.applyBackground(this.textView, itemButtonBackgroundColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.textView.setOnClickListener(itemViewModelOnClick);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.textView, itemTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The int value is passed as the text colour. It is 0 when the item or text colour
            // is null.
            this.textView.setTextColor(itemTextColorGet);
        }
    }
    public static class JobActionClickListener implements android.view.View.OnClickListener{
        private ProfilePerformanceTitleViewModel model;
        /**
         * Returns null for a null model, so setOnClickListener receives null rather than a
         * listener with no model.
         */
        public JobActionClickListener setmModel(ProfilePerformanceTitleViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the model stored by the latest setmModel. The binding attaches this listener
            // only after storing a non-null model.
            this.model.onClick(arg0); 
        }
    }
}
