/*
 * Binds a personal-details form layout to a PersonalDetailsViewModel and its PersonalDetailsModel
 * in both directions. Each observable the layout reads is registered under a local slot 0-60. When
 * one changes, onFieldChange calls that slot's handler, which sets the slot's bit in mDirtyFlags
 * and returns true so a rebind is scheduled. executeBindings snapshots and clears the flags,
 * re-reads and re-registers only the dirty observables, and pushes their values into views. The
 * InverseBindingListener fields copy user edits back into model fields, and the nested listener
 * classes forward clicks and text or check changes to view-model methods. Until setViewModel
 * supplies a view model, none of those nested listeners is attached and edits are dropped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.personalDetailModel.PersonalDetailsModel;
import com.valnenia.seeker.views.utils.UtilsKt;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import personaldetails.PersonalDetailsViewModel;

/**
 * Extends ProfileFormBinding3, which holds the views handed to super (saveButton, the
 * AppCompatEditText inputs, the radio buttons and groups, agreeCheckBox and the layouts) together
 * with the viewModel field that this class reads and assigns.
 */
public class PersonalDetailsFragmentBinding extends ProfileFormBinding3 {

    /**
     * Passed to mapBindings as its included-layout table. It is null here, and the constructor
     * binds the views at slots 65 and 66 itself through AppBarBinding2.bind and
     * LoadingProgressBinding.bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Lookup from view id to binding-array slot, for views that mapBindings must locate by id. It
     * is filled once in the static block and shared by every instance.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 65 and 67-71 are reserved for views found by id. These numbers must match the
        // indexes the constructor casts; for example, slot 67 becomes the NestedScrollView
        // argument to super.
        viewsWithIds = new SparseIntArray();
        // Slot 65 is not cast directly. The constructor wraps it with AppBarBinding2.bind when the
        // view was found and otherwise passes null.
        viewsWithIds.put(R.id.toolbarLayout, 65);
        viewsWithIds.put(R.id.nestedScroll, 67);
        // The super call passes slot 69 ahead of slot 68, so the superclass parameter order, not
        // the order of these puts, decides which field each radio button fills.
        viewsWithIds.put(R.id.rbMale, 68);
        viewsWithIds.put(R.id.rbFemale, 69);
        viewsWithIds.put(R.id.rbOthers, 70);
        // Slot 71 is the highest index used, which is why the public constructor asks mapBindings
        // for an array of 72 entries.
        viewsWithIds.put(R.id.tvResidenceStatus, 71);
    }

    /**
     * Cached listener adapters. executeBindings creates each one lazily the first time a view
     * model is present and then keeps it. Each later withViewModel call points the same instance
     * at the current view model instead of allocating a new one.
     */
    private DetailsTextWatcher detailsTextWatcher;
    private CategoryTextWatcher categoryTextWatcher;
    private EqualOpportunityClickListener equalOpportunityClickListener;
    private CountryTextWatcher countryTextWatcher;
    private CountriesClickListener countriesClickListener;
    private HomeTownClickListener homeTownClickListener;
    private DescriptionTextWatcher descriptionTextWatcher;
    private SubtypeTextWatcher subtypeTextWatcher;
    private CategoryClickListener categoryClickListener;
    /**
     * Shared by extraInput2 and subTypeLayout, so a click on either view calls the same view-model
     * method.
     */
    private SubtypeClickListener subtypeClickListener;
    private MaritalStatusTextWatcher maritalStatusTextWatcher;
    /**
     * Attached to both countryInput and maritalStatusLayout.
     */
    private MaritalStatusClickListener maritalStatusClickListener;
    private ResidentStatusClickListener residentStatusClickListener;
    private CountryClickListener countryClickListener;
    /**
     * Attached to both extraInput3 and typeLayout.
     */
    private TypeClickListener typeClickListener;
    /**
     * Attached to both cityInput and detailsLayout.
     */
    private DetailsClickListener detailsClickListener;
    /**
     * Checked-change listener for radioGroupOne.
     */
    private OptionCheckedListener optionCheckedListener;
    private PinCodeTextWatcher pinCodeTextWatcher;
    /**
     * Checked-change listener for radioGroupTwo, the group whose checked button also follows the
     * model's genderViewId.
     */
    private GenderCheckedListener genderCheckedListener;
    private HelpClickListener helpClickListener;
    private TypeTextWatcher typeTextWatcher;
    /**
     * Click handler for saveButton.
     */
    private SaveClickListener saveClickListener;
    private HomeTownTextWatcher homeTownTextWatcher;
    private DobTextWatcher dobTextWatcher;
    private EqualOpportunityTextWatcher equalOpportunityTextWatcher;
    private PermanentAddressTextWatcher permanentAddressTextWatcher;
    private WorkPermitUsaClickListener workPermitUsaClickListener;
    private DisabilityClickListener disabilityClickListener;
    /**
     * Attached to both firstNameInput and dobLayout, so tapping either opens the same view-model
     * action.
     */
    private DobClickListener dobClickListener;

    /**
     * Views kept only by this subclass. The private constructor casts each one from a fixed slot
     * of the binding array, so a slot number that points at a different view type would fail the
     * cast at inflation.
     */
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final TextView dobLabel;
    @NonNull
    private final TextInputLayout homeTownLayout;
    /**
     * One of nine arrow icons. All nine are rotated by the same angle, taken from the view model's
     * textSize field (slot 48).
     */
    @NonNull
    private final AppCompatImageView arrowIcon1;
    @NonNull
    private final TextInputLayout permanentAddressLayout;
    @NonNull
    private final TextInputLayout pinCodeLayout;
    @NonNull
    private final TextView categoryLabel;
    @NonNull
    private final CoordinatorLayout categoryContainer;
    /**
     * Receives errorCategory through UtilsKt.setErrorMessage, while the category text itself is
     * bound to emailInput.
     */
    @NonNull
    private final TextInputLayout categoryLayout;
    @NonNull
    private final CoordinatorLayout dobContainer;
    @NonNull
    private final AppCompatImageView arrowIcon2;
    /**
     * Receives errorEqualOpportunity (slot 31) as its error message.
     */
    @NonNull
    private final TextInputLayout countryInputLayout;
    @NonNull
    private final AppCompatImageView arrowIcon3;
    @NonNull
    private final TextView nationalityLabel;
    @NonNull
    private final CoordinatorLayout nationalityContainer;
    @NonNull
    private final TextInputLayout dobLayout;
    @NonNull
    private final TextInputLayout nationalityLayout;
    @NonNull
    private final AppCompatImageView arrowIcon4;
    /**
     * Gets a null error message on each full rebind and is never tied to a model error field.
     */
    @NonNull
    private final TextInputLayout optionsInputLayout;
    /**
     * Two-way input: its text comes from the model's passportNumber (slot 26), and user edits go
     * back through passportNumberListener.
     */
    @NonNull
    private final AppCompatEditText passportNumberInput;
    @NonNull
    private final AppCompatImageView arrowIcon5;
    @NonNull
    private final TextInputLayout equalOpportunityLayout;
    @NonNull
    private final AppCompatImageView arrowIcon6;
    @NonNull
    private final TextInputLayout certificateLayout;
    @NonNull
    private final AppCompatImageView arrowIcon7;
    @NonNull
    private final TextInputLayout typeLayout;
    @NonNull
    private final AppCompatImageView arrowIcon8;
    /**
     * Shown or hidden together with radioGroupTwo by the view model's dobVisibility (slot 58), not
     * by the model's visibilitydob.
     */
    @NonNull
    private final TextView dobNote;
    @NonNull
    private final TextInputLayout subTypeLayout;
    @NonNull
    private final TextView detailsLabel;
    @NonNull
    private final CoordinatorLayout detailsContainer;
    @NonNull
    private final TextInputLayout detailsLayout;
    @NonNull
    private final TextInputLayout passportLayout;
    @NonNull
    private final TextInputLayout countriesLayout;
    /**
     * Two-way input: its text comes from the model's issuer (slot 25), and edits go back through
     * issuerListener.
     */
    @NonNull
    private final AppCompatEditText issuerInput;
    @NonNull
    private final TextInputLayout descriptionLayout;
    /**
     * Its visibility follows the view model's progressVisibility (slot 19).
     */
    @NonNull
    private final LinearLayout progressContainer;
    /**
     * Stays null when slot 66 holds no view, because the constructor binds it only when present.
     */
    @Nullable
    private final LoadingProgressBinding loadingProgress;
    @NonNull
    private final TextInputLayout maritalStatusLayout;
    @NonNull
    private final AppCompatImageView arrowIcon9;

    /**
     * View-to-model side of firstNameInput's two-way text. It is installed alongside
     * DobTextWatcher and runs after each text change, copying the current text into the model's
     * dob field.
     */
    private InverseBindingListener dobTextWatcherField = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The write below fires dob's own change, which marks slot 32 and re-runs setText on
            // firstNameInput. TextViewBindingAdapter.setText returns early for identical text, so
            // this round trip does not loop.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(firstNameInput);
            // The outer instance's field is read on every call, so the listener always follows
            // whichever view model setViewModel stored last.
            PersonalDetailsViewModel viewModel = PersonalDetailsFragmentBinding.this.viewModel;
            // Each link from view model to model to field is null-checked. If any link is missing,
            // for example before setViewModel, the edit is silently dropped.
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                PersonalDetailsModel model = viewModel.getModel();
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    ObservableField<String> dob = model.getDob();
                    boolean dobJavaLangObjectNull = (dob) != (null);
                    if (dobJavaLangObjectNull) {
                        dob.set(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * Copies lastNameInput's text into the model's permanentAddress (slot 50). It is installed
     * together with PermanentAddressTextWatcher on the same view.
     */
    private InverseBindingListener permanentAddressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(lastNameInput);
            PersonalDetailsViewModel viewModel = PersonalDetailsFragmentBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                PersonalDetailsModel model = viewModel.getModel();
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    ObservableField<String> permanentAddress = model.getPermanentAddress();
                    boolean permanentAddressJavaLangObjectNull = (permanentAddress) != (null);
                    if (permanentAddressJavaLangObjectNull) {
                        permanentAddress.set(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * Copies emailInput's text into the model's category (slot 52), after CategoryTextWatcher has
     * seen the change.
     */
    private InverseBindingListener categoryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            PersonalDetailsViewModel viewModel = PersonalDetailsFragmentBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                PersonalDetailsModel model = viewModel.getModel();
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    ObservableField<String> category = model.getCategory();
                    boolean categoryJavaLangObjectNull = (category) != (null);
                    if (categoryJavaLangObjectNull) {
                        category.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies phoneInput's text into the model's certificate (slot 34). It is installed only by the
     * full-rebind block, with no forward text watcher beside it.
     */
    private InverseBindingListener certificateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            PersonalDetailsViewModel viewModel = PersonalDetailsFragmentBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                PersonalDetailsModel model = viewModel.getModel();
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    ObservableField<String> certificate = model.getCertificate();
                    boolean certificateJavaLangObjectNull = (certificate) != (null);
                    if (certificateJavaLangObjectNull) {
                        certificate.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies addressInput's text into the model's description (slot 11).
     */
    private InverseBindingListener descriptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(addressInput);
            PersonalDetailsViewModel viewModel = PersonalDetailsFragmentBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                PersonalDetailsModel model = viewModel.getModel();
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    ObservableField<String> description = model.getDescription();
                    boolean descriptionJavaLangObjectNull = (description) != (null);
                    if (descriptionJavaLangObjectNull) {
                        description.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies cityInput's text into the model's details (slot 56).
     */
    private InverseBindingListener detailsListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cityInput);
            PersonalDetailsViewModel viewModel = PersonalDetailsFragmentBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                PersonalDetailsModel model = viewModel.getModel();
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    ObservableField<String> details = model.getDetails();
                    boolean detailsJavaLangObjectNull = (details) != (null);
                    if (detailsJavaLangObjectNull) {
                        details.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies stateInput's text into the model's equalOpportunity (slot 22).
     */
    private InverseBindingListener equalOpportunityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(stateInput);
            PersonalDetailsViewModel viewModel = PersonalDetailsFragmentBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                PersonalDetailsModel model = viewModel.getModel();
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    ObservableField<String> equalOpportunity = model.getEqualOpportunity();
                    boolean equalOpportunityJavaLangObjectNull = (equalOpportunity) != (null);
                    if (equalOpportunityJavaLangObjectNull) {
                        equalOpportunity.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies zipInput's text into the model's homeTown (slot 0).
     */
    private InverseBindingListener homeTownListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(zipInput);
            PersonalDetailsViewModel viewModel = PersonalDetailsFragmentBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                PersonalDetailsModel model = viewModel.getModel();
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    ObservableField<String> homeTown = model.getHomeTown();
                    boolean homeTownJavaLangObjectNull = (homeTown) != (null);
                    if (homeTownJavaLangObjectNull) {
                        homeTown.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies countryInput's text into the model's maritalStatus (slot 51).
     */
    private InverseBindingListener maritalStatusListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(countryInput);
            PersonalDetailsViewModel viewModel = PersonalDetailsFragmentBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                PersonalDetailsModel model = viewModel.getModel();
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    ObservableField<String> maritalStatus = model.getMaritalStatus();
                    boolean maritalStatusJavaLangObjectNull = (maritalStatus) != (null);
                    if (maritalStatusJavaLangObjectNull) {
                        maritalStatus.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies companyInput's text into the model's country field, which is registered at slot 21
     * and handled by onCountryNameChanged.
     */
    private InverseBindingListener countryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(companyInput);
            PersonalDetailsViewModel viewModel = PersonalDetailsFragmentBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                PersonalDetailsModel model = viewModel.getModel();
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    ObservableField<String> country = model.getCountry();
                    boolean countryJavaLangObjectNull = (country) != (null);
                    if (countryJavaLangObjectNull) {
                        country.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies titleInput's text into the model's countries (slot 55). It is installed only on a
     * full rebind, with no forward text watcher.
     */
    private InverseBindingListener countriesListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(titleInput);
            PersonalDetailsViewModel viewModel = PersonalDetailsFragmentBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                PersonalDetailsModel model = viewModel.getModel();
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    ObservableField<String> countries = model.getCountries();
                    boolean countriesJavaLangObjectNull = (countries) != (null);
                    if (countriesJavaLangObjectNull) {
                        countries.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies noteInput's text into the model's pinCode (slot 41).
     */
    private InverseBindingListener pinCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(noteInput);
            PersonalDetailsViewModel viewModel = PersonalDetailsFragmentBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                PersonalDetailsModel model = viewModel.getModel();
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    ObservableField<String> pinCode = model.getPinCode();
                    boolean pinCodeJavaLangObjectNull = (pinCode) != (null);
                    if (pinCodeJavaLangObjectNull) {
                        pinCode.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies extraInput's text into the model's residentStatus (slot 35). It is installed only on
     * a full rebind.
     */
    private InverseBindingListener residentStatusListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(extraInput);
            PersonalDetailsViewModel viewModel = PersonalDetailsFragmentBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                PersonalDetailsModel model = viewModel.getModel();
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    ObservableField<String> residentStatus = model.getResidentStatus();
                    boolean residentStatusJavaLangObjectNull = (residentStatus) != (null);
                    if (residentStatusJavaLangObjectNull) {
                        residentStatus.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies extraInput2's text into the model's subtype (slot 13).
     */
    private InverseBindingListener subtypeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(extraInput2);
            PersonalDetailsViewModel viewModel = PersonalDetailsFragmentBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                PersonalDetailsModel model = viewModel.getModel();
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    ObservableField<String> subtype = model.getSubtype();
                    boolean subtypeJavaLangObjectNull = (subtype) != (null);
                    if (subtypeJavaLangObjectNull) {
                        subtype.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies extraInput3's text into the model's type (slot 24).
     */
    private InverseBindingListener typeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(extraInput3);
            PersonalDetailsViewModel viewModel = PersonalDetailsFragmentBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                PersonalDetailsModel model = viewModel.getModel();
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    ObservableField<String> type = model.getType();
                    boolean typeJavaLangObjectNull = (type) != (null);
                    if (typeJavaLangObjectNull) {
                        type.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies extraInput4's text into the model's workPermitUSA (slot 49). It is installed only on
     * a full rebind.
     */
    private InverseBindingListener workPermitUsaListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(extraInput4);
            PersonalDetailsViewModel viewModel = PersonalDetailsFragmentBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                PersonalDetailsModel model = viewModel.getModel();
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    ObservableField<String> workPermitUSA = model.getWorkPermitUSA();
                    boolean workPermitUSAJavaLangObjectNull = (workPermitUSA) != (null);
                    if (workPermitUSAJavaLangObjectNull) {
                        workPermitUSA.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies passportNumberInput's text into the model's passportNumber (slot 26). It is installed
     * only on a full rebind.
     */
    private InverseBindingListener passportNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passportNumberInput);
            PersonalDetailsViewModel viewModel = PersonalDetailsFragmentBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                PersonalDetailsModel model = viewModel.getModel();
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    ObservableField<String> passportNumber = model.getPassportNumber();
                    boolean passportNumberJavaLangObjectNull = (passportNumber) != (null);
                    if (passportNumberJavaLangObjectNull) {
                        passportNumber.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies issuerInput's text into the model's issuer (slot 25). It is installed only on a full
     * rebind.
     */
    private InverseBindingListener issuerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(issuerInput);
            PersonalDetailsViewModel viewModel = PersonalDetailsFragmentBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                PersonalDetailsModel model = viewModel.getModel();
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    ObservableField<String> issuer = model.getIssuer();
                    boolean issuerJavaLangObjectNull = (issuer) != (null);
                    if (issuerJavaLangObjectNull) {
                        issuer.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Checked-state counterpart: stores agreeCheckBox's checked state in the model's diability
     * ObservableBoolean (slot 6). It is attached through CompoundButtonBindingAdapter.setListeners
     * on a full rebind, separately from the click listener on the same box.
     */
    private InverseBindingListener disabilityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Setting diability marks slot 6, and the next pass calls setChecked with the same
            // value. That adapter leaves an unchanged state alone, so no second change event
            // follows.
            boolean disabilityListenerVar = agreeCheckBox.isChecked();
            PersonalDetailsViewModel viewModel = PersonalDetailsFragmentBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                PersonalDetailsModel model = viewModel.getModel();
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    ObservableBoolean diability = model.getDiability();
                    boolean diabilityJavaLangObjectNull = (diability) != (null);
                    if (diabilityJavaLangObjectNull) {
                        diability.set(disabilityListenerVar);
                    }
                }
            }
        }
    };
    // Each bit marks one observable (bits 0-60), the view model (bit 61) or a full rebind (bit 62).
    private long mDirtyFlags = -1L;

    /**
     * Inflation entry point. mapBindings walks the root's view tree into a 72-slot array (indexes
     * 0-71), using binding tags for bound views and viewsWithIds for the rest, then passes the
     * array to the private constructor.
     */
    public PersonalDetailsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 72, includes, viewsWithIds));
    }

    /**
     * Unpacks the binding array: views declared by the superclass go through super, and the rest
     * are assigned to this class's fields.
     */
    private PersonalDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 61 is the number of local observable slots and matches the 0-60 cases in
        // onFieldChange and the updateRegistration calls, so adding a slot means raising it here
        // too. Slot 65 is optional, which is why it is bound conditionally instead of cast.
        super(bindingComponent, root, 61,
                (Button) bindings[62],
                (AppCompatEditText) bindings[4],
                (AppCompatEditText) bindings[14],
                (AppCompatEditText) bindings[20],
                (AppCompatEditText) bindings[57],
                (AppCompatEditText) bindings[61],
                (AppCompatEditText) bindings[55],
                (AppCompatEditText) bindings[23],
                (AppCompatEditText) bindings[11],
                (AppCompatEditText) bindings[8],
                (AppCompatEditText) bindings[31],
                (AppCompatEditText) bindings[43],
                (AppCompatEditText) bindings[16],
                (AppCompatEditText) bindings[37],
                (AppCompatEditText) bindings[51],
                (AppCompatEditText) bindings[48],
                (AppCompatEditText) bindings[40],
                (AppCompatImageView) bindings[35],
                (LinearLayout) bindings[46],
                (NestedScrollView) bindings[67],
                (RadioButton) bindings[69],
                (RadioButton) bindings[68],
                (RadioButton) bindings[27],
                (RadioButton) bindings[70],
                (RadioButton) bindings[26],
                (RadioGroup) bindings[25],
                (RadioGroup) bindings[6],
                (CheckBox) bindings[45],
                (TextInputLayout) bindings[36],
                bindings[65] != null ? AppBarBinding2.bind((View) bindings[65]) : null,
                (RelativeLayout) bindings[63],
                (TextView) bindings[71]
        );
        // Clears the marker tag the layout put on each bound view so mapBindings could find it,
        // leaving the view's tag free.
        this.saveButton.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.cityInput.setTag(null);
        this.stateInput.setTag(null);
        this.zipInput.setTag(null);
        this.countryInput.setTag(null);
        this.companyInput.setTag(null);
        this.titleInput.setTag(null);
        this.noteInput.setTag(null);
        this.extraInput.setTag(null);
        this.extraInput2.setTag(null);
        this.extraInput3.setTag(null);
        this.extraInput4.setTag(null);
        this.helpIcon.setTag(null);
        this.optionsLayout.setTag(null);
        // Slot 0 is the layout's root CoordinatorLayout.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.dobLabel = (TextView) bindings[1];
        this.dobLabel.setTag(null);
        this.homeTownLayout = (TextInputLayout) bindings[10];
        this.homeTownLayout.setTag(null);
        this.arrowIcon1 = (AppCompatImageView) bindings[12];
        this.arrowIcon1.setTag(null);
        this.permanentAddressLayout = (TextInputLayout) bindings[13];
        this.permanentAddressLayout.setTag(null);
        this.pinCodeLayout = (TextInputLayout) bindings[15];
        this.pinCodeLayout.setTag(null);
        this.categoryLabel = (TextView) bindings[17];
        this.categoryLabel.setTag(null);
        this.categoryContainer = (CoordinatorLayout) bindings[18];
        this.categoryContainer.setTag(null);
        this.categoryLayout = (TextInputLayout) bindings[19];
        this.categoryLayout.setTag(null);
        this.dobContainer = (CoordinatorLayout) bindings[2];
        this.dobContainer.setTag(null);
        this.arrowIcon2 = (AppCompatImageView) bindings[21];
        this.arrowIcon2.setTag(null);
        this.countryInputLayout = (TextInputLayout) bindings[22];
        this.countryInputLayout.setTag(null);
        this.arrowIcon3 = (AppCompatImageView) bindings[24];
        this.arrowIcon3.setTag(null);
        this.nationalityLabel = (TextView) bindings[28];
        this.nationalityLabel.setTag(null);
        this.nationalityContainer = (CoordinatorLayout) bindings[29];
        this.nationalityContainer.setTag(null);
        this.dobLayout = (TextInputLayout) bindings[3];
        this.dobLayout.setTag(null);
        this.nationalityLayout = (TextInputLayout) bindings[30];
        this.nationalityLayout.setTag(null);
        this.arrowIcon4 = (AppCompatImageView) bindings[32];
        this.arrowIcon4.setTag(null);
        this.optionsInputLayout = (TextInputLayout) bindings[33];
        this.optionsInputLayout.setTag(null);
        this.passportNumberInput = (AppCompatEditText) bindings[34];
        this.passportNumberInput.setTag(null);
        this.arrowIcon5 = (AppCompatImageView) bindings[38];
        this.arrowIcon5.setTag(null);
        this.equalOpportunityLayout = (TextInputLayout) bindings[39];
        this.equalOpportunityLayout.setTag(null);
        this.arrowIcon6 = (AppCompatImageView) bindings[41];
        this.arrowIcon6.setTag(null);
        this.certificateLayout = (TextInputLayout) bindings[42];
        this.certificateLayout.setTag(null);
        this.arrowIcon7 = (AppCompatImageView) bindings[44];
        this.arrowIcon7.setTag(null);
        this.typeLayout = (TextInputLayout) bindings[47];
        this.typeLayout.setTag(null);
        this.arrowIcon8 = (AppCompatImageView) bindings[49];
        this.arrowIcon8.setTag(null);
        this.dobNote = (TextView) bindings[5];
        this.dobNote.setTag(null);
        this.subTypeLayout = (TextInputLayout) bindings[50];
        this.subTypeLayout.setTag(null);
        this.detailsLabel = (TextView) bindings[52];
        this.detailsLabel.setTag(null);
        this.detailsContainer = (CoordinatorLayout) bindings[53];
        this.detailsContainer.setTag(null);
        this.detailsLayout = (TextInputLayout) bindings[54];
        this.detailsLayout.setTag(null);
        this.passportLayout = (TextInputLayout) bindings[56];
        this.passportLayout.setTag(null);
        this.countriesLayout = (TextInputLayout) bindings[58];
        this.countriesLayout.setTag(null);
        this.issuerInput = (AppCompatEditText) bindings[59];
        this.issuerInput.setTag(null);
        this.descriptionLayout = (TextInputLayout) bindings[60];
        this.descriptionLayout.setTag(null);
        this.progressContainer = (LinearLayout) bindings[64];
        this.progressContainer.setTag(null);
        // Bound as a nested binding only if slot 66 was found; otherwise the field stays null.
        this.loadingProgress = bindings[66] != null ? LoadingProgressBinding.bind((View) bindings[66]) : null;
        this.maritalStatusLayout = (TextInputLayout) bindings[7];
        this.maritalStatusLayout.setTag(null);
        this.arrowIcon9 = (AppCompatImageView) bindings[9];
        this.arrowIcon9.setTag(null);
        this.radioThree.setTag(null);
        this.radioFive.setTag(null);
        this.radioGroupOne.setTag(null);
        this.radioGroupTwo.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.inputLayout.setTag(null);
        this.footerLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-rebind bit and requests a pass, so the first executeBindings reads every
        // observable and attaches every listener. The initial -1 flag value is replaced, not
        // combined.
        invalidateAll();
    }

    /**
     * Slot 60 (bit 1L << 60, 0x1000000000000000): marks pinCodeBG dirty, so the next pass
     * re-registers it and reapplies noteInput's background.
     */
    private boolean onPinCodeBackgroundChanged(BackgroundObservable bg, int fieldId) {
        // Only a whole-object notification (field id 0) counts. A change reported for any other
        // property id returns false, and onFieldChange then reports nothing to rebind.
        if (fieldId != 0) {
            return false;
        }
        // Guarded by the instance lock because executeBindings swaps the flags out under the same
        // lock. The OR keeps bits that are already pending, so two quick changes to different
        // slots both survive.
        synchronized (this) {
            this.mDirtyFlags |= 0x1000000000000000L;
        }
        // Returning true tells the framework that this binding is now dirty and must schedule
        // executeBindings.
        return true;
    }

    /**
     * Slot 42: marks rStatusBG dirty, so the next pass re-registers it and reapplies extraInput's
     * background.
     */
    private boolean onResidentStatusBackgroundChanged(BackgroundObservable bg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40000000000L;
        }
        return true;
    }

    /**
     * Slot 35: marks the model's residentStatus. The next pass reloads extraInput's text; typing
     * in extraInput also lands here through residentStatusListener.
     */
    private boolean onResidentStatusChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x800000000L;
        }
        return true;
    }

    /**
     * Slot 29: marks subTypeBG, so the next pass reapplies extraInput2's background.
     */
    private boolean onSubTypeBackgroundChanged(BackgroundObservable bg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20000000L;
        }
        return true;
    }

    /**
     * Slot 13: marks the model's subtype, so the next pass refreshes extraInput2's text.
     */
    private boolean onSubtypeChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
        }
        return true;
    }

    /**
     * Slot 30: marks the view model's detailsVisibility, which is applied to both detailsLabel and
     * detailsContainer.
     */
    private boolean onDetailsVisibilityChanged(ObservableInt visibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40000000L;
        }
        return true;
    }

    /**
     * Slot 24: marks the model's type, so the next pass refreshes extraInput3's text.
     */
    private boolean onTypeChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1000000L;
        }
        return true;
    }

    /**
     * Slot 58, bit 0x400000000000000: re-reads the view model's dob visibility for dobNote and
     * radioGroupTwo.
     */
    private boolean onViewModelDobVisibilityChanged(ObservableInt visibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x400000000000000L;
        }
        return true;
    }

    /**
     * Slot 12: marks typeBG, so the next pass reapplies extraInput3's background.
     */
    private boolean onTypeBackgroundChanged(BackgroundObservable bg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
        }
        return true;
    }

    /**
     * Slot 43: marks the view model's nationalityVisibility, which is applied to nationalityLabel
     * and nationalityContainer together.
     */
    private boolean onNationalityVisibilityChanged(ObservableInt visibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80000000000L;
        }
        return true;
    }

    /**
     * Slot 19: marks the view model's progressVisibility, which drives progressContainer.
     */
    private boolean onProgressVisibilityChanged(ObservableInt visibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80000L;
        }
        return true;
    }

    /**
     * Slot 48: marks the view model's textSize Float field, whose value becomes the rotation of
     * arrowIcon1 through arrowIcon9.
     */
    private boolean onTextSizeChanged(ObservableField<Float> floatField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1000000000000L;
        }
        return true;
    }

    /**
     * Slot 49: marks the model's workPermitUSA, so the next pass refreshes extraInput4's text.
     */
    private boolean onWorkPermitUsaChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2000000000000L;
        }
        return true;
    }

    /**
     * Slot 52: marks the model's category, so the next pass refreshes emailInput's text.
     */
    private boolean onCategoryChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10000000000000L;
        }
        return true;
    }

    /**
     * Slot 57: marks categoryBG, so the next pass reapplies emailInput's background.
     */
    private boolean onCategoryBackgroundChanged(BackgroundObservable bg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x200000000000000L;
        }
        return true;
    }

    /**
     * Slot 34: marks the model's certificate, so the next pass refreshes phoneInput's text.
     */
    private boolean onCertificateChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x400000000L;
        }
        return true;
    }

    /**
     * Slot 37, bit 0x2000000000: re-reads the view model's careerBreakYes for radioThree.
     */
    private boolean onCareerBreakYesChanged(ObservableBoolean booleanField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2000000000L;
        }
        return true;
    }

    /**
     * Slot 9: marks certificationBG, so the next pass reapplies phoneInput's background.
     */
    private boolean onCertificationBackgroundChanged(BackgroundObservable bg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Slot 45, bit 0x200000000000: re-reads the view model's careerBreakNo for radioFive.
     */
    private boolean onCareerBreakNoChanged(ObservableBoolean booleanField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x200000000000L;
        }
        return true;
    }

    /**
     * Slot 55: marks the model's countries, so the next pass refreshes titleInput's text.
     */
    private boolean onCountriesChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80000000000000L;
        }
        return true;
    }

    /**
     * Slot 17: marks the view model's tooltipVisibility, which is applied to footerLayout.
     */
    private boolean onTooltipVisibilityChanged(ObservableInt visibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20000L;
        }
        return true;
    }

    /**
     * Slot 21: marks the model's country, so the next pass refreshes companyInput's text.
     */
    private boolean onCountryNameChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x200000L;
        }
        return true;
    }

    /**
     * Slot 11: marks the model's description, so the next pass refreshes addressInput's text.
     */
    private boolean onDescriptionChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        return true;
    }

    /**
     * Slot 36: marks descriptionBG, so the next pass reapplies addressInput's background.
     */
    private boolean onDescriptionBackgroundChanged(BackgroundObservable bg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1000000000L;
        }
        return true;
    }

    /**
     * Slot 56: marks the model's details, so the next pass refreshes cityInput's text.
     */
    private boolean onDetailsChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x100000000000000L;
        }
        return true;
    }

    /**
     * Slot 5: marks detailsBG, so the next pass reapplies cityInput's background.
     */
    private boolean onDetailsBackgroundChanged(BackgroundObservable bg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Slot 6: marks the model's diability, so the next pass sets agreeCheckBox's checked state.
     */
    private boolean onDisabilityChanged(ObservableBoolean booleanField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Slot 32: marks the model's dob, so the next pass refreshes firstNameInput's text.
     */
    private boolean onDobChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x100000000L;
        }
        return true;
    }

    /**
     * Slot 7: marks dobBG, so the next pass reapplies firstNameInput's background.
     */
    private boolean onDobBackgroundChanged(BackgroundObservable bg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Slot 22: marks the model's equalOpportunity, so the next pass refreshes stateInput's text.
     */
    private boolean onEqualOpportunityChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x400000L;
        }
        return true;
    }

    /**
     * Slot 40: marks equalOpportunityBG, so the next pass reapplies stateInput's background.
     */
    private boolean onEqualOpportunityBackgroundChanged(BackgroundObservable bg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10000000000L;
        }
        return true;
    }

    /**
     * Slot 47: marks errorCategory, whose text goes to categoryLayout through
     * UtilsKt.setErrorMessage.
     */
    private boolean onErrorCategoryChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x800000000000L;
        }
        return true;
    }

    /**
     * Slot 10: marks errorDetails, whose text goes to detailsLayout.
     */
    private boolean onErrorDetailsChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        return true;
    }

    /**
     * Slot 16: marks the model's errorDiscription field, whose text goes to descriptionLayout.
     */
    private boolean onErrorDescriptionChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10000L;
        }
        return true;
    }

    /**
     * Slot 23: marks errorDob, whose text goes to dobLayout.
     */
    private boolean onErrorDobChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x800000L;
        }
        return true;
    }

    /**
     * Slot 31: marks errorEqualOpportunity, whose text goes to countryInputLayout.
     */
    private boolean onErrorEqualOpportunityChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80000000L;
        }
        return true;
    }

    /**
     * Slot 14: marks errorHomeTown, whose text goes to homeTownLayout.
     */
    private boolean onErrorHomeTownChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4000L;
        }
        return true;
    }

    /**
     * Slot 39: marks errorMaritalStatus, whose text goes to maritalStatusLayout.
     */
    private boolean onErrorMaritalStatusChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8000000000L;
        }
        return true;
    }

    /**
     * Slot 4: marks errorNationality, whose text goes to nationalityLayout.
     */
    private boolean onErrorNationalityChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Slot 1: marks errorPermanentAddress, whose text goes to permanentAddressLayout.
     */
    private boolean onErrorPermanentAddressChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 27: marks errorPincode, whose text goes to pinCodeLayout.
     */
    private boolean onErrorPincodeChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8000000L;
        }
        return true;
    }

    /**
     * Slot 20: marks errorSubType, whose text goes to subTypeLayout.
     */
    private boolean onErrorSubTypeChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x100000L;
        }
        return true;
    }

    /**
     * Slot 28: marks errorType, whose text goes to typeLayout.
     */
    private boolean onErrorTypeChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10000000L;
        }
        return true;
    }

    /**
     * Slot 54: marks the model's genderViewId, so the next pass checks the radio button in
     * radioGroupTwo with that view id.
     */
    private boolean onGenderViewIdChanged(ObservableInt genderViewId, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40000000000000L;
        }
        return true;
    }

    /**
     * Slot 0 (bit 0x1): marks the model's homeTown, so the next pass refreshes zipInput's text.
     */
    private boolean onHomeTownChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Slot 18: marks homeTownBG, so the next pass reapplies zipInput's background.
     */
    private boolean onHomeTownBackgroundChanged(BackgroundObservable bg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40000L;
        }
        return true;
    }

    /**
     * Slot 53: marks the model's visibilityCategory, which is applied to categoryLabel and
     * categoryContainer together.
     */
    private boolean onCategoryVisibilityChanged(ObservableInt visibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20000000000000L;
        }
        return true;
    }

    /**
     * Slot 44: marks the model's visibilityDisability, which drives optionsLayout's visibility.
     */
    private boolean onDisabilityVisibilityChanged(ObservableInt visibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x100000000000L;
        }
        return true;
    }

    /**
     * Slot 33: marks the model's visibilitydob, which drives dobLabel and dobContainer. This is
     * separate from the view model's dob visibility at slot 58.
     */
    private boolean onDobVisibilityChanged(ObservableInt visibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x200000000L;
        }
        return true;
    }

    /**
     * Slot 59: marks issuedByBG, so the next pass reapplies issuerInput's background.
     */
    private boolean onIssuedByBackgroundChanged(BackgroundObservable bg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x800000000000000L;
        }
        return true;
    }

    /**
     * Slot 25: marks the model's issuer, so the next pass refreshes issuerInput's text.
     */
    private boolean onIssuerChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2000000L;
        }
        return true;
    }

    /**
     * Slot 51: marks the model's maritalStatus, so the next pass refreshes countryInput's text.
     */
    private boolean onMaritalStatusChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8000000000000L;
        }
        return true;
    }

    /**
     * Slot 8: marks maritalStatusBG, so the next pass reapplies countryInput's background.
     */
    private boolean onMaritalStatusBackgroundChanged(BackgroundObservable bg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Slot 2: marks nationalityBG, so the next pass reapplies companyInput's background.
     */
    private boolean onNationalityBackgroundChanged(BackgroundObservable bg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Slot 3: marks passportBG, so the next pass reapplies passportNumberInput's background.
     */
    private boolean onPassportBackgroundChanged(BackgroundObservable bg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Slot 26: marks the model's passportNumber, so the next pass refreshes passportNumberInput's
     * text.
     */
    private boolean onPassportNumberChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4000000L;
        }
        return true;
    }

    /**
     * Slot 50: marks the model's permanentAddress, so the next pass refreshes lastNameInput's
     * text.
     */
    private boolean onPermanentAddressChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4000000000000L;
        }
        return true;
    }

    /**
     * Slot 38: marks permanentAddressBG, so the next pass reapplies lastNameInput's background.
     */
    private boolean onPermanentAddressBackgroundChanged(BackgroundObservable bg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4000000000L;
        }
        return true;
    }

    /**
     * Slot 41: marks the model's pinCode, so the next pass refreshes noteInput's text.
     */
    private boolean onPinCodeChanged(ObservableField<String> stringField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20000000000L;
        }
        return true;
    }

    /**
     * Slot 15: marks workPermitUSABG, so the next pass reapplies extraInput4's background.
     */
    private boolean onWorkPermitUsaBackgroundChanged(BackgroundObservable bg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8000L;
        }
        return true;
    }

    /**
     * Slot 46: marks workPermitOthersBG, so the next pass reapplies titleInput's background.
     */
    private boolean onWorkPermitOthersBackgroundChanged(BackgroundObservable bg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x400000000000L;
        }
        return true;
    }

    /**
     * Reports pending work whenever any bit is set, reading the flags under the same lock that the
     * handlers and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with bit 62 alone rather than combining them, because every mask tested
     * in executeBindings includes 0x4000000000000000. That one bit therefore selects every read,
     * every listener attachment and every view update.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000000000000000L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    /**
     * Called by the framework when a registered observable notifies. localFieldId is the slot that
     * updateRegistration used, and each case casts the object back to the type registered there.
     * For example, a new homeTown value notifies slot 0, so onHomeTownChanged sets bit 0 and
     * returns true.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHomeTownChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onErrorPermanentAddressChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onNationalityBackgroundChanged((BackgroundObservable) object, fieldId);
            case 3:
                return onPassportBackgroundChanged((BackgroundObservable) object, fieldId);
            case 4:
                return onErrorNationalityChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onDetailsBackgroundChanged((BackgroundObservable) object, fieldId);
            case 6:
                return onDisabilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onDobBackgroundChanged((BackgroundObservable) object, fieldId);
            case 8:
                return onMaritalStatusBackgroundChanged((BackgroundObservable) object, fieldId);
            case 9:
                return onCertificationBackgroundChanged((BackgroundObservable) object, fieldId);
            case 10:
                return onErrorDetailsChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11:
                return onDescriptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12:
                return onTypeBackgroundChanged((BackgroundObservable) object, fieldId);
            case 13:
                return onSubtypeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14:
                return onErrorHomeTownChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15:
                return onWorkPermitUsaBackgroundChanged((BackgroundObservable) object, fieldId);
            case 16:
                return onErrorDescriptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17:
                return onTooltipVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 18:
                return onHomeTownBackgroundChanged((BackgroundObservable) object, fieldId);
            case 19:
                return onProgressVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 20:
                return onErrorSubTypeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21:
                return onCountryNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22:
                return onEqualOpportunityChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23:
                return onErrorDobChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24:
                return onTypeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25:
                return onIssuerChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26:
                return onPassportNumberChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27:
                return onErrorPincodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 28:
                return onErrorTypeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 29:
                return onSubTypeBackgroundChanged((BackgroundObservable) object, fieldId);
            case 30:
                return onDetailsVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 31:
                return onErrorEqualOpportunityChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 32:
                return onDobChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 33:
                return onDobVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 34:
                return onCertificateChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 35:
                return onResidentStatusChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 36:
                return onDescriptionBackgroundChanged((BackgroundObservable) object, fieldId);
            case 37:
                return onCareerBreakYesChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 38:
                return onPermanentAddressBackgroundChanged((BackgroundObservable) object, fieldId);
            case 39:
                return onErrorMaritalStatusChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 40:
                return onEqualOpportunityBackgroundChanged((BackgroundObservable) object, fieldId);
            case 41:
                return onPinCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 42:
                return onResidentStatusBackgroundChanged((BackgroundObservable) object, fieldId);
            case 43:
                return onNationalityVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 44:
                return onDisabilityVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 45:
                return onCareerBreakNoChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 46:
                return onWorkPermitOthersBackgroundChanged((BackgroundObservable) object, fieldId);
            case 47:
                return onErrorCategoryChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 48:
                return onTextSizeChanged((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 49:
                return onWorkPermitUsaChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 50:
                return onPermanentAddressChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 51:
                return onMaritalStatusChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 52:
                return onCategoryChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 53:
                return onCategoryVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 54:
                return onGenderViewIdChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 55:
                return onCountriesChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 56:
                return onDetailsChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 57:
                return onCategoryBackgroundChanged((BackgroundObservable) object, fieldId);
            case 58:
                return onViewModelDobVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 59:
                return onIssuedByBackgroundChanged((BackgroundObservable) object, fieldId);
            case 60:
                return onPinCodeBackgroundChanged((BackgroundObservable) object, fieldId);
        }
        // Slots outside 0-60 are never registered in this class, so they produce false and no
        // rebind.
        return false;
    }

    /**
     * Sets bit 61. Every mask in executeBindings also includes this bit, so all observables are
     * re-read and re-registered against the new instance and all listeners are rebuilt. The only
     * work skipped is the block that tests bit 62 alone.
     */
    @Override
    public void setViewModel(@Nullable PersonalDetailsViewModel viewModel) {
        // Stored before the flag is set. executeBindings reads this field after taking the flags,
        // so the pass that sees bit 61 uses this instance.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000000000000000L;
        }
        // Id 2 is the same variable id that setVariable accepts, so observers of this binding
        // learn of the swap.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Generic setter for callers that only know a variable id. Id 2 routes to setViewModel, where
     * an object of another type fails the cast. Any other id leaves state unchanged and returns
     * false, so the caller can tell the variable is not used here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((PersonalDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Runs one binding pass: reads each observable whose bit is set, re-registers it under its
     * slot, then writes the new values to the views that depend on it. Bits 61 and 62 act as
     * wildcards in every test.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy, so the whole pass works with one view model even if setViewModel runs
        // meanwhile.
        PersonalDetailsViewModel viewModel = this.viewModel;
        // Locals start at defaults (null, false, 0, 0.0F). Each is written only when its bit is
        // dirty and read only by the view update guarded by the same bit, so a stale default never
        // overwrites a view that did not change. When the model or field is missing, the default
        // is what the view receives.
        float arrowRotation = 0.0F;
        DetailsTextWatcher detailsTextWatcherValue = null;
        CategoryTextWatcher categoryTextWatcherValue = null;
        EqualOpportunityClickListener equalOpportunityClickListenerValue = null;
        CountryTextWatcher countryTextWatcherValue = null;
        CountriesClickListener countriesClickListenerValue = null;
        HomeTownClickListener homeTownClickListenerValue = null;
        DescriptionTextWatcher descriptionTextWatcherValue = null;
        SubtypeTextWatcher subtypeTextWatcherValue = null;
        CategoryClickListener categoryClickListenerValue = null;
        SubtypeClickListener subtypeClickListenerValue = null;
        MaritalStatusTextWatcher maritalStatusTextWatcherValue = null;
        MaritalStatusClickListener maritalStatusClickListenerValue = null;
        ResidentStatusClickListener residentStatusClickListenerValue = null;
        CountryClickListener countryClickListenerValue = null;
        TypeClickListener typeClickListenerValue = null;
        DetailsClickListener detailsClickListenerValue = null;
        OptionCheckedListener optionCheckedListenerValue = null;
        PinCodeTextWatcher pinCodeTextWatcherValue = null;
        GenderCheckedListener genderCheckedListenerValue = null;
        HelpClickListener helpClickListenerValue = null;
        TypeTextWatcher typeTextWatcherValue = null;
        SaveClickListener saveClickListenerValue = null;
        HomeTownTextWatcher homeTownTextWatcherValue = null;
        DobTextWatcher dobTextWatcherValue = null;
        EqualOpportunityTextWatcher equalOpportunityTextWatcherValue = null;
        PermanentAddressTextWatcher permanentAddressTextWatcherValue = null;
        WorkPermitUsaClickListener workPermitUsaClickListenerValue = null;
        DisabilityClickListener disabilityClickListenerValue = null;
        DobClickListener dobClickListenerValue = null;
        // A null text value clears the bound view's text when it reaches
        // TextViewBindingAdapter.setText.
        String homeTownValue = null;
        String errorPermanentAddressValue = null;
        String errorNationalityValue = null;
        String errorDetailsValue = null;
        String descriptionValue = null;
        String subtypeValue = null;
        String errorHomeTownValue = null;
        String errorDescriptionValue = null;
        String errorSubTypeValue = null;
        String countryValue = null;
        String equalOpportunityValue = null;
        String errorDobValue = null;
        String typeValue = null;
        String issuerValue = null;
        String passportNumberValue = null;
        String errorPincodeValue = null;
        String errorTypeValue = null;
        String errorEqualOpportunityValue = null;
        String dobValue = null;
        String certificateValue = null;
        String residentStatusValue = null;
        String errorMaritalStatusValue = null;
        String pinCodeValue = null;
        String errorCategoryValue = null;
        String workPermitUsaValue = null;
        String permanentAddressValue = null;
        String maritalStatusValue = null;
        String categoryValue = null;
        String countriesValue = null;
        String detailsValue = null;
        // Background holders are handled as whole objects; BackgroundBindings.applyBackground
        // receives them even when null.
        BackgroundObservable nationalityBG = null;
        BackgroundObservable passportBG = null;
        BackgroundObservable detailsBG = null;
        BackgroundObservable dobBG = null;
        BackgroundObservable maritalStatusBG = null;
        BackgroundObservable certificationBG = null;
        BackgroundObservable typeBG = null;
        BackgroundObservable workPermitUSABG = null;
        BackgroundObservable homeTownBG = null;
        BackgroundObservable subTypeBG = null;
        BackgroundObservable descriptionBG = null;
        BackgroundObservable permanentAddressBG = null;
        BackgroundObservable equalOpportunityBG = null;
        BackgroundObservable rStatusBG = null;
        BackgroundObservable workPermitOthersBG = null;
        BackgroundObservable categoryBG = null;
        BackgroundObservable issuedByBG = null;
        BackgroundObservable pinCodeBG = null;
        // Booleans default to false, so a missing model or field unchecks agreeCheckBox,
        // radioThree or radioFive.
        boolean disabilityChecked = false;
        boolean radioThreeChecked = false;
        boolean radioFiveChecked = false;
        // Visibility ints default to 0, which equals View.VISIBLE, so a missing model or field
        // shows the related views rather than hiding them.
        int dobVisibility = 0;
        int disabilityVisibility = 0;
        int categoryVisibility = 0;
        int genderViewId = 0;
        int footerVisibility = 0;
        int progressVisibility = 0;
        int detailsVisibility = 0;
        int nationalityVisibility = 0;
        int viewModelDobVisibility = 0;
        // Any set bit except bit 63 enters the read phase. In the shown code only the initial -1
        // value sets bit 63, and invalidateAll overwrites it in the constructor.
        if ((dirtyFlags & 0x7fffffffffffffffL) != 0L) {
            // Listener instances are refreshed only when the view model changed or on a full
            // rebind, and only if a view model exists. With a null view model all these values
            // stay null, and the attach block below then removes the old listeners.
            if ((dirtyFlags & 0x6000000000000000L) != 0L && viewModel != null) {
                // Created on first need and kept across passes; withViewModel then points the
                // cached instance at the current view model.
                if (this.detailsTextWatcher == null) {
                    this.detailsTextWatcher = new DetailsTextWatcher();
                }
                // withViewModel returns the instance itself here, since viewModel is non-null in
                // this branch.
                detailsTextWatcherValue = this.detailsTextWatcher.withViewModel(viewModel);
                if (this.categoryTextWatcher == null) {
                    this.categoryTextWatcher = new CategoryTextWatcher();
                }
                categoryTextWatcherValue = this.categoryTextWatcher.withViewModel(viewModel);
                if (this.equalOpportunityClickListener == null) {
                    this.equalOpportunityClickListener = new EqualOpportunityClickListener();
                }
                equalOpportunityClickListenerValue = this.equalOpportunityClickListener.withViewModel(viewModel);
                if (this.countryTextWatcher == null) {
                    this.countryTextWatcher = new CountryTextWatcher();
                }
                countryTextWatcherValue = this.countryTextWatcher.withViewModel(viewModel);
                if (this.countriesClickListener == null) {
                    this.countriesClickListener = new CountriesClickListener();
                }
                countriesClickListenerValue = this.countriesClickListener.withViewModel(viewModel);
                if (this.homeTownClickListener == null) {
                    this.homeTownClickListener = new HomeTownClickListener();
                }
                homeTownClickListenerValue = this.homeTownClickListener.withViewModel(viewModel);
                if (this.descriptionTextWatcher == null) {
                    this.descriptionTextWatcher = new DescriptionTextWatcher();
                }
                descriptionTextWatcherValue = this.descriptionTextWatcher.withViewModel(viewModel);
                if (this.subtypeTextWatcher == null) {
                    this.subtypeTextWatcher = new SubtypeTextWatcher();
                }
                subtypeTextWatcherValue = this.subtypeTextWatcher.withViewModel(viewModel);
                if (this.categoryClickListener == null) {
                    this.categoryClickListener = new CategoryClickListener();
                }
                categoryClickListenerValue = this.categoryClickListener.withViewModel(viewModel);
                if (this.subtypeClickListener == null) {
                    this.subtypeClickListener = new SubtypeClickListener();
                }
                subtypeClickListenerValue = this.subtypeClickListener.withViewModel(viewModel);
                if (this.maritalStatusTextWatcher == null) {
                    this.maritalStatusTextWatcher = new MaritalStatusTextWatcher();
                }
                maritalStatusTextWatcherValue = this.maritalStatusTextWatcher.withViewModel(viewModel);
                if (this.maritalStatusClickListener == null) {
                    this.maritalStatusClickListener = new MaritalStatusClickListener();
                }
                maritalStatusClickListenerValue = this.maritalStatusClickListener.withViewModel(viewModel);
                if (this.residentStatusClickListener == null) {
                    this.residentStatusClickListener = new ResidentStatusClickListener();
                }
                residentStatusClickListenerValue = this.residentStatusClickListener.withViewModel(viewModel);
                if (this.countryClickListener == null) {
                    this.countryClickListener = new CountryClickListener();
                }
                countryClickListenerValue = this.countryClickListener.withViewModel(viewModel);
                if (this.typeClickListener == null) {
                    this.typeClickListener = new TypeClickListener();
                }
                typeClickListenerValue = this.typeClickListener.withViewModel(viewModel);
                if (this.detailsClickListener == null) {
                    this.detailsClickListener = new DetailsClickListener();
                }
                detailsClickListenerValue = this.detailsClickListener.withViewModel(viewModel);
                if (this.optionCheckedListener == null) {
                    this.optionCheckedListener = new OptionCheckedListener();
                }
                // Goes to radioGroupOne through RadioGroupBindingAdapter.setListeners.
                optionCheckedListenerValue = this.optionCheckedListener.withViewModel(viewModel);
                if (this.pinCodeTextWatcher == null) {
                    this.pinCodeTextWatcher = new PinCodeTextWatcher();
                }
                pinCodeTextWatcherValue = this.pinCodeTextWatcher.withViewModel(viewModel);
                if (this.genderCheckedListener == null) {
                    this.genderCheckedListener = new GenderCheckedListener();
                }
                // Goes to radioGroupTwo.
                genderCheckedListenerValue = this.genderCheckedListener.withViewModel(viewModel);
                if (this.helpClickListener == null) {
                    this.helpClickListener = new HelpClickListener();
                }
                helpClickListenerValue = this.helpClickListener.withViewModel(viewModel);
                if (this.typeTextWatcher == null) {
                    this.typeTextWatcher = new TypeTextWatcher();
                }
                typeTextWatcherValue = this.typeTextWatcher.withViewModel(viewModel);
                if (this.saveClickListener == null) {
                    this.saveClickListener = new SaveClickListener();
                }
                // Goes to saveButton.
                saveClickListenerValue = this.saveClickListener.withViewModel(viewModel);
                if (this.homeTownTextWatcher == null) {
                    this.homeTownTextWatcher = new HomeTownTextWatcher();
                }
                homeTownTextWatcherValue = this.homeTownTextWatcher.withViewModel(viewModel);
                if (this.dobTextWatcher == null) {
                    this.dobTextWatcher = new DobTextWatcher();
                }
                dobTextWatcherValue = this.dobTextWatcher.withViewModel(viewModel);
                if (this.equalOpportunityTextWatcher == null) {
                    this.equalOpportunityTextWatcher = new EqualOpportunityTextWatcher();
                }
                equalOpportunityTextWatcherValue = this.equalOpportunityTextWatcher.withViewModel(viewModel);
                if (this.permanentAddressTextWatcher == null) {
                    this.permanentAddressTextWatcher = new PermanentAddressTextWatcher();
                }
                permanentAddressTextWatcherValue = this.permanentAddressTextWatcher.withViewModel(viewModel);
                if (this.workPermitUsaClickListener == null) {
                    this.workPermitUsaClickListener = new WorkPermitUsaClickListener();
                }
                workPermitUsaClickListenerValue = this.workPermitUsaClickListener.withViewModel(viewModel);
                if (this.disabilityClickListener == null) {
                    this.disabilityClickListener = new DisabilityClickListener();
                }
                disabilityClickListenerValue = this.disabilityClickListener.withViewModel(viewModel);
                if (this.dobClickListener == null) {
                    this.dobClickListener = new DobClickListener();
                }
                // The same instance is attached to firstNameInput and dobLayout below.
                dobClickListenerValue = this.dobClickListener.withViewModel(viewModel);
            }
            // This mask covers bits 61 and 62 and every model-level slot. It leaves out the
            // view-model-level slots 17, 19, 30, 37, 43, 45, 48 and 58, so a pass where only those
            // are dirty skips the model lookup entirely.
            if ((dirtyFlags & 0x7bfed7dfbff5ffffL) != 0L) {
                // The model is fetched once per pass. With no view model or no model, every field
                // lookup below yields null, and updateRegistration with null drops that slot's
                // listener.
                PersonalDetailsModel model = viewModel != null ? viewModel.getModel() : null;
                // Each block follows the same pattern: fetch the field, let updateRegistration
                // move the slot's listener onto it (dropping the old one if the model changed),
                // then read its value. For example, when homeTown alone changes, dirtyFlags is
                // 0x1, only this read runs, and zipInput gets the new text.
                if ((dirtyFlags & 0x6000000000000001L) != 0L) {
                    ObservableField<String> homeTown = model != null ? model.getHomeTown() : null;
                    // Registering before reading means a change made right after this get() still
                    // marks slot 0 dirty for a later pass.
                    updateRegistration(0, homeTown);
                    homeTownValue = homeTown != null ? homeTown.get() : null;
                }
                if ((dirtyFlags & 0x6000000000000002L) != 0L) {
                    ObservableField<String> errorPermanentAddress = model != null ? model.getErrorPermanentAddress() : null;
                    updateRegistration(1, errorPermanentAddress);
                    errorPermanentAddressValue = errorPermanentAddress != null ? errorPermanentAddress.get() : null;
                }
                // Background holders are registered but not read; the object itself goes to
                // applyBackground. The registration lets a whole-object notification on it mark
                // slot 2.
                if ((dirtyFlags & 0x6000000000000004L) != 0L) {
                    nationalityBG = model != null ? model.getNationalityBG() : null;
                    updateRegistration(2, nationalityBG);
                }
                if ((dirtyFlags & 0x6000000000000008L) != 0L) {
                    passportBG = model != null ? model.getPassportBG() : null;
                    updateRegistration(3, passportBG);
                }
                if ((dirtyFlags & 0x6000000000000010L) != 0L) {
                    ObservableField<String> errorNationality = model != null ? model.getErrorNationality() : null;
                    updateRegistration(4, errorNationality);
                    errorNationalityValue = errorNationality != null ? errorNationality.get() : null;
                }
                if ((dirtyFlags & 0x6000000000000020L) != 0L) {
                    detailsBG = model != null ? model.getDetailsBG() : null;
                    updateRegistration(5, detailsBG);
                }
                if ((dirtyFlags & 0x6000000000000040L) != 0L) {
                    // A missing field counts as unchecked.
                    ObservableBoolean diability = model != null ? model.getDiability() : null;
                    updateRegistration(6, diability);
                    disabilityChecked = diability != null && diability.get();
                }
                if ((dirtyFlags & 0x6000000000000080L) != 0L) {
                    dobBG = model != null ? model.getDobBG() : null;
                    updateRegistration(7, dobBG);
                }
                if ((dirtyFlags & 0x6000000000000100L) != 0L) {
                    maritalStatusBG = model != null ? model.getMaritalStatusBG() : null;
                    updateRegistration(8, maritalStatusBG);
                }
                if ((dirtyFlags & 0x6000000000000200L) != 0L) {
                    certificationBG = model != null ? model.getCertificationBG() : null;
                    updateRegistration(9, certificationBG);
                }
                if ((dirtyFlags & 0x6000000000000400L) != 0L) {
                    ObservableField<String> errorDetails = model != null ? model.getErrorDetails() : null;
                    updateRegistration(10, errorDetails);
                    errorDetailsValue = errorDetails != null ? errorDetails.get() : null;
                }
                if ((dirtyFlags & 0x6000000000000800L) != 0L) {
                    ObservableField<String> description = model != null ? model.getDescription() : null;
                    updateRegistration(11, description);
                    descriptionValue = description != null ? description.get() : null;
                }
                if ((dirtyFlags & 0x6000000000001000L) != 0L) {
                    typeBG = model != null ? model.getTypeBG() : null;
                    updateRegistration(12, typeBG);
                }
                if ((dirtyFlags & 0x6000000000002000L) != 0L) {
                    ObservableField<String> subtype = model != null ? model.getSubtype() : null;
                    updateRegistration(13, subtype);
                    subtypeValue = subtype != null ? subtype.get() : null;
                }
                if ((dirtyFlags & 0x6000000000004000L) != 0L) {
                    ObservableField<String> errorHomeTown = model != null ? model.getErrorHomeTown() : null;
                    updateRegistration(14, errorHomeTown);
                    errorHomeTownValue = errorHomeTown != null ? errorHomeTown.get() : null;
                }
                if ((dirtyFlags & 0x6000000000008000L) != 0L) {
                    workPermitUSABG = model != null ? model.getWorkPermitUSABG() : null;
                    updateRegistration(15, workPermitUSABG);
                }
                if ((dirtyFlags & 0x6000000000010000L) != 0L) {
                    // The model getter is getErrorDiscription, and its value feeds
                    // descriptionLayout's error.
                    ObservableField<String> errorDiscription = model != null ? model.getErrorDiscription() : null;
                    updateRegistration(16, errorDiscription);
                    errorDescriptionValue = errorDiscription != null ? errorDiscription.get() : null;
                }
                if ((dirtyFlags & 0x6000000000040000L) != 0L) {
                    homeTownBG = model != null ? model.getHomeTownBG() : null;
                    updateRegistration(18, homeTownBG);
                }
                if ((dirtyFlags & 0x6000000000100000L) != 0L) {
                    ObservableField<String> errorSubType = model != null ? model.getErrorSubType() : null;
                    updateRegistration(20, errorSubType);
                    errorSubTypeValue = errorSubType != null ? errorSubType.get() : null;
                }
                if ((dirtyFlags & 0x6000000000200000L) != 0L) {
                    ObservableField<String> country = model != null ? model.getCountry() : null;
                    updateRegistration(21, country);
                    countryValue = country != null ? country.get() : null;
                }
                if ((dirtyFlags & 0x6000000000400000L) != 0L) {
                    ObservableField<String> equalOpportunity = model != null ? model.getEqualOpportunity() : null;
                    updateRegistration(22, equalOpportunity);
                    equalOpportunityValue = equalOpportunity != null ? equalOpportunity.get() : null;
                }
                if ((dirtyFlags & 0x6000000000800000L) != 0L) {
                    ObservableField<String> errorDob = model != null ? model.getErrorDob() : null;
                    updateRegistration(23, errorDob);
                    errorDobValue = errorDob != null ? errorDob.get() : null;
                }
                if ((dirtyFlags & 0x6000000001000000L) != 0L) {
                    ObservableField<String> type = model != null ? model.getType() : null;
                    updateRegistration(24, type);
                    typeValue = type != null ? type.get() : null;
                }
                if ((dirtyFlags & 0x6000000002000000L) != 0L) {
                    ObservableField<String> issuer = model != null ? model.getIssuer() : null;
                    updateRegistration(25, issuer);
                    issuerValue = issuer != null ? issuer.get() : null;
                }
                if ((dirtyFlags & 0x6000000004000000L) != 0L) {
                    ObservableField<String> passportNumber = model != null ? model.getPassportNumber() : null;
                    updateRegistration(26, passportNumber);
                    passportNumberValue = passportNumber != null ? passportNumber.get() : null;
                }
                if ((dirtyFlags & 0x6000000008000000L) != 0L) {
                    ObservableField<String> errorPincode = model != null ? model.getErrorPincode() : null;
                    updateRegistration(27, errorPincode);
                    errorPincodeValue = errorPincode != null ? errorPincode.get() : null;
                }
                if ((dirtyFlags & 0x6000000010000000L) != 0L) {
                    ObservableField<String> errorType = model != null ? model.getErrorType() : null;
                    updateRegistration(28, errorType);
                    errorTypeValue = errorType != null ? errorType.get() : null;
                }
                if ((dirtyFlags & 0x6000000020000000L) != 0L) {
                    subTypeBG = model != null ? model.getSubTypeBG() : null;
                    updateRegistration(29, subTypeBG);
                }
                if ((dirtyFlags & 0x6000000080000000L) != 0L) {
                    ObservableField<String> errorEqualOpportunity = model != null ? model.getErrorEqualOpportunity() : null;
                    updateRegistration(31, errorEqualOpportunity);
                    errorEqualOpportunityValue = errorEqualOpportunity != null ? errorEqualOpportunity.get() : null;
                }
                if ((dirtyFlags & 0x6000000100000000L) != 0L) {
                    ObservableField<String> dob = model != null ? model.getDob() : null;
                    updateRegistration(32, dob);
                    dobValue = dob != null ? dob.get() : null;
                }
                if ((dirtyFlags & 0x6000000200000000L) != 0L) {
                    // A missing field yields 0, so dobLabel and dobContainer stay visible.
                    ObservableInt visibilitydob = model != null ? model.isVisibilitydob() : null;
                    updateRegistration(33, visibilitydob);
                    dobVisibility = visibilitydob != null ? visibilitydob.get() : 0;
                }
                if ((dirtyFlags & 0x6000000400000000L) != 0L) {
                    ObservableField<String> certificate = model != null ? model.getCertificate() : null;
                    updateRegistration(34, certificate);
                    certificateValue = certificate != null ? certificate.get() : null;
                }
                if ((dirtyFlags & 0x6000000800000000L) != 0L) {
                    ObservableField<String> residentStatus = model != null ? model.getResidentStatus() : null;
                    updateRegistration(35, residentStatus);
                    residentStatusValue = residentStatus != null ? residentStatus.get() : null;
                }
                if ((dirtyFlags & 0x6000001000000000L) != 0L) {
                    descriptionBG = model != null ? model.getDescriptionBG() : null;
                    updateRegistration(36, descriptionBG);
                }
                if ((dirtyFlags & 0x6000004000000000L) != 0L) {
                    permanentAddressBG = model != null ? model.getPermanentAddressBG() : null;
                    updateRegistration(38, permanentAddressBG);
                }
                if ((dirtyFlags & 0x6000008000000000L) != 0L) {
                    ObservableField<String> errorMaritalStatus = model != null ? model.getErrorMaritalStatus() : null;
                    updateRegistration(39, errorMaritalStatus);
                    errorMaritalStatusValue = errorMaritalStatus != null ? errorMaritalStatus.get() : null;
                }
                if ((dirtyFlags & 0x6000010000000000L) != 0L) {
                    equalOpportunityBG = model != null ? model.getEqualOpportunityBG() : null;
                    updateRegistration(40, equalOpportunityBG);
                }
                if ((dirtyFlags & 0x6000020000000000L) != 0L) {
                    ObservableField<String> pinCode = model != null ? model.getPinCode() : null;
                    updateRegistration(41, pinCode);
                    pinCodeValue = pinCode != null ? pinCode.get() : null;
                }
                if ((dirtyFlags & 0x6000040000000000L) != 0L) {
                    rStatusBG = model != null ? model.getRStatusBG() : null;
                    updateRegistration(42, rStatusBG);
                }
                if ((dirtyFlags & 0x6000100000000000L) != 0L) {
                    // This value goes to optionsLayout's visibility.
                    ObservableInt visibilityDisability = model != null ? model.isVisibilityDisability() : null;
                    updateRegistration(44, visibilityDisability);
                    disabilityVisibility = visibilityDisability != null ? visibilityDisability.get() : 0;
                }
                if ((dirtyFlags & 0x6000400000000000L) != 0L) {
                    workPermitOthersBG = model != null ? model.getWorkPermitOthersBG() : null;
                    updateRegistration(46, workPermitOthersBG);
                }
                if ((dirtyFlags & 0x6000800000000000L) != 0L) {
                    ObservableField<String> errorCategory = model != null ? model.getErrorCategory() : null;
                    updateRegistration(47, errorCategory);
                    errorCategoryValue = errorCategory != null ? errorCategory.get() : null;
                }
                if ((dirtyFlags & 0x6002000000000000L) != 0L) {
                    ObservableField<String> workPermitUSA = model != null ? model.getWorkPermitUSA() : null;
                    updateRegistration(49, workPermitUSA);
                    workPermitUsaValue = workPermitUSA != null ? workPermitUSA.get() : null;
                }
                if ((dirtyFlags & 0x6004000000000000L) != 0L) {
                    ObservableField<String> permanentAddress = model != null ? model.getPermanentAddress() : null;
                    updateRegistration(50, permanentAddress);
                    permanentAddressValue = permanentAddress != null ? permanentAddress.get() : null;
                }
                if ((dirtyFlags & 0x6008000000000000L) != 0L) {
                    ObservableField<String> maritalStatus = model != null ? model.getMaritalStatus() : null;
                    updateRegistration(51, maritalStatus);
                    maritalStatusValue = maritalStatus != null ? maritalStatus.get() : null;
                }
                if ((dirtyFlags & 0x6010000000000000L) != 0L) {
                    ObservableField<String> category = model != null ? model.getCategory() : null;
                    updateRegistration(52, category);
                    categoryValue = category != null ? category.get() : null;
                }
                if ((dirtyFlags & 0x6020000000000000L) != 0L) {
                    ObservableInt visibilityCategory = model != null ? model.isVisibilityCategory() : null;
                    updateRegistration(53, visibilityCategory);
                    categoryVisibility = visibilityCategory != null ? visibilityCategory.get() : 0;
                }
                if ((dirtyFlags & 0x6040000000000000L) != 0L) {
                    // Holds the view id of the radio button to check in radioGroupTwo, or 0 when
                    // absent.
                    ObservableInt genderViewIdField = model != null ? model.getGenderViewId() : null;
                    updateRegistration(54, genderViewIdField);
                    genderViewId = genderViewIdField != null ? genderViewIdField.get() : 0;
                }
                if ((dirtyFlags & 0x6080000000000000L) != 0L) {
                    ObservableField<String> countries = model != null ? model.getCountries() : null;
                    updateRegistration(55, countries);
                    countriesValue = countries != null ? countries.get() : null;
                }
                if ((dirtyFlags & 0x6100000000000000L) != 0L) {
                    ObservableField<String> details = model != null ? model.getDetails() : null;
                    updateRegistration(56, details);
                    detailsValue = details != null ? details.get() : null;
                }
                if ((dirtyFlags & 0x6200000000000000L) != 0L) {
                    categoryBG = model != null ? model.getCategoryBG() : null;
                    updateRegistration(57, categoryBG);
                }
                if ((dirtyFlags & 0x6800000000000000L) != 0L) {
                    issuedByBG = model != null ? model.getIssuedByBG() : null;
                    updateRegistration(59, issuedByBG);
                }
                if ((dirtyFlags & 0x7000000000000000L) != 0L) {
                    pinCodeBG = model != null ? model.getPinCodeBG() : null;
                    updateRegistration(60, pinCodeBG);
                }
            }
            // View-model-level observables are read straight from the view model, outside the
            // model block, so they update even while the model is null.
            if ((dirtyFlags & 0x6000000000020000L) != 0L) {
                // The tooltip visibility value ends up on footerLayout.
                ObservableInt footerVisibilityField = viewModel != null ? viewModel.getTooltipVisibility() : null;
                updateRegistration(17, footerVisibilityField);
                footerVisibility = footerVisibilityField != null ? footerVisibilityField.get() : 0;
            }
            if ((dirtyFlags & 0x6000000000080000L) != 0L) {
                ObservableInt progressVisibilityField = viewModel != null ? viewModel.getProgressVisibility() : null;
                updateRegistration(19, progressVisibilityField);
                progressVisibility = progressVisibilityField != null ? progressVisibilityField.get() : 0;
            }
            if ((dirtyFlags & 0x6000000040000000L) != 0L) {
                ObservableInt detailsVisibilityField = viewModel != null ? viewModel.getDetailsVisibility() : null;
                updateRegistration(30, detailsVisibilityField);
                detailsVisibility = detailsVisibilityField != null ? detailsVisibilityField.get() : 0;
            }
            if ((dirtyFlags & 0x6000002000000000L) != 0L) {
                // careerBreakYes sets radioThree's checked state; careerBreakNo below does the
                // same for radioFive.
                ObservableBoolean careerBreakYesField = viewModel != null ? viewModel.getCareerBreakYes() : null;
                updateRegistration(37, careerBreakYesField);
                radioThreeChecked = careerBreakYesField != null && careerBreakYesField.get();
            }
            if ((dirtyFlags & 0x6000080000000000L) != 0L) {
                ObservableInt nationalityVisibilityField = viewModel != null ? viewModel.getNationalityVisibility() : null;
                updateRegistration(43, nationalityVisibilityField);
                nationalityVisibility = nationalityVisibilityField != null ? nationalityVisibilityField.get() : 0;
            }
            if ((dirtyFlags & 0x6000200000000000L) != 0L) {
                ObservableBoolean careerBreakNoField = viewModel != null ? viewModel.getCareerBreakNo() : null;
                updateRegistration(45, careerBreakNoField);
                radioFiveChecked = careerBreakNoField != null && careerBreakNoField.get();
            }
            if ((dirtyFlags & 0x6001000000000000L) != 0L) {
                // The textSize field supplies the rotation angle for the arrow icons. safeUnbox
                // turns a missing field or null Float into 0.0F, which leaves every arrow at 0
                // degrees.
                ObservableField<Float> rotation = viewModel != null ? viewModel.getTextSize() : null;
                updateRegistration(48, rotation);
                arrowRotation = ViewDataBinding.safeUnbox(rotation != null ? rotation.get() : null);
            }
            // The view model's own dob visibility, separate from the model's visibilitydob at slot
            // 33, drives dobNote and radioGroupTwo.
            if ((dirtyFlags & 0x6400000000000000L) != 0L) {
                ObservableInt viewModelDobVisibilityField = viewModel != null ? viewModel.getDobVisibility() : null;
                updateRegistration(58, viewModelDobVisibilityField);
                viewModelDobVisibility = viewModelDobVisibilityField != null ? viewModelDobVisibilityField.get() : 0;
            }
        }
        // Attach block, run on a view model change or a full rebind. With a null view model every
        // value is null, so setOnClickListener(null) detaches the old handlers. The inverse
        // listeners passed to setTextWatcher stay installed and simply drop edits.
        if ((dirtyFlags & 0x6000000000000000L) != 0L) {
            this.saveButton.setOnClickListener(saveClickListenerValue);
            this.firstNameInput.setOnClickListener(dobClickListenerValue);
            // setTextWatcher replaces the watcher it installed earlier on this view with one that
            // calls dobTextWatcherValue and then dobTextWatcherField on each change. Passing the
            // same inverse listener every time keeps the two-way text working across view model
            // swaps.
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, dobTextWatcherValue, null, this.dobTextWatcherField);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, permanentAddressTextWatcherValue, null, this.permanentAddressListener);
            // emailInput gets both a click listener and a text watcher; addressInput below gets
            // only a text watcher.
            this.emailInput.setOnClickListener(categoryClickListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, categoryTextWatcherValue, null, this.categoryListener);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, descriptionTextWatcherValue, null, this.descriptionListener);
            this.cityInput.setOnClickListener(detailsClickListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, detailsTextWatcherValue, null, this.detailsListener);
            this.stateInput.setOnClickListener(equalOpportunityClickListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.stateInput, null, equalOpportunityTextWatcherValue, null, this.equalOpportunityListener);
            this.zipInput.setOnClickListener(homeTownClickListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.zipInput, null, homeTownTextWatcherValue, null, this.homeTownListener);
            this.countryInput.setOnClickListener(maritalStatusClickListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.countryInput, null, maritalStatusTextWatcherValue, null, this.maritalStatusListener);
            this.companyInput.setOnClickListener(countryClickListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.companyInput, null, countryTextWatcherValue, null, this.countryListener);
            this.titleInput.setOnClickListener(countriesClickListenerValue);
            // noteInput's watcher pairs PinCodeTextWatcher with pinCodeListener. titleInput, which
            // receives a click listener above, gets its inverse-only watcher in the full-rebind
            // block.
            TextViewBindingAdapter.setTextWatcher(this.noteInput, null, pinCodeTextWatcherValue, null, this.pinCodeListener);
            // extraInput and extraInput4 get click listeners here; their inverse-only watchers
            // come from the full-rebind block.
            this.extraInput.setOnClickListener(residentStatusClickListenerValue);
            this.extraInput2.setOnClickListener(subtypeClickListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.extraInput2, null, subtypeTextWatcherValue, null, this.subtypeListener);
            this.extraInput3.setOnClickListener(typeClickListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.extraInput3, null, typeTextWatcherValue, null, this.typeListener);
            this.extraInput4.setOnClickListener(workPermitUsaClickListenerValue);
            this.helpIcon.setOnClickListener(helpClickListenerValue);
            // These layout wrappers reuse the click listeners of the inputs they surround.
            this.dobLayout.setOnClickListener(dobClickListenerValue);
            this.typeLayout.setOnClickListener(typeClickListenerValue);
            this.subTypeLayout.setOnClickListener(subtypeClickListenerValue);
            this.detailsLayout.setOnClickListener(detailsClickListenerValue);
            this.maritalStatusLayout.setOnClickListener(maritalStatusClickListenerValue);
            // The third argument is null, so no inverse listener is attached. Checked changes
            // reach only the view-model methods, not a model field directly.
            RadioGroupBindingAdapter.setListeners(this.radioGroupOne, optionCheckedListenerValue, null);
            RadioGroupBindingAdapter.setListeners(this.radioGroupTwo, genderCheckedListenerValue, null);
            // Click listener only; the checked-state inverse listener for this box is attached
            // separately on a full rebind.
            this.agreeCheckBox.setOnClickListener(disabilityClickListenerValue);
        }
        // View updates follow. Each one tests its own slot bit together with bits 61 and 62.
        // Background and text for the same input use separate bits, so a background change alone
        // leaves the text untouched.
        if ((dirtyFlags & 0x6000000000000080L) != 0L) {
            BackgroundBindings.applyBackground(this.firstNameInput, dobBG);
        }
        if ((dirtyFlags & 0x6000000100000000L) != 0L) {
            // setText returns early when the text is unchanged, so echoes from the two-way path do
            // not rewrite the field.
            TextViewBindingAdapter.setText(this.firstNameInput, dobValue);
        }
        if ((dirtyFlags & 0x6000004000000000L) != 0L) {
            BackgroundBindings.applyBackground(this.lastNameInput, permanentAddressBG);
        }
        if ((dirtyFlags & 0x6004000000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.lastNameInput, permanentAddressValue);
        }
        if ((dirtyFlags & 0x6200000000000000L) != 0L) {
            BackgroundBindings.applyBackground(this.emailInput, categoryBG);
        }
        if ((dirtyFlags & 0x6010000000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, categoryValue);
        }
        if ((dirtyFlags & 0x6000000000000200L) != 0L) {
            BackgroundBindings.applyBackground(this.phoneInput, certificationBG);
        }
        if ((dirtyFlags & 0x6000000400000000L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, certificateValue);
        }
        // Bit 62 only: setup that never depends on the view model, so a view model swap does not
        // repeat it. Passing null forward callbacks leaves these inputs with only their inverse
        // listener.
        if ((dirtyFlags & 0x4000000000000000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.certificateListener);
            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, this.countriesListener);
            TextViewBindingAdapter.setTextWatcher(this.extraInput, null, null, null, this.residentStatusListener);
            TextViewBindingAdapter.setTextWatcher(this.extraInput4, null, null, null, this.workPermitUsaListener);
            // Layouts with no bound error field get a null message here, once per full rebind.
            UtilsKt.setErrorMessage(this.optionsInputLayout, null, Boolean.TRUE);
            TextViewBindingAdapter.setTextWatcher(this.passportNumberInput, null, null, null, this.passportNumberListener);
            UtilsKt.setErrorMessage(this.equalOpportunityLayout, null, Boolean.TRUE);
            UtilsKt.setErrorMessage(this.certificateLayout, null, Boolean.TRUE);
            UtilsKt.setErrorMessage(this.passportLayout, null, Boolean.TRUE);
            UtilsKt.setErrorMessage(this.countriesLayout, null, Boolean.TRUE);
            TextViewBindingAdapter.setTextWatcher(this.issuerInput, null, null, null, this.issuerListener);
            // Installs the checked-change path to disabilityListener; the null second argument
            // means no other checked-change callback is added.
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, this.disabilityListener);
            UtilsKt.setErrorMessage(this.inputLayout, null, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x6000001000000000L) != 0L) {
            BackgroundBindings.applyBackground(this.addressInput, descriptionBG);
        }
        if ((dirtyFlags & 0x6000000000000800L) != 0L) {
            TextViewBindingAdapter.setText(this.addressInput, descriptionValue);
        }
        if ((dirtyFlags & 0x6000000000000020L) != 0L) {
            BackgroundBindings.applyBackground(this.cityInput, detailsBG);
        }
        if ((dirtyFlags & 0x6100000000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.cityInput, detailsValue);
        }
        if ((dirtyFlags & 0x6000010000000000L) != 0L) {
            BackgroundBindings.applyBackground(this.stateInput, equalOpportunityBG);
        }
        if ((dirtyFlags & 0x6000000000400000L) != 0L) {
            TextViewBindingAdapter.setText(this.stateInput, equalOpportunityValue);
        }
        if ((dirtyFlags & 0x6000000000040000L) != 0L) {
            BackgroundBindings.applyBackground(this.zipInput, homeTownBG);
        }
        if ((dirtyFlags & 0x6000000000000001L) != 0L) {
            TextViewBindingAdapter.setText(this.zipInput, homeTownValue);
        }
        if ((dirtyFlags & 0x6000000000000100L) != 0L) {
            BackgroundBindings.applyBackground(this.countryInput, maritalStatusBG);
        }
        if ((dirtyFlags & 0x6008000000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.countryInput, maritalStatusValue);
        }
        if ((dirtyFlags & 0x6000000000000004L) != 0L) {
            BackgroundBindings.applyBackground(this.companyInput, nationalityBG);
        }
        if ((dirtyFlags & 0x6000000000200000L) != 0L) {
            TextViewBindingAdapter.setText(this.companyInput, countryValue);
        }
        if ((dirtyFlags & 0x6000400000000000L) != 0L) {
            BackgroundBindings.applyBackground(this.titleInput, workPermitOthersBG);
        }
        if ((dirtyFlags & 0x6080000000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.titleInput, countriesValue);
        }
        // Mask 0x7000000000000000 is bit 60 plus bits 61 and 62.
        if ((dirtyFlags & 0x7000000000000000L) != 0L) {
            BackgroundBindings.applyBackground(this.noteInput, pinCodeBG);
        }
        if ((dirtyFlags & 0x6000020000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.noteInput, pinCodeValue);
        }
        if ((dirtyFlags & 0x6000040000000000L) != 0L) {
            BackgroundBindings.applyBackground(this.extraInput, rStatusBG);
        }
        if ((dirtyFlags & 0x6000000800000000L) != 0L) {
            TextViewBindingAdapter.setText(this.extraInput, residentStatusValue);
        }
        if ((dirtyFlags & 0x6000000020000000L) != 0L) {
            BackgroundBindings.applyBackground(this.extraInput2, subTypeBG);
        }
        if ((dirtyFlags & 0x6000000000002000L) != 0L) {
            TextViewBindingAdapter.setText(this.extraInput2, subtypeValue);
        }
        if ((dirtyFlags & 0x6000000000001000L) != 0L) {
            BackgroundBindings.applyBackground(this.extraInput3, typeBG);
        }
        if ((dirtyFlags & 0x6000000001000000L) != 0L) {
            TextViewBindingAdapter.setText(this.extraInput3, typeValue);
        }
        if ((dirtyFlags & 0x6000000000008000L) != 0L) {
            BackgroundBindings.applyBackground(this.extraInput4, workPermitUSABG);
        }
        if ((dirtyFlags & 0x6002000000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.extraInput4, workPermitUsaValue);
        }
        // The model's visibilityDisability (slot 44) is applied to optionsLayout.
        if ((dirtyFlags & 0x6000100000000000L) != 0L) {
            this.optionsLayout.setVisibility(disabilityVisibility);
        }
        if ((dirtyFlags & 0x6000000200000000L) != 0L) {
            // The label and container share one value, so they always show or hide together.
            this.dobLabel.setVisibility(dobVisibility);
            this.dobContainer.setVisibility(dobVisibility);
        }
        if ((dirtyFlags & 0x6000000000004000L) != 0L) {
            // Every setErrorMessage call in this class passes Boolean.TRUE as its last argument.
            UtilsKt.setErrorMessage(this.homeTownLayout, errorHomeTownValue, Boolean.TRUE);
        }
        // setRotation needs API 11, so getBuildSdkInt gates the call. All nine arrows get the same
        // angle.
        if ((dirtyFlags & 0x6001000000000000L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.arrowIcon1.setRotation(arrowRotation);
            this.arrowIcon2.setRotation(arrowRotation);
            this.arrowIcon3.setRotation(arrowRotation);
            this.arrowIcon4.setRotation(arrowRotation);
            this.arrowIcon5.setRotation(arrowRotation);
            this.arrowIcon6.setRotation(arrowRotation);
            this.arrowIcon7.setRotation(arrowRotation);
            this.arrowIcon8.setRotation(arrowRotation);
            this.arrowIcon9.setRotation(arrowRotation);
        }
        if ((dirtyFlags & 0x6000000000000002L) != 0L) {
            UtilsKt.setErrorMessage(this.permanentAddressLayout, errorPermanentAddressValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x6000000008000000L) != 0L) {
            UtilsKt.setErrorMessage(this.pinCodeLayout, errorPincodeValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x6020000000000000L) != 0L) {
            this.categoryLabel.setVisibility(categoryVisibility);
            this.categoryContainer.setVisibility(categoryVisibility);
        }
        if ((dirtyFlags & 0x6000800000000000L) != 0L) {
            UtilsKt.setErrorMessage(this.categoryLayout, errorCategoryValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x6000000080000000L) != 0L) {
            // countryInputLayout shows errorEqualOpportunity (slot 31).
            UtilsKt.setErrorMessage(this.countryInputLayout, errorEqualOpportunityValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x6000080000000000L) != 0L) {
            this.nationalityLabel.setVisibility(nationalityVisibility);
            this.nationalityContainer.setVisibility(nationalityVisibility);
        }
        if ((dirtyFlags & 0x6000000000800000L) != 0L) {
            UtilsKt.setErrorMessage(this.dobLayout, errorDobValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x6000000000000010L) != 0L) {
            UtilsKt.setErrorMessage(this.nationalityLayout, errorNationalityValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x6000000000000008L) != 0L) {
            BackgroundBindings.applyBackground(this.passportNumberInput, passportBG);
        }
        if ((dirtyFlags & 0x6000000004000000L) != 0L) {
            TextViewBindingAdapter.setText(this.passportNumberInput, passportNumberValue);
        }
        if ((dirtyFlags & 0x6000000010000000L) != 0L) {
            UtilsKt.setErrorMessage(this.typeLayout, errorTypeValue, Boolean.TRUE);
        }
        // dobNote and radioGroupTwo get the same visibility value.
        if ((dirtyFlags & 0x6400000000000000L) != 0L) {
            this.dobNote.setVisibility(viewModelDobVisibility);
            this.radioGroupTwo.setVisibility(viewModelDobVisibility);
        }
        if ((dirtyFlags & 0x6000000000100000L) != 0L) {
            UtilsKt.setErrorMessage(this.subTypeLayout, errorSubTypeValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x6000000040000000L) != 0L) {
            this.detailsLabel.setVisibility(detailsVisibility);
            this.detailsContainer.setVisibility(detailsVisibility);
        }
        if ((dirtyFlags & 0x6000000000000400L) != 0L) {
            UtilsKt.setErrorMessage(this.detailsLayout, errorDetailsValue, Boolean.TRUE);
        }
        // Mask 0x6800000000000000 is bit 59 plus bits 61 and 62.
        if ((dirtyFlags & 0x6800000000000000L) != 0L) {
            BackgroundBindings.applyBackground(this.issuerInput, issuedByBG);
        }
        if ((dirtyFlags & 0x6000000002000000L) != 0L) {
            TextViewBindingAdapter.setText(this.issuerInput, issuerValue);
        }
        if ((dirtyFlags & 0x6000000000010000L) != 0L) {
            UtilsKt.setErrorMessage(this.descriptionLayout, errorDescriptionValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x6000000000080000L) != 0L) {
            // Visibility of the progress container, taken from the view model's
            // progressVisibility.
            this.progressContainer.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x6000008000000000L) != 0L) {
            UtilsKt.setErrorMessage(this.maritalStatusLayout, errorMaritalStatusValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x6000002000000000L) != 0L) {
            // setChecked changes the button only when its current state differs.
            CompoundButtonBindingAdapter.setChecked(this.radioThree, radioThreeChecked);
        }
        if ((dirtyFlags & 0x6000200000000000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.radioFive, radioFiveChecked);
        }
        if ((dirtyFlags & 0x6040000000000000L) != 0L) {
            // Checks the radio button whose id equals genderViewId. When the group's selection
            // actually changes, RadioGroup notifies GenderCheckedListener as well.
            RadioGroupBindingAdapter.setCheckedButton(this.radioGroupTwo, genderViewId);
        }
        if ((dirtyFlags & 0x6000000000000040L) != 0L) {
            // When the state actually changes, agreeCheckBox's checked-change path writes the same
            // value back into diability. ObservableBoolean ignores a set to the value it already
            // holds, so nothing loops.
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, disabilityChecked);
        }
        if ((dirtyFlags & 0x6000000000020000L) != 0L) {
            // footerLayout follows the view model's tooltip visibility.
            this.footerLayout.setVisibility(footerVisibility);
        }
    }

    /**
     * Forward text-change adapter for cityInput. It is installed with detailsListener and passes
     * each change to the view model's onDetailsTextChanged.
     */
    public static class DetailsTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private PersonalDetailsViewModel viewModel;

        /**
         * Stores the view model and returns null for null, so a caller that passes null ends up
         * installing no forwarder. executeBindings only calls it with a non-null value.
         */
        public DetailsTextWatcher withViewModel(PersonalDetailsViewModel value) {
            viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // No null check here: the instance only reaches a view after withViewModel has stored
            // a non-null view model.
            viewModel.onDetailsTextChanged(sequence, start, before, count);
        }
    }

    /**
     * Forward text-change adapter for emailInput; it calls the view model's onCategoryTextChanged
     * before categoryListener writes the model's category.
     */
    public static class CategoryTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private PersonalDetailsViewModel viewModel;

        public CategoryTextWatcher withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
            // The four arguments follow TextWatcher's onTextChanged: count characters starting at
            // start replaced before old ones. For example, typing one letter at the end of a
            // two-letter field gives start 2, before 0, count 1.
            this.viewModel
                    .onCategoryTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Click handler for stateInput; it passes the clicked view to the view model's
     * onEqualOpportunityClick.
     */
    public static class EqualOpportunityClickListener implements View.OnClickListener {
        private PersonalDetailsViewModel viewModel;

        public EqualOpportunityClickListener withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onEqualOpportunityClick(view);
        }
    }

    /**
     * Forward text-change adapter for companyInput; it calls the view model's
     * onNationalityTextChanged.
     */
    public static class CountryTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private PersonalDetailsViewModel viewModel;

        public CountryTextWatcher withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
            this.viewModel
                    .onNationalityTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Click handler for titleInput; it calls the view model's onWorkAuthCountriesClick.
     */
    public static class CountriesClickListener implements View.OnClickListener {
        private PersonalDetailsViewModel viewModel;

        public CountriesClickListener withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onWorkAuthCountriesClick(view);
        }
    }

    /**
     * Click handler for zipInput; it calls the view model's onDisabilityDetailClick.
     */
    public static class HomeTownClickListener implements View.OnClickListener {
        private PersonalDetailsViewModel viewModel;

        public HomeTownClickListener withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onDisabilityDetailClick(view);
        }
    }

    /**
     * Forward text-change adapter for addressInput; it calls the view model's
     * onDescriptionTextChanged.
     */
    public static class DescriptionTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private PersonalDetailsViewModel viewModel;

        public DescriptionTextWatcher withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
            this.viewModel
                    .onDescriptionTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Forward text-change adapter for extraInput2; it calls the view model's onSubTypeTextChanged.
     */
    public static class SubtypeTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private PersonalDetailsViewModel viewModel;

        public SubtypeTextWatcher withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
            this.viewModel
                    .onSubTypeTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Click handler for emailInput; it calls the view model's onCategoryClick.
     */
    public static class CategoryClickListener implements View.OnClickListener {
        private PersonalDetailsViewModel viewModel;

        public CategoryClickListener withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onCategoryClick(view);
        }
    }

    /**
     * Click handler shared by extraInput2 and subTypeLayout; it calls the view model's
     * onDisabilityTypeForSubtype.
     */
    public static class SubtypeClickListener implements View.OnClickListener {
        private PersonalDetailsViewModel viewModel;

        public SubtypeClickListener withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onDisabilityTypeForSubtype(view);
        }
    }

    /**
     * Forward text-change adapter for countryInput; it calls the view model's
     * onMaritalStatusTextChanged.
     */
    public static class MaritalStatusTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private PersonalDetailsViewModel viewModel;

        public MaritalStatusTextWatcher withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
            this.viewModel
                    .onMaritalStatusTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Click handler shared by countryInput and maritalStatusLayout; it calls the view model's
     * onMaritalStatusClick.
     */
    public static class MaritalStatusClickListener implements View.OnClickListener {
        private PersonalDetailsViewModel viewModel;

        public MaritalStatusClickListener withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onMaritalStatusClick(view);
        }
    }

    /**
     * Click handler for extraInput; it calls the view model's onDisabilityCheckChanged.
     */
    public static class ResidentStatusClickListener implements View.OnClickListener {
        private PersonalDetailsViewModel viewModel;

        public ResidentStatusClickListener withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onDisabilityCheckChanged(view);
        }
    }

    /**
     * Click handler for companyInput; it calls the view model's onResidentCountryClick.
     */
    public static class CountryClickListener implements View.OnClickListener {
        private PersonalDetailsViewModel viewModel;

        public CountryClickListener withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onResidentCountryClick(view);
        }
    }

    /**
     * Click handler shared by extraInput3 and typeLayout; it calls the view model's
     * onVisaTypeClick.
     */
    public static class TypeClickListener implements View.OnClickListener {
        private PersonalDetailsViewModel viewModel;

        public TypeClickListener withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onVisaTypeClick(view);
        }
    }

    /**
     * Click handler shared by cityInput and detailsLayout; it calls the view model's
     * onNationalityClick.
     */
    public static class DetailsClickListener implements View.OnClickListener {
        private PersonalDetailsViewModel viewModel;

        public DetailsClickListener withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onNationalityClick(view);
        }
    }

    /**
     * Checked-change handler for radioGroupOne; it passes the group and the newly checked button
     * id to onCareerBreakChanged.
     */
    public static class OptionCheckedListener implements RadioGroup.OnCheckedChangeListener {
        private PersonalDetailsViewModel viewModel;

        public OptionCheckedListener withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // RadioGroup reports -1 as checkedId when the selection is cleared, so the view model
            // receives that value too.
            this.viewModel.onCareerBreakChanged(group, checkedId);
        }
    }

    /**
     * Forward text-change adapter for noteInput; it calls the view model's onPincodeTextChanged
     * before pinCodeListener updates pinCode.
     */
    public static class PinCodeTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private PersonalDetailsViewModel viewModel;

        public PinCodeTextWatcher withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
            this.viewModel
                    .onPincodeTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Checked-change handler for radioGroupTwo; it calls onGenderChanged for user taps and also
     * when a genderViewId update changes the checked button.
     */
    public static class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
        private PersonalDetailsViewModel viewModel;

        public GenderCheckedListener withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            this.viewModel.onGenderChanged(group, checkedId);
        }
    }

    /**
     * Click handler for helpIcon; it calls the view model's onLocationClick.
     */
    public static class HelpClickListener implements View.OnClickListener {
        private PersonalDetailsViewModel viewModel;

        public HelpClickListener withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onLocationClick(view);
        }
    }

    /**
     * Forward text-change adapter for extraInput3; it calls the view model's onTypeTextChanged.
     */
    public static class TypeTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private PersonalDetailsViewModel viewModel;

        public TypeTextWatcher withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
            this.viewModel
                    .onTypeTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Click handler for saveButton; it hands the clicked view to the view model's validateAndSave.
     */
    public static class SaveClickListener implements View.OnClickListener {
        private PersonalDetailsViewModel viewModel;

        public SaveClickListener withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.validateAndSave(view);
        }
    }

    /**
     * Forward text-change adapter for zipInput; it calls the view model's onHomeTownTextChanged.
     */
    public static class HomeTownTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private PersonalDetailsViewModel viewModel;

        public HomeTownTextWatcher withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
            this.viewModel
                    .onHomeTownTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Forward text-change adapter for firstNameInput, paired with dobTextWatcherField.
     */
    public static class DobTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private PersonalDetailsViewModel viewModel;

        public DobTextWatcher withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
            // The combined watcher runs this call before the inverse listener, so inside
            // onDobTextChanged the model's dob still holds the previous text.
            this.viewModel
                    .onDobTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Forward text-change adapter for stateInput; it calls the view model's
     * onEqualOpportunityTextChanged.
     */
    public static class EqualOpportunityTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private PersonalDetailsViewModel viewModel;

        public EqualOpportunityTextWatcher withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
            this.viewModel
                    .onEqualOpportunityTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Forward text-change adapter for lastNameInput; it calls the view model's
     * onPermanentAddressTextChanged.
     */
    public static class PermanentAddressTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private PersonalDetailsViewModel viewModel;

        public PermanentAddressTextWatcher withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
            this.viewModel
                    .onPermanentAddressTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Click handler for extraInput4; it calls the view model's onDisabilityDetailTooltip.
     */
    public static class WorkPermitUsaClickListener implements View.OnClickListener {
        private PersonalDetailsViewModel viewModel;

        public WorkPermitUsaClickListener withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onDisabilityDetailTooltip(view);
        }
    }

    /**
     * Click handler for agreeCheckBox; it calls the view model's onDisabilityTypeClick,
     * independently of the checked-state path that writes diability.
     */
    public static class DisabilityClickListener implements View.OnClickListener {
        private PersonalDetailsViewModel viewModel;

        public DisabilityClickListener withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onDisabilityTypeClick(view);
        }
    }

    /**
     * Click handler shared by firstNameInput and dobLayout; it calls the view model's
     * showDobPicker with the clicked view.
     */
    public static class DobClickListener implements View.OnClickListener {
        private PersonalDetailsViewModel viewModel;

        public DobClickListener withViewModel(PersonalDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.showDobPicker(view);
        }
    }

}
