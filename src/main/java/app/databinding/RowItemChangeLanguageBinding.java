/*
 * Binds one language row to a LanguageChangePresenter. Setting the presenter raises a dirty bit
 * and requests a rebind; executeBindings then copies its title and subtitle into the two text
 * views and makes a click on the whole row call onApplyClicked. mDirtyFlags, guarded by locking on
 * the binding, carries work from the setter to the bind pass. One OnClickListenerImpl is cached
 * and repointed at the current presenter, so rebinding a recycled row allocates no new listener.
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

import app.language.settings.LanguageChangePresenter;

/**
 * Binding for row_item_change_language, one language: its title and subtitle (viewModel.title,
 * subtitle), and a click on the row applies it (viewModel.onApplyClicked).
 */
public class RowItemChangeLanguageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 of the bindings array is the root, so with the title at 1 and the subtitle at 2,
        // mapBindings is given a count of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvSubtitle, 2);
    }

    @Nullable
    private LanguageChangePresenter viewModel;

    @NonNull
    private final View mboundView0;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @Nullable
    private OnClickListenerImpl mViewModelOnApplyClickedAndroidViewViewOnClickListener;
    // 0x1 is the viewModel, 0x2 the full rebind.
    private long mDirtyFlags = -1L;

    public RowItemChangeLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RowItemChangeLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTitle = (TextView) bindings[1];
        this.tvSubtitle = (TextView) bindings[2];
        this.mboundView0 = (View) bindings[0];
        // Clears the root's plain tag once mapBindings has read it. setRootTag then links the root
        // to this binding, and invalidateAll queues the first full bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. The 0x3 mask in
            // executeBindings still catches the full-rebind bit alone, so every view is refreshed.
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
        // Only id 2 is handled; it is cast and routed to setViewModel, so a non-null value of
        // another type throws ClassCastException. Any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((LanguageChangePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LanguageChangePresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public LanguageChangePresenter getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a presenter set during the bind
            // raises a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        String viewModelSubtitle = null;
        View.OnClickListener viewModelOnApplyClickedAndroidViewViewOnClickListener = null;
        LanguageChangePresenter viewModel = this.viewModel;

        // With a null presenter, both texts and the listener stay null. The text views are emptied
        // and the row's click listener is removed rather than left pointing at an old presenter.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
                viewModelSubtitle = viewModel.getSubtitle();
                viewModelOnApplyClickedAndroidViewViewOnClickListener = (((mViewModelOnApplyClickedAndroidViewViewOnClickListener == null)
                        ? (mViewModelOnApplyClickedAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mViewModelOnApplyClickedAndroidViewViewOnClickListener).setValue(viewModel));
            }
            this.mboundView0.setOnClickListener(viewModelOnApplyClickedAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelSubtitle);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private LanguageChangePresenter value;

        public OnClickListenerImpl setValue(LanguageChangePresenter value) {
            this.value = value;
            // Returns null for a null presenter so that no listener is installed. Otherwise it
            // returns itself, so the same instance serves every bind.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onApplyClicked(arg0);
        }
    }
}
