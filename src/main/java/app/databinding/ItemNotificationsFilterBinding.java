/*
 * Binds one filter row, whose root is a TextView, to a NotificationFilterItemViewModel. setModel
 * or setVariable stores the model and sets a dirty bit. executeBindings then writes the model's
 * name into the root and sets a click listener that calls onSelect. The name observable is read
 * once per pass without registering for changes, so a new name appears only after setModel or
 * invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnenia.seeker.views.R;

import solsarel.NotificationFilterItemViewModel;

/**
 * Binding for item_notifications_filter, one notification category: its name (model.name), and a
 * click picks it (model.onSelect).
 */
public class ItemNotificationsFilterBinding extends ItemBindingBase2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view here has an id the binding needs; the root is the only bound view, so
        // mapBindings is asked for a single slot.
        sViewsWithIds = null;
    }

    @NonNull
    private final TextView mboundView0;
    @Nullable
    private OnClickListenerImpl mModelOnSelectAndroidViewViewOnClickListener;
    // 0x1 is the model, 0x2 the full rebind.
    private long mDirtyFlags = -1L;

    public ItemNotificationsFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemNotificationsFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        this.mboundView0 = (TextView) bindings[0];
        // Clears the tag mapBindings used to find the root before setRootTag attaches this binding
        // to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Id 2 is the only variable this binding takes; other ids return false.
        if (2 == variableId) {
            setModel((NotificationFilterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable NotificationFilterItemViewModel Model) {
        this.model = Model;
        synchronized (this) {
            // The field is set before the bit, so the pass requested next reads this model, and an
            // earlier full-rebind bit survives the OR.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelNameGet = null;
        View.OnClickListener modelOnSelectAndroidViewViewOnClickListener = null;
        NotificationFilterItemViewModel model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves the name and the listener null, so the row shows no text and the
            // root loses its click listener.
            if (model != null) {
                modelNameGet = model.getName().get();
                // Reuses one listener instance across rebinds; setValue retargets it at the
                // current model.
                modelOnSelectAndroidViewViewOnClickListener = (((mModelOnSelectAndroidViewViewOnClickListener == null)
                        ? (mModelOnSelectAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mModelOnSelectAndroidViewViewOnClickListener).setValue(model));
            }
            this.mboundView0.setOnClickListener(modelOnSelectAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView0, modelNameGet);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private NotificationFilterItemViewModel value;

        public OnClickListenerImpl setValue(NotificationFilterItemViewModel value) {
            this.value = value;
            // Null in gives null out, so the view gets no listener for a null model.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSelect(arg0);
        }
    }
}
