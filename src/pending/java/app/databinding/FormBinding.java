/*
 * Keeps a form's views in step with a NoticePeriodViewModel: it pushes the model's observable
 * text, visibility, background, error, rotation and icon values into the views, and writes text
 * the user types back into three of the model's string fields. Each observable the model exposes
 * is registered under a local id from 0 to 22. A change to one of them sets the matching bit in
 * dirtyFlags and asks for a rebind. executeBindings then takes a snapshot of those bits, re-reads
 * only the observables whose bits are set and updates only the views that depend on them. Until
 * setViewModel supplies a model, every bound value falls back to null, 0 or false.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.profile2.NoticePeriodViewModel;

/**
 * Binds the views declared by InputFormBinding plus the private layouts, icons and texts below.
 * Only one variable is supported, the view model under id 2, and all view state is derived from
 * it.
 */
public class FormBinding extends InputFormBinding  {

    /**
     * No views come in through the include mechanism, so mapBindings is given null here; the
     * toolbar view is bound by hand in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps a view that has an id but no binding expression to the slot it must fill in the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills bindings[21] with the view whose id is toolbarLayout, and the private
        // constructor then wraps that slot with AppBarBinding2.bind.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 21);
    }
    // views
    @NonNull
    private final RelativeLayout headerLayout;
    @NonNull
    private final RelativeLayout contentLayout;
    @NonNull
    private final AppCompatImageView iconImageOne;
    @NonNull
    private final AppCompatImageView iconImageThree;
    @NonNull
    private final AppCompatImageView iconImageTwo;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final LinearLayout actionLayout;
    @NonNull
    private final AppCompatImageView actionIcon;
    @NonNull
    private final RelativeLayout footerLayout;
    /**
     * Stays null when slot 22 of the bindings array holds no view, so any code that uses it must
     * check for null first.
     */
    @Nullable
    private final LoadingProgressBinding toolbarBinding;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final RelativeLayout bodyLayout;
    @NonNull
    private final TextView captionText;
    // listeners
    @Nullable
    private ConfirmClickListener confirmClickListener;
    /**
     * Together with the other listener fields, these hold one reusable listener of each kind.
     * executeBindings creates each one the first time a view model is bound and afterwards only
     * re-points it with setValue, so rebinding does not allocate new listeners.
     */
    @Nullable
    private FirstTextListener firstTextListener;
    @Nullable
    private CheckboxClickListener checkboxClickListener;
    @Nullable
    private SecondTextListener secondTextListener;
    @Nullable
    private ThirdTextListener thirdTextListener;
    @Nullable
    private CloseClickListener closeClickListener;
    @Nullable
    private JobSearchClickListener jobSearchClickListener;
    @Nullable
    private DateClickListener dateClickListener;
    @Nullable
    private NoticePeriodClickListener noticePeriodClickListener;
    //callbacks

    private InverseBindingListener firstInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change in firstInput, chained in by the text watcher that
        // executeBindings installs. It copies the current text into viewModel.jobSearchStage,
        // which gives that field two-way binding.
        @Override
        public void onChange() {
            // Inverse of viewModel.jobSearchStage.get()
            //         is viewModel.jobSearchStage.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(firstInput);
            // viewModel.jobSearchStage
            ObservableField<String> jobSearchStage = null;
            // viewModel.jobSearchStage != null
            boolean jobSearchStageJavaLangObjectNull = false;
            // viewModel
            NoticePeriodViewModel viewModel = FormBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The field is read from the outer binding on every call, so typing always goes to
            // whichever view model is bound at that moment. If there is no model, or the model has
            // no jobSearchStage, the typed text stays only in the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                jobSearchStage = viewModel.getJobSearchStage();

                jobSearchStageJavaLangObjectNull = (jobSearchStage) != (null);
                if (jobSearchStageJavaLangObjectNull) {



                    // Setting the field fires field id 18, which sets bit 0x40000 and schedules a
                    // rebind. That rebind writes the same text back through
                    // TextViewBindingAdapter.setText, which leaves the view untouched when its
                    // contents already match, so the round trip does not reset the text or cursor.
                    jobSearchStage.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same two-way path as above, but for secondInput and viewModel.lastWorkingDateText.
     */
    private InverseBindingListener secondInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastWorkingDateText.get()
            //         is viewModel.lastWorkingDateText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(secondInput);
            // viewModel.lastWorkingDateText
            ObservableField<String> lastWorkingDateText = null;
            // viewModel
            NoticePeriodViewModel viewModel = FormBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lastWorkingDateText != null
            boolean lastWorkingDateTextJavaLangObjectNull = false;


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                lastWorkingDateText = viewModel.getLastWorkingDateText();

                lastWorkingDateTextJavaLangObjectNull = (lastWorkingDateText) != (null);
                if (lastWorkingDateTextJavaLangObjectNull) {





                    // The write fires field id 11, whose bit 0x800 makes the next pass push this
                    // text back into secondInput, where it matches and is skipped.
                    lastWorkingDateText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same two-way path as above, for thirdInput and viewModel.noticePeriodText.
     */
    private InverseBindingListener thirdInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.noticePeriodText.get()
            //         is viewModel.noticePeriodText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(thirdInput);
            // viewModel.noticePeriodText
            ObservableField<String> noticePeriodText = null;
            // viewModel
            NoticePeriodViewModel viewModel = FormBinding.this.viewModel;
            // viewModel.noticePeriodText != null
            boolean noticePeriodTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.noticePeriodText
                noticePeriodText = viewModel.getNoticePeriodText();

                noticePeriodTextJavaLangObjectNull = (noticePeriodText) != (null);
                if (noticePeriodTextJavaLangObjectNull) {



                    // The write fires field id 15, and bit 0x8000 brings the value back to
                    // thirdInput on the next pass.
                    noticePeriodText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit layout: bits 0 to 22 stand for the observables with the same local id (bit n equals 1
     * shifted left n), bit 23 (0x800000) means the view model variable changed, and bit 24
     * (0x1000000) means everything must be rebound. It starts with every bit set, and the
     * constructor's invalidateAll narrows that to bit 24 alone.
     */
    private long dirtyFlags = -1L;

    /**
     * Public entry point. mapBindings collects the root and its tagged views into an array of 23
     * slots, and the private constructor then pulls each view out by its index.
     */
    public FormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23,
                FormBinding.INCLUDES, FormBinding.sViewsWithIds));
    }

    /**
     * Receives the bindings array from the public constructor. Each index must match the slot
     * mapBindings gave that view in the layout, or the casts below fail at run time.
     */
    private FormBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings
    ) {
        // The 23 passed here is the number of local observable slots, matching ids 0 to 22 in
        // onFieldChange. Slot 21 becomes a nested AppBarBinding2 only when that view exists;
        // otherwise the superclass receives null.
        super(bindingComponent, root, 23
            , (Button) bindings[17]
            , (AppCompatEditText) bindings[12]
            , (TextInputLayout) bindings[11]
            , (AppCompatEditText) bindings[9]
            , (AppCompatEditText) bindings[5]
            , (TextInputLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (TextInputLayout) bindings[8]
            , (bindings[21] != null) ? AppBarBinding2.bind((View) bindings[21]) : null
            , (TextView) bindings[20]
            );
        // The tags on these views only served to place them in the bindings array. Clearing the
        // tags once every view is captured leaves them free for other use.
        this.submitButton.setTag(null);
        this.firstInput.setTag(null);
        this.firstInputLayout.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.thirdInputLayout.setTag(null);
        this.countryContainer.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.iconImageOne = (AppCompatImageView) bindings[10];
        this.iconImageOne.setTag(null);
        this.iconImageTwo = (AppCompatImageView) bindings[13];
        this.iconImageTwo.setTag(null);
        this.titleText = (TextView) bindings[14];
        this.titleText.setTag(null);
        this.actionLayout = (LinearLayout) bindings[15];
        this.actionLayout.setTag(null);
        this.actionIcon = (AppCompatImageView) bindings[16];
        this.actionIcon.setTag(null);
        this.footerLayout = (RelativeLayout) bindings[18];
        this.footerLayout.setTag(null);
        // Same nullable pattern as the app bar: a missing view in slot 22 leaves toolbarBinding
        // null instead of throwing.
        this.toolbarBinding = (bindings[22] != null) ? LoadingProgressBinding.bind((View) bindings[22]) : null;
        this.bodyLayout = (RelativeLayout) bindings[19];
        this.bodyLayout.setTag(null);
        this.captionText = (TextView) bindings[2];
        this.captionText.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[3];
        this.coordinatorLayout.setTag(null);
        this.iconImageThree = (AppCompatImageView) bindings[6];
        this.iconImageThree.setTag(null);
        this.fourthInputLayout.setTag(null);
        this.errorText.setTag(null);
        // Marks the root view so this binding can be found again from it later.
        setRootTag(root);
        // Sets bit 24 and schedules the first executeBindings, so every view gets its initial
        // value even before a view model is set.
        invalidateAll();
    }

    /**
     * Reports true while any dirty bit is still set, meaning a scheduled pass has not yet run or a
     * change arrived after the last one. The lock is the same one every writer of dirtyFlags uses.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forces a full pass: bit 24 is part of every mask in executeBindings, so all read and write
     * blocks run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which is harmless because any pending bits are covered
                // by bit 24. For example, 0x1000000 & 0x1800001 is nonzero, so the checkbox
                // visibility block runs.
                dirtyFlags = 0x1000000l;
        }
        requestRebind();
    }

    /**
     * Called by the library when an observable registered under localFieldId reports a change. The
     * id picks the handler, and a true result tells the library a rebind is needed. Each cast
     * matches the type passed to updateRegistration for that id in executeBindings, so the two
     * must change together.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIntField0((ObservableInt) object, fieldId);
            case 1 :
                return onChangeStringField1((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeIntField2((ObservableInt) object, fieldId);
            case 3 :
                return onChangeBindableField3((BackgroundObservable) object, fieldId);
            case 4 :
                return onChangeIntField4((ObservableInt) object, fieldId);
            case 5 :
                return onChangeIntField5((ObservableInt) object, fieldId);
            case 6 :
                return onChangeIntField6((ObservableInt) object, fieldId);
            case 7 :
                return onChangeIntField7((ObservableInt) object, fieldId);
            case 8 :
                return onChangeFloatField8((ObservableField<Float>) object, fieldId);
            case 9 :
                return onChangeIntField9((ObservableInt) object, fieldId);
            case 10 :
                return onChangeStringField10((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeStringField11((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeBindableField12((BackgroundObservable) object, fieldId);
            case 13 :
                return onChangeIntField13((ObservableInt) object, fieldId);
            case 14 :
                return onChangeBindableField14((BackgroundObservable) object, fieldId);
            case 15 :
                return onChangeStringField15((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeIntField16((ObservableInt) object, fieldId);
            case 17 :
                return onChangeSpannedField17((ObservableField<Spanned>) object, fieldId);
            case 18 :
                return onChangeStringField18((ObservableField<String>) object, fieldId);
            case 19 :
                return onChangeStringField19((ObservableField<String>) object, fieldId);
            case 20 :
                return onChangeStringField20((ObservableField<String>) object, fieldId);
            case 21 :
                return onChangeBooleanField21((ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeSpannedField22((ObservableField<Spanned>) object, fieldId);
        }
        // Ids outside 0 to 22 are never registered, so they are ignored without marking anything
        // dirty.
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeIntField0(ObservableInt ObservableInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 1, actionLabel: bit 0x2 drives the submitButton text on the next pass.
     */
    private boolean onChangeStringField1(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 2, hiddenVisibility: bit 0x4 drives footerLayout's visibility.
     */
    private boolean onChangeIntField2(ObservableInt ObservableInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 3, jobSearchBackground. Only a change reported for the whole object (field id 0)
     * sets bit 0x8. A change announced for a single property of the BackgroundObservable returns
     * false, so thirdInput's background is not reapplied.
     */
    private boolean onChangeBindableField3(BackgroundObservable BackgroundObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 4, confirmVisibility: bit 0x10 drives bodyLayout's visibility.
     */
    private boolean onChangeIntField4(ObservableInt ObservableInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 5, editVisibility: bit 0x20 drives titleText's visibility.
     */
    private boolean onChangeIntField5(ObservableInt ObservableInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 6, shownVisibility: bit 0x40 drives contentLayout's visibility.
     */
    private boolean onChangeIntField6(ObservableInt ObservableInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x40l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 7, dialogVisibility: bit 0x80 drives actionLayout's visibility.
     */
    private boolean onChangeIntField7(ObservableInt ObservableInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x80l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 8, sliderProgress: bit 0x100 drives the rotation of the three icon images.
     */
    private boolean onChangeFloatField8(ObservableField<Float> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x100l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 9, confirmAlpha: bit 0x200 drives the visibility of the three icon images.
     */
    private boolean onChangeIntField9(ObservableInt ObservableInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x200l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 10, jobSearchStageError: bit 0x400 drives the error shown on thirdInputLayout.
     */
    private boolean onChangeStringField10(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x400l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 11, lastWorkingDateText: bit 0x800 drives secondInput's text. The inverse listener
     * for secondInput also lands here.
     */
    private boolean onChangeStringField11(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x800l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 12, stageBackground: bit 0x1000 reapplies firstInput's background. As with id 3,
     * only whole-object changes count.
     */
    private boolean onChangeBindableField12(BackgroundObservable BackgroundObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1000l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 13, checkboxIconServing: bit 0x2000 drives the image resource of actionIcon.
     */
    private boolean onChangeIntField13(ObservableInt ObservableInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2000l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 14, jobSearchBackgroundValue: bit 0x4000 reapplies secondInput's background. Only
     * whole-object changes count.
     */
    private boolean onChangeBindableField14(BackgroundObservable BackgroundObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4000l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 15, noticePeriodText: bit 0x8000 drives thirdInput's text.
     */
    private boolean onChangeStringField15(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8000l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 16, daysVisibility: bit 0x10000 drives the visibility of both captionText and
     * coordinatorLayout.
     */
    private boolean onChangeIntField16(ObservableInt ObservableInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10000l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 17, noticeHint: bit 0x20000 drives titleText's text.
     */
    private boolean onChangeSpannedField17(ObservableField<Spanned> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20000l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 18, jobSearchStage: bit 0x40000 drives firstInput's text.
     */
    private boolean onChangeStringField18(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x40000l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 19, noticeError: bit 0x80000 drives the error shown on fourthInputLayout.
     */
    private boolean onChangeStringField19(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x80000l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 20, salaryError: bit 0x100000 drives the error shown on firstInputLayout.
     */
    private boolean onChangeStringField20(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x100000l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 21, editableState. Its bit 0x200000 is in mask 0x1a00000, which resets the enabled
     * and clickable state of the three inputs together with their click listeners.
     */
    private boolean onChangeBooleanField21(ObservableBoolean ObservableBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x200000l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 22, closeLabel: bit 0x400000 drives errorText's text.
     */
    private boolean onChangeSpannedField22(ObservableField<Spanned> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x400000l;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Swaps in a new model, which may be null. The old model's observables stay registered until
     * the next executeBindings, whose updateRegistration calls move each slot to the new model's
     * observable.
     */
    @Override
    public void setViewModel(@Nullable NoticePeriodViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 23 is in every mask, so the next pass re-reads every observable and re-points
            // every listener at the new model.
            dirtyFlags |= 0x800000l;
        }
        // Tells observers of this binding that variable id 2 changed; it is the same id
        // setVariable accepts.
        notifyPropertyChanged(2);
        // Schedules executeBindings instead of running it at once, so several changes made before
        // the next frame share one pass.
        super.requestRebind();
    }

    /**
     * Runs in two phases. First it reads the model's observables for each set bit, registering
     * each one under its local id. Then it writes to the views only for the bits that are set.
     * Locals keep their null, 0 or false defaults for any block that does not run or has no model.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them under the lock. A change that arrives while this pass
        // runs sets a fresh bit and leads to another pass, instead of being wiped out by a late
        // reset.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NoticePeriodViewModel viewModel = null;
        ObservableInt checkboxVisibilityViewModel1 = null;
        int checkboxVisibilityViewModelInt0 = 0;
        ObservableField<String> actionLabelViewModel = null;
        String actionLabelViewModelGet0 = null;
        ThirdTextListener viewModelThirdTextChangedListener = null;
        CheckboxClickListener viewModelOnCheckboxClickedListener = null;
        FirstTextListener viewModelFirstTextChangedListener = null;
        SecondTextListener viewModelSecondTextChangedListener = null;
        CloseClickListener viewModelOnCloseClickedListener = null;
        ConfirmClickListener viewModelOnConfirmClickedListener = null;
        ObservableInt hiddenVisibilityViewModel = null;
        int hiddenVisibilityViewModelInt0 = 0;
        BackgroundObservable jobSearchBackgroundViewModelJobSearchBackground = null;
        ObservableInt confirmVisibilityViewModel = null;
        int confirmVisibilityViewModelInt0 = 0;
        ObservableInt editVisibilityViewModel = null;
        int editVisibilityViewModelInt0 = 0;
        ObservableInt shownVisibilityViewModel = null;
        int shownVisibilityViewModelInt0 = 0;
        ObservableInt dialogVisibilityViewModel = null;
        int dialogVisibilityViewModelInt0 = 0;
        ObservableField<Float> sliderProgressViewModel = null;
        Float sliderProgressViewModelGet = null;
        float toFloatViewModelSliderProgressGet = 0f;
        ObservableInt confirmAlphaViewModel = null;
        int confirmAlphaViewModelInt0 = 0;
        ObservableField<String> jobSearchStageErrorViewModel1 = null;
        String jobSearchStageErrorViewModelGetJobSearchStageErrorGet0 = null;
        JobSearchClickListener viewModelOnJobSearchClickedListener = null;
        DateClickListener viewModelOnDateClickedListener = null;
        NoticePeriodClickListener viewModelOnNoticePeriodClickedListener = null;
        ObservableBoolean editableStateViewModel = null;
        boolean editableStateViewModelGet0 = false;
        ObservableField<String> lastWorkingDateTextViewModel1 = null;
        String lastWorkingDateTextViewModelGetLastWorkingDateTextGet0 = null;
        BackgroundObservable stageBackgroundViewModelStageBackground = null;
        ObservableInt checkboxIconServingViewModel = null;
        int checkboxIconServingViewModelInt0 = 0;
        BackgroundObservable jobSearchBackgroundValueViewModel = null;
        ObservableField<String> noticePeriodTextViewModel1 = null;
        String noticePeriodTextViewModelNoticePeriodTextGet0 = null;
        ObservableInt daysVisibilityViewModel1 = null;
        int daysVisibilityViewModelInt0 = 0;
        ObservableField<Spanned> noticeHintViewModel = null;
        Spanned noticeHintViewModelNoticeHintGet0 = null;
        ObservableField<String> jobSearchStageViewModel1 = null;
        String jobSearchStageViewModelGetJobSearchStageGet0 = null;
        ObservableField<String> noticeErrorViewModel = null;
        String noticeErrorViewModelGetNoticeErrorGet0 = null;
        ObservableField<String> salaryErrorViewModel = null;
        String salaryErrorViewModelGetSalaryErrorGet0 = null;
        ObservableField<Spanned> closeLabelViewModel = null;
        Spanned closeLabelViewModelGet0 = null;

        // 0x1ffffff covers bits 0 to 24, so any dirty bit at all loads the model reference that
        // the blocks below depend on.
        if ((dirtyFlags & 0x1ffffffl) != 0) {


                // read ViewModel
                viewModel = this.viewModel;
        }
        // Each read block has the same shape: its own field bit, plus bit 23 (new model) and bit
        // 24 (invalidateAll). For example, a checkboxVisibility change gives flags 0x1, and 0x1 &
        // 0x1800001 = 0x1, so only this block and its matching write run.
        if ((dirtyFlags & 0x1800001l) != 0) {

                if (viewModel != null) {
                    // read ViewModel.checkboxVisibility
                    checkboxVisibilityViewModel1 = viewModel.getCheckboxVisibility();
                }
                // Moves local slot 0 to the current observable, dropping the listener on any
                // previous one. With a null model the slot is unregistered, so a stale model can
                // no longer mark this binding dirty.
                updateRegistration(0, checkboxVisibilityViewModel1);


                // With no model or no observable, the value stays 0, which equals View.VISIBLE, so
                // countryContainer is shown.
                if (checkboxVisibilityViewModel1 != null) {
                    // read ViewModel.checkboxVisibility.get()
                    checkboxVisibilityViewModelInt0 = checkboxVisibilityViewModel1.get();
                }
        }
        if ((dirtyFlags & 0x1800002l) != 0) {

                if (viewModel != null) {
                    // read ViewModel.actionLabel
                    actionLabelViewModel = viewModel.getActionLabel();
                }
                updateRegistration(1, actionLabelViewModel);


                if (actionLabelViewModel != null) {
                    // read ViewModel.actionLabel.get()
                    actionLabelViewModelGet0 = actionLabelViewModel.get();
                }
        }
        // Listeners depend only on which model is bound, not on any observable, so this block
        // checks just bits 23 and 24.
        if ((dirtyFlags & 0x1800000l) != 0) {

                if (viewModel != null) {
                    // read ViewModel::onThirdTextChanged
                    viewModelThirdTextChangedListener = (((this.thirdTextListener == null) ? (this.thirdTextListener = new ThirdTextListener()) : this.thirdTextListener).setValue(viewModel));
                    // read ViewModel::onCheckboxClicked
                    viewModelOnCheckboxClickedListener = (((this.checkboxClickListener == null) ? (this.checkboxClickListener = new CheckboxClickListener()) : this.checkboxClickListener).setValue(viewModel));
                    // read ViewModel::onFirstTextChanged
                    viewModelFirstTextChangedListener = (((this.firstTextListener == null) ? (this.firstTextListener = new FirstTextListener()) : this.firstTextListener).setValue(viewModel));
                    // read ViewModel::onSecondTextChanged
                    viewModelSecondTextChangedListener = (((this.secondTextListener == null) ? (this.secondTextListener = new SecondTextListener()) : this.secondTextListener).setValue(viewModel));
                    // read ViewModel::onCloseClicked
                    viewModelOnCloseClickedListener = (((this.closeClickListener == null) ? (this.closeClickListener = new CloseClickListener()) : this.closeClickListener).setValue(viewModel));
                    // read ViewModel::onConfirmClicked
                    viewModelOnConfirmClickedListener = (((this.confirmClickListener == null) ? (this.confirmClickListener = new ConfirmClickListener()) : this.confirmClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x1800004l) != 0) {

                if (viewModel != null) {
                    // read ViewModel.hiddenVisibility
                    hiddenVisibilityViewModel = viewModel.getHiddenVisibility();
                }
                updateRegistration(2, hiddenVisibilityViewModel);


                if (hiddenVisibilityViewModel != null) {
                    // read ViewModel.hiddenVisibility.get()
                    hiddenVisibilityViewModelInt0 = hiddenVisibilityViewModel.get();
                }
        }
        // The BackgroundObservable itself is handed to BackgroundBindings later, so no get() call
        // follows the registration.
        if ((dirtyFlags & 0x1800008l) != 0) {

                if (viewModel != null) {
                    // read ViewModel.jobSearchBackground
                    jobSearchBackgroundViewModelJobSearchBackground = viewModel.getJobSearchBackground();
                }
                updateRegistration(3, jobSearchBackgroundViewModelJobSearchBackground);
        }
        if ((dirtyFlags & 0x1800010l) != 0) {

                if (viewModel != null) {
                    // read ViewModel.confirmVisibility
                    confirmVisibilityViewModel = viewModel.getConfirmVisibility();
                }
                updateRegistration(4, confirmVisibilityViewModel);


                if (confirmVisibilityViewModel != null) {
                    // read ViewModel.confirmVisibility.get()
                    confirmVisibilityViewModelInt0 = confirmVisibilityViewModel.get();
                }
        }
        if ((dirtyFlags & 0x1800020l) != 0) {

                if (viewModel != null) {
                    // read ViewModel.editVisibility
                    editVisibilityViewModel = viewModel.getEditVisibility();
                }
                updateRegistration(5, editVisibilityViewModel);


                if (editVisibilityViewModel != null) {
                    // read ViewModel.editVisibility.get()
                    editVisibilityViewModelInt0 = editVisibilityViewModel.get();
                }
        }
        if ((dirtyFlags & 0x1800040l) != 0) {

                if (viewModel != null) {
                    // read ViewModel.shownVisibility
                    shownVisibilityViewModel = viewModel.getShownVisibility();
                }
                updateRegistration(6, shownVisibilityViewModel);


                if (shownVisibilityViewModel != null) {
                    // read ViewModel.shownVisibility.get()
                    shownVisibilityViewModelInt0 = shownVisibilityViewModel.get();
                }
        }
        if ((dirtyFlags & 0x1800080l) != 0) {

                if (viewModel != null) {
                    // read ViewModel.dialogVisibility
                    dialogVisibilityViewModel = viewModel.getDialogVisibility();
                }
                updateRegistration(7, dialogVisibilityViewModel);


                if (dialogVisibilityViewModel != null) {
                    // read ViewModel.dialogVisibility.get()
                    dialogVisibilityViewModelInt0 = dialogVisibilityViewModel.get();
                }
        }
        // Reads the progress as a boxed Float, which may be null.
        if ((dirtyFlags & 0x1800100l) != 0) {

                if (viewModel != null) {
                    // read ViewModel.sliderProgress
                    sliderProgressViewModel = viewModel.getSliderProgress();
                }
                updateRegistration(8, sliderProgressViewModel);


                if (sliderProgressViewModel != null) {
                    // read ViewModel.sliderProgress.get()
                    sliderProgressViewModelGet = sliderProgressViewModel.get();
                }


                // read safeUnbox(ViewModel.sliderProgress.get())
                toFloatViewModelSliderProgressGet = safeUnbox(sliderProgressViewModelGet);
        }
        if ((dirtyFlags & 0x1800200l) != 0) {

                if (viewModel != null) {
                    // read ViewModel.confirmAlpha
                    confirmAlphaViewModel = viewModel.getConfirmAlpha();
                }
                updateRegistration(9, confirmAlphaViewModel);


                if (confirmAlphaViewModel != null) {
                    // read ViewModel.confirmAlpha.get()
                    confirmAlphaViewModelInt0 = confirmAlphaViewModel.get();
                }
        }
        if ((dirtyFlags & 0x1800400l) != 0) {

                if (viewModel != null) {
                    // read ViewModel.jobSearchStageError
                    jobSearchStageErrorViewModel1 = viewModel.getJobSearchStageError();
                }
                updateRegistration(10, jobSearchStageErrorViewModel1);


                if (jobSearchStageErrorViewModel1 != null) {
                    // read ViewModel.jobSearchStageError.get()
                    jobSearchStageErrorViewModelGetJobSearchStageErrorGet0 = jobSearchStageErrorViewModel1.get();
                }
        }
        // 0x1a00000 is bit 21 plus bits 23 and 24. The three click listeners are grouped with
        // editableState because each pair is applied together in one setOnClick call below.
        if ((dirtyFlags & 0x1a00000l) != 0) {

                    if (viewModel != null) {
                        // read ViewModel::onJobSearchClicked
                        viewModelOnJobSearchClickedListener = (((this.jobSearchClickListener == null) ? (this.jobSearchClickListener = new JobSearchClickListener()) : this.jobSearchClickListener).setValue(viewModel));
                        // read ViewModel::onDateClicked
                        viewModelOnDateClickedListener = (((this.dateClickListener == null) ? (this.dateClickListener = new DateClickListener()) : this.dateClickListener).setValue(viewModel));
                        // read ViewModel::onNoticePeriodClicked
                        viewModelOnNoticePeriodClickedListener = (((this.noticePeriodClickListener == null) ? (this.noticePeriodClickListener = new NoticePeriodClickListener()) : this.noticePeriodClickListener).setValue(viewModel));
                        // read ViewModel.editableState
                        editableStateViewModel = viewModel.getEditableState();
                    }
            // Registered even when null, which unregisters slot 21 if the model has gone away.
            updateRegistration(21, editableStateViewModel);


                    // Defaults to false, so without a model the three inputs end up disabled and
                    // not clickable.
                    if (editableStateViewModel != null) {
                        // read ViewModel.editableState.get()
                        editableStateViewModelGet0 = editableStateViewModel.get();
                    }
        }
        if ((dirtyFlags & 0x1800800l) != 0) {

                if (viewModel != null) {
                    // read ViewModel.lastWorkingDateText
                    lastWorkingDateTextViewModel1 = viewModel.getLastWorkingDateText();
                }
                updateRegistration(11, lastWorkingDateTextViewModel1);


                if (lastWorkingDateTextViewModel1 != null) {
                    // read ViewModel.lastWorkingDateText.get()
                    lastWorkingDateTextViewModelGetLastWorkingDateTextGet0 = lastWorkingDateTextViewModel1.get();
                }
        }
        // stageBackground feeds firstInput's background, not the input its name might suggest; the
        // write block below is the authority.
        if ((dirtyFlags & 0x1801000l) != 0) {

                if (viewModel != null) {
                    // read ViewModel.stageBackground
                    stageBackgroundViewModelStageBackground = viewModel.getStageBackground();
                }
                updateRegistration(12, stageBackgroundViewModelStageBackground);
        }
        if ((dirtyFlags & 0x1802000l) != 0) {

                if (viewModel != null) {
                    // read ViewModel.checkboxIconServing
                    checkboxIconServingViewModel = viewModel.getCheckboxIconServing();
                }
                updateRegistration(13, checkboxIconServingViewModel);


                if (checkboxIconServingViewModel != null) {
                    // read ViewModel.checkboxIconServing.get()
                    checkboxIconServingViewModelInt0 = checkboxIconServingViewModel.get();
                }
        }
        // jobSearchBackgroundValue feeds secondInput's background.
        if ((dirtyFlags & 0x1804000l) != 0) {

                if (viewModel != null) {
                    // read ViewModel.jobSearchBackgroundValue
                    jobSearchBackgroundValueViewModel = viewModel.getJobSearchBackgroundValue();
                }
                updateRegistration(14, jobSearchBackgroundValueViewModel);
        }
        if ((dirtyFlags & 0x1808000l) != 0) {

                if (viewModel != null) {
                    // read ViewModel.noticePeriodText
                    noticePeriodTextViewModel1 = viewModel.getNoticePeriodText();
                }
                updateRegistration(15, noticePeriodTextViewModel1);


                if (noticePeriodTextViewModel1 != null) {
                    // read ViewModel.noticePeriodText.get()
                    noticePeriodTextViewModelNoticePeriodTextGet0 = noticePeriodTextViewModel1.get();
                }
        }
        if ((dirtyFlags & 0x1810000l) != 0) {

                if (viewModel != null) {
                    // read ViewModel.daysVisibility
                    daysVisibilityViewModel1 = viewModel.getDaysVisibility();
                }
                updateRegistration(16, daysVisibilityViewModel1);


                if (daysVisibilityViewModel1 != null) {
                    // read ViewModel.daysVisibility.get()
                    daysVisibilityViewModelInt0 = daysVisibilityViewModel1.get();
                }
        }
        if ((dirtyFlags & 0x1820000l) != 0) {

                if (viewModel != null) {
                    // read ViewModel.noticeHint
                    noticeHintViewModel = viewModel.getNoticeHint();
                }
                updateRegistration(17, noticeHintViewModel);


                if (noticeHintViewModel != null) {
                    // read ViewModel.noticeHint.get()
                    noticeHintViewModelNoticeHintGet0 = noticeHintViewModel.get();
                }
        }
        if ((dirtyFlags & 0x1840000l) != 0) {

                if (viewModel != null) {
                    // read ViewModel.jobSearchStage
                    jobSearchStageViewModel1 = viewModel.getJobSearchStage();
                }
                updateRegistration(18, jobSearchStageViewModel1);


                if (jobSearchStageViewModel1 != null) {
                    // read ViewModel.jobSearchStage.get()
                    jobSearchStageViewModelGetJobSearchStageGet0 = jobSearchStageViewModel1.get();
                }
        }
        if ((dirtyFlags & 0x1880000l) != 0) {

                if (viewModel != null) {
                    // read ViewModel.noticeError
                    noticeErrorViewModel = viewModel.getNoticeError();
                }
                updateRegistration(19, noticeErrorViewModel);


                if (noticeErrorViewModel != null) {
                    // read ViewModel.noticeError.get()
                    noticeErrorViewModelGetNoticeErrorGet0 = noticeErrorViewModel.get();
                }
        }
        if ((dirtyFlags & 0x1900000l) != 0) {

                if (viewModel != null) {
                    // read ViewModel.salaryError
                    salaryErrorViewModel = viewModel.getSalaryError();
                }
                updateRegistration(20, salaryErrorViewModel);


                if (salaryErrorViewModel != null) {
                    // read ViewModel.salaryError.get()
                    salaryErrorViewModelGetSalaryErrorGet0 = salaryErrorViewModel.get();
                }
        }
        // 0x1c00000 is bit 22 with bits 23 and 24, covering closeLabel, which is shown on
        // errorText.
        if ((dirtyFlags & 0x1c00000l) != 0) {

                if (viewModel != null) {
                    // read ViewModel.closeLabel
                    closeLabelViewModel = viewModel.getCloseLabel();
                }
                updateRegistration(22, closeLabelViewModel);


                if (closeLabelViewModel != null) {
                    // read ViewModel.closeLabel.get()
                    closeLabelViewModelGet0 = closeLabelViewModel.get();
                }
        }
        // The write phase starts here. Each block repeats the mask of the read block that produced
        // its value, so a view is only touched when its source may have changed.
        if ((dirtyFlags & 0x1800002l) != 0) {

            TextViewBindingAdapter.setText(this.submitButton, actionLabelViewModelGet0);
        }
        if ((dirtyFlags & 0x1800000l) != 0) {

            // Installs a watcher that forwards each text change first to the model's listener and
            // then to the inverse listener that copies the text into jobSearchStage. Passing null
            // for the before and after callbacks leaves those hooks unused. When there is no model
            // the listener argument is null and only the inverse path remains.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelFirstTextChangedListener, (TextViewBindingAdapter.AfterTextChanged)null, firstInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelSecondTextChangedListener, (TextViewBindingAdapter.AfterTextChanged)null, secondInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelThirdTextChangedListener, (TextViewBindingAdapter.AfterTextChanged)null, thirdInputandroidTextAttrChanged);
            // Tapping errorText calls the model's onCloseClicked.
            this.errorText.setOnClickListener(viewModelOnCloseClickedListener);
            // The same checkbox listener goes on both actionIcon and the actionLayout around it,
            // so a tap on either one reaches onCheckboxClicked.
            this.actionIcon.setOnClickListener(viewModelOnCheckboxClickedListener);
            this.actionLayout.setOnClickListener(viewModelOnCheckboxClickedListener);
            this.submitButton.setOnClickListener(viewModelOnConfirmClickedListener);
        }
        if ((dirtyFlags & 0x1801000l) != 0) {

            // The background is chosen from the BackgroundObservable by code not shown here; a
            // null model passes null.
            BackgroundBindings.applyBackground(this.firstInput, stageBackgroundViewModelStageBackground);
        }
        if ((dirtyFlags & 0x1840000l) != 0) {

            // Runs on model changes too, but setText skips the view when its text already matches,
            // so typed input is not reset.
            TextViewBindingAdapter.setText(this.firstInput, jobSearchStageViewModelGetJobSearchStageGet0);
        }
        if ((dirtyFlags & 0x1800800l) != 0) {

            TextViewBindingAdapter.setText(this.secondInput, lastWorkingDateTextViewModelGetLastWorkingDateTextGet0);
        }
        if ((dirtyFlags & 0x1804000l) != 0) {

            // secondInput gets its background from jobSearchBackgroundValue (local id 14).
            BackgroundBindings.applyBackground(this.secondInput, jobSearchBackgroundValueViewModel);
        }
        if ((dirtyFlags & 0x1808000l) != 0) {

            TextViewBindingAdapter.setText(this.thirdInput, noticePeriodTextViewModelNoticePeriodTextGet0);
        }
        if ((dirtyFlags & 0x1800008l) != 0) {

            // thirdInput gets its background from jobSearchBackground (local id 3).
            BackgroundBindings.applyBackground(this.thirdInput, jobSearchBackgroundViewModelJobSearchBackground);
        }
        if ((dirtyFlags & 0x1a00000l) != 0) {

            // setOnClick sets the listener and makes the view clickable only when editableState is
            // true, and setEnabled follows the same flag. Taps on firstInput go to
            // onJobSearchClicked, on secondInput to onDateClicked and on thirdInput to
            // onNoticePeriodClicked.
            ViewBindingAdapter.setOnClick(this.firstInput, viewModelOnJobSearchClickedListener, editableStateViewModelGet0);
            this.firstInput.setEnabled(editableStateViewModelGet0);
            ViewBindingAdapter.setOnClick(this.secondInput, viewModelOnDateClickedListener, editableStateViewModelGet0);
            this.secondInput.setEnabled(editableStateViewModelGet0);
            ViewBindingAdapter.setOnClick(this.thirdInput, viewModelOnNoticePeriodClickedListener, editableStateViewModelGet0);
            this.thirdInput.setEnabled(editableStateViewModelGet0);
        }
        if ((dirtyFlags & 0x1800001l) != 0) {

            // The int is passed straight to setVisibility, so the model must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.countryContainer.setVisibility(checkboxVisibilityViewModelInt0);
        }
        if ((dirtyFlags & 0x1900000l) != 0) {

            // salaryError is shown on firstInputLayout, noticeError on fourthInputLayout and
            // jobSearchStageError on thirdInputLayout. All three calls pass true as the third
            // argument.
            UtilsKt.setInputError(this.firstInputLayout, salaryErrorViewModelGetSalaryErrorGet0, true);
        }
        if ((dirtyFlags & 0x1880000l) != 0) {

            UtilsKt.setInputError(this.fourthInputLayout, noticeErrorViewModelGetNoticeErrorGet0, true);
        }
        if ((dirtyFlags & 0x1800400l) != 0) {

            UtilsKt.setInputError(this.thirdInputLayout, jobSearchStageErrorViewModelGetJobSearchStageErrorGet0, true);
        }
        if ((dirtyFlags & 0x1c00000l) != 0) {

            TextViewBindingAdapter.setText(this.errorText, closeLabelViewModelGet0);
        }
        if ((dirtyFlags & 0x1800040l) != 0) {

            this.contentLayout.setVisibility(shownVisibilityViewModelInt0);
        }
        if ((dirtyFlags & 0x1800200l) != 0) {

            // The int read from confirmAlpha is used as a visibility value, not as an alpha, for
            // all three icon images.
            this.iconImageOne.setVisibility(confirmAlphaViewModelInt0);
            this.iconImageThree.setVisibility(confirmAlphaViewModelInt0);
            this.iconImageTwo.setVisibility(confirmAlphaViewModelInt0);
        }
        if ((dirtyFlags & 0x1800100l) != 0) {
            // View.setRotation exists only from API level 11, so the rotation is skipped on older
            // builds.
            if(getBuildSdkInt() >= 11) {
                 this.iconImageOne.setRotation(toFloatViewModelSliderProgressGet);
                 this.iconImageThree.setRotation(toFloatViewModelSliderProgressGet);
                 this.iconImageTwo.setRotation(toFloatViewModelSliderProgressGet);
            }
        }
        if ((dirtyFlags & 0x1820000l) != 0) {

            // titleText takes its text from noticeHint and its visibility from editVisibility, in
            // two separate blocks with different masks.
            TextViewBindingAdapter.setText(this.titleText, noticeHintViewModelNoticeHintGet0);
        }
        if ((dirtyFlags & 0x1800020l) != 0) {

            this.titleText.setVisibility(editVisibilityViewModelInt0);
        }
        if ((dirtyFlags & 0x1800080l) != 0) {

            this.actionLayout.setVisibility(dialogVisibilityViewModelInt0);
        }
        if ((dirtyFlags & 0x1802000l) != 0) {

            // The int is treated as an image resource id for actionIcon.
            UtilsKt.bindImageResourceId(this.actionIcon, checkboxIconServingViewModelInt0);
        }
        if ((dirtyFlags & 0x1800004l) != 0) {

            this.footerLayout.setVisibility(hiddenVisibilityViewModelInt0);
        }
        if ((dirtyFlags & 0x1800010l) != 0) {

            this.bodyLayout.setVisibility(confirmVisibilityViewModelInt0);
        }
        if ((dirtyFlags & 0x1810000l) != 0) {

            // Both views share the daysVisibility value, so they are always shown or hidden
            // together.
            this.captionText.setVisibility(daysVisibilityViewModelInt0);
            this.coordinatorLayout.setVisibility(daysVisibilityViewModelInt0);
        }
    }

    /**
     * Accepts only variable id 2, the view model. Any other id returns false so the caller knows
     * this layout has no such variable. A value of the wrong type fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((NoticePeriodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * Forwards a click to onConfirmClicked on whichever model setValue last stored. The binding
     * attaches it to submitButton only while a model is bound.
     */
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private NoticePeriodViewModel viewModel;
        public ConfirmClickListener setValue(NoticePeriodViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller attach nothing instead of a listener
            // with no target. executeBindings only calls setValue with a non-null model.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // There is no null check here; the listener is only attached after setValue has stored
            // a non-null model.
            viewModel.onConfirmClicked(arg0);
        }
    }
    /**
     * Receives firstInput's text changes through the watcher and passes the text and change range
     * on to onFirstTextChanged.
     */
    public static class FirstTextListener implements TextViewBindingAdapter.OnTextChanged{
    private NoticePeriodViewModel viewModel;
    public FirstTextListener setValue(NoticePeriodViewModel viewModel) {
        this.viewModel = viewModel;
        return viewModel == null ? null : this;
    }
    @Override
    public void onTextChanged(java.lang.CharSequence charSequence, int start, int before, int count) {
        viewModel.onFirstTextChanged(charSequence, start, before, count);
        }
    }
    /**
     * Shared by actionIcon and actionLayout; both clicks reach onCheckboxClicked with the tapped
     * view.
     */
    public static class CheckboxClickListener implements android.view.View.OnClickListener{
    private NoticePeriodViewModel viewModel;
    public CheckboxClickListener setValue(NoticePeriodViewModel viewModel) {
        this.viewModel = viewModel;
        return viewModel == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        viewModel.onCheckboxClicked(arg0);
        }
    }
    /**
     * Passes secondInput's text changes to onSecondTextChanged.
     */
    public static class SecondTextListener implements TextViewBindingAdapter.OnTextChanged{
    private NoticePeriodViewModel viewModel;
    public SecondTextListener setValue(NoticePeriodViewModel viewModel) {
        this.viewModel = viewModel;
        return viewModel == null ? null : this;
    }
    @Override
    public void onTextChanged(java.lang.CharSequence charSequence, int start, int before, int count) {
        viewModel.onSecondTextChanged(charSequence, start, before, count);
        }
    }
    /**
     * Passes thirdInput's text changes to onThirdTextChanged.
     */
    public static class ThirdTextListener implements TextViewBindingAdapter.OnTextChanged{
    private NoticePeriodViewModel viewModel;
    public ThirdTextListener setValue(NoticePeriodViewModel viewModel) {
        this.viewModel = viewModel;
        return viewModel == null ? null : this;
    }
    @Override
    public void onTextChanged(java.lang.CharSequence charSequence, int start, int before, int count) {
        viewModel.onThirdTextChanged(charSequence, start, before, count);
        }
    }
    /**
     * Attached to errorText; a tap calls onCloseClicked.
     */
    public static class CloseClickListener implements android.view.View.OnClickListener{
    private NoticePeriodViewModel viewModel;
    public CloseClickListener setValue(NoticePeriodViewModel viewModel) {
        this.viewModel = viewModel;
        return viewModel == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        viewModel.onCloseClicked(arg0);
        }
    }
    /**
     * Attached to firstInput only while editableState is true; a tap calls onJobSearchClicked.
     */
    public static class JobSearchClickListener implements android.view.View.OnClickListener{
    private NoticePeriodViewModel viewModel;
    public JobSearchClickListener setValue(NoticePeriodViewModel viewModel) {
        this.viewModel = viewModel;
        return viewModel == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        viewModel.onJobSearchClicked(arg0);
        }
    }
    /**
     * Attached to secondInput only while editableState is true; a tap calls onDateClicked.
     */
    public static class DateClickListener implements android.view.View.OnClickListener{
    private NoticePeriodViewModel viewModel;
    public DateClickListener setValue(NoticePeriodViewModel viewModel) {
        this.viewModel = viewModel;
        return viewModel == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        viewModel.onDateClicked(arg0);
        }
    }
    /**
     * Attached to thirdInput only while editableState is true; a tap calls onNoticePeriodClicked.
     */
    public static class NoticePeriodClickListener implements android.view.View.OnClickListener{
    private NoticePeriodViewModel viewModel;
    public NoticePeriodClickListener setValue(NoticePeriodViewModel viewModel) {
        this.viewModel = viewModel;
        return viewModel == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        viewModel.onNoticePeriodClicked(arg0);
        }
    }
}
