/*
 * Binds a card layout's views to a SearchJobAlertViewModel and keeps them in step with its
 * observable fields. When an observable the binding is subscribed to changes, onFieldChange sets
 * one bit in mDirtyFlags and asks for a rebind. executeBindings then re-reads only the fields
 * whose bits are set and pushes their values into the views. setViewModel and invalidateAll set
 * the two high bits, which every read and write block also tests, so either forces a full refresh.
 * Click and text-change events go back to the view model through small reusable listener objects.
 * Edits in mPasswordInput are written into viewModel.keywords by titleCallback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.jobalert2.SearchJobAlertViewModel;

/**
 * Dirty-bit layout: bits 0x1 to 0x200 match the local observable ids 0 to 9 used in onFieldChange
 * and updateRegistration, 0x400 marks a new view model, and 0x800 marks invalidateAll. Every block
 * mask is its own bit ORed with 0xc00.
 */
public class MessageCardBinding extends CardFormBinding {

    /**
     * Null means the layout brings in no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts m_included = null;
    /**
     * Maps three view ids to fixed slots in the 13-entry bindings array, so the constructor can
     * read them at indexes 10, 11 and 12.
     */
    private static final SparseIntArray sViewIdIndex;

    static {
        sViewIdIndex = new SparseIntArray();
        sViewIdIndex.put(R.id.tv_message, 11);
        sViewIdIndex.put(R.id.tv_message1, 12);
        sViewIdIndex.put(R.id.cvMainLayout, 10);
    }

    private final LinearLayout mRootLayout;
    private final androidx.appcompat.widget.AppCompatImageView iconView;
    private final LinearLayout containerLayout;
    private final TextInputLayout inputLayout;
    private final LinearLayout footerLayout;
    /**
     * The five listener holders below are created on first use and reused on every later rebind,
     * only their view model being swapped.
     */
    private SecondaryClickListener secondaryClickListener;
    private ActionClickListener actionClickListener;
    private ThirdClickListener thirdClickListener;
    private TitleTextWatcher titleTextWatcher;
    private MessageTextWatcher messageTextWatcher;
    // Writes the edited text back into viewModel.keywords
    private InverseBindingListener titleCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of mPasswordInput, the field whose edits titleCallback writes
            // back.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mPasswordInput);
            SearchJobAlertViewModel viewModel = mViewModel;

            androidx.databinding.ObservableField<String> viewModelKeywords = null;
            // With no view model set, the edited text is dropped rather than stored anywhere.
            boolean viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
            if (viewModelJavaLangObjectNull) {
                viewModelKeywords = viewModel.getKeywords();

                // Skips the write when the view model returns no keywords field.
                boolean viewModelKeywordsJavaLangObjectNull = (viewModelKeywords == null) ? false : true && viewModelKeywords != null;
                if (viewModelKeywordsJavaLangObjectNull) {
                    viewModelKeywords.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts at -1 so every bit is set, which makes hasPendingBindings report true before the
     * first executeBindings has run.
     */
    private long mDirtyFlags = -1;

    public MessageCardBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree and returns a 13-slot array of the views found; the
        // private constructor pulls each view out by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, m_included, sViewIdIndex));
    }

    private MessageCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 10 is the number of local observable slots, one for each id from 0 to 9 handled in
        // onFieldChange.
        super(bindingComponent, view, 10
                , (android.widget.Button) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[10]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (TextInputLayout) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
        );


        // Each bound view's tag is cleared once the view has been located in the bindings array.
        mSubmitButton.setTag(null);
        mEmailInput.setTag(null);
        mPasswordInput.setTag(null);
        mPasswordLayout.setTag(null);
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        containerLayout = (LinearLayout) bindings[1];
        containerLayout.setTag(null);
        iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        iconView.setTag(null);
        inputLayout = (TextInputLayout) bindings[5];
        inputLayout.setTag(null);
        footerLayout = (LinearLayout) bindings[9];
        footerLayout.setTag(null);
        mTitleText.setTag(null);
        // The root keeps a link back to this binding, and invalidateAll then sets 0x800 so the
        // first pass fills every view.
        setRootTag(view);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelKeywordsBackground((app.binding.BackgroundObservable) object, fieldId);
            case 1:
                return onChangeViewModelCreateButtonVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelSalaryProgress((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 4:
                return onChangeViewModelRegisterVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelKeywordError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelEmailError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 8:
                return onChangeViewModelEmailBackground((app.binding.BackgroundObservable) object, fieldId);
            case 9:
                return onChangeViewModelKeywords((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown slots report false, so no rebind is scheduled.
        return false;
    }

    /**
     * fieldId 0 is the whole-object change notice. Only that sets bit 0x1, so a change to a single
     * property of the background observable is ignored here.
     */
    private boolean onChangeViewModelKeywordsBackground(app.binding.BackgroundObservable viewModelKeywordsBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for slot 1: a whole-value change sets 0x2, which selects the containerLayout
     * visibility block.
     */
    private boolean onChangeViewModelCreateButtonVisibility(androidx.databinding.ObservableInt viewModelCreateButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2: sets 0x4, which re-reads the email text into mEmailInput.
     */
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> viewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3: sets 0x8, which re-reads the salary value that rotates iconView.
     */
    private boolean onChangeViewModelSalaryProgress(androidx.databinding.ObservableField<java.lang.Float> viewModelSalaryProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4: sets 0x10, which drives whether mEmailInput is enabled.
     */
    private boolean onChangeViewModelRegisterVisible(androidx.databinding.ObservableBoolean viewModelRegisterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5: sets 0x20, which refreshes the error shown on mPasswordLayout.
     */
    private boolean onChangeViewModelKeywordError(androidx.databinding.ObservableField<java.lang.String> viewModelKeywordError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6: sets 0x40, which refreshes the error shown on inputLayout.
     */
    private boolean onChangeViewModelEmailError(androidx.databinding.ObservableField<java.lang.String> viewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7: sets 0x80, which drives the footerLayout visibility.
     */
    private boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableInt viewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8: sets 0x100. Its masks are 0xd00 rather than 0xc..., because 0x100 sits in the third
     * hex digit.
     */
    private boolean onChangeViewModelEmailBackground(app.binding.BackgroundObservable viewModelEmailBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9: sets 0x200, which is tested by the 0xe00 masks and so re-reads keywords into
     * mPasswordInput.
     */
    private boolean onChangeViewModelKeywords(androidx.databinding.ObservableField<java.lang.String> viewModelKeywords, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        androidx.databinding.ObservableInt createButtonVisibility = null;
        java.lang.String emailGet = null;
        app.binding.BackgroundObservable keywordsBackground = null;
        androidx.databinding.ObservableField<java.lang.Float> salaryProgress = null;
        java.lang.Float salaryProgressGet = null;
        androidx.databinding.ObservableBoolean registerVisible = null;
        androidx.databinding.ObservableField<java.lang.String> keywordError = null;
        androidx.databinding.ObservableField<java.lang.String> emailError = null;
        androidx.databinding.ObservableInt progressVisibility = null;
        int textColor = 0;
        androidx.databinding.ObservableField<java.lang.String> keywords = null;
        int createButtonVisibilityGet = 0;
        float salaryProgressUnboxed = 0;
        app.binding.BackgroundObservable emailBackground = null;
        java.lang.String emailErrorGet = null;
        java.lang.String keywordErrorGet = null;
        androidx.databinding.ObservableField<java.lang.String> email = null;
        int progressVisibilityGet = 0;
        boolean registerVisibleGet = false;
        TitleTextWatcher titleTextWatcher = null;
        java.lang.String keywordsGet = null;
        ThirdClickListener viewModelOnCreateAlertClickAndroidxDatabindingViewDataBindingMProgressVsOnCli = null;
        ActionClickListener viewModelOnAddPreferenceClickAndroidxDatabindingViewDataBindingMProgressVsO = null;
        MessageTextWatcher messageTextWatcher = null;
        SecondaryClickListener viewModelOnSkillClickAndroidViewViewOnClickListener = null;

        synchronized (this) {
            // The flags are copied and cleared together under the lock. A change that arrives
            // while this method runs sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchJobAlertViewModel viewModel = mViewModel;
        // 0xfff covers all twelve bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Example: if only keywordsBackground changed, the flags hold 0x1, and 0x1 & 0xc01 is
            // nonzero. Every other mask, such as 0xc02 or 0xe00, ANDs to zero, so only this field
            // is re-read.
            if ((dirtyFlags & 0xc01L) != 0) {

                if (viewModel != null) {
                    // read viewModel.keywordsBackground
                    keywordsBackground = viewModel.getKeywordsBackground();
                }
                // Subscribes slot 0 to the current observable, replacing any earlier one. With a
                // null value the old subscription is simply dropped.
                updateRegistration(0, keywordsBackground);
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                if (viewModel != null) {
                    // read viewModel.createButtonVisibility
                    createButtonVisibility = viewModel.getCreateButtonVisibility();
                }
                updateRegistration(1, createButtonVisibility);


                if (createButtonVisibility != null) {
                    // read viewModel.createButtonVisibility.get()
                    createButtonVisibilityGet = createButtonVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    email = viewModel.getEmail();
                }
                updateRegistration(2, email);


                if (email != null) {
                    // read viewModel.email.get()
                    emailGet = email.get();
                }
            }
            // The method references and the text color are not observable, so they are refreshed
            // only when the view model is replaced or all bindings are invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onAddPreferenceClick
                    viewModelOnAddPreferenceClickAndroidxDatabindingViewDataBindingMProgressVsO = (((this.actionClickListener == null) ? (this.actionClickListener = new ActionClickListener()) : this.actionClickListener).setValue(viewModel));

                    // read viewModel::onSkillClick
                    viewModelOnSkillClickAndroidViewViewOnClickListener = (((this.secondaryClickListener == null) ? (this.secondaryClickListener = new SecondaryClickListener()) : this.secondaryClickListener).setValue(viewModel));

                    // read viewModel::onKeywordTextChanged
                    titleTextWatcher = (((this.titleTextWatcher == null) ? (this.titleTextWatcher = new TitleTextWatcher()) : this.titleTextWatcher).setValue(viewModel));

                    // read viewModel.getTextColor()
                    textColor = viewModel.getTextColor();

                    // read viewModel::onCreateAlertClick
                    viewModelOnCreateAlertClickAndroidxDatabindingViewDataBindingMProgressVsOnCli = (((this.thirdClickListener == null) ? (this.thirdClickListener = new ThirdClickListener()) : this.thirdClickListener).setValue(viewModel));

                    // read viewModel::onEmailTextChanged
                    messageTextWatcher = (((this.messageTextWatcher == null) ? (this.messageTextWatcher = new MessageTextWatcher()) : this.messageTextWatcher).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                if (viewModel != null) {
                    // read viewModel.salaryProgress
                    salaryProgress = viewModel.getSalaryProgress();
                }
                updateRegistration(3, salaryProgress);


                if (salaryProgress != null) {
                    // read viewModel.salaryProgress.get()
                    salaryProgressGet = salaryProgress.get();
                }
                // read ViewDataBinding.safeUnbox(viewModel.salaryProgress.get())
                salaryProgressUnboxed = ViewDataBinding.safeUnbox(salaryProgressGet);
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                if (viewModel != null) {
                    // read viewModel.registerVisible
                    registerVisible = viewModel.getRegisterVisible();
                }
                updateRegistration(4, registerVisible);


                if (registerVisible != null) {
                    // read viewModel.registerVisible.get()
                    registerVisibleGet = registerVisible.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.keywordError
                    keywordError = viewModel.getKeywordError();
                }
                updateRegistration(5, keywordError);


                if (keywordError != null) {
                    // read viewModel.keywordError.get()
                    keywordErrorGet = keywordError.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emailError
                    emailError = viewModel.getEmailError();
                }
                updateRegistration(6, emailError);


                if (emailError != null) {
                    // read viewModel.emailError.get()
                    emailErrorGet = emailError.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    progressVisibility = viewModel.getProgressVisibility();
                }
                updateRegistration(7, progressVisibility);


                if (progressVisibility != null) {
                    // read viewModel.progressVisibility.get()
                    progressVisibilityGet = progressVisibility.get();
                }
            }
            // 0xd00 is 0x800 | 0x400 | 0x100: a full refresh or an emailBackground change.
            if ((dirtyFlags & 0xd00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emailBackground
                    emailBackground = viewModel.getEmailBackground();
                }
                updateRegistration(8, emailBackground);
            }
            // 0xe00 is 0x800 | 0x400 | 0x200: a full refresh or a keywords change.
            if ((dirtyFlags & 0xe00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.keywords
                    keywords = viewModel.getKeywords();
                }
                updateRegistration(9, keywords);


                if (keywords != null) {
                    // read viewModel.keywords.get()
                    keywordsGet = keywords.get();
                }
            }
        }
        // When the view model is null, every listener local is still null, so these calls detach
        // the earlier listeners and watchers from the views.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.mSubmitButton.setOnClickListener(viewModelOnCreateAlertClickAndroidxDatabindingViewDataBindingMProgressVsOnCli);
            this.mEmailInput.setTextColor(textColor);
            TextViewBindingAdapter.setTextWatcher(this.mEmailInput, null, messageTextWatcher, null, null);
            this.mPasswordInput.setOnClickListener(viewModelOnAddPreferenceClickAndroidxDatabindingViewDataBindingMProgressVsO);
            // mPasswordInput gets both the view-model text watcher and titleCallback. The last
            // argument is the text-attribute-changed listener that the adapter fires after edits,
            // which is how typing reaches viewModel.keywords.
            TextViewBindingAdapter.setTextWatcher(this.mPasswordInput, null, titleTextWatcher, null, this.titleCallback);
            // mPasswordLayout shares the same onAddPreferenceClick holder as mPasswordInput, so a
            // tap on either calls the same view-model method.
            this.mPasswordLayout.setOnClickListener(viewModelOnAddPreferenceClickAndroidxDatabindingViewDataBindingMProgressVsO);
            this.mTitleText.setOnClickListener(viewModelOnSkillClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            BackgroundBindings.applyBackground(this.mEmailInput, emailBackground);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // A false value, including the default when registerVisible or the view model is null,
            // disables the email input.
            this.mEmailInput.setEnabled(registerVisibleGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            TextViewBindingAdapter.setText(this.mEmailInput, emailGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            BackgroundBindings.applyBackground(this.mPasswordInput, keywordsBackground);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            TextViewBindingAdapter.setText(this.mPasswordInput, keywordsGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            UtilsKt.setInputError(this.mPasswordLayout, keywordErrorGet, true);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The ObservableInt is passed straight to setVisibility, so it must hold one of the
            // View visibility constants.
            this.containerLayout.setVisibility(createButtonVisibilityGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // The rotation is only applied when the SDK level reported by ViewDataBinding is 11 or
            // higher.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.iconView.setRotation(salaryProgressUnboxed);
            }
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            UtilsKt.setInputError(this.inputLayout, emailErrorGet, true);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.footerLayout.setVisibility(progressVisibilityGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the id of the view model variable
        if (2 == variableId) {
            setViewModel((SearchJobAlertViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, then sets bit 0x400 so that every block reruns against it. It also
     * notifies observers of property 2 and asks for a rebind, so the views catch up on the next
     * pass.
     */
    public void setViewModel(SearchJobAlertViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Forwards view clicks to onSkillClick on the view model last passed to setValue; it is
     * attached to mTitleText.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private SearchJobAlertViewModel value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSkillClick(arg0);
        }

        /**
         * Returns null for a null model, so executeBindings gives the view no listener at all
         * instead of one with nothing to call.
         */
        public SecondaryClickListener setValue(SearchJobAlertViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards clicks to onAddPreferenceClick. One instance serves both mPasswordInput and
     * mPasswordLayout.
     */
    public static class ActionClickListener implements View.OnClickListener {
        private SearchJobAlertViewModel value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddPreferenceClick(arg0);
        }

        /**
         * As in the other holders, a null model yields null so that the view's click listener is
         * cleared.
         */
        public ActionClickListener setValue(SearchJobAlertViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards clicks on mSubmitButton to onCreateAlertClick on the stored view model.
     */
    public static class ThirdClickListener implements View.OnClickListener {
        private SearchJobAlertViewModel value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCreateAlertClick(arg0);
        }

        public ThirdClickListener setValue(SearchJobAlertViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Passes every text change on mPasswordInput to onKeywordTextChanged with the adapter's text,
     * start, before and count arguments unchanged.
     */
    public static class TitleTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private SearchJobAlertViewModel value;

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onKeywordTextChanged(arg0, arg1, arg2, arg3);
        }

        public TitleTextWatcher setValue(SearchJobAlertViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Passes text changes on mEmailInput to onEmailTextChanged. Unlike the keywords field, there
     * is no write-back listener here, so the view model learns of email edits only through this
     * call.
     */
    public static class MessageTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private SearchJobAlertViewModel value;

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onEmailTextChanged(arg0, arg1, arg2, arg3);
        }

        /**
         * The same instance is rebound to each new view model, and null is returned when the model
         * is null.
         */
        public MessageTextWatcher setValue(SearchJobAlertViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
