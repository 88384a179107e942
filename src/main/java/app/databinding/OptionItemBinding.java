/*
 * Binds an AiSummaryItemViewModel to a row with a title, an icon, two backgrounds and two click
 * targets. setData, invalidateAll and four observer slots (title, secondary background, icon
 * visibility, primary background) each only set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears the bits and rewrites only the affected views. The bits
 * are 1 title, 2 secondary background, 4 icon visibility, 8 primary background, 16 item and 32
 * full rebind, and each view group's mask is its own bit plus 48. Clicks on linearContainer go to
 * onActionClick; clicks on relativeContainer and titleText go to onDetailClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.aisummary2.AiSummaryItemViewModel;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;

public class OptionItemBinding extends SectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Created on the first bind with an item and reused; setValue points it at the current item.
     */
    private ActionClickHandler actionClickListener;

    /**
     * A single instance serves both relativeContainer and titleText.
     */
    private DetailClickHandler detailClickListener;

    // Bit flags of the bindings that still have to be re-evaluated
    private long mDirtyFlags;

    /**
     * bindings[4]; its visibility follows the item's ObservableInt under mask 52.
     */
    private final ImageView iconView;

    /**
     * bindings[5]; its text follows the title ObservableField under mask 49.
     */
    private final TextView titleView;

    /**
     * bindings[6]; its visibility comes from the plain getVisibility getter, so it changes only on
     * setData or invalidateAll.
     */
    private final LinearLayout extraLayout;

    /**
     * Forwards clicks to onActionClick of the item given to the last setValue.
     */
    public static class ActionClickHandler implements View.OnClickListener {
        private AiSummaryItemViewModel value;

        /**
         * Returns null for a null item, so executeBindings detaches the listener instead of
         * attaching one with no item.
         */
        public ActionClickHandler setValue(AiSummaryItemViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.value.onActionClick(view);
        }
    }

    /**
     * Forwards clicks to onDetailClick of the item given to the last setValue.
     */
    public static class DetailClickHandler implements View.OnClickListener {
        private AiSummaryItemViewModel value;

        public DetailClickHandler setValue(AiSummaryItemViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.value.onDetailClick(view);
        }
    }

    static {
        // With no included layouts and no id-only views, mapBindings finds all seven views through
        // their binding tags.
        ViewDataBinding.IncludedLayouts includes = null;
        SparseIntArray sparseIntArray = null;
        sIncludes = includes;
        sViewsWithIds = sparseIntArray;
    }

    /**
     * mapBindings fills indices 0 to 6 from the view tree for the private constructor.
     */
    public OptionItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Handles slot 0. It reacts only to fieldId 0, the whole-object id that ObservableField.set
     * reports, and sets bit 1 so only the title text is reread; returning true asks for a rebind.
     */
    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 3 and sets bit 8, which reapplies the linearContainer background. Any property
     * id other than 0 is ignored, so a notification for a specific property triggers no rebind.
     */
    private boolean onChangePrimaryBackground(BackgroundObservable backgroundObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2 and sets bit 4, which refreshes only the icon visibility.
     */
    private boolean onChangeIconVisibility(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1 and sets bit 2, which reapplies the relativeContainer background.
     */
    private boolean onChangeSecondaryBackground(BackgroundObservable backgroundObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the item, sets bit 16, notifies variable id 2 and schedules a rebind. Every view mask
     * includes 16, so all views are recomputed. With null, the next pass clears the listeners and
     * drops all four observer registrations.
     */
    @Override
    public void setData(AiSummaryItemViewModel data) {
        this.mData = data;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Bit 32 alone is enough because every view mask includes it; assigning wipes the other bits,
     * which 32 already covers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * Slot numbers match the updateRegistration calls: 0 title, 1 secondary background, 2 icon
     * visibility, 3 primary background.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField) object, i);
            case 1 :
                return onChangeSecondaryBackground((BackgroundObservable) object, i);
            case 2 :
                return onChangeIconVisibility((ObservableInt) object, i);
            case 3 :
                return onChangePrimaryBackground((BackgroundObservable) object, i);
            default :
                return false;
        }
    }

    /**
     * Example: setData with a new item gives dirtyFlags 16, so every test passes. The handlers are
     * retargeted, visibility is read, all four observers move to the new item's fields, and every
     * write below runs. A later icon visibility change gives 4, and only iconView.setVisibility
     * runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int visibility = 0;
        // Reads and clears in one locked step, so a change that arrives during this pass triggers
        // another rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AiSummaryItemViewModel data = this.mData;
        String titleValue = null;
        ActionClickHandler actionClickHandler;
        DetailClickHandler detailClickHandler;
        BackgroundObservable secondaryBackground;
        int iconVisibility;
        BackgroundObservable primaryBackground;
        if ((dirtyFlags & 63) != 0) {
            // With no item, both handlers stay null and visibility keeps its initial 0.
            if ((dirtyFlags & 48) != 0 && data != null) {
                ActionClickHandler actionHandler = this.actionClickListener;
                if (actionHandler == null) {
                    actionHandler = new ActionClickHandler();
                    this.actionClickListener = actionHandler;
                }
                actionClickHandler = actionHandler.setValue(data);
                DetailClickHandler detailHandler = this.detailClickListener;
                if (detailHandler == null) {
                    detailHandler = new DetailClickHandler();
                    this.detailClickListener = detailHandler;
                }
                detailClickHandler = detailHandler.setValue(data);
                visibility = data.getVisibility();
            } else {
                actionClickHandler = null;
                detailClickHandler = null;
            }
            if ((dirtyFlags & 49) != 0) {
                ObservableField<String> title;
                if (data != null) {
                    title = data.getTitle();
                } else {
                    title = null;
                }
                // Points slot 0 at this item's title field and drops the previous one; null only
                // unregisters.
                updateRegistration(0, title);
                if (title != null) {
                    titleValue = title.get();
                }
            }
            if ((dirtyFlags & 50) != 0) {
                if (data != null) {
                    secondaryBackground = data.getSecondaryBackground();
                } else {
                    secondaryBackground = null;
                }
                updateRegistration(1, secondaryBackground);
            } else {
                secondaryBackground = null;
            }
            if ((dirtyFlags & 52) != 0) {
                ObservableInt iconVisibilityField;
                if (data != null) {
                    iconVisibilityField = data.getIconVisibility();
                } else {
                    iconVisibilityField = null;
                }
                // A null field leaves iconVisibility at 0, which is View.VISIBLE.
                updateRegistration(2, iconVisibilityField);
                if (iconVisibilityField != null) {
                    iconVisibility = iconVisibilityField.get();
                } else {
                    iconVisibility = 0;
                }
            } else {
                iconVisibility = 0;
            }
            if ((dirtyFlags & 56) != 0) {
                if (data != null) {
                    primaryBackground = data.getPrimaryBackground();
                } else {
                    primaryBackground = null;
                }
                updateRegistration(3, primaryBackground);
            } else {
                primaryBackground = null;
            }
        } else {
            detailClickHandler = null;
            actionClickHandler = null;
            iconVisibility = 0;
            secondaryBackground = null;
            primaryBackground = null;
        }
        // With no item, both listeners become null and linearContainer and extraLayout are set to 0,
        // which is View.VISIBLE.
        if ((48 & dirtyFlags) != 0) {
            this.linearContainer.setOnClickListener(actionClickHandler);
            this.linearContainer.setVisibility(visibility);
            this.extraLayout.setVisibility(visibility);
            this.relativeContainer.setOnClickListener(detailClickHandler);
            this.titleText.setOnClickListener(detailClickHandler);
        }
        if ((dirtyFlags & 56) != 0) {
            // Passes the observable itself, not a value read from it; the slot 3 registration is
            // what brings a later change back here.
            BackgroundBindings.applyBackground(this.linearContainer, primaryBackground);
        }
        if ((dirtyFlags & 52) != 0) {
            this.iconView.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
        if ((dirtyFlags & 50) != 0) {
            BackgroundBindings.applyBackground(this.relativeContainer, secondaryBackground);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        if (2 == variableId) {
            setData((AiSummaryItemViewModel) object);
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Declares four observable slots to super and clears each bound view's tag once mapBindings
     * has used it. The -1 is replaced with 32 by invalidateAll, which schedules the first full
     * bind.
     */
    private OptionItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 4, (LinearLayout) bindings[3], (RelativeLayout) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.linearContainer.setTag(null);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.extraLayout = (LinearLayout) bindings[6];
        this.extraLayout.setTag(null);
        this.relativeContainer.setTag(null);
        this.constraintContainer.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
