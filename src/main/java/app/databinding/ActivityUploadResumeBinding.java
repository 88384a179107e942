/*
 * Maps the resume upload layout's icons, header bar, submit button, two containers, footer and
 * texts into ActionSheetBinding, and stores a ResumeUploadPresenter. The header bar and the footer
 * are included layouts bound by hand from their root views, and each becomes null when its slot is
 * empty. No expression is bound, so the presenter is only stored and each pass just resets the
 * dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

import employment2.ResumeUploadPresenter;

/**
 * Binding for activity_upload_resume. The views are mapped into ActionSheetBinding by id; the
 * layout binds no expression, so executeBindings only runs the included bindings.
 */
public class ActivityUploadResumeBinding extends ActionSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are slots 1 to 9 of 10, with slot 0 as the root. The headerBar and footer ids
        // point at the roots of included layouts rather than at plain views.
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.headerBar, 2);
        sViewsWithIds.put(R.id.submitButton, 3);
        sViewsWithIds.put(R.id.arrowIcon, 4);
        sViewsWithIds.put(R.id.leftContainer, 5);
        sViewsWithIds.put(R.id.rightContainer, 6);
        sViewsWithIds.put(R.id.footer, 7);
        sViewsWithIds.put(R.id.titleText, 8);
        sViewsWithIds.put(R.id.subtitleText, 9);
    }

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public ActivityUploadResumeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityUploadResumeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 7 are wrapped with their own bind calls, because sIncludes is null and
        // mapBindings does not create those child bindings itself.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (bindings[2] != null) ? SeekBarProgressBinding.bind((View) bindings[2]) : null
                , (Button) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (bindings[7] != null) ? AppBarBinding2.bind((View) bindings[7]) : null
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the only bit, which the first executeBindings clears.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Returns false for any variable id, so the presenter can only be set through
        // setViewModel.
        return false;
    }

    @Override
    public void setViewModel(@Nullable ResumeUploadPresenter ViewModel) {
        // Stored without a rebind, since no expression reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags; the header and footer bindings that were bound by hand are
            // not executed from here.
            mDirtyFlags = 0;
        }
    }
}
