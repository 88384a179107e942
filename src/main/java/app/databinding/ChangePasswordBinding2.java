/*
 * Binds a change-password form layout. The parent form receives its button, edit text, relative
 * layout and optional app-bar include from the mapped view array. Check changes in the radio group
 * are forwarded to whichever CheckedChangeHandler is current when the event fires. The dirty-flag
 * word is the only state shared between setData, invalidateAll and executeBindings. The radio
 * group listener is attached only on a full invalidation, which the constructor triggers.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

import callback.ListenerHolder;
import deleteviewmodel.CheckedChangeHandler;

public class ChangePasswordBinding2 extends EditTextFormBinding implements ListenerHolder.ListenerCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2–5 of the six-entry bindings array; slots 0 and 1 are the root and
     * the radio group read in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbarLayout, 2);
        sViewsWithIds.put(R.id.relForOthers, 3);
        sViewsWithIds.put(R.id.etOldPassword, 4);
        sViewsWithIds.put(R.id.btnSubmit, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final RadioGroup radioGroup;
    // listeners
    private final RadioGroup.OnCheckedChangeListener radioGroupCheckedListener;

    /**
     * Bit 0x1 records a new handler and 0x2 a full invalidation; the invalidateAll call at the end
     * of construction replaces the initial -1 with 0x2.
     */
    private long dirtyFlags = -1;
    public ChangePasswordBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @Override
    public void setData(@Nullable CheckedChangeHandler edit_data) {
        this.data = edit_data;
        synchronized(this) {
            // The 0x1 bit only schedules a rebind; executeBindings never reads the handler,
            // because onCheckedChanged looks up the data field on each event.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped, which changes nothing
            // since executeBindings acts only on 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observables, so no field change ever requests a rebind.
        return false;
    }
    @Override
    public final void onCheckedChanged(int sourceId, android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // Copies the field once so the null check and the call see the same handler; with no
        // handler the event is ignored.
        CheckedChangeHandler edit_data = data;
        boolean edit_dataJavaLangObjectNull = false;
        // edit_data != null
        edit_dataJavaLangObjectNull = (edit_data) != (null);
        if (edit_dataJavaLangObjectNull) {
            edit_data.onCheckedChanged(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation installs the listener; later setData calls leave it in place.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroup, this.radioGroupCheckedListener, null);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id reports false; a value under id 3 that is not a CheckedChangeHandler fails
        // at the cast.
        if (3 == variableId) {
            setData((CheckedChangeHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private ChangePasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the app-bar include's root and is wrapped with AppBarBinding2.bind only
        // when present, otherwise the parent gets null.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[5], (androidx.appcompat.widget.AppCompatEditText) bindings[4], (android.widget.RelativeLayout) bindings[3], (bindings[2] != null) ? AppBarBinding2.bind((android.view.View) bindings[2]) : null
        );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioGroup = (android.widget.RadioGroup) bindings[1];
        this.radioGroup.setTag(null);
        setRootTag(root);
        // listeners
        this.radioGroupCheckedListener = new ListenerHolder(this, 1);
        invalidateAll();
    }
}
