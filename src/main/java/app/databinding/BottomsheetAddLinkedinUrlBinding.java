/*
 * Holds the bindings for the add-LinkedIn-URL bottom sheet, whose views live in
 * LinkedinUrlSheetBinding. The layout_linkedin_url include is placed in slot 6 and attached as a
 * contained binding. invalidateAll, hasPendingBindings and executeBindings each handle this
 * binding's own flag, then pass the same call on to that included binding. setViewModel only
 * stores the model; it sets no dirty bit and requests no rebind, and executeBindings does not read
 * the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

import app.otpverify.LinkedInConsentViewModel;

/**
 * Binding for bottomsheet_add_linkedin_url. The views are mapped into LinkedinUrlSheetBinding by
 * id; the layout binds no expression, so executeBindings only runs the included bindings.
 */
public class BottomsheetAddLinkedinUrlBinding extends LinkedinUrlSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the ten slots of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Declares one include under the root view, at index 0, whose binding goes into slot 6.
        sIncludes.setIncludes(0, new String[] {"layout_linkedin_url"}, new int[] {6},
                new int[] {R.layout.layout_linkedin_url});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.saveButton, 1);
        sViewsWithIds.put(R.id.closeIcon, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.progressLayout, 4);
        sViewsWithIds.put(R.id.linkedinIcon, 5);
        // The numbering skips 6 because that slot is taken by the included layout.
        sViewsWithIds.put(R.id.titleText, 7);
        sViewsWithIds.put(R.id.messageText, 8);
        sViewsWithIds.put(R.id.hintText, 9);
    }

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public BottomsheetAddLinkedinUrlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, eight id-mapped views and the include in slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BottomsheetAddLinkedinUrlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (AutoCompleteFormBinding) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                );
        // Registers the included binding as contained in this one, so the included binding's
        // rebind requests go through this binding.
        setContainedBinding(this.headerLayout);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated too, so both redraw in the next pass.
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own flag is
        // clear.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable LinkedInConsentViewModel ViewModel) {
        // Stores the model without marking the binding dirty, so the call by itself causes no
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // After clearing its own flag, runs any pending bindings of the included layout.
        executeBindingsOn(headerLayout);
    }
}
