/*
 * Binds an AddOnlinePresenceVM to a form that has eight clickable rows, two grids, five edit texts
 * with five error layouts, and several labels and sections whose visibility can switch. Each
 * observable field of the view model is registered under a local id from 0 to 47. A change reaches
 * onFieldChange, which sets bit 1 << id in dirtyFlags, while setViewModel sets bit 48 and
 * invalidateAll sets bit 49. executeBindings takes and clears those bits under the object's lock,
 * re-reads and re-registers only the fields whose own bit or either high bit is set, and then
 * writes those values to the views. Five inverse callbacks copy edited text back into view model
 * fields, and cached listener stubs forward clicks and text events to the current view model.
 */
package app.databinding;

import android.text.Editable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;
import com.valnenia.seeker.views.view.AddOnlinePresenceVM;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;

public class AddOnlinePresenceBinding2 extends AddOnlinePresenceBinding {

    /**
     * With no include table, the included layouts are bound by hand in the constructor: slot 36
     * through AppBarBinding2, slot 37 through SeekBarProgressBinding and slot 38 through
     * LoadingProgressBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Views found by id land in slots
     * 36 to 48, except 38. The lower slots are filled from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 36 is passed to AppBarBinding2.bind and slot 37 to SeekBarProgressBinding.bind. The other
        // ids are plain views.
        sViewsWithIds.put(R.id.toolbarLayout, 36);
        sViewsWithIds.put(R.id.apopView, 37);
        // Slot 39 is passed to the base class as a NestedScrollView. No binding expression ever
        // writes to it.
        sViewsWithIds.put(R.id.nsv, 39);
        // Slots 40 to 47 are plain TextViews handed to the base class. executeBindings never sets
        // their text, visibility or background.
        sViewsWithIds.put(R.id.etLinkedin, 40);
        sViewsWithIds.put(R.id.etFacebook, 41);
        sViewsWithIds.put(R.id.etTwitter, 42);
        sViewsWithIds.put(R.id.etInstagram, 43);
        // Slot 48 is the highest slot used, which is why mapBindings is asked for 49 slots (0 to
        // 48). Its view goes to the base class as an AppCompatImageView.
        sViewsWithIds.put(R.id.etGithub, 44);
        sViewsWithIds.put(R.id.etBehance, 45);
        sViewsWithIds.put(R.id.etKaggle, 46);
        sViewsWithIds.put(R.id.etYoutube, 47);
        sViewsWithIds.put(R.id.ivCheckBox, 48);
    }

    // views
    private final ConstraintLayout rootLayout4;
    /**
     * Slot 1. executeBindings sets its visibility from apopVis, dirty bit 0x40000000.
     */
    private final LinearLayout apopLayout;
    private final TextView profileLabelView;
    private final TextView urlLabelView;
    private final TextView titleView;
    /**
     * Slot 21. Its visibility follows dateVisibility, bit 0x40.
     */
    private final LinearLayout dateVisLayout;
    /**
     * Slot 24. It wraps addressEdit, and its visibility follows tillVis, bit 0x200.
     */
    private final CoordinatorLayout tillCoordinator;
    private final LinearLayout presentLayout;
    /**
     * Slot 28. It shares one ImageCheckBoxClickListener with workingLayout, so a click on either
     * calls onImageCheckBoxClick with the clicked view.
     */
    private final LinearLayout checkBoxLayout;
    /**
     * Slot 29. It is both clickable (shared with checkBoxLayout) and visibility-switched through
     * currentWorkingVisibility, bit 0x100.
     */
    private final LinearLayout workingLayout;
    private final TextView subTitleView;
    private final TextView descriptionHeader;
    private final CoordinatorLayout descriptionCoordinator;
    /**
     * Slot 35. Its visibility follows progressVis, bit 0x1000000.
     */
    private final LinearLayout progressLayout;
    /**
     * Null when slot 38 held no view. Once assigned in the constructor, it is not read or written
     * anywhere else in this class.
     */
    private final LoadingProgressBinding includedBinding;
    // cached listeners bound to the current view model
    private YoutubeClickListener youtubeListener;
    /**
     * Each stub is created lazily on the first pass that sees a non-null view model, and then
     * reused. Later passes only call setValue to point it at the current model.
     */
    private GithubClickListener githubListener;
    private NameTextWatcher nameWatcher;
    private InstagramClickListener instagramListener;
    private FacebookClickListener facebookListener;
    private BehanceClickListener behanceListener;
    private UrlTextWatcher urlWatcher;
    private SaveUpdateClickListener saveUpdateListener;
    /**
     * A single instance serves both emailEdit and addressEdit. setMonthYear tells them apart by
     * the View argument.
     */
    private MonthYearClickListener monthYearListener;
    private LinkedInClickListener linkedInListener;
    private DateFromTextWatcher dateFromWatcher;
    private TwitterClickListener twitterListener;
    private KaggleClickListener kaggleListener;
    /**
     * A single instance serves both checkBoxLayout and workingLayout.
     */
    private ImageCheckBoxClickListener imageCheckListener;
    /**
     * Unlike the other watchers, this is an after-change hook. It is attached only to phoneEdit.
     */
    private NameAfterTextListener nameAfterTextListener;
    private DescriptionTextWatcher descriptionWatcher;
    private DateTillTextWatcher dateTillWatcher;
    /**
     * Two-way callback for nameEdit, handed to setTextWatcher on each rebind and fired on
     * text changes. If the view model or its description field is null, the typed text is dropped,
     * not kept for later.
     */
    private InverseBindingListener descriptionCallback = new InverseBindingListener() {
        // Invoked by the watcher that executeBindings attaches to nameEdit. That watcher is
        // attached even when the view model is null, so this runs on every edit.
        @Override
        public void onChange() {
            // Writes the text of nameEdit back into viewModel.description
            String descriptionGet = TextViewBindingAdapter.getTextString(nameEdit);
            // viewModel.description != null
            boolean viewModelDescriptionJavaLangObjectNull = false;
            // viewModel
            AddOnlinePresenceVM viewModel = AddOnlinePresenceBinding2.this.viewModel;
            // viewModel.description
            ObservableField<String> viewModelDescription = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // The view model is read into a local once, so the null check and getDescription act
            // on the same instance even if setViewModel runs in between.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelDescription = viewModel.getDescription();
                viewModelDescriptionJavaLangObjectNull = (viewModelDescription) != (null);
                if (viewModelDescriptionJavaLangObjectNull) {
                    // Setting the field notifies local field 27, which sets bit 0x8000000 and
                    // requests a rebind that writes the same text back into nameEdit.
                    viewModelDescription.set(((java.lang.String) (descriptionGet)));
                }
            }
        }
    };
    /**
     * Two-way callback for emailEdit, with the same null handling as descriptionCallback. A set
     * notifies local field 38, which sets bit 0x4000000000.
     */
    private InverseBindingListener fromCallback = new InverseBindingListener() {
        // Invoked through the text watcher on emailEdit, whichever way the text changed.
        @Override
        public void onChange() {
            // Writes the text of emailEdit back into viewModel.from
            java.lang.String fromGet = TextViewBindingAdapter.getTextString(emailEdit);
            // viewModel.from != null
            boolean viewModelFromJavaLangObjectNull = false;
            // viewModel.from
            ObservableField<java.lang.String> viewModelFrom = null;
            // viewModel
            AddOnlinePresenceVM viewModel = AddOnlinePresenceBinding2.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // A null view model or a null from field leaves the text unstored. It is not queued
            // for a later model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Fetched fresh on each edit, so after setViewModel the text goes to the new
                // model's field and not the old one.
                viewModelFrom = viewModel.getFrom();

                viewModelFromJavaLangObjectNull = (viewModelFrom) != (null);
                if (viewModelFromJavaLangObjectNull) {
                    // emailEdit also has a click listener. Text set here by setMonthYear or by typing
                    // both end up in viewModel.from.
                    viewModelFrom.set(((java.lang.String) (fromGet)));
                }
            }
        }
    };
    /**
     * Two-way callback for phoneEdit. A set notifies local field 29, which sets bit 0x20000000.
     * phoneEdit also has the on-change and after-change hooks, which run alongside this callback.
     */
    private InverseBindingListener profileTextCallback = new InverseBindingListener() {
        // Invoked on each text change of phoneEdit. The profileText field receives the whole
        // current text each time, not a delta.
        @Override
        public void onChange() {
            // Writes the text of phoneEdit back into viewModel.profileText
            java.lang.String profileTextGet = TextViewBindingAdapter.getTextString(phoneEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddOnlinePresenceVM viewModel = AddOnlinePresenceBinding2.this.viewModel;
            // viewModel.profileText
            ObservableField<java.lang.String> viewModelProfileText = null;
            // viewModel.profileText != null
            boolean viewModelProfileTextJavaLangObjectNull = false;

            // Same two-level null check as the other callbacks: the view model must exist, then
            // its profileText field must exist.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelProfileText = viewModel.getProfileText();

                viewModelProfileTextJavaLangObjectNull = (viewModelProfileText) != (null);
                if (viewModelProfileTextJavaLangObjectNull) {
                    // This set schedules a pass where only bit 0x20000000 is dirty, so phoneEdit's
                    // hint, error and background are left as they are.
                    viewModelProfileText.set(((java.lang.String) (profileTextGet)));
                }
            }
        }
    };
    /**
     * Two-way callback for addressEdit. A set notifies local field 36, which sets bit 0x1000000000.
     */
    private InverseBindingListener tillCallback = new InverseBindingListener() {
        // Invoked on each text change of addressEdit, including text that setMonthYear puts there
        // after a click.
        @Override
        public void onChange() {
            // Writes the text of addressEdit back into viewModel.till
            java.lang.String tillGet = TextViewBindingAdapter.getTextString(addressEdit);
            // viewModel.till
            ObservableField<java.lang.String> viewModelTill = null;
            // viewModel
            AddOnlinePresenceVM viewModel = AddOnlinePresenceBinding2.this.viewModel;
            // viewModel.till != null
            boolean viewModelTillJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // If the view model is null, the text stays only in addressEdit until a model is set,
            // and the next full pass then overwrites it from that model's till field.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTill = viewModel.getTill();

                viewModelTillJavaLangObjectNull = (viewModelTill) != (null);
                if (viewModelTillJavaLangObjectNull) {
                    // getTextString returns the view's text as a String, so an emptied field
                    // stores an empty string, not null.
                    viewModelTill.set(((java.lang.String) (tillGet)));
                }
            }
        }
    };
    /**
     * Two-way callback for cityEdit. A set notifies local field 2, which sets bit 0x4.
     */
    private InverseBindingListener urlCallback = new InverseBindingListener() {
        // Invoked on each text change of cityEdit.
        @Override
        public void onChange() {
            // Writes the text of cityEdit back into viewModel.url
            java.lang.String urlGet = TextViewBindingAdapter.getTextString(cityEdit);
            // viewModel.url != null
            boolean viewModelUrlJavaLangObjectNull = false;
            // viewModel
            com.valnenia.seeker.views.view.AddOnlinePresenceVM viewModel = AddOnlinePresenceBinding2.this.viewModel;
            // viewModel.url
            androidx.databinding.ObservableField<java.lang.String> viewModelUrl = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // Without a view model, nothing is written and no rebind is requested by this
            // callback.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUrl = viewModel.getUrl();

                viewModelUrlJavaLangObjectNull = (viewModelUrl) != (null);
                if (viewModelUrlJavaLangObjectNull) {
                    // This set notifies local field 2, and the next pass writes the same text back
                    // into cityEdit. The binding adapter's setText leaves the view as it is when
                    // the content already matches, so the echo does not fire this callback again.
                    viewModelUrl.set(((java.lang.String) (urlGet)));
                }
            }
        }
    };
    // dirty flag
    private long dirtyFlags = -1;

    /**
     * Public entry point: it fills a 49-slot array from the root through mapBindings, using the id
     * table above, and hands it to the private constructor.
     */
    public AddOnlinePresenceBinding2(DataBindingComponent bindingComponent, View root) {
        // The array index is the slot number used throughout: 0 to 35 come from binding tags, and
        // 36 to 48 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the filled slot array. Every cast below must match the view type the layout puts in
     * that slot.
     */
    private AddOnlinePresenceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 48 is the number of local observable ids, 0 to 47, that onFieldChange dispatches on.
        // Slots 36 and 37 are bound as included layouts only when mapBindings found a view there.
        super(bindingComponent, root, 48
                , (bindings[37]) != null ? SeekBarProgressBinding.bind((View) bindings[37]) : null
                , (Button) bindings[34]
                , (TextView) bindings[45]
                , (AppCompatEditText) bindings[33]
                , (TextInputLayout) bindings[32]
                , (TextView) bindings[41]
                , (AppCompatEditText) bindings[23]
                , (TextView) bindings[44]
                , (TextView) bindings[43]
                , (TextView) bindings[46]
                , (TextView) bindings[40]
                , (AppCompatEditText) bindings[17]
                , (TextInputLayout) bindings[16]
                , (AppCompatEditText) bindings[26]
                , (TextView) bindings[42]
                , (AppCompatEditText) bindings[20]
                , (TextInputLayout) bindings[19]
                , (TextView) bindings[47]
                , (GridLayout) bindings[5]
                , (GridLayout) bindings[10]
                , (AppCompatImageView) bindings[48]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[14]
                , (NestedScrollView) bindings[39]
                , (ConstraintLayout) bindings[4]
                , (TextInputLayout) bindings[25]
                , (TextInputLayout) bindings[22]
                , (bindings[36]) != null ? AppBarBinding2.bind((View) bindings[36]) : null
        );
        // mapBindings located these views through their binding tags, and clearing the tags leaves
        // them free for other use. Every view stored from a tagged slot is cleared here or just
        // below.
        this.submitButton.setTag(null);
        this.nameEdit.setTag(null);
        this.nameLayout.setTag(null);
        this.emailEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.phoneLayout.setTag(null);
        this.addressEdit.setTag(null);
        this.cityEdit.setTag(null);
        this.cityLayout.setTag(null);
        this.leftGrid.setTag(null);
        this.rightGrid.setTag(null);
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        this.rowFour.setTag(null);
        this.rowFive.setTag(null);
        this.rowSix.setTag(null);
        this.rowSeven.setTag(null);
        this.rowEight.setTag(null);

        // Slot 0 is the layout root as seen by mapBindings.
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.apopLayout = (LinearLayout) bindings[1];
        this.apopLayout.setTag(null);
        this.profileLabelView = (TextView) bindings[15];
        this.profileLabelView.setTag(null);
        this.urlLabelView = (TextView) bindings[18];
        this.urlLabelView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.dateVisLayout = (LinearLayout) bindings[21];
        this.dateVisLayout.setTag(null);
        this.tillCoordinator = (CoordinatorLayout) bindings[24];
        this.tillCoordinator.setTag(null);
        this.presentLayout = (LinearLayout) bindings[27];
        this.presentLayout.setTag(null);
        this.checkBoxLayout = (LinearLayout) bindings[28];
        this.checkBoxLayout.setTag(null);
        this.workingLayout = (LinearLayout) bindings[29];
        this.workingLayout.setTag(null);
        this.subTitleView = (TextView) bindings[3];
        this.subTitleView.setTag(null);
        this.descriptionHeader = (TextView) bindings[30];
        this.descriptionHeader.setTag(null);
        this.descriptionCoordinator = (CoordinatorLayout) bindings[31];
        this.descriptionCoordinator.setTag(null);
        this.progressLayout = (LinearLayout) bindings[35];
        this.progressLayout.setTag(null);
        // Bound only when slot 38 holds a view; otherwise the field stays null.
        this.includedBinding = (bindings[38]) != null ? LoadingProgressBinding.bind((View) bindings[38]) : null;
        // These three are base-class fields whose tags are also cleared.
        this.rootLayout.setTag(null);
        this.confirmLayout.setTag(null);
        this.passwordLayout.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Sets bit 49 and requests a rebind, so the first pass reads and writes every field.
        // hasPendingBindings reports true until that pass runs.
        invalidateAll();
    }

    /**
     * Local field 0 gives bit 0x1. On the next pass it re-reads profileNameBG and reapplies
     * phoneEdit's background.
     */
    private boolean onChangeProfileNameBG(BackgroundObservable ProfileNameBG, int fieldId) {
        // Only a whole-object notification (fieldId 0) marks the field dirty. Any other property
        // id returns false, and the binding then requests no rebind for it.
        if (fieldId == 0) {
            // dirtyFlags is shared with executeBindings and with the setters, and is always
            // changed under this object's lock.
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true tells the binding framework that the change matters, and the
            // framework then schedules executeBindings.
            return true;
        }
        return false;
    }

    /**
     * Local field 1 gives 0x2. This bit gates both the read of the value and rightGrid's
     * visibility.
     */
    private boolean onChangeSelectionWorkSampleVisibility(ObservableInt SelectionWorkSampleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 gives 0x8. subTitle is a Spanned field, so its styling reaches subTitleView
     * intact through setText.
     */
    private boolean onChangeSubTitle(ObservableField<Spanned> SubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 gives 0x4, which drives only cityEdit's text. For example, typing in cityEdit
     * sets url through urlCallback, which leads here, and the next pass sees 0x4 & 0x3000000000004
     * != 0.
     */
    private boolean onChangeUrl(ObservableField<String> Url, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 gives 0x10. It reapplies rowSeven's background, which is separate from
     * rowSeven's visibility at 0x80000.
     */
    private boolean onChangeTwitterBG(BackgroundObservable TwitterBG, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5 gives 0x20. It re-reads btnName, which becomes submitButton's text.
     */
    private boolean onChangeBtnName(ObservableField<String> BtnName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6 gives 0x40, the visibility of dateVisLayout.
     */
    private boolean onChangeDateVisibility(ObservableInt DateVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7 gives 0x80, the text of titleView.
     */
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8 gives 0x100, the visibility of workingLayout. The click listener on
     * workingLayout stays in place while it is hidden.
     */
    private boolean onChangeCurrentWorkingVisibility(ObservableInt CurrentWorkingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 9 gives 0x200, the visibility of tillCoordinator.
     */
    private boolean onChangeTillVis(ObservableInt TillVis, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 10 gives 0x400, the text of profileLabelView.
     */
    private boolean onChangeProfileLabel(ObservableField<String> ProfileLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 11 gives 0x800, the hint set directly on cityEdit.
     */
    private boolean onChangeUrlHint(ObservableField<String> UrlHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 12 gives 0x1000, which is rootLayout's visibility. It is the only binding that
     * touches rootLayout.
     */
    private boolean onChangeSelectionHolder(ObservableInt SelectionHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 13 gives 0x2000. The error text is shown on passwordLayout through
     * UtilsKt.setInputError.
     */
    private boolean onChangeErrorDateFrom(ObservableField<String> ErrorDateFrom, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 14 gives 0x4000, the text of urlLabelView.
     */
    private boolean onChangeUrlLabel(ObservableField<String> UrlLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 15 gives 0x8000, the hint on phoneEdit.
     */
    private boolean onChangeProfileHint(ObservableField<String> ProfileHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 16 gives 0x10000. One value sets the visibility of both descriptionHeader and
     * descriptionCoordinator.
     */
    private boolean onChangeDescriptionVis(ObservableInt DescriptionVis, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 17 gives 0x20000, the visibility of rowFive.
     */
    private boolean onChangeKaggleVis(ObservableInt KaggleVis, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 18 gives 0x40000, the visibility of presentLayout.
     */
    private boolean onChangePresentVisibility(ObservableInt PresentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 19 gives 0x80000, the visibility of rowSeven.
     */
    private boolean onChangeTwitterVis(ObservableInt TwitterVis, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 20 gives 0x100000, the background of rowFive.
     */
    private boolean onChangeKaggleBG(BackgroundObservable KaggleBG, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 21 gives 0x200000, the background of emailEdit.
     */
    private boolean onChangeStartDateBG(BackgroundObservable StartDateBG, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 22 gives 0x400000, the background of rowOne.
     */
    private boolean onChangeBehanceBG(BackgroundObservable BehanceBG, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 23 gives 0x800000, the background of rowFour.
     */
    private boolean onChangeInstagramBG(BackgroundObservable InstagramBG, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 25 gives 0x2000000, the background of addressEdit. It sits between fields 24 and
     * 26 in bit order even though it appears before onChangeProgressVis here.
     */
    private boolean onChangeEndDateBG(BackgroundObservable EndDateBG, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 24 gives 0x1000000, the visibility of progressLayout.
     */
    private boolean onChangeProgressVis(ObservableInt ProgressVis, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 26 gives 0x4000000, the visibility of rowEight.
     */
    private boolean onChangeYoutubeVis(ObservableInt YoutubeVis, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 27 gives 0x8000000. It is marked both by outside writes to description and by
     * descriptionCallback echoing nameEdit's own text.
     */
    private boolean onChangeDescription(ObservableField<String> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 28 gives 0x10000000. The error text goes to confirmLayout.
     */
    private boolean onChangeErrorDateTill(ObservableField<String> ErrorDateTill, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 29 gives 0x20000000, the text of phoneEdit.
     */
    private boolean onChangeProfileText(ObservableField<String> ProfileText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 30 gives 0x40000000, the visibility of apopLayout.
     */
    private boolean onChangeApopVis(ObservableInt ApopVis, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 31 gives 0x80000000, the visibility of rowFour. The literal needs the L suffix
     * here; as an int it would be negative and widen to all upper bits set.
     */
    private boolean onChangeInstragramVis(ObservableInt InstragramVis, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 32 gives 0x100000000, the first bit above 32. It sets leftGrid's visibility.
     */
    private boolean onChangeSelectionSocialVisibility(ObservableInt SelectionSocialVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 33 gives 0x200000000, the background of rowThree.
     */
    private boolean onChangeGithubBG(BackgroundObservable GithubBG, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 34 gives 0x400000000, the visibility of rowOne.
     */
    private boolean onChangeBehanceVis(ObservableInt BehanceVis, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 35 gives 0x800000000. The error text goes to cityLayout.
     */
    private boolean onChangeErrorUrl(ObservableField<String> ErrorUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 36 gives 0x1000000000, the text of addressEdit.
     */
    private boolean onChangeTill(ObservableField<String> Till, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 37 gives 0x2000000000, the visibility of rowSix.
     */
    private boolean onChangeLinkedinVis(ObservableInt LinkedinVis, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 38 gives 0x4000000000, the text of emailEdit.
     */
    private boolean onChangeFrom(ObservableField<String> From, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 39 gives 0x8000000000, the background of cityEdit.
     */
    private boolean onChangeUrlBG(BackgroundObservable UrlBG, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 40 gives 0x10000000000. The error text goes to phoneLayout.
     */
    private boolean onChangeErrorName(ObservableField<String> ErrorName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 41 gives 0x20000000000, the background of nameEdit.
     */
    private boolean onChangeDescriptionBG(BackgroundObservable DescriptionBG, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 42 gives 0x40000000000, the background of rowSix.
     */
    private boolean onChangeLinkedinBG(BackgroundObservable LinkedinBG, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 43 gives 0x80000000000, the background of rowTwo.
     */
    private boolean onChangeFacebookBG(BackgroundObservable FacebookBG, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 45 gives 0x200000000000, the visibility of rowTwo. It is listed before the field
     * 44 handler, but each id still maps to its own bit.
     */
    private boolean onChangeFacebookVis(ObservableInt FacebookVis, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 44 gives 0x100000000000, the visibility of rowThree.
     */
    private boolean onChangeGithubVis(ObservableInt GithubVis, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 47 gives 0x800000000000, the last per-field bit, which is the background of
     * rowEight.
     */
    private boolean onChangeYoutubeBG(BackgroundObservable YoutubeBG, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 46 gives 0x400000000000. The error text goes to nameLayout.
     */
    private boolean onChangeErrorDescription(ObservableField<String> ErrorDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forces the next pass to refresh every view, whatever changed before.
     */
    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so any pending per-field bits are dropped. That is
        // harmless, because bit 49 is in every mask executeBindings tests: for example,
        // 0x2000000000000 & 0x3000000000800 != 0, so even the cityEdit hint is rewritten.
        synchronized (this) {
            dirtyFlags = 0x2000000000000L;
        }
        // Schedules executeBindings. The flag is set first so the scheduled pass sees it.
        requestRebind();
    }

    /**
     * Reports whether a pass is pending. That holds after construction (bit 49), after
     * setViewModel (bit 48) and after any tracked field change, until executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings uses to take and clear the flags.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Generic setter used by the binding framework. Id 2 is the one this class also passes to
     * notifyPropertyChanged for the view model.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted. The cast throws if the object is not an AddOnlinePresenceVM,
        // while null passes through and clears the model.
        if (2 == variableId) {
            setViewModel((com.valnenia.seeker.views.view.AddOnlinePresenceVM) variable);
        } else {
            // Any other id is reported as not handled and leaves the binding unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swaps the whole view model. Bit 48 is part of every mask, so the next pass re-reads all 48
     * fields and moves each registration from the old model's observables to the new one's.
     */
    @Override
    public void setViewModel(com.valnenia.seeker.views.view.AddOnlinePresenceVM ViewModel) {
        // Assigned before the flag is set, so the pass scheduled below reads the new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            // ORed in, so field bits already pending are kept alongside the model bit.
            dirtyFlags |= 0x1000000000000L;
        }
        // Tells observers of this binding that property 2 changed.
        notifyPropertyChanged(2);
        // Schedules executeBindings. Setting the same model again still triggers a full re-read.
        super.requestRebind();
    }

    /**
     * Called by the framework when an observable registered under localFieldId notifies. Each id
     * is routed to a handler that sets bit 1 << localFieldId.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids must match the updateRegistration calls in executeBindings. For example, url is
        // registered as 2 there and handled as 2 here.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileNameBG((BackgroundObservable) object, fieldId);
            case 1 :
                return onChangeSelectionWorkSampleVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeUrl((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeSubTitle((ObservableField<Spanned>) object, fieldId);
            case 4 :
                return onChangeTwitterBG((BackgroundObservable) object, fieldId);
            case 5 :
                return onChangeBtnName((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeDateVisibility((ObservableInt) object, fieldId);
            case 7 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeCurrentWorkingVisibility((ObservableInt) object, fieldId);
            case 9 :
                return onChangeTillVis((ObservableInt) object, fieldId);
            case 10 :
                return onChangeProfileLabel((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeUrlHint((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeSelectionHolder((ObservableInt) object, fieldId);
            case 13 :
                return onChangeErrorDateFrom((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeUrlLabel((ObservableField<String>) object, fieldId);
            case 15 :
                return onChangeProfileHint((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeDescriptionVis((ObservableInt) object, fieldId);
            case 17 :
                return onChangeKaggleVis((ObservableInt) object, fieldId);
            case 18 :
                return onChangePresentVisibility((ObservableInt) object, fieldId);
            case 19 :
                return onChangeTwitterVis((ObservableInt) object, fieldId);
            case 20 :
                return onChangeKaggleBG((BackgroundObservable) object, fieldId);
            case 21 :
                return onChangeStartDateBG((BackgroundObservable) object, fieldId);
            case 22 :
                return onChangeBehanceBG((BackgroundObservable) object, fieldId);
            case 23 :
                return onChangeInstagramBG((BackgroundObservable) object, fieldId);
            case 24 :
                return onChangeProgressVis((ObservableInt) object, fieldId);
            case 25 :
                return onChangeEndDateBG((BackgroundObservable) object, fieldId);
            case 26 :
                return onChangeYoutubeVis((ObservableInt) object, fieldId);
            case 27 :
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 28 :
                return onChangeErrorDateTill((ObservableField<String>) object, fieldId);
            case 29 :
                return onChangeProfileText((ObservableField<String>) object, fieldId);
            case 30 :
                return onChangeApopVis((ObservableInt) object, fieldId);
            case 31 :
                return onChangeInstragramVis((ObservableInt) object, fieldId);
            case 32 :
                return onChangeSelectionSocialVisibility((ObservableInt) object, fieldId);
            case 33 :
                return onChangeGithubBG((BackgroundObservable) object, fieldId);
            case 34 :
                return onChangeBehanceVis((ObservableInt) object, fieldId);
            case 35 :
                return onChangeErrorUrl((ObservableField<String>) object, fieldId);
            case 36 :
                return onChangeTill((ObservableField<String>) object, fieldId);
            case 37 :
                return onChangeLinkedinVis((ObservableInt) object, fieldId);
            case 38 :
                return onChangeFrom((ObservableField<String>) object, fieldId);
            case 39 :
                return onChangeUrlBG((BackgroundObservable) object, fieldId);
            case 40 :
                return onChangeErrorName((ObservableField<String>) object, fieldId);
            case 41 :
                return onChangeDescriptionBG((BackgroundObservable) object, fieldId);
            case 42 :
                return onChangeLinkedinBG((BackgroundObservable) object, fieldId);
            case 43 :
                return onChangeFacebookBG((BackgroundObservable) object, fieldId);
            case 44 :
                return onChangeGithubVis((ObservableInt) object, fieldId);
            case 45 :
                return onChangeFacebookVis((ObservableInt) object, fieldId);
            case 46 :
                return onChangeErrorDescription((ObservableField<String>) object, fieldId);
            case 47 :
                return onChangeYoutubeBG((BackgroundObservable) object, fieldId);
        }
        // An id outside 0 to 47 is ignored, and no rebind is requested.
        return false;
    }

    /**
     * Runs one refresh pass. It takes and clears the dirty bits, reads only the fields whose bit
     * or one of the two high bits is set, re-registers those observables, and then writes each
     * view whose mask matches. A field that changes during the pass sets its bit again and gets
     * another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy is taken and the field cleared together under the lock, so a notification can't
        // be lost between the read and the reset.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every step of this pass uses the same model even if setViewModel runs
        // meanwhile.
        AddOnlinePresenceVM viewModel = this.viewModel;
        // These defaults stand when the model or a field is null. Texts, hints and errors then get
        // null, backgrounds get null, and visibilities get 0, which is View.VISIBLE.
        BackgroundObservable viewModelProfileNameBG = null;
        int viewModelSelectionWorkSampleVisibilityGet = 0;
        String viewModelUrlGet = null;
        Spanned viewModelSubTitleGet = null;
        BackgroundObservable viewModelTwitterBG = null;
        String viewModelBtnNameGet = null;
        int viewModelDateVisibilityGet = 0;
        String viewModelTitleGet = null;
        int viewModelCurrentWorkingVisibilityGet = 0;
        int viewModelTillVisGet = 0;
        String viewModelProfileLabelGet = null;
        String viewModelUrlHintGet = null;
        int viewModelSelectionHolderGet = 0;
        String viewModelErrorDateFromGet = null;
        String viewModelUrlLabelGet = null;
        String viewModelProfileHintGet = null;
        int viewModelDescriptionVisGet = 0;
        int viewModelKaggleVisGet = 0;
        int viewModelPresentVisibilityGet = 0;
        int viewModelTwitterVisGet = 0;
        BackgroundObservable viewModelKaggleBG = null;
        BackgroundObservable viewModelStartDateBG = null;
        BackgroundObservable viewModelBehanceBG = null;
        BackgroundObservable viewModelInstagramBG = null;
        int viewModelProgressVisGet = 0;
        BackgroundObservable viewModelEndDateBG = null;
        int viewModelYoutubeVisGet = 0;
        String viewModelDescriptionGet = null;
        String viewModelErrorDateTillGet = null;
        String viewModelProfileTextGet = null;
        int viewModelApopVisGet = 0;
        int viewModelInstragramVisGet = 0;
        int viewModelSelectionSocialVisibilityGet = 0;
        BackgroundObservable viewModelGithubBG = null;
        int viewModelBehanceVisGet = 0;
        String viewModelErrorUrlGet = null;
        String viewModelTillGet = null;
        int viewModelLinkedinVisGet = 0;
        String viewModelFromGet = null;
        BackgroundObservable viewModelUrlBG = null;
        String viewModelErrorNameGet = null;
        BackgroundObservable viewModelDescriptionBG = null;
        BackgroundObservable viewModelLinkedinBG = null;
        BackgroundObservable viewModelFacebookBG = null;
        int viewModelGithubVisGet = 0;
        int viewModelFacebookVisGet = 0;
        String viewModelErrorDescriptionGet = null;
        BackgroundObservable viewModelYoutubeBG = null;
        YoutubeClickListener youtubeClick = null;
        DateFromTextWatcher dateFromChanged = null;
        LinkedInClickListener linkedInClick = null;
        FacebookClickListener facebookClick = null;
        NameTextWatcher nameChanged = null;
        InstagramClickListener instagramClick = null;
        UrlTextWatcher urlChanged = null;
        BehanceClickListener behanceClick = null;
        GithubClickListener githubClick = null;
        MonthYearClickListener monthYearClick = null;
        DescriptionTextWatcher descriptionChanged = null;
        ImageCheckBoxClickListener imageCheckBoxClick = null;
        DateTillTextWatcher dateTillChanged = null;
        TwitterClickListener twitterClick = null;
        SaveUpdateClickListener saveUpdateClick = null;
        NameAfterTextListener nameAfterChanged = null;
        KaggleClickListener kaggleClick = null;

        // True unless no bit at all is set. The mask covers bits 0 to 49, meaning every field bit
        // plus the model and invalidate bits.
        if ((dirtyFlags & 0x3ffffffffffffL) != 0) {

            // BackgroundObservable fields are passed whole to applyBackground, so no get() is
            // called. Only the reference and its registration are refreshed.
            if ((dirtyFlags & 0x3000000000001L) != 0) {
                if (viewModel != null) {
                    viewModelProfileNameBG = viewModel.getProfileNameBG();
                }
                // updateRegistration moves listening for local id 0 to the current object. Given
                // null, it drops the listener, so a field whose model is gone stops triggering
                // passes.
                updateRegistration(0, viewModelProfileNameBG);
            }
            // For an ObservableInt, a null field leaves the value at 0. rightGrid then becomes
            // visible rather than keeping its old state.
            if ((dirtyFlags & 0x3000000000002L) != 0) {
                ObservableInt viewModelSelectionWorkSampleVisibility = null;
                if (viewModel != null) {
                    viewModelSelectionWorkSampleVisibility = viewModel.getSelectionWorkSampleVisibility();
                }
                updateRegistration(1, viewModelSelectionWorkSampleVisibility);
                // The value is read after registering, so a change that lands between the two
                // still marks bit 0x2 for another pass.
                if (viewModelSelectionWorkSampleVisibility != null) {
                    viewModelSelectionWorkSampleVisibilityGet = viewModelSelectionWorkSampleVisibility.get();
                }
            }
            // listeners are rebound whenever the view model itself changes
            if ((dirtyFlags & 0x3000000000000L) != 0 && viewModel != null) {
                // Created only once per binding. A null model skips this whole block, so the
                // locals stay null.
                if (this.youtubeListener == null) {
                    this.youtubeListener = new YoutubeClickListener();
                }
                // setValue stores the model and returns the stub itself, which is then attached to
                // rowEight further down.
                youtubeClick = this.youtubeListener.setValue(viewModel);
                if (this.dateFromWatcher == null) {
                    this.dateFromWatcher = new DateFromTextWatcher();
                }
                dateFromChanged = this.dateFromWatcher.setValue(viewModel);
                if (this.linkedInListener == null) {
                    this.linkedInListener = new LinkedInClickListener();
                }
                linkedInClick = this.linkedInListener.setValue(viewModel);
                if (this.facebookListener == null) {
                    this.facebookListener = new FacebookClickListener();
                }
                facebookClick = this.facebookListener.setValue(viewModel);
                if (this.nameWatcher == null) {
                    this.nameWatcher = new NameTextWatcher();
                }
                nameChanged = this.nameWatcher.setValue(viewModel);
                if (this.instagramListener == null) {
                    this.instagramListener = new InstagramClickListener();
                }
                instagramClick = this.instagramListener.setValue(viewModel);
                if (this.urlWatcher == null) {
                    this.urlWatcher = new UrlTextWatcher();
                }
                urlChanged = this.urlWatcher.setValue(viewModel);
                if (this.behanceListener == null) {
                    this.behanceListener = new BehanceClickListener();
                }
                behanceClick = this.behanceListener.setValue(viewModel);
                if (this.githubListener == null) {
                    this.githubListener = new GithubClickListener();
                }
                githubClick = this.githubListener.setValue(viewModel);
                if (this.monthYearListener == null) {
                    this.monthYearListener = new MonthYearClickListener();
                }
                // This one stub is later attached to both emailEdit and addressEdit.
                monthYearClick = this.monthYearListener.setValue(viewModel);
                if (this.descriptionWatcher == null) {
                    this.descriptionWatcher = new DescriptionTextWatcher();
                }
                descriptionChanged = this.descriptionWatcher.setValue(viewModel);
                if (this.imageCheckListener == null) {
                    this.imageCheckListener = new ImageCheckBoxClickListener();
                }
                // This one stub is later attached to both checkBoxLayout and workingLayout.
                imageCheckBoxClick = this.imageCheckListener.setValue(viewModel);
                if (this.dateTillWatcher == null) {
                    this.dateTillWatcher = new DateTillTextWatcher();
                }
                dateTillChanged = this.dateTillWatcher.setValue(viewModel);
                if (this.twitterListener == null) {
                    this.twitterListener = new TwitterClickListener();
                }
                twitterClick = this.twitterListener.setValue(viewModel);
                if (this.saveUpdateListener == null) {
                    this.saveUpdateListener = new SaveUpdateClickListener();
                }
                saveUpdateClick = this.saveUpdateListener.setValue(viewModel);
                if (this.nameAfterTextListener == null) {
                    this.nameAfterTextListener = new NameAfterTextListener();
                }
                // The only after-change hook. It goes to phoneEdit together with nameChanged.
                nameAfterChanged = this.nameAfterTextListener.setValue(viewModel);
                if (this.kaggleListener == null) {
                    this.kaggleListener = new KaggleClickListener();
                }
                kaggleClick = this.kaggleListener.setValue(viewModel);
            }
            // Worked case: a typed URL sets dirtyFlags to 0x4, and 0x4 & 0x3000000000004 = 0x4, so
            // this block runs. The cityEdit hint block tests 0x4 & 0x3000000000800 = 0 and is
            // skipped.
            if ((dirtyFlags & 0x3000000000004L) != 0) {
                ObservableField<String> viewModelUrl = null;
                if (viewModel != null) {
                    viewModelUrl = viewModel.getUrl();
                }
                // Re-registering on every matching pass keeps id 2 attached to the url field of
                // whichever model is current.
                updateRegistration(2, viewModelUrl);
                if (viewModelUrl != null) {
                    viewModelUrlGet = viewModelUrl.get();
                }
            }
            // Read as a Spanned, not a String, so any spans it carries go to subTitleView.
            if ((dirtyFlags & 0x3000000000008L) != 0) {
                ObservableField<Spanned> viewModelSubTitle = null;
                if (viewModel != null) {
                    viewModelSubTitle = viewModel.getSubTitle();
                }
                updateRegistration(3, viewModelSubTitle);
                if (viewModelSubTitle != null) {
                    viewModelSubTitleGet = viewModelSubTitle.get();
                }
            }
            // Only the reference is refreshed here. The background is applied to rowSeven in the
            // write phase.
            if ((dirtyFlags & 0x3000000000010L) != 0) {
                if (viewModel != null) {
                    viewModelTwitterBG = viewModel.getTwitterBG();
                }
                updateRegistration(4, viewModelTwitterBG);
            }
            // The button label is read here and written to submitButton under the same mask.
            if ((dirtyFlags & 0x3000000000020L) != 0) {
                ObservableField<String> viewModelBtnName = null;
                if (viewModel != null) {
                    viewModelBtnName = viewModel.getBtnName();
                }
                updateRegistration(5, viewModelBtnName);
                if (viewModelBtnName != null) {
                    viewModelBtnNameGet = viewModelBtnName.get();
                }
            }
            // A null dateVisibility field leaves 0, so dateVisLayout is shown.
            if ((dirtyFlags & 0x3000000000040L) != 0) {
                ObservableInt viewModelDateVisibility = null;
                if (viewModel != null) {
                    viewModelDateVisibility = viewModel.getDateVisibility();
                }
                updateRegistration(6, viewModelDateVisibility);
                if (viewModelDateVisibility != null) {
                    viewModelDateVisibilityGet = viewModelDateVisibility.get();
                }
            }
            if ((dirtyFlags & 0x3000000000080L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(7, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x3000000000100L) != 0) {
                ObservableInt viewModelCurrentWorkingVisibility = null;
                if (viewModel != null) {
                    viewModelCurrentWorkingVisibility = viewModel.getCurrentWorkingVisibility();
                }
                updateRegistration(8, viewModelCurrentWorkingVisibility);
                if (viewModelCurrentWorkingVisibility != null) {
                    viewModelCurrentWorkingVisibilityGet = viewModelCurrentWorkingVisibility.get();
                }
            }
            if ((dirtyFlags & 0x3000000000200L) != 0) {
                ObservableInt viewModelTillVis = null;
                if (viewModel != null) {
                    viewModelTillVis = viewModel.getTillVis();
                }
                updateRegistration(9, viewModelTillVis);
                if (viewModelTillVis != null) {
                    viewModelTillVisGet = viewModelTillVis.get();
                }
            }
            // The label text written to profileLabelView comes only from this read.
            if ((dirtyFlags & 0x3000000000400L) != 0) {
                ObservableField<String> viewModelProfileLabel = null;
                if (viewModel != null) {
                    viewModelProfileLabel = viewModel.getProfileLabel();
                }
                updateRegistration(10, viewModelProfileLabel);
                if (viewModelProfileLabel != null) {
                    viewModelProfileLabelGet = viewModelProfileLabel.get();
                }
            }
            if ((dirtyFlags & 0x3000000000800L) != 0) {
                ObservableField<String> viewModelUrlHint = null;
                if (viewModel != null) {
                    viewModelUrlHint = viewModel.getUrlHint();
                }
                updateRegistration(11, viewModelUrlHint);
                if (viewModelUrlHint != null) {
                    viewModelUrlHintGet = viewModelUrlHint.get();
                }
            }
            // Local field 12 drives rootLayout's visibility.
            if ((dirtyFlags & 0x3000000001000L) != 0) {
                ObservableInt viewModelSelectionHolder = null;
                if (viewModel != null) {
                    viewModelSelectionHolder = viewModel.getSelectionHolder();
                }
                updateRegistration(12, viewModelSelectionHolder);
                if (viewModelSelectionHolder != null) {
                    viewModelSelectionHolderGet = viewModelSelectionHolder.get();
                }
            }
            // This error is shown on passwordLayout, not on emailEdit's own layout.
            if ((dirtyFlags & 0x3000000002000L) != 0) {
                ObservableField<String> viewModelErrorDateFrom = null;
                if (viewModel != null) {
                    viewModelErrorDateFrom = viewModel.getErrorDateFrom();
                }
                updateRegistration(13, viewModelErrorDateFrom);
                if (viewModelErrorDateFrom != null) {
                    viewModelErrorDateFromGet = viewModelErrorDateFrom.get();
                }
            }
            if ((dirtyFlags & 0x3000000004000L) != 0) {
                ObservableField<String> viewModelUrlLabel = null;
                if (viewModel != null) {
                    viewModelUrlLabel = viewModel.getUrlLabel();
                }
                updateRegistration(14, viewModelUrlLabel);
                if (viewModelUrlLabel != null) {
                    viewModelUrlLabelGet = viewModelUrlLabel.get();
                }
            }
            if ((dirtyFlags & 0x3000000008000L) != 0) {
                ObservableField<String> viewModelProfileHint = null;
                if (viewModel != null) {
                    viewModelProfileHint = viewModel.getProfileHint();
                }
                updateRegistration(15, viewModelProfileHint);
                if (viewModelProfileHint != null) {
                    viewModelProfileHintGet = viewModelProfileHint.get();
                }
            }
            if ((dirtyFlags & 0x3000000010000L) != 0) {
                ObservableInt viewModelDescriptionVis = null;
                if (viewModel != null) {
                    viewModelDescriptionVis = viewModel.getDescriptionVis();
                }
                updateRegistration(16, viewModelDescriptionVis);
                if (viewModelDescriptionVis != null) {
                    viewModelDescriptionVisGet = viewModelDescriptionVis.get();
                }
            }
            if ((dirtyFlags & 0x3000000020000L) != 0) {
                ObservableInt viewModelKaggleVis = null;
                if (viewModel != null) {
                    viewModelKaggleVis = viewModel.getKaggleVis();
                }
                updateRegistration(17, viewModelKaggleVis);
                if (viewModelKaggleVis != null) {
                    viewModelKaggleVisGet = viewModelKaggleVis.get();
                }
            }
            if ((dirtyFlags & 0x3000000040000L) != 0) {
                ObservableInt viewModelPresentVisibility = null;
                if (viewModel != null) {
                    viewModelPresentVisibility = viewModel.getPresentVisibility();
                }
                updateRegistration(18, viewModelPresentVisibility);
                if (viewModelPresentVisibility != null) {
                    viewModelPresentVisibilityGet = viewModelPresentVisibility.get();
                }
            }
            if ((dirtyFlags & 0x3000000080000L) != 0) {
                ObservableInt viewModelTwitterVis = null;
                if (viewModel != null) {
                    viewModelTwitterVis = viewModel.getTwitterVis();
                }
                updateRegistration(19, viewModelTwitterVis);
                if (viewModelTwitterVis != null) {
                    viewModelTwitterVisGet = viewModelTwitterVis.get();
                }
            }
            // rowFive's background and visibility use separate bits, 0x100000 and 0x20000, so
            // either can refresh without the other.
            if ((dirtyFlags & 0x3000000100000L) != 0) {
                if (viewModel != null) {
                    viewModelKaggleBG = viewModel.getKaggleBG();
                }
                updateRegistration(20, viewModelKaggleBG);
            }
            if ((dirtyFlags & 0x3000000200000L) != 0) {
                if (viewModel != null) {
                    viewModelStartDateBG = viewModel.getStartDateBG();
                }
                updateRegistration(21, viewModelStartDateBG);
            }
            if ((dirtyFlags & 0x3000000400000L) != 0) {
                if (viewModel != null) {
                    viewModelBehanceBG = viewModel.getBehanceBG();
                }
                updateRegistration(22, viewModelBehanceBG);
            }
            if ((dirtyFlags & 0x3000000800000L) != 0) {
                if (viewModel != null) {
                    viewModelInstagramBG = viewModel.getInstagramBG();
                }
                updateRegistration(23, viewModelInstagramBG);
            }
            // A null progressVis field leaves 0, which shows progressLayout.
            if ((dirtyFlags & 0x3000001000000L) != 0) {
                ObservableInt viewModelProgressVis = null;
                if (viewModel != null) {
                    viewModelProgressVis = viewModel.getProgressVis();
                }
                updateRegistration(24, viewModelProgressVis);
                if (viewModelProgressVis != null) {
                    viewModelProgressVisGet = viewModelProgressVis.get();
                }
            }
            if ((dirtyFlags & 0x3000002000000L) != 0) {
                if (viewModel != null) {
                    viewModelEndDateBG = viewModel.getEndDateBG();
                }
                updateRegistration(25, viewModelEndDateBG);
            }
            if ((dirtyFlags & 0x3000004000000L) != 0) {
                ObservableInt viewModelYoutubeVis = null;
                if (viewModel != null) {
                    viewModelYoutubeVis = viewModel.getYoutubeVis();
                }
                updateRegistration(26, viewModelYoutubeVis);
                if (viewModelYoutubeVis != null) {
                    viewModelYoutubeVisGet = viewModelYoutubeVis.get();
                }
            }
            // Reached both for outside changes and for the echo after descriptionCallback stores
            // nameEdit's text.
            if ((dirtyFlags & 0x3000008000000L) != 0) {
                ObservableField<String> viewModelDescription = null;
                if (viewModel != null) {
                    viewModelDescription = viewModel.getDescription();
                }
                updateRegistration(27, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
            if ((dirtyFlags & 0x3000010000000L) != 0) {
                ObservableField<String> viewModelErrorDateTill = null;
                if (viewModel != null) {
                    viewModelErrorDateTill = viewModel.getErrorDateTill();
                }
                updateRegistration(28, viewModelErrorDateTill);
                if (viewModelErrorDateTill != null) {
                    viewModelErrorDateTillGet = viewModelErrorDateTill.get();
                }
            }
            // phoneEdit's text. It is written back later in this pass under the same mask.
            if ((dirtyFlags & 0x3000020000000L) != 0) {
                ObservableField<String> viewModelProfileText = null;
                if (viewModel != null) {
                    viewModelProfileText = viewModel.getProfileText();
                }
                updateRegistration(29, viewModelProfileText);
                if (viewModelProfileText != null) {
                    viewModelProfileTextGet = viewModelProfileText.get();
                }
            }
            if ((dirtyFlags & 0x3000040000000L) != 0) {
                ObservableInt viewModelApopVis = null;
                if (viewModel != null) {
                    viewModelApopVis = viewModel.getApopVis();
                }
                updateRegistration(30, viewModelApopVis);
                if (viewModelApopVis != null) {
                    viewModelApopVisGet = viewModelApopVis.get();
                }
            }
            if ((dirtyFlags & 0x3000080000000L) != 0) {
                ObservableInt viewModelInstragramVis = null;
                if (viewModel != null) {
                    viewModelInstragramVis = viewModel.getInstragramVis();
                }
                updateRegistration(31, viewModelInstragramVis);
                if (viewModelInstragramVis != null) {
                    viewModelInstragramVisGet = viewModelInstragramVis.get();
                }
            }
            // leftGrid's visibility. This is the first field whose bit lies above 32, so the long
            // mask matters here.
            if ((dirtyFlags & 0x3000100000000L) != 0) {
                ObservableInt viewModelSelectionSocialVisibility = null;
                if (viewModel != null) {
                    viewModelSelectionSocialVisibility = viewModel.getSelectionSocialVisibility();
                }
                updateRegistration(32, viewModelSelectionSocialVisibility);
                if (viewModelSelectionSocialVisibility != null) {
                    viewModelSelectionSocialVisibilityGet = viewModelSelectionSocialVisibility.get();
                }
            }
            if ((dirtyFlags & 0x3000200000000L) != 0) {
                if (viewModel != null) {
                    viewModelGithubBG = viewModel.getGithubBG();
                }
                updateRegistration(33, viewModelGithubBG);
            }
            if ((dirtyFlags & 0x3000400000000L) != 0) {
                ObservableInt viewModelBehanceVis = null;
                if (viewModel != null) {
                    viewModelBehanceVis = viewModel.getBehanceVis();
                }
                updateRegistration(34, viewModelBehanceVis);
                if (viewModelBehanceVis != null) {
                    viewModelBehanceVisGet = viewModelBehanceVis.get();
                }
            }
            if ((dirtyFlags & 0x3000800000000L) != 0) {
                ObservableField<String> viewModelErrorUrl = null;
                if (viewModel != null) {
                    viewModelErrorUrl = viewModel.getErrorUrl();
                }
                updateRegistration(35, viewModelErrorUrl);
                if (viewModelErrorUrl != null) {
                    viewModelErrorUrlGet = viewModelErrorUrl.get();
                }
            }
            // addressEdit's text, which is also filled by setMonthYear clicks through
            // tillCallback.
            if ((dirtyFlags & 0x3001000000000L) != 0) {
                ObservableField<String> viewModelTill = null;
                if (viewModel != null) {
                    viewModelTill = viewModel.getTill();
                }
                updateRegistration(36, viewModelTill);
                if (viewModelTill != null) {
                    viewModelTillGet = viewModelTill.get();
                }
            }
            if ((dirtyFlags & 0x3002000000000L) != 0) {
                ObservableInt viewModelLinkedinVis = null;
                if (viewModel != null) {
                    viewModelLinkedinVis = viewModel.getLinkedinVis();
                }
                updateRegistration(37, viewModelLinkedinVis);
                if (viewModelLinkedinVis != null) {
                    viewModelLinkedinVisGet = viewModelLinkedinVis.get();
                }
            }
            // emailEdit's text, which fromCallback keeps in step with the view.
            if ((dirtyFlags & 0x3004000000000L) != 0) {
                ObservableField<String> viewModelFrom = null;
                if (viewModel != null) {
                    viewModelFrom = viewModel.getFrom();
                }
                updateRegistration(38, viewModelFrom);
                if (viewModelFrom != null) {
                    viewModelFromGet = viewModelFrom.get();
                }
            }
            if ((dirtyFlags & 0x3008000000000L) != 0) {
                if (viewModel != null) {
                    viewModelUrlBG = viewModel.getUrlBG();
                }
                updateRegistration(39, viewModelUrlBG);
            }
            if ((dirtyFlags & 0x3010000000000L) != 0) {
                ObservableField<String> viewModelErrorName = null;
                if (viewModel != null) {
                    viewModelErrorName = viewModel.getErrorName();
                }
                updateRegistration(40, viewModelErrorName);
                if (viewModelErrorName != null) {
                    viewModelErrorNameGet = viewModelErrorName.get();
                }
            }
            // nameEdit's background. The field is re-registered even when only the model changed.
            if ((dirtyFlags & 0x3020000000000L) != 0) {
                if (viewModel != null) {
                    viewModelDescriptionBG = viewModel.getDescriptionBG();
                }
                updateRegistration(41, viewModelDescriptionBG);
            }
            if ((dirtyFlags & 0x3040000000000L) != 0) {
                if (viewModel != null) {
                    viewModelLinkedinBG = viewModel.getLinkedinBG();
                }
                updateRegistration(42, viewModelLinkedinBG);
            }
            if ((dirtyFlags & 0x3080000000000L) != 0) {
                if (viewModel != null) {
                    viewModelFacebookBG = viewModel.getFacebookBG();
                }
                updateRegistration(43, viewModelFacebookBG);
            }
            if ((dirtyFlags & 0x3100000000000L) != 0) {
                ObservableInt viewModelGithubVis = null;
                if (viewModel != null) {
                    viewModelGithubVis = viewModel.getGithubVis();
                }
                updateRegistration(44, viewModelGithubVis);
                if (viewModelGithubVis != null) {
                    viewModelGithubVisGet = viewModelGithubVis.get();
                }
            }
            if ((dirtyFlags & 0x3200000000000L) != 0) {
                ObservableInt viewModelFacebookVis = null;
                if (viewModel != null) {
                    viewModelFacebookVis = viewModel.getFacebookVis();
                }
                updateRegistration(45, viewModelFacebookVis);
                if (viewModelFacebookVis != null) {
                    viewModelFacebookVisGet = viewModelFacebookVis.get();
                }
            }
            // This error is shown on nameLayout, the layout around nameEdit.
            if ((dirtyFlags & 0x3400000000000L) != 0) {
                ObservableField<String> viewModelErrorDescription = null;
                if (viewModel != null) {
                    viewModelErrorDescription = viewModel.getErrorDescription();
                }
                updateRegistration(46, viewModelErrorDescription);
                if (viewModelErrorDescription != null) {
                    viewModelErrorDescriptionGet = viewModelErrorDescription.get();
                }
            }
            // The last field block. Bit 47 covers rowEight's background.
            if ((dirtyFlags & 0x3800000000000L) != 0) {
                if (viewModel != null) {
                    viewModelYoutubeBG = viewModel.getYoutubeBG();
                }
                updateRegistration(47, viewModelYoutubeBG);
            }
        }

        // Write phase: each view is set only when its mask matches, with values read in the block
        // above under the same mask.
        if ((dirtyFlags & 0x3000000000020L) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, viewModelBtnNameGet);
        }
        // Runs only when the model was set or everything was invalidated. With a null model every
        // stub local is null, so all click listeners and on-change hooks are cleared, while the
        // inverse callbacks stay attached.
        if ((dirtyFlags & 0x3000000000000L) != 0) {
            this.submitButton.setOnClickListener(saveUpdateClick);
            // nameEdit's on-change hook is descriptionChanged, and edits flow back to description
            // through descriptionCallback.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, descriptionChanged, null, this.descriptionCallback);
            // emailEdit and addressEdit share one MonthYearClickListener. setMonthYear receives the
            // clicked view as its argument.
            this.emailEdit.setOnClickListener(monthYearClick);
            // emailEdit gets both a click listener and a text watcher, and both lead into the view
            // model.
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, dateFromChanged, null, this.fromCallback);
            // phoneEdit is the only field with an after-change hook (nameAfterChanged) in addition to
            // the on-change one.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, nameChanged, nameAfterChanged, this.profileTextCallback);
            this.addressEdit.setOnClickListener(monthYearClick);
            // addressEdit mirrors emailEdit: a click goes to setMonthYear, and text goes to the
            // till field.
            TextViewBindingAdapter.setTextWatcher(this.addressEdit, null, dateTillChanged, null, this.tillCallback);
            // cityEdit has a text watcher but no click listener.
            TextViewBindingAdapter.setTextWatcher(this.cityEdit, null, urlChanged, null, this.urlCallback);
            // Row to handler: one Behance, two Facebook, three Github, four Instagram, five
            // Kaggle, six LinkedIn, seven Twitter, eight Youtube.
            this.rowOne.setOnClickListener(behanceClick);
            this.rowTwo.setOnClickListener(facebookClick);
            this.rowThree.setOnClickListener(githubClick);
            this.rowFour.setOnClickListener(instagramClick);
            this.rowFive.setOnClickListener(kaggleClick);
            this.rowSix.setOnClickListener(linkedInClick);
            this.rowSeven.setOnClickListener(twitterClick);
            this.rowEight.setOnClickListener(youtubeClick);
            // Both layouts share the same stub.
            this.checkBoxLayout.setOnClickListener(imageCheckBoxClick);
            this.workingLayout.setOnClickListener(imageCheckBoxClick);
        }
        if ((dirtyFlags & 0x3020000000000L) != 0) {
            // Applied even when the field is null, in which case applyBackground receives null.
            BackgroundBindings.applyBackground(this.nameEdit, viewModelDescriptionBG);
        }
        // Writes description into nameEdit. The adapter leaves the view alone when the text
        // already matches, which stops an echo loop with descriptionCallback.
        if ((dirtyFlags & 0x3000008000000L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x3400000000000L) != 0) {
            // setInputError is called with Boolean.TRUE as its last argument at each of its five
            // call sites.
            UtilsKt.setInputError(this.nameLayout, viewModelErrorDescriptionGet, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x3000000200000L) != 0) {
            BackgroundBindings.applyBackground(this.emailEdit, viewModelStartDateBG);
        }
        // Text set here fires emailEdit's watcher, and with it fromCallback, only if the content
        // actually differs.
        if ((dirtyFlags & 0x3004000000000L) != 0) {
            TextViewBindingAdapter.setText(this.emailEdit, viewModelFromGet);
        }
        // phoneEdit's background comes from profileNameBG.
        if ((dirtyFlags & 0x3000000000001L) != 0) {
            BackgroundBindings.applyBackground(this.phoneEdit, viewModelProfileNameBG);
        }
        if ((dirtyFlags & 0x3000000008000L) != 0) {
            // The hint goes on the edit text itself, not on phoneLayout. The error goes on phoneLayout
            // below.
            this.phoneEdit.setHint(viewModelProfileHintGet);
        }
        // phoneEdit's text comes from profileText.
        if ((dirtyFlags & 0x3000020000000L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelProfileTextGet);
        }
        if ((dirtyFlags & 0x3010000000000L) != 0) {
            // phoneEdit's error shows on phoneLayout and comes from errorName.
            UtilsKt.setInputError(this.phoneLayout, viewModelErrorNameGet, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x3000002000000L) != 0) {
            // addressEdit's background comes from endDateBG.
            BackgroundBindings.applyBackground(this.addressEdit, viewModelEndDateBG);
        }
        if ((dirtyFlags & 0x3001000000000L) != 0) {
            TextViewBindingAdapter.setText(this.addressEdit, viewModelTillGet);
        }
        if ((dirtyFlags & 0x3008000000000L) != 0) {
            BackgroundBindings.applyBackground(this.cityEdit, viewModelUrlBG);
        }
        // Like phoneEdit, cityEdit gets its hint directly on the edit text.
        if ((dirtyFlags & 0x3000000000800L) != 0) {
            this.cityEdit.setHint(viewModelUrlHintGet);
        }
        if ((dirtyFlags & 0x3000000000004L) != 0) {
            // cityEdit's text comes from url, which is the field urlCallback writes to.
            TextViewBindingAdapter.setText(this.cityEdit, viewModelUrlGet);
        }
        if ((dirtyFlags & 0x3000800000000L) != 0) {
            UtilsKt.setInputError(this.cityLayout, viewModelErrorUrlGet, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x3000100000000L) != 0) {
            // leftGrid and rightGrid each take their own visibility field, bits 0x100000000
            // and 0x2.
            this.leftGrid.setVisibility(viewModelSelectionSocialVisibilityGet);
        }
        // A null model gives 0 here and for leftGrid, so both grids are shown.
        if ((dirtyFlags & 0x3000000000002L) != 0) {
            this.rightGrid.setVisibility(viewModelSelectionWorkSampleVisibilityGet);
        }
        // Each row's visibility and background are applied under separate masks.
        if ((dirtyFlags & 0x3000400000000L) != 0) {
            this.rowOne.setVisibility(viewModelBehanceVisGet);
        }
        // rowOne's background comes from behanceBG.
        if ((dirtyFlags & 0x3000000400000L) != 0) {
            BackgroundBindings.applyBackground(this.rowOne, viewModelBehanceBG);
        }
        if ((dirtyFlags & 0x3200000000000L) != 0) {
            this.rowTwo.setVisibility(viewModelFacebookVisGet);
        }
        if ((dirtyFlags & 0x3080000000000L) != 0) {
            BackgroundBindings.applyBackground(this.rowTwo, viewModelFacebookBG);
        }
        if ((dirtyFlags & 0x3100000000000L) != 0) {
            this.rowThree.setVisibility(viewModelGithubVisGet);
        }
        if ((dirtyFlags & 0x3000200000000L) != 0) {
            BackgroundBindings.applyBackground(this.rowThree, viewModelGithubBG);
        }
        if ((dirtyFlags & 0x3000080000000L) != 0) {
            this.rowFour.setVisibility(viewModelInstragramVisGet);
        }
        if ((dirtyFlags & 0x3000000800000L) != 0) {
            BackgroundBindings.applyBackground(this.rowFour, viewModelInstagramBG);
        }
        if ((dirtyFlags & 0x3000000020000L) != 0) {
            this.rowFive.setVisibility(viewModelKaggleVisGet);
        }
        if ((dirtyFlags & 0x3000000100000L) != 0) {
            BackgroundBindings.applyBackground(this.rowFive, viewModelKaggleBG);
        }
        if ((dirtyFlags & 0x3002000000000L) != 0) {
            this.rowSix.setVisibility(viewModelLinkedinVisGet);
        }
        if ((dirtyFlags & 0x3040000000000L) != 0) {
            BackgroundBindings.applyBackground(this.rowSix, viewModelLinkedinBG);
        }
        if ((dirtyFlags & 0x3000000080000L) != 0) {
            this.rowSeven.setVisibility(viewModelTwitterVisGet);
        }
        if ((dirtyFlags & 0x3000000000010L) != 0) {
            BackgroundBindings.applyBackground(this.rowSeven, viewModelTwitterBG);
        }
        if ((dirtyFlags & 0x3000004000000L) != 0) {
            this.rowEight.setVisibility(viewModelYoutubeVisGet);
        }
        // rowEight's background comes from youtubeBG, bit 47.
        if ((dirtyFlags & 0x3800000000000L) != 0) {
            BackgroundBindings.applyBackground(this.rowEight, viewModelYoutubeBG);
        }
        // apopLayout's visibility comes from apopVis.
        if ((dirtyFlags & 0x3000040000000L) != 0) {
            this.apopLayout.setVisibility(viewModelApopVisGet);
        }
        // profileLabelView's text comes from profileLabel.
        if ((dirtyFlags & 0x3000000000400L) != 0) {
            TextViewBindingAdapter.setText(this.profileLabelView, viewModelProfileLabelGet);
        }
        if ((dirtyFlags & 0x3000000004000L) != 0) {
            TextViewBindingAdapter.setText(this.urlLabelView, viewModelUrlLabelGet);
        }
        if ((dirtyFlags & 0x3000000000080L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        // dateVisLayout's visibility comes from dateVisibility.
        if ((dirtyFlags & 0x3000000000040L) != 0) {
            this.dateVisLayout.setVisibility(viewModelDateVisibilityGet);
        }
        if ((dirtyFlags & 0x3000000000200L) != 0) {
            // Hides or shows the whole coordinator around addressEdit, not just the field.
            this.tillCoordinator.setVisibility(viewModelTillVisGet);
        }
        if ((dirtyFlags & 0x3000000040000L) != 0) {
            this.presentLayout.setVisibility(viewModelPresentVisibilityGet);
        }
        // workingLayout's visibility comes from currentWorkingVisibility.
        if ((dirtyFlags & 0x3000000000100L) != 0) {
            this.workingLayout.setVisibility(viewModelCurrentWorkingVisibilityGet);
        }
        if ((dirtyFlags & 0x3000000000008L) != 0) {
            TextViewBindingAdapter.setText(this.subTitleView, viewModelSubTitleGet);
        }
        // One field, two views: the header and its coordinator always share the same visibility.
        if ((dirtyFlags & 0x3000000010000L) != 0) {
            this.descriptionHeader.setVisibility(viewModelDescriptionVisGet);
            this.descriptionCoordinator.setVisibility(viewModelDescriptionVisGet);
        }
        // progressLayout's visibility comes from progressVis.
        if ((dirtyFlags & 0x3000001000000L) != 0) {
            this.progressLayout.setVisibility(viewModelProgressVisGet);
        }
        // rootLayout's visibility comes from selectionHolder.
        if ((dirtyFlags & 0x3000000001000L) != 0) {
            this.rootLayout.setVisibility(viewModelSelectionHolderGet);
        }
        // confirmLayout shows the errorDateTill text.
        if ((dirtyFlags & 0x3000010000000L) != 0) {
            UtilsKt.setInputError(this.confirmLayout, viewModelErrorDateTillGet, Boolean.TRUE);
        }
        // passwordLayout shows the errorDateFrom text. This is the last write of the pass.
        if ((dirtyFlags & 0x3000000002000L) != 0) {
            UtilsKt.setInputError(this.passwordLayout, viewModelErrorDateFromGet, Boolean.TRUE);
        }
    }
    // Listener Stub Implementations

    public static class NameAfterTextListener implements TextViewBindingAdapter.AfterTextChanged {
        /**
         * The model the next text event is sent to. It is replaced on each pass where the model
         * bits are set.
         */
        private com.valnenia.seeker.views.view.AddOnlinePresenceVM value;

        /**
         * Returns this for a non-null model and null otherwise, so the result can go straight to
         * setTextWatcher and either attach the hook or clear it.
         */
        public NameAfterTextListener setValue(com.valnenia.seeker.views.view.AddOnlinePresenceVM value) {
            this.value = value;
            // The same null-or-this rule holds for every stub's setValue in this class.
            return value == null ? null : this;
        }


        /**
         * Receives the Editable itself, not a copy, so onAfterTextChangedName sees the field's
         * live content.
         */
        @Override
        public void afterTextChanged(Editable s) {
            this.value.onAfterTextChangedName(s);
        }
    }
    /**
     * Click stub shared by checkBoxLayout and workingLayout. It forwards the clicked view to
     * onImageCheckBoxClick.
     */
    public static class ImageCheckBoxClickListener implements android.view.View.OnClickListener{
        private com.valnenia.seeker.views.view.AddOnlinePresenceVM value;
        public ImageCheckBoxClickListener setValue(com.valnenia.seeker.views.view.AddOnlinePresenceVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Goes to whichever model setValue stored last, because the same stub is reused across
            // rebinds.
            this.value.onImageCheckBoxClick(arg0);
        }
    }
    /**
     * Forwards clicks on rowTwo.
     */
    public static class FacebookClickListener implements android.view.View.OnClickListener{
        private com.valnenia.seeker.views.view.AddOnlinePresenceVM value;
        public FacebookClickListener setValue(com.valnenia.seeker.views.view.AddOnlinePresenceVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked row is passed along as arg0.
            this.value.onClickFacebook(arg0);
        }
    }
    /**
     * Forwards clicks on both emailEdit and addressEdit to setMonthYear.
     */
    public static class MonthYearClickListener implements android.view.View.OnClickListener{
        private com.valnenia.seeker.views.view.AddOnlinePresenceVM value;
        public MonthYearClickListener setValue(com.valnenia.seeker.views.view.AddOnlinePresenceVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // arg0 is emailEdit or addressEdit, depending on which was clicked.
            this.value.setMonthYear(arg0);
        }
    }
    /**
     * Forwards clicks on rowThree.
     */
    public static class GithubClickListener implements android.view.View.OnClickListener{
        private com.valnenia.seeker.views.view.AddOnlinePresenceVM value;
        public GithubClickListener setValue(com.valnenia.seeker.views.view.AddOnlinePresenceVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickGithub(arg0);
        }
    }
    /**
     * Forwards clicks on rowOne.
     */
    public static class BehanceClickListener implements android.view.View.OnClickListener{
        private com.valnenia.seeker.views.view.AddOnlinePresenceVM value;
        public BehanceClickListener setValue(com.valnenia.seeker.views.view.AddOnlinePresenceVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBehance(arg0);
        }
    }
    /**
     * On-change hook for cityEdit. It runs alongside urlCallback, which writes the text into
     * viewModel.url.
     */
    public static class UrlTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private com.valnenia.seeker.views.view.AddOnlinePresenceVM value;
        /**
         * Called from executeBindings only while a model is present.
         */
        public UrlTextWatcher setValue(com.valnenia.seeker.views.view.AddOnlinePresenceVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Passes the text change's start, before and count values through unchanged to
            // onTextChangedUrL.
            this.value.onTextChangedUrL(s, start, before, count);
        }
    }
    /**
     * Forwards clicks on rowFive.
     */
    public static class KaggleClickListener implements android.view.View.OnClickListener{
        private com.valnenia.seeker.views.view.AddOnlinePresenceVM value;
        public KaggleClickListener setValue(com.valnenia.seeker.views.view.AddOnlinePresenceVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickKaggle(arg0);
        }
    }
    /**
     * On-change hook for emailEdit. It fires for text set by setMonthYear as well as for typing.
     */
    public static class DateFromTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private com.valnenia.seeker.views.view.AddOnlinePresenceVM value;
        public DateFromTextWatcher setValue(com.valnenia.seeker.views.view.AddOnlinePresenceVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Fires for typing and for programmatic text alike, because both go through the same
            // watcher.
            this.value.onTextChangedDateFrom(s, start, before, count);
        }
    }
    /**
     * On-change hook for phoneEdit. The after-change hook for the same field is
     * NameAfterTextListener.
     */
    public static class NameTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private com.valnenia.seeker.views.view.AddOnlinePresenceVM value;
        /**
         * This stub and NameAfterTextListener are always set together in the same block.
         */
        public NameTextWatcher setValue(com.valnenia.seeker.views.view.AddOnlinePresenceVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Forwards the text event to onTextChangedName, which runs before the after-change
            // hook for the same edit.
            this.value.onTextChangedName(s, start, before, count);
        }
    }
    /**
     * Forwards clicks on rowSeven.
     */
    public static class TwitterClickListener implements android.view.View.OnClickListener{
        private com.valnenia.seeker.views.view.AddOnlinePresenceVM value;
        public TwitterClickListener setValue(com.valnenia.seeker.views.view.AddOnlinePresenceVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTwitter(arg0);
        }
    }
    /**
     * Forwards clicks on rowEight.
     */
    public static class YoutubeClickListener implements android.view.View.OnClickListener{
        private com.valnenia.seeker.views.view.AddOnlinePresenceVM value;
        public YoutubeClickListener setValue(com.valnenia.seeker.views.view.AddOnlinePresenceVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickYoutube(arg0);
        }
    }
    /**
     * On-change hook for nameEdit, paired with descriptionCallback.
     */
    public static class DescriptionTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private com.valnenia.seeker.views.view.AddOnlinePresenceVM value;
        public DescriptionTextWatcher setValue(com.valnenia.seeker.views.view.AddOnlinePresenceVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            this.value.onTextChangedDescription(s, start, before, count);
        }
    }
    /**
     * Forwards clicks on rowSix.
     */
    public static class LinkedInClickListener implements android.view.View.OnClickListener{
        private com.valnenia.seeker.views.view.AddOnlinePresenceVM value;
        public LinkedInClickListener setValue(com.valnenia.seeker.views.view.AddOnlinePresenceVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLinkedIn(arg0);
        }
    }
    /**
     * On-change hook for addressEdit, paired with tillCallback.
     */
    public static class DateTillTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private com.valnenia.seeker.views.view.AddOnlinePresenceVM value;
        public DateTillTextWatcher setValue(com.valnenia.seeker.views.view.AddOnlinePresenceVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Forwards addressEdit's text events to onTextChangedDateTill.
            this.value.onTextChangedDateTill(s, start, before, count);
        }
    }
    /**
     * Forwards clicks on rowFour.
     */
    public static class InstagramClickListener implements android.view.View.OnClickListener{
        private com.valnenia.seeker.views.view.AddOnlinePresenceVM value;
        public InstagramClickListener setValue(com.valnenia.seeker.views.view.AddOnlinePresenceVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickInstagram(arg0);
        }
    }
    /**
     * Forwards clicks on submitButton, whose label comes from the view model's btnName field.
     */
    public static class SaveUpdateClickListener implements android.view.View.OnClickListener{
        private com.valnenia.seeker.views.view.AddOnlinePresenceVM value;
        public SaveUpdateClickListener setValue(com.valnenia.seeker.views.view.AddOnlinePresenceVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only submitButton has this stub attached. Its label is set separately from btnName.
            this.value.onSaveUpdateClick(arg0);
        }
    }
}
