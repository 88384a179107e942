/*
 * Binds a NoticePeriodViewModel to a two-field form layout. setModel, or a change in one of ten
 * observed model fields, sets a bit in dirtyFlags; executeBindings later reads those bits,
 * re-registers the affected observables and pushes their values into the views. Both edit fields
 * are two-way: typed text flows back through the inverse callbacks into getNoticePeriod and
 * getGreetingText, which flags those fields dirty again. Click and text listeners are cached
 * objects that hold the current model and are given to the views only while a model is set.
 * Outside the constructor, dirtyFlags is read and written only under the binding's lock.
 */
package app.databinding;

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
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.nationality.NoticePeriodViewModel;

public class EditFormBinding4 extends TwoFieldBinding {

    /**
     * Passed to mapBindings as null, so the included layouts at bindings[12] and bindings[13] are
     * bound by hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the toolbarLayout id to index 12, so mapBindings finds that view by its id and places
     * it at bindings[12].
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbarLayout, 12);
    }

    /**
     * Taken from bindings[0], the layout root.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Shows the text of getLastWorkingDay.
     */
    @NonNull
    private final TextView headingView;
    /**
     * Receives the ThirdClickListener.
     */
    @NonNull
    private final Button submitButton;
    /**
     * Its visibility follows getDaysVisibility.
     */
    @NonNull
    private final LinearLayout buttonsLayout;
    /**
     * Bound from bindings[13] when that view exists; null otherwise.
     */
    @Nullable
    private final LoadingProgressBinding includedBinding;
    /**
     * Shows the error from getLastWorkingDayError.
     */
    @NonNull
    private final TextInputLayout firstInputLayout;
    /**
     * Rotated by getProfileProgress, as is secondIcon.
     */
    @NonNull
    private final AppCompatImageView firstIcon;
    /**
     * Its visibility follows getLoadingVisibility, as does coordinatorLayout.
     */
    @NonNull
    private final TextView labelView;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Shows the error from getNoticePeriodError.
     */
    @NonNull
    private final TextInputLayout secondInputLayout;
    @NonNull
    private final AppCompatImageView secondIcon;
    /**
     * The listener and watcher objects are created on the first bind that has a model. After that
     * they are reused, and each new model is swapped in through setValue.
     */
    @Nullable
    private FirstClickListener firstClick;
    @Nullable
    private SecondClickListener secondClick;
    @Nullable
    private ThirdClickListener thirdClick;
    @Nullable
    private FirstTextWatcher firstWatcher;
    @Nullable
    private SecondTextWatcher secondWatcher;
    /**
     * Assigned once in the private constructor and passed to setTextWatcher for editOne;
     * secondChangedCallback does the same for editTwo.
     */
    @NonNull
    private InverseBindingListener firstChangedCallback;
    @NonNull
    private InverseBindingListener secondChangedCallback;
    // bits 0-9: observed fields of the model, bit 10: the model itself, bit 11: rebind everything
    private long dirtyFlags;

    /**
     * Asks mapBindings for 14 view slots from root, indexes 0 to 13, and hands them to the private
     * constructor.
     */
    public EditFormBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    /**
     * Sets bit 10 (1024). Every field mask in executeBindings includes 1024, so each field is
     * re-read from the new model. Variable id 2 is the same id that setVariable accepts.
     * requestRebind schedules executeBindings rather than running it now, so several changes
     * collapse into one pass.
     */
    @Override
    public void setModel(@Nullable NoticePeriodViewModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1024L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Returns true while any dirty bit remains. Right after construction dirtyFlags is 2048, so
     * this is true until the first pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the whole word with bit 11 instead of OR-ing it in, because bit 11 alone already
     * passes every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2048L;
        }
        this.requestRebind();
    }

    /**
     * localFieldId is the slot number that executeBindings passes to updateRegistration. Each cast
     * here matches the observable type registered for that slot. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeModelLoadingVisibility((ObservableInt) object, fieldId);
            case 1:
                return this.onChangeModelDaysVisibility((ObservableInt) object, fieldId);
            case 2:
                return this.onChangeModelDaysBackground((BackgroundObservable) object, fieldId);
            case 3:
                return this.onChangeModelGreetingText((ObservableField<String>) object, fieldId);
            case 4:
                return this.onChangeModelNoticePeriodError((ObservableField<String>) object, fieldId);
            case 5:
                return this.onChangeModelProfileProgress((ObservableField<Float>) object, fieldId);
            case 6:
                return this.onChangeModelLastWorkingDayError((ObservableField<String>) object, fieldId);
            case 7:
                return this.onChangeModelNoticePeriod((ObservableField<String>) object, fieldId);
            case 8:
                return this.onChangeModelDateBackground((BackgroundObservable) object, fieldId);
            case 9:
                return this.onChangeModelLastWorkingDay((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 0 is getLoadingVisibility and sets bit 0. Only fieldId 0 counts as a change; any other
     * property id returns false and marks nothing dirty. The other onChange methods follow
     * the same rule for their own slot and bit.
     */
    private boolean onChangeModelLoadingVisibility(ObservableInt modelLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 is getDaysVisibility (bit 1, value 2). It drives the visibility of buttonsLayout.
     */
    private boolean onChangeModelDaysVisibility(ObservableInt modelDaysVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 is getDaysBackground (bit 2, value 4). It drives the background of editTwo.
     */
    private boolean onChangeModelDaysBackground(BackgroundObservable modelDaysBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 is getGreetingText (bit 3, value 8). It is set both by the model and by
     * secondChangedCallback when the user types.
     */
    private boolean onChangeModelGreetingText(ObservableField<String> modelGreetingText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 holds getNoticePeriodError.
     */
    private boolean onChangeModelNoticePeriodError(ObservableField<String> modelNoticePeriodError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 is getProfileProgress (bit 5, value 32). It drives the rotation of both icons.
     */
    private boolean onChangeModelProfileProgress(ObservableField<Float> modelProfileProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 holds getLastWorkingDayError.
     */
    private boolean onChangeModelLastWorkingDayError(ObservableField<String> modelLastWorkingDayError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 is getNoticePeriod (bit 7, value 128). firstChangedCallback writes into it.
     */
    private boolean onChangeModelNoticePeriod(ObservableField<String> modelNoticePeriod, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 is getDateBackground (bit 8, value 256). It drives the background of editOne.
     */
    private boolean onChangeModelDateBackground(BackgroundObservable modelDateBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9 is getLastWorkingDay (bit 9, value 512). It drives the text of headingView.
     */
    private boolean onChangeModelLastWorkingDay(ObservableField<String> modelLastWorkingDay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases. The first reads each dirty field from the model and re-registers it.
     * The second writes the values into the views. Both phases test the same masks, so a value is
     * only written when it was read in the same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears it under the lock. A change that arrives during this pass
        // sets a fresh bit and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The locals start as null or 0. With a null model, dirty views are therefore cleared:
        // text null, visibility 0 (View.VISIBLE), rotation 0, and no listeners.
        String modelNoticePeriodGet = null;
        int modelLoadingVisibilityGet = 0, visibility = 0;
        FirstTextWatcher firstTW = null;
        SecondTextWatcher secondTW = null;
        BackgroundObservable modelDaysBackground = null;
        String modelGreetingTextGet = null;
        BackgroundObservable modelDateBackground = null;
        ThirdClickListener thirdCl = null;
        FirstClickListener firstCl = null;
        SecondClickListener secondCl = null;
        String modelNoticePeriodErrorGet = null;
        String modelLastWorkingDayErrorGet = null;
        float modelProfileProgressUnboxed = 0;
        String modelLastWorkingDayGet = null;
        NoticePeriodViewModel model = this.model;
        // 4095 covers bits 0 to 11, so any pending bit enters this block.
        if ((dirtyFlags & 4095L) != 0L) {
            // Each mask is bit 11, plus bit 10, plus the field's own bit. For example, 3073 = 2048
            // + 1024 + 1, so loading visibility is re-read on a full rebind, a new model, or its
            // own change.
            if ((dirtyFlags & 3073L) != 0L) {
                ObservableInt modelLoadingVisibility;
                if (model != null) {
                    modelLoadingVisibility = model.getLoadingVisibility();
                } else {
                    modelLoadingVisibility = null;
                }
                // Moves slot 0's listener onto the current observable, or drops it when that is
                // null. A replaced field or an old model then stops triggering this binding.
                this.updateRegistration(0, modelLoadingVisibility);
                if (modelLoadingVisibility != null) {
                    modelLoadingVisibilityGet = modelLoadingVisibility.get();
                }
            }
            // The listeners depend only on which model is set, so they are refreshed only for bit
            // 10 or bit 11. With a null model they stay null, and the view phase removes them from
            // the views.
            if ((dirtyFlags & 3072L) != 0L && model != null) {
                SecondTextWatcher secondWatcher = this.secondWatcher;
                if (secondWatcher == null) {
                    secondWatcher = new SecondTextWatcher();
                    this.secondWatcher = secondWatcher;
                }
                // setValue returns the watcher itself because the model is non-null here.
                secondTW = secondWatcher.setValue(model);
                SecondClickListener secondClick = this.secondClick;
                if (secondClick == null) {
                    secondClick = new SecondClickListener();
                    this.secondClick = secondClick;
                }
                secondCl = secondClick.setValue(model);
                FirstTextWatcher firstWatcher = this.firstWatcher;
                if (firstWatcher == null) {
                    firstWatcher = new FirstTextWatcher();
                    this.firstWatcher = firstWatcher;
                }
                firstTW = firstWatcher.setValue(model);
                FirstClickListener firstClick = this.firstClick;
                if (firstClick == null) {
                    firstClick = new FirstClickListener();
                    this.firstClick = firstClick;
                }
                firstCl = firstClick.setValue(model);
                ThirdClickListener thirdClick = this.thirdClick;
                if (thirdClick == null) {
                    thirdClick = new ThirdClickListener();
                    this.thirdClick = thirdClick;
                }
                thirdCl = thirdClick.setValue(model);
            }
            if ((dirtyFlags & 3074L) != 0L) {
                ObservableInt modelDaysVisibility;
                if (model != null) {
                    modelDaysVisibility = model.getDaysVisibility();
                } else {
                    modelDaysVisibility = null;
                }
                this.updateRegistration(1, modelDaysVisibility);
                if (modelDaysVisibility != null) {
                    visibility = modelDaysVisibility.get();
                }
            }
            if ((dirtyFlags & 3076L) != 0L) {
                if (model != null) {
                    modelDaysBackground = model.getDaysBackground();
                } else {
                    modelDaysBackground = null;
                }
                this.updateRegistration(2, modelDaysBackground);
            }
            if ((dirtyFlags & 3080L) != 0L) {
                ObservableField<String> modelGreetingText;
                if (model != null) {
                    modelGreetingText = model.getGreetingText();
                } else {
                    modelGreetingText = null;
                }
                this.updateRegistration(3, modelGreetingText);
                if (modelGreetingText != null) {
                    modelGreetingTextGet = modelGreetingText.get();
                }
            }
            if ((dirtyFlags & 3088L) != 0L) {
                ObservableField<String> modelNoticePeriodError;
                if (model != null) {
                    modelNoticePeriodError = model.getNoticePeriodError();
                } else {
                    modelNoticePeriodError = null;
                }
                this.updateRegistration(4, modelNoticePeriodError);
                if (modelNoticePeriodError != null) {
                    modelNoticePeriodErrorGet = modelNoticePeriodError.get();
                }
            }
            if ((dirtyFlags & 3104L) != 0L) {
                ObservableField<Float> modelProfileProgress;
                if (model != null) {
                    modelProfileProgress = model.getProfileProgress();
                } else {
                    modelProfileProgress = null;
                }
                this.updateRegistration(5, modelProfileProgress);
                Float modelProfileProgressGet = null;
                if (modelProfileProgress != null) {
                    modelProfileProgressGet = modelProfileProgress.get();
                }
                // safeUnbox turns a null Float into 0, so a missing progress value leaves both
                // icons unrotated.
                modelProfileProgressUnboxed = ViewDataBinding.safeUnbox(modelProfileProgressGet);
            }
            if ((dirtyFlags & 3136L) != 0L) {
                ObservableField<String> modelLastWorkingDayError;
                if (model != null) {
                    modelLastWorkingDayError = model.getLastWorkingDayError();
                } else {
                    modelLastWorkingDayError = null;
                }
                this.updateRegistration(6, modelLastWorkingDayError);
                if (modelLastWorkingDayError != null) {
                    modelLastWorkingDayErrorGet = modelLastWorkingDayError.get();
                }
            }
            // 3200 = 2048 + 1024 + 128: a full rebind, a new model, or a change in
            // getNoticePeriod.
            if ((dirtyFlags & 3200L) != 0L) {
                ObservableField<String> modelNoticePeriod;
                if (model != null) {
                    modelNoticePeriod = model.getNoticePeriod();
                } else {
                    modelNoticePeriod = null;
                }
                this.updateRegistration(7, modelNoticePeriod);
                if (modelNoticePeriod != null) {
                    modelNoticePeriodGet = modelNoticePeriod.get();
                }
            }
            if ((dirtyFlags & 3328L) != 0L) {
                if (model != null) {
                    modelDateBackground = model.getDateBackground();
                } else {
                    modelDateBackground = null;
                }
                this.updateRegistration(8, modelDateBackground);
            }
            if ((dirtyFlags & 3584L) != 0L) {
                ObservableField<String> modelLastWorkingDay;
                if (model != null) {
                    modelLastWorkingDay = model.getLastWorkingDay();
                } else {
                    modelLastWorkingDay = null;
                }
                this.updateRegistration(9, modelLastWorkingDay);
                if (modelLastWorkingDay != null) {
                    modelLastWorkingDayGet = modelLastWorkingDay.get();
                }
            }
        }
        // Uses the BackgroundObservable fetched in the first phase under the same mask 3328.
        if ((dirtyFlags & 3328L) != 0L) {
            BackgroundBindings.applyBackground(this.editOne, modelDateBackground);
        }
        if ((dirtyFlags & 3072L) != 0L) {
            this.editOne.setOnClickListener(firstCl);
            // The adapter installs one watcher on editOne. On each text change it calls firstTW
            // and then firstChangedCallback, which writes the text back into the model.
            TextViewBindingAdapter.setTextWatcher(this.editOne, null, firstTW, null, firstChangedCallback);
            this.editTwo.setOnClickListener(secondCl);
            TextViewBindingAdapter.setTextWatcher(this.editTwo, null, secondTW, null, secondChangedCallback);
            this.submitButton.setOnClickListener(thirdCl);
        }
        if ((dirtyFlags & 3200L) != 0L) {
            // The setText adapter skips the update when the text already matches. This stops the
            // round trip from firstChangedCallback from looping or moving the cursor.
            TextViewBindingAdapter.setText(this.editOne, modelNoticePeriodGet);
        }
        if ((dirtyFlags & 3076L) != 0L) {
            BackgroundBindings.applyBackground(this.editTwo, modelDaysBackground);
        }
        if ((dirtyFlags & 3080L) != 0L) {
            // editTwo shows getGreetingText, the field that secondChangedCallback writes into.
            TextViewBindingAdapter.setText(this.editTwo, modelGreetingTextGet);
        }
        if ((dirtyFlags & 3584L) != 0L) {
            TextViewBindingAdapter.setText(this.headingView, modelLastWorkingDayGet);
        }
        if ((dirtyFlags & 3074L) != 0L) {
            this.buttonsLayout.setVisibility(visibility);
        }
        if ((dirtyFlags & 3136L) != 0L) {
            // Note the pairing: firstInputLayout shows the last-working-day error, while
            // secondInputLayout, further below, shows the notice-period error.
            UtilsKt.setInputError(this.firstInputLayout, modelLastWorkingDayErrorGet, Boolean.TRUE);
        }
        if ((dirtyFlags & 3104L) != 0L) {
            // View.setRotation exists only from API 11, so older builds keep the icons unrotated.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.firstIcon.setRotation(modelProfileProgressUnboxed);
                this.secondIcon.setRotation(modelProfileProgressUnboxed);
            }
        }
        // Both views take the same loading visibility value. With a null model that value is 0,
        // which is View.VISIBLE.
        if ((dirtyFlags & 3073L) != 0L) {
            this.labelView.setVisibility(modelLoadingVisibilityGet);
            this.coordinatorLayout.setVisibility(modelLoadingVisibilityGet);
        }
        if ((dirtyFlags & 3088L) != 0L) {
            UtilsKt.setInputError(this.secondInputLayout, modelNoticePeriodErrorGet, Boolean.TRUE);
        }
    }

    /**
     * Only variable id 2 is accepted; any other id returns false and changes nothing. Passing an
     * object that is not a NoticePeriodViewModel for id 2 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setModel((NoticePeriodViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Hands editOne (bindings[8]), editTwo (bindings[3]), 10 observable slots matching cases 0 to
     * 9 of onFieldChange, and the toolbar binding to the superclass. The toolbar binding comes
     * from bindings[12] and is null when that view is absent.
     */
    private EditFormBinding4(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10, (AppCompatEditText) bindings[8], (AppCompatEditText) bindings[3], bindings[12] != null ? AppBarBinding2.bind((View) bindings[12]) : null);
        // writes the edited text of the first field back into the model
        this.firstChangedCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Copies the typed text into getNoticePeriod. It does nothing if the model or that
                // field is null.
                String callbackArg0 = TextViewBindingAdapter.getTextString(EditFormBinding4.this.editOne);
                NoticePeriodViewModel model = EditFormBinding4.this.model;
                boolean modelNotNull = false;
                if (model != null) {
                    modelNotNull = true;
                }
                if (modelNotNull) {
                    ObservableField<String> textField = model.getNoticePeriod();
                    boolean textFieldNotNull = false;
                    if (textField != null) {
                        textFieldNotNull = true;
                    }
                    if (textFieldNotNull) {
                        // The set notifies the field's listeners. Through slot 7 this marks bit 7
                        // dirty, and the next pass writes the same text back, which the setText
                        // adapter skips.
                        textField.set(callbackArg0);
                    }
                }
            }
        };
        // writes the edited text of the second field back into the model
        this.secondChangedCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Same as the first callback, but for editTwo and getGreetingText.
                String callbackArg0 = TextViewBindingAdapter.getTextString(EditFormBinding4.this.editTwo);
                NoticePeriodViewModel model = EditFormBinding4.this.model;
                boolean modelNotNull = false;
                if (model != null) {
                    modelNotNull = true;
                }
                if (modelNotNull) {
                    ObservableField<String> textField = model.getGreetingText();
                    boolean textFieldNotNull = false;
                    if (textField != null) {
                        textFieldNotNull = true;
                    }
                    if (textFieldNotNull) {
                        // Through slot 3 this marks bit 3 dirty, so editTwo is rebound with the
                        // text it already shows.
                        textField.set(callbackArg0);
                    }
                }
            }
        };
        // Marks everything dirty during construction. invalidateAll() below then replaces this with the rebind
        // bit alone.
        this.dirtyFlags = -1L;
        // Each captured view has its tag cleared; mapBindings has already used those tags to place
        // the views in bindings.
        this.editOne.setTag(null);
        this.editTwo.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headingView = (TextView) bindings[1];
        this.headingView.setTag(null);
        this.submitButton = (Button) bindings[10];
        this.submitButton.setTag(null);
        this.buttonsLayout = (LinearLayout) bindings[11];
        this.buttonsLayout.setTag(null);
        this.includedBinding = bindings[13] != null ? LoadingProgressBinding.bind((View) bindings[13]) : null;
        this.firstInputLayout = (TextInputLayout) bindings[2];
        this.firstInputLayout.setTag(null);
        this.firstIcon = (AppCompatImageView) bindings[4];
        this.firstIcon.setTag(null);
        this.labelView = (TextView) bindings[5];
        this.labelView.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[6];
        this.coordinatorLayout.setTag(null);
        this.secondInputLayout = (TextInputLayout) bindings[7];
        this.secondInputLayout.setTag(null);
        this.secondIcon = (AppCompatImageView) bindings[9];
        this.secondIcon.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        this.setRootTag(root);
        // Schedules the first full bind. No view shows model data until executeBindings() runs.
        this.invalidateAll();
    }

    /**
     * Installed on editTwo. It forwards each text change to onDateTextChanged of the stored model.
     */
    public static class SecondTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private NoticePeriodViewModel value;

        public SecondTextWatcher setValue(NoticePeriodViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view gets no watcher; otherwise it returns
            // this same cached instance.
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            this.value.onDateTextChanged(text, start, before, count);
        }
    }

    /**
     * Installed as editTwo's click listener. It opens showNoticePeriodDialog on the stored model.
     */
    public static class SecondClickListener implements View.OnClickListener {
        private NoticePeriodViewModel value;

        public SecondClickListener setValue(NoticePeriodViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.showNoticePeriodDialog(view);
        }
    }

    /**
     * Installed on editOne. It forwards each text change to onDaysTextChanged of the stored model.
     */
    public static class FirstTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private NoticePeriodViewModel value;

        public FirstTextWatcher setValue(NoticePeriodViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            this.value.onDaysTextChanged(text, start, before, count);
        }
    }

    /**
     * Installed as editOne's click listener. It calls showDatePicker on the stored model.
     */
    public static class FirstClickListener implements View.OnClickListener {
        private NoticePeriodViewModel value;

        public FirstClickListener setValue(NoticePeriodViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.showDatePicker(view);
        }
    }

    /**
     * Installed on submitButton. It passes the click to onSubmitClick of the stored model.
     */
    public static class ThirdClickListener implements View.OnClickListener {
        private NoticePeriodViewModel value;

        public ThirdClickListener setValue(NoticePeriodViewModel value) {
            this.value = value;
            // As with the other listeners, a null model yields null, so submitButton is left
            // without a click listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onSubmitClick(view);
        }
    }

}
