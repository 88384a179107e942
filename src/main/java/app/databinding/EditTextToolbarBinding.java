/*
 * Binds a MasterDataSelector view model to a search toolbar layout. Eight observables from the
 * model drive the text of two edit fields and the visibility of six views, and text typed into
 * either field flows back into the model's observable strings. Each observable change sets one bit
 * in dirtyFlags under the binding's lock, and setViewModel and invalidateAll set two further bits.
 * executeBindings takes and clears those flags, re-registers the observables whose bits are set,
 * and updates only the views those bits cover. Click and text-watcher holders are created once and
 * re-pointed at the current model whenever the model changes or everything is invalidated.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valnenia.seeker.views.R;

import app.filter.MasterDataSelector;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EditTextToolbarBinding extends ToolbarBaseBinding {
    /**
     * No include layouts are mapped through IncludedLayouts; the included view at binding index 9
     * is bound by hand in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Listener holders start null, are created on first need in executeBindings and then reused,
     * being re-pointed at each new model with setValue.
     */
    private FirstClickListener firstClickListener;
    private SecondClickListener secondClickListener;
    private AfterTextWatcher afterTextWatcher;
    private TextChangeWatcher textChangeWatcher;
    // Pushes the text typed into the search field back into the view model
    private androidx.databinding.InverseBindingListener searchEditTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Current field text. It is dropped when no model is bound or the model's search field
            // is null, so typing then changes nothing else.
            String textValue = TextViewBindingAdapter.getTextString(searchEditText);
            MasterDataSelector viewModel = EditTextToolbarBinding.this.viewModel;
            boolean flag = (viewModel != null);
            if (flag) {
                androidx.databinding.ObservableField<String> searchText = viewModel.getSearchText();
                boolean isNonNull = (searchText != null);
                if (isNonNull) {
                    searchText.set(textValue);
                }
            }
        }
    };
    // Pushes the text typed into the second field back into the view model
    private androidx.databinding.InverseBindingListener  secondEditTextAttrChanged  =new androidx.databinding.InverseBindingListener () {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(secondEditText);
            MasterDataSelector viewModel = EditTextToolbarBinding.this.viewModel;
            boolean flag = (viewModel != null);
            if (flag) {
                androidx.databinding.ObservableField<String> otherText = viewModel.getOtherText();
                boolean isNonNull = (otherText != null);
                if (isNonNull) {
                    otherText.set(textValue);
                }
            }
        }
    };
    /**
     * Change bits: 1 progress, 2 placeholder, 4 clear, 8 content, 16 search text, 32 other text,
     * 64 list, 128 add, 256 new view model, 512 full invalidation; 0x3ff covers all ten.
     */
    private long dirtyFlags;
    /**
     * Root LinearLayout from binding index 0; only its tag is touched here.
     */
    private final LinearLayout rootLayout3;
    private final RelativeLayout headerLayout;
    /**
     * Null when the inflated layout has no view at binding index 9.
     */
    private final ProgressWheelBinding includedToolbar;
    public EditTextToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and fills 13 slots: tagged views at 0 to 9 and the
        // id-mapped views at 10 to 12 from sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }
    static {
        // Views found by resource id rather than by binding tag, stored after the ten tagged
        // slots.
        sViewsWithIds.put(R.id.appBarLayout, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.tvToolbarTitle, 12);
    }
    /**
     * fieldId 0 is the data-binding "all properties" id. Any other property id is ignored and
     * reported as unhandled. The other onChange handlers follow the same rule, each for its own
     * bit.
     */
    private boolean onChangeViewModelContentVisibility(ObservableInt ViewModelContentVisibility, int fieldId) {
        // Bit 8 is tested by mask 0x308, which rereads content visibility and applies it to
        // searchIcon.
        boolean retFlag = true;
        if (fieldId == 0) {
            synchronized(EditTextToolbarBinding.this) {
                dirtyFlags |= 8L;
            }
            return retFlag;
        }
        return false;
    }
    private boolean onChangeViewModelOtherText(androidx.databinding.ObservableField<String> ViewModelOtherText, int fieldId) {
        // Bit 32 is tested by mask 0x320, which rereads the other text into secondEditText.
        boolean retFlag = true;
        if (fieldId == 0) {
            synchronized(EditTextToolbarBinding.this) {
                dirtyFlags |= 32L;
            }
            return retFlag;
        }
        return false;
    }
    private boolean onChangeViewModelAddVisibility(ObservableInt ViewModelAddVisibility, int fieldId) {
        // Bit 128 is tested by mask 0x380, which applies add visibility to rootLayout.
        boolean retFlag = true;
        if (fieldId == 0) {
            synchronized(EditTextToolbarBinding.this) {
                dirtyFlags |= 128L;
            }
            return retFlag;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(ObservableInt ViewModelProgressVisibility, int fieldId) {
        // Bit 1 is tested by mask 0x301, which applies progress visibility to headerLayout.
        boolean retFlag = true;
        if (fieldId == 0) {
            synchronized(EditTextToolbarBinding.this) {
                dirtyFlags |= 1L;
            }
            return retFlag;
        }
        return false;
    }
    private boolean onChangeViewModelPlaceholderVisibility(ObservableInt ViewModelPlaceholderVisibility, int fieldId) {
        // Bit 2 is tested by mask 0x302, which applies placeholder visibility to recyclerView.
        boolean retFlag = true;
        if (fieldId == 0) {
            synchronized(EditTextToolbarBinding.this) {
                dirtyFlags |= 2L;
            }
            return retFlag;
        }
        return false;
    }
    private boolean onChangeViewModelListVisibility(ObservableInt ViewModelListVisibility, int fieldId) {
        // Bit 64 is tested by mask 0x340, which applies list visibility to filterRecyclerView.
        boolean retFlag = true;
        if (fieldId == 0) {
            synchronized(EditTextToolbarBinding.this) {
                dirtyFlags |= 64L;
            }
            return retFlag;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.databinding.ObservableField<String> ViewModelSearchText, int fieldId) {
        // Bit 16 is tested by mask 0x310, which rereads the search text into searchEditText.
        boolean retFlag = true;
        if (fieldId == 0) {
            synchronized(EditTextToolbarBinding.this) {
                dirtyFlags |= 16L;
            }
            return retFlag;
        }
        return false;
    }
    private boolean onChangeViewModelClearVisibility(ObservableInt ViewModelClearVisibility, int fieldId) {
        // Bit 4 is tested by mask 0x304, which applies clear visibility to toolbarTitle.
        boolean retFlag = true;
        if (fieldId == 0) {
            synchronized(EditTextToolbarBinding.this) {
                dirtyFlags |= 4L;
            }
            return retFlag;
        }
        return false;
    }
    @Override
    public void setViewModel(MasterDataSelector Model) {
        // Bit 256 reruns every model-dependent block. notifyPropertyChanged(2) uses the same id
        // that setVariable accepts, and requestRebind schedules executeBindings instead of running
        // it at once.
        this.viewModel = Model;
        synchronized(EditTextToolbarBinding.this) {
            dirtyFlags |= 256L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings.
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned rather than OR-ed. Every mask tested in executeBindings
            // includes 0x200, so this single bit reruns all blocks and any pending bits add
            // nothing.
            dirtyFlags = 512L;
        }
        requestRebind();
    }
    @Override
    protected  boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot was registered with
        // the type it is cast to here. Returning true asks the base class to rebind.
        switch(localFieldId) {
            case 0:
                return onChangeViewModelProgressVisibility( (ObservableInt) observable, fieldId);
            case 1:
                return onChangeViewModelPlaceholderVisibility( (ObservableInt) observable, fieldId);
            case 2:
                return onChangeViewModelClearVisibility( (ObservableInt) observable, fieldId);
            case 3:
                return onChangeViewModelContentVisibility( (ObservableInt) observable, fieldId);
            case 4:
                return onChangeViewModelSearchText( (androidx.databinding.ObservableField<String>) observable, fieldId);
            case 5:
                return onChangeViewModelOtherText( (androidx.databinding.ObservableField<String>) observable, fieldId);
            case 6:
                return onChangeViewModelListVisibility( (ObservableInt) observable, fieldId);
            case 7:
                return onChangeViewModelAddVisibility( (ObservableInt) observable, fieldId);
        }
        // This binding registers nothing outside slots 0 to 7.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int progressVisibility = 0;
        int placeholderVisibility = 0;
        int clearVisibility = 0;
        int contentVisibility = 0;
        int listVisibility = 0;
        int addVisibility = 0;
        String searchText = null;
        String otherText = null;
        ObservableInt progressObservable = null;
        ObservableInt placeholderObservable = null;
        ObservableInt clearObservable = null;
        ObservableInt contentObservable = null;
        ObservableInt listObservable = null;
        ObservableInt addObservable = null;
        androidx.databinding.ObservableField<String> searchField = null;
        androidx.databinding.ObservableField<String> otherField = null;
        SecondClickListener secondClick = null;
        FirstClickListener firstClick = null;
        AfterTextWatcher afterTextListener = null;
        TextChangeWatcher textChangeListener = null;
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once so every block in this pass sees the same instance.
        MasterDataSelector viewModel = this.viewModel;
        // When no bit is set, all model reads are skipped; the view updates below test the same
        // bits and skip too.
        if ((dirtyFlags&0x3ffL) != 0) {

            // Each observable block follows the same pattern: fetch the observable from the model
            // (null without one), register it in its slot so later changes return through
            // onFieldChange, then read it. A missing model or observable leaves the default 0 or
            // null. Example: a progress change sets bit 1, and 1 & 0x301 is nonzero, so only this
            // block and the headerLayout update run.
            if ((dirtyFlags & ((0x200L)|0x101))!= 0) {

                if (viewModel != null) {
                    progressObservable = viewModel.getProgressVisibility();
                }
                // Registering null drops slot 0's earlier subscription, so a replaced model's
                // observable stops marking this binding dirty.
                updateRegistration(0, progressObservable);
                if (progressObservable != null) {
                    progressVisibility = progressObservable.get();
                }
            }
            // Runs only for a new model or a full invalidation. With a null model the four
            // listeners stay null, and the updates below clear them from the views.
            if ((dirtyFlags & 0x300) != 0 && viewModel != null) {
                AfterTextWatcher afterTextWatcher = this.afterTextWatcher;
                if (afterTextWatcher == null) {
                    afterTextWatcher = new AfterTextWatcher();
                    this.afterTextWatcher = afterTextWatcher;
                }
                // setValue re-points the reused holder at the current model and returns the
                // holder, because the model is non-null here.
                afterTextListener = afterTextWatcher.setValue(viewModel);
                FirstClickListener firstClickListener = this.firstClickListener;
                if (firstClickListener == null) {
                    firstClickListener = new FirstClickListener();
                    this.firstClickListener = firstClickListener;
                }
                firstClick = firstClickListener.setValue(viewModel);
                TextChangeWatcher textChangeWatcher = this.textChangeWatcher;
                if (textChangeWatcher == null) {
                    textChangeWatcher = new TextChangeWatcher();
                    this.textChangeWatcher = textChangeWatcher;
                }
                textChangeListener = textChangeWatcher.setValue(viewModel);
                SecondClickListener secondClickListener = this.secondClickListener;
                if (secondClickListener == null) {
                    secondClickListener = new SecondClickListener();
                    this.secondClickListener = secondClickListener;
                }
                secondClick = secondClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x302) != 0) {

                if (viewModel != null) {
                    placeholderObservable = viewModel.getPlaceholderVisibility();
                }
                updateRegistration(1, placeholderObservable);
                if (placeholderObservable != null) {
                    placeholderVisibility = placeholderObservable.get();
                }
            }
            if ((dirtyFlags & 0x304) != 0) {

                if (viewModel != null) {
                    clearObservable = viewModel.getClearVisibility();
                }
                updateRegistration(2, clearObservable);
                if (clearObservable != null) {
                    clearVisibility = clearObservable.get();
                }
            }
            if ((dirtyFlags & 0x308) != 0) {

                if (viewModel != null) {
                    contentObservable = viewModel.getContentVisibility();
                }
                updateRegistration(3, contentObservable);
                if (contentObservable != null) {
                    contentVisibility = contentObservable.get();
                }
            }
            if ((dirtyFlags & 0x310) != 0) {

                if (viewModel != null) {
                    searchField = viewModel.getSearchText();
                }
                updateRegistration(4, searchField);
                if (searchField != null) {
                    searchText = searchField.get();
                }
            }
            if ((dirtyFlags & 0x320) != 0) {

                if (viewModel != null) {
                    otherField = viewModel.getOtherText();
                }
                updateRegistration(5, otherField);
                if (otherField != null) {
                    otherText = otherField.get();
                }
            }
            if ((dirtyFlags & 0x340) != 0) {

                if (viewModel != null) {
                    listObservable = viewModel.getListVisibility();
                }
                updateRegistration(6, listObservable);
                if (listObservable != null) {
                    listVisibility = listObservable.get();
                }
            }
            if ((dirtyFlags & 0x380) != 0) {

                if (viewModel != null) {
                    addObservable = viewModel.getAddVisibility();
                }
                updateRegistration(7, addObservable);
                if (addObservable != null) {
                    addVisibility = addObservable.get();
                }
            }
        }
        // Typing fires searchEditTextAttrChanged, which sets searchText, which sets bit 16 and
        // leads back here. TextViewBindingAdapter.setText ignores text equal to what the field
        // already shows, so this round trip stops.
        if ((dirtyFlags & 0x310) != 0) {

            TextViewBindingAdapter.setText(this.searchEditText, searchText);
        }
        if ((dirtyFlags & 0x300) != 0) {

            // One call installs the model's on-text and after-text callbacks together with the
            // inverse listener; no before-text callback is used.
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, textChangeListener, afterTextListener,
                    searchEditTextAttrChanged);
            // A click on searchIcon goes to onDoneClick and a click on toolbarTitle goes to
            // onFirstClick; both listeners become null when there is no model.
            this.searchIcon.setOnClickListener(secondClick);
            this.toolbarTitle.setOnClickListener(firstClick);
        }
        if ((dirtyFlags & 0x320) != 0) {

            TextViewBindingAdapter.setText(this.secondEditText, otherText);
        }
        // Attached only on full invalidation. secondEditTextAttrChanged reads this.viewModel when
        // it fires, so a model change needs no re-attach.
        if ((dirtyFlags & 0x200) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null,  null, null,
                    secondEditTextAttrChanged);

        }
        // Each visibility int is passed straight to setVisibility. Without a model it stays 0,
        // which is View.VISIBLE.
        if ((dirtyFlags & 0x308) != 0) {

            this.searchIcon.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x301) != 0) {

            this.headerLayout.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x380) != 0) {

            this.rootLayout.setVisibility(addVisibility);
        }
        if ((dirtyFlags & 0x302) != 0) {

            this.recyclerView.setVisibility(placeholderVisibility);
        }
        if ((dirtyFlags & 0x340) != 0) {
            this.filterRecyclerView.setVisibility(listVisibility);

        }
        if ((dirtyFlags & 0x304) != 0) {

            this.toolbarTitle.setVisibility(clearVisibility);
        }
    }
    @Override
    public  boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the only variable id this binding accepts, the same id setViewModel notifies; any
        // other id returns false.
        if (2 == variableId) {
            setViewModel((MasterDataSelector) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private EditTextToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View 	root, Object[] bindings) {
        // 8 is the local field count, one slot for each observable registered in executeBindings.
        // Indices 10 to 12 come from sViewsWithIds and the rest from layout tags.
        super(bindingComponent, root, 8
                , (AppBarLayout) bindings[10]
                , (AppCompatEditText) bindings[2]
                , (AppCompatEditText) bindings[5]
                , (AppCompatImageView) bindings[1]
                , (RelativeLayout) bindings[4]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[7]
                , (Toolbar) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[12]
        );
        // All bits stay set until invalidateAll below replaces them with 512, so the first
        // executeBindings binds everything.
        this.dirtyFlags = -1L;
        // mapBindings found these views through their binding tags, and each tag is cleared once
        // its view is held in a field.
        this.searchEditText.setTag(null);
        this.secondEditText.setTag(null);
        this.searchIcon.setTag(null);
        this.rootLayout3 = (LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[8];
        this.headerLayout.setTag(null);
        // Bound through ProgressWheelBinding.bind on the included view rather than through
        // sIncludes.
        this.includedToolbar = bindings[9]!=null? ProgressWheelBinding.bind((View) bindings[9]):null;
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.filterRecyclerView.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }
    /**
     * Click holder installed on searchIcon; it forwards clicks to the model's onDoneClick.
     */
    public static class SecondClickListener implements View.OnClickListener {
        private MasterDataSelector viewModel;
        public SecondClickListener setValue(MasterDataSelector value) {
            this.viewModel = value;
            // Returns null for a null model, so the caller installs no listener rather than one
            // with no model to call.
            return (value == null) ? null 												: this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onDoneClick(arg0);
        }
    }
    /**
     * Click holder installed on toolbarTitle; it forwards clicks to onFirstClick. Its setValue
     * follows the same null rule.
     */
    public static class FirstClickListener implements View.OnClickListener {
        private MasterDataSelector viewModel;
        public FirstClickListener setValue(MasterDataSelector value) {
            this.viewModel = value;
            return (value == null) ? null 												: this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onFirstClick(arg0);
        }
    }
    /**
     * After-text holder passed to searchEditText's watcher; it forwards each Editable to
     * onOtherTextChanged.
     */
    public static class AfterTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private MasterDataSelector viewModel;
        public AfterTextWatcher setValue(MasterDataSelector viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null 												: this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            this.viewModel.onOtherTextChanged(arg0);
        }
    }
    /**
     * On-text holder passed to searchEditText's watcher; it forwards the text, start, before and
     * count values unchanged to onSearchTextChanged.
     */
    public static class TextChangeWatcher implements TextViewBindingAdapter.OnTextChanged {
        private MasterDataSelector viewModel;
        public TextChangeWatcher setValue(MasterDataSelector viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null 												: this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1,
                                  int arg2, int arg3) {
            this.viewModel.onSearchTextChanged(arg0, arg1, arg2,
                    arg3);
        }
    }
}
