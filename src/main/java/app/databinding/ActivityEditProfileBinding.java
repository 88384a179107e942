/*
 * Binds the edit-profile form two ways to the EditProfileModel owned by a PersonalDetailsEditor.
 * setModel and any change in one of 25 observed fields trigger a full rebind. That rebind
 * registers 13 value fields, 10 error fields, the currency text and the salary-type radio id, and
 * pushes each into its view. It then installs text watchers that write typed text back into the
 * same value fields and also forward to the editor's handlers, and finally wires the click and
 * radio listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.EditProfileModel;
import com.valnenia.seeker.views.utils.UtilsKt;

import profile.edit.PersonalDetailsEditor;

/**
 * Binding for activity_edit_profile. The views are mapped into FormBinding7 by the ids that
 * PersonalDetailsEditor tells them by: the thirteen inputs show the fields of its EditProfileModel
 * (location, country code, mobile, email, experience level, years, months, nationality, work visa
 * type, full name, lakhs, thousands, profile title) and write typed text back; the picker inputs,
 * the currency views and the verify rows call the editor's click handlers, the salary mode radios
 * call onSalaryModeChanged, and the input layouts show the model's errors.
 */
public class ActivityEditProfileBinding extends FormBinding7 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers here are slots in the 39-entry bindings array passed up in the same order.
        // Slots 1 and 34 are included layouts; the header slot is wrapped by
        // SeekBarProgressBinding and the toolbar holder by AppBarBinding2.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.submitButton, 2);
        sViewsWithIds.put(R.id.formContainer, 3);
        sViewsWithIds.put(R.id.etLocation, 4);
        sViewsWithIds.put(R.id.etCountyCode, 5);
        sViewsWithIds.put(R.id.etMobile, 6);
        sViewsWithIds.put(R.id.etEmail, 7);
        sViewsWithIds.put(R.id.etExperience, 8);
        sViewsWithIds.put(R.id.etYears, 9);
        sViewsWithIds.put(R.id.etMonths, 10);
        sViewsWithIds.put(R.id.etNationality, 11);
        sViewsWithIds.put(R.id.etWorkVisaType, 12);
        sViewsWithIds.put(R.id.etFullName, 13);
        sViewsWithIds.put(R.id.etLacs, 14);
        sViewsWithIds.put(R.id.etThousands, 15);
        sViewsWithIds.put(R.id.etProfileTitle, 16);
        sViewsWithIds.put(R.id.ivCurrency, 17);
        sViewsWithIds.put(R.id.llVerifyEmail, 18);
        sViewsWithIds.put(R.id.llVerifyMobile, 19);
        sViewsWithIds.put(R.id.scrollView, 20);
        sViewsWithIds.put(R.id.rbAnnual, 21);
        sViewsWithIds.put(R.id.rbMonthly, 22);
        sViewsWithIds.put(R.id.radioGroup, 23);
        sViewsWithIds.put(R.id.inputLayout1, 24);
        sViewsWithIds.put(R.id.inputLayout2, 25);
        sViewsWithIds.put(R.id.inputLayout3, 26);
        sViewsWithIds.put(R.id.inputLayout4, 27);
        sViewsWithIds.put(R.id.inputLayout5, 28);
        sViewsWithIds.put(R.id.inputLayout6, 29);
        sViewsWithIds.put(R.id.inputLayout7, 30);
        sViewsWithIds.put(R.id.inputLayout8, 31);
        sViewsWithIds.put(R.id.inputLayout9, 32);
        sViewsWithIds.put(R.id.inputLayout10, 33);
        sViewsWithIds.put(R.id.toolbarHolder, 34);
        sViewsWithIds.put(R.id.tvCurrency, 35);
        sViewsWithIds.put(R.id.label2, 36);
        sViewsWithIds.put(R.id.label3, 37);
        sViewsWithIds.put(R.id.label4, 38);
    }

    // 0x1 is the full-rebind bit; a set model or a changed observed field sets it again.
    private long mDirtyFlags = -1L;

    public ActivityEditProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private ActivityEditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 25 local fields: slots 0 to 12 for the values, 13 to 22 for the errors, 23 for the
        // currency text and 24 for the salary-type id, as counted in executeBindings.
        super(bindingComponent, root, 25
                , (bindings[1] != null) ? SeekBarProgressBinding.bind((View) bindings[1]) : null
                , (Button) bindings[2]
                , (LinearLayout) bindings[3]
                , (AppCompatEditText) bindings[4]
                , (AppCompatEditText) bindings[5]
                , (AppCompatEditText) bindings[6]
                , (AppCompatEditText) bindings[7]
                , (AppCompatEditText) bindings[8]
                , (AppCompatEditText) bindings[9]
                , (AppCompatEditText) bindings[10]
                , (AppCompatEditText) bindings[11]
                , (AppCompatEditText) bindings[12]
                , (AppCompatEditText) bindings[13]
                , (AppCompatEditText) bindings[14]
                , (AppCompatEditText) bindings[15]
                , (AppCompatEditText) bindings[16]
                , (AppCompatImageView) bindings[17]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[19]
                , (NestedScrollView) bindings[20]
                , (RadioButton) bindings[21]
                , (RadioButton) bindings[22]
                , (RadioGroup) bindings[23]
                , (TextInputLayout) bindings[24]
                , (TextInputLayout) bindings[25]
                , (TextInputLayout) bindings[26]
                , (TextInputLayout) bindings[27]
                , (TextInputLayout) bindings[28]
                , (TextInputLayout) bindings[29]
                , (TextInputLayout) bindings[30]
                , (TextInputLayout) bindings[31]
                , (TextInputLayout) bindings[32]
                , (TextInputLayout) bindings[33]
                , (bindings[34] != null) ? AppBarBinding2.bind((View) bindings[34]) : null
                , (TextView) bindings[35]
                , (TextView) bindings[36]
                , (TextView) bindings[37]
                , (TextView) bindings[38]
                );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setModel(@Nullable PersonalDetailsEditor model) {
        this.model = model;
        // invalidateAll both marks the flag and requests the rebind that reads the new editor.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observed field change leads to the same full pass, which re-reads all 25 fields
        // and resets every listener.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        PersonalDetailsEditor editor = model;
        // With no editor the flag is cleared and nothing else happens, so views, registrations and
        // listeners stay as the previous pass left them.
        if (editor == null) {
            return;
        }
        EditProfileModel fields = editor.getEditProfileModel();
        // inputs, values, onChanged and afterChanged are parallel: index i of each describes the
        // same field, and all four must stay 13 long. layouts and errors are a separate parallel
        // pair of 10.
        AppCompatEditText[] inputs = {input1, input2, input3, input4, input5, input6, input7, input8,
                input9, input10, input11, input12, input13};
        ObservableField<?>[] values = {fields.getLocation(), fields.getCountryCode(), fields.getMobileno(),
                fields.getEmail(), fields.getExperienceStatus(), fields.getYears(), fields.getMonths(),
                fields.getNationality(), fields.getWorkVisaType(), fields.getFullname(), fields.getLacs(),
                fields.getThousands(), fields.getProfileTitle()};
        TextInputLayout[] layouts = {inputLayout1, inputLayout2, inputLayout3, inputLayout4, inputLayout5,
                inputLayout6, inputLayout7, inputLayout8, inputLayout9, inputLayout10};
        ObservableField<?>[] errors = {fields.getErrorLocation(), fields.getErrorMobileNumber(),
                fields.getErrorEmail(), fields.getErrorExperienceLevel(), fields.getErrorYears(),
                fields.getErrorMonths(), fields.getErrorFullname(), fields.getErrorLacs(),
                fields.getErrorThousand(), fields.getErrorProfileTitle()};
        int slot = 0;
        for (int i = 0; i < inputs.length; i++) {
            // The slot counter runs on past this loop, so values take slots 0 to 12 and errors
            // then start at 13. Reordering an array moves which slot a field lands in.
            updateRegistration(slot++, values[i]);
            // Each value field must hold a CharSequence or null, or this cast throws
            // ClassCastException.
            TextViewBindingAdapter.setText(inputs[i], (CharSequence) values[i].get());
        }
        for (int i = 0; i < layouts.length; i++) {
            updateRegistration(slot++, errors[i]);
            // Each error field must hold a String or null; the error text and Boolean.TRUE are
            // passed to setInputError for each of the 10 layouts.
            UtilsKt.setInputError(layouts[i], (String) errors[i].get(), Boolean.TRUE);
        }
        // After 13 values and 10 errors the counter is at 23 here; the salary-type registration
        // below takes 24, the last of the 25 slots.
        updateRegistration(slot++, fields.getCurriencies());
        TextViewBindingAdapter.setText(label1, fields.getCurriencies().get());
        updateRegistration(slot, fields.getSalaryTypeViewId());
        // A value of 0 means no radio to select, so the group's current check is left unchanged.
        if (fields.getSalaryTypeViewId().get() != 0) {
            radioGroup.check(fields.getSalaryTypeViewId().get());
        }
        // A null entry means no handler at that stage for that input. For example, index 1
        // (country code) has only an after-change handler, while indexes 3 and 4 (email and
        // experience level) have neither, so only the write-back below runs for them.
        TextViewBindingAdapter.OnTextChanged[] onChanged = {editor::onLocationTextChanged, null,
                editor::onMobileTextChanged, null, null, editor::onYearsTextChanged,
                editor::onMonthsTextChanged, null, null, editor::onFullNameTextChanged,
                editor::onLacsTextChanged, editor::onLacsThousandTextChanged,
                editor::onProfileTitleTextChanged};
        TextViewBindingAdapter.AfterTextChanged[] afterChanged = {null, editor::onCountryCodeTextChanged,
                null, null, null, null, null, editor::onNationalityTextChanged,
                editor::onWorkVisaTypeTextChanged, null, null, null, null};
        for (int i = 0; i < inputs.length; i++) {
            final AppCompatEditText input = inputs[i];
            @SuppressWarnings("unchecked")
            final ObservableField<String> value = (ObservableField<String>) values[i];
            // The last argument runs on each text change and copies the view's text into the same
            // field that was just shown. Because setText skips identical text, the rebind this
            // causes does not overwrite the cursor position or loop. Each pass replaces the
            // watcher set by the previous one.
            TextViewBindingAdapter.setTextWatcher(input, null, onChanged[i], afterChanged[i],
                    () -> value.set(TextViewBindingAdapter.getTextString(input)));
        }
        View.OnClickListener fieldClick = editor::onFieldClick;
        // These 11 views all share one handler, so onFieldClick receives the clicked view to tell
        // them apart.
        for (View view : new View[] {input1, input2, input5, input6, input7, input8, input9, input11,
                input12, avatarView, label1}) {
            view.setOnClickListener(fieldClick);
        }
        leftPanel.setOnClickListener(editor::onVerifyClick);
        rightPanel.setOnClickListener(editor::onVerifyClick);
        submitButton.setOnClickListener(editor::onSaveClick);
        // Set after radioGroup.check above, so the listener does not see the programmatic check
        // made in this pass.
        radioGroup.setOnCheckedChangeListener(editor::onSalaryModeChanged);
    }
}
