/*
 * Keeps a search form's views in step with a SearchViewModel: two text fields with two-way text,
 * click handlers, visibility values and an icon rotation. Each of ten observables on the model is
 * registered under a local id; a change reaches onFieldChange, which sets that id's bit in
 * dirtyFlags and lets a rebind run. executeBindings takes and clears the bits under the same lock,
 * re-reads only the observables whose bits are set, and pushes them to their views. Edits in the
 * two text fields flow back into the model through the inverse listeners. The constructor ends
 * with invalidateAll, so the first bind always covers every view.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.advancedsearch.SearchViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.valnenia.seeker.views.R;

/**
 * The views named in the superclass call are reached through inherited fields; the extra fields
 * declared here hold views and included layouts that only this class binds.
 */
public class SkillSearchBinding extends FormLayoutBinding {

    /**
     * Indexes 15 to 28 are the slots that mapBindings fills by view id; slots 0 to 14 are found
     * through their layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    // Maps view ids without bindings to their index in the bound views array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.tvToolbarTitle, 17);
        sViewsWithIds.put(R.id.llSearch, 18);
        sViewsWithIds.put(R.id.rlSkillSearch, 19);
        sViewsWithIds.put(R.id.rlLocationSearch, 20);
        sViewsWithIds.put(R.id.searchLayout, 21);
        sViewsWithIds.put(R.id.llAutoSuggestSkills, 22);
        sViewsWithIds.put(R.id.rvAutoSuggest, 23);
        sViewsWithIds.put(R.id.rvAutoSuggestLocation, 24);
        sViewsWithIds.put(R.id.llTopLocation, 25);
        sViewsWithIds.put(R.id.rvTopLocation, 26);
        sViewsWithIds.put(R.id.rvRecentSearches, 27);
        sViewsWithIds.put(R.id.cgSuggestedTags, 28);
    }

    /**
     * Listener instances cached across rebinds; each is created once on the first bind that has a
     * view model and is then reused, with only its model reference swapped.
     */
    private OnLocationSuggestClickListener locationSuggestClickListenerKt;
    private OnLocationTextChangedListener locationTextWatcherKt;
    private OnSkillSuggestClickListener skillSuggestClickListenerKt;
    private OnSearchClickListener searchClickListenerKt;
    private OnSkillTextChangedListener skillTextWatcherKt;
    // Two-way binding: pushes the edited skill text back into the view model
    private InverseBindingListener skillTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of user, the field whose text is set from getSkillQuery, and
            // writes it back to that same ObservableField; setting it fires local id 4 and
            // schedules a rebind.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(user);
            SearchViewModel viewModel =
                    SkillSearchBinding.this.mViewModel;
            boolean unset = false;
            boolean hasViewModel = viewModel != null ? true : false;
            // With no model, or a model whose getSkillQuery returns null, the edit is silently
            // dropped.
            if (hasViewModel) {
                ObservableField<String> skillQuery = viewModel.getSkillQuery();
                boolean hasQuery = skillQuery == null ? unset : true;
                if (hasQuery) {
                    skillQuery.set(callbackArg_0);
                }
            }
        }
    };
    // Two-way binding: pushes the edited location text back into the view model
    private InverseBindingListener locationTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Mirror of the skill callback: userPassword is the field whose text comes from
            // getLocationQuery, so its edits go back to that field and fire local id 0.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(userPassword);
            SearchViewModel viewModel =
                    SkillSearchBinding.this.mViewModel;
            boolean unset = false;
            boolean hasViewModel = viewModel != null ? true : false;
            if (hasViewModel) {
                ObservableField<String> locationQuery = viewModel.getLocationQuery();
                boolean hasQuery = locationQuery == null ? unset : true;
                if (hasQuery) {
                    locationQuery.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * These views come from slots 9, 10, 12, 13 and 14, which the superclass call does not take.
     */
    private final RelativeLayout layoutLocationSearch;
    private final ProgressWheelBinding includedSkillSuggestKt;
    private final RelativeLayout rlAutoSuggest;
    private final LoadingProgressBinding includedLocationSuggestKt;
    private final LinearLayout llTopLocation;
    // One bit per observed field (bits 0-9), bit 10 for the view model, bit 11 for invalidateAll
    private long dirtyFlags = -1L;

    /**
     * Allocates 29 slots, indexes 0 to 28, matching the highest index cast in the private
     * constructor.
     */
    public SkillSearchBinding(DataBindingComponent parentComponent, View parentView) {
        this(parentComponent, parentView, mapBindings(parentComponent, parentView, 29, null, sViewsWithIds));
    }

    private SkillSearchBinding(DataBindingComponent parentComponent, View parentView, Object[] bindings) {
        // The 10 matches the ten local field ids that onFieldChange handles and updateRegistration
        // uses. Slot 0 is the layout root.
        super(parentComponent, parentView, 10, (AppBarLayout) bindings[15],
                (Button) bindings[11], (ChipGroup) bindings[28],
                (MaterialCardView) bindings[7],
                (AppCompatEditText) bindings[2],
                (AppCompatEditText) bindings[5],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[4],
                (MaterialCardView) bindings[8],
                (LinearLayout) bindings[22],
                (LinearLayout) bindings[18],
                (MaterialCardView) bindings[25],
                (RelativeLayout) bindings[20],
                (RelativeLayout) bindings[19],
                (RelativeLayout) bindings[0],
                (RecyclerView) bindings[23],
                (RecyclerView) bindings[24],
                (RecyclerView) bindings[27],
                (RecyclerView) bindings[26],
                (RelativeLayout) bindings[21],
                (Toolbar) bindings[16],
                (TextView) bindings[17]);

        // Views found through their layout tags have the tag cleared once located, so it does not
        // stay on them.
        buttonProceed.setTag(null);
        recyclerujob.setTag(null);
        user.setTag(null);
        userPassword.setTag(null);
        userUseradd.setTag(null);
        userUserloc.setTag(null);
        userUsernuv.setTag(null);
        userUserstatus.setTag(null);
        mCardAllErrorsViewsContent.setTag(null);

        this.layoutLocationSearch = (RelativeLayout) bindings[10];
        this.layoutLocationSearch.setTag(null);
        // Slots 13 and 14 hold included layouts; if a slot is empty, that include binding is
        // simply null rather than failing.
        ProgressWheelBinding includedSkillSuggestKtBinding =
                (bindings[13] != null) ? ProgressWheelBinding.bind((View) bindings[13])
                        : null;
        includedSkillSuggestKt = includedSkillSuggestKtBinding;
        rlAutoSuggest = (RelativeLayout) bindings[12];
        rlAutoSuggest.setTag(null);
        LoadingProgressBinding includedLocationSuggestKtBinding =
                (bindings[14] != null) ?
                        LoadingProgressBinding.bind((View) bindings[14]) : null;
        includedLocationSuggestKt = includedLocationSuggestKtBinding;
        llTopLocation = (LinearLayout) bindings[9];
        llTopLocation.setTag(null);
        rlUpdateErrors.setTag(null);

        // Replaces the initial all-ones dirtyFlags with bit 11 alone and asks for the first bind;
        // bit 11 is in every mask used by executeBindings, so that pass refreshes every view.
        setRootTag(parentView);
        invalidateAll();
    }

    /**
     * Observables such as ObservableInt and ObservableField report a change with field id 0, so
     * only that id sets the bit; any other id returns false and causes no rebind.
     */
    private boolean onChangeViewModelRecentSearchVisibility(ObservableInt viewModelRecentSearchVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Reached for local field id 0. It marks bit 0, which gates the block that reads
     * getLocationQuery() into userPassword.
     */
    private boolean onChangeViewModelLocationQuery(ObservableField<String> viewModelLocationQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 1 gates the read of getSkillsHeaderVisibility, which ends up as the visibility of
     * layoutLocationSearch.
     */
    private boolean onChangeViewModelSkillsHeaderVisibility(ObservableInt viewModelSkillsHeaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 2 gates getLocationSuggestionVisibility, applied to mCardAllErrorsViewsContent.
     */
    private boolean onChangeViewModelLocationSuggestionVisibility(ObservableInt viewModelLocationSuggestionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 3 gates getRadiusProgress, which becomes the rotation of two icons.
     */
    private boolean onChangeViewModelRadiusProgress(ObservableField<Float> viewModelRadiusProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 10 marks the model itself as changed, which makes every block in executeBindings re-read
     * its observable and rebuild the listeners. The 2 sent to notifyPropertyChanged is the same
     * variable id that setVariable accepts.
     */
    @Override
    public void setViewModel(SearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1024L;
        }
        this.notifyPropertyChanged(2);

        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2048L;
        }
        this.requestRebind();
    }

    /**
     * Bit 4 gates getSkillQuery, which is shown in user.
     */
    private boolean onChangeViewModelSkillQuery(ObservableField<String> viewModelSkillQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLocationQuery((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelSkillsHeaderVisibility((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelLocationSuggestionVisibility((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelRadiusProgress((ObservableField<Float>) object, fieldId);
            case 4:
                return onChangeViewModelSkillQuery((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelRecentSearchVisibility((ObservableInt) object, fieldId);
            case 6:
                return onChangeViewModelSkillsListVisibility((ObservableInt) object, fieldId);
            case 7:
                return onChangeViewModelSkillSuggestionVisibility((ObservableInt) object, fieldId);
            case 8:
                return onChangeViewModelClearLocationVisibility((ObservableInt) object, fieldId);
            case 9:
                return onChangeViewModelSearchHintVisibility((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSkillsListVisibility(ObservableInt viewModelSkillsListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSkillSuggestionVisibility(ObservableInt viewModelSkillSuggestionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelClearLocationVisibility(ObservableInt viewModelClearLocationVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSearchHintVisibility(ObservableInt viewModelSearchHintVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        int skillsHeaderVisibilityInt = 0;
        int skillsListVisibilityInt = 0;
        ObservableField<String> skillQuery;
        int recentSearchVisibilityInt = 0;
        float closeIconRadiusProgress = 0f;
        int skillSuggestionVisibilityInt = 0;
        int locationSuggestionVisibilityInt = 0;
        String skillQueryKt = null;
        int clearLocationVisibilityInt = 0;
        String locationQuery = null;
        SkillSearchBinding.OnLocationTextChangedListener locationTextWatcherKt = null;
        SkillSearchBinding.OnSkillTextChangedListener skillTextWatcherKt = null;
        SkillSearchBinding.OnSkillSuggestClickListener skillSuggestClickListenerKt = null;
        SkillSearchBinding.OnLocationSuggestClickListener locationSuggestClickListenerKt = null;
        SkillSearchBinding.OnSearchClickListener searchClickListenerKt = null;
        int searchHintVisibilityInt = 0;

        // Taking and clearing the bits inside the lock means a change that arrives while views are
        // being updated sets new bits and requests another pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        SearchViewModel viewModel =
                this.mViewModel;

        // Worked case: a skill edit sets only bit 4, so flags is 0x10; it passes this outer test,
        // matches only the 0xc10 mask below, and only user gets new text.
        if ((0xfffL & flags) != 0) {
            // Each mask is one field bit plus bits 10 and 11 (0xc00), so a new model or
            // invalidateAll refreshes every field; 0xc01 is bit 0 for the location query.
            if ((flags & 0xc01L) != 0) {
                ObservableField<String> locationQuery1 = viewModel != null ?
                        viewModel.getLocationQuery() : null;
                // Registers local id 0 on whatever observable the current model returns, null
                // included, so later changes to it come back through onFieldChange with id 0.
                updateRegistration(0, locationQuery1);
                if (locationQuery1 != null) {
                    locationQuery = locationQuery1.get();
                }
            }
            // Listeners are rebuilt only on a model change or full invalidation; with a null model
            // this block is skipped and every listener local stays null, so the views get no
            // handlers.
            if ((flags & 0xc00L) != 0 && viewModel != null) {
                SkillSearchBinding.OnSearchClickListener searchClickListener = this.searchClickListenerKt;
                if (searchClickListener == null) {
                    searchClickListener = new OnSearchClickListener();
                    this.searchClickListenerKt = searchClickListener;
                }
                // setViewModel returns the listener itself for a non-null model, so the same
                // cached object is handed to the view each time.
                searchClickListenerKt = searchClickListener.setViewModel(viewModel);
                SkillSearchBinding.OnSkillTextChangedListener skillTextWatcherKt1 =
                        this.skillTextWatcherKt;
                if (skillTextWatcherKt1 == null) {
                    skillTextWatcherKt1 = new OnSkillTextChangedListener();
                    this.skillTextWatcherKt = skillTextWatcherKt1;
                }
                skillTextWatcherKt = skillTextWatcherKt1.setViewModel(viewModel);
                SkillSearchBinding.OnLocationTextChangedListener locationTextWatcherKt1 =
                        this.locationTextWatcherKt;
                if (locationTextWatcherKt1 == null) {
                    locationTextWatcherKt1 = new OnLocationTextChangedListener();
                    this.locationTextWatcherKt = locationTextWatcherKt1;
                }
                locationTextWatcherKt = locationTextWatcherKt1.setViewModel(viewModel);
                SkillSearchBinding.OnSkillSuggestClickListener skillSuggestClickListenerKt1 =
                        this.skillSuggestClickListenerKt;
                if (skillSuggestClickListenerKt1 == null) {
                    skillSuggestClickListenerKt1 = new OnSkillSuggestClickListener();
                    this.skillSuggestClickListenerKt = skillSuggestClickListenerKt1;
                }
                skillSuggestClickListenerKt = skillSuggestClickListenerKt1.setViewModel(viewModel);
                SkillSearchBinding.OnLocationSuggestClickListener locationSuggestClickListenerKt1 =
                        this.locationSuggestClickListenerKt;
                if (locationSuggestClickListenerKt1 == null) {
                    locationSuggestClickListenerKt1 = new OnLocationSuggestClickListener();
                    this.locationSuggestClickListenerKt = locationSuggestClickListenerKt1;
                }
                locationSuggestClickListenerKt =
                        locationSuggestClickListenerKt1.setViewModel(viewModel);
            }
            // When bit 1 and the model bits are all clear, the value is forced to 0, but the
            // matching setVisibility below is skipped anyway because it uses the same mask.
            if ((flags & 0xc02L) != 0) {
                androidx.databinding.ObservableInt skillsHeaderVisibility =
                        viewModel != null ?
                                viewModel.getSkillsHeaderVisibility() : null;
                updateRegistration(1, skillsHeaderVisibility);
                if (skillsHeaderVisibility != null) {
                    skillsHeaderVisibilityInt = skillsHeaderVisibility.get();
                } else {
                    skillsHeaderVisibilityInt = 0;
                }
            } else
                skillsHeaderVisibilityInt = 0;

            if ((flags & 0xc04L) != 0) {
                androidx.databinding.ObservableInt locationSuggestionVisibility =
                        viewModel != null ?
                                viewModel.getLocationSuggestionVisibility() : null;
                updateRegistration(2, locationSuggestionVisibility);
                if (locationSuggestionVisibility != null) {
                    locationSuggestionVisibilityInt = locationSuggestionVisibility.get();
                }
            }

            if ((flags & 0xc08L) != 0) {
                ObservableField<Float> arrowRotation =
                        viewModel != null ?
                                viewModel.getRadiusProgress() :
                                null;
                updateRegistration(3, arrowRotation);
                // safeUnbox turns a missing Float into 0f; with getRadiusProgress holding 90f,
                // both icons below are rotated 90 degrees.
                closeIconRadiusProgress = ViewDataBinding.safeUnbox(arrowRotation != null ? arrowRotation.get() : null);
            }
            if ((flags & 0xc10L) != 0) {
                skillQuery =
                        viewModel != null ?
                                viewModel.getSkillQuery() : null;
                updateRegistration(4, skillQuery);
                if (skillQuery != null) {
                    skillQueryKt = skillQuery.get();
                }
            }
            if ((flags & 0xc20L) != 0) {
                androidx.databinding.ObservableInt recentSearchVisibility =
                        viewModel != null ?
                                viewModel.getRecentSearchVisibility() : null;
                updateRegistration(5, recentSearchVisibility);
                if (recentSearchVisibility != null) {
                    recentSearchVisibilityInt = recentSearchVisibility.get();
                }
            }

            if ((flags & 0xc40L) != 0) {
                androidx.databinding.ObservableInt skillsListVisibility =
                        viewModel != null ?
                                viewModel.getSkillsListVisibility() : null;
                updateRegistration(6, skillsListVisibility);
                if (skillsListVisibility != null) {
                    skillsListVisibilityInt = skillsListVisibility.get();
                } else {
                    skillsListVisibilityInt = 0;
                }
            } else skillsListVisibilityInt = 0;

            if ((flags & 0xc80L) != 0) {
                androidx.databinding.ObservableInt skillSuggestionVisibility =
                        viewModel != null ?
                                viewModel.getSkillSuggestionVisibility() : null;
                updateRegistration(7, skillSuggestionVisibility);
                if (skillSuggestionVisibility != null) {
                    skillSuggestionVisibilityInt = skillSuggestionVisibility.get();
                }
            }

            // 0xd00 is bit 8 plus the model bits, and 0xe00 below is bit 9 plus the model bits.
            if ((flags & 0xd00L) != 0) {
                androidx.databinding.ObservableInt clearLocationVisibility =
                        viewModel != null ?
                                viewModel.getClearLocationVisibility() :
                                null;
                updateRegistration(8, clearLocationVisibility);
                if (clearLocationVisibility != null) {
                    clearLocationVisibilityInt = clearLocationVisibility.get();
                }
            }

            if ((flags & 0xe00L) != 0) {

                ObservableInt searchHintVisibility =
                        viewModel != null ?
                                viewModel.getSearchHintVisibility() : null;
                updateRegistration(9, searchHintVisibility);
                if (searchHintVisibility != null) {
                    searchHintVisibilityInt = searchHintVisibility.get();
                }
            }
        }

        // Handlers are set only when the model bits are set, so a change to a single observable
        // never replaces the listeners.
        if ((flags & 0xc00L) != 0) {
            buttonProceed.setOnClickListener(searchClickListenerKt);
            // user gets the listener that forwards to onSkillTextChanged plus the skill inverse
            // callback, so both its plain text hook and its two-way path concern the skill query.
            TextViewBindingAdapter.setTextWatcher(user, null, null, locationTextWatcherKt, this.skillTextCallback);
            // userPassword gets the listener that forwards to onLocationTextChanged plus the
            // location inverse callback.
            TextViewBindingAdapter.setTextWatcher(userPassword, null, null, skillTextWatcherKt, this.locationTextCallback);
            userUseradd.setOnClickListener(skillSuggestClickListenerKt);
            userUserloc.setOnClickListener(locationSuggestClickListenerKt);
        }

        // The search button's visibility follows getSearchHintVisibility, not a value named for
        // the button.
        if ((flags & 0xe00L) != 0) {
            buttonProceed.setVisibility(searchHintVisibilityInt);
        }
        if ((flags & 0xc80L) != 0) {
            recyclerujob.setVisibility(skillSuggestionVisibilityInt);
        }
        if ((flags & 0xc10L) != 0) {
            // When the inverse callback writes back the text the field already shows, setText
            // finds it equal and leaves the field alone, which stops the edit from looping.
            TextViewBindingAdapter.setText(user, skillQueryKt);
        }
        if ((flags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(userPassword, locationQuery);
        }
        if ((flags & 0xd00L) != 0) {
            userUseradd.setVisibility(clearLocationVisibilityInt);
        }
        if ((flags & 0xc08L) != 0) {
            // setRotation exists only from API 11, hence the SDK check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                userUsernuv.setRotation(closeIconRadiusProgress);
                this.userUserstatus.setRotation(closeIconRadiusProgress);
            }
        }
        if ((flags & 0xc04L) != 0) {
            mCardAllErrorsViewsContent.setVisibility(locationSuggestionVisibilityInt);
        }
        if ((flags & 0xc02L) != 0) {
            layoutLocationSearch.setVisibility(skillsHeaderVisibilityInt);
        }
        if ((flags & 0xc40L) != 0) {
            rlAutoSuggest.setVisibility(skillsListVisibilityInt);
        }
        if ((flags & 0xc20L) != 0) {
            llTopLocation.setVisibility(recentSearchVisibilityInt);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Click handler that calls clearAllSkills on the model; the binding attaches it to
     * userUseradd.
     */
    public static class OnSkillSuggestClickListener implements View.OnClickListener {
        private SearchViewModel viewModel;

        public OnSkillSuggestClickListener setViewModel(SearchViewModel viewModel) {
            this.viewModel = viewModel;
            // The null return for a null model lets the binding pass null to setOnClickListener,
            // leaving the view without a handler; the model field is still overwritten.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Reached only through a view that got this instance, which happens only after
            // setViewModel was given a non-null model.
            viewModel.clearAllSkills(view);
        }
    }

    /**
     * Click handler attached to userUserloc; it calls clearSearchFields.
     */
    public static class OnLocationSuggestClickListener implements View.OnClickListener {
        private SearchViewModel viewModel;

        public OnLocationSuggestClickListener setViewModel(SearchViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            viewModel.clearSearchFields(view);
        }
    }

    /**
     * Click handler for buttonProceed that calls onSearchClick.
     */
    public static class OnSearchClickListener implements android.view.View.OnClickListener {
        private SearchViewModel viewModel;

        /**
         * Returns null for a null model, and buttonProceed then gets no click handler.
         */
        public OnSearchClickListener setViewModel(SearchViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onSearchClick(view);
        }
    }

    /**
     * Attached to userPassword, the location field; it forwards each finished edit to
     * onLocationTextChanged.
     */
    public static class OnSkillTextChangedListener implements TextViewBindingAdapter.AfterTextChanged {
        private SearchViewModel searchViewModel;

        public OnSkillTextChangedListener setViewModel(SearchViewModel searchViewModel) {
            this.searchViewModel = searchViewModel;
            return (searchViewModel == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs in addition to the inverse callback on the same field, so the model receives
            // both the raw Editable here and the string written to getLocationQuery.
            searchViewModel.onLocationTextChanged(s);
        }
    }

    /**
     * Attached to user, the skill field; it forwards each finished edit to onSkillTextChanged,
     * alongside the skill inverse callback.
     */
    public static class OnLocationTextChangedListener implements TextViewBindingAdapter.AfterTextChanged {
        private SearchViewModel searchViewModel;

        public OnLocationTextChangedListener setViewModel(SearchViewModel searchViewModel) {
            this.searchViewModel = searchViewModel;
            return (searchViewModel == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Like the other handlers, it relies on the model set by the last bind that had a
            // non-null model.
            searchViewModel.onSkillTextChanged(s);
        }
    }
}
