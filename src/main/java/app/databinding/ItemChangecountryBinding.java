/*
 * Binds one country row to a ChangeCountryController. The row's text comes from the controller's
 * updateCountryIcon, and a click anywhere on the row goes to its onContinueClickEvent. setModel
 * stores the controller, sets a dirty bit and asks for a rebind. executeBindings later reads and
 * clears the bits under the lock and pushes the values to the views. One OnClickListenerImpl is
 * created on first need and reused across rebinds; only its target controller changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

import app.changecountry.ChangeCountryController;

/**
 * Binding for item_changecountry, one country row: its name text (model.updateCountryIcon(), which
 * also ticks the stored country), and a click on the row picks it (model.onContinueClickEvent).
 */
public class ItemChangecountryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only countryText has an id entry, at slot 1. The root takes slot 0, so mapBindings below
        // is asked for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countryText, 1);
    }

    @NonNull
    private final View mboundView0;
    @NonNull
    public final TextView countryText;
    @Nullable
    private ChangeCountryController model;

    /**
     * Cached so that rebinding with a new controller retargets this same listener instead of
     * allocating a new one each pass.
     */
    @Nullable
    private OnClickListenerImpl mModelOnContinueClickEventAndroidViewViewOnClickListener;
    // 0x1 is the model, 0x2 the full rebind.
    private long mDirtyFlags = -1L;

    public ItemChangecountryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemChangecountryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.countryText = (TextView) bindings[1];
        this.mboundView0 = (View) bindings[0];
        // Clears the tag mapBindings used to locate the root, now that the reference is held in
        // mboundView0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the row even before a model is
        // set. The -1 from the field initializer is overwritten here with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only one this layout accepts. Any other id returns false, so the
        // caller knows it was not applied.
        if (2 == variableId) {
            setModel((ChangeCountryController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ChangeCountryController model) {
        this.model = model;
        synchronized (this) {
            // ORed in so a pending full rebind (0x2) is kept. After the constructor and one
            // setModel the flags are 0x3.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public ChangeCountryController getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so nothing read from the
        // model triggers a rebind by itself. Values refresh only through setModel or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are read and cleared under the lock. A setModel that arrives during the
            // view updates then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelUpdateCountryIcon = null;
        View.OnClickListener modelOnContinueClickEventAndroidViewViewOnClickListener = null;
        ChangeCountryController model = this.model;

        // Either bit, model changed or full rebind, runs the whole update. With a null model the
        // text and the click listener are both set to null, which clears them.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelUpdateCountryIcon = model.updateCountryIcon();
                // This branch runs only with a non-null model, so setValue returns the listener
                // itself.
                modelOnContinueClickEventAndroidViewViewOnClickListener = (((mModelOnContinueClickEventAndroidViewViewOnClickListener == null)
                        ? (mModelOnContinueClickEventAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mModelOnContinueClickEventAndroidViewViewOnClickListener).setValue(model));
            }
            this.mboundView0.setOnClickListener(modelOnContinueClickEventAndroidViewViewOnClickListener);
            this.countryText.setText(modelUpdateCountryIcon);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ChangeCountryController value;

        public OnClickListenerImpl setValue(ChangeCountryController value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener, which clears the click handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings
            // installs it only after setValue with a non-null controller.
            this.value.onContinueClickEvent(arg0);
        }
    }
}
