/*
 * Binds a MasterDataSelector item to a bottom-sheet selection layout with a search field, a filter
 * field, a header text, a title and a submit button, on top of BottomSheetSelectionBinding.
 * setItem, or a change in any of eight observables, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits under the object lock, re-reads and
 * re-registers only the affected observables in slots 0 to 7, and writes them into the views. Text
 * typed into searchInput and filterInput flows back through two InverseBindingListener fields into
 * the item's searchText and otherText, while four cached nested listeners forward clicks and text
 * events to item methods. The constructor must call invalidateAll, since only that first full pass
 * attaches the filter field's watcher.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.filter.MasterDataSelector;

import com.valnenia.seeker.views.R;

public class SearchSelectionBinding extends BottomSheetSelectionBinding {

    /**
     * No included-layout table is given to mapBindings; the slot 9 sub-binding is built with its
     * own bind call in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots 10 through 16 of the 17-entry array that mapBindings fills.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.clHandle, 10);
        sViewsWithIds.put(R.id.ivHandle, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.rlSearch, 13);
        sViewsWithIds.put(R.id.rlselection, 14);
        sViewsWithIds.put(R.id.rvSelection, 15);
        sViewsWithIds.put(R.id.clSubmit, 16);
    }
    /**
     * Each of these four listeners is created on the first rebind that has an item and reused
     * afterwards; a rebind only re-points it at the current item.
     */
    private SearchTextWatcher mSearchTextWatcher;
    private SearchClickListener mSearchClickListener;
    private FilterTextWatcher mFilterTextWatcher;
    private SubmitClickListener mSubmitClickListener;
    /**
     * Inverse side of the two-way binding on searchInput: installed as the change callback of that
     * field's text watcher, it copies the field's text into item.searchText.
     */
    private InverseBindingListener mSearchTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the search input's text back into viewModel.searchText
            java.lang.String text = TextViewBindingAdapter.getTextString(searchInput);
            boolean viewModelJavaLangObjectNull = false;
            ObservableField<java.lang.String> viewModelSearchText = null;
            // Reads the item at event time rather than at attach time, so typing always reaches
            // the current item.
            app.filter.MasterDataSelector viewModel = item;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If the item or its searchText field is null, the typed text is not stored anywhere
            // and stays only in the view.
            if (viewModelJavaLangObjectNull) {


                viewModelSearchText = viewModel.getSearchText();

                viewModelJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Setting the field fires slot 4's change and marks bit 16, so the next pass
                    // writes the same text back into searchInput.
                    viewModelSearchText.set(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * The same write-back for filterInput into item.otherText; it is the only callback on that
     * field's watcher.
     */
    private InverseBindingListener mSelectionTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the filter input's text back into viewModel.otherText
            java.lang.String text = TextViewBindingAdapter.getTextString(filterInput);
            ObservableField<java.lang.String> viewModelOtherText = null;
            boolean viewModelJavaLangObjectNull = false;
            app.filter.MasterDataSelector viewModel = item;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A null item or a null otherText field drops the typed text the same way.
            if (viewModelJavaLangObjectNull) {


                viewModelOtherText = viewModel.getOtherText();

                viewModelJavaLangObjectNull = (viewModelOtherText) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelOtherText.set(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * Dirty bits: 1 progressVisibility, 2 sectionVisibility, 4 placeholderVisibility, 8
     * clearVisibility, 16 searchText, 32 sectionTitle, 64 otherText, 128 rowVisibility (local
     * field ids 0 to 7), 256 the item, 512 a full invalidation. The -1 start is replaced by 512
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout handleLayout;
    private final android.widget.RelativeLayout selectionLayout;
    /**
     * Built from slot 9 only when that view was found, otherwise null.
     */
    private final ProgressWheelBinding submitBinding;

    public SearchSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 17-slot array from the root's view tree; the private constructor
        // unpacks it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SearchSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching local field ids 0 to 7 in onFieldChange;
        // the views listed next are handed to the base class, whose fields are used below.
        super(bindingComponent, root, 8

                , (android.widget.Button) bindings[8]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[16]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[12]
        );
        // Tags are cleared on the views bound to data; the root is tagged again, with this
        // binding, by setRootTag.
        this.actionButton.setTag(null);
        this.searchInput.setTag(null);
        this.filterInput.setTag(null);
        this.titleView.setTag(null);
        this.handleLayout = (ConstraintLayout) bindings[0];
        this.handleLayout.setTag(null);
        this.selectionLayout = (android.widget.RelativeLayout) bindings[7];
        this.selectionLayout.setTag(null);
        submitBinding = bindings[9] != null ? ProgressWheelBinding.bind((View) bindings[9]) : null;
        this.firstRow.setTag(null);
        this.firstList.setTag(null);
        this.headerText.setTag(null);
        this.setRootTag(root);
        // Required: bit 512 is the only trigger that attaches filterInput's watcher, so without
        // this first full pass typing in filterInput would never reach item.otherText.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; every mask in executeBindings includes 512, so this one bit
            // refreshes every view and attaches both watchers.
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change or invalidation until executeBindings zeroes the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is handled; any other id returns false and changes nothing.
        if (2 == variableId) {
            setItem((app.filter.MasterDataSelector) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(app.filter.MasterDataSelector item) {
        this.item = item;
        synchronized (this) {
            // Bit 256 re-reads all eight observables from the new item and re-points the
            // listeners, but leaves filterInput's watcher in place, since that watcher reads item
            // itself whenever text changes.
            this.mDirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 progressVisibility, 1 sectionVisibility, 2
        // placeholderVisibility, 3 clearVisibility, 4 searchText, 5 sectionTitle, 6 otherText, 7
        // rowVisibility; go by the slot rather than the handler name. A true result makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeHeaderVisible((ObservableInt) object, fieldId);
            case 1:
                return this.onChangeSelectionVisible((ObservableInt) object, fieldId);
            case 2:
                return this.onChangeSearchVisible((ObservableInt) object, fieldId);
            case 3:
                return this.onChangeListVisible((ObservableInt) object, fieldId);
            case 4:
                return this.onChangeSearchHint((ObservableField<String>) object, fieldId);
            case 5:
                return this.onChangeSelectionHint((ObservableField<String>) object, fieldId);
            case 6:
                return this.onChangeSubmitText((ObservableField<String>) object, fieldId);
            case 7:
                return this.onChangeSubmitVisible((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 1 for progressVisibility, which sets selectionLayout's visibility.
     */
    private boolean onChangeHeaderVisible(ObservableInt observable, int fieldId) {
        // Field id 0 is the whole-object change that ObservableInt and ObservableField send on
        // set; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 2 for sectionVisibility, which sets titleView's visibility.
     */
    private boolean onChangeSelectionVisible(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 4 for placeholderVisibility, which sets firstList's visibility.
     */
    private boolean onChangeSearchVisible(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 8 for clearVisibility, which sets headerText's visibility.
     */
    private boolean onChangeListVisible(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 16 for searchText, written into searchInput.
     */
    private boolean onChangeSearchHint(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 32 for sectionTitle, written into titleView.
     */
    private boolean onChangeSelectionHint(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 64 for otherText, written into filterInput.
     */
    private boolean onChangeSubmitText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 128 for rowVisibility, which sets firstRow's visibility.
     */
    private boolean onChangeSubmitVisible(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that land during this pass set new
            // bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        app.filter.MasterDataSelector viewModel = this.item;
        // Defaults used for a null item or a null observable: visibilities become 0
        // (View.VISIBLE), texts null and listeners null.
        int viewModelProgressVisibilityGet = 0;
        SearchClickListener closeActionsListener = null;
        FilterTextWatcher clearActionsListener = null;
        SubmitClickListener submitActionsListener = null;
        int viewModelPlaceholderVisibilityGet = 0;
        java.lang.String viewModelSearchTextGet = null;
        java.lang.String viewModelSectionTitleGet = null;
        java.lang.String viewModelOtherTextGet = null;
        int viewModelRowVisibilityGet = 0;
        SearchTextWatcher otherActionsListener = null;
        int viewModelSectionVisibilityGet = 0;
        int viewModelClearVisibilityGet = 0;

        // 1023 covers all ten bits; nothing below runs when no bit is set.
        if ((dirtyFlags & 1023L) != 0L) {

            // 769 = 512 + 256 + 1, so this runs on a full invalidation, a new item or a
            // progressVisibility change; every other group's mask is 768 plus its own bit.
            if ((dirtyFlags & 769L) != 0L) {
                ObservableInt viewModelProgressVisibility = null;
                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                // Re-registering slot 0 moves the change listener to the current item's
                // observable, or removes it when null, so an old item's observable stops marking
                // this binding dirty.
                updateRegistration(0, viewModelProgressVisibility);

                if (viewModelProgressVisibility != null) {
                    viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                }
            }
            // Listeners depend only on the item reference, so they are rebuilt only for bits 256
            // and 512 and only with a non-null item; for example setItem(null) leaves all four
            // null, which clears both click listeners and the searchInput item callbacks below.
            if ((dirtyFlags & 768L) != 0L && viewModel != null) {
                SearchTextWatcher searchTextWatcher = mSearchTextWatcher;
                if (searchTextWatcher == null) {
                    searchTextWatcher = new SearchTextWatcher();
                    mSearchTextWatcher = searchTextWatcher;
                }
                // otherActionsListener runs after each edit of searchInput, clearActionsListener
                // during each edit, closeActionsListener on headerText clicks and
                // submitActionsListener on actionButton clicks.
                otherActionsListener = searchTextWatcher.withListener(viewModel);

                SearchClickListener searchClickListener = mSearchClickListener;
                if (searchClickListener == null) {
                    searchClickListener = new SearchClickListener();
                    mSearchClickListener = searchClickListener;
                }
                closeActionsListener = searchClickListener.withListener(viewModel);

                FilterTextWatcher filterTextWatcher = mFilterTextWatcher;
                if (filterTextWatcher == null) {
                    filterTextWatcher = new FilterTextWatcher();
                    mFilterTextWatcher = filterTextWatcher;
                }
                clearActionsListener = filterTextWatcher.withListener(viewModel);

                SubmitClickListener submitClickListener = mSubmitClickListener;
                if (submitClickListener == null) {
                    submitClickListener = new SubmitClickListener();
                    mSubmitClickListener = submitClickListener;
                }
                submitActionsListener = submitClickListener.withListener(viewModel);
            }
            if ((dirtyFlags & 770L) != 0L) {
                ObservableInt viewModelSectionVisibility = null;
                if (viewModel != null) {
                    // read viewModel.sectionVisibility
                    viewModelSectionVisibility = viewModel.getSectionVisibility();
                }
                updateRegistration(1, viewModelSectionVisibility);

                if (viewModelSectionVisibility != null) {
                    viewModelSectionVisibilityGet = viewModelSectionVisibility.get();
                }
            }
            if ((dirtyFlags & 772L) != 0L) {
                ObservableInt viewModelPlaceholderVisibility = null;
                if (viewModel != null) {
                    // read viewModel.placeholderVisibility
                    viewModelPlaceholderVisibility = viewModel.getPlaceholderVisibility();
                }
                updateRegistration(2, viewModelPlaceholderVisibility);

                if (viewModelPlaceholderVisibility != null) {
                    viewModelPlaceholderVisibilityGet = viewModelPlaceholderVisibility.get();
                }
            }
            if ((dirtyFlags & 776L) != 0L) {
                ObservableInt viewModelClearVisibility = null;
                if (viewModel != null) {
                    // read viewModel.clearVisibility
                    viewModelClearVisibility = viewModel.getClearVisibility();
                }
                updateRegistration(3, viewModelClearVisibility);

                if (viewModelClearVisibility != null) {
                    viewModelClearVisibilityGet = viewModelClearVisibility.get();
                }
            }
            if ((dirtyFlags & 784L) != 0L) {
                ObservableField<java.lang.String> viewModelSearchText = null;
                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.getSearchText();
                }
                updateRegistration(4, viewModelSearchText);

                if (viewModelSearchText != null) {
                    viewModelSearchTextGet = viewModelSearchText.get();
                }
            }
            if ((dirtyFlags & 800L) != 0L) {
                ObservableField<java.lang.String> viewModelSectionTitle = null;
                if (viewModel != null) {
                    // read viewModel.sectionTitle
                    viewModelSectionTitle = viewModel.getSectionTitle();
                }
                updateRegistration(5, viewModelSectionTitle);

                if (viewModelSectionTitle != null) {
                    viewModelSectionTitleGet = viewModelSectionTitle.get();
                }
            }
            if ((dirtyFlags & 832L) != 0L) {
                ObservableField<java.lang.String> viewModelOtherText = null;
                if (viewModel != null) {
                    // read viewModel.otherText
                    viewModelOtherText = viewModel.getOtherText();
                }
                updateRegistration(6, viewModelOtherText);

                if (viewModelOtherText != null) {
                    viewModelOtherTextGet = viewModelOtherText.get();
                }
            }
            if ((dirtyFlags & 896L) != 0L) {
                ObservableInt viewModelRowVisibility = null;
                if (viewModel != null) {
                    // read viewModel.rowVisibility
                    viewModelRowVisibility = viewModel.getRowVisibility();
                }
                updateRegistration(7, viewModelRowVisibility);

                if (viewModelRowVisibility != null) {
                    viewModelRowVisibilityGet = viewModelRowVisibility.get();
                }
            }
        }

        if ((dirtyFlags & 768L) != 0L) {
            // Re-attached for each new item so the callbacks reach the current one; setTextWatcher
            // replaces the watcher it installed before, and mSearchTextChanged stays attached even
            // when the item is null.
            this.actionButton.setOnClickListener(submitActionsListener);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, clearActionsListener, otherActionsListener, mSearchTextChanged);
            this.headerText.setOnClickListener(closeActionsListener);
        }
        if ((dirtyFlags & 784L) != 0L) {
            // setText skips the write when the content already matches, so the echo of text the
            // user just typed, coming back through mSearchTextChanged and bit 16, does not reset
            // the cursor.
            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchTextGet);
        }
        if ((dirtyFlags & 832L) != 0L) {
            TextViewBindingAdapter.setText(this.filterInput, viewModelOtherTextGet);
        }
        if ((dirtyFlags & 512L) != 0L) {
            // filterInput gets a watcher with only the inverse listener, attached on full
            // invalidation alone because that listener reads item at event time.
            TextViewBindingAdapter.setTextWatcher(this.filterInput, null, null, null, mSelectionTextChanged);
        }
        if ((dirtyFlags & 770L) != 0L) {
            // titleView takes its visibility from bit 2 and its text from bit 32 of the same item.
            this.titleView.setVisibility(viewModelSectionVisibilityGet);
        }
        if ((dirtyFlags & 800L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, viewModelSectionTitleGet);
        }
        if ((dirtyFlags & 769L) != 0L) {
            // selectionLayout follows progressVisibility; firstRow, firstList and headerText
            // follow rowVisibility, placeholderVisibility and clearVisibility below.
            this.selectionLayout.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 896L) != 0L) {
            this.firstRow.setVisibility(viewModelRowVisibilityGet);
        }
        if ((dirtyFlags & 772L) != 0L) {
            this.firstList.setVisibility(viewModelPlaceholderVisibilityGet);
        }
        if ((dirtyFlags & 776L) != 0L) {
            this.headerText.setVisibility(viewModelClearVisibilityGet);
        }
    }

    /**
     * After-text-changed callback for searchInput that hands the Editable to the item's
     * onOtherTextChanged.
     */
    public static class SearchTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private app.filter.MasterDataSelector viewModel;

        public SearchTextWatcher withListener(MasterDataSelector otherActionsListener) {
            this.viewModel = otherActionsListener;
            // A null item yields null, so the watcher slot is passed empty rather than as a
            // callback with no target.
            return otherActionsListener == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            this.viewModel.onOtherTextChanged(editable);
        }
    }

    /**
     * Click listener for headerText that calls the item's onSearchClick.
     */
    public static class SearchClickListener implements View.OnClickListener {
        private app.filter.MasterDataSelector viewModel;

        public SearchClickListener withListener(MasterDataSelector closeActionsListener) {
            this.viewModel = closeActionsListener;
            return closeActionsListener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onSearchClick(view);
        }
    }

    /**
     * On-text-changed callback for searchInput that passes the change range to
     * onSearchTextChanged; for example, typing one character at the end of "ab" gives start 2,
     * before 0, count 1.
     */
    public static class FilterTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private app.filter.MasterDataSelector viewModel;

        public FilterTextWatcher withListener(MasterDataSelector clearActionsListener) {
            this.viewModel = clearActionsListener;
            return clearActionsListener == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            this.viewModel.onSearchTextChanged(text, start, before, count);
        }
    }

    /**
     * Click listener for actionButton that calls the item's onDoneClick.
     */
    public static class SubmitClickListener implements View.OnClickListener {
        private app.filter.MasterDataSelector viewModel;

        public SubmitClickListener withListener(MasterDataSelector submitActionsListener) {
            this.viewModel = submitActionsListener;
            return submitActionsListener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onDoneClick(view);
        }
    }
}
