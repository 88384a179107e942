/*
 * Binds a course or certification view model to a list row. The course name, issuer name and
 * formatted expiry date fill three text views; clicks on imageView go to onOverflowClick and
 * clicks on actionText go to showBottomSheet. Two visibilities are applied: the course object's
 * viewVisibility on view, and the model's observable visibility on actionText. That observable is
 * registered as local field 0, so its changes set bit 0x1 and refresh only actionText's
 * visibility. setModel sets 0x2 and refreshes everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.profile2.CourseItemViewModel;
import com.valnenia.seeker.views.model.userProfileReq.CourseAndCertifications;

public class CourseCertificationBinding2 extends TitleImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView detailText;
    private final AppCompatTextView actionText;
    // listeners
    private CourseClickListener courseClickListener;
    private CertificationClickListener certificationClickListener;

    public CourseCertificationBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: root 0, view 1, the three texts 2 to 4, actionText 5 and imageView 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CourseCertificationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one tracked local field. Slot 6 becomes imageView and slot 1 becomes
        // view in the base class.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[6]
            , (View) bindings[1]
            );
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.detailText = (TextView) bindings[4];
        this.detailText.setTag(null);
        this.actionText = (AppCompatTextView) bindings[5];
        this.actionText.setTag(null);
        this.view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks used by executeBindings, 0x6 and 0x7, so the pass after
                // invalidateAll rewrites every view and registers the current observable.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the model variable id, matching the notifyPropertyChanged call in setModel; other
        // ids return false.
        if (2 == variableId) {
            setModel((CourseItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(CourseItemViewModel ViewModel) {
        this.model = ViewModel;
        synchronized(this) {
            // Only 0x2 is set, but it passes both masks, so a new model refreshes every view and
            // moves local field 0's registration to the new model's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, through updateRegistration in executeBindings;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(ObservableInt ViewModelVisibility, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    // Only 0x1 is set, so the next pass skips the 0x6 block and updates just
                    // actionText's visibility.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener courseClickListenerAndroidViewViewOnClickListener = null;
        CourseItemViewModel viewModel = this.model;
        ObservableInt viewModelVisibility = null;
        int viewModelVisibilityGet = 0;
        CourseAndCertifications viewModelCourse = null;
        int viewModelCourseViewVisibility = 0;
        String viewModelFormattedExpiryDate = null;
        String viewModelCourseName = null;
        String viewModelIssuerName = null;
        View.OnClickListener certificationClickListenerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after visibility.set(View.GONE) the bits are 0x1. 0x1 & 0x7 enters the
            // outer block, but 0x1 & 0x6 is 0, so listeners, texts and the course visibility are
            // not re-read.
            if ((dirtyFlags & 0x6L) != 0) {

                // With a null model both listeners stay null, removing the click handlers from
                // imageView and actionText, and all three texts are cleared. A null course makes
                // safeUnbox return 0, which is View.VISIBLE, for view.
                if (viewModel != null) {
                    // read (viewModel::onOverflowClick)
                    courseClickListenerAndroidViewViewOnClickListener = (((courseClickListener == null) ? (courseClickListener = new CourseClickListener()) : courseClickListener).bindViewModel(viewModel));
                    // read viewModel.courseName
                    viewModelCourseName = viewModel.getCourseName();
                    // read (viewModel::showBottomSheet)
                    certificationClickListenerAndroidViewViewOnClickListener = (((certificationClickListener == null) ? (certificationClickListener = new CertificationClickListener()) : certificationClickListener).bindViewModel(viewModel));
                    // read viewModel.course
                    viewModelCourse = viewModel.getCourse();
                    // read viewModel.formattedExpiryDate
                    viewModelFormattedExpiryDate = viewModel.getFormattedExpiryDate();
                    // read viewModel.issuerName
                    viewModelIssuerName = viewModel.getIssuerName();
                }

                // read viewModel.course.viewVisibility
                viewModelCourseViewVisibility = ViewDataBinding.safeUnbox(viewModelCourse != null ? viewModelCourse.getViewVisibility() : null);
            }

                // Re-read whenever any of 0x1, 0x2 or 0x4 is set, so the registration below always
                // follows the current model.
                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.getVisibility();
                }
                // Points local field 0 at this observable and drops the listener on any earlier
                // one. A null unregisters it, after which no visibility change reaches this
                // binding.
                updateRegistration(0, viewModelVisibility);

                // Without an observable the value stays 0, which is View.VISIBLE, so actionText is
                // shown.
                if (viewModelVisibility != null) {
                    // read viewModel.visibility.get()
                    viewModelVisibilityGet = viewModelVisibility.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageView.setOnClickListener(courseClickListenerAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.titleText, viewModelCourseName);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelIssuerName);
            TextViewBindingAdapter.setText(this.detailText, viewModelFormattedExpiryDate);
            this.actionText.setOnClickListener(certificationClickListenerAndroidViewViewOnClickListener);
            this.view.setVisibility(viewModelCourseViewVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any dirty bit, so both a model change and a visibility set reach
            // actionText.
            this.actionText.setVisibility(viewModelVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class CourseClickListener implements View.OnClickListener{
        private CourseItemViewModel value;
        public CourseClickListener bindViewModel (CourseItemViewModel value) {
            this.value = value;
            // Null in, null out: imageView gets no listener, and onClick never sees a null model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onOverflowClick(arg0); 
        }
    }
    public static class CertificationClickListener implements View.OnClickListener{
        private CourseItemViewModel value;
        public CertificationClickListener bindViewModel (CourseItemViewModel value) {
            this.value = value;
            // Same null rule as CourseClickListener, applied to actionText.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.showBottomSheet(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
