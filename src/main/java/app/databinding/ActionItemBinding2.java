/*
 * Binds one alphabet list row, an icon, a label and their container, to a single
 * AlphabetItemViewModel item. Seven observables read from the item are watched as local fields
 * 0–6, and each change sets its own bit in mDirtyFlags and requests a rebind. setItem sets the
 * item bit and invalidateAll sets the full-rebind bit. executeBindings then takes and clears the
 * flags under the lock, re-reads only the observables whose masks match, and writes visibility,
 * text, text color, image, backgrounds and click listeners to the views. Two small listener
 * classes forward icon and label clicks back to the item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.alphabet.AlphabetItemViewModel;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;

import com.valnenia.seeker.views.utils.UtilsKt;

public class ActionItemBinding2 extends IconItemBinding  {

    /**
     * Both stay null because the layout has no included layouts and no views located by id, so
     * mapBindings finds all three views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = null;
    }
    private final TextView label;
    /**
     * Each listener object is created on first need and then rebound to each new item, so one
     * instance per binding is reused across passes.
     */
    private PrimaryClickListener mItemPrimaryClickHandler;
    private SecondaryClickListener mItemSecondaryClickHandler;
    // one bit per observed field, 0x80 for the item, 0x100 for a full rebind
    private long mDirtyFlags = -1L;

    /**
     * Mapping uses three view slots: slot 0 is the container, slot 1 the icon and slot 2 the
     * label. The private constructor casts each slot to its view type.
     */
    public ActionItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ActionItemBinding2(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The seven local fields match the seven observables registered in executeBindings. The
        // icon and container are stored by the superclass.
        super(bindingComponent, root, 7
                , (AppCompatImageView) bindings[1], (LinearLayout) bindings[0]);
        // The tags that mapBindings used to find these views are cleared once the views are
        // captured.
        this.icon.setTag(null);
        this.container.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        // setRootTag lets the root view lead back to this binding. invalidateAll then schedules
        // the first pass, which fills every view from the item.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed. This includes the initial -1 and the 0x100 set
        // by invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough here: 0x100 is part of every mask in
            // executeBindings, so it forces every observable to be read and every view to be
            // written.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the first arguments given to updateRegistration in executeBindings.
        // An id outside 0–6 is ignored and reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIconModel((BackgroundObservable) object, fieldId);
            case 1 :
                return onChangeCountD((ObservableInt) object, fieldId);
            case 2 :
                return onChangeLabelModel((BackgroundObservable) object, fieldId);
            case 3 :
                return onChangeCountB((ObservableInt) object, fieldId);
            case 4 :
                return onChangeCountC((ObservableInt) object, fieldId);
            case 5 :
                return onChangeCountA((ObservableInt) object, fieldId);
            case 6 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIconModel(BackgroundObservable IconModel, int fieldId) {
        // fieldId 0 means the observable as a whole changed, and other property ids are ignored.
        // Returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects only the text-color block of executeBindings, because mask 0x182 is the only
     * one that contains it.
     */
    private boolean onChangeCountD(ObservableInt CountD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelModel(BackgroundObservable LabelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountB(ObservableInt CountB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountC(ObservableInt CountC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountA(ObservableInt CountA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reruns only the label text block (mask 0x1c0). Label visibility comes from a
     * different field.
     */
    private boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(AlphabetItemViewModel Item) {
        // The item bit is OR-ed in rather than replacing the flags, so field changes that are
        // still pending are kept.
        item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // 2 is the same variable id that setVariable accepts, so observers of this binding hear
        // that the item changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared in one locked step. A change that arrives during the pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ItemCountBF = 0;
        ObservableInt ItemCountB = null;
        int ItemCountCF = 0;
        int ItemCountDF = 0;
        ObservableInt ItemCountC = null;
        ObservableInt ItemCountD = null;
        int ItemCountAF = 0;
        ObservableInt ItemCountA = null;
        BackgroundObservable ItemIconModel = null;
        BackgroundObservable ItemLabelModel = null;
        ObservableField<String> ItemTitleText = null;
        // The item is read once into a local, so the whole pass works on the same instance even if
        // setItem runs meanwhile.
        AlphabetItemViewModel Item = item;
        String ItemTitleTextGet = null;
        PrimaryClickListener ItemPrimaryClickHandler = null;
        SecondaryClickListener ItemSecondaryClickHandler = null;

        // 0x1ff is the union of all bits, and each inner mask adds one field bit to 0x180. For
        // example, flags of 0x2 alone pass only mask 0x182, so only the text color is re-read and
        // rewritten.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                // read item.iconModel
                ItemIconModel = Item != null ? Item.getUnselectedBackground() : null;
                // updateRegistration moves local field 0's listener onto the observable just read,
                // so later changes to it reach onChangeIconModel.
                updateRegistration(0, ItemIconModel);

            }
            if ((dirtyFlags & 0x182L) != 0) {
                // read item.countD
                ItemCountD = Item != null ? Item.getTextColor() : null;
                updateRegistration(1, ItemCountD);


                // A null item or observable yields 0, which as a color value is fully transparent.
                ItemCountDF = ItemCountD != null ? ItemCountD.get() : 0;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                // read item.labelModel
                ItemLabelModel = Item != null ? Item.getSelectedBackground() : null;
                updateRegistration(2, ItemLabelModel);

            }
            if ((dirtyFlags & 0x188L) != 0) {
                // read item.countB
                ItemCountB = Item != null ? Item.getIconRes() : null;
                updateRegistration(3, ItemCountB);


                ItemCountBF = ItemCountB != null ? ItemCountB.get() : 0;
            }
            // Handlers are refreshed only when the item changed or on a full rebind. With a null
            // item both handlers stay null, and the views below lose their listeners.
            if ((dirtyFlags & 0x180L) != 0 && Item != null) {
                ItemPrimaryClickHandler = ((mItemPrimaryClickHandler == null) ? (mItemPrimaryClickHandler = new PrimaryClickListener()) : mItemPrimaryClickHandler).bind(Item);
                ItemSecondaryClickHandler = ((mItemSecondaryClickHandler == null) ? (mItemSecondaryClickHandler = new SecondaryClickListener()) : mItemSecondaryClickHandler).bind(Item);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                // read item.countC
                ItemCountC = Item != null ? Item.getIndexVisibility() : null;
                updateRegistration(4, ItemCountC);


                // 0 is View.VISIBLE, so a missing item or observable leaves the icon shown. The
                // label's visibility below follows the same rule.
                ItemCountCF = ItemCountC != null ? ItemCountC.get() : 0;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                // read item.countA
                ItemCountA = Item != null ? Item.getLetterVisibility() : null;
                updateRegistration(5, ItemCountA);


                ItemCountAF = ItemCountA != null ? ItemCountA.get() : 0;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // read item.titleText
                ItemTitleText = Item != null ? Item.getLetter() : null;
                updateRegistration(6, ItemTitleText);


                // Null text is passed through to setText when the item or its field is missing.
                ItemTitleTextGet = ItemTitleText != null ? ItemTitleText.get() : null;
            }
        }

        // Each write runs only when its read block ran, so a view is touched only when its source
        // is dirty. The icon gets the background from getSelectedBackground, and the label further
        // down gets the one from getUnselectedBackground.
        if ((dirtyFlags & 0x184L) != 0) {
        	BackgroundBindings.applyBackground(this.icon, ItemLabelModel);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Icon clicks go to PrimaryClickListener and label clicks go to
            // SecondaryClickListener.
            this.icon.setOnClickListener(ItemPrimaryClickHandler);
            this.label.setOnClickListener(ItemSecondaryClickHandler);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.icon.setVisibility(ItemCountCF);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            UtilsKt.bindImageResourceId(this.icon, ItemCountBF);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.label, ItemTitleTextGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.label.setVisibility(ItemCountAF);
        }
        if ((dirtyFlags & 0x181L) != 0) {
        	BackgroundBindings.applyBackground(this.label, ItemIconModel);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.label.setTextColor(ItemCountDF);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 2 is known. Returning false for any other id tells the caller that this layout
        // has no such variable.
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((AlphabetItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * Forwards an icon click to the bound item's onClickDeselect.
     */
    public static class PrimaryClickListener implements View.OnClickListener{
        private AlphabetItemViewModel value;
        public PrimaryClickListener bind(AlphabetItemViewModel value) {
            this.value = value;
            // Returning null for a null item lets the caller clear the view's listener in the same
            // expression that rebinds it.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickDeselect(arg0);
        }
    }
    /**
     * Forwards a label click to the bound item's onClickSelect. Its bind method follows the same
     * null rule as PrimaryClickListener.
     */
    public static class SecondaryClickListener implements View.OnClickListener{
        private AlphabetItemViewModel value;
        public SecondaryClickListener bind(AlphabetItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSelect(arg0);
        }
    }
}
