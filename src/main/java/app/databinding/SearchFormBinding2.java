/*
 * Binds a NoticePeriodViewModel to a form with two inputs, a progress layout, two images, a submit
 * button and a message view. Each of the view model's ten observables has one dirty bit and one
 * registration slot. onFieldChange sets the bit, and executeBindings later re-reads only the
 * observables whose mask matches and pushes their values into the views. The two inputs are
 * two-way: text edited in firstInput or secondInput is written back into lastWorkingDayText or
 * selectedNoticePeriod by nameCallback or phoneCallback, and is also reported to the view model
 * through text-change stubs. Click and text-change stubs are created once and then pointed at each
 * new view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;
import app.dashboard.cards.NoticePeriodViewModel;

public class SearchFormBinding2 extends FormInputBinding2  {

    /**
     * sViewsWithIds gives tvTitle binding slot 12, which the constructor passes to the base class
     * as its last TextView.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 12);
    }
    // views
    private final FrameLayout frameLayout;
    /**
     * Follows progressVisibility; it stays at 0 (View.VISIBLE) when the view model or the field is
     * null.
     */
    private final LinearLayout linearLayout;
    private final LoadingProgressBinding includedBinding;
    /**
     * Both images share one rotation from noticeDaysValue and one visibility from
     * submitVisibility.
     */
    private final AppCompatImageView leftImage;
    private final AppCompatImageView rightImage;
    /**
     * The button from slot 9, held in this class; it carries the submit click.
     */
    private final Button actionButton;
    // listeners
    private FirstTextWatcher firstAdapterListener;
    private SecondTextWatcher secondAdapterListener;
    private FirstClickListener thirdAdapterListener;
    private SecondClickListener firstClickListener;
    private ThirdClickListener secondClickListener;
    private FourthClickListener thirdClickListener;

    /**
     * Maps 13 view slots of root, by tag or through sViewsWithIds, and passes them to the private
     * constructor.
     */
    public SearchFormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 is the number of observable local ids, matching cases 0 to 9 of onFieldChange. Slots
     * 7, 3, 2, 5, 6, 1 and 12 go to the base class in that order; the rest are kept here.
     */
    private SearchFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
                , (AppCompatEditText) bindings[7]
                , (AppCompatEditText) bindings[3]
                , (TextInputLayout) bindings[2]
                , (LinearLayout) bindings[5]
                , (TextInputLayout) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[12]
                );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.firstLayout.setTag(null);
        this.buttonLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[10];
        this.linearLayout.setTag(null);
        // Slot 11 is the root of an included layout and is bound only when it is present.
        Object includedRoot = bindings[11];
        this.includedBinding = includedRoot != null ? LoadingProgressBinding.bind((View) includedRoot) : null;
        this.leftImage = (AppCompatImageView) bindings[4];
        this.leftImage.setTag(null);
        this.rightImage = (AppCompatImageView) bindings[8];
        this.rightImage.setTag(null);
        this.actionButton = (Button) bindings[9];
        this.actionButton.setTag(null);
        this.secondLayout.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind of every view and listener.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x800, a bit contained in every mask of executeBindings, so the next
     * pass touches every view; e.g. 0x800 & 0xd00 = 0x800, which is non-zero.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is handled, and its value is cast to NoticePeriodViewModel; other ids
     * return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (2 == variableId) {
            setViewModel((NoticePeriodViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0
     * lastWorkingDayVisibility, 1 progressVisibility, 2 noticePeriodBg, 3 lastWorkingDayError, 4
     * noticeDaysValue, 5 submitVisibility, 6 noticePeriodError, 7 lastWorkingDayText, 8
     * lastWorkingDayBg, 9 selectedNoticePeriod. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLastWorkingDayVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelProgressVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelNoticePeriodBg((BackgroundObservable) object, fieldId);
            case 3 :
                return onChangeViewModelLastWorkingDayError((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelNoticeDaysValue((ObservableField<Float>) object, fieldId);
            case 5 :
                return onChangeViewModelSubmitVisibility((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelNoticePeriodError((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelLastWorkingDayText((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelLastWorkingDayBg((BackgroundObservable) object, fieldId);
            case 9 :
                return onChangeViewModelSelectedNoticePeriod((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets bit 1 << slot (0x1 here, up to 0x200 for slot 9) only for field id
     * 0, and returns true so the base class schedules a rebind. Other field ids return false and
     * change nothing.
     */
    private boolean onChangeViewModelLastWorkingDayVisibility(ObservableInt viewModelLastWorkingDayVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(ObservableInt viewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the background observable as a whole sets 0x4, which reruns applyBackground for
     * secondInput.
     */
    private boolean onChangeViewModelNoticePeriodBg(BackgroundObservable viewModelNoticePeriodBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastWorkingDayError(ObservableField<String> viewModelLastWorkingDayError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoticeDaysValue(ObservableField<Float> viewModelNoticeDaysValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitVisibility(ObservableInt viewModelSubmitVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoticePeriodError(ObservableField<String> viewModelNoticePeriodError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is also set when nameCallback writes typed text back, so that text returns to
     * firstInput on the next pass.
     */
    private boolean onChangeViewModelLastWorkingDayText(ObservableField<String> viewModelLastWorkingDayText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reruns applyBackground for firstInput.
     */
    private boolean onChangeViewModelLastWorkingDayBg(BackgroundObservable viewModelLastWorkingDayBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is also set when phoneCallback writes typed text back, so that text returns to
     * secondInput on the next pass.
     */
    private boolean onChangeViewModelSelectedNoticePeriod(ObservableField<String> viewModelSelectedNoticePeriod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is in every mask, so a new view model re-reads all ten observables, moves every
     * registration and repoints the six stubs. A null view model leaves each value at its default
     * and clears every listener.
     */
    @Override
    public void setViewModel(NoticePeriodViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock before any view is touched. Changes
        // raised during this pass, including write-backs from the inverse callbacks, set new bits
        // and cause one more pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stand when the view model or a field is null: null strings, visibility 0
        // (View.VISIBLE) and a rotation of 0.0f.
        ObservableInt viewModelLastWorkingDayVisibility = null;
        int viewModelLastWorkingDayVisibilityGet = 0;
        FirstTextWatcher viewModelNoticePeriodTextWatcher = null;
        SecondTextWatcher viewModelLastWorkingDayTextWatcher = null;
        FirstClickListener viewModelDatePickerListener = null;
        SecondClickListener viewModelRemindLaterListener = null;
        ThirdClickListener viewModelInputClickListener = null;
        FourthClickListener viewModelSubmitBtnClickListener = null;
        ObservableInt viewModelProgressVisibility = null;
        int viewModelProgressVisibilityGet = 0;
        BackgroundObservable viewModelNoticePeriodBg = null;
        ObservableField<String> viewModelLastWorkingDayError = null;
        String viewModelLastWorkingDayErrorGet = null;
        ObservableField<Float> viewModelNoticeDaysValue = null;
        float viewModelNoticeDaysValueGet = 0.0f;
        ObservableInt viewModelSubmitVisibility = null;
        int viewModelSubmitVisibilityGet = 0;
        ObservableField<String> viewModelNoticePeriodError = null;
        String viewModelNoticePeriodErrorGet = null;
        ObservableField<String> viewModelLastWorkingDayText = null;
        String viewModelLastWorkingDayTextGet = null;
        BackgroundObservable viewModelLastWorkingDayBg = null;
        ObservableField<String> viewModelSelectedNoticePeriod = null;
        String viewModelSelectedNoticePeriodGet = null;
        NoticePeriodViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0xc01L) != 0) {

                if (viewModel != null) {
                    // read viewModel.lastWorkingDayVisibility
                    viewModelLastWorkingDayVisibility = viewModel.getLastWorkingDayVisibility();
                }
                // Registers the current observable under slot 0, or clears slot 0 when it is null,
                // replacing whatever was registered there before.
                updateRegistration(0, viewModelLastWorkingDayVisibility);


                if (viewModelLastWorkingDayVisibility != null) {
                    // read viewModel.lastWorkingDayVisibility.get()
                    viewModelLastWorkingDayVisibilityGet = viewModelLastWorkingDayVisibility.get();
                }
        }
        // Only the invalidateAll and view-model bits (0x800 | 0x400) repoint the stubs; field
        // changes leave them alone.
        if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                // listener stubs are created once and rebound to the current view model
                FirstTextWatcher firstAdapterListener = this.firstAdapterListener;
                if (firstAdapterListener == null) {
                    firstAdapterListener = new FirstTextWatcher();
                    this.firstAdapterListener = firstAdapterListener;
                }
                viewModelNoticePeriodTextWatcher = firstAdapterListener.setValue(viewModel);
                SecondTextWatcher secondAdapterListener = this.secondAdapterListener;
                if (secondAdapterListener == null) {
                    secondAdapterListener = new SecondTextWatcher();
                    this.secondAdapterListener = secondAdapterListener;
                }
                viewModelLastWorkingDayTextWatcher = secondAdapterListener.setValue(viewModel);
                FirstClickListener thirdAdapterListener = this.thirdAdapterListener;
                if (thirdAdapterListener == null) {
                    thirdAdapterListener = new FirstClickListener();
                    this.thirdAdapterListener = thirdAdapterListener;
                }
                viewModelDatePickerListener = thirdAdapterListener.setValue(viewModel);
                SecondClickListener firstClickListener = this.firstClickListener;
                if (firstClickListener == null) {
                    firstClickListener = new SecondClickListener();
                    this.firstClickListener = firstClickListener;
                }
                viewModelRemindLaterListener = firstClickListener.setValue(viewModel);
                ThirdClickListener secondClickListener = this.secondClickListener;
                if (secondClickListener == null) {
                    secondClickListener = new ThirdClickListener();
                    this.secondClickListener = secondClickListener;
                }
                viewModelInputClickListener = secondClickListener.setValue(viewModel);
                FourthClickListener thirdClickListener = this.thirdClickListener;
                if (thirdClickListener == null) {
                    thirdClickListener = new FourthClickListener();
                    this.thirdClickListener = thirdClickListener;
                }
                viewModelSubmitBtnClickListener = thirdClickListener.setValue(viewModel);
        }
        // 0xc02 = 0xc00 | 0x2. A progressVisibility change alone passes only this mask and the one
        // before linearLayout.setVisibility, so no other view is touched.
        if ((dirtyFlags & 0xc02L) != 0) {


                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                updateRegistration(1, viewModelProgressVisibility);


                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.get()
                    viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                }
        }
        // 0xc04 = 0xc00 | 0x4. Only the registration happens here; the observable itself, not a
        // value read from it, is handed to applyBackground.
        if ((dirtyFlags & 0xc04L) != 0) {


                if (viewModel != null) {
                    // read viewModel.noticePeriodBg
                    viewModelNoticePeriodBg = viewModel.getNoticePeriodBg();
                }
                updateRegistration(2, viewModelNoticePeriodBg);
        }
        if ((dirtyFlags & 0xc08L) != 0) {


                if (viewModel != null) {
                    // read viewModel.lastWorkingDayError
                    viewModelLastWorkingDayError = viewModel.getLastWorkingDayError();
                }
                updateRegistration(3, viewModelLastWorkingDayError);


                if (viewModelLastWorkingDayError != null) {
                    // read viewModel.lastWorkingDayError.get()
                    viewModelLastWorkingDayErrorGet = viewModelLastWorkingDayError.get();
                }
        }
        // 0xc10 = 0xc00 | 0x10. safeUnbox below turns a null Float, or a missing field, into 0.0f,
        // so both images fall back to no rotation instead of failing on unboxing.
        if ((dirtyFlags & 0xc10L) != 0) {


                if (viewModel != null) {
                    // read viewModel.noticeDaysValue
                    viewModelNoticeDaysValue = viewModel.getNoticeDaysValue();
                }
                updateRegistration(4, viewModelNoticeDaysValue);


                // read ViewDataBinding.safeUnbox(viewModel.noticeDaysValue.get())
                viewModelNoticeDaysValueGet = safeUnbox(viewModelNoticeDaysValue != null ? viewModelNoticeDaysValue.get() : null);
        }
        if ((dirtyFlags & 0xc20L) != 0) {


                if (viewModel != null) {
                    // read viewModel.submitVisibility
                    viewModelSubmitVisibility = viewModel.getSubmitVisibility();
                }
                updateRegistration(5, viewModelSubmitVisibility);


                if (viewModelSubmitVisibility != null) {
                    // read viewModel.submitVisibility.get()
                    viewModelSubmitVisibilityGet = viewModelSubmitVisibility.get();
                }
        }
        // 0xc40 = 0xc00 | 0x40; this value becomes the error passed for firstLayout.
        if ((dirtyFlags & 0xc40L) != 0) {


                if (viewModel != null) {
                    // read viewModel.noticePeriodError
                    viewModelNoticePeriodError = viewModel.getNoticePeriodError();
                }
                updateRegistration(6, viewModelNoticePeriodError);


                if (viewModelNoticePeriodError != null) {
                    // read viewModel.noticePeriodError.get()
                    viewModelNoticePeriodErrorGet = viewModelNoticePeriodError.get();
                }
        }
        // 0xc80 = 0xc00 | 0x80; nameCallback writes to this same lastWorkingDayText field.
        if ((dirtyFlags & 0xc80L) != 0) {


                if (viewModel != null) {
                    // read viewModel.lastWorkingDayText
                    viewModelLastWorkingDayText = viewModel.getLastWorkingDayText();
                }
                updateRegistration(7, viewModelLastWorkingDayText);


                if (viewModelLastWorkingDayText != null) {
                    // read viewModel.lastWorkingDayText.get()
                    viewModelLastWorkingDayTextGet = viewModelLastWorkingDayText.get();
                }
        }
        // 0xd00 = 0xc00 | 0x100 (lastWorkingDayBg). As with noticePeriodBg, only the registration
        // is made and no value is read.
        if ((dirtyFlags & 0xd00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.lastWorkingDayBg
                    viewModelLastWorkingDayBg = viewModel.getLastWorkingDayBg();
                }
                updateRegistration(8, viewModelLastWorkingDayBg);
        }
        // 0xe00 = 0xc00 | 0x200 (selectedNoticePeriod), the field phoneCallback writes to.
        if ((dirtyFlags & 0xe00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedNoticePeriod
                    viewModelSelectedNoticePeriod = viewModel.getSelectedNoticePeriod();
                }
                updateRegistration(9, viewModelSelectedNoticePeriod);


                if (viewModelSelectedNoticePeriod != null) {
                    // read viewModel.selectedNoticePeriod.get()
                    viewModelSelectedNoticePeriodGet = viewModelSelectedNoticePeriod.get();
                }
        }
        // applyBackground receives the observable itself, which is null when the view model or the
        // field is null.
        if ((dirtyFlags & 0xd00L) != 0) {

            BackgroundBindings.applyBackground(this.firstInput, viewModelLastWorkingDayBg);
        }
        // Each input gets a click listener and a text watcher. setTextWatcher passes each text
        // change first to the view-model stub and then to the inverse callback, which copies the
        // text back into the observable. With a null view model the stubs are null and only the
        // inverse callback stays attached.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.firstInput.setOnClickListener(viewModelDatePickerListener);
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, viewModelLastWorkingDayTextWatcher, null, nameCallback);
            this.secondInput.setOnClickListener(viewModelInputClickListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, viewModelNoticePeriodTextWatcher, null, phoneCallback);
            this.actionButton.setOnClickListener(viewModelSubmitBtnClickListener);
            this.messageView.setOnClickListener(viewModelRemindLaterListener);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // setText returns early when the text is unchanged, so the write-back from
            // nameCallback does not reset the text the user is editing.
            TextViewBindingAdapter.setText(this.firstInput, viewModelLastWorkingDayTextGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            BackgroundBindings.applyBackground(this.secondInput, viewModelNoticePeriodBg);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            TextViewBindingAdapter.setText(this.secondInput, viewModelSelectedNoticePeriodGet);
        }
        // firstLayout is given noticePeriodError, and at the end of this method secondLayout is
        // given lastWorkingDayError; the third argument is always true.
        if ((dirtyFlags & 0xc40L) != 0) {

            UtilsKt.setInputError(this.firstLayout, viewModelNoticePeriodErrorGet, java.lang.Boolean.valueOf(true));
        }
        // buttonLayout follows lastWorkingDayVisibility.
        if ((dirtyFlags & 0xc01L) != 0) {

            this.buttonLayout.setVisibility(viewModelLastWorkingDayVisibilityGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.linearLayout.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // View.setRotation exists from API level 11, so on older builds the rotation is
            // skipped even though the value was read.
            if(getBuildSdkInt() >= 11) {

                    this.leftImage.setRotation(viewModelNoticeDaysValueGet);
                    this.rightImage.setRotation(viewModelNoticeDaysValueGet);
            }
        }
        // Both images take submitVisibility.
        if ((dirtyFlags & 0xc20L) != 0) {

            this.leftImage.setVisibility(viewModelSubmitVisibilityGet);
            this.rightImage.setVisibility(viewModelSubmitVisibilityGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            UtilsKt.setInputError(this.secondLayout, viewModelLastWorkingDayErrorGet, java.lang.Boolean.valueOf(true));
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener nameCallback = new InverseBindingListener() {

        // Runs when firstInput's text is edited in the view and copies that text into
        // viewModel.lastWorkingDayText. Nothing is written when the view model or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.lastWorkingDayText.get()
            //         is viewModel.lastWorkingDayText.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(firstInput);
            // localize variables for thread safety
            // viewModel.lastWorkingDayText != null
            boolean viewModelLastWorkingDayTextJavaLangObjectNull = false;
            // viewModel.lastWorkingDayText
            ObservableField<String> viewModelLastWorkingDayText = null;
            // viewModel
            NoticePeriodViewModel viewModel = SearchFormBinding2.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The view model is read from the binding at call time, so the text goes to whichever
            // view model is bound when the edit happens.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLastWorkingDayText = viewModel.getLastWorkingDayText();

                viewModelLastWorkingDayTextJavaLangObjectNull = (viewModelLastWorkingDayText) != (null);
                if (viewModelLastWorkingDayTextJavaLangObjectNull) {




                    // ObservableField.set notifies the registered callback, which reaches
                    // onChangeViewModelLastWorkingDayText and sets 0x80.
                    viewModelLastWorkingDayText.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Same as nameCallback, but for secondInput: edited text is written into
     * viewModel.selectedNoticePeriod, and nothing happens when the view model or that field is
     * null.
     */
    private InverseBindingListener phoneCallback = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.selectedNoticePeriod.get()
            //         is viewModel.selectedNoticePeriod.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(secondInput);
            // localize variables for thread safety
            // viewModel.selectedNoticePeriod != null
            boolean viewModelSelectedNoticePeriodJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.selectedNoticePeriod
            ObservableField<String> viewModelSelectedNoticePeriod = null;
            // viewModel
            NoticePeriodViewModel viewModel = SearchFormBinding2.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSelectedNoticePeriod = viewModel.getSelectedNoticePeriod();

                viewModelSelectedNoticePeriodJavaLangObjectNull = (viewModelSelectedNoticePeriod) != (null);
                if (viewModelSelectedNoticePeriodJavaLangObjectNull) {




                    // This set marks 0x200 through onChangeViewModelSelectedNoticePeriod, so the
                    // text is bound back into secondInput, where setText finds it unchanged.
                    viewModelSelectedNoticePeriod.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lastWorkingDayVisibility
        flag 1 (0x2L): viewModel.progressBarVisibility
        flag 2 (0x4L): viewModel.noticePeriodDataItemBinding
        flag 3 (0x8L): viewModel.lastWorkingDayError
        flag 4 (0x10L): viewModel.noticeDaysValue
        flag 5 (0x20L): viewModel.submitBtnVisibility
        flag 6 (0x40L): viewModel.noticePeriodError
        flag 7 (0x80L): viewModel.lastWorkingDay
        flag 8 (0x100L): viewModel.lastWorkingDayDataItemBinding
        flag 9 (0x200L): viewModel.selectedNoticePeriod
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): invalidateAll
    flag mapping end*/
    public static class FirstClickListener implements android.view.View.OnClickListener{
        private NoticePeriodViewModel value ;
        /**
         * Returns this stub for a non-null view model and null otherwise. executeBindings calls it
         * only with a non-null view model.
         */
        public FirstClickListener setValue(NoticePeriodViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to firstInput; taps are passed to showDatePicker with the clicked view.
            this.value.showDatePicker(arg0);
        }
    }
    public static class FourthClickListener implements android.view.View.OnClickListener{
        private NoticePeriodViewModel value ;
        public FourthClickListener setValue(NoticePeriodViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to actionButton; taps are passed to onSubmit.
            this.value.onSubmit(arg0);
        }
    }
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private NoticePeriodViewModel value ;
        public SecondClickListener setValue(NoticePeriodViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to messageView; taps are passed to onRemindLater.
            this.value.onRemindLater(arg0);
        }
    }
    public static class ThirdClickListener implements android.view.View.OnClickListener{
        private NoticePeriodViewModel value ;
        public ThirdClickListener setValue(NoticePeriodViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to secondInput; taps are passed to showNoticePeriodDialog.
            this.value.showNoticePeriodDialog(arg0);
        }
    }
    /**
     * Text-change stub installed on secondInput; it passes all four onTextChanged arguments to
     * onNoticePeriodTextChanged.
     */
    public static class FirstTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private NoticePeriodViewModel value ;
        public FirstTextWatcher setValue(NoticePeriodViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onNoticePeriodTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Installed on firstInput; it passes each text change to onLastWorkingDayTextChanged.
     */
    public static class SecondTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private NoticePeriodViewModel value ;
        public SecondTextWatcher setValue(NoticePeriodViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onLastWorkingDayTextChanged(arg0, arg1, arg2, arg3);
        }
    }
}
