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
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;

import profile.edit.PersonalDetailsEditor;

/**
 * Binding for activity_edit_profile. The views are mapped into FormBinding7 by id; the layout
 * binds no expression, so executeBindings only runs the included bindings.
 */
public class ActivityEditProfileBinding extends FormBinding7 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.submitButton, 2);
        sViewsWithIds.put(R.id.formContainer, 3);
        sViewsWithIds.put(R.id.input1, 4);
        sViewsWithIds.put(R.id.input2, 5);
        sViewsWithIds.put(R.id.input3, 6);
        sViewsWithIds.put(R.id.input4, 7);
        sViewsWithIds.put(R.id.input5, 8);
        sViewsWithIds.put(R.id.input6, 9);
        sViewsWithIds.put(R.id.input7, 10);
        sViewsWithIds.put(R.id.input8, 11);
        sViewsWithIds.put(R.id.input9, 12);
        sViewsWithIds.put(R.id.input10, 13);
        sViewsWithIds.put(R.id.input11, 14);
        sViewsWithIds.put(R.id.input12, 15);
        sViewsWithIds.put(R.id.input13, 16);
        sViewsWithIds.put(R.id.avatarView, 17);
        sViewsWithIds.put(R.id.leftPanel, 18);
        sViewsWithIds.put(R.id.rightPanel, 19);
        sViewsWithIds.put(R.id.scrollView, 20);
        sViewsWithIds.put(R.id.radioOne, 21);
        sViewsWithIds.put(R.id.radioTwo, 22);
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
        sViewsWithIds.put(R.id.label1, 35);
        sViewsWithIds.put(R.id.label2, 36);
        sViewsWithIds.put(R.id.label3, 37);
        sViewsWithIds.put(R.id.label4, 38);
    }

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public ActivityEditProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private ActivityEditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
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
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
