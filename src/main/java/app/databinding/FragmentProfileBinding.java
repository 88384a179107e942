/*
 * Builds the data binding for fragment_profile. mapBindings walks the inflated tree into a
 * 103-slot array keyed by the id table below. The constructor casts each slot to its view type and
 * passes them in order to ProfileFragBinding. With no include and no bound expression, rebinding
 * only tracks a dirty flag: invalidateAll sets it and requests a pass, and executeBindings clears
 * it. setViewModel stores the ProfileFragVM without marking anything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.viewmodel.home.ProfileFragVM;

/**
 * Binding for fragment_profile. The views are mapped into ProfileFragBinding by id; the layout
 * binds no expression, so executeBindings only runs the included bindings.
 */
public class FragmentProfileBinding extends ProfileFragBinding {

    /**
     * Set to null in the static block, since the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers run from 1 to 102 with no gap. Slot 0 is the root, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        // An id's number must match the position of its cast in the constructor. For example,
        // headerLayout is slot 1, the first cast, a RelativeLayout.
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.backIcon, 2);
        sViewsWithIds.put(R.id.editIcon, 3);
        sViewsWithIds.put(R.id.nameText, 4);
        sViewsWithIds.put(R.id.saveButton, 5);
        sViewsWithIds.put(R.id.infoLayout, 6);
        sViewsWithIds.put(R.id.skillsLayout, 7);
        sViewsWithIds.put(R.id.educationLayout, 8);
        sViewsWithIds.put(R.id.experienceLayout, 9);
        sViewsWithIds.put(R.id.toolbarLayout, 10);
        sViewsWithIds.put(R.id.shareIcon, 11);
        sViewsWithIds.put(R.id.closeIcon, 12);
        // Slot 13 is cast to AppCompatAutoCompleteTextView, so the view with this id must have
        // that type or the constructor throws ClassCastException.
        sViewsWithIds.put(R.id.locationInput, 13);
        sViewsWithIds.put(R.id.searchIcon, 14);
        sViewsWithIds.put(R.id.filterIcon, 15);
        sViewsWithIds.put(R.id.profileImage, 16);
        sViewsWithIds.put(R.id.coverImage, 17);
        sViewsWithIds.put(R.id.verifiedBadge, 18);
        sViewsWithIds.put(R.id.premiumBadge, 19);
        sViewsWithIds.put(R.id.callIcon, 20);
        sViewsWithIds.put(R.id.mailIcon, 21);
        sViewsWithIds.put(R.id.chatIcon, 22);
        sViewsWithIds.put(R.id.moreIcon, 23);
        // Slots 24 to 29 are section containers. All are LinearLayouts except contactLayout, slot
        // 28, which is cast to ConstraintLayout.
        sViewsWithIds.put(R.id.summaryLayout, 24);
        sViewsWithIds.put(R.id.experienceListLayout, 25);
        sViewsWithIds.put(R.id.educationListLayout, 26);
        sViewsWithIds.put(R.id.certificateLayout, 27);
        sViewsWithIds.put(R.id.contactLayout, 28);
        sViewsWithIds.put(R.id.footerLayout, 29);
        sViewsWithIds.put(R.id.editPhotoIcon, 30);
        sViewsWithIds.put(R.id.deleteIcon, 31);
        sViewsWithIds.put(R.id.headlineText, 32);
        sViewsWithIds.put(R.id.scrollView, 33);
        sViewsWithIds.put(R.id.scrollTopIcon, 34);
        // Slot 35 holds the only ProgressBar. Moving loadingBar to another slot means moving the
        // ProgressBar cast to that position in the constructor.
        sViewsWithIds.put(R.id.loadingBar, 35);
        sViewsWithIds.put(R.id.emptyLayout, 36);
        sViewsWithIds.put(R.id.errorLayout, 37);
        // Slots 38 to 47 are the ten RecyclerViews, passed to the superclass one after another in
        // this order.
        sViewsWithIds.put(R.id.skillsList, 38);
        sViewsWithIds.put(R.id.languageList, 39);
        sViewsWithIds.put(R.id.educationList, 40);
        sViewsWithIds.put(R.id.experienceList, 41);
        sViewsWithIds.put(R.id.certificationList, 42);
        sViewsWithIds.put(R.id.projectList, 43);
        sViewsWithIds.put(R.id.awardList, 44);
        sViewsWithIds.put(R.id.referenceList, 45);
        sViewsWithIds.put(R.id.courseList, 46);
        sViewsWithIds.put(R.id.hobbyList, 47);
        sViewsWithIds.put(R.id.addSkillIcon, 48);
        sViewsWithIds.put(R.id.addLanguageIcon, 49);
        sViewsWithIds.put(R.id.emptyMessageText, 50);
        sViewsWithIds.put(R.id.addIcon, 51);
        // Slot 52 is the SwipeRefreshLayout and slot 53 the Switch; every other view in this table
        // is a layout, image or text view.
        sViewsWithIds.put(R.id.refreshLayout, 52);
        sViewsWithIds.put(R.id.visibilitySwitch, 53);
        sViewsWithIds.put(R.id.visibilityIcon, 54);
        sViewsWithIds.put(R.id.searchInputLayout, 55);
        sViewsWithIds.put(R.id.notificationIcon, 56);
        sViewsWithIds.put(R.id.nameLabel, 57);
        sViewsWithIds.put(R.id.titleLabel, 58);
        // infoText01 to infoText26 take slots 59 to 84, where the slot is 58 plus the number in
        // the name. For example, infoText10 is slot 68.
        sViewsWithIds.put(R.id.infoText01, 59);
        sViewsWithIds.put(R.id.infoText02, 60);
        sViewsWithIds.put(R.id.infoText03, 61);
        sViewsWithIds.put(R.id.infoText04, 62);
        sViewsWithIds.put(R.id.infoText05, 63);
        sViewsWithIds.put(R.id.infoText06, 64);
        sViewsWithIds.put(R.id.infoText07, 65);
        sViewsWithIds.put(R.id.infoText08, 66);
        sViewsWithIds.put(R.id.infoText09, 67);
        sViewsWithIds.put(R.id.infoText10, 68);
        sViewsWithIds.put(R.id.infoText11, 69);
        sViewsWithIds.put(R.id.infoText12, 70);
        sViewsWithIds.put(R.id.infoText13, 71);
        sViewsWithIds.put(R.id.infoText14, 72);
        sViewsWithIds.put(R.id.infoText15, 73);
        sViewsWithIds.put(R.id.infoText16, 74);
        sViewsWithIds.put(R.id.infoText17, 75);
        sViewsWithIds.put(R.id.infoText18, 76);
        sViewsWithIds.put(R.id.infoText19, 77);
        sViewsWithIds.put(R.id.infoText20, 78);
        sViewsWithIds.put(R.id.infoText21, 79);
        sViewsWithIds.put(R.id.infoText22, 80);
        sViewsWithIds.put(R.id.infoText23, 81);
        sViewsWithIds.put(R.id.infoText24, 82);
        sViewsWithIds.put(R.id.infoText25, 83);
        sViewsWithIds.put(R.id.infoText26, 84);
        // labelText01 to labelText16 take slots 85 to 100, where the slot is 84 plus the number.
        // For example, labelText16 is slot 100.
        sViewsWithIds.put(R.id.labelText01, 85);
        sViewsWithIds.put(R.id.labelText02, 86);
        sViewsWithIds.put(R.id.labelText03, 87);
        sViewsWithIds.put(R.id.labelText04, 88);
        sViewsWithIds.put(R.id.labelText05, 89);
        sViewsWithIds.put(R.id.labelText06, 90);
        sViewsWithIds.put(R.id.labelText07, 91);
        sViewsWithIds.put(R.id.labelText08, 92);
        sViewsWithIds.put(R.id.labelText09, 93);
        sViewsWithIds.put(R.id.labelText10, 94);
        sViewsWithIds.put(R.id.labelText11, 95);
        sViewsWithIds.put(R.id.labelText12, 96);
        sViewsWithIds.put(R.id.labelText13, 97);
        sViewsWithIds.put(R.id.labelText14, 98);
        sViewsWithIds.put(R.id.labelText15, 99);
        sViewsWithIds.put(R.id.labelText16, 100);
        // The last two slots, 101 and 102, hold the edit icons. An id added after them needs a
        // larger array size in the constructor.
        sViewsWithIds.put(R.id.editSkillIcon, 101);
        sViewsWithIds.put(R.id.editCareerIcon, 102);
    }

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public FragmentProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 103 is the array size: 102 id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 103, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is tracked. The arguments follow slot
        // order 1 to 102, matching the superclass parameters.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (TextView) bindings[4]
                , (Button) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (RelativeLayout) bindings[10]
                , (AppCompatImageView) bindings[11]
                , (AppCompatImageView) bindings[12]
                , (AppCompatAutoCompleteTextView) bindings[13]
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[15]
                , (ImageView) bindings[16]
                , (ImageView) bindings[17]
                , (ImageView) bindings[18]
                , (ImageView) bindings[19]
                , (ImageView) bindings[20]
                , (ImageView) bindings[21]
                , (ImageView) bindings[22]
                , (AppCompatImageView) bindings[23]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[27]
                , (ConstraintLayout) bindings[28]
                , (LinearLayout) bindings[29]
                , (AppCompatImageView) bindings[30]
                , (AppCompatImageView) bindings[31]
                , (TextView) bindings[32]
                , (NestedScrollView) bindings[33]
                , (AppCompatImageView) bindings[34]
                , (ProgressBar) bindings[35]
                , (RelativeLayout) bindings[36]
                , (RelativeLayout) bindings[37]
                , (RecyclerView) bindings[38]
                , (RecyclerView) bindings[39]
                , (RecyclerView) bindings[40]
                , (RecyclerView) bindings[41]
                , (RecyclerView) bindings[42]
                , (RecyclerView) bindings[43]
                , (RecyclerView) bindings[44]
                , (RecyclerView) bindings[45]
                , (RecyclerView) bindings[46]
                , (RecyclerView) bindings[47]
                , (AppCompatImageView) bindings[48]
                , (AppCompatImageView) bindings[49]
                , (TextView) bindings[50]
                , (AppCompatImageView) bindings[51]
                , (SwipeRefreshLayout) bindings[52]
                , (Switch) bindings[53]
                , (AppCompatImageView) bindings[54]
                , (TextInputLayout) bindings[55]
                , (ImageView) bindings[56]
                , (TextView) bindings[57]
                , (TextView) bindings[58]
                , (TextView) bindings[59]
                , (TextView) bindings[60]
                , (TextView) bindings[61]
                , (TextView) bindings[62]
                , (TextView) bindings[63]
                , (TextView) bindings[64]
                , (TextView) bindings[65]
                , (TextView) bindings[66]
                , (TextView) bindings[67]
                , (TextView) bindings[68]
                , (TextView) bindings[69]
                , (TextView) bindings[70]
                , (TextView) bindings[71]
                , (TextView) bindings[72]
                , (TextView) bindings[73]
                , (TextView) bindings[74]
                , (TextView) bindings[75]
                , (TextView) bindings[76]
                , (TextView) bindings[77]
                , (TextView) bindings[78]
                , (TextView) bindings[79]
                , (TextView) bindings[80]
                , (TextView) bindings[81]
                , (TextView) bindings[82]
                , (TextView) bindings[83]
                , (TextView) bindings[84]
                , (TextView) bindings[85]
                , (TextView) bindings[86]
                , (TextView) bindings[87]
                , (TextView) bindings[88]
                , (TextView) bindings[89]
                , (TextView) bindings[90]
                , (TextView) bindings[91]
                , (TextView) bindings[92]
                , (TextView) bindings[93]
                , (TextView) bindings[94]
                , (TextView) bindings[95]
                , (TextView) bindings[96]
                , (TextView) bindings[97]
                , (TextView) bindings[98]
                , (TextView) bindings[99]
                , (TextView) bindings[100]
                , (AppCompatImageView) bindings[101]
                , (AppCompatImageView) bindings[102]
                );
        ((View) bindings[0]).setTag(null);
        // Runs after the root's layout tag is cleared, storing this binding on the root view so it
        // can be found from the view.
        setRootTag(root);
        // Leaves the flag set and a rebind requested, so hasPendingBindings is true until the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so no variable is accepted through this generic path.
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProfileFragVM viewModel) {
        // Stores into the superclass field only. No dirty bit is set and no rebind is requested,
        // so nothing is redrawn here.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because no view receives a bound value.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
