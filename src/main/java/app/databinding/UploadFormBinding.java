/*
 * Binds one form layout to a ProjectEditor view model through Android data binding. The
 * constructor collects the layout's views into a fixed-index array, hands most of them to the
 * superclass, keeps the rest and marks everything dirty. Each observable field of the view model
 * is watched in its own numbered slot: a change sets that slot's bit in dirtyFlags and schedules a
 * rebind, and executeBindings later reads only the dirty fields and writes only the views tied to
 * them. Text edits flow back through the InverseBindingListener fields, and clicks and text
 * changes reach the view model through small reusable listener stubs.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

import app.profile.project.ProjectEditor;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;

/**
 * The superclass holds the shared view fields, such as submitButton and the input and layout
 * fields, and the viewModel field that setViewModel assigns and executeBindings reads. This class
 * adds the views it alone drives and all of the binding state.
 */
public class UploadFormBinding extends FormLayoutBinding3 {

    /**
     * With no include table, mapBindings stores the root view of each included layout in the
     * bindings array like any other view. The constructor then wraps entries 21, 22 and 23 itself,
     * calling the included layout's bind method on each.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to bindings-array indexes for views found by id rather than by binding tag.
     * The constructor reads these same indexes, so an entry here and the cast that reads it there
     * must agree.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // Index 21 becomes the AppBarBinding2 include and index 22 the SeekBarProgressBinding
        // include, both passed to the superclass.
        viewIdsMap.put(R.id.toolbarLayout, 21);
        viewIdsMap.put(R.id.apopView, 22);
        // Indexes 24 to 27 are cast to NestedScrollView, two RadioButtons and RecyclerView for the
        // superclass; executeBindings never touches any of them.
        viewIdsMap.put(R.id.nestedScroll, 24);
        viewIdsMap.put(R.id.rbAnual, 25);
        viewIdsMap.put(R.id.rbMonthly, 26);
        viewIdsMap.put(R.id.rvUploadImage, 27);
    }

    /**
     * Views only this class keeps. Apart from the root coordinatorLayout, each one takes a single
     * value in executeBindings: a visibility, a rotation, an input error or a text.
     */
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout containerLayout;
    private final AppCompatImageView arrowImage;
    private final TextInputLayout inputLayout;
    private final TextView titleText;
    private final RelativeLayout headerLayout;
    /**
     * Null when the layout has nothing at index 23; nothing in this class reads it after the
     * constructor.
     */
    private final ProgressWheelBinding toolbarInclude;
    private final TextView subtitleText;
    /**
     * Listener stubs, one for each view-model callback. Each is created on the first rebind that
     * sees a non-null view model and is reused after that, with setValue pointing it at the
     * current model instead of allocating a new stub.
     */
    private LocationTextWatcher locationTextWatcher;
    private StartDateTextWatcher startDateTextWatcher;
    private StartDateClickListener startDateClickListener;
    private TitleTextWatcher titleTextWatcher;
    private EndDateClickListener endDateClickListener;
    private SaveClickListener saveClickListener;
    private EndDateTextWatcher endDateTextWatcher;
    private DetailTextWatcher detailTextWatcher;
    private CancelClickListener cancelClickListener;
    private ClientTextWatcher clientTextWatcher;
    private LinkTextWatcher linkTextWatcher;
    /**
     * Two-way sync for nameInput: on every text change the current text is written into the
     * model's endDate field. That write fires slot 0, which schedules setText back onto nameInput.
     * TextViewBindingAdapter.setText skips text equal to what the view already shows, so the round
     * trip stops there. With no model or no field the text is dropped silently.
     */
    private InverseBindingListener nameTextSync = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Called by the TextWatcher installed on nameInput, after the EndDateTextWatcher stub
            // has handled the same edit.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            // Reads the binding's viewModel field when the text changes, not when the listener is
            // built. After setViewModel, edits therefore go to the new model without this listener
            // being recreated.
            ProjectEditor viewModel = UploadFormBinding.this.viewModel;
            if ((viewModel) != (null)) {
                ObservableField<String> viewModelEndDate = viewModel.getEndDate();
                if ((viewModelEndDate) != (null)) {
                    viewModelEndDate.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as nameTextSync, from emailInput into getClient(). The write feeds slot
     * 11.
     */
    private InverseBindingListener emailTextSync = new InverseBindingListener() {
        @Override
        public void onChange() {
            // emailInput's watcher calls this after ClientTextWatcher, so the view model's text
            // handler runs before getClient() holds the new text.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            ProjectEditor viewModel = UploadFormBinding.this.viewModel;
            if ((viewModel) != (null)) {
                ObservableField<String> viewModelClient = viewModel.getClient();
                if ((viewModelClient) != (null)) {
                    viewModelClient.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back, from phoneInput into getDetail(). The write feeds slot 10.
     */
    private InverseBindingListener phoneTextSync = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Paired with DetailTextWatcher on phoneInput, which sees the edit before getDetail()
            // is updated.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            ProjectEditor viewModel = UploadFormBinding.this.viewModel;
            if ((viewModel) != (null)) {
                ObservableField<String> viewModelDetail = viewModel.getDetail();
                if ((viewModelDetail) != (null)) {
                    viewModelDetail.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back, from addressInput into getLocation(). The write feeds slot 23.
     */
    private InverseBindingListener addressTextSync = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Paired with LocationTextWatcher on addressInput; both run for every edit of that
            // view.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(addressInput);
            ProjectEditor viewModel = UploadFormBinding.this.viewModel;
            if ((viewModel) != (null)) {
                ObservableField<String> viewModelLocation = viewModel.getLocation();
                if ((viewModelLocation) != (null)) {
                    viewModelLocation.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back, from cityInput into getProjectTitle(). The write feeds slot 1.
     */
    private InverseBindingListener cityTextSync = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Paired with TitleTextWatcher on cityInput, which is handed the same edit first.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cityInput);
            ProjectEditor viewModel = UploadFormBinding.this.viewModel;
            if ((viewModel) != (null)) {
                ObservableField<String> viewModelProjectTitle = viewModel.getProjectTitle();
                if ((viewModelProjectTitle) != (null)) {
                    viewModelProjectTitle.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back, from stateInput into getLink(). The write feeds slot 6.
     */
    private InverseBindingListener stateTextSync = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Paired with LinkTextWatcher on stateInput, which is handed the same edit first.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(stateInput);
            ProjectEditor viewModel = UploadFormBinding.this.viewModel;
            if ((viewModel) != (null)) {
                ObservableField<String> viewModelLink = viewModel.getLink();
                if ((viewModelLink) != (null)) {
                    viewModelLink.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back, from remarksInput into getStartDate(). The write feeds slot 5.
     */
    private InverseBindingListener remarksTextSync = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Paired with StartDateTextWatcher on remarksInput, which is handed the same edit
            // first.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(remarksInput);
            ProjectEditor viewModel = UploadFormBinding.this.viewModel;
            if ((viewModel) != (null)) {
                ObservableField<String> viewModelStartDate = viewModel.getStartDate();
                if ((viewModelStartDate) != (null)) {
                    viewModelStartDate.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bitmask of pending updates. Bits 0 to 26 are the observable slots of the same number, bit 27
     * (0x8000000) marks a new view model and bit 28 (0x10000000) marks a full invalidation. It
     * starts at -1, with every bit set, until the constructor's invalidateAll replaces it. Every
     * read and write of it is under synchronized (this).
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 28-entry array, indexes 0 to 27, with
     * the tagged views and the views listed in viewIdsMap. The private constructor then unpacks
     * that array.
     */
    public UploadFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includes, viewIdsMap));
    }

    /**
     * The 27 passed to super is the number of observable slots, 0 to 26, that updateRegistration
     * and onFieldChange use. The other arguments must follow the superclass constructor's
     * parameter order. An include entry that is null yields a null binding instead of a bind call.
     */
    private UploadFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 27
                , bindings[22] != null ? SeekBarProgressBinding.bind((android.view.View) bindings[22]) : null
                , (android.widget.Button) bindings[19]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
                , (androidx.core.widget.NestedScrollView) bindings[24]
                , (android.widget.RadioButton) bindings[25]
                , (android.widget.RadioButton) bindings[26]
                , (androidx.recyclerview.widget.RecyclerView) bindings[27]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
                , bindings[21] != null ? AppBarBinding2.bind((android.view.View) bindings[21]) : null
        );
        // Clearing the tag that mapBindings used to find each view leaves that tag free for other
        // code. This has to come after super has stored the references.
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        this.nameLayout.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.addressLayout.setTag(null);
        this.addressInput.setTag(null);
        this.cityLayout.setTag(null);
        this.stateLayout.setTag(null);
        this.cityInput.setTag(null);
        this.stateInput.setTag(null);
        // The indexes are fixed by the layout, with index 0 the root. Each cast throws
        // ClassCastException if the layout puts a different view type at that index.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.arrowImage = (androidx.appcompat.widget.AppCompatImageView) bindings[16];
        this.arrowImage.setTag(null);
        this.inputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[17];
        this.inputLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[20];
        this.headerLayout.setTag(null);
        // Unlike the other views kept here, the include root gets no setTag call.
        this.toolbarInclude = bindings[23] != null ? ProgressWheelBinding.bind((android.view.View) bindings[23]) : null;
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.remarksInput.setTag(null);
        // setRootTag ties root to this binding, so a later bind lookup on the same root finds it.
        // invalidateAll comes last, after every view field is assigned, because the rebind it
        // schedules reads all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 28 alone selects every read and write block and
            // pending slot bits add nothing. For example, 0x80 becomes 0x10000000, and the next
            // pass still sets submitButton's text because that block's mask 0x18000080 includes
            // bit 28.
            dirtyFlags = 0x10000000L;
        }
        // requestRebind schedules executeBindings for later instead of running it now, so several
        // invalidations before it fires collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whether slot or control. Only executeBindings clears
            // the mask, when it takes its snapshot. Included bindings are not consulted.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only one this layout accepts, and it is the same id setViewModel
        // reports. Any other id returns false and changes nothing. With id 2, a value that is not
        // a ProjectEditor fails the cast.
        if (2 == variableId) {
            setViewModel((ProjectEditor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ProjectEditor ViewModel) {
        // The field is written before the bit is set, so the pass that the bit schedules reads the
        // new model. Bit 27 makes every read block run, and updateRegistration then moves each
        // slot's listener from the old model's fields to the new model's. A null model is
        // accepted: every slot unregisters, and every bound view gets the default that
        // executeBindings starts from.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8000000L;
        }
        // Reports the change to any property callback registered on this binding for id 2.
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int fieldSettnerId, Object object, int fieldId) {
        // The slot number is the first argument that executeBindings passed to updateRegistration,
        // so each case must cast to the type registered in that slot. Returning true tells the
        // base class to request a rebind. An unknown slot returns false and causes nothing.
        switch (fieldSettnerId) {
            case 0:
                return onChangeViewModelEndDate((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelProjectTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelStartDateError((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelLinkBackground((BackgroundObservable) object, fieldId);
            case 4:
                return onChangeViewModelWeightageText((ObservableField<Spanned>) object, fieldId);
            case 5:
                return onChangeViewModelStartDate((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelLink((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelSaveText((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelToolbarTitle((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelEndDateError((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewModelDetail((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeViewModelClient((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeViewModelStartDateBackground((BackgroundObservable) object, fieldId);
            case 13:
                return onChangeViewModelTitleBackground((BackgroundObservable) object, fieldId);
            case 14:
                return onChangeViewModelTitleError((ObservableField<String>) object, fieldId);
            case 15:
                return onChangeViewModelProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 16:
                return onChangeViewModelLocationBackground((BackgroundObservable) object, fieldId);
            case 17:
                return onChangeViewModelDetailBackground((BackgroundObservable) object, fieldId);
            case 18:
                return onChangeViewModelEndDateBackground((BackgroundObservable) object, fieldId);
            case 19:
                return onChangeViewModelLinkError((ObservableField<String>) object, fieldId);
            case 20:
                return onChangeViewModelClientBackground((BackgroundObservable) object, fieldId);
            case 21:
                return onChangeViewModelWeightage((ObservableField<Float>) object, fieldId);
            case 22:
                return onChangeViewModelDetailError((ObservableField<String>) object, fieldId);
            case 23:
                return onChangeViewModelLocation((ObservableField<String>) object, fieldId);
            case 24:
                return onChangeViewModelWeightageVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 25:
                return onChangeViewModelClientError((ObservableField<String>) object, fieldId);
            case 26:
                return onChangeViewModelLocationError((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEndDate(ObservableField<String> viewModelEndDate, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField and ObservableInt report from
        // set, so only that id sets the slot bit. Any other id returns false and triggers nothing.
        // For example, a set on getEndDate() reaches slot 0 and sets 0x1, and the next pass
        // updates only nameInput's text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProjectTitle(ObservableField<String> viewModelProjectTitle, int fieldId) {
        // Slot 1 sets 0x2. That bit selects the block that reads getProjectTitle() and the block
        // that sets cityInput's text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStartDateError(ObservableField<String> viewModelStartDateError, int fieldId) {
        // Slot 2 sets 0x4, and the next pass hands getStartDateError()'s value to setInputError on
        // stateLayout.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLinkBackground(BackgroundObservable viewModelLinkBackground, int fieldId) {
        // Slot 3 sets 0x8. The BackgroundObservable itself, not a value read from it, is passed to
        // applyBackground for stateInput.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWeightageText(ObservableField<Spanned> viewModelWeightageText, int fieldId) {
        // Slot 4 sets 0x10, and its Spanned value becomes subtitleText's text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStartDate(ObservableField<String> viewModelStartDate, int fieldId) {
        // Slot 5 sets 0x20 and feeds remarksInput's text. remarksTextSync writes to the same
        // field, so a user edit comes back here as a change.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLink(ObservableField<String> viewModelLink, int fieldId) {
        // Slot 6 sets 0x40 and feeds stateInput's text, which stateTextSync writes back into.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSaveText(ObservableField<String> viewModelSaveText, int fieldId) {
        // Slot 7 sets 0x80, and only submitButton's text depends on it.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelToolbarTitle(ObservableField<String> viewModelToolbarTitle, int fieldId) {
        // Slot 8 sets 0x100 and feeds titleText's text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEndDateError(ObservableField<String> viewModelEndDateError, int fieldId) {
        // Slot 9 sets 0x200, and its value is shown as the input error on phoneLayout.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDetail(ObservableField<String> viewModelDetail, int fieldId) {
        // Slot 10 sets 0x400 and feeds phoneInput's text, which phoneTextSync writes back.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelClient(ObservableField<String> viewModelClient, int fieldId) {
        // Slot 11 sets 0x800 and feeds emailInput's text, which emailTextSync writes back.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStartDateBackground(BackgroundObservable viewModelStartDateBackground, int fieldId) {
        // Slot 12 sets 0x1000, and the background object goes to remarksInput.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleBackground(BackgroundObservable viewModelTitleBackground, int fieldId) {
        // Slot 13 sets 0x2000, and the background object goes to cityInput.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleError(ObservableField<String> viewModelTitleError, int fieldId) {
        // Slot 14 sets 0x4000, and its value is the input error on addressLayout.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableInt viewModelProgressVisibility, int fieldId) {
        // Slot 15 sets 0x8000, and the int becomes headerLayout's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLocationBackground(BackgroundObservable viewModelLocationBackground, int fieldId) {
        // Slot 16 sets 0x10000, and the background object goes to addressInput.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDetailBackground(BackgroundObservable viewModelDetailBackground, int fieldId) {
        // Slot 17 sets 0x20000, and the background object goes to phoneInput.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEndDateBackground(BackgroundObservable viewModelEndDateBackground, int fieldId) {
        // Slot 18 sets 0x40000, and the background object goes to nameInput.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLinkError(ObservableField<String> viewModelLinkError, int fieldId) {
        // Slot 19 sets 0x80000, and its value is the input error on inputLayout.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelClientBackground(BackgroundObservable viewModelClientBackground, int fieldId) {
        // Slot 20 sets 0x100000, and the background object goes to emailInput.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWeightage(ObservableField<Float> viewModelWeightage, int fieldId) {
        // Slot 21 sets 0x200000, and the Float becomes arrowImage's rotation in degrees.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDetailError(ObservableField<String> viewModelDetailError, int fieldId) {
        // Slot 22 sets 0x400000, and its value is the input error on emailLayout.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLocation(ObservableField<String> viewModelLocation, int fieldId) {
        // Slot 23 sets 0x800000 and feeds addressInput's text, which addressTextSync writes back.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWeightageVisibility(androidx.databinding.ObservableInt viewModelWeightageVisibility, int fieldId) {
        // Slot 24 sets 0x1000000, and the int becomes containerLayout's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelClientError(ObservableField<String> viewModelClientError, int fieldId) {
        // Slot 25 sets 0x2000000, and its value is the input error on nameLayout.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLocationError(ObservableField<String> viewModelLocationError, int fieldId) {
        // Slot 26 sets 0x4000000, the highest slot bit and one below the view-model bit 27. Its
        // value is the input error on cityLayout.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock. A field change that arrives during
        // this pass sets its bit again and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once. A setViewModel during the pass takes effect on the next pass,
        // which its bit 27 requests.
        ProjectEditor viewModel = this.viewModel;
        // These defaults, null for references and 0 for numbers, are what the views receive when
        // the model or one of its fields is null.
        String viewModelEndDateGet = null;
        String viewModelProjectTitleGet = null;
        String viewModelStartDateErrorGet = null;
        BackgroundObservable viewModelLinkBackground = null;
        Spanned viewModelWeightageTextGet = null;
        String viewModelStartDateGet = null;
        String viewModelLinkGet = null;
        String viewModelSaveTextGet = null;
        LocationTextWatcher locationWatcher = null;
        StartDateTextWatcher startDateWatcher = null;
        StartDateClickListener startDateClick = null;
        TitleTextWatcher titleWatcher = null;
        EndDateClickListener endDateClick = null;
        SaveClickListener saveClick = null;
        EndDateTextWatcher endDateWatcher = null;
        DetailTextWatcher detailWatcher = null;
        CancelClickListener cancelClick = null;
        ClientTextWatcher clientWatcher = null;
        LinkTextWatcher linkWatcher = null;
        String viewModelToolbarTitleGet = null;
        String viewModelEndDateErrorGet = null;
        String viewModelDetailGet = null;
        String viewModelClientGet = null;
        BackgroundObservable viewModelStartDateBackground = null;
        BackgroundObservable viewModelTitleBackground = null;
        String viewModelTitleErrorGet = null;
        int viewModelProgressVisibilityGet = 0;
        BackgroundObservable viewModelLocationBackground = null;
        BackgroundObservable viewModelDetailBackground = null;
        BackgroundObservable viewModelEndDateBackground = null;
        String viewModelLinkErrorGet = null;
        BackgroundObservable viewModelClientBackground = null;
        float viewModelWeightageGet = 0.0F;
        String viewModelDetailErrorGet = null;
        String viewModelLocationGet = null;
        int viewModelWeightageVisibilityGet = 0;
        String viewModelClientErrorGet = null;
        String viewModelLocationErrorGet = null;

        // 0x1fffffff covers bits 0 to 28, meaning every slot and both control bits. The view
        // writes below repeat their own checks, so skipping here skips only the reads.
        if ((dirtyFlags & 0x1fffffffL) != 0) {

            // Every read block tests its own slot bit together with 0x18000000 (bits 27 and 28),
            // so a new view model or a full invalidation re-reads every field. For example, end date
            // is slot 0, giving 0x18000000 | 0x1 = 0x18000001, and client error is slot 25,
            // giving 0x18000000 | 0x2000000 = 0x1a000000. A new slot needs a bit no other slot or
            // control bit uses. It also needs the same mask here, on its view update below and in
            // the 0x1fffffff check.
            if (((dirtyFlags & 0x18000001L) != 0)) {
                ObservableField<String> viewModelEndDate = null;
                if (viewModel != null) {
                    // read viewModel.getEndDate()
                    viewModelEndDate = viewModel.getEndDate();
                }
                // Passing null unregisters whatever slot 0 watched before, so a field that a new
                // model lacks no longer triggers rebinds.
                updateRegistration(0, viewModelEndDate);
                if (viewModelEndDate != null) {
                    // When the field is null the local stays null, and null is passed to
                    // nameInput's setText below.
                    viewModelEndDateGet = viewModelEndDate.get();
                }
            }
            if (((dirtyFlags & 0x18000002L) != 0)) {
                // Same read-then-register pattern for slot 1. Registering before get() means the
                // pass watches the field it reads, even when the model swapped it.
                ObservableField<String> viewModelProjectTitle = null;
                if (viewModel != null) {
                    // read viewModel.getProjectTitle()
                    viewModelProjectTitle = viewModel.getProjectTitle();
                }
                updateRegistration(1, viewModelProjectTitle);
                if (viewModelProjectTitle != null) {
                    viewModelProjectTitleGet = viewModelProjectTitle.get();
                }
            }
            if (((dirtyFlags & 0x18000004L) != 0)) {
                ObservableField<String> viewModelStartDateError = null;
                if (viewModel != null) {
                    // read viewModel.getStartDateError()
                    viewModelStartDateError = viewModel.getStartDateError();
                }
                updateRegistration(2, viewModelStartDateError);
                if (viewModelStartDateError != null) {
                    viewModelStartDateErrorGet = viewModelStartDateError.get();
                }
            }
            if (((dirtyFlags & 0x18000008L) != 0)) {
                // Background slots only register: get() is never called, and the observable itself
                // is handed on to applyBackground.
                if (viewModel != null) {
                    // read viewModel.getLinkBackground()
                    viewModelLinkBackground = viewModel.getLinkBackground();
                }
                updateRegistration(3, viewModelLinkBackground);
            }
            if (((dirtyFlags & 0x18000010L) != 0)) {
                // The Spanned value is kept as a CharSequence all the way to subtitleText.
                ObservableField<Spanned> viewModelWeightageText = null;
                if (viewModel != null) {
                    // read viewModel.getWeightageText()
                    viewModelWeightageText = viewModel.getWeightageText();
                }
                updateRegistration(4, viewModelWeightageText);
                if (viewModelWeightageText != null) {
                    viewModelWeightageTextGet = viewModelWeightageText.get();
                }
            }
            if (((dirtyFlags & 0x18000020L) != 0)) {
                ObservableField<String> viewModelStartDate = null;
                if (viewModel != null) {
                    // read viewModel.getStartDate()
                    viewModelStartDate = viewModel.getStartDate();
                }
                updateRegistration(5, viewModelStartDate);
                if (viewModelStartDate != null) {
                    viewModelStartDateGet = viewModelStartDate.get();
                }
            }
            if (((dirtyFlags & 0x18000040L) != 0)) {
                ObservableField<String> viewModelLink = null;
                if (viewModel != null) {
                    // read viewModel.getLink()
                    viewModelLink = viewModel.getLink();
                }
                updateRegistration(6, viewModelLink);
                if (viewModelLink != null) {
                    viewModelLinkGet = viewModelLink.get();
                }
            }
            if (((dirtyFlags & 0x18000080L) != 0)) {
                // saveText is read here even when only bit 7 is set; this is the case worked
                // through at the submitButton write below.
                ObservableField<String> viewModelSaveText = null;
                if (viewModel != null) {
                    // read viewModel.getSaveText()
                    viewModelSaveText = viewModel.getSaveText();
                }
                updateRegistration(7, viewModelSaveText);
                if (viewModelSaveText != null) {
                    viewModelSaveTextGet = viewModelSaveText.get();
                }
            }
            // listener stubs are created once and rebound to the current view model
            if (((dirtyFlags & 0x18000000L) != 0) && viewModel != null) {
                if (this.locationTextWatcher == null) {
                    this.locationTextWatcher = new LocationTextWatcher();
                }
                // setValue returns the stub itself here, because this block runs only after the
                // model has been checked non-null.
                locationWatcher = this.locationTextWatcher.setValue(viewModel);
                if (this.startDateTextWatcher == null) {
                    this.startDateTextWatcher = new StartDateTextWatcher();
                }
                startDateWatcher = this.startDateTextWatcher.setValue(viewModel);
                if (this.startDateClickListener == null) {
                    this.startDateClickListener = new StartDateClickListener();
                }
                startDateClick = this.startDateClickListener.setValue(viewModel);
                if (this.titleTextWatcher == null) {
                    this.titleTextWatcher = new TitleTextWatcher();
                }
                titleWatcher = this.titleTextWatcher.setValue(viewModel);
                if (this.endDateClickListener == null) {
                    this.endDateClickListener = new EndDateClickListener();
                }
                endDateClick = this.endDateClickListener.setValue(viewModel);
                if (this.saveClickListener == null) {
                    this.saveClickListener = new SaveClickListener();
                }
                saveClick = this.saveClickListener.setValue(viewModel);
                if (this.endDateTextWatcher == null) {
                    this.endDateTextWatcher = new EndDateTextWatcher();
                }
                endDateWatcher = this.endDateTextWatcher.setValue(viewModel);
                if (this.detailTextWatcher == null) {
                    this.detailTextWatcher = new DetailTextWatcher();
                }
                detailWatcher = this.detailTextWatcher.setValue(viewModel);
                if (this.cancelClickListener == null) {
                    this.cancelClickListener = new CancelClickListener();
                }
                cancelClick = this.cancelClickListener.setValue(viewModel);
                if (this.clientTextWatcher == null) {
                    this.clientTextWatcher = new ClientTextWatcher();
                }
                clientWatcher = this.clientTextWatcher.setValue(viewModel);
                if (this.linkTextWatcher == null) {
                    this.linkTextWatcher = new LinkTextWatcher();
                }
                linkWatcher = this.linkTextWatcher.setValue(viewModel);
            }
            if (((dirtyFlags & 0x18000100L) != 0)) {
                // Slot 8 follows the same pattern; its value is used only for titleText.
                ObservableField<String> viewModelToolbarTitle = null;
                if (viewModel != null) {
                    // read viewModel.getToolbarTitle()
                    viewModelToolbarTitle = viewModel.getToolbarTitle();
                }
                updateRegistration(8, viewModelToolbarTitle);
                if (viewModelToolbarTitle != null) {
                    viewModelToolbarTitleGet = viewModelToolbarTitle.get();
                }
            }
            if (((dirtyFlags & 0x18000200L) != 0)) {
                ObservableField<String> viewModelEndDateError = null;
                if (viewModel != null) {
                    // read viewModel.getEndDateError()
                    viewModelEndDateError = viewModel.getEndDateError();
                }
                updateRegistration(9, viewModelEndDateError);
                if (viewModelEndDateError != null) {
                    viewModelEndDateErrorGet = viewModelEndDateError.get();
                }
            }
            if (((dirtyFlags & 0x18000400L) != 0)) {
                ObservableField<String> viewModelDetail = null;
                if (viewModel != null) {
                    // read viewModel.getDetail()
                    viewModelDetail = viewModel.getDetail();
                }
                updateRegistration(10, viewModelDetail);
                if (viewModelDetail != null) {
                    viewModelDetailGet = viewModelDetail.get();
                }
            }
            if (((dirtyFlags & 0x18000800L) != 0)) {
                ObservableField<String> viewModelClient = null;
                if (viewModel != null) {
                    // read viewModel.getClient()
                    viewModelClient = viewModel.getClient();
                }
                updateRegistration(11, viewModelClient);
                if (viewModelClient != null) {
                    viewModelClientGet = viewModelClient.get();
                }
            }
            if (((dirtyFlags & 0x18001000L) != 0)) {
                // The start-date background object is passed on unread, like the other background
                // slots.
                if (viewModel != null) {
                    // read viewModel.getStartDateBackground()
                    viewModelStartDateBackground = viewModel.getStartDateBackground();
                }
                updateRegistration(12, viewModelStartDateBackground);
            }
            if (((dirtyFlags & 0x18002000L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.getTitleBackground()
                    viewModelTitleBackground = viewModel.getTitleBackground();
                }
                updateRegistration(13, viewModelTitleBackground);
            }
            if (((dirtyFlags & 0x18004000L) != 0)) {
                ObservableField<String> viewModelTitleError = null;
                if (viewModel != null) {
                    // read viewModel.getTitleError()
                    viewModelTitleError = viewModel.getTitleError();
                }
                updateRegistration(14, viewModelTitleError);
                if (viewModelTitleError != null) {
                    viewModelTitleErrorGet = viewModelTitleError.get();
                }
            }
            if (((dirtyFlags & 0x18008000L) != 0)) {
                // When the model or field is null, the visibility local stays 0.
                ObservableInt viewModelProgressVisibility = null;
                if (viewModel != null) {
                    // read viewModel.getProgressVisibility()
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                updateRegistration(15, viewModelProgressVisibility);
                if (viewModelProgressVisibility != null) {
                    viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                }
            }
            if (((dirtyFlags & 0x18010000L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.getLocationBackground()
                    viewModelLocationBackground = viewModel.getLocationBackground();
                }
                updateRegistration(16, viewModelLocationBackground);
            }
            if (((dirtyFlags & 0x18020000L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.getDetailBackground()
                    viewModelDetailBackground = viewModel.getDetailBackground();
                }
                updateRegistration(17, viewModelDetailBackground);
            }
            if (((dirtyFlags & 0x18040000L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.getEndDateBackground()
                    viewModelEndDateBackground = viewModel.getEndDateBackground();
                }
                updateRegistration(18, viewModelEndDateBackground);
            }
            if (((dirtyFlags & 0x18080000L) != 0)) {
                ObservableField<String> viewModelLinkError = null;
                if (viewModel != null) {
                    // read viewModel.getLinkError()
                    viewModelLinkError = viewModel.getLinkError();
                }
                updateRegistration(19, viewModelLinkError);
                if (viewModelLinkError != null) {
                    viewModelLinkErrorGet = viewModelLinkError.get();
                }
            }
            if (((dirtyFlags & 0x18100000L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.getClientBackground()
                    viewModelClientBackground = viewModel.getClientBackground();
                }
                updateRegistration(20, viewModelClientBackground);
            }
            if (((dirtyFlags & 0x18200000L) != 0)) {
                // The weightage Float is unboxed below rather than stored as an object.
                ObservableField<Float> viewModelWeightage = null;
                if (viewModel != null) {
                    // read viewModel.getWeightage()
                    viewModelWeightage = viewModel.getWeightage();
                }
                updateRegistration(21, viewModelWeightage);
                // safeUnbox turns a null field, or a null value inside it, into 0.0F, so the arrow
                // goes back to no rotation.
                viewModelWeightageGet = ViewDataBinding.safeUnbox(viewModelWeightage != null ? viewModelWeightage.get() : null);
            }
            if (((dirtyFlags & 0x18400000L) != 0)) {
                ObservableField<String> viewModelDetailError = null;
                if (viewModel != null) {
                    // read viewModel.getDetailError()
                    viewModelDetailError = viewModel.getDetailError();
                }
                updateRegistration(22, viewModelDetailError);
                if (viewModelDetailError != null) {
                    viewModelDetailErrorGet = viewModelDetailError.get();
                }
            }
            if (((dirtyFlags & 0x18800000L) != 0)) {
                // Slot 23, location, is read for addressInput's text.
                ObservableField<String> viewModelLocation = null;
                if (viewModel != null) {
                    // read viewModel.getLocation()
                    viewModelLocation = viewModel.getLocation();
                }
                updateRegistration(23, viewModelLocation);
                if (viewModelLocation != null) {
                    viewModelLocationGet = viewModelLocation.get();
                }
            }
            // 0x19000000 = 0x18000000 | 1L << 24, the weightageVisibility slot.
            if (((dirtyFlags & 0x19000000L) != 0)) {
                // With no model or field the value stays 0, which setVisibility treats as visible.
                ObservableInt viewModelWeightageVisibility = null;
                if (viewModel != null) {
                    // read viewModel.getWeightageVisibility()
                    viewModelWeightageVisibility = viewModel.getWeightageVisibility();
                }
                updateRegistration(24, viewModelWeightageVisibility);
                if (viewModelWeightageVisibility != null) {
                    viewModelWeightageVisibilityGet = viewModelWeightageVisibility.get();
                }
            }
            // 0x1a000000 = 0x18000000 | 1L << 25, the clientError slot.
            if (((dirtyFlags & 0x1a000000L) != 0)) {
                ObservableField<String> viewModelClientError = null;
                if (viewModel != null) {
                    // read viewModel.getClientError()
                    viewModelClientError = viewModel.getClientError();
                }
                updateRegistration(25, viewModelClientError);
                if (viewModelClientError != null) {
                    viewModelClientErrorGet = viewModelClientError.get();
                }
            }
            // 0x1c000000 = 0x18000000 | 1L << 26, the locationError slot.
            if (((dirtyFlags & 0x1c000000L) != 0)) {
                ObservableField<String> viewModelLocationError = null;
                if (viewModel != null) {
                    // read viewModel.getLocationError()
                    viewModelLocationError = viewModel.getLocationError();
                }
                updateRegistration(26, viewModelLocationError);
                if (viewModelLocationError != null) {
                    viewModelLocationErrorGet = viewModelLocationError.get();
                }
            }
        }
        // Listeners change only with the view model, so they are installed only on bits 27 and 28.
        // With a null model every stub local is still null: click listeners are cleared, and each
        // text watcher is installed with no forwarding callback and only its write-back listener.
        if ((dirtyFlags & 0x18000000L) != 0) {
            this.submitButton.setOnClickListener(saveClick);
            this.nameInput.setOnClickListener(endDateClick);
            // Each watcher pairs one stub and one write-back for the same view. The adapter calls
            // the stub's onTextChanged first and the write-back after it. setTextWatcher replaces
            // the watcher installed on the previous pass instead of adding another.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, endDateWatcher, null, nameTextSync);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, clientWatcher, null, emailTextSync);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, detailWatcher, null, phoneTextSync);
            // phoneLayout shares the end-date click stub with nameInput, so clicks on either call
            // onEndDateClick.
            this.phoneLayout.setOnClickListener(endDateClick);
            // addressInput and cityLayout both send clicks to onCancelClick.
            this.addressInput.setOnClickListener(cancelClick);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, locationWatcher, null, addressTextSync);
            this.cityLayout.setOnClickListener(cancelClick);
            // stateLayout and remarksInput both send clicks to onStartDateClick.
            this.stateLayout.setOnClickListener(startDateClick);
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, titleWatcher, null, cityTextSync);
            TextViewBindingAdapter.setTextWatcher(this.stateInput, null, linkWatcher, null, stateTextSync);
            this.remarksInput.setOnClickListener(startDateClick);
            TextViewBindingAdapter.setTextWatcher(this.remarksInput, null, startDateWatcher, null, remarksTextSync);
        }
        // Worked case: when only saveText changed, dirtyFlags is 0x80. Only the 0x18000080 read
        // block and this write match, and the listener block and every other view write are
        // skipped.
        if ((dirtyFlags & 0x18000080L) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, viewModelSaveTextGet);
        }
        if ((dirtyFlags & 0x18040000L) != 0) {
            // nameInput's background comes from slot 18 and its text from slot 0; the two writes
            // run independently of each other.
            BackgroundBindings.applyBackground(this.nameInput, viewModelEndDateBackground);
        }
        if ((dirtyFlags & 0x18000001L) != 0) {
            // Text writes go through the adapter's setText, which the existing note on
            // nameTextSync relies on to end the two-way round trip.
            TextViewBindingAdapter.setText(this.nameInput, viewModelEndDateGet);
        }
        if ((dirtyFlags & 0x1a000000L) != 0) {
            // The same literal true is passed to setInputError in every error write in this
            // method.
            UtilsKt.setInputError(this.nameLayout, viewModelClientErrorGet, (true));
        }
        if ((dirtyFlags & 0x18100000L) != 0) {
            BackgroundBindings.applyBackground(this.emailInput, viewModelClientBackground);
        }
        if ((dirtyFlags & 0x18000800L) != 0) {
            // emailInput's text comes from getClient(), the field emailTextSync writes.
            TextViewBindingAdapter.setText(this.emailInput, viewModelClientGet);
        }
        if ((dirtyFlags & 0x18020000L) != 0) {
            BackgroundBindings.applyBackground(this.phoneInput, viewModelDetailBackground);
        }
        if ((dirtyFlags & 0x18000400L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelDetailGet);
        }
        if ((dirtyFlags & 0x18400000L) != 0) {
            UtilsKt.setInputError(this.emailLayout, viewModelDetailErrorGet, (true));
        }
        if ((dirtyFlags & 0x18000200L) != 0) {
            UtilsKt.setInputError(this.phoneLayout, viewModelEndDateErrorGet, (true));
        }
        if ((dirtyFlags & 0x18004000L) != 0) {
            UtilsKt.setInputError(this.addressLayout, viewModelTitleErrorGet, (true));
        }
        if ((dirtyFlags & 0x18010000L) != 0) {
            BackgroundBindings.applyBackground(this.addressInput, viewModelLocationBackground);
        }
        if ((dirtyFlags & 0x18800000L) != 0) {
            // addressInput's text comes from getLocation(), the field addressTextSync writes.
            TextViewBindingAdapter.setText(this.addressInput, viewModelLocationGet);
        }
        if ((dirtyFlags & 0x1c000000L) != 0) {
            UtilsKt.setInputError(this.cityLayout, viewModelLocationErrorGet, (true));
        }
        if ((dirtyFlags & 0x18000004L) != 0) {
            UtilsKt.setInputError(this.stateLayout, viewModelStartDateErrorGet, (true));
        }
        if ((dirtyFlags & 0x18002000L) != 0) {
            BackgroundBindings.applyBackground(this.cityInput, viewModelTitleBackground);
        }
        if ((dirtyFlags & 0x18000002L) != 0) {
            // cityInput's text comes from getProjectTitle(), the field cityTextSync writes.
            TextViewBindingAdapter.setText(this.cityInput, viewModelProjectTitleGet);
        }
        if ((dirtyFlags & 0x18000008L) != 0) {
            BackgroundBindings.applyBackground(this.stateInput, viewModelLinkBackground);
        }
        if ((dirtyFlags & 0x18000040L) != 0) {
            TextViewBindingAdapter.setText(this.stateInput, viewModelLinkGet);
        }
        if ((dirtyFlags & 0x19000000L) != 0) {
            // The int goes straight to setVisibility, so the model must hold a View visibility
            // constant. With no model or field the value is 0, View.VISIBLE.
            this.containerLayout.setVisibility(viewModelWeightageVisibilityGet);
        }
        if ((dirtyFlags & 0x18200000L) != 0) {
            // setRotation exists from API 11, so on older platforms the weightage has no visible
            // effect.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.arrowImage.setRotation(viewModelWeightageGet);
            }
        }
        if ((dirtyFlags & 0x18080000L) != 0) {
            UtilsKt.setInputError(this.inputLayout, viewModelLinkErrorGet, (true));
        }
        if ((dirtyFlags & 0x18000100L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelToolbarTitleGet);
        }
        if ((dirtyFlags & 0x18008000L) != 0) {
            // Same rule as containerLayout: progressVisibility's int is used as a View visibility
            // value and is 0 when absent.
            this.headerLayout.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x18000010L) != 0) {
            // The adapter's setText takes a CharSequence, so the Spanned reaches subtitleText
            // without being turned into a String.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelWeightageTextGet);
        }
        if ((dirtyFlags & 0x18001000L) != 0) {
            BackgroundBindings.applyBackground(this.remarksInput, viewModelStartDateBackground);
        }
        if ((dirtyFlags & 0x18000020L) != 0) {
            TextViewBindingAdapter.setText(this.remarksInput, viewModelStartDateGet);
        }
    }
    // Listener Stub Implementations
    public static class SaveClickListener implements android.view.View.OnClickListener {
        /**
         * The nested class is static, so it holds only the model it was given and no reference to
         * the binding. It is submitButton's click listener.
         */
        private ProjectEditor viewModel;
        /**
         * Returns null for a null model, so the view gets no listener at all; otherwise it returns
         * this, the same instance on every call.
         */
        public SaveClickListener setValue(ProjectEditor viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's onSaveClick.
            this.viewModel.onSaveClick(arg0);
        }
    }
    /**
     * Click stub shared by nameInput and phoneLayout.
     */
    public static class EndDateClickListener implements android.view.View.OnClickListener {
        private ProjectEditor viewModel;
        public EndDateClickListener setValue(ProjectEditor viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onEndDateClick(arg0);
        }
    }
    /**
     * Text stub on emailInput, called before emailTextSync for the same edit.
     */
    public static class ClientTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ProjectEditor viewModel;
        public ClientTextWatcher setValue(ProjectEditor viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // The arguments are TextWatcher's: the new text, the start of the change, the replaced
            // length and the inserted length, all passed on unchanged.
            this.viewModel.onClientTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Text stub on addressInput, called before addressTextSync for the same edit.
     */
    public static class LocationTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ProjectEditor viewModel;
        public LocationTextWatcher setValue(ProjectEditor viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.viewModel.onLocationTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Text stub on phoneInput, called before phoneTextSync for the same edit.
     */
    public static class DetailTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ProjectEditor viewModel;
        public DetailTextWatcher setValue(ProjectEditor viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.viewModel.onDetailTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Text stub on remarksInput, called before remarksTextSync for the same edit.
     */
    public static class StartDateTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ProjectEditor viewModel;
        public StartDateTextWatcher setValue(ProjectEditor viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.viewModel.onStartDateTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Text stub on cityInput, called before cityTextSync for the same edit.
     */
    public static class TitleTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ProjectEditor viewModel;
        public TitleTextWatcher setValue(ProjectEditor viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.viewModel.onTitleTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Click stub shared by addressInput and cityLayout.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener {
        private ProjectEditor viewModel;
        public CancelClickListener setValue(ProjectEditor viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onCancelClick(arg0);
        }
    }
    /**
     * Text stub on stateInput, called before stateTextSync for the same edit.
     */
    public static class LinkTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ProjectEditor viewModel;
        public LinkTextWatcher setValue(ProjectEditor viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.viewModel.onLinkTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Click stub shared by stateLayout and remarksInput.
     */
    public static class StartDateClickListener implements android.view.View.OnClickListener {
        private ProjectEditor viewModel;
        public StartDateClickListener setValue(ProjectEditor viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onStartDateClick(arg0);
        }
    }
    /**
     * Text stub on nameInput, installed next to the end-date click stub on the same view and
     * called before nameTextSync.
     */
    public static class EndDateTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ProjectEditor viewModel;
        public EndDateTextWatcher setValue(ProjectEditor viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.viewModel.onEndDateTextChanged(arg0, arg1, arg2, arg3);
        }
    }
}
