/*
 * Keeps a company row's views in step with a CompanyFollowViewModel that exposes eleven
 * observables, each registered in its own field slot, where a change sets bit 1 << slot in
 * mDirtyFlags. A new view model sets 0x800 and invalidateAll sets 0x1000. executeBindings takes
 * and clears the flags, and rereads and re-registers each observable only when its own bit or one
 * of those two shared bits is set. It then writes each value into its view under the same mask.
 * The row layout and the action text forward clicks to onCompanyClick, and the button text
 * forwards them to onFollowClick, through two reusable listener objects.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.alphabet.CompanyFollowViewModel;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;

public class DetailItemBinding extends ItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    private final android.widget.LinearLayout
        rootLayout;
    private final android.widget.TextView
            titleText;
    private final android.widget.TextView
        countText;
    private final android.widget.TextView
        labelText;
    private final android.widget.TextView
        subtitleText;
    private final android.widget.TextView
        descriptionText;
    private final android.widget.TextView
        actionText;
    // end views
    private long mDirtyFlags = -1;
    // callback impls
    private ButtonClickListener buttonClickListener;
    private ItemClickListener itemClickListener;

    public DetailItemBinding(
        androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // mapBindings collects 10 views; indices 1, 4 and 8 go to the superclass and the others to
        // the fields here.
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // generic binding methods

    @Override
    public boolean setVariable(int variableId, final Object variable) {
        boolean variableSet = true;
        // Only id 2, the same id setViewModel passes to notifyPropertyChanged, sets the model;
        // other ids return false and a wrong type fails the cast.
        if (2 == variableId) {
            setViewModel((CompanyFollowViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // dirty flag helpers
    private boolean onChangeViewModelActiveJobs(androidx.databinding.ObservableField<android.text.Spanned> ViewModelActiveJobs, int fieldId) {
        // Every helper below follows this pattern. Only fieldId 0, a change of the whole
        // observable, counts. It sets the bit for its slot, here slot 6 giving 0x40 = 1 << 6, and
        // returns true so the base class requests a rebind.
        final boolean field = fieldId == 0;
        if (!field) {
            return false;
        }

        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Slot 4, bit 0x10; since 0x10 appears only in the 0x1810 masks, a logo change reloads just
     * the image.
     */
    private boolean onChangeViewModelLogo(androidx.databinding.ObservableField<java.lang.String> ViewModelLogo, int fieldId) {
        final boolean field = fieldId == 0;
        if (!field) {
            return false;
        }

        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Slot 0, bit 0x1, which feeds only the action text color.
     */
    private boolean onChangeViewModelTextColor(androidx.databinding.ObservableInt ViewModelTextColor, int fieldId) {
        final boolean field = fieldId == 0;
        if (!field) {
            return false;
        }

        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelButtonTextColor(androidx.databinding.ObservableInt ViewModelButtonTextColor, int fieldId) {
        final boolean field = fieldId == 0;
        if (!field) {
            return false;
        }

        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Slot 1, bit 0x2, which feeds only subtitleText.
     */
    private boolean onChangeViewModelFollowers(androidx.databinding.ObservableField<java.lang.String> ViewModelFollowers, int fieldId) {
        final boolean field = fieldId == 0;
        if (!field) {
            return false;
        }

        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 3, bit 0x8; the background observable is handed whole to applyBackground rather than
     * read, so this bit only makes that call run again.
     */
    private boolean onChangeViewModelButtonBackground(BackgroundObservable ViewModelButtonBackground, int fieldId) {
        final boolean field = fieldId == 0;
        if (!field) {
            return false;
        }

        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Slot 10, bit 0x400, the highest slot bit; 0x800 and 0x1000 sit above it, so the shared bits
     * never collide with a slot.
     */
    private boolean onChangeViewModelFollowingButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelFollowingButtonText, int fieldId) {
        final boolean field = fieldId == 0;
        if (!field) {
            return false;
        }

        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }

    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        final boolean field = fieldId == 0;
        if (!field) {
            return false;
        }

        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Slot 2, bit 0x4, which drives countText's visibility separately from its text in slot 8.
     */
    private boolean onChangeViewModelIndustriesVisibility(androidx.databinding.ObservableInt ViewModelIndustriesVisibility, int fieldId) {
        final boolean field = fieldId == 0;
        if (!field) {
            return false;
        }

        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewModelIndustries(androidx.databinding.ObservableField<java.lang.String> ViewModelIndustries, int fieldId) {
        final boolean field = fieldId == 0;
        if (!field) {
            return false;
        }

        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    private boolean onChangeViewModelLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelLocation, int fieldId) {
        final boolean field = fieldId == 0;
        if (!field) {
            return false;
        }

        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }

    private DetailItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Field count 11 must cover slots 0 through 10 used by updateRegistration; bindings[4],
        // [1] and [8] become mImage, mLayout and mText in the superclass.
        super (bindingComponent, root, 11
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]

            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]);

        // Clearing tags removes the markers mapBindings used to find these views.
        this.mImage.setTag(null);
        this.mLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.countText = (android.widget.TextView) bindings[3];
        this.countText.setTag(null);
        this.labelText = (android.widget.TextView) bindings[5];
        this.labelText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[7];
        this.descriptionText.setTag(null);
        this.actionText = (android.widget.TextView) bindings[9];
        this.actionText.setTag(null);
        this.mText.setTag(null);

        this.setRootTag(root);
        // mark all the dirty flags as dirty, so that the first executePendingBindings()
        // call causes everything to be set.
        invalidateAll();
    }

    @Override
    public void setViewModel(final CompanyFollowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is in every read mask, so a new model rereads and re-registers all eleven
            // observables and rebuilds both listeners.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x1000, which alone matches every mask, instead of OR-ing, since other
                // pending bits would add nothing.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, final int fieldId) {
        // Each case number must equal the slot passed to updateRegistration for the same
        // observable in executeBindings, because the cast here trusts that pairing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelFollowers((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIndustriesVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelButtonBackground((BackgroundObservable) object, fieldId);
            case 4 :
                return onChangeViewModelLogo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelActiveJobs((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 7 :
                return onChangeViewModelButtonTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelIndustries((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelFollowingButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change raised while views are
            // being written sets a new bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackgroundObservable viewModelButtonBackground = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIndustries = null;
        java.lang.String viewModelIndustriesGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLocation = null;
        java.lang.String viewModelLocationGet = null;
        androidx.databinding.ObservableInt viewModelButtonTextColor = null;
        int viewModelButtonTextColorGet = 0;
        androidx.databinding.ObservableField<android.text.Spanned> viewModelActiveJobs = null;
        int viewModelTextColorGet = 0;
        androidx.databinding.ObservableInt viewModelIndustriesVisibility = null;
        ButtonClickListener viewModelOnFollowClickAndroidViewViewOnClickListenerInJava = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFollowingButtonText = null;
        java.lang.String viewModelFollowingButtonTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLogo = null;
        java.lang.String viewModelLogoGet = null;
        CompanyFollowViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelTextColor = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFollowers = null;
        java.lang.String viewModelFollowersGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        android.text.Spanned viewModelActiveJobsGet = null;
        ItemClickListener viewModelOnCompanyClickAndroidViewViewOnClickListenerInJava = null;
        int viewModelIndustriesVisibilityGet = 0;

        // 0x1fff covers all 13 bits: the eleven slot bits plus 0x800 and 0x1000.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Example: with only followers changed the flags are 0x2. Then 0x2 & 0x1801 is zero,
            // so textColor is neither reread nor rewritten, while the 0x1802 block rereads
            // followers and only subtitleText is updated.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.getTextColor();
                    }
                    // Points slot 0 at the current model's observable and drops the listener on a
                    // previous one; with no model the slot is cleared and the local value stays 0.
                    updateRegistration(0, viewModelTextColor);


                    if (viewModelTextColor != null) {
                        // read viewModel.textColor.get()
                        viewModelTextColorGet = viewModelTextColor.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.followers
                        viewModelFollowers = viewModel.getFollowers();
                    }
                    updateRegistration(1, viewModelFollowers);


                    if (viewModelFollowers != null) {
                        // read viewModel.followers.get()
                        viewModelFollowersGet = viewModelFollowers.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.industriesVisibility
                        viewModelIndustriesVisibility = viewModel.getIndustriesVisibility();
                    }
                    updateRegistration(2, viewModelIndustriesVisibility);


                    if (viewModelIndustriesVisibility != null) {
                        // read viewModel.industriesVisibility.get()
                        viewModelIndustriesVisibilityGet = viewModelIndustriesVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonBackground
                        viewModelButtonBackground = viewModel.getButtonBackground();
                    }
                    // Only the observable itself is kept; it is passed to applyBackground below
                    // without a get.
                    updateRegistration(3, viewModelButtonBackground);
            }
            // Listeners depend only on the model reference, so only 0x800 or 0x1000 rebuild them;
            // with no model both stay null and the click handlers are removed below.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        if (itemClickListener == null) { itemClickListener =  new ItemClickListener(); }
                        // setValue only retargets the shared instance, so the same two listener
                        // objects serve every model this binding sees.
                        viewModelOnCompanyClickAndroidViewViewOnClickListenerInJava = itemClickListener.setValue(viewModel);
                        if (buttonClickListener == null) { buttonClickListener =  new ButtonClickListener(); }
                        viewModelOnFollowClickAndroidViewViewOnClickListenerInJava = buttonClickListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logo
                        viewModelLogo = viewModel.getLogo();
                    }
                    updateRegistration(4, viewModelLogo);


                    if (viewModelLogo != null) {
                        // read viewModel.logo.get()
                        viewModelLogoGet = viewModelLogo.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateRegistration(5, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activeJobs
                        viewModelActiveJobs = viewModel.getActiveJobs();
                    }
                    updateRegistration(6, viewModelActiveJobs);


                    if (viewModelActiveJobs != null) {
                        // read viewModel.activeJobs.get()
                        viewModelActiveJobsGet = viewModelActiveJobs.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonTextColor
                        viewModelButtonTextColor = viewModel.getButtonTextColor();
                    }
                    updateRegistration(7, viewModelButtonTextColor);


                    if (viewModelButtonTextColor != null) {
                        // read viewModel.buttonTextColor.get()
                        viewModelButtonTextColorGet = viewModelButtonTextColor.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.industries
                        viewModelIndustries = viewModel.getIndustries();
                    }
                    updateRegistration(8, viewModelIndustries);


                    if (viewModelIndustries != null) {
                        // read viewModel.industries.get()
                        viewModelIndustriesGet = viewModelIndustries.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.location
                        viewModelLocation = viewModel.getLocation();
                    }
                    updateRegistration(9, viewModelLocation);


                    if (viewModelLocation != null) {
                        // read viewModel.location.get()
                        viewModelLocationGet = viewModelLocation.get();
                    }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.followingButtonText
                        viewModelFollowingButtonText = viewModel.getFollowingButtonText();
                    }
                    updateRegistration(10, viewModelFollowingButtonText);


                    if (viewModelFollowingButtonText != null) {
                        // read viewModel.followingButtonText.get()
                        viewModelFollowingButtonTextGet = viewModelFollowingButtonText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // Runs when the logo observable, the model or an invalidate is dirty; with no model
            // viewModelLogoGet is still null when passed to the loader.
            com.valnenia.seeker.views.utils.UtilsKt.loadImageWithFallback(this.mImage, viewModelLogoGet, null);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // mLayout and actionText share the company listener, while mText gets the follow
            // listener.
            this.mLayout.setOnClickListener(viewModelOnCompanyClickAndroidViewViewOnClickListenerInJava);
            this.actionText.setOnClickListener(viewModelOnCompanyClickAndroidViewViewOnClickListenerInJava);
            this.mText.setOnClickListener(viewModelOnFollowClickAndroidViewViewOnClickListenerInJava);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            TextViewBindingAdapter.setText(this.countText, viewModelIndustriesGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // The int goes straight to setVisibility and must be a View visibility constant; with
            // no model it stays 0, which is View.VISIBLE.
            this.countText.setVisibility(viewModelIndustriesVisibilityGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, viewModelLocationGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelFollowersGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, viewModelActiveJobsGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // With no model the color stays 0, a fully transparent ARGB value.
            this.actionText.setTextColor(viewModelTextColorGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // Receives the BackgroundObservable itself, which is null when there is no model.
            BackgroundBindings.applyBackground(this.mText, viewModelButtonBackground);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // mText takes its text, background and color from three separate slots with their own
            // masks, so one can change without rewriting the others.
            TextViewBindingAdapter.setText(this.mText, viewModelFollowingButtonTextGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.mText.setTextColor(viewModelButtonTextColorGet);
        }
    }
    /**
     * Forwards clicks to onFollowClick of the last model given; it is attached only while that
     * model is non-null, since setValue hands back null otherwise.
     */
    public static class ButtonClickListener implements android.view.View.OnClickListener{
        private CompanyFollowViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFollowClick(arg0); 
        }

        public ButtonClickListener setValue(CompanyFollowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same shape as ButtonClickListener but forwards to onCompanyClick, and is shared by mLayout
     * and actionText.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private CompanyFollowViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCompanyClick(arg0); 
        }

        public ItemClickListener setValue(CompanyFollowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
