/*
 * Binds one EmploymentItem to a row that shows a job title, a company and a period, plus a click
 * target that forwards to the item's onMoreClick. Changes arrive three ways: setData or
 * setVariable for the item, invalidateAll for a full refresh, and observer callbacks from the
 * title and company ObservableFields through onFieldChange. Each path only sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits and
 * rewrites only the views whose inputs changed. The bits are 1 for job title, 2 for company, 4 for
 * item and 8 for full rebind.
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
import employment2.EmploymentItem;

public class EmploymentItemBinding2 extends IconRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Created on the first bind with an item and reused after that; setValue points it at the
     * current item instead of allocating a new listener on every rebind.
     */
    private EmploymentClickHandler moreClickListener;

    // Bit flags of the bindings that still have to be re-evaluated
    private long mDirtyFlags;

    private final LinearLayout rootLayout;

    private final TextView companyText;

    private final TextView periodText;

    /**
     * Delegates clicks to the bound item, and one instance per binding is reused.
     */
    public static class EmploymentClickHandler implements View.OnClickListener {
        private EmploymentItem employmentItem;

        /**
         * Returns null for a null item, so executeBindings clears the view's listener instead of
         * attaching one whose item is null.
         */
        public EmploymentClickHandler setValue(EmploymentItem employmentItem) {
            this.employmentItem = employmentItem;
            if (employmentItem == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the clicked view to the item given to the last setValue.
            this.employmentItem.onMoreClick(view);
        }
    }

    static {
        sIncludes = null;
        // Gives the two id-only views, ivLeft and ll_body, indices 5 and 6, so mapBindings can
        // find them by id and put them at those indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLeft, 5);
        sViewsWithIds.put(R.id.ll_body, 6);
    }
    /**
     * mapBindings walks the view tree to fill a seven-entry array, indices 0 to 6, which the
     * private constructor unpacks.
     */
    public EmploymentItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Handles observable slot 1. fieldId 0 is the whole-object change id that ObservableField.set
     * reports, and it sets bit 2 so the next pass rereads the company. Returning true asks for a
     * rebind; any other id is ignored.
     */
    private boolean onChangeCompany(ObservableField<String> company, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Same as the company handler, but for slot 0 and bit 1, which refreshes only the job title
     * text.
     */
    private boolean onChangeJobTitle(ObservableField<String> jobTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the item in the inherited mData, sets bit 4, notifies variable id 2 (the id
     * setVariable accepts) and schedules executeBindings. Null is accepted: the next pass sets the
     * texts and the listener to null and drops both observer registrations.
     */
    @Override
    public void setData(EmploymentItem data) {
        this.mData = data;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns instead of ORing, because bit 8 alone is enough: every mask in executeBindings (12,
     * 13, 14, 15) includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Routes observer callbacks by local slot, 0 for the job title and 1 for the company, to match
     * the updateRegistration slots in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeJobTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeCompany((ObservableField) object, fieldId);
            default :
                return false;
        }
    }

    /**
     * Computes new values only for the dirty groups, then writes them. Example: a job title change
     * sets bit 1, so dirtyFlags is 1. The 15 test passes, the 12 and 14 tests fail, and only
     * labelText is rewritten while the listener and period text keep their values.
     */
    @Override
    protected void executeBindings() {
        String dataPeriodText;
        EmploymentClickHandler employmentClickHandler;
        String dataEmploymentJobTitleGet;
        String dataEmploymentCompanyGet = null;
        long dirtyFlags;
        // Reads and zeroes the flags in one locked step, so a change that arrives during this pass
        // sets a fresh bit and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EmploymentItem employmentItem = this.mData;
        if ((dirtyFlags & 15) != 0) {
            dataPeriodText = null;
            // Mask 12 is item or full rebind: the period text and the handler come from plain
            // getters, so they can only change when the item itself is replaced.
            if ((dirtyFlags & 12) != 0) {
                if (employmentItem != null) {
                    dataPeriodText = employmentItem.getPeriodText();
                    EmploymentClickHandler employmentClickHandler2 = this.moreClickListener;
                    if (employmentClickHandler2 == null) {
                        employmentClickHandler2 = new EmploymentClickHandler();
                        this.moreClickListener = employmentClickHandler2;
                    }
                    employmentClickHandler = employmentClickHandler2.setValue(employmentItem);
                } else {
                    employmentClickHandler = null;
                }
            } else {
                employmentClickHandler = null;
            }
            // employment can be null even when there is an item; then both texts become null and
            // both slots are unregistered.
            EmploymentModel employment = employmentItem != null ? employmentItem.getEmployment() : null;
            if ((dirtyFlags & 13) != 0) {
                ObservableField<String> jobTitle;
                if (employment != null) {
                    jobTitle = employment.getJobTitle();
                } else {
                    jobTitle = null;
                }
                // Moves the slot 0 observer onto the current title field. A null argument drops
                // the observer on the previous item's field, so that field's changes no longer
                // reach this row.
                updateRegistration(0, jobTitle);
                if (jobTitle != null) {
                    dataEmploymentJobTitleGet = jobTitle.get();
                } else {
                    dataEmploymentJobTitleGet = null;
                }
            } else {
                dataEmploymentJobTitleGet = null;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<String> company;
                if (employment != null) {
                    company = employment.getCompany();
                } else {
                    company = null;
                }
                // Same for slot 1 and the company field.
                updateRegistration(1, company);
                if (company != null) {
                    dataEmploymentCompanyGet = company.get();
                }
            }
        } else {
            employmentClickHandler = null;
            dataPeriodText = null;
            dataEmploymentJobTitleGet = null;
        }
        // Each write repeats its own mask, so a change to one field leaves the other views
        // untouched.
        if ((dirtyFlags & 12) != 0) {
            this.rightIcon.setOnClickListener(employmentClickHandler);
            TextViewBindingAdapter.setText(this.periodText, dataPeriodText);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.companyText, dataEmploymentCompanyGet);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.labelText, dataEmploymentJobTitleGet);
        }
    }

    /**
     * Only variable id 2, the item, is known; any other id returns false so the caller can tell
     * the variable was not set.
     */
    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        if (2 == variableId) {
            setData((EmploymentItem) object);
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Declares two observable slots to super and clears each bound view's tag once mapBindings has
     * used it.
     */
    private EmploymentItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4], (LinearLayout) bindings[6], (TextView) bindings[1]);
        // The -1 does not last: invalidateAll below replaces it with 8 and schedules the first
        // full bind.
        this.mDirtyFlags = -1;
        this.rightIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.companyText = (TextView) bindings[2];
        this.companyText.setTag(null);
        this.periodText = (TextView) bindings[3];
        this.periodText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
