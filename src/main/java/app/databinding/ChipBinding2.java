/*
 * Binds a chip, a LinearLayout holding one TextView, to a CityFilterViewModel kept in the
 * inherited toolbarItem field. Four events set their own bit in mDirtyFlags and request a rebind:
 * setting the model, a change in its selected ObservableBoolean, a change in its callback
 * BackgroundObservable, and a full invalidation. executeBindings takes and clears those bits under
 * the lock and recomputes only the values whose bits are set. It then re-registers the two
 * observables and writes text, click listener, background and padding to the views. The selected
 * state picks the horizontal padding, so toggling it resizes the chip.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BackgroundObservable;
import app.jobs.filter.CityFilterViewModel;
import com.valnenia.seeker.views.R;

public class ChipBinding2 extends ToolbarLayoutBinding2  {

    /**
     * With no included layouts and no id map, mapBindings fills its two slots only from views that
     * carry binding tags: slot 0 is the container and slot 1 is the text.
     */
    private static final ViewDataBinding.IncludedLayouts null_include = null;
    private static final SparseIntArray sViewIdToIndex = null;
    // listeners
    private ChipBinding2.ChipClickListener cardClickListener;
    /**
     * Bits follow the flag map at the end of the class. The all-bits start value is replaced by
     * 0x8 when the constructor calls invalidateAll, and every read and write happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout container;
    private final TextView textView;

    public ChipBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null_include, sViewIdToIndex));
    }

    private ChipBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to locate the view.
        this.container.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the 0x8 left by the constructor until the first
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because every mask tested in executeBindings (0xf, 0xc,
                // 0xd, 0xe) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class ChipClickListener implements android.view.View.OnClickListener{
        private CityFilterViewModel value;
        public ChipBinding2.ChipClickListener setValue(CityFilterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick(arg0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for selected and 1 for
        // callback. Any other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeToolbarItemCallback((BackgroundObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarItemSelected(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableBoolean reports on set, marks 0x1.
        // Any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarItemCallback(BackgroundObservable BackgroundObservable, int fieldId) {
        // Same rule for the callback observable: only a fieldId 0 change marks 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x4, announces property id 2 and requests a rebind; the views change only when
     * executeBindings later runs.
     */
    public void setChipModel(CityFilterViewModel ChipModel) {
        this.toolbarItem = ChipModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (2 == variableId) {
            setChipModel((app.jobs.filter.CityFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a change arriving during this pass sets
        // fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String toolbarItemDisplayName = null;
        float textSizeSmall = 0;
        int textColor = 0;
        app.jobs.filter.CityFilterViewModel toolbarItem = this.toolbarItem;
        android.view.View.OnClickListener toolbarItemOnItemClickComAndroidDataBindingAdapterViewOnClickListenerNull = null;
        float textSizeMedium = 0;
        androidx.databinding.ObservableBoolean toolbarItemSelected = null;
        app.binding.BackgroundObservable toolbarItemCallback = null;

        // Locals keep their null or zero defaults when their bits are clear. The write blocks
        // below use the same masks, so those defaults reach a view only when the model itself is
        // null.
        if ((dirtyFlags & 0xfL) != 0) {
            // Display name and listener come from plain getters, the color is the text view's own;
            // all are read again only on 0x4 or 0x8.
            if ((dirtyFlags & 0xcL) != 0) {
                if(toolbarItem != null) {
                    textColor = this.textView.getCurrentTextColor();
                    // Reuses the single ChipClickListener; with a null model this branch is
                    // skipped and the listener stays null.
                    toolbarItemOnItemClickComAndroidDataBindingAdapterViewOnClickListenerNull = (((cardClickListener == null) ? (cardClickListener = new ChipClickListener()) : cardClickListener)).setValue(toolbarItem);
                    toolbarItemDisplayName = toolbarItem.getDisplayName();
                }
            }
            // 0xd is 0x1|0x4|0x8, so the selected value is reread when it fires or when the model
            // or whole binding changes.
            if ((dirtyFlags & 0xdL) != 0) {
                if(toolbarItem != null) {
                    toolbarItemSelected = toolbarItem.getSelected();
                }
                // Moves the slot-0 observer onto the current observable; with a null model it
                // passes null and the old observer is dropped.
                updateRegistration(0, toolbarItemSelected);
                boolean toolbarItemSelectedGet = false;
                // A null observable counts as not selected.
                if (toolbarItemSelected != null) {
                    toolbarItemSelectedGet = toolbarItemSelected.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(toolbarItemSelectedGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // Example: selected true gives spacing_large as horizontal padding and false gives
                // spacing_small, while vertical padding is spacing_medium either way; getDimension
                // returns pixels.
                textSizeSmall = toolbarItemSelectedGet ? textView.getResources().getDimension(R.dimen.spacing_large) : textView.getResources().getDimension(R.dimen.spacing_small);
                textSizeMedium = textView.getResources().getDimension(R.dimen.spacing_medium);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if(toolbarItem != null) {
                    toolbarItemCallback = toolbarItem.getCallback();
                }
                // Same re-registration for slot 1, so later callback changes set 0x2.
                updateRegistration(1, toolbarItemCallback);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null model yields a null listener here, which removes any earlier click handler
            // from the container.
            this.container.setOnClickListener(toolbarItemOnItemClickComAndroidDataBindingAdapterViewOnClickListenerNull);
            TextViewBindingAdapter.setText(this.textView, toolbarItemDisplayName);
            this.textView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            app.binding.BackgroundBindings.applyBackground(this.textView, toolbarItemCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both relative and absolute sides are set, so the padding holds in either layout
            // direction.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.textView, textSizeSmall);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.textView, textSizeSmall);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.textView, textSizeSmall);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.textView, textSizeSmall);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.textView, textSizeMedium);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.textView, textSizeMedium);
        }
    }
    /* flag mapping
        flag 0 (0x1L): toolbarItem.selected
        flag 1 (0x2L): toolbarItem.callback
        flag 2 (0x4L): toolbarItem
        flag 3 (0x8L): null
    flag mapping end*/
}
