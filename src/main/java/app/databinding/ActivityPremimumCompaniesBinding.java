/*
 * Binds the search box of a company list screen to a CompanyListViewModel. setModel, or a change
 * in one of the model's two observable strings, sets a dirty bit and asks for a rebind.
 * executeBindings then reads the model, re-registers the observed fields and pushes the hint, the
 * text and the listeners into searchInput. Typed text flows back two ways: the inverse listener
 * copies it into searchKeyword, and OnTextChangedImpl forwards each change to the model. The
 * dirty-bit word is read and written only under this binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valnenia.seeker.views.R;

import app.alphabet.CompanyListViewModel;

/**
 * Binding for activity_premimum_companies. The views are mapped into ToolbarListBinding by id; the
 * search box shows the model's searchHint, its text is two-way bound to searchKeyword, and each
 * change of it goes to onSearchTextChanged.
 */
public class ActivityPremimumCompaniesBinding extends ToolbarListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layout is declared, so the no-result view at slot 2 is bound by hand in the
        // constructor.
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the nine ids take slots 1 to 9 of the 10 requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.includedLayout, 2);
        sViewsWithIds.put(R.id.searchInput, 3);
        sViewsWithIds.put(R.id.contentFrame, 4);
        sViewsWithIds.put(R.id.iconView, 5);
        sViewsWithIds.put(R.id.listView, 6);
        sViewsWithIds.put(R.id.secondListView, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.titleView, 9);
    }

    /**
     * Created once and reused across rebinds; setValue swaps in the current model.
     */
    @Nullable
    private OnTextChangedImpl mModelOnSearchTextChanged;
    // Writes the typed text back into model.searchKeyword.
    private InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(searchInput);
            CompanyListViewModel model = ActivityPremimumCompaniesBinding.this.model;
            // If the model or its searchKeyword is null, the typed text is dropped rather than
            // stored.
            if (model != null && model.getSearchKeyword() != null) {
                model.getSearchKeyword().set(text);
            }
        }
    };
    // 0x1 is searchHint (local field 0), 0x2 searchKeyword (local field 1), 0x4 the model,
    // 0x8 the full rebind.
    private long mDirtyFlags = -1L;

    public ActivityPremimumCompaniesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityPremimumCompaniesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: searchHint and searchKeyword.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[1]
                , LayoutNoResultBinding.bind((View) bindings[2])
                , (AppCompatEditText) bindings[3]
                , (FrameLayout) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[7]
                , (Toolbar) bindings[8]
                , (TextView) bindings[9]
                );
        ((View) bindings[0]).setTag(null);
        // Clears the layout tag that was used for mapping, now that the view is held in a field.
        this.searchInput.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills the hint, the text and the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in, since 0x8 alone already matches every
            // mask in executeBindings.
            mDirtyFlags = 0x8L;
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
        // Accepts no variable id, so the model can only be set through setModel.
        return false;
    }

    @Override
    public void setModel(@Nullable CompanyListViewModel model) {
        this.model = model;
        synchronized (this) {
            // 0x4 makes all three groups in executeBindings run, because each of their masks
            // includes it.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 on local fields 0 and 1 counts; any other change is ignored and causes no
        // rebind. Returning true lets the base class schedule the rebind.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change that arrives during binding
            // sets a fresh bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompanyListViewModel model = this.model;
        String modelSearchHintGet = null;
        String modelSearchKeywordGet = null;
        TextViewBindingAdapter.OnTextChanged modelOnSearchTextChanged = null;

        // 0xf covers every bit; if none is set, nothing below runs.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means hint, model or full rebind. For example, a change to searchKeyword alone
            // gives 0x2, and 0x2 & 0xd is 0, so the hint is left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> modelSearchHint = model == null ? null : model.getSearchHint();
                // Re-registering moves the observer to the current model's field and drops the old
                // one, so a model that has been replaced no longer triggers this binding.
                updateRegistration(0, modelSearchHint);
                modelSearchHintGet = modelSearchHint == null ? null : modelSearchHint.get();
            }
            // 0xe means keyword, model or full rebind.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> modelSearchKeyword = model == null ? null : model.getSearchKeyword();
                updateRegistration(1, modelSearchKeyword);
                modelSearchKeywordGet = modelSearchKeyword == null ? null : modelSearchKeyword.get();
            }
            // The listener depends only on the model, so it is rebuilt only for 0x4 or 0x8; with a
            // null model it stays null.
            if ((dirtyFlags & 0xcL) != 0 && model != null) {
                modelOnSearchTextChanged = ((mModelOnSearchTextChanged == null)
                        ? (mModelOnSearchTextChanged = new OnTextChangedImpl()) : mModelOnSearchTextChanged).setValue(model);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.searchInput.setHint(modelSearchHintGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The adapter skips text equal to what the view already shows, so the inverse
            // listener's write does not loop back here.
            TextViewBindingAdapter.setText(this.searchInput, modelSearchKeywordGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Installs the change callback and the inverse listener together; a null callback
            // still leaves the inverse listener attached.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, modelOnSearchTextChanged, null, searchInputandroidTextAttrChanged);
        }
    }

    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private CompanyListViewModel value;

        /**
         * Returns null for a null model, so the caller gets no listener instead of one that holds
         * no model.
         */
        public OnTextChangedImpl setValue(CompanyListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes the watcher's arguments unchanged to the model that setValue last stored.
            this.value.onSearchTextChanged(arg0, arg1, arg2, arg3);
        }
    }
}
