/*
 * Binds a RecruiterReplyViewModel to a reply screen: it sets texts and visibilities from the
 * model's observable fields, connects click and text callbacks to model methods, and writes edits
 * in the message field back into the model. State lives in one bit set, mDirtyFlags. Bits 0 to 21
 * stand for the model's observables, bit 22 for the model itself and bit 23 for a full refresh.
 * Change callbacks, setViewModel and invalidateAll only set bits and ask for a rebind;
 * executeBindings later takes and clears the bits under the lock, re-reads only the observables
 * whose masks match, re-registers listeners on them and updates the matching views. Until a model
 * is set, texts are bound to null, visibilities to 0 and no click listeners are attached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.recruiter2.RecruiterReplyViewModel;

import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

/**
 * Fields used here but not declared, such as editText, inputLayout and mViewModel, come from the
 * superclass chain. The private constructor passes some views to the superclass and keeps the rest
 * in its own fields.
 */
public class DetailsBinding extends AbstractLinearFieldsBinding {

    /**
     * Null, so mapBindings gets no included-layout table. The views at slots 26 and 27 are wrapped
     * by hand in the private constructor instead.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots in the bindings array that mapBindings fills. The constructors
     * read slots 26, 28 and 29 by number, so each index here must match the index the private
     * constructor reads.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 26 is later wrapped with AppBarBinding2.bind and handed to the superclass; it is
        // wrapped only if the view exists.
        sViewsWithIds.put(R.id.toolbarLayout, 26);
        sViewsWithIds.put(R.id.ll_mainLayout, 28);
        sViewsWithIds.put(R.id.llButtonsLayout, 29);
    }
    // views

    private final RelativeLayout rootLayout;
    /**
     * Views this binding writes to. Which model value each receives is decided only in
     * executeBindings: for example, titleText shows interestText, subtitleText shows
     * companyNameText and labelText shows subjectText.
     */
    private final TextView titleText;
    private final TextView subtitleText;
    private final LinearLayout sectionOneLayout;
    private final TextView labelText;
    private final LinearLayout sectionTwoLayout;
    private final TextView actionOneText;
    private final LinearLayout sectionThreeLayout;
    private final TextView actionTwoText;
    private final TextView actionThreeText;
    private final LinearLayout detailOneLayout;
    private final TextView detailOneText;
    private final LinearLayout detailTwoLayout;
    /**
     * Receives the int from checkboxIcon through UtilsKt.bindImageResourceId whenever bit 3 or bit
     * 22 or 23 is dirty.
     */
    private final AppCompatImageView iconImage;
    private final LinearLayout detailThreeLayout;
    /**
     * Gets its label from actionButtonText and its click handler from onSendClicked, so a rebind
     * can change both independently.
     */
    private final Button submitButton;
    /**
     * Its visibility follows progressVisibility (bit 4).
     */
    private final RelativeLayout footerLayout;
    /**
     * Null when bindings[27] is null; unlike the plain views, it gets no setTag call in the
     * constructor.
     */
    private final ProgressWheelBinding mainLayoutBinding;
    private final TextView fieldOneText;
    private final TextView fieldTwoText;
    private final TextView fieldThreeText;
    private final LinearLayout fieldFourLayout;
    private final LinearLayout fieldFiveLayout;
    private final TextView fieldSixText;
    private final LinearLayout fieldSevenLayout;

    // listeners
    private ViewModelOnUploadResumeClickedAndroidViewViewView firstClickListener;
    /**
     * Listener holders are created lazily the first time executeBindings runs with a model, then
     * reused. Later rebinds only swap the model inside them rather than allocating new listeners.
     */
    private ViewModelOnDeleteResumeClickedAndroidViewViewView secondClickListener;
    private ViewModelOnSendClickedAndroidViewViewView thirdClickListener;
    private ViewModelOnUpdateResumeToggledAndroidViewViewViewModelMViewModelResumeCheckVisibility fourthClickListener;
    private TextChangeListener textChangeListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputCallback = new InverseBindingListener() {
        // Registered as the attribute-changed callback in the setTextWatcher call in
        // executeBindings, so it runs each time the edit field's text changes.
        @Override
        public void onChange() {
            // Pushes the edited text back into viewModel.messageText
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            // Reads the model field at call time, not the one seen at the last rebind. If no model
            // is set, the edit is dropped rather than stored.
            RecruiterReplyViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.messageText
            boolean viewModelMessageText = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The observable itself may be null on a model; in that case the typed text is
                // also dropped without error.
                ObservableField<String> viewModelMessageText1 = viewModel.getMessageText();

                viewModelMessageText = (viewModelMessageText1) != (null);
                if (viewModelMessageText) {




                    // Setting the field fires its change callback, which sets bit 0x100 and
                    // schedules a rebind. That pass calls setText on editText with this same
                    // string, keeping field and model in step.
                    viewModelMessageText1.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree into an array of 30 slots. It places views by their
     * binding tag index and the id-mapped views at 26, 28 and 29, and the private constructor then
     * takes each view out by its index.
     */
    public DetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The 22 passed up is the count of observable slots this binding can register, which matches
     * cases 0 to 21 in onFieldChange. The edit field from slot 14, the layouts from 29 and 28, the
     * input layout from 13 and the optional toolbar binding go to the superclass.
     */
    private DetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 22
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (bindings[26] != null) ? AppBarBinding2.bind((android.view.View) bindings[26]) : null
            );
        // mapBindings found views by their tags, so each tag is cleared once the view is held in a
        // field. This leaves the views' tags free and stops them being matched again.
        this.editText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[10];
        this.subtitleText.setTag(null);
        this.sectionOneLayout = (android.widget.LinearLayout) bindings[11];
        this.sectionOneLayout.setTag(null);
        this.labelText = (android.widget.TextView) bindings[12];
        this.labelText.setTag(null);
        this.sectionTwoLayout = (android.widget.LinearLayout) bindings[15];
        this.sectionTwoLayout.setTag(null);
        this.actionOneText = (android.widget.TextView) bindings[16];
        this.actionOneText.setTag(null);
        this.sectionThreeLayout = (android.widget.LinearLayout) bindings[17];
        this.sectionThreeLayout.setTag(null);
        this.actionTwoText = (android.widget.TextView) bindings[18];
        this.actionTwoText.setTag(null);
        this.actionThreeText = (android.widget.TextView) bindings[19];
        this.actionThreeText.setTag(null);
        this.detailOneLayout = (android.widget.LinearLayout) bindings[2];
        this.detailOneLayout.setTag(null);
        this.detailOneText = (android.widget.TextView) bindings[20];
        this.detailOneText.setTag(null);
        this.detailTwoLayout = (android.widget.LinearLayout) bindings[21];
        this.detailTwoLayout.setTag(null);
        this.iconImage = (androidx.appcompat.widget.AppCompatImageView) bindings[22];
        this.iconImage.setTag(null);
        this.detailThreeLayout = (android.widget.LinearLayout) bindings[23];
        this.detailThreeLayout.setTag(null);
        this.submitButton = (android.widget.Button) bindings[24];
        this.submitButton.setTag(null);
        this.footerLayout = (android.widget.RelativeLayout) bindings[25];
        this.footerLayout.setTag(null);
        // Slot 27 is wrapped in its own binding and is not kept as a plain view, so no tag is
        // cleared here.
        this.mainLayoutBinding = (bindings[27] != null) ? ProgressWheelBinding.bind((android.view.View) bindings[27]) : null;
        this.fieldOneText = (android.widget.TextView) bindings[3];
        this.fieldOneText.setTag(null);
        this.fieldTwoText = (android.widget.TextView) bindings[4];
        this.fieldTwoText.setTag(null);
        this.fieldThreeText = (android.widget.TextView) bindings[5];
        this.fieldThreeText.setTag(null);
        this.fieldFourLayout = (android.widget.LinearLayout) bindings[6];
        this.fieldFourLayout.setTag(null);
        this.fieldFiveLayout = (android.widget.LinearLayout) bindings[7];
        this.fieldFiveLayout.setTag(null);
        this.fieldSixText = (android.widget.TextView) bindings[8];
        this.fieldSixText.setTag(null);
        this.fieldSevenLayout = (android.widget.LinearLayout) bindings[9];
        this.fieldSevenLayout.setTag(null);
        this.inputLayout.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Sets only bit 23 and requests a rebind. Every mask in executeBindings includes bit 23,
        // so the first pass reads every observable and writes every view, even with no model set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that guards every write to mDirtyFlags, so a bit set by a
        // change callback on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // False only when every bit, including bits 22 and 23, has been cleared by
        // executeBindings.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8388608 is 0x800000, bit 23. The value replaces any earlier bits instead of
                // adding to them, which loses nothing because bit 23 alone matches every mask in
                // executeBindings.
                mDirtyFlags = 8388608L;
        }
        // Schedules executeBindings; it does not run it here, so several invalidations before the
        // next pass fold into one.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the model slot, the same id this class passes to notifyPropertyChanged
        // in setViewModel. Any other id returns false, so the caller knows this binding did not
        // take the value.
        if (2 == variableId) {
            // A value of another type throws ClassCastException here; null is accepted and clears
            // the model.
            setViewModel((RecruiterReplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RecruiterReplyViewModel ViewModel) {
        // The field is stored before the bit is set, so the rebind that follows reads the new
        // model and not the old one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 22 is part of every mask in executeBindings. For example, 0x400000 & 0xc00001 is
            // nonzero, so a new model makes the next pass re-read every observable, move every
            // registration to the new model and re-attach the listeners.
            mDirtyFlags |= 0x400000L;
        }
        // Tells outside observers of this binding that its model variable changed; this is
        // separate from the rebind requested on the next line.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each slot n
        // marks bit 1 << n. For example, slot 8 (messageText) sets 0x100, which the next pass
        // checks with mask 0xc00100.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailText((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelCompanyVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelCheckboxIcon((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelProgressVisibility((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelResumeAddedVisibility((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelActionButtonText((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelResumeLayoutVisibility((ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelMessageText((ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelSubjectText((ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelExtraInfoVisibility((ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelResumeCheckVisibility((ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelResumeNameText((ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelUploadButtonVisibility((ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelLocationText((ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelCompanyNameText((ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelInterestText((ObservableField<android.text.Spanned>) object, fieldId);
            case 17 :
                return onChangeViewModelUserPackageText((ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelSubjectVisibility((ObservableInt) object, fieldId);
            case 19 :
                return onChangeViewModelRequiredExpText((ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelSubmitVisibility((ObservableInt) object, fieldId);
            case 21 :
                return onChangeViewModelSendingVisibility((ObservableInt) object, fieldId);
        }
        // An unknown slot sets no bit and returns false, so no rebind is requested for it.
        return false;
    }
    // fieldId 0 means any property of the observable changed
    private boolean onChangeViewModelEmailText(ObservableField<java.lang.String> mViewModelEmailText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern as the handler above, for bit 1. Each handler below sets only its own single
     * bit, so one changed observable updates only its own view.
     */
    private boolean onChangeViewModelEmailVisibility(ObservableInt mViewModelEmailVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCompanyVisibility(ObservableInt mViewModelCompanyVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCheckboxIcon(ObservableInt mViewModelCheckboxIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(ObservableInt mViewModelProgressVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelResumeAddedVisibility(ObservableInt mViewModelResumeAddedVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelActionButtonText(ObservableField<java.lang.String> mViewModelActionButtonText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelResumeLayoutVisibility(ObservableInt mViewModelResumeLayoutVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 8 is also set indirectly by inputCallback when the user types, because that callback
     * writes into this observable.
     */
    private boolean onChangeViewModelMessageText(ObservableField<java.lang.String> mViewModelMessageText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubjectText(ObservableField<java.lang.String> mViewModelSubjectText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelExtraInfoVisibility(ObservableInt mViewModelExtraInfoVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelResumeCheckVisibility(ObservableInt mViewModelResumeCheckVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelResumeNameText(ObservableField<java.lang.String> mViewModelResumeNameText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUploadButtonVisibility(ObservableInt mViewModelUploadButtonVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLocationText(ObservableField<java.lang.String> mViewModelLocationText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCompanyNameText(ObservableField<java.lang.String> mViewModelCompanyNameText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The field holds a Spanned rather than a String, so any styling it carries reaches titleText
     * through setText.
     */
    private boolean onChangeViewModelInterestText(ObservableField<android.text.Spanned> mViewModelInterestText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUserPackageText(ObservableField<java.lang.String> mViewModelUserPackageText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubjectVisibility(ObservableInt mViewModelSubjectVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRequiredExpText(ObservableField<java.lang.String> mViewModelRequiredExpText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 20 is checked in executeBindings with mask 0xd00000, which is 0x100000 plus bits 22 and
     * 23.
     */
    private boolean onChangeViewModelSubmitVisibility(ObservableInt mViewModelSubmitVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 21 is checked with mask 0xe00000, which is 0x200000 plus bits 22 and 23.
     */
    private boolean onChangeViewModelSendingVisibility(ObservableInt mViewModelSendingVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change arriving while views are
        // being updated then sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt mViewModelExtraInfoVisibility = null;
        int mViewModelExtraInfoVisibilityGet = 0;
        ObservableField<android.text.Spanned> mViewModelInterestText = null;
        android.text.Spanned mViewModelInterestTextGet = null;
        ObservableInt mViewModelResumeAddedVisibility = null;
        int mViewModelResumeAddedVisibilityGet = 0;
        ObservableInt mViewModelCheckboxIcon = null;
        int mViewModelCheckboxIconGet = 0;
        ObservableField<java.lang.String> mViewModelCompanyNameText = null;
        java.lang.String mViewModelCompanyNameTextGet = null;
        TextViewBindingAdapter.OnTextChanged viewModelAndroidxDatabindingViewDataBindingAdapterTextTextWatcherTextAttrChangedViewModel = null;
        ObservableField<java.lang.String> mViewModelSubjectText = null;
        ObservableField<java.lang.String> mViewModelEmailText = null;
        java.lang.String mViewModelEmailTextGet = null;
        ObservableField<java.lang.String> mViewModelResumeNameText = null;
        java.lang.String mViewModelResumeNameTextGet = null;
        ObservableField<java.lang.String> mViewModelRequiredExpText = null;
        java.lang.String mViewModelRequiredExpTextGet = null;
        ObservableInt mViewModelUploadButtonVisibility = null;
        int mViewModelUploadButtonVisibilityGet = 0;
        ObservableField<java.lang.String> mViewModelActionButtonText = null;
        java.lang.String mViewModelActionButtonTextGet = null;
        View.OnClickListener viewModelOnSendClickedAndroidViewViewViewModel = null;
        ObservableInt mViewModelSubmitVisibility = null;
        int mViewModelSubmitVisibilityGet = 0;
        ObservableInt mViewModelResumeLayoutVisibility = null;
        int mViewModelResumeLayoutVisibilityGet = 0;
        ObservableField<java.lang.String> mViewModelUserPackageText = null;
        java.lang.String mViewModelUserPackageTextGet = null;
        ObservableField<java.lang.String> mViewModelMessageText = null;
        ObservableField<java.lang.String> mViewModelLocationText = null;
        java.lang.String mViewModelSubjectTextGet = null;
        ObservableInt mViewModelSendingVisibility = null;
        int mViewModelSendingVisibilityGet = 0;
        // The model is read once into a local, so the whole pass uses one model even if
        // setViewModel is called meanwhile.
        RecruiterReplyViewModel viewModel = mViewModel;
        ObservableInt mViewModelResumeCheckVisibility = null;
        int mViewModelResumeCheckVisibilityGet = 0;
        java.lang.String mViewModelLocationTextGet = null;
        android.view.View.OnClickListener viewModelOnUploadResumeClickedAndroidViewViewView = null;
        android.view.View.OnClickListener viewModelOnUpdateResumeToggledAndroidViewViewViewModelMViewModelResumeCheckVisibility = null;
        ObservableInt mViewModelEmailVisibility = null;
        int mViewModelEmailVisibilityGet = 0;
        java.lang.String mViewModelMessageTextGet = null;
        android.view.View.OnClickListener viewModelOnDeleteResumeClickedAndroidViewViewView = null;
        ObservableInt mViewModelCompanyVisibility = null;
        int mViewModelCompanyVisibilityGet = 0;
        ObservableInt mViewModelProgressVisibility = null;
        int mViewModelProgressVisibilityGet = 0;
        ObservableInt mViewModelSubjectVisibility = null;
        int mViewModelSubjectVisibilityGet = 0;

        // 0xffffff covers bits 0 to 23. With no bits set, nothing is read, and every view write
        // below is skipped too, since each of their masks lies inside this one.
        if ((dirtyFlags & 0xffffffL) != 0) {


                // 0xc00001 means bit 0, 22 or 23. If only emailText changed, the flags are 0x1 and
                // 0x1 & 0xc00001 is nonzero, so the field is re-read; 0x1 & 0xc00000 is zero, so
                // the listener block below is skipped.
                if ((dirtyFlags & 0xc00001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.emailText
                            mViewModelEmailText = viewModel.getEmailText();
                        }
                        // This call sits outside the model null check. With no model it registers
                        // null for slot 0, which drops any listener left on the previous model's
                        // observable.
                        updateRegistration(0, mViewModelEmailText);


                        // A model may return a null observable. The text then stays null and the
                        // view is cleared on the write below.
                        if (mViewModelEmailText != null) {
                            // read viewModel.emailText.get()
                            mViewModelEmailTextGet = mViewModelEmailText.get();
                        }
                }
                // Listeners depend only on the model, so they are rebuilt only when bit 22 or 23
                // is set, not when a single observable changes.
                if ((dirtyFlags & 0xc00000L) != 0) {

                        // Each holder is reused and gets the current model through setViewModel.
                        // Because this block runs only for a non-null model, each call returns the
                        // holder itself here.
                        if (viewModel != null) {
                            // read viewModel::onUploadResumeClicked
                            viewModelOnUploadResumeClickedAndroidViewViewView = (((firstClickListener == null) ? (firstClickListener = new ViewModelOnUploadResumeClickedAndroidViewViewView()) : firstClickListener).setViewModel(viewModel));
                            // read viewModel::onDeleteResumeClicked
                            viewModelOnDeleteResumeClickedAndroidViewViewView = (((secondClickListener == null) ? (secondClickListener = new ViewModelOnDeleteResumeClickedAndroidViewViewView()) : secondClickListener).setViewModel(viewModel));
                            // read viewModel::onTextChanged
                            viewModelAndroidxDatabindingViewDataBindingAdapterTextTextWatcherTextAttrChangedViewModel = (((textChangeListener == null) ? (textChangeListener = new TextChangeListener()) : textChangeListener).setViewModel(viewModel));
                            // read viewModel::onSendClicked
                            viewModelOnSendClickedAndroidViewViewViewModel = (((thirdClickListener == null) ? (thirdClickListener = new ViewModelOnSendClickedAndroidViewViewView()) : thirdClickListener).setViewModel(viewModel));
                            // read viewModel::onUpdateResumeToggled
                            viewModelOnUpdateResumeToggledAndroidViewViewViewModelMViewModelResumeCheckVisibility = (((fourthClickListener == null) ? (fourthClickListener = new ViewModelOnUpdateResumeToggledAndroidViewViewViewModelMViewModelResumeCheckVisibility()) : fourthClickListener).setViewModel(viewModel));
                        }
                }
                // The same three steps repeat for each observable below: fetch it from the model,
                // move the registration for its slot, then read its current value if it is not
                // null.
                if ((dirtyFlags & 0xc00002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emailVisibility
                        mViewModelEmailVisibility = viewModel.getEmailVisibility();
                    }
                    updateRegistration(1, mViewModelEmailVisibility);


                    if (mViewModelEmailVisibility != null) {
                        // read viewModel.emailVisibility.get()
                        mViewModelEmailVisibilityGet = mViewModelEmailVisibility.get();
                    }
                }
                if ((dirtyFlags & 0xc00004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.companyVisibility
                        mViewModelCompanyVisibility = viewModel.getCompanyVisibility();
                    }
                    updateRegistration(2, mViewModelCompanyVisibility);


                    if (mViewModelCompanyVisibility != null) {
                        // read viewModel.companyVisibility.get()
                        mViewModelCompanyVisibilityGet = mViewModelCompanyVisibility.get();
                    }
                }
                // checkboxIcon is an int that is passed on unchanged to
                // UtilsKt.bindImageResourceId for iconImage.
                if ((dirtyFlags & 0xc00008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.checkboxIcon
                        mViewModelCheckboxIcon = viewModel.getCheckboxIcon();
                    }
                    updateRegistration(3, mViewModelCheckboxIcon);


                    if (mViewModelCheckboxIcon != null) {
                        // read viewModel.checkboxIcon.get()
                        mViewModelCheckboxIconGet = mViewModelCheckboxIcon.get();
                    }
                }
                if ((dirtyFlags & 0xc00010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        mViewModelProgressVisibility = viewModel.getProgressVisibility();
                    }
                    updateRegistration(4, mViewModelProgressVisibility);


                    if (mViewModelProgressVisibility != null) {
                        // read viewModel.progressVisibility.get()
                        mViewModelProgressVisibilityGet = mViewModelProgressVisibility.get();
                    }
                }
                if ((dirtyFlags & 0xc00020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.resumeAddedVisibility
                        mViewModelResumeAddedVisibility = viewModel.getResumeAddedVisibility();
                    }
                    updateRegistration(5, mViewModelResumeAddedVisibility);


                    if (mViewModelResumeAddedVisibility != null) {
                        // read viewModel.resumeAddedVisibility.get()
                        mViewModelResumeAddedVisibilityGet = mViewModelResumeAddedVisibility.get();
                    }
                }
                if ((dirtyFlags & 0xc00040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.actionButtonText
                        mViewModelActionButtonText = viewModel.getActionButtonText();
                    }
                    updateRegistration(6, mViewModelActionButtonText);


                    if (mViewModelActionButtonText != null) {
                        // read viewModel.actionButtonText.get()
                        mViewModelActionButtonTextGet = mViewModelActionButtonText.get();
                    }
                }
                if ((dirtyFlags & 0xc00080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.resumeLayoutVisibility
                        mViewModelResumeLayoutVisibility = viewModel.getResumeLayoutVisibility();
                    }
                    updateRegistration(7, mViewModelResumeLayoutVisibility);


                    if (mViewModelResumeLayoutVisibility != null) {
                        // read viewModel.resumeLayoutVisibility.get()
                        mViewModelResumeLayoutVisibilityGet = mViewModelResumeLayoutVisibility.get();
                    }
                }
                // messageText feeds the editable field. It is also the target that inputCallback
                // writes back into.
                if ((dirtyFlags & 0xc00100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.messageText
                        mViewModelMessageText = viewModel.getMessageText();
                    }
                    updateRegistration(8, mViewModelMessageText);


                    if (mViewModelMessageText != null) {
                        // read viewModel.messageText.get()
                        mViewModelMessageTextGet = mViewModelMessageText.get();
                    }
                }
                if ((dirtyFlags & 0xc00200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subjectText
                        mViewModelSubjectText = viewModel.getSubjectText();
                    }
                    updateRegistration(9, mViewModelSubjectText);


                    if (mViewModelSubjectText != null) {
                        // read viewModel.subjectText.get()
                        mViewModelSubjectTextGet = mViewModelSubjectText.get();
                    }
                }
                if ((dirtyFlags & 0xc00400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.extraInfoVisibility
                        mViewModelExtraInfoVisibility = viewModel.getExtraInfoVisibility();
                    }
                    updateRegistration(10, mViewModelExtraInfoVisibility);


                    if (mViewModelExtraInfoVisibility != null) {
                        // read viewModel.extraInfoVisibility.get()
                        mViewModelExtraInfoVisibilityGet = mViewModelExtraInfoVisibility.get();
                    }
                }
                if ((dirtyFlags & 0xc00800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.resumeCheckVisibility
                        mViewModelResumeCheckVisibility = viewModel.getResumeCheckVisibility();
                    }
                    updateRegistration(11, mViewModelResumeCheckVisibility);


                    if (mViewModelResumeCheckVisibility != null) {
                        // read viewModel.resumeCheckVisibility.get()
                        mViewModelResumeCheckVisibilityGet = mViewModelResumeCheckVisibility.get();
                    }
                }
                if ((dirtyFlags & 0xc01000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.resumeNameText
                        mViewModelResumeNameText = viewModel.getResumeNameText();
                    }
                    updateRegistration(12, mViewModelResumeNameText);


                    if (mViewModelResumeNameText != null) {
                        // read viewModel.resumeNameText.get()
                        mViewModelResumeNameTextGet = mViewModelResumeNameText.get();
                    }
                }
                if ((dirtyFlags & 0xc02000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.uploadButtonVisibility
                        mViewModelUploadButtonVisibility = viewModel.getUploadButtonVisibility();
                    }
                    updateRegistration(13, mViewModelUploadButtonVisibility);


                    if (mViewModelUploadButtonVisibility != null) {
                        // read viewModel.uploadButtonVisibility.get()
                        mViewModelUploadButtonVisibilityGet = mViewModelUploadButtonVisibility.get();
                    }
                }
                if ((dirtyFlags & 0xc04000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.locationText
                        mViewModelLocationText = viewModel.getLocationText();
                    }
                    updateRegistration(14, mViewModelLocationText);


                    if (mViewModelLocationText != null) {
                        // read viewModel.locationText.get()
                        mViewModelLocationTextGet = mViewModelLocationText.get();
                    }
                }
                if ((dirtyFlags & 0xc08000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.companyNameText
                        mViewModelCompanyNameText = viewModel.getCompanyNameText();
                    }
                    updateRegistration(15, mViewModelCompanyNameText);


                    if (mViewModelCompanyNameText != null) {
                        // read viewModel.companyNameText.get()
                        mViewModelCompanyNameTextGet = mViewModelCompanyNameText.get();
                    }
                }
                // Slot 16 holds a Spanned, so the value read is kept as a Spanned and not
                // converted to a String.
                if ((dirtyFlags & 0xc10000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.interestText
                        mViewModelInterestText = viewModel.getInterestText();
                    }
                    updateRegistration(16, mViewModelInterestText);


                    if (mViewModelInterestText != null) {
                        // read viewModel.interestText.get()
                        mViewModelInterestTextGet = mViewModelInterestText.get();
                    }
                }
                if ((dirtyFlags & 0xc20000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userPackageText
                        mViewModelUserPackageText = viewModel.getUserPackageText();
                    }
                    updateRegistration(17, mViewModelUserPackageText);


                    if (mViewModelUserPackageText != null) {
                        // read viewModel.userPackageText.get()
                        mViewModelUserPackageTextGet = mViewModelUserPackageText.get();
                    }
                }
                if ((dirtyFlags & 0xc40000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subjectVisibility
                        mViewModelSubjectVisibility = viewModel.getSubjectVisibility();
                    }
                    updateRegistration(18, mViewModelSubjectVisibility);


                    if (mViewModelSubjectVisibility != null) {
                        // read viewModel.subjectVisibility.get()
                        mViewModelSubjectVisibilityGet = mViewModelSubjectVisibility.get();
                    }
                }
                if ((dirtyFlags & 0xc80000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.requiredExpText
                        mViewModelRequiredExpText = viewModel.getRequiredExpText();
                    }
                    updateRegistration(19, mViewModelRequiredExpText);


                    if (mViewModelRequiredExpText != null) {
                        // read viewModel.requiredExpText.get()
                        mViewModelRequiredExpTextGet = mViewModelRequiredExpText.get();
                    }
                }
                // Unlike the masks above, this one is 0xd00000 because bit 20 sits inside the top
                // byte of the 24-bit range.
                if ((dirtyFlags & 0xd00000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.submitVisibility
                        mViewModelSubmitVisibility = viewModel.getSubmitVisibility();
                    }
                    updateRegistration(20, mViewModelSubmitVisibility);


                    if (mViewModelSubmitVisibility != null) {
                        // read viewModel.submitVisibility.get()
                        mViewModelSubmitVisibilityGet = mViewModelSubmitVisibility.get();
                    }
                }
                // 0xe00000 combines bit 21 with bits 22 and 23; the result controls the visibility
                // of inputLayout.
                if ((dirtyFlags & 0xe00000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sendingVisibility
                        mViewModelSendingVisibility = viewModel.getSendingVisibility();
                    }
                    updateRegistration(21, mViewModelSendingVisibility);


                    if (mViewModelSendingVisibility != null) {
                        // read viewModel.sendingVisibility.get()
                        mViewModelSendingVisibilityGet = mViewModelSendingVisibility.get();
                    }
                }
        }
        // Mask 0xc00100 means this runs only when messageText, the model or a full refresh is
        // dirty. Typing that changes only the message comes back here through inputCallback.
        if ((dirtyFlags & 0xc00100L) != 0) {

            TextViewBindingAdapter.setText(this.editText, mViewModelMessageTextGet);
        }
        // If the model is null the locals stay null, so every view below loses its click listener
        // and the text watcher gets no onTextChanged target.
        if ((dirtyFlags & 0xc00000L) != 0) {

            // onTextChanged is forwarded to the model, and inputCallback is the attribute-changed
            // listener that copies the text into messageText. The before and after callbacks are
            // not used.
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelAndroidxDatabindingViewDataBindingAdapterTextTextWatcherTextAttrChangedViewModel, (TextViewBindingAdapter.AfterTextChanged)null, inputCallback);
            // actionOneText and actionTwoText share one holder, so a click on either calls
            // onUploadResumeClicked.
            this.actionOneText.setOnClickListener(viewModelOnUploadResumeClickedAndroidViewViewView);
            this.actionTwoText.setOnClickListener(viewModelOnUploadResumeClickedAndroidViewViewView);
            // actionThreeText is the only view wired to onDeleteResumeClicked.
            this.actionThreeText.setOnClickListener(viewModelOnDeleteResumeClickedAndroidViewViewView);
            // The whole detailTwoLayout row takes the click, and it calls onUpdateResumeToggled
            // with that layout as the view.
            this.detailTwoLayout.setOnClickListener(viewModelOnUpdateResumeToggledAndroidViewViewViewModelMViewModelResumeCheckVisibility);
            // The submit button's click runs onSendClicked, while its label comes separately from
            // actionButtonText.
            this.submitButton.setOnClickListener(viewModelOnSendClickedAndroidViewViewViewModel);
        }
        if ((dirtyFlags & 0xc10000L) != 0) {

            // titleText takes interestText, so spans in that value are kept on screen.
            TextViewBindingAdapter.setText(this.titleText, mViewModelInterestTextGet);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, mViewModelCompanyNameTextGet);
        }
        if ((dirtyFlags & 0xc40000L) != 0) {

            // Visibility ints are passed through as they are. With no model the value stays 0,
            // which is View.VISIBLE, so these layouts show until a model hides them.
            this.sectionOneLayout.setVisibility(mViewModelSubjectVisibilityGet);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, mViewModelSubjectTextGet);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {

            // sectionTwoLayout, which holds actionOneText, follows uploadButtonVisibility.
            this.sectionTwoLayout.setVisibility(mViewModelUploadButtonVisibilityGet);
        }
        if ((dirtyFlags & 0xc00080L) != 0) {

            // sectionThreeLayout, which holds the other action texts, follows
            // resumeLayoutVisibility.
            this.sectionThreeLayout.setVisibility(mViewModelResumeLayoutVisibilityGet);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {

            this.detailOneLayout.setVisibility(mViewModelExtraInfoVisibilityGet);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {

            TextViewBindingAdapter.setText(this.detailOneText, mViewModelResumeNameTextGet);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {

            // The clickable detailTwoLayout row is shown or hidden by resumeCheckVisibility.
            this.detailTwoLayout.setVisibility(mViewModelResumeCheckVisibilityGet);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {

            // The int from checkboxIcon goes to UtilsKt.bindImageResourceId whenever bit 3 or bits
            // 22 or 23 are dirty.
            UtilsKt.bindImageResourceId(this.iconImage, mViewModelCheckboxIconGet);
        }
        if ((dirtyFlags & 0xc00020L) != 0) {

            this.detailThreeLayout.setVisibility(mViewModelResumeAddedVisibilityGet);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {

            // The button label comes from actionButtonText; with no model it is set to null.
            TextViewBindingAdapter.setText(this.submitButton, mViewModelActionButtonTextGet);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {

            // footerLayout is driven by progressVisibility.
            this.footerLayout.setVisibility(mViewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0xc20000L) != 0) {

            TextViewBindingAdapter.setText(this.fieldOneText, mViewModelUserPackageTextGet);
        }
        if ((dirtyFlags & 0xc04000L) != 0) {

            TextViewBindingAdapter.setText(this.fieldTwoText, mViewModelLocationTextGet);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {

            TextViewBindingAdapter.setText(this.fieldThreeText, mViewModelRequiredExpTextGet);
        }
        if ((dirtyFlags & 0xd00000L) != 0) {

            // fieldFourLayout is tied to submitVisibility through mask 0xd00000.
            this.fieldFourLayout.setVisibility(mViewModelSubmitVisibilityGet);
        }
        if ((dirtyFlags & 0xc00002L) != 0) {

            // fieldFiveLayout follows emailVisibility, while fieldSixText next shows emailText.
            this.fieldFiveLayout.setVisibility(mViewModelEmailVisibilityGet);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {

            TextViewBindingAdapter.setText(this.fieldSixText, mViewModelEmailTextGet);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {

            // fieldSevenLayout follows companyVisibility.
            this.fieldSevenLayout.setVisibility(mViewModelCompanyVisibilityGet);
        }
        if ((dirtyFlags & 0xe00000L) != 0) {

            // inputLayout, from the superclass, follows sendingVisibility through mask 0xe00000.
            this.inputLayout.setVisibility(mViewModelSendingVisibilityGet);
        }
    }

    /**
     * Holds the model for onUploadResumeClicked. setViewModel returns null for a null model so the
     * view gets no listener, and this is why onClick can call value without a null check.
     */
    public static class ViewModelOnUploadResumeClickedAndroidViewViewView implements android.view.View.OnClickListener{
        private RecruiterReplyViewModel value;
        public ViewModelOnUploadResumeClickedAndroidViewViewView setViewModel(RecruiterReplyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on unchanged; both actionOneText and actionTwoText arrive
            // here.
            this.value.onUploadResumeClicked(arg0);
        }
    }
    /**
     * Same holder pattern as above, forwarding clicks on actionThreeText to onDeleteResumeClicked.
     */
    public static class ViewModelOnDeleteResumeClickedAndroidViewViewView implements android.view.View.OnClickListener{
        private RecruiterReplyViewModel value;
        public ViewModelOnDeleteResumeClickedAndroidViewViewView setViewModel(RecruiterReplyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeleteResumeClicked(arg0);
        }
    }
    /**
     * Same holder pattern, forwarding submitButton clicks to onSendClicked.
     */
    public static class ViewModelOnSendClickedAndroidViewViewView implements android.view.View.OnClickListener{
        private RecruiterReplyViewModel value;
        public ViewModelOnSendClickedAndroidViewViewView setViewModel(RecruiterReplyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSendClicked(arg0);
        }
    }
    /**
     * Same holder pattern, forwarding clicks on the detailTwoLayout row to onUpdateResumeToggled.
     */
    public static class ViewModelOnUpdateResumeToggledAndroidViewViewViewModelMViewModelResumeCheckVisibility implements android.view.View.OnClickListener{
        private RecruiterReplyViewModel value;
        public ViewModelOnUpdateResumeToggledAndroidViewViewViewModelMViewModelResumeCheckVisibility setViewModel(RecruiterReplyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUpdateResumeToggled(arg0);
        }
    }
    /**
     * Holds the model for text changes in the edit field. Like the click holders, it returns null
     * for a null model, so no callback is installed then.
     */
    public static class TextChangeListener implements TextViewBindingAdapter.OnTextChanged{
        private RecruiterReplyViewModel value;
        public TextChangeListener setViewModel(RecruiterReplyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards the text and the three int arguments of onTextChanged unchanged; this runs
            // alongside inputCallback, which stores the text separately.
            this.value.onTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emailText
        flag 1 (0x2L): viewModel.emailVisibility
        flag 2 (0x4L): viewModel.companyVisibility
        flag 3 (0x8L): viewModel.checkboxIcon
        flag 4 (0x10L): viewModel.progressVisibility
        flag 5 (0x20L): viewModel.resumeAddedVisibility
        flag 6 (0x40L): viewModel.actionButtonText
        flag 7 (0x80L): viewModel.resumeLayoutVisibility
        flag 8 (0x100L): viewModel.messageText
        flag 9 (0x200L): viewModel.subjectText
        flag 10 (0x400L): viewModel.extraInfoVisibility
        flag 11 (0x800L): viewModel.resumeCheckVisibility
        flag 12 (0x1000L): viewModel.resumeNameText
        flag 13 (0x2000L): viewModel.uploadButtonVisibility
        flag 14 (0x4000L): viewModel.locationText
        flag 15 (0x8000L): viewModel.companyNameText
        flag 16 (0x10000L): viewModel.interestText
        flag 17 (0x20000L): viewModel.userPackageText
        flag 18 (0x40000L): viewModel.subjectVisibility
        flag 19 (0x80000L): viewModel.requiredExpText
        flag 20 (0x100000L): viewModel.submitVisibility
        flag 21 (0x200000L): viewModel.sendingVisibility
        flag 22 (0x400000L): viewModel
        flag 23 (0x800000L): invalidateAll
    flag mapping end*/
}
