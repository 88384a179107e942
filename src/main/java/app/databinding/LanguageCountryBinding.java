/*
 * Binds a WelcomeViewModel to a welcome screen: it shows or hides two layouts, rotates an image
 * from an observable progress value and sends clicks on panels and buttons to the model. Pending
 * work is kept as bits in dirtyFlags. setItem and invalidateAll set bits and call requestRebind; a
 * true result from onFieldChange, after a registered observable fires, lets the framework schedule
 * the rebind. executeBindings then clears the bits and updates only the views whose bits were set.
 * The header binding is a child: hasPendingBindings checks its pending work, and every
 * executeBindings pass ends by running it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.valnenia.seeker.views.R;

import app.login.WelcomeViewModel;

public class LanguageCountryBinding extends HeaderListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener object is created on first use and kept; later rebinds only swap the view
     * model stored inside it.
     */
    private LanguageCountryBinding.PrimaryClickListener firstListener;
    private LanguageCountryBinding.SecondaryClickListener secondListener;
    private LanguageCountryBinding.TertiaryClickListener thirdListener;
    private LanguageCountryBinding.QuaternaryClickListener fourthListener;
    private LanguageCountryBinding.QuinaryClickListener fifthListener;
    // One bit per observable field, plus 0x10 for the view model and 0x20 for a full rebind
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final AppCompatImageView welcomeImage;
    private final Button primaryButton;
    private final Button secondaryButton;
    private final RelativeLayout countryLayout;
    private final LoadingProgressBinding includedLayout;


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The layout at binding slot 8 includes activity_successfully_registered, whose binding
        // goes into slot 10 and reaches the superclass as a ButtonPanelBinding.
        sIncludes.setIncludes(8, new String[]{"activity_successfully_registered"}, new int[]{10}, new int[]{R.layout.activity_successfully_registered});
        // Views found by resource id land in slots 11 to 15 of the array, which the private
        // constructor reads by these same indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvLanguageName, 11);
        sViewsWithIds.put(R.id.ivWcImg, 12);
        sViewsWithIds.put(R.id.tvCountryName, 13);
        sViewsWithIds.put(R.id.bottomLayout, 14);
        sViewsWithIds.put(R.id.llButtonsLayout, 15);
    }

    /**
     * mapBindings walks the inflated root once and fills a 16-slot array, indexed as in the static
     * tables above.
     */
    public LanguageCountryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LanguageCountryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to a fixed view type, so a layout whose views do not match these
        // positions fails here with ClassCastException.
        super(bindingComponent, root, 4, (LinearLayout)bindings[14], (AppCompatImageView)bindings[12],
                (ButtonPanelBinding)bindings[10],
                (LinearLayout)bindings[15],
                (LinearLayout)bindings[2],
                (LinearLayout)bindings[1], (LinearLayout)bindings[8], (LinearLayout)bindings[3],
                (TextView)bindings[13],
                (TextView)bindings[11]);
        // The binding starts fully dirty; invalidateAll below narrows this to bit 32, which every
        // mask in executeBindings contains.
        this.dirtyFlags = -1L;
        // Makes header a contained binding; this binding drives it through invalidateAll,
        // hasPendingBindings and executeBindingsOn.
        this.setContainedBinding(this.header);
        // Clears the binding tags that mapBindings used to find these views.
        this.panelThree.setTag(null);
        this.panelFour.setTag(null);
        this.panelFive.setTag(null);
        this.panelSix.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.welcomeImage = (AppCompatImageView)bindings[4];
        this.welcomeImage.setTag(null);
        this.primaryButton = (Button)bindings[5];
        this.primaryButton.setTag(null);
        this.secondaryButton = (Button)bindings[6];
        this.secondaryButton.setTag(null);
        this.countryLayout = (RelativeLayout)bindings[7];
        this.countryLayout.setTag(null);
        // Slot 9 may be empty, in which case includedLayout stays null, so any code that uses it
        // must allow for that.
        Object includedView = bindings[9];
        LoadingProgressBinding included;
            if(includedView != null) {
                included = LoadingProgressBinding.bind((View)includedView);
            } else {
                included = null;
            }
        this.includedLayout = included;
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets bit 16, which every item-dependent block in executeBindings tests, so a new model
     * re-registers all three observables and rebuilds the listeners. It then reports property 2,
     * the same id that setVariable accepts, and schedules a rebind. The flag is changed under the
     * same lock that executeBindings uses to read and clear it.
     */
    @Override
    public void setItem(WelcomeViewModel item) {
        this.item = item;
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * This binding's own bits are checked first under the lock; the header is asked only when none
     * are set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.header.hasPendingBindings();
    }

    /**
     * Assigns bit 32 rather than ORing it; because that bit is in every mask, the next pass
     * rewrites every bound view, and the header is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 32L;
        }

        this.header.invalidateAll();
        this.requestRebind();
    }

    /**
     * localFieldId is the index given to updateRegistration in executeBindings: 0 loading
     * visibility, 1 progress, 2 language visibility, 3 header. A true result marks this binding
     * for a rebind, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelVisibility((ObservableInt)object, fieldId);
            case 1:
                return this.onChangeViewModelRotation((ObservableField<Float>)object, fieldId);
            case 2:
                return this.onChangeViewModelCount((ObservableInt)object, fieldId);
            case 3:
                return this.onChangeChildViewModel((ButtonPanelBinding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 means the whole observable changed, which is how ObservableInt reports a set; any
     * other id is ignored. Bit 1 is tested by masks 55 and 49 and ends in countryLayout's
     * visibility.
     */
    private boolean onChangeViewModelVisibility(ObservableInt field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2 feeds the rotation step through mask 50.
     */
    private boolean onChangeViewModelRotation(ObservableField<Float> field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 4 feeds panelFour's visibility through mask 52.
     */
    private boolean onChangeViewModelCount(ObservableInt field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 8 is outside mask 55 and all of its sub-masks, so when it is the only bit set, no view
     * here is touched and only executeBindingsOn(header) does work.
     */
    private boolean onChangeChildViewModel(ButtonPanelBinding binding, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
        // while views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WelcomeViewModel viewModel = this.item;
        float rotation = 0.0F;
        int countryVisibility;
        PrimaryClickListener languageClick;
        SecondaryClickListener loginClick;
        TertiaryClickListener countryClick;
        QuaternaryClickListener searchClick;
        QuinaryClickListener registerClick;
        int languageVisibility;
        // 55 covers bits 1, 2, 4, 16 and 32. Example: a change to the loading visibility alone
        // gives flags 1, so this block runs, but only the mask 49 step reads a value, and only
        // countryLayout is updated below.
        if((flags & 55L) != 0L) {
            if((flags & 49L) != 0L) {
                // Re-registering local field 0 swaps the watched object for the model's current
                // one; a null model or field unregisters it and leaves visibility at 0, which is
                // View.VISIBLE.
                ObservableInt loadingVisibility = viewModel != null ? viewModel.getLoadingVisibility() : null;
                this.updateRegistration(0, loadingVisibility);
                if(loadingVisibility != null) {
                    countryVisibility = loadingVisibility.get();
                } else {
                    countryVisibility = 0;
                }
            } else {
                countryVisibility = 0;
            }

            // The listeners are rebound only when the item changed or on a full rebind. With a
            // null item all five stay null, which removes the click handlers from the views.
            if((flags & 48L) != 0L && viewModel != null) {
                LanguageCountryBinding.PrimaryClickListener first = this.firstListener;
                if(first == null) {
                    first = new PrimaryClickListener();
                    this.firstListener = first;
                }

                languageClick = first.bind(viewModel);
                LanguageCountryBinding.SecondaryClickListener second = this.secondListener;
                if(second == null) {
                    second = new SecondaryClickListener();
                    this.secondListener = second;
                }

                loginClick = second.bind(viewModel);
                LanguageCountryBinding.TertiaryClickListener third = this.thirdListener;
                if(third == null) {
                    third = new TertiaryClickListener();
                    this.thirdListener = third;
                }

                countryClick = third.bind(viewModel);
                LanguageCountryBinding.QuaternaryClickListener fourth = this.fourthListener;
                if(fourth == null) {
                    fourth = new QuaternaryClickListener();
                    this.fourthListener = fourth;
                }

                searchClick = fourth.bind(viewModel);
                LanguageCountryBinding.QuinaryClickListener fifth = this.fifthListener;
                if(fifth == null) {
                    fifth = new QuinaryClickListener();
                    this.fifthListener = fifth;
                }

                registerClick = fifth.bind(viewModel);
            } else {
                loginClick = null;
                countryClick = null;
                searchClick = null;
                registerClick = null;
                languageClick = null;
            }

            if((flags & 50L) != 0L) {
                ObservableField<Float> progress;
                if(viewModel != null) {
                    progress = viewModel.getProgress();
                } else {
                    progress = null;
                }

                this.updateRegistration(1, progress);
                // safeUnbox turns a missing or null Float into 0f.
                rotation = safeUnbox(progress != null ? progress.get() : null);
            }

            if((flags & 52L) != 0L) {
                ObservableInt languageState = viewModel != null ? viewModel.getLanguageVisibility() : null;
                this.updateRegistration(2, languageState);
                if(languageState != null) {
                    languageVisibility = languageState.get();
                } else {
                    languageVisibility = 0;
                }
            } else {
                languageVisibility = 0;
            }
        } else {
            languageClick = null;
            loginClick = null;
            countryClick = null;
            rotation = 0.0F;
            countryVisibility = 0;
            languageVisibility = 0;
            searchClick = null;
            registerClick = null;
        }

        // panelThree gets countryClick, panelFour languageClick, panelSix searchClick,
        // primaryButton registerClick and secondaryButton loginClick; panelFive is given no
        // handler here.
        if((flags & 48L) != 0L) {
            this.panelThree.setOnClickListener(countryClick);
            this.panelFour.setOnClickListener(languageClick);
            this.panelSix.setOnClickListener(searchClick);
            this.primaryButton.setOnClickListener(registerClick);
            this.secondaryButton.setOnClickListener(loginClick);
        }

        if((flags & 52L) != 0L) {
            this.panelFour.setVisibility(languageVisibility);
        }

        // View.setRotation exists only from API 11, hence the build level check.
        if((flags & 50L) != 0L && getBuildSdkInt() >= 11) {
            this.welcomeImage.setRotation(rotation);
        }

        if((flags & 49L) != 0L) {
            this.countryLayout.setVisibility(countryVisibility);
        }

        // Runs the header's own pending bindings after this binding's views are set.
        executeBindingsOn(this.header);
    }

    /**
     * Only id 2, the item, is handled; a value of another type throws ClassCastException in the
     * cast, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if(2 == variableId) {
            this.setItem((WelcomeViewModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Holds the model it was last bound to and forwards clicks to onRegisterClick; attached to
     * primaryButton. bind returns null for a null model, so the view is left without a handler
     * rather than one that would dereference null.
     */
    public static class QuinaryClickListener implements View.OnClickListener {
        private WelcomeViewModel model;

        public LanguageCountryBinding.QuinaryClickListener bind(WelcomeViewModel viewModel) {
            this.model = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onRegisterClick(view);
        }
    }

    /**
     * Forwards clicks to onSearchClick; attached to panelSix.
     */
    public static class QuaternaryClickListener implements View.OnClickListener {
        private WelcomeViewModel model;

        public LanguageCountryBinding.QuaternaryClickListener bind(WelcomeViewModel viewModel) {
            this.model = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onSearchClick(view);
        }
    }

    /**
     * Forwards clicks to onCountryClick; attached to panelThree.
     */
    public static class TertiaryClickListener implements View.OnClickListener {
        private WelcomeViewModel model;

        public LanguageCountryBinding.TertiaryClickListener bind(WelcomeViewModel viewModel) {
            this.model = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onCountryClick(view);
        }
    }

    /**
     * Forwards clicks to onLoginClick; attached to secondaryButton.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private WelcomeViewModel model;

        public LanguageCountryBinding.SecondaryClickListener bind(WelcomeViewModel viewModel) {
            this.model = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onLoginClick(view);
        }
    }

    /**
     * Forwards clicks to onLanguageClick; attached to panelFour.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private WelcomeViewModel model;

        public LanguageCountryBinding.PrimaryClickListener bind(WelcomeViewModel viewModel) {
            this.model = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onLanguageClick(view);
        }
    }
}
