/*
 * Binds one employment list row to an EmploymentItemViewModel2. The period text goes to titleView,
 * the user's company to companyView and the job title to labelTextView, and the end icon forwards
 * taps to the model's onMoreClick. Setters and observable callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes the flags and refreshes only the views whose bits
 * are set. The two text values are ObservableFields registered in slots 0 and 1, so editing them
 * updates the row without replacing the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import employment2.EmploymentItemViewModel2;

public class EmploymentItemBinding extends ListItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These two views carry ids instead of binding tags, so they are found by id and put into
        // slots 5 and 6.
        sViewsWithIds.put(R.id.ivLeft, 5);
        sViewsWithIds.put(R.id.ll_body, 6);
    }

    // views
    private final LinearLayout root;
    private final TextView companyView;
    private final TextView titleView;
    // listeners
    private EmploymentClickListener clickListener;
    // runtime
    private long mDirtyFlags = -1;

    public EmploymentItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EmploymentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, matching the job title and company slots. Slots 2 and 3 are the
        // company and title views; the rest go to ListItemBindingBase.
        super(bindingComponent, root, 2
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[1]
        );
        this.endIconView.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.companyView = (TextView) bindings[2];
        this.companyView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.labelTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((EmploymentItemViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(EmploymentItemViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable,
                                    int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 was registered with the job title field in executeBindings, so its
                // changes arrive here.
                return onJobTitleChanged((ObservableField<String>) observable, fieldId);
            case 1:
                return onCompanyChanged((ObservableField<String>) observable, fieldId);
        }
        return false;
    }

    private boolean onJobTitleChanged(ObservableField<String> user_jobTitle, int fieldId) {
        // An ObservableField's set() reports fieldId 0; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCompanyChanged(ObservableField<String> user_company, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that lands while the views
            // are updating then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> user_company = null;
        String viewModelPeriodText = null;
        ObservableField<String> user_jobTitle = null;
        EmploymentModel user = null;
        EmploymentClickListener viewModelOnMoreClickAndroidViewViewOnClickListener = null;
        EmploymentItemViewModel2 viewModel = this.viewModel;
        String user_companyGet = null;
        String user_jobTitleGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Period text and the click listener depend only on the model, so they refresh for 0x4
            // or 0x8 (mask 0xc), not for field edits.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {

                    // read viewModel.getPeriodText()
                    viewModelPeriodText = viewModel.getPeriodText();
                    // read viewModel.onMoreClick(null)
                    EmploymentClickListener clickListener = this.clickListener;
                    if (clickListener == null) {
                        // One listener is created per binding and rebound to each new model, so a
                        // rebind does not allocate a new one.
                        clickListener = new EmploymentClickListener();
                        this.clickListener = clickListener;
                    }
                    clickListener.bind(viewModel);
                    viewModelOnMoreClickAndroidViewViewOnClickListener = clickListener;

            }
            if (viewModel != null) {
                // read viewModel.getUser()
                user = viewModel.getUser();
            }

            // Mask 0xd is the job title bit plus the model and full-refresh bits. Example: editing
            // only the job title leaves flags at 0x1. Then 0x1 & 0xd is nonzero, so the title is
            // re-read, while 0x1 & 0xc and 0x1 & 0xe are zero, so the period text and company stay
            // as they are.
            if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel.user.jobTitle
                        user_jobTitle = user != null ? user.getJobTitle() : null;

                // Re-points slot 0 at the current field, so a replaced user or model stops driving
                // this row and the new field does.
                updateRegistration(0, user_jobTitle);

                    if (user_jobTitle != null) {
                        // read viewModel.user.jobTitle.get()
                        user_jobTitleGet = user_jobTitle.get();
                    }

            }

            if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel.user.company
                        user_company = user != null ? user.getCompany() : null;

                updateRegistration(1, user_company);

                    if (user_company != null) {
                        // read viewModel.user.company.get()
                        user_companyGet = user_company.get();
                    }

            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // With no model the listener stays null, so the icon's click handler is removed and
            // the period text is set to null.
            this.endIconView.setOnClickListener(viewModelOnMoreClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.titleView, viewModelPeriodText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.companyView, user_companyGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.labelTextView, user_jobTitleGet);
        }
    }

    public static class EmploymentClickListener implements View.OnClickListener {

        private EmploymentItemViewModel2 item;

        public EmploymentClickListener bind(EmploymentItemViewModel2 item) {
            this.item = item;
            // Returns null for a null item; executeBindings ignores the result and only binds
            // non-null models.
            return this.item == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.item.onMoreClick(arg0);
        }

    }
}
