/*
 * Keeps the course details screen in step with a CertifiedCoursePresenter. setModel stores the
 * presenter and marks it dirty. executeBindings then reads the presenter's course and pulls six
 * observable strings from it: title, type, key words, provider, amount and description. It writes
 * them into the views and wires the apply button to the presenter's buy-now handler. A change to
 * any observed field arrives through onFieldChange and sets one dirty bit, so the next
 * executeBindings pass rewrites only that view. The dirty flags are the state every method shares,
 * and they are read and written under a lock on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.monstereducation.MonsterEducation;
import com.valnenia.seeker.views.view.customviews.readmoretext.ReadMoreTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.education.CertifiedCoursePresenter;

public class EducationDetailsBindingImpl extends ReadMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by layout id rather than by binding tag get fixed slots: the toolbar include
        // lands in slot 9 and the bottom layout in slot 10 of the array the private constructor
        // reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 9);
        sViewsWithIds.put(R.id.bottomLayout, 10);
    }

    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    private final RelativeLayout mainLayout;
    private final TextView certifiedTitleText;
    private final TextView courseTypeText;
    private final TextView keyWordsText;
    private final TextView courseProviderText;
    private final TextView amountText;
    private final Button applyButton;
    // listeners
    private EducationDetailsBindingImpl.EducationClickListener mEducationClickListener;
    // bits 0x01-0x20: observed fields, 0x40: model, 0x80: full rebind
    private long mDirtyFlags = -1L;

    public EducationDetailsBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the root view and fills an 11-slot array, slots 0 to 10, so every
        // index read by the private constructor must stay below that count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private EducationDetailsBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 6 passed up is the number of observed local field ids, 0 to 5, matching the cases in
        // onFieldChange. Slot 9 is bound as an included toolbar only when present, otherwise null
        // goes to the base class. Slot 7 becomes the description view and slot 10 the bottom
        // layout.
        super(bindingComponent, root, 6, (LinearLayout) bindings[10], (ReadMoreTextView) bindings[7], bindings[9] != null ? ToolbarBinding3.bind((View) bindings[9]) : null);
        this.mainLayout = (RelativeLayout) bindings[0];
        // Each captured view has its binding tag cleared once it has been mapped.
        this.mainLayout.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.certifiedTitleText = (TextView) bindings[2];
        this.certifiedTitleText.setTag(null);
        this.courseTypeText = (TextView) bindings[3];
        this.courseTypeText.setTag(null);
        this.keyWordsText = (TextView) bindings[4];
        this.keyWordsText.setTag(null);
        this.courseProviderText = (TextView) bindings[5];
        this.courseProviderText.setTag(null);
        this.amountText = (TextView) bindings[6];
        this.amountText.setTag(null);
        this.applyButton = (Button) bindings[8];
        this.applyButton.setTag(null);
        this.descriptionView.setTag(null);
        this.setRootTag(root);
        // invalidateAll replaces the flags with the full-rebind bit and schedules a pass, so the
        // first executeBindings writes every view even before any model is set.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for local id 1. Only field id 0, which ObservableField reports
     * on set(), marks the amount bit 0x2 and returns true so the library schedules a rebind. Any
     * other id is ignored and returns false.
     */
    private boolean onChangeAmount(final androidx.databinding.ObservableField<String> amount, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 3: a whole-value change marks bit 0x8 for the title text.
     */
    private boolean onChangeCertifiedTitle(final androidx.databinding.ObservableField<String> certifiedTitle, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 0: a whole-value change marks bit 0x1 for the description view.
     */
    private boolean onChangeCourseDetail(final androidx.databinding.ObservableField<String> courseDetail, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 2: a whole-value change marks bit 0x4 for the provider text.
     */
    private boolean onChangeCourseProvider(final androidx.databinding.ObservableField<String> courseProvider, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 5: a whole-value change marks bit 0x20 for the course type text.
     */
    private boolean onChangeCourseType(final androidx.databinding.ObservableField<String> courseType, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 4: a whole-value change marks bit 0x10 for the key words text.
     */
    private boolean onChangeKeyWords(final androidx.databinding.ObservableField<String> keyWords, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable final CertifiedCoursePresenter model) {
        // The presenter is stored before its bit is set, so a pass that runs after the lock is
        // released sees the new value. notifyPropertyChanged uses the same id 3 that setVariable
        // accepts. requestRebind schedules executeBindings rather than running it here.
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones start value and the 0x80 bit
            // from invalidateAll.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 0x80 is in every mask executeBindings tests, so it alone
            // forces each view to be rewritten.
            this.mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // The local id is the slot passed to updateRegistration in executeBindings, so the cases
        // must match it: 0 description, 1 amount, 2 provider, 3 title, 4 key words, 5 type.
        // Unknown ids return false and cause no rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeCourseDetail((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return this.onChangeAmount((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return this.onChangeCourseProvider((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3:
                return this.onChangeCertifiedTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return this.onChangeKeyWords((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5:
                return this.onChangeCourseType((androidx.databinding.ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a field change that lands while views are
            // being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        androidx.databinding.ObservableField<String> courseTypeGetObservable = null;
        androidx.databinding.ObservableField<String> keyWordsGetObservable = null;
        androidx.databinding.ObservableField<String> certifiedTitleGetObservable = null;
        androidx.databinding.ObservableField<String> courseProviderGetObservable = null;
        androidx.databinding.ObservableField<String> amountwithouttaxGetObservable = null;
        androidx.databinding.ObservableField<String> courseDetailGetObservable = null;
        CertifiedCoursePresenter model = this.model;
        MonsterEducation courseGetCourse = null;
        EducationDetailsBindingImpl.EducationClickListener modelOnBuyNowClickOrg;
        String courseTypeGetCourseTypeGet = null;
        String keyWordsGetKeyWordsGet = null;
        String certifiedTitleGetCertifiedTitleGet = null;
        String courseProviderGetCourseProviderGet = null;
        String amountwithouttaxGetAmountwithouttaxGet = null;
        String courseDetailGetCourseDetailGet = null;
        modelOnBuyNowClickOrg = null;
        // Example: after only the amount field changes, the copy is 0x2. Since 0x2 & 0xff passes,
        // the course is read. Since 0x2 & 0xc2 is non-zero, the amount is fetched, while 0x2 &
        // 0xc1 and the other masks are zero and those views are left alone.
        if ((dirtyFlags & ((0xffL))) != 0) {
            // The click listener is rebuilt only for the model bit 0x40 or the full-rebind bit
            // 0x80. One cached instance is rebound to the current presenter. With a null model the
            // local stays null and the button's listener is cleared.
            if ((dirtyFlags & (0xc0L)) != 0) {
                if (model != null) {
                    modelOnBuyNowClickOrg = mEducationClickListener;
                    if (modelOnBuyNowClickOrg == null) {
                        modelOnBuyNowClickOrg = new EducationDetailsBindingImpl.EducationClickListener();
                        mEducationClickListener = modelOnBuyNowClickOrg;
                    }
                    modelOnBuyNowClickOrg = modelOnBuyNowClickOrg.bindViewModel(model);
                }
            }
            // The course is read on every pass with any bit set, even when only one field changed,
            // because each field block below takes its observable from it.
            if (model != null) {
                courseGetCourse = model.getCourse();
            }
            if ((dirtyFlags & (0xc1L)) != 0) {
                if (courseGetCourse != null) {
                    courseDetailGetObservable = courseGetCourse.getCourseDetail();
                }
                // Registering under local id 0 moves the change listener to the current
                // observable. When the course or its field is null, null is registered, which
                // drops the listener held for that id, and the text stays null.
                updateRegistration(0, courseDetailGetObservable);
                if (courseDetailGetObservable != null) {
                    courseDetailGetCourseDetailGet = courseDetailGetObservable.get();
                }
            }
            if ((dirtyFlags & (0xc2L)) != 0) {
                if (courseGetCourse != null) {
                    amountwithouttaxGetObservable = courseGetCourse.getAmountwithouttax();
                }
                updateRegistration(1, amountwithouttaxGetObservable);
                if (amountwithouttaxGetObservable != null) {
                    amountwithouttaxGetAmountwithouttaxGet = amountwithouttaxGetObservable.get();
                }
            }
            if ((dirtyFlags & (0xc4L)) != 0) {
                if (courseGetCourse != null) {
                    courseProviderGetObservable = courseGetCourse.getCourseProvider();
                }
                updateRegistration(2, courseProviderGetObservable);
                if (courseProviderGetObservable != null) {
                    courseProviderGetCourseProviderGet = courseProviderGetObservable.get();
                }
            }
            if ((dirtyFlags & (0xc8L)) != 0) {
                if (courseGetCourse != null) {
                    certifiedTitleGetObservable = courseGetCourse.getCertifiedTitle();
                }
                updateRegistration(3, certifiedTitleGetObservable);
                if (certifiedTitleGetObservable != null) {
                    certifiedTitleGetCertifiedTitleGet = certifiedTitleGetObservable.get();
                }
            }
            if ((dirtyFlags & (0xd0L)) != 0) {
                if (courseGetCourse != null) {
                    keyWordsGetObservable = courseGetCourse.getKeyWords();
                }
                updateRegistration(4, keyWordsGetObservable);
                if (keyWordsGetObservable != null) {
                    keyWordsGetKeyWordsGet = keyWordsGetObservable.get();
                }
            }
            if ((dirtyFlags & (0xe0L)) != 0) {
                if (courseGetCourse != null) {
                    courseTypeGetObservable = courseGetCourse.getCourseType();
                }
                updateRegistration(5, courseTypeGetObservable);
                if (courseTypeGetObservable != null) {
                    courseTypeGetCourseTypeGet = courseTypeGetObservable.get();
                }
            }
        }
        // Each view is written only when its own bit, 0x40 or 0x80 is set. A null string goes to
        // TextViewBindingAdapter as is.
        if ((dirtyFlags & (0xc8L)) != 0) {
            TextViewBindingAdapter.setText(this.certifiedTitleText, certifiedTitleGetCertifiedTitleGet);
        }
        if ((dirtyFlags & (0xe0L)) != 0) {
            TextViewBindingAdapter.setText(this.courseTypeText, courseTypeGetCourseTypeGet);
        }
        if ((dirtyFlags & (0xd0L)) != 0) {
            TextViewBindingAdapter.setText(this.keyWordsText, keyWordsGetKeyWordsGet);
        }
        if ((dirtyFlags & (0xc4L)) != 0) {
            TextViewBindingAdapter.setText(this.courseProviderText, courseProviderGetCourseProviderGet);
        }
        if ((dirtyFlags & (0xc2L)) != 0) {
            TextViewBindingAdapter.setText(this.amountText, amountwithouttaxGetAmountwithouttaxGet);
        }
        // Only model or full-rebind changes reach the button, since its listener depends on the
        // presenter alone.
        if ((dirtyFlags & (0xc0L)) != 0) {
            this.applyButton.setOnClickListener(modelOnBuyNowClickOrg);
        }
        if ((dirtyFlags & (0xc1L)) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, courseDetailGetCourseDetailGet);
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled;
        // Only variable id 3 is taken, and the value is cast to CertifiedCoursePresenter. Any
        // other id returns false so the caller knows it was not handled.
        if (3 == variableId) {
            setModel((CertifiedCoursePresenter) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    // Listener Stub Implementations
    public static class EducationClickListener implements View.OnClickListener {

        /**
         * Filled by bindViewModel before the listener is handed to the button; onClick forwards
         * each click to its onBuyNowClick.
         */
        private CertifiedCoursePresenter viewModel;

        @Override
        public void onClick(final View view) {
            this.viewModel.onBuyNowClick(view);
        }

        /**
         * Returns this listener for a non-null presenter, or null for a null one so the caller
         * installs no click handler.
         */
        public EducationDetailsBindingImpl.EducationClickListener bindViewModel(@Nullable final CertifiedCoursePresenter value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }
    }
}
