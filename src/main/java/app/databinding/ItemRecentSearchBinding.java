/*
 * Binds one recent-search row to a RecentSearchViewModel. setViewModel or setVariable stores the
 * model and sets a dirty bit. executeBindings then writes the query into the title and the
 * locations into the subtitle, sets the subtitle's visibility, and makes the whole row clickable
 * through onItemClick. The locations visibility observable is read once per pass with no listener
 * registered, so a later change to it does not reach the screen until the model is set again or
 * invalidateAll runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnenia.seeker.views.R;

import app.advancedsearch.RecentSearchViewModel;

/**
 * Binding for item_recent_search, one recent search: its query (viewModel.queryText) and
 * locations (viewModel.locationsText, shown as viewModel.locationsVisibility), and a click on the
 * row runs it again (viewModel.onItemClick).
 */
public class ItemRecentSearchBinding extends TitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        // Icon, title and subtitle take slots 1 to 3, the order in which the constructor passes
        // them to the TitleBinding superclass.
        sViewsWithIds.put(R.id.subtitleText, 3);
    }

    @NonNull
    private final View mboundView0;
    @Nullable
    private OnClickListenerImpl mViewModelOnItemClickAndroidViewViewOnClickListener;
    // 0x1 is the viewModel, 0x2 the full rebind.
    private long mDirtyFlags = -1L;

    public ItemRecentSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemRecentSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                );
        this.mboundView0 = (View) bindings[0];
        // Clears the root's binding tag; the root is kept as mboundView0 because the row click
        // listener goes on it.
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
        // Any id other than 2 returns false.
        if (2 == variableId) {
            setViewModel((RecentSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecentSearchViewModel ViewModel) {
        // The field is written before the bit is set, so the next pass reads this model.
        this.viewModel = ViewModel;
        synchronized (this) {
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
        String viewModelQueryText = null;
        String viewModelLocationsText = null;
        int viewModelLocationsVisibilityGet = 0;
        View.OnClickListener viewModelOnItemClickAndroidViewViewOnClickListener = null;
        RecentSearchViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model both texts are null, the row has no click listener, and the
            // subtitle visibility is 0, which is View.VISIBLE.
            if (viewModel != null) {
                viewModelQueryText = viewModel.getQueryText();
                viewModelLocationsText = viewModel.getLocationsText();
                viewModelLocationsVisibilityGet = viewModel.getLocationsVisibility().get();
                // One listener instance is reused across passes and retargeted at the current
                // model.
                viewModelOnItemClickAndroidViewViewOnClickListener = (((mViewModelOnItemClickAndroidViewViewOnClickListener == null)
                        ? (mViewModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mViewModelOnItemClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            this.mboundView0.setOnClickListener(viewModelOnItemClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.titleText, viewModelQueryText);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelLocationsText);
            this.subtitleText.setVisibility(viewModelLocationsVisibilityGet);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private RecentSearchViewModel value;

        public OnClickListenerImpl setValue(RecentSearchViewModel value) {
            this.value = value;
            // A null model yields null, which removes the row's listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onItemClick(arg0);
        }
    }
}
