package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;

import app.aisummary2.AiSummaryViewModel;

/**
 * Binding for activity_edit_profile. The views are mapped into EditProfileBinding by id; the
 * layout binds no expression, so executeBindings only runs the included bindings.
 */
public class ActivityEditProfileBinding extends EditProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[] {"dialog_notification_item_filter"}, new int[] {1},
                new int[] {R.layout.dialog_notification_item_filter});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.formLayout, 3);
        sViewsWithIds.put(R.id.progressLayout, 4);
        sViewsWithIds.put(R.id.inputLayout, 5);
        sViewsWithIds.put(R.id.inputEdit, 6);
        sViewsWithIds.put(R.id.logoImage, 7);
        sViewsWithIds.put(R.id.buttonsLayout, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.emptyLayout, 10);
        sViewsWithIds.put(R.id.headerLayout, 11);
        sViewsWithIds.put(R.id.closeImage, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.appBar, 14);
        sViewsWithIds.put(R.id.firstText, 15);
        sViewsWithIds.put(R.id.secondText, 16);
        sViewsWithIds.put(R.id.thirdText, 17);
        sViewsWithIds.put(R.id.fourthText, 18);
    }

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public ActivityEditProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityEditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ContentBinding) bindings[1]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (RelativeLayout) bindings[4]
                , (TextInputLayout) bindings[5]
                , (AppCompatEditText) bindings[6]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[8]
                , (NestedScrollView) bindings[9]
                , (RelativeLayout) bindings[10]
                , (ConstraintLayout) bindings[11]
                , (AppCompatImageView) bindings[12]
                , (Toolbar) bindings[13]
                , (AppBarLayout) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                );
        setContainedBinding(this.contentBinding);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable AiSummaryViewModel viewModel) {
        this.viewModel = viewModel;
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
        executeBindingsOn(contentBinding);
    }
}
