/*
 * Binds a set-new-password layout to a ViewObservable so that the submit button's clicks reach it.
 * The public constructor maps the layout into five slots, and the private one hands them to the
 * superclass and schedules a full rebind. setData or setVariable records a change in dirtyFlags
 * and requests a rebind. executeBindings then takes and clears the flags, and installs a cached
 * PasswordClickListener bound to the current data, or null when data is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import viewcontrol.ViewObservable;

public class PasswordFormBinding extends ActivitySetNewPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
     null;
    /**
     * Maps layout ids to the slot numbers the private constructor reads from the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbarLayout, 2);
        sViewsWithIds.put(R.id.tilNewPassword, 3);
        sViewsWithIds.put(R.id.tilConfirmPassword, 4);
    }

    private PasswordClickListener clickListener;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x2 before any binding
     * pass.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout formLayout;
    public PasswordFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Requests five slots: 0 is the root, 1 is the submit button, 2 is the app bar and 3–4 are
        // the two password layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PasswordFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the button from slot 1, then slot 4 (the confirm-password id)
        // before slot 3 (the new-password id), then an app-bar binding built from slot 2 when that
        // view exists.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[3]
            , (bindings[2] != null) ? AppBarBinding2.bind((View) bindings[2]) : null
            );
        this.submitButton.setTag(null);
        this.formLayout = (RelativeLayout) bindings[0];
        this.formLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh flag; it falls inside the 0x3 mask in executeBindings, so
            // the first pass installs the click listener.
            dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted. Any other id leaves the binding unchanged and
        // returns false.
        if (2 == variableId) {
            setData((ViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ViewObservable Data) {
        this.data = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property 2 before the rebind request, so observers of this binding see the
        // change even though the views update later.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no observable field can mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setData that arrives during this pass
        // sets fresh flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewObservable data = this.data;
        PasswordFormBinding.PasswordClickListener dataSubmitAndroidViewViewLoginActivity = null;

        // 0x3 covers both the data flag and the full-refresh flag. Example: setData sets 0x1, 0x1
        // & 0x3 is nonzero, so the listener is rebound.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.onClick(android.view)
                    dataSubmitAndroidViewViewLoginActivity = (((clickListener == null) ? (clickListener = new PasswordFormBinding.PasswordClickListener()) : clickListener).bind(data));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // When data is null the listener local is null, which removes any click handler set
            // earlier.
            this.submitButton.setOnClickListener(dataSubmitAndroidViewViewLoginActivity);
        }
    }
    // Listener Stub Implementations
    public static class PasswordClickListener implements android.view.View.OnClickListener{
        private ViewObservable value;
        /**
         * Returns null for a null value, so the caller ends up installing no listener rather than
         * an empty one.
         */
        public PasswordClickListener bind(ViewObservable value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
