/*
 * Binds a home screen layout with a five-entry bottom tab bar and an included header to a
 * HomeViewModel. setItem stores the model and marks it dirty. The model's four observable fields
 * are registered under local ids 0 to 3, so each change sets one bit in mDirtyFlags.
 * executeBindings takes and clears those bits under the object lock, re-reads only the values
 * whose bits are set, and pushes them into view visibility, an avatar image and click listeners.
 * The header binding keeps its own pending state, which invalidateAll and hasPendingBindings also
 * consult.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

/**
 * Subclass of CardItemBinding2 that supplies the view lookups and the dirty-bit logic. The public
 * view fields, included and mCard are set through the superclass.
 */
public class HomeTabsBinding extends CardItemBinding2  {
    /**
     * Inclusion table shared by all instances and read by mapBindings while the constructor runs.
     */
    private static final IncludedLayouts includes;
    /**
     * Maps view ids to binding slots 13 to 24, for views that mapBindings locates by id.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        // The bindings array has 25 slots. The header layout is included inside the view at slot 1
        // and bound at slot 12, which becomes included.
        includes = new IncludedLayouts(25);
        includes.setIncludes(1,
            new String[] {"layout_header_home"},
            new int[] {12},
            new int[] {R.layout.layout_header_home});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.homeContainer, 13);
        viewsWithIds.put(R.id.cvBottomTabs, 14);
        viewsWithIds.put(R.id.ivHome, 15);
        viewsWithIds.put(R.id.tvHomeLabel, 16);
        viewsWithIds.put(R.id.ivTrack, 17);
        viewsWithIds.put(R.id.tvTrackLabel, 18);
        viewsWithIds.put(R.id.ivProfile, 19);
        viewsWithIds.put(R.id.tvProfileLabel, 20);
        viewsWithIds.put(R.id.ivArticle, 21);
        viewsWithIds.put(R.id.tvArticlesLabel, 22);
        viewsWithIds.put(R.id.ivMore, 23);
        viewsWithIds.put(R.id.tvMoreLabel, 24);
    }
    /**
     * Views at slots 10 and 2 to 9 have no superclass field but are updated in executeBindings.
     * mboundView10 follows the model's loaderVisibility.
     */
    private final RelativeLayout mboundView10;
    private final LoadingProgressBinding mboundView11;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView3;
    private final LinearLayout mboundView5;
    /**
     * Shows the avatar: its visibility follows profileImageVisibility and its image is loaded from
     * avatarUrl.
     */
    private final AppCompatImageView mboundView6;
    private final LinearLayout mboundView7;
    private final LinearLayout mboundView8;
    private final LinearLayout mboundView9;
    /**
     * The listener objects are created once, on the first pass with a non-null model. Later passes
     * reuse them and only point them at the current model with setValue.
     */
    private HomeTabsBinding.ProfileClickListenerImpl mCardProfileClickListenerImpl;
    private HomeTabsBinding.MoreClickListenerImpl mCardMoreClickListenerImpl;
    private HomeTabsBinding.HomeClickListenerImpl mCardHomeClickListenerImpl;
    private HomeTabsBinding.ArticleClickListenerImpl mCardArticleClickListenerImpl;
    private HomeTabsBinding.TrackClickListenerImpl mCardTrackClickListenerImpl;
    /**
     * Bit set of pending changes, read and written only under the object lock; the flag mapping at
     * the end of the class lists each bit. It starts at -1, but the constructor's invalidateAll
     * call replaces that with 0x40.
     */
    private long mDirtyFlags = -1L;
    public HomeTabsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 25-slot array, which the private
        // constructor then casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includes, viewsWithIds));
    }
    private HomeTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable ids and matches cases 0 to 4 in onFieldChange.
        // Each following argument reads a fixed slot, so a slot change in the static tables must
        // be matched in these casts.
        super(bindingComponent, root, 5
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (app.databinding.ProfileBinding3) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            );
        // Attaches included to this binding, so it is rebound through executeBindingsOn at the
        // end of each pass.
        setContainedBinding(this.included);
        // Clearing the tags on bound views removes the markers mapBindings used to locate them.
        this.bodyLayout.setTag(null);
        this.topLayout.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        // LoadingProgressBinding.bind is called only when slot 11 holds a view; otherwise the
        // field stays null.
        this.mboundView11 = bindings[11] != null ? LoadingProgressBinding.bind((android.view.View) bindings[11]) : null;
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.bottomLayout.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit, and every mask tested in executeBindings includes
                // it, so the next pass rebuilds every value.
                mDirtyFlags = 0x40L;
        }
        // The header's dirty state is separate from mDirtyFlags, so it must be invalidated on its
        // own.
        included.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work exists when this binding has any dirty bit or when the header binding
        // reports pending bindings.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted, and the value must be a HomeViewModel or the cast
        // throws. Any other id returns false, so the caller knows the value was not used.
        if (2 == variableId) {
            setItem((app.alphabet.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(app.alphabet.HomeViewModel Card) {
        this.mCard = Card;
        synchronized(this) {
            // Bit 0x20 marks the model itself as replaced. In executeBindings this forces every
            // observable to be re-read and re-registered, and the click listeners to be rebuilt.
            mDirtyFlags |= 0x20L;
        }
        // The property change is reported under the same id 2 that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 are the ones passed to updateRegistration in executeBindings; id 4 is the
        // header binding. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCardLoaderVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeCardAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCardDefaultImageVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeCardProfileImageVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeHeader((app.databinding.ProfileBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(app.databinding.ProfileBinding3 Header, int fieldId) {
        // Only fieldId 0 counts as a change, and returning true reports that a dirty bit was set.
        // No block in executeBindings tests 0x10, but every pass still ends by rebinding the
        // header.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, so the next pass reloads only the avatar image.
     */
    private boolean onChangeCardAvatarUrl(androidx.databinding.ObservableField<java.lang.String> CardAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x1, so the next pass updates only mboundView10's visibility.
     */
    private boolean onChangeCardLoaderVisibility(androidx.databinding.ObservableInt CardLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, so the next pass updates only the avatar view's visibility.
     */
    private boolean onChangeCardProfileImageVisibility(androidx.databinding.ObservableInt CardProfileImageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, so the next pass updates only mboundView7's visibility.
     */
    private boolean onChangeCardDefaultImageVisibility(androidx.databinding.ObservableInt CardDefaultImageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // the pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the model or an observable is null these locals keep 0 and null. The views then get
        // visibility 0, which is View.VISIBLE, and every click listener is cleared.
        int CardDefaultImageVisibilityGet = 0;
        int CardLoaderVisibilityGet = 0;
        androidx.databinding.ObservableInt CardProfileImageVisibility = null;
        androidx.databinding.ObservableInt CardDefaultImageVisibility = null;
        androidx.databinding.ObservableInt CardLoaderVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> CardAvatarUrl = null;
        java.lang.String CardAvatarUrlGet = null;
        app.alphabet.HomeViewModel Card = this.mCard;
        int CardProfileImageVisibilityGet = 0;
        HomeTabsBinding.HomeClickListenerImpl CardHomeClickListenerImpl = null;
        HomeTabsBinding.ArticleClickListenerImpl CardArticleClickListenerImpl = null;
        HomeTabsBinding.MoreClickListenerImpl CardMoreClickListenerImpl = null;
        HomeTabsBinding.TrackClickListenerImpl CardTrackClickListenerImpl = null;
        HomeTabsBinding.ProfileClickListenerImpl CardProfileClickListenerImpl = null;

        // 0x6f covers the four observable bits plus the model and full-refresh bits; the header
        // bit 0x10 is left out.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Example: after setItem the flags are 0x20, and 0x20 & 0x61 is nonzero, so
            // loaderVisibility is read. After only an avatar change the flags are 0x2, and 0x2 &
            // 0x61 is 0, so this block is skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (Card != null) {
                        // read Card.loaderVisibility
                        CardLoaderVisibility = Card.getLoaderVisibility();
                    }
                    // updateRegistration moves local id 0 onto the current observable, or drops it
                    // when the value is null. Later changes to that observable then reach
                    // onChangeCardLoaderVisibility.
                    updateRegistration(0, CardLoaderVisibility);


                    if (CardLoaderVisibility != null) {
                        // read Card.loaderVisibility.get()
                        CardLoaderVisibilityGet = CardLoaderVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (Card != null) {
                        // read Card.avatarUrl
                        CardAvatarUrl = Card.getAvatarUrl();
                    }
                    // Registering under id 1 routes later avatarUrl changes to bit 0x2.
                    updateRegistration(1, CardAvatarUrl);


                    if (CardAvatarUrl != null) {
                        // read Card.avatarUrl.get()
                        CardAvatarUrlGet = CardAvatarUrl.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (Card != null) {
                        // read Card.defaultImageVisibility
                        CardDefaultImageVisibility = Card.getDefaultImageVisibility();
                    }
                    // Registering under id 2 routes later defaultImageVisibility changes to bit
                    // 0x4.
                    updateRegistration(2, CardDefaultImageVisibility);


                    if (CardDefaultImageVisibility != null) {
                        // read Card.defaultImageVisibility.get()
                        CardDefaultImageVisibilityGet = CardDefaultImageVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (Card != null) {
                        // read Card.profileImageVisibility
                        CardProfileImageVisibility = Card.getProfileImageVisibility();
                    }
                    // Registering under id 3 routes later profileImageVisibility changes to bit
                    // 0x8.
                    updateRegistration(3, CardProfileImageVisibility);


                    if (CardProfileImageVisibility != null) {
                        // read Card.profileImageVisibility.get()
                        CardProfileImageVisibilityGet = CardProfileImageVisibility.get();
                    }
            }
        }
        // The listeners depend only on the model, so they are rebuilt only for bit 0x20 or 0x40.
        if ((dirtyFlags & 0x60L) != 0) {

                if (Card != null) {
                    // Each listener is created on first use and then retargeted with setValue.
                    // setValue would return null for a null model, but this branch already
                    // requires Card to be non-null.
                    CardHomeClickListenerImpl = (((mCardHomeClickListenerImpl == null) ? (mCardHomeClickListenerImpl = new HomeTabsBinding.HomeClickListenerImpl()) : mCardHomeClickListenerImpl).setValue(Card));
                    CardArticleClickListenerImpl = (((mCardArticleClickListenerImpl == null) ? (mCardArticleClickListenerImpl = new HomeTabsBinding.ArticleClickListenerImpl()) : mCardArticleClickListenerImpl).setValue(Card));
                    CardMoreClickListenerImpl = (((mCardMoreClickListenerImpl == null) ? (mCardMoreClickListenerImpl = new HomeTabsBinding.MoreClickListenerImpl()) : mCardMoreClickListenerImpl).setValue(Card));
                    CardTrackClickListenerImpl = (((mCardTrackClickListenerImpl == null) ? (mCardTrackClickListenerImpl = new HomeTabsBinding.TrackClickListenerImpl()) : mCardTrackClickListenerImpl).setValue(Card));
                    CardProfileClickListenerImpl = (((mCardProfileClickListenerImpl == null) ? (mCardProfileClickListenerImpl = new HomeTabsBinding.ProfileClickListenerImpl()) : mCardProfileClickListenerImpl).setValue(Card));
                }
        }
        // When Card is null the listener locals are still null here, so every click handler below
        // is cleared.
        if ((dirtyFlags & 0x60L) != 0) {

            // bodyLayout and mboundView5 share one listener, so both call onProfileClick.
            this.bodyLayout.setOnClickListener(CardProfileClickListenerImpl);
            // mboundView2 calls onDashboardClick, mboundView3 onTrackJobClick, mboundView8
            // onCareerServicesClick and mboundView9 onAccountClick.
            this.mboundView2.setOnClickListener(CardTrackClickListenerImpl);
            this.mboundView3.setOnClickListener(CardMoreClickListenerImpl);
            this.mboundView5.setOnClickListener(CardProfileClickListenerImpl);
            this.mboundView8.setOnClickListener(CardHomeClickListenerImpl);
            this.mboundView9.setOnClickListener(CardArticleClickListenerImpl);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The ObservableInt value goes straight to setVisibility, so the model must hold a
            // View visibility constant.
            this.mboundView10.setVisibility(CardLoaderVisibilityGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView6.setVisibility(CardProfileImageVisibilityGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Runs for bit 0x2, 0x20 or 0x40, and passes a null url when the model or its
            // avatarUrl field is null.
            com.valnenia.seeker.views.utils.UtilsKt.loadProfileImage(this.mboundView6, CardAvatarUrlGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView7.setVisibility(CardDefaultImageVisibilityGet);
        }
        // Runs on every pass, whatever the flags, so the header's own pending changes are applied
        // together with this binding's.
        executeBindingsOn(included);
    }
    // Listener Stub Implementations
    public static class HomeClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model that clicks are forwarded to; setValue sets it before the listener is attached.
         */
        private app.alphabet.HomeViewModel value;
        public HomeClickListenerImpl setValue(app.alphabet.HomeViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller attaches no listener instead of one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCareerServicesClick(arg0);
        }
    }
    /**
     * Same pattern as HomeClickListenerImpl; clicks go to onAccountClick.
     */
    public static class ArticleClickListenerImpl implements android.view.View.OnClickListener{
        private app.alphabet.HomeViewModel value;
        public ArticleClickListenerImpl setValue(app.alphabet.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAccountClick(arg0);
        }
    }
    /**
     * Same pattern as HomeClickListenerImpl; clicks go to onTrackJobClick.
     */
    public static class MoreClickListenerImpl implements android.view.View.OnClickListener{
        private app.alphabet.HomeViewModel value;
        public MoreClickListenerImpl setValue(app.alphabet.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTrackJobClick(arg0);
        }
    }
    /**
     * Same pattern as HomeClickListenerImpl; clicks go to onDashboardClick.
     */
    public static class TrackClickListenerImpl implements android.view.View.OnClickListener{
        private app.alphabet.HomeViewModel value;
        public TrackClickListenerImpl setValue(app.alphabet.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDashboardClick(arg0);
        }
    }
    /**
     * Same pattern as HomeClickListenerImpl; clicks go to onProfileClick.
     */
    public static class ProfileClickListenerImpl implements android.view.View.OnClickListener{
        private app.alphabet.HomeViewModel value;
        public ProfileClickListenerImpl setValue(app.alphabet.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onProfileClick(arg0);
        }
    }
    // flag mapping
    // flag 0 (0x1L): card.loaderVisibility
    // flag 1 (0x2L): card.avatarUrl
    // flag 2 (0x4L): card.defaultImageVisibility
    // flag 3 (0x8L): card.profileImageVisibility
    // flag 4 (0x10L): header
    // flag 5 (0x20L): card
    // flag 6 (0x40L): null
    // flag mapping end
}
