/*
 * Binds a settings screen that has a toolbar, a list, a version text and a loading view, but it
 * binds no variables. The constructor maps the layout into a seven-slot array and binds the
 * toolbar and progress layouts by hand. The rebinding methods only track a single dirty bit and
 * clear it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;

public class SettingsBinding extends RecyclerBinding2 {
    /**
     * With no include table, mapBindings creates no included bindings. Slots 3 and 4 are instead
     * bound by hand, each only when its view was found.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LoadingProgressBinding includeBinding;
    private final LinearLayout mboundView1;
    private final RelativeLayout mboundView0;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots are used: 0 and 1 are kept here, 3 and 4 are bound by hand, and 2, 5 and 6
        // go to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                includes, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar binding is null when slot 3 is empty, so superclass code that uses it has to
        // allow for null.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[2], (RecyclerView) bindings[5],
                bindings[3] != null ? AppBarBinding2.bind((View) bindings[3]) : null,
                (TextView) bindings[6]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.includeBinding = bindings[4] != null
                ? LoadingProgressBinding.bind((View) bindings[4]) : null;
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit, and it only makes hasPendingBindings report true until
            // the next executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as accepted, but nothing is stored, so setting a variable
        // changes no view.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        // The three ids put the toolbar in slot 3, the settings list in slot 5 and the version
        // text in slot 6.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbarLayout, 3);
        sViewsWithIds.put(R.id.settingsList, 5);
        sViewsWithIds.put(R.id.tvVersion, 6);
    }
}
