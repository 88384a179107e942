/*
 * Binds a contact settings form to a ContactVisibilityViewModel. Eleven observables on the model
 * drive five texts, four visibilities and the state of a switch, and the model also receives the
 * save button's click and the switch's change. Each observable has an observer slot from 0 to 10,
 * and onFieldChange routes a change in slot n to bit 1 << n of dirtyFlags. executeBindings takes
 * and clears the bits under the lock, re-reads only the observables whose masks match, then pushes
 * the values to the views. The model bit 0x800 and the invalidateAll bit 0x1000 are in every mask,
 * so either one refreshes everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import dl.ContactVisibilityViewModel;

public class SettingsBinding2  extends SettingsFormBinding2{

    /**
     * No included layouts are declared, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps three view ids to slots: 13 is the included toolbar layout, and 15 and 16 are the
     * scroll view and radio group passed to the superclass.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.toolbarLayout, 13);
        viewsWithIds.put(R.id.nestedScroll, 15);
        viewsWithIds.put(R.id.rgView, 16);
    }
    // views
    private final LoadingProgressBinding included;
    private final RelativeLayout rootLayout;
    private final CoordinatorLayout coordinatorLayout;
    private final TextView statusText;
    private final RelativeLayout contentLayout;
    private final TextView subtitleText;
    private final TextView titleText;
    private final TextView hintText;
    private final TextView valueText;
    private final TextView labelText;
    private final TextView errorText;
    private final TextView badgeText;
    // variables
    private ClickListener clickListener;

    /**
     * Both listener objects are created on the first bind that has a model and reused afterwards;
     * setValue only changes the model they forward to.
     */
    private CheckedChangeListener checkedListener;

    // dirty flag
    private  long dirtyFlags = -1L;

    public SettingsBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 17-entry array, indices 0 to 16.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, includes, viewsWithIds));
    }
    private SettingsBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 11 is the number of observer slots (0 to 10); the superclass also receives the save
        // button (11), scroll view (15), radio group (16), toolbar binding (13) and switch (5).
        super(bindingComponent, view, 11
                , (Button) bindings[11]
                , (NestedScrollView) bindings[15]
                , (RadioGroup) bindings[16]
                , (bindings[13] != null) ? AppBarBinding2.bind((View) bindings[13]) : null
                , (SwitchCompat) bindings[5]
        );
        // saveButton and toggleSwitch are set by the superclass call above, so their tags are
        // cleared here along with the local views.
        this.saveButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.statusText = (TextView) bindings[10];
        this.statusText.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[12];
        this.contentLayout.setTag(null);
        // The included progress layout is bound only when the view in slot 14 exists.
        this.included = (bindings[14] != null) ? LoadingProgressBinding.bind((View) bindings[14]) : null;
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.hintText = (TextView) bindings[4];
        this.hintText.setTag(null);
        this.valueText = (TextView) bindings[6];
        this.valueText.setTag(null);
        this.labelText = (TextView) bindings[7];
        this.labelText.setTag(null);
        this.errorText = (TextView) bindings[8];
        this.errorText.setTag(null);
        this.badgeText = (TextView) bindings[9];
        this.badgeText.setTag(null);
        this.toggleSwitch.setTag(null);

        setRootTag(view);
        // Sets the invalidateAll bit so the first executeBindings applies every value.
        this.invalidateAll();
    }

    /**
     * Slot 10, bit 0x400. As in every change handler here, only fieldId 0, the whole-value
     * notification, sets the bit, and any other id returns false.
     */
    private boolean onChangeViewModelContactHidden(ObservableBoolean ViewModelContactHidden, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }

        }
        return false;
    }
    /**
     * Slot 5, bit 0x20.
     */
    private boolean onChangeViewModelDetailsVisibility(ObservableInt ViewModelDetailsVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }

        }
        return false;
    }
    /**
     * Slot 4, bit 0x10.
     */
    private boolean onChangeViewModelPlaceholderVisibility(ObservableInt ViewModelPlaceholderVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }

        }
        return false;
    }
    /**
     * Slot 2, bit 0x4.
     */
    private boolean onChangeViewModelContactNoteOne(ObservableField<String> ViewModelContactNoteOne, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }

        }
        return false;
    }
    /**
     * Slot 1, bit 0x2.
     */
    private boolean onChangeViewModelContactNoteTwo(ObservableField<String> ViewModelContactNoteTwo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }

        }
        return false;
    }
    /**
     * Slot 3, bit 0x8.
     */
    private boolean onChangeViewModelLoadingVisibility(ObservableInt ViewModelLoadingVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }

        }
        return false;
    }
    /**
     * Slot 7, bit 0x80.
     */
    private boolean onChangeViewModelContentVisibility(ObservableInt ViewModelContentVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }

        }
        return false;
    }
    /**
     * Slot 9, bit 0x200.
     */
    private boolean onChangeViewModelContactVisibilityText(ObservableField<String> ViewModelContactVisibilityText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }

        }
        return false;
    }
    /**
     * Slot 0, bit 0x1.
     */
    private boolean onChangeViewModelEmailText(ObservableField<String> ViewModelEmailText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }

        }
        return false;
    }
    /**
     * Slot 8, bit 0x100.
     */
    private boolean onChangeViewModelFullNameText(ObservableField<String> ViewModelFullNameText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }

        }
        return false;
    }
    /**
     * Slot 6, bit 0x40.
     */
    private boolean onChangeViewModelMobileText(ObservableField<String> ViewModelMobileText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }

        }
        return false;
    }

    @Override
    public void setViewModel(ContactVisibilityViewModel viewModel) {
        // The model is stored before bit 0x800 is set, so the next pass re-reads all eleven
        // observables and both listeners from the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        // 2 is the variable id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until an executeBindings pass has cleared the bits.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x1000 alone already matches every mask tested in
            // executeBindings.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is known; any other id changes nothing and returns false.
        if (2 == variableId) {
            setViewModel((ContactVisibilityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Each case must match the slot passed to updateRegistration for the same observable; a
        // mismatch would set the wrong bit and refresh the wrong view.
        switch (index) {
            case 0: {
                return onChangeViewModelEmailText((ObservableField<String>)object, fieldId );
            }
            case 1: {
                return onChangeViewModelContactNoteTwo((ObservableField<String>)object, fieldId );
            }
            case 2: {
                return onChangeViewModelContactNoteOne((ObservableField<String>)object, fieldId );
            }
            case 3: {
                return onChangeViewModelLoadingVisibility((ObservableInt)object, fieldId );
            }
            case 4: {
                return onChangeViewModelPlaceholderVisibility((ObservableInt)object, fieldId );
            }
            case 5: {
                return onChangeViewModelDetailsVisibility((ObservableInt)object, fieldId );
            }
            case 6: {
                return onChangeViewModelMobileText((ObservableField<String>)object, fieldId );
            }
            case 7: {
                return onChangeViewModelContentVisibility((ObservableInt)object, fieldId );
            }
            case 8: {
                return onChangeViewModelFullNameText((ObservableField<String>)object, fieldId );
            }
            case 9: {
                return onChangeViewModelContactVisibilityText((ObservableField<String>)object, fieldId );
            }
            case 10: {
                return onChangeViewModelContactHidden((ObservableBoolean)object, fieldId );
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing it under the lock means a change that arrives while the
        // views are being updated sets a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String fullNameTextValue = null;
        androidx.databinding.ObservableField<java.lang.String> fullName = null;
        androidx.databinding.ObservableInt loadingVisibility = null;
        androidx.databinding.ObservableBoolean contactHidden = null;
        boolean contactHiddenValue = false;
        CheckedChangeListener viewModelContactHiddenListener = null;
        java.lang.String contactVisibilityTextValue = null;
        androidx.databinding.ObservableField<java.lang.String> contactNoteOne = null;
        dl.ContactVisibilityViewModel viewModel = this.viewModel;
        int detailsVisibilityInt = 0;
        ClickListener viewModelPerformActionsListener = null;
        int contentVisibilityInt = 0;
        java.lang.String emailTextValue = null;
        androidx.databinding.ObservableField<java.lang.String> contactNoteTwo = null;
        androidx.databinding.ObservableField<java.lang.String> mobileText = null;
        int placeholderVisibilityInt = 0;
        androidx.databinding.ObservableInt placeholderVisibility = null;
        androidx.databinding.ObservableInt contentVisibility = null;
        java.lang.String mobileTextValue = null;
        androidx.databinding.ObservableInt detailsVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> contactVisibilityText1 = null;
        int loadingVisibilityInt = 0;
        java.lang.String contactNoteTwoValue = null;
        java.lang.String contactNoteOneValue = null;
        androidx.databinding.ObservableField<java.lang.String> emailText = null;

        // 0x1fff is the union of all thirteen bits.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 is the email bit plus the model and invalidateAll bits; each block below
            // follows this pattern with its own bit.
            if (((dirtyFlags & 0x1801L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getEmailText()
                    emailText = viewModel.getEmailText();
                }
                // Registration runs even with a null observable, so after a model swap slot 0
                // follows the new observable, or none; a missing email reads as null text.
                updateRegistration(0, emailText);

                    // read viewModel.getEmailText().get()
                    emailTextValue = ((emailText != null) ? emailText.get() : null);
            }
            if (((dirtyFlags & 0x1802L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getContactNoteTwo()
                    contactNoteTwo = viewModel.getContactNoteTwo();
                }
                // Slot 1; a missing note reads as null text.
                updateRegistration(1, contactNoteTwo);

                    // read viewModel.getContactNoteTwo().get()
                    contactNoteTwoValue = ((contactNoteTwo != null) ? contactNoteTwo.get() : null);
            }
            if (((dirtyFlags & 0x1804L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getContactNoteOne()
                    contactNoteOne = viewModel.getContactNoteOne();
                }
                // Slot 2; a missing note reads as null text.
                updateRegistration(2, contactNoteOne);

                    // read viewModel.getContactNoteOne().get()
                    contactNoteOneValue = ((contactNoteOne != null) ? contactNoteOne.get() : null);
            }
            // For example, a loading visibility change to 8 (View.GONE) sets only 0x8: this block
            // reads 8, the block at 739 hides contentLayout, and every other read and view update
            // is skipped.
            if (((dirtyFlags & 0x1808L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getLoadingVisibility()
                    loadingVisibility = viewModel.getLoadingVisibility();
                }
                // A missing observable yields 0, View.VISIBLE, as for all four visibility slots.
                updateRegistration(3, loadingVisibility);

                    // read viewModel.getLoadingVisibility().get()
                    loadingVisibilityInt = ((loadingVisibility != null) ? loadingVisibility.get() : 0);
            }
            if (((dirtyFlags & 0x1810L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getPlaceholderVisibility()
                    placeholderVisibility = viewModel.getPlaceholderVisibility();
                }
                // Slot 4 drives statusText's visibility.
                updateRegistration(4, placeholderVisibility);

                    // read viewModel.getPlaceholderVisibility().get()
                    placeholderVisibilityInt = ((placeholderVisibility != null) ? placeholderVisibility.get() : 0);
            }
            if (((dirtyFlags & 0x1820L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getDetailsVisibility()
                    detailsVisibility = viewModel.getDetailsVisibility();
                }
                // Slot 5 drives badgeText's visibility.
                updateRegistration(5, detailsVisibility);

                    // read viewModel.getDetailsVisibility().get()
                    detailsVisibilityInt = ((detailsVisibility != null) ? detailsVisibility.get() : 0);
            }
            if (((dirtyFlags & 0x1840L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getMobileText()
                    mobileText = viewModel.getMobileText();
                }
                // Slot 6 feeds hintText.
                updateRegistration(6, mobileText);

                    // read viewModel.getMobileText().get()
                    mobileTextValue = ((mobileText != null) ? mobileText.get() : null);
            }
            if (((dirtyFlags & 0x1880L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getContentVisibility()
                    contentVisibility = viewModel.getContentVisibility();
                }
                // Slot 7 drives saveButton's visibility.
                updateRegistration(7, contentVisibility);

                    // read viewModel.getContentVisibility().get()
                    contentVisibilityInt = ((contentVisibility != null) ? contentVisibility.get() : 0);
            }
            if (((dirtyFlags & 0x1900L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getFullNameText()
                    fullName = viewModel.getFullNameText();
                }
                // Slot 8 feeds subtitleText.
                updateRegistration(8, fullName);

                    // read viewModel.getFullNameText().get()
                    fullNameTextValue = ((fullName != null) ? fullName.get() : null);
            }
            if (((dirtyFlags & 0x1a00L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getContactVisibilityText()
                    contactVisibilityText1 = viewModel.getContactVisibilityText();
                }
                // Slot 9 feeds valueText.
                updateRegistration(9, contactVisibilityText1);

                    // read viewModel.getContactVisibilityText().get()
                    contactVisibilityTextValue = ((contactVisibilityText1 != null) ? contactVisibilityText1.get() : null);
            }
            // The listeners depend only on the model, so 0x1800 is enough; with a null model both
            // stay null and both handlers are removed.
            if ((dirtyFlags & 0x1800L) != 0) {

                if (viewModel != null) {
                    // read viewModel::performActions
                    viewModelPerformActionsListener = (((clickListener == null) ? (clickListener = new ClickListener()) : clickListener).setValue(viewModel));
                    // read viewModel::onContactHiddenChanged
                    viewModelContactHiddenListener = (((checkedListener == null) ? (checkedListener = new CheckedChangeListener()) : checkedListener).setValue(viewModel)) ;
                }
            }
            // 0x1c00 is the contact-hidden bit plus the model and invalidateAll bits.
            if ((dirtyFlags & 0x1c00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getContactHidden()
                    contactHidden = viewModel.getContactHidden();
                }
                // A missing observable reads as false, leaving the switch unchecked.
                updateRegistration(10, contactHidden);

                // read viewModel.getContactHidden().get()
                contactHiddenValue = ((contactHidden != null) ? contactHidden.get() : false);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1800L) != 0) {

            // Clicks on the save button reach onCloseClicked through ClickListener.
            this.saveButton.setOnClickListener(viewModelPerformActionsListener);
            // With no inverse callback passed, no two-way checked binding is set up, and the
            // model's handler is installed on the switch directly.
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, viewModelContactHiddenListener,
            null);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // The save button's visibility follows the content visibility, not the loading
            // visibility.
            this.saveButton.setVisibility(contentVisibilityInt);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // statusText follows the placeholder visibility.
            this.statusText.setVisibility(placeholderVisibilityInt);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // contentLayout is shown or hidden by the loading visibility.
            this.contentLayout.setVisibility(loadingVisibilityInt);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // The adapter skips the update when the text is unchanged, so repeated passes do not
            // reset the view.
            TextViewBindingAdapter.setText(this.subtitleText, fullNameTextValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // titleText shows the email text.
            TextViewBindingAdapter.setText(this.titleText, emailTextValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // hintText shows the mobile text.
            TextViewBindingAdapter.setText(this.hintText, mobileTextValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // valueText shows the contact visibility text.
            TextViewBindingAdapter.setText(this.valueText, contactVisibilityTextValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // labelText shows the first note.
            TextViewBindingAdapter.setText(this.labelText, contactNoteOneValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // errorText shows the second note.
            TextViewBindingAdapter.setText(this.errorText, contactNoteTwoValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // badgeText follows the details visibility.
            this.badgeText.setVisibility(detailsVisibilityInt);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // The adapter changes the switch only when its state differs from the value, so an
            // equal value triggers no change on the switch.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, contactHiddenValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getEmailText()
        flag 1 (0x2L): viewModel.getContactNoteTwo()
        flag 2 (0x4L): viewModel.getContactNoteOne()
        flag 3 (0x8L): viewModel.getLoadingVisibility()
        flag 4 (0x10L): viewModel.getPlaceholderVisibility()
        flag 5 (0x20L): viewModel.getDetailsVisibility()
        flag 6 (0x40L): viewModel.getMobileText()
        flag 7 (0x80L): viewModel.getContentVisibility()
        flag 8 (0x100L): viewModel.getFullNameText()
        flag 9 (0x200L): viewModel.getContactVisibilityText()
        flag 10 (0x400L): viewModel.getContactHidden()
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): invalidateAll
    */
    public static class ClickListener implements android.view.View.OnClickListener{
        /**
         * Model captured by setValue; onClick forwards to its onCloseClicked.
         */
        private dl.ContactVisibilityViewModel value;
        public ClickListener setValue(dl.ContactVisibilityViewModel value) {
            this.value = value;
            // Returns null for a null model, so a caller that uses the result as the handler
            // installs none.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having been given a non-null model.
            this.value.onCloseClicked(arg0);
        }
    }

    public static class CheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * Model captured by setValue; each checked change forwards the button and its new state to
         * onContactVisibilityChanged.
         */
        private dl.ContactVisibilityViewModel value;
        public CheckedChangeListener setValue(dl.ContactVisibilityViewModel value) {
            this.value = value;
            // Returns null for a null model, so a caller that uses the result as the handler
            // installs none.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onContactVisibilityChanged(arg0,arg1);
        }
    }

}
