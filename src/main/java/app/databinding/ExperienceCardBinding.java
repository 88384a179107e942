/*
 * Shows one TelviDexItemViewModel as a card. Five text views get strings from its getters, nine
 * views get visibilities from six ObservableInt fields, and actionImage gets a click listener that
 * forwards to showMenu. setViewModel() and invalidateAll() set dirty bits and request a rebind.
 * Changes to an ObservableInt arrive through onFieldChange(), which sets that field's bit.
 * executeBindings() takes and clears the bits under the lock, re-reads only the values whose bits
 * are set, re-registers each observable it reads so later changes keep arriving, and writes only
 * the affected views. mDirtyFlags is the state all of these share, and after construction every
 * read or write of it happens inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.profile2.TelviDexItemViewModel;
import com.valnenia.seeker.views.R;

/**
 * Binds one TelviDexItemViewModel to a card row. Bits 0–5 of mDirtyFlags follow the six observed
 * visibility fields, bit 6 follows the view model itself, and bit 7 is the full rebind that invalidateAll()
 * requests.
 */
public class ExperienceCardBinding extends BaseExperienceBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only llExperience and separator are found by id, at slots 12 and 13. mapBindings fills
        // slots 0–11 from the views' binding tags, and the constructor clears those tags
        // afterwards.
        sViewsWithIds.put(R.id.llExperience, 12);
        sViewsWithIds.put(R.id.separator, 13);
    }
    // views
    private final RelativeLayout mboundView0;
    private final TextView tvJobTitle;
    private final TextView tvLastUsed;
    private final TextView tvMonthsOfExp;
    private final TextView mboundView11;
    private final AppCompatImageView tvSkillName;
    private final TextView txtCustomLabel;
    private final TextView tvLastUsedYear;
    private final TextView txtDuration;
    private final TextView txtMonthsLabel;
    private final TextView txtYearsOfExperience;
    // listeners
    private ExperienceCardBinding.ExperienceClickListener clickListener;

    public ExperienceCardBinding(DataBindingComponent bindingComponent, View root) {
        // The 14 sizes the array for slots 0–13, the largest being separator's 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ExperienceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots. It must match the localFieldIds 0–5 that onFieldChange and
        // updateRegistration use in executeBindings().
        super(bindingComponent, root, 6
                , (AppCompatImageView) bindings[11]
                , (LinearLayout) bindings[12]
                , (View) bindings[13]
                );
        this. actionImage.setTag(null);
        this. mboundView0 = (RelativeLayout) bindings[0];
        this. mboundView0.setTag(null);
        this. tvJobTitle = (TextView) bindings[1];
        this. tvJobTitle.setTag(null);
        this. tvLastUsed = (TextView) bindings[10];
        this. tvLastUsed.setTag(null);
        this. tvMonthsOfExp = (TextView) bindings[2];
        this. tvMonthsOfExp.setTag(null);
        // This field takes slot 3. Slot 11 is actionImage, which goes to the superclass.
        this. mboundView11 = (TextView) bindings[3];
        this. mboundView11.setTag(null);
        // Although named like a text view, this is an image view, and executeBindings() writes
        // only its visibility.
        this. tvSkillName = (AppCompatImageView) bindings[4];
        this. tvSkillName.setTag(null);
        this. txtCustomLabel = (TextView) bindings[5];
        this. txtCustomLabel.setTag(null);
        this. tvLastUsedYear = (TextView) bindings[6];
        this. tvLastUsedYear.setTag(null);
        this. txtDuration = (TextView) bindings[7];
        this. txtDuration.setTag(null);
        this. txtMonthsLabel = (TextView) bindings[8];
        this. txtMonthsLabel.setTag(null);
        this. txtYearsOfExperience = (TextView) bindings[9];
        this. txtYearsOfExperience.setTag(null);
        // invalidateAll() must run last, once every view field is assigned, because its bit 7 makes the first
        // executeBindings() pass write to all of them.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * fieldId 0 is what an ObservableInt sends when its value is set, so only that id marks bit
     * 0x4 for slot 2. Returning true tells the library the binding changed, and the library then
     * requests a rebind. Any other id returns false and sets no bit. The other five handlers
     * follow the same rule.
     */
    private boolean onField2Changed(ObservableInt viewModelLastUsedVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else {
            return false;
        }
    }
    /**
     * Same rule, for slot 1 (versionVisibility) and bit 0x2.
     */
    private boolean onField1Changed(ObservableInt viewModelVersionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }
    /**
     * Same rule, for slot 0 (monthsVisibility) and bit 0x1.
     */
    private boolean onField0Changed(ObservableInt viewModelMonthsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }
    /**
     * Same rule, for slot 5 (monthsTextVisibility) and bit 0x20.
     */
    private boolean onField5Changed(ObservableInt viewModelMonthsTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else {
            return false;
        }
    }
    /**
     * Same rule, for slot 4 (yearsVisibility) and bit 0x10.
     */
    private boolean onField4Changed(ObservableInt viewModelYearsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else {
            return false;
        }
    }
    /**
     * Same rule, for slot 3 (lastUsedVisibility) and bit 0x8.
     */
    private boolean onField3Changed(ObservableInt viewModelLastUsedVisibility1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else {
            return false;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings(). Renumbering one side
        // without the other routes a change to the wrong bit.
        switch (localFieldId) {
            case 0 :
                return onField0Changed((ObservableInt) object, fieldId);
            case 1 :
                return onField1Changed((ObservableInt) object, fieldId);
            case 2 :
                return onField2Changed((ObservableInt) object, fieldId);
            case 3 :
                return onField3Changed((ObservableInt) object, fieldId);
            case 4 :
                return onField4Changed((ObservableInt) object, fieldId);
            case 5 :
                return onField5Changed((ObservableInt) object, fieldId);
        }
        // This class never registers an id outside 0–5, so such ids return false and leave the
        // flags alone.
        return false;
    }

    @Override
    public void setViewModel(TelviDexItemViewModel viewModel) {
        // Bit 6 makes executeBindings() re-read every getter, because every mask checked there includes 0x40.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // 2 is the variable id that setVariable() accepts, so observers of this binding hear of
        // the change under that id.
        notifyPropertyChanged(2);
        // Schedules executeBindings(). The bit set above stays pending until that pass copies and
        // clears it.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while views are being
        // written sets a fresh bit and gets its own later pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String viewModelLastUsedYear = null;
        ExperienceCardBinding.ExperienceClickListener viewModelOnItemClick = null;
        java.lang.String viewModelExperienceMonthsText = null;
        java.lang.String viewModelSkillText = null;
        int monthsTextVisibility = 0;
        int lastUsedLabelVisibility = 0;
        int yearsVisibility = 0;
        java.lang.String viewModelExperienceYearsText = null;
        java.lang.String viewModelVersionText = null;
        // Read once into a local, so the whole pass uses one view model even if setViewModel()
        // runs meanwhile.
        app.profile2.TelviDexItemViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableInt viewModelVersionVisibility = null;
        androidx.databinding.ObservableInt viewModelLastUsedVisibility = null;
        int monthsVisibility = 0;
        int versionVisibility = 0;
        androidx.databinding.ObservableInt viewModelLastUsedVisibility1 = null;
        int lastUsedVisibility = 0;
        androidx.databinding.ObservableInt viewModelMonthsVisibility = null;
        androidx.databinding.ObservableInt viewModelMonthsTextVisibility = null;
        androidx.databinding.ObservableInt viewModelYearsVisibility = null;

        // 0xff covers all eight flags. With none set, nothing is read here, and every write block
        // below is skipped too, because each of their masks lies within 0xff.
        if ((dirtyFlags & 0xffL) != 0) {


            // Texts and the listener are re-read only on bit 6 or 7 (mask 0xc0), since none of
            // these getters is observed. For example, dirty 0x4 gives 0x4 & 0xc0 = 0, so a
            // visibility change skips all text reads. A null view model leaves every text and the
            // listener null. The listener object is created on first use and then reused, with
            // setValue() swapping in the current view model.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                    // read viewModel.getLastUsedYear()
                    viewModelLastUsedYear = viewModel.getLastUsedYear();
                    // read viewModel::showMenu
                    viewModelOnItemClick = (((clickListener == null) ? (clickListener = new ExperienceCardBinding.ExperienceClickListener()) : clickListener).setValue(viewModel));
                    // read viewModel.getExperienceMonthsText()
                    viewModelExperienceMonthsText = viewModel.getExperienceMonthsText();
                    // read viewModel.getSkillText()
                    viewModelSkillText = viewModel.getSkillText();
                    // read viewModel.getExperienceYearsText()
                    viewModelExperienceYearsText = viewModel.getExperienceYearsText();
                    // read viewModel.getVersionText()
                    viewModelVersionText = viewModel.getVersionText();
            }
            // Each visibility block checks its own bit plus 0xc0. For example, dirty 0x1 gives 0x1
            // & 0xc1 = 0x1, so months visibility is re-read, while 0x1 & 0xc2 = 0 skips the
            // version block.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel != null ? viewModel.getMonthsVisibility() : null
                    viewModelMonthsVisibility = ((viewModel) != (null)) ? viewModel.getMonthsVisibility() : null;

                    // Listens to this observable in slot 0 and drops whatever was registered there
                    // before, so after a view-model swap the old field no longer sets bit 0x1.
                    // With null it only unregisters.
                    updateRegistration(0, viewModelMonthsVisibility);


                    // With no observable the int stays 0, which is View.VISIBLE.
                    if (viewModelMonthsVisibility != null) {
                        // read viewModel.monthsVisibility.get()
                        monthsVisibility = viewModelMonthsVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel != null ? viewModel.getVersionVisibility() : null
                    viewModelVersionVisibility = ((viewModel) != (null)) ? viewModel.getVersionVisibility() : null;

                    updateRegistration(1, viewModelVersionVisibility);


                    if (viewModelVersionVisibility != null) {
                        // read viewModel.versionVisibility.get()
                        versionVisibility = viewModelVersionVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel != null ? viewModel.getLastUsedLabelVisibility() : null
                    viewModelLastUsedVisibility = ((viewModel) != (null)) ? viewModel.getLastUsedLabelVisibility() : null;

                    updateRegistration(2, viewModelLastUsedVisibility);


                    if (viewModelLastUsedVisibility != null) {
                        // read viewModel.lastUsedLabelVisibility.get()
                        lastUsedVisibility = viewModelLastUsedVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel != null ? viewModel.getLastUsedVisibility() : null
                    viewModelLastUsedVisibility1 = ((viewModel) != (null)) ? viewModel.getLastUsedVisibility() : null;

                    updateRegistration(3, viewModelLastUsedVisibility1);


                    if (viewModelLastUsedVisibility1 != null) {
                        // read viewModel.lastUsedVisibility.get()
                        lastUsedLabelVisibility = viewModelLastUsedVisibility1.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel != null ? viewModel.getYearsVisibility() : null
                    viewModelYearsVisibility = ((viewModel) != (null)) ? viewModel.getYearsVisibility() : null;

                    updateRegistration(4, viewModelYearsVisibility);


                    if (viewModelYearsVisibility != null) {
                        // read viewModel.yearsVisibility.get()
                        yearsVisibility = viewModelYearsVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read viewModel != null ? viewModel.getMonthsTextVisibility() : null
                    viewModelMonthsTextVisibility = ((viewModel) != (null)) ? viewModel.getMonthsTextVisibility() : null;

                    updateRegistration(5, viewModelMonthsTextVisibility);


                    if (viewModelMonthsTextVisibility != null) {
                        // read viewModel.monthsTextVisibility.get()
                        monthsTextVisibility = viewModelMonthsTextVisibility.get();
                    }
            }
        }
        // Each write block uses the same mask as the read that fills its values. A view is
        // therefore written only when its value was just computed, never with a default left over
        // from an unread variable.
        if ((dirtyFlags & 0xc0L) != 0) {
            // A null listener, which comes from a null view model, clears any earlier click
            // handler on actionImage.
            this.actionImage.setOnClickListener(viewModelOnItemClick);
            TextViewBindingAdapter.setText(this.tvJobTitle, viewModelSkillText);
            TextViewBindingAdapter.setText(this.tvLastUsed, viewModelExperienceMonthsText);
            TextViewBindingAdapter.setText(this.mboundView11, viewModelVersionText);
            TextViewBindingAdapter.setText(this.tvLastUsedYear, viewModelLastUsedYear);
            TextViewBindingAdapter.setText(this.txtMonthsLabel, viewModelExperienceYearsText);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // tvLastUsed gets its text in the 0xc0 block and its visibility here. When bits 5 and
            // 6 are both set, both blocks run.
            this.tvLastUsed.setVisibility(monthsTextVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.tvMonthsOfExp.setVisibility(versionVisibility);
            this.mboundView11.setVisibility(versionVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.tvSkillName.setVisibility(lastUsedVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.txtCustomLabel.setVisibility(lastUsedLabelVisibility);
            this.tvLastUsedYear.setVisibility(lastUsedLabelVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.txtDuration.setVisibility(monthsVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.txtMonthsLabel.setVisibility(yearsVisibility);
            this.txtYearsOfExperience.setVisibility(yearsVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.monthsVisibility
        flag 1 (0x2L): viewModel.versionVisibility
        flag 2 (0x4L): viewModel.lastUsedLabelVisibility
        flag 3 (0x8L): viewModel.lastUsedVisibility
        flag 4 (0x10L): viewModel.yearsVisibility
        flag 5 (0x20L): viewModel.monthsTextVisibility
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    public static class ExperienceClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that the next click goes to. It is replaced on every pass that has bit 6
         * or 7 set.
         */
        private TelviDexItemViewModel value;
        /**
         * Returns null for a null value, and executeBindings() then sets a null listener on
         * actionImage.
         */
        public ExperienceClickListener setValue(TelviDexItemViewModel value){
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to showMenu() of the view model held at click time.
         */
        @Override
        public void onClick(android.view.View view) {                this.value.showMenu(view);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit, including the initial 0x80, is waiting for an executeBindings() pass.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Pending bits can be dropped because 0x80 is in every
            // mask that executeBindings() checks.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted. A value that is not an TelviDexItemViewModel fails the
        // cast with a ClassCastException.
        switch(variableId) {
            case 2 : {
                setViewModel((TelviDexItemViewModel) variable);
                return true;
            }
        }
        // False tells the caller that this layout does not use the variable id.
        return false;
    }

}
