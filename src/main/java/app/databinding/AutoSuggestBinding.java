/*
 * Binds a location search screen's views to a LocationSearchViewModel through a 64-bit dirty mask.
 * Each observable the view model exposes is registered in one of seven slots. A change in slot n
 * reaches onFieldChange, which sets that slot's bit. setViewModel sets 0x80 and invalidateAll sets
 * 0x100. executeBindings swaps the mask to zero under the lock and, for each bit group, re-reads
 * only the affected observables and pushes them to their views. The search field is two-way: a
 * text watcher writes each edit back into the view model's query observable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valnenia.seeker.views.R;
import app.advancedsearch.LocationSearchViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AutoSuggestBinding extends ToolbarActivityBinding  {

    /**
     * No include entries are passed, so mapBindings resolves every view either by its binding tag
     * or through sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to slots 11 to 14, after the tagged views in slots 0
     * to 10, which is why mapBindings is told to expect 15 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.searchLayout, 13);
        sViewsWithIds.put(R.id.rvAutoSuggest, 14);
    }
    // views
    @NonNull
    private final LinearLayout clearContainer;
    /**
     * The four listener objects are created on the first rebind that has a view model and are
     * reused after that; each later rebind only re-points them at the current view model.
     */
    @Nullable
    private RowClickListener rowClickListener;
    @Nullable
    private FilterClickListener filterClickListener;
    @Nullable
    private SearchTextWatcher searchTextWatcher;
    @Nullable
    private ButtonClickListener buttonClickListener;
    /**
     * Fired by the search field's text watcher after each edit; it is assigned in the private
     * constructor so it can read searchField and viewModel from this instance.
     */
    @NonNull
    private InverseBindingListener textAttrChanged;
    @NonNull
    private final LinearLayout currentLocationButton;
    @NonNull
    private final LinearLayout addLocationContainer;
    @NonNull
    private final LinearLayout suggestProgressContainer;
    @NonNull
    private final LinearLayout rootContainer;
    @NonNull
    private final RelativeLayout currentLocationContainer;
    /**
     * Null when the layout holds no view in slot 10; otherwise it is a separate binding wrapped
     * around that view.
     */
    @Nullable
    private final LoadingProgressBinding loadingProgress;
    // holder
    private long mDirtyFlags = -1;
    /**
     * Public entry point: collects the 15 views under root and hands them to the private
     * constructor, which performs the first invalidation.
     */
    public AutoSuggestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 5 callback, registered for getSuggestProgress in executeBindings. Only field id 0
     * counts as a change; any other id returns false and schedules no rebind. Bit 0x20 later
     * limits the update to suggestProgressContainer.
     */
    private boolean onChangeRowCount(@NonNull ObservableInt viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    /**
     * Slot 3 callback for the progress-value observable; bit 0x8 drives only the right icon's
     * rotation.
     */
    private boolean onChangeProgress(ObservableField<Float> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * Slot 4 callback, registered for getSavedLocationVisibility; bit 0x10 updates only
     * addLocationContainer's visibility.
     */
    private boolean onChangeFilterCount(@NonNull ObservableInt viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    /**
     * Slot 1 callback for getCurrentLocationVisibility; bit 0x2 updates only
     * currentLocationContainer.
     */
    private boolean onChangeSearchState(@NonNull ObservableInt viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Slot 0 callback for getClearVisibility. Example: the observable changes and this sets 0x1;
     * in executeBindings only the 0x181 tests match, so clearVisibility alone is re-read and only
     * clearContainer gets a new visibility.
     */
    private boolean onChangeSearchText(@NonNull ObservableInt viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Slot 2 callback for getSelectedListVisibility; bit 0x4 updates only secondaryList.
     */
    private boolean onChangeListState(@NonNull ObservableInt viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Slot 6 callback for the query observable; bit 0x40 re-reads the query and sets the search
     * field's text.
     */
    private boolean onChangeQuery(ObservableField<String> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    /**
     * Bit 0x80 is part of every group mask in executeBindings, so a new view model re-registers
     * all seven slots against the new instance and re-points the listeners. Variable id 2 is
     * announced to property observers before the rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable LocationSearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchText((ObservableInt) object, fieldId);
            case 1 :
                return onChangeSearchState((ObservableInt) object, fieldId);
            case 2 :
                return onChangeListState((ObservableInt) object, fieldId);
            case 3 :
                return onChangeProgress((ObservableField<Float>) object, fieldId);
            case 4 :
                return onChangeFilterCount((ObservableInt) object, fieldId);
            case 5 :
                return onChangeRowCount((ObservableInt) object, fieldId);
            case 6 :
                return onChangeQuery((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or an observable is null: visibility 0,
        // rotation 0, a null query and null listeners.
        int viewModelClearVisibility = 0;
        int viewModelCurrentLocationVisibility = 0;
        int viewModelSelectedListVisibility = 0;
        ButtonClickListener viewModelButtonClickAndroidViewViewOnClickListener = null;
        float viewModelProgressFloatToDegrees = 0.000000F;
        RowClickListener viewModelRowClickAndroidViewViewOnClickListener = null;
        int viewModelSavedLocationVisibility = 0;
        SearchTextWatcher viewModelSearchTextWatcherAndroidTextTextWatcher = null;
        int viewModelSuggestProgressVisibility = 0;
        FilterClickListener viewModelFilterClickAndroidViewViewOnClickListener = null;
        String viewModelQuery = null;
        LocationSearchViewModel viewModel = this.viewModel;
        // 0x1ff covers every bit, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                // read viewModel.clearVisibility
                ObservableInt viewModelGetClearVisibility = null;
                if ((viewModel) != null) {
                    viewModelGetClearVisibility = ((viewModel).getClearVisibility());
                }
                // The slot is registered even when the observable is null; passing null drops any
                // listener left from a previous view model.
                updateRegistration(0, viewModelGetClearVisibility);


                if (viewModelGetClearVisibility != null) {
                    // read viewModel.clearVisibility.get()
                    viewModelClearVisibility = (viewModelGetClearVisibility.get());
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // read viewModel.currentLocationVisibility
                ObservableInt viewModelGetCurrentLocationVisibility = null;
                if ((viewModel) != null) {
                    viewModelGetCurrentLocationVisibility = ((viewModel).getCurrentLocationVisibility());
                }
                updateRegistration(1, viewModelGetCurrentLocationVisibility);


                if (viewModelGetCurrentLocationVisibility != null) {
                    // read viewModel.currentLocationVisibility.get()
                    viewModelCurrentLocationVisibility = (viewModelGetCurrentLocationVisibility.get());
                }
            }
            if (((dirtyFlags & 0x184L) != 0)) {
                // read viewModel.selectedListVisibility
                ObservableInt viewModelGetSelectedListVisibility = null;
                if ((viewModel) != null) {
                    viewModelGetSelectedListVisibility = (viewModel.getSelectedListVisibility());
                }
                updateRegistration(2, viewModelGetSelectedListVisibility);
                if (viewModelGetSelectedListVisibility != null) {
                    // read viewModel.selectedListVisibility.get()
                    viewModelSelectedListVisibility = (viewModelGetSelectedListVisibility.get());
                }
            }
            // Listeners are refreshed only when the view model changes or everything is
            // invalidated. With a null view model these locals stay null, and the views below lose
            // their listeners.
            if ((dirtyFlags & 0x180L) != 0) {
                if (viewModel != null) {
                    if (this.rowClickListener == null) {
                        this.rowClickListener = new RowClickListener();
                    }
                    // bind returns null only for a null argument; here the view model is non-null,
                    // so each call returns the cached listener itself.
                    viewModelRowClickAndroidViewViewOnClickListener = this.rowClickListener.bind(viewModel);
                    if (this.filterClickListener == null) {
                        this.filterClickListener = new FilterClickListener();
                    }
                    viewModelFilterClickAndroidViewViewOnClickListener = this.filterClickListener.bind(viewModel);
                    if (this.searchTextWatcher == null) {
                        this.searchTextWatcher = new SearchTextWatcher();
                    }
                    viewModelSearchTextWatcherAndroidTextTextWatcher = this.searchTextWatcher.bind(viewModel);
                    if (this.buttonClickListener == null) {
                        this.buttonClickListener = new ButtonClickListener();
                    }
                    viewModelButtonClickAndroidViewViewOnClickListener = this.buttonClickListener.bind(viewModel);
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // read viewModel.ProgressValue
                ObservableField<Float> viewModelGetProgressValue = null;
                if ((viewModel) != null) {
                    viewModelGetProgressValue = ((viewModel).getProgressValue());
                }
                updateRegistration(3, viewModelGetProgressValue);
                Float viewModelProgressGet = null;
                if (viewModelGetProgressValue != null) {
                    // read viewModel.ProgressValue.get()
                    viewModelProgressGet = (viewModelGetProgressValue.get());
                }
                // safeUnbox turns a missing Float into 0, so an absent progress value leaves the
                // icon at 0 degrees.
                viewModelProgressFloatToDegrees = (ViewDataBinding.safeUnbox(viewModelProgressGet));
            }
            if ((dirtyFlags & 0x190L) != 0) {
                // read viewModel.savedLocationVisibility
                ObservableInt viewModelGetSavedLocationVisibility = null;
                if ((viewModel) != null) {
                    viewModelGetSavedLocationVisibility = (viewModel.getSavedLocationVisibility());
                }
                updateRegistration(4, viewModelGetSavedLocationVisibility);


                if (viewModelGetSavedLocationVisibility != null) {
                    // read viewModel.savedLocationVisibility.get()
                    viewModelSavedLocationVisibility = (viewModelGetSavedLocationVisibility.get());
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                // read viewModel.suggestProgressVisibility
                ObservableInt viewModelGetSuggestProgressVisibility = null;
                if ((viewModel) != null) {
                    viewModelGetSuggestProgressVisibility = ((viewModel).getSuggestProgress());
                }
                updateRegistration(5, viewModelGetSuggestProgressVisibility);


                if (viewModelGetSuggestProgressVisibility != null) {
                    // read viewModel.suggestProgressVisibility.get()
                    viewModelSuggestProgressVisibility = (viewModelGetSuggestProgressVisibility.get());
                }
            }
            if (((dirtyFlags & 0x1c0L) != 0)) {
                // read viewModel.QueryText
                ObservableField<String> viewModelGetQueryText = null;
                if ((viewModel) != null) {
                    viewModelGetQueryText = (viewModel.getQuery());
                }
                updateRegistration(6, viewModelGetQueryText);


                if (viewModelGetQueryText != null) {
                    // read viewModel.QueryText.get()
                    viewModelQuery = (viewModelGetQueryText.get());
                }
            }
        }
        // TextViewBindingAdapter.setText returns early when the content is unchanged. That stops
        // the text set here from feeding back through textAttrChanged in an endless loop.
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.searchField, viewModelQuery);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Attaches both the view model's onTextChanged handler and textAttrChanged.
            // textAttrChanged is passed even when the view model is null; it then fires on edits
            // but writes nothing.
            TextViewBindingAdapter.setTextWatcher(this.searchField, null, viewModelSearchTextWatcherAndroidTextTextWatcher, null, textAttrChanged);
            this.leftIcon.setOnClickListener(viewModelButtonClickAndroidViewViewOnClickListener);
            this.currentLocationButton.setOnClickListener(viewModelFilterClickAndroidViewViewOnClickListener);
            this.addLocationContainer.setOnClickListener(viewModelRowClickAndroidViewViewOnClickListener);
        }
        // The rotation in degrees is the progress float itself; setRotation exists only from API
        // 11, hence the build check.
        if ((dirtyFlags & 0x188L) != 0) {
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rightIcon.setRotation(viewModelProgressFloatToDegrees);
            }
        }
        // Each visibility is written only when its own bit, 0x80 or 0x100 is set, so one changed
        // observable touches only one view.
        if ((dirtyFlags & 0x181L) != 0) {
            this.clearContainer.setVisibility(viewModelClearVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.addLocationContainer.setVisibility(viewModelSavedLocationVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.suggestProgressContainer.setVisibility(viewModelSuggestProgressVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.currentLocationContainer.setVisibility(viewModelCurrentLocationVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.secondaryList.setVisibility(viewModelSelectedListVisibility);
        }
    }
    /**
     * Only variable id 2, the view model, is accepted; any other id returns false and is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((LocationSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    // listeners
    public static class RowClickListener implements android.view.View.OnClickListener{
        private LocationSearchViewModel value;
        /**
         * Returning null for a null view model lets the caller pass the result straight to
         * setOnClickListener and so detach the handler. onClick relies on value being non-null.
         */
        public RowClickListener bind(LocationSearchViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Attached to addLocationContainer.
            this.value.onAddLocationClick(arg0);
        }
    }
    public static class FilterClickListener implements android.view.View.OnClickListener{
        private LocationSearchViewModel value;
        public FilterClickListener bind(LocationSearchViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Attached to currentLocationButton.
            this.value.onCurrentLocationClick(arg0);
        }
    }
    public static class SearchTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private LocationSearchViewModel value;
        public SearchTextWatcher bind(LocationSearchViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Receives each edit of the search field with TextWatcher's start, before and count
            // arguments.
            this.value.onTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    public static class ButtonClickListener implements android.view.View.OnClickListener{
        private LocationSearchViewModel value;
        public ButtonClickListener bind(LocationSearchViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Attached to leftIcon.
            this.value.onDoneClick(arg0);
        }
    }

    /**
     * Seven observable slots. The superclass receives, in the order it declares them, the views at
     * slots 11, 2, 3, 1, 14, 4, 13 and 12.
     */
    private AutoSuggestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
                    super(bindingComponent, root, 7
            ,(AppBarLayout) bindings[11]
            ,(AppCompatEditText) bindings[2]
            ,(AppCompatImageView) bindings[3]
            ,(AppCompatImageView) bindings[1]
            ,(RecyclerView) bindings[14]
            ,(RecyclerView) bindings[4]
            ,(RelativeLayout) bindings[13]
            ,(Toolbar) bindings[12]
            );
        // writes text edited in the search field back into the view model's query
        this.textAttrChanged = ( ) -> {
                String callbackArg0 = TextViewBindingAdapter.getTextString(searchField);
                // viewModel is read when the callback fires, so after setViewModel edits go to the
                // new instance. With no view model or no query observable, the edit is dropped.
                LocationSearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ObservableField<String> viewModelGetQueryText = viewModel.getQuery();
                    if (viewModelGetQueryText != null) {
                        viewModelGetQueryText.set(callbackArg0);
                    }
                }
        };
        // Clears the binding tags that mapBindings used to locate each view.
        this.searchField.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.clearContainer = (LinearLayout) bindings[5];
        this.clearContainer.setTag(null);
        this.currentLocationButton = (LinearLayout) bindings[6];
        this.currentLocationButton.setTag(null);
        this.addLocationContainer = (LinearLayout) bindings[7];
        this.addLocationContainer.setTag(null);
        this.suggestProgressContainer = (LinearLayout) bindings[8];
        this.suggestProgressContainer.setTag(null);
        this.currentLocationContainer = (RelativeLayout) bindings[9];
        this.currentLocationContainer.setTag(null);
        // When slot 10 holds no view, loadingProgress stays null.
        this.loadingProgress = (bindings[10]!=null) ? LoadingProgressBinding.bind((View) bindings[10]) : null;
        this.secondaryList.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }
}
