/*
 * Binds a two-field form layout to a LoginViewModel2 through Android data binding. The constructor
 * casts the 22 mapped views into base-class and local fields, then invalidateAll schedules a full
 * pass. Each of 14 observables read from the model is registered under a local id; a change routes
 * through onFieldChange to a handler that sets one dirty bit and requests a rebind.
 * executeBindings snapshots those bits, re-reads only the matching observables and pushes text,
 * backgrounds, errors, visibilities and listeners onto the views, while two inverse callbacks copy
 * typed text back into the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.login.LoginViewModel2;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChangePasswordBinding3 extends FormFieldsBinding {

    /**
     * No included layouts are declared, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expressions to their slot in the array that
     * mapBindings fills; the constructor reads slots 17, 19, 20 and 21 back out of that array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 17);
        sViewsWithIds.put(R.id.tvPasswordError, 19);
        sViewsWithIds.put(R.id.tvOr, 20);  // tvOr
        sViewsWithIds.put(R.id.rlBottomLayout, 21);  // rlBottomLayout
    }

    /**
     * Each listener class below holds one LoginViewModel2 and forwards its callback to one model
     * method; executeBindings keeps a single instance per class and rebinds it to the current
     * model. This one forwards clicks to onLoginWithOtpClick and ends up on labelThree.
     */
    public static class BackClickListener implements View.OnClickListener {
        private LoginViewModel2 viewModel;

        /**
         * Returns null for a null model, so a caller would clear the view's listener rather than
         * install one with no model behind it; executeBindings only calls this with a non-null
         * model.
         */
        public BackClickListener bindTo(LoginViewModel2 value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            viewModel.onLoginWithOtpClick(view);
        }
    }
    /**
     * Forwards clicks to onCountryCodeClick; attached to labelOne, whose text is the country code.
     */
    public static class CancelClickListener implements View.OnClickListener {
        private LoginViewModel2 viewModel;

        public CancelClickListener bindTo(LoginViewModel2 value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            viewModel.onCountryCodeClick(view);
        }
    }
    /**
     * Forwards clicks to onForgotPasswordClick; attached to labelTwo.
     */
    public static class ForgotClickListener implements View.OnClickListener {
        private LoginViewModel2 viewModel;

        public ForgotClickListener bindTo(LoginViewModel2 value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            viewModel.onForgotPasswordClick(view);
        }
    }
    /**
     * Forwards clicks to onRegisterClick; attached to secondButton.
     */
    public static class HelpClickListener implements View.OnClickListener {
        private LoginViewModel2 viewModel;

        public HelpClickListener bindTo(LoginViewModel2 value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            viewModel.onRegisterClick(view);
        }
    }
    /**
     * Forwards clicks to onWhatsAppClick; attached to layoutTwo, whose visibility follows the
     * model's WhatsApp visibility.
     */
    public static class LoginClickListener implements View.OnClickListener {
        private LoginViewModel2 viewModel;

        public LoginClickListener bindTo(LoginViewModel2 value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            viewModel.onWhatsAppClick(view);
        }
    }
    /**
     * Forwards text changes to onUserNameTextChanged; installed on editOne, the field that also
     * shows and stores the user name.
     */
    public static class NewPasswordWatcher implements TextViewBindingAdapter.OnTextChanged {
        private LoginViewModel2 viewModel;

        public NewPasswordWatcher bindTo(LoginViewModel2 value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            viewModel.onUserNameTextChanged(text, start, before, count);
        }
    }
    /**
     * Forwards text changes to onPasswordTextChanged; installed on editTwo, the field that also
     * shows and stores the password.
     */
    public static class OldPasswordWatcher implements TextViewBindingAdapter.OnTextChanged {
        private LoginViewModel2 viewModel;

        public OldPasswordWatcher bindTo(LoginViewModel2 value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            viewModel.onPasswordTextChanged(text, start, before, count);
        }
    }
    /**
     * Forwards clicks to onGoogleLoginClick; attached to layoutOne.
     */
    public static class ShowClickListener implements View.OnClickListener {
        private LoginViewModel2 viewModel;

        public ShowClickListener bindTo(LoginViewModel2 value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            viewModel.onGoogleLoginClick(view);
        }
    }
    /**
     * Forwards clicks to onLoginClick; attached to firstButton.
     */
    public static class SubmitClickListener implements View.OnClickListener {
        private LoginViewModel2 viewModel;

        public SubmitClickListener bindTo(LoginViewModel2 value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            viewModel.onLoginClick(view);
        }
    }

    /**
     * Inverse listeners built in the constructor and handed to setTextWatcher, so edits in editOne
     * and editTwo are written back into the model's user name and password fields.
     */
    private InverseBindingListener oldPasswordCallback;
    private InverseBindingListener newPasswordCallback;
    /**
     * Bits 0 to 13 each stand for the observable registered under the local id of the same number
     * (bit 5, value 32, is the password field), bit 14 (16384) means a new model was set, and bit
     * 15 (32768) means rebind everything. It is read and written only inside synchronized(this).
     */
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    private final LinearLayout containerLayout;
    private final LinearLayout hintLayout;
    private final TextView hintText;
    private final LinearLayout errorLayout;
    private final LoadingProgressBinding includedBinding;
    private final AppCompatImageView arrowImage;
    /**
     * These instances are created lazily in executeBindings and reused across model changes; only
     * their model reference is swapped.
     */
    private BackClickListener backListener;
    private OldPasswordWatcher oldPasswordWatcher;
    private NewPasswordWatcher newPasswordWatcher;
    private SubmitClickListener submitListener;
    private CancelClickListener cancelListener;
    private ShowClickListener showListener;
    private HelpClickListener helpListener;
    private ForgotClickListener forgotListener;
    private LoginClickListener loginListener;

    public ChangePasswordBinding3(DataBindingComponent bindingComponent, View root) {
        // 22 is the size of the bindings array, one slot per tagged or id-mapped view in the
        // layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ChangePasswordBinding3(
                                   DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observables this binding can register, matching local ids 0 to 13 in
        // onFieldChange. Slot 17 holds an optional app bar include that is bound only when that
        // view exists.
        super(bindingComponent, root, 14, ((Button) bindings[9]), ((Button) bindings[15]),
                ((AppCompatEditText) bindings[5]),
                ((AppCompatEditText) bindings[7]), ((LinearLayout) bindings[12]),
                ((LinearLayout) bindings[13]), ((RelativeLayout) bindings[21]),
                ((TextInputLayout) bindings[4]),
                ((TextInputLayout) bindings[6]),
                (bindings[17] != null ? AppBarBinding2.bind(((View) bindings[17])) : null), ((TextView) bindings[2]),
                ((TextView) bindings[8]), ((TextView) bindings[10]), ((TextView) bindings[20]), ((TextView) bindings[19]));
        // Reads editOne's current text and stores it in the model's user name field; nothing is
        // stored while the model or that field is null, so edits made before setModel are not
        // kept.
        this.oldPasswordCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(ChangePasswordBinding3.this.editOne);
                LoginViewModel2 model = ChangePasswordBinding3.this.model;
                if (model != null) {
                    ObservableField<String> userName = model.getUserName();
                    if (userName != null) {
                        userName.set(text);
                    }
                }
            }
        };
        // Works like the callback above but copies editTwo's text into the model's password field.
        this.newPasswordCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(ChangePasswordBinding3.this.editTwo);
                LoginViewModel2 model = ChangePasswordBinding3.this.model;
                if (model != null) {
                    ObservableField<String> password = model.getPassword();
                    if (password != null) {
                        password.set(text);
                    }
                }
            }
        };
        // invalidateAll at the end of the constructor replaces this value with the full-rebind bit
        // alone.
        this.dirtyFlags = -1;
        // mapBindings has already located these views, so their layout tags are cleared.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.editOne.setTag(null);
        this.editTwo.setTag(null);
        this.layoutOne.setTag(null);
        this.layoutTwo.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.hintLayout = (LinearLayout) bindings[11];
        this.hintLayout.setTag(null);
        this.hintText = (TextView) bindings[14];
        this.hintText.setTag(null);
        this.errorLayout = (LinearLayout) bindings[16];
        this.errorLayout.setTag(null);
        // Slot 18 is an included progress layout; it gets its own binding only if the view exists,
        // otherwise the field stays null.
        this.includedBinding = bindings[18] == null ? null : LoadingProgressBinding.bind(((View) bindings[18]));
        this.arrowImage = (AppCompatImageView) bindings[3];
        this.arrowImage.setTag(null);
        this.inputLayoutOne.setTag(null);
        this.inputLayoutTwo.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        // Stores this binding on the root view; invalidateAll then requests the first full
        // executeBindings pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Each handler below sets its observable's dirty bit and returns true only for fieldId 0, the
     * whole-object change that ObservableField and ObservableInt report; any other fieldId returns
     * false and requests nothing. This one is local id 8, the number hint visibility, bit 256.
     */
    private boolean onIndicatorChanged(ObservableInt observable, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 256;
                return true;
            }
        }

        return false;
    }

    /**
     * Local id 3, the country code text, bit 8.
     */
    private boolean onErrorChanged(ObservableField<String> observable, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8;
                return true;
            }
        }

        return false;
    }

    /**
     * Local id 9, the country background, bit 512.
     */
    private boolean onEnabledChanged(BackgroundObservable observable, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 512;
                return true;
            }
        }

        return false;
    }

    /**
     * Local id 10, the number error text, bit 1024.
     */
    private boolean onHintChanged(ObservableField<String> observable, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1024;
                return true;
            }
        }

        return false;
    }

    /**
     * Local id 2, the password error text, bit 4.
     */
    private boolean onOldPasswordChanged(ObservableField<String> observable, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }

        return false;
    }

    /**
     * Local id 13, the social login visibility, bit 8192.
     */
    private boolean onVisibilityChanged(ObservableInt observable, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8192;
                return true;
            }
        }

        return false;
    }

    /**
     * Local id 0, the user name background, bit 1.
     */
    private boolean onSubmitEnabledChanged(BackgroundObservable observable, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }

        return false;
    }

    /**
     * Local id 12, the maximum input length, bit 4096.
     */
    private boolean onIconChanged(ObservableField<Integer> observable, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4096;
                return true;
            }
        }

        return false;
    }

    /**
     * Local id 4, the model's alpha value, which is applied as the arrow image's rotation, bit 16.
     */
    private boolean onRotationChanged(ObservableField<Float> observable, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 16;
                return true;
            }
        }

        return false;
    }

    /**
     * Local id 5, the password text, bit 32.
     */
    private boolean onTitleChanged(ObservableField<String> observable, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 32;
                return true;
            }
        }

        return false;
    }

    /**
     * Local id 11, the password background, bit 2048.
     */
    private boolean onButtonStateChanged(BackgroundObservable observable, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2048;
                return true;
            }
        }

        return false;
    }

    /**
     * Local id 1, the progress visibility, bit 2.
     */
    private boolean onProgressChanged(ObservableInt observable, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }

        return false;
    }

    /**
     * Local id 7, the user name text, bit 128.
     */
    private boolean onNewPasswordChanged(ObservableField<String> observable, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 128;
                return true;
            }
        }

        return false;
    }

    /**
     * Local id 6, the WhatsApp visibility, bit 64.
     */
    private boolean onTextColorChanged(ObservableInt observable, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 64;
                return true;
            }
        }

        return false;
    }

    @Override
    public void setModel(LoginViewModel2 model) {
        // The field is assigned before the bit is set so the next executeBindings reads the new
        // model; bit 14 is part of every mask there, so all observables are re-read and
        // re-registered against it.
        this.model = model;
        synchronized(this) {
            this.dirtyFlags |= 16384;
        }

        // 2 is the variable id that setVariable also accepts for the model.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the model or full-rebind bit, means executeBindings still has
            // work to do.
            if(this.dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, leaving only bit 15, which every mask in executeBindings
            // includes, so a full pass follows.
            this.dirtyFlags = 32768;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, and unknown ids
        // return false. For example, a change to the password field arrives as id 5, sets bit 32,
        // and the next pass runs only the 0xc020 branches, reading the password and setting
        // editTwo's text.
        switch(localFieldId) {
            case 0: {
                return this.onSubmitEnabledChanged(((BackgroundObservable)object), fieldId);
            }
            case 1: {
                return this.onProgressChanged(((ObservableInt)object), fieldId);
            }
            case 2: {
                return this.onOldPasswordChanged(((ObservableField)object), fieldId);
            }
            case 3: {
                return this.onErrorChanged(((ObservableField)object), fieldId);
            }
            case 4: {
                return this.onRotationChanged(((ObservableField<Float>)object), fieldId);
            }
            case 5: {
                return this.onTitleChanged(((ObservableField)object), fieldId);
            }
            case 6: {
                return this.onTextColorChanged(((ObservableInt)object), fieldId);
            }
            case 7: {
                return this.onNewPasswordChanged(((ObservableField)object), fieldId);
            }
            case 8: {
                return this.onIndicatorChanged(((ObservableInt)object), fieldId);
            }
            case 9: {
                return this.onEnabledChanged(((BackgroundObservable)object), fieldId);
            }
            case 10: {
                return this.onHintChanged(((ObservableField)object), fieldId);
            }
            case 11: {
                return this.onButtonStateChanged(((BackgroundObservable)object), fieldId);
            }
            case 12: {
                return this.onIconChanged(((ObservableField<Integer>)object), fieldId);
            }
            case 13: {
                return this.onVisibilityChanged(((ObservableInt)object), fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginViewModel2 model = this.model;
        // Defaults used when the model or an observable is null: the views receive null text, zero
        // or a null listener.
        float rotation = 0f;
        NewPasswordWatcher newPasswordTextChanged = null;
        OldPasswordWatcher oldPasswordTextChanged = null;
        SubmitClickListener submitClick = null;
        CancelClickListener cancelClick = null;
        ShowClickListener showClick = null;
        HelpClickListener helpClick = null;
        ForgotClickListener forgotClick = null;
        LoginClickListener loginClick = null;
        BackClickListener backClick = null;
        String passwordError = null;
        String numberError = null;
        String countryCode = null;
        String userName = null;
        String password = null;
        int whatsAppVisibility = 0;
        int progressVisibility = 0;
        int numberHintVisibility = 0;
        int socialLoginVisibility = 0;
        int maxInputLength = 0;
        BackgroundObservable userNameBackground = null;
        BackgroundObservable countryBackground = null;
        BackgroundObservable passwordBackground = null;
        // 0xffff covers all 16 bits; this block reads values from the model, and the block after
        // it writes them to the views.
        if((dirtyFlags & 0xffffL) != 0) {
            // Each mask joins one observable's bit with bits 14 and 15, so 0xc001 fires for a user
            // name background change (bit 0), a new model or invalidateAll. updateRegistration
            // with the current observable re-points the listener for that local id, or drops it
            // when the observable is null.
            if((dirtyFlags & 0xc001L) != 0) {
                userNameBackground = model != null ? model.getUserNameBackground() : null;
                this.updateRegistration(0, userNameBackground);
            }

            if((dirtyFlags & 0xc002L) != 0) {
                ObservableInt progressObservable = model != null ? model.getProgressVisibility() : null;
                this.updateRegistration(1, progressObservable);
                if(progressObservable != null) {
                    progressVisibility = progressObservable.get();
                }
            }

            if((dirtyFlags & 0xc004L) != 0) {
                ObservableField<String> passwordErrorObservable = model != null ? model.getPasswordErrorText() : null;
                this.updateRegistration(2, passwordErrorObservable);
                if(passwordErrorObservable != null) {
                    passwordError = passwordErrorObservable.get();
                }
            }

            if((dirtyFlags & 0xc008L) != 0) {
                ObservableField<String> countryCodeObservable = model != null ? model.getCountryCode() : null;
                this.updateRegistration(3, countryCodeObservable);
                if(countryCodeObservable != null) {
                    countryCode = countryCodeObservable.get();
                }
            }

            // Listeners depend only on the model, so they are refreshed only for bits 14 or 15;
            // with a null model all stay null and the views below lose their listeners.
            if((dirtyFlags & 0xc000L) != 0 && model != null) {
                BackClickListener backListener = this.backListener;
                if(backListener == null) {
                    backListener = new BackClickListener();
                    this.backListener = backListener;
                }
                backClick = backListener.bindTo(model);

                OldPasswordWatcher oldPasswordWatcher = this.oldPasswordWatcher;
                if(oldPasswordWatcher == null) {
                    oldPasswordWatcher = new OldPasswordWatcher();
                    this.oldPasswordWatcher = oldPasswordWatcher;
                }
                oldPasswordTextChanged = oldPasswordWatcher.bindTo(model);

                NewPasswordWatcher newPasswordWatcher = this.newPasswordWatcher;
                if(newPasswordWatcher == null) {
                    newPasswordWatcher = new NewPasswordWatcher();
                    this.newPasswordWatcher = newPasswordWatcher;
                }
                newPasswordTextChanged = newPasswordWatcher.bindTo(model);

                SubmitClickListener submitListener = this.submitListener;
                if(submitListener == null) {
                    submitListener = new SubmitClickListener();
                    this.submitListener = submitListener;
                }
                submitClick = submitListener.bindTo(model);

                CancelClickListener cancelListener = this.cancelListener;
                if(cancelListener == null) {
                    cancelListener = new CancelClickListener();
                    this.cancelListener = cancelListener;
                }
                cancelClick = cancelListener.bindTo(model);

                ShowClickListener showListener = this.showListener;
                if(showListener == null) {
                    showListener = new ShowClickListener();
                    this.showListener = showListener;
                }
                showClick = showListener.bindTo(model);

                HelpClickListener helpListener = this.helpListener;
                if(helpListener == null) {
                    helpListener = new HelpClickListener();
                    this.helpListener = helpListener;
                }
                helpClick = helpListener.bindTo(model);

                ForgotClickListener forgotListener = this.forgotListener;
                if(forgotListener == null) {
                    forgotListener = new ForgotClickListener();
                    this.forgotListener = forgotListener;
                }
                forgotClick = forgotListener.bindTo(model);

                LoginClickListener loginListener = this.loginListener;
                if(loginListener == null) {
                    loginListener = new LoginClickListener();
                    this.loginListener = loginListener;
                }
                loginClick = loginListener.bindTo(model);
            }

            if((dirtyFlags & 0xc010L) != 0) {
                ObservableField<Float> rotationObservable = model != null ? model.getAlphaValue() : null;
                this.updateRegistration(4, rotationObservable);
                // safeUnbox turns a null Float into 0f.
                rotation = ViewDataBinding.safeUnbox(rotationObservable != null ? rotationObservable.get() : null);
            }

            if((dirtyFlags & 0xc020L) != 0) {
                ObservableField<String> passwordObservable = model != null ? model.getPassword() : null;
                this.updateRegistration(5, passwordObservable);
                if(passwordObservable != null) {
                    password = passwordObservable.get();
                }
            }

            if((dirtyFlags & 0xc040L) != 0) {
                ObservableInt whatsAppObservable = model != null ? model.getWhatsAppVisibility() : null;
                this.updateRegistration(6, whatsAppObservable);
                if(whatsAppObservable != null) {
                    whatsAppVisibility = whatsAppObservable.get();
                }
            }

            if((dirtyFlags & 0xc080L) != 0) {
                ObservableField<String> userNameObservable = model != null ? model.getUserName() : null;
                this.updateRegistration(7, userNameObservable);
                if(userNameObservable != null) {
                    userName = userNameObservable.get();
                }
            }

            if((dirtyFlags & 0xc100L) != 0) {
                ObservableInt numberHintObservable = model != null ? model.getNumberHintVisibility() : null;
                this.updateRegistration(8, numberHintObservable);
                if(numberHintObservable != null) {
                    numberHintVisibility = numberHintObservable.get();
                }
            }

            if((dirtyFlags & 0xc200L) != 0) {
                countryBackground = model != null ? model.getCountryBackground() : null;
                this.updateRegistration(9, countryBackground);
            }

            if((dirtyFlags & 0xc400L) != 0) {
                ObservableField<String> numberErrorObservable = model != null ? model.getNumberError() : null;
                this.updateRegistration(10, numberErrorObservable);
                if(numberErrorObservable != null) {
                    numberError = numberErrorObservable.get();
                }
            }

            if((dirtyFlags & 0xc800L) != 0) {
                passwordBackground = model != null ? model.getPasswordBackground() : null;
                this.updateRegistration(11, passwordBackground);
            }

            if((dirtyFlags & 0xd000L) != 0) {
                ObservableField<Integer> maxLengthObservable = model != null ? model.getMaxInputLength() : null;
                this.updateRegistration(12, maxLengthObservable);
                // A null Integer becomes 0 here.
                maxInputLength = ViewDataBinding.safeUnbox(maxLengthObservable != null ? maxLengthObservable.get() : null);
            }

            if((dirtyFlags & 0xe000L) != 0) {
                ObservableInt socialLoginObservable = model != null ? model.getSocialLoginVisibility() : null;
                this.updateRegistration(13, socialLoginObservable);
                if(socialLoginObservable != null) {
                    socialLoginVisibility = socialLoginObservable.get();
                }
            }
        }

        // editOne gets the watcher that calls onUserNameTextChanged plus the user name inverse
        // callback; editTwo gets the one that calls onPasswordTextChanged plus the password
        // callback.
        if((dirtyFlags & 0xc000L) != 0) {
            this.firstButton.setOnClickListener(submitClick);
            this.secondButton.setOnClickListener(helpClick);
            // setTextWatcher installs one TextWatcher that calls the on-change handler and then
            // the inverse listener, so the model's user name follows each keystroke.
            TextViewBindingAdapter.setTextWatcher(this.editOne, null, newPasswordTextChanged, null, this.oldPasswordCallback);
            TextViewBindingAdapter.setTextWatcher(this.editTwo, null, oldPasswordTextChanged, null, this.newPasswordCallback);
            this.layoutOne.setOnClickListener(showClick);
            this.layoutTwo.setOnClickListener(loginClick);
            this.labelOne.setOnClickListener(cancelClick);
            this.labelTwo.setOnClickListener(forgotClick);
            this.labelThree.setOnClickListener(backClick);
        }

        if((dirtyFlags & 0xc001L) != 0) {
            BackgroundBindings.applyBackground(this.editOne, userNameBackground);
        }

        if((dirtyFlags & 0xd000L) != 0) {
            // Applied before the user name text below, so text set in the same pass already passes
            // through the length filter.
            TextViewBindingAdapter.setMaxLength(this.editOne, maxInputLength);
        }

        if((dirtyFlags & 0xc080L) != 0) {
            TextViewBindingAdapter.setText(this.editOne, userName);
        }

        if((dirtyFlags & 0xc800L) != 0) {
            BackgroundBindings.applyBackground(this.editTwo, passwordBackground);
        }

        if((dirtyFlags & 0xc020L) != 0) {
            TextViewBindingAdapter.setText(this.editTwo, password);
        }

        if((dirtyFlags & 0xc040L) != 0) {
            // The visibility int is passed as is, so the model must hold View.VISIBLE, INVISIBLE
            // or GONE.
            this.layoutTwo.setVisibility(whatsAppVisibility);
        }

        if((dirtyFlags & 0xc200L) != 0) {
            BackgroundBindings.applyBackground(this.containerLayout, countryBackground);
        }

        if((dirtyFlags & 0xc100L) != 0) {
            this.containerLayout.setVisibility(numberHintVisibility);
        }

        if((dirtyFlags & 0xe000L) != 0) {
            // Both views share one visibility value from the social login observable.
            this.hintLayout.setVisibility(socialLoginVisibility);
            this.hintText.setVisibility(socialLoginVisibility);
        }

        if((dirtyFlags & 0xc002L) != 0) {
            // errorLayout follows the model's progress visibility, not an error value.
            this.errorLayout.setVisibility(progressVisibility);
        }

        // setRotation exists only from API 11, so builds below that skip it.
        if((dirtyFlags & 0xc010L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.arrowImage.setRotation(rotation);
        }

        if((dirtyFlags & 0xc400L) != 0) {
            // Sets inputLayoutOne's error from the number error text, which is null whenever the
            // model or the observable is null.
            UtilsKt.setInputError(this.inputLayoutOne, numberError, Boolean.TRUE);
        }

        if((dirtyFlags & 0xc004L) != 0) {
            // Sets inputLayoutTwo's error from the password error text in the same way.
            UtilsKt.setInputError(this.inputLayoutTwo, passwordError, Boolean.TRUE);
        }

        if((dirtyFlags & 0xc008L) != 0) {
            // labelOne shows the country code and also carries the click listener bound to
            // onCountryCodeClick.
            TextViewBindingAdapter.setText(this.labelOne, countryCode);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2, the model, is accepted; anything else returns false so the caller
        // knows the variable does not belong to this layout.
        if(2 == variableId) {
            this.setModel(((LoginViewModel2)variable));
            return true;
        }

        return false;
    }
}
