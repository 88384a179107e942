/*
 * Binds the basic-details form: the constructor takes 33 slots from mapBindings, passes them in
 * slot order to BasicDetailsBinding, and registers the included LinkedIn URL binding as a
 * contained child. Dirty state is one flag in mDirtyFlags. invalidateAll sets it and marks the
 * child, executeBindings clears it and then runs the child, and hasPendingBindings is true while
 * either is pending. setPresenter only stores the value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;

import app.profile.WorkExperienceViewModel;

/**
 * Binding for fragment_basic_details. The views are mapped into BasicDetailsBinding by id; the
 * layout binds no expression, so executeBindings only runs the included bindings.
 */
public class FragmentBasicDetailsBinding extends BasicDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table has one entry per binding slot. Entry 0 says the root holds one
        // include, layout_linkedin_url, whose binding lands in slot 9. That is why slot 9 is
        // missing from sViewsWithIds: the ids fill slots 1 to 8 and 10 to 32 (31 entries), and
        // with the root at 0 that makes 33.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, new String[] {"layout_linkedin_url"}, new int[] {9},
                new int[] {R.layout.layout_linkedin_url});
        // Each id maps to a fixed slot, and the slot numbers must match the cast order in the
        // private constructor, or a view is cast to the wrong type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.nameEdit, 2);
        sViewsWithIds.put(R.id.emailEdit, 3);
        sViewsWithIds.put(R.id.mobileEdit, 4);
        sViewsWithIds.put(R.id.landlineEdit, 5);
        sViewsWithIds.put(R.id.addressEdit, 6);
        sViewsWithIds.put(R.id.pincodeEdit, 7);
        sViewsWithIds.put(R.id.cityEdit, 8);
        sViewsWithIds.put(R.id.sectionNameLayout, 10);
        sViewsWithIds.put(R.id.sectionEmailLayout, 11);
        sViewsWithIds.put(R.id.sectionMobileLayout, 12);
        sViewsWithIds.put(R.id.sectionAddressLayout, 13);
        sViewsWithIds.put(R.id.genderMaleRadio, 14);
        sViewsWithIds.put(R.id.genderFemaleRadio, 15);
        sViewsWithIds.put(R.id.genderOtherRadio, 16);
        sViewsWithIds.put(R.id.genderGroup, 17);
        sViewsWithIds.put(R.id.nameLayout, 18);
        sViewsWithIds.put(R.id.emailLayout, 19);
        sViewsWithIds.put(R.id.mobileLayout, 20);
        sViewsWithIds.put(R.id.landlineLayout, 21);
        sViewsWithIds.put(R.id.addressLayout, 22);
        sViewsWithIds.put(R.id.pincodeLayout, 23);
        sViewsWithIds.put(R.id.cityLayout, 24);
        sViewsWithIds.put(R.id.stateLayout, 25);
        sViewsWithIds.put(R.id.nameLabel, 26);
        sViewsWithIds.put(R.id.emailLabel, 27);
        sViewsWithIds.put(R.id.mobileLabel, 28);
        sViewsWithIds.put(R.id.landlineLabel, 29);
        sViewsWithIds.put(R.id.addressLabel, 30);
        sViewsWithIds.put(R.id.pincodeLabel, 31);
        sViewsWithIds.put(R.id.cityLabel, 32);
    }

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public FragmentBasicDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 33 must equal the include table size and be one more than the highest slot,
        // 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private FragmentBasicDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class to track no observable fields, which is why onFieldChange can
        // return false for every call.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (AppCompatEditText) bindings[2]
                , (AppCompatEditText) bindings[3]
                , (AppCompatEditText) bindings[4]
                , (AppCompatEditText) bindings[5]
                , (AppCompatEditText) bindings[6]
                , (AppCompatEditText) bindings[7]
                , (AppCompatEditText) bindings[8]
                , (AutoCompleteFormBinding) bindings[9]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[13]
                , (RadioButton) bindings[14]
                , (RadioButton) bindings[15]
                , (RadioButton) bindings[16]
                , (RadioGroup) bindings[17]
                , (TextInputLayout) bindings[18]
                , (TextInputLayout) bindings[19]
                , (TextInputLayout) bindings[20]
                , (TextInputLayout) bindings[21]
                , (TextInputLayout) bindings[22]
                , (TextInputLayout) bindings[23]
                , (TextInputLayout) bindings[24]
                , (TextInputLayout) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                );
        // Needs headerView already assigned by the super constructor; registering it routes the
        // child's rebind requests through this binding.
        setContainedBinding(this.headerView);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x1 and schedules the first pass, so the include is bound
        // even though no expression is.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is marked dirty before this binding schedules its pass, so both have work
        // pending when that pass runs.
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, whether the initial -1 or 0x1; the child is
            // asked only when this flag is zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setPresenter(@Nullable WorkExperienceViewModel presenter) {
        // Stores the presenter without setting a flag or requesting a rebind.
        this.presenter = presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing before the child runs means an invalidateAll that arrives during
            // executeBindingsOn leaves 0x1 set for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerView);
    }
}
