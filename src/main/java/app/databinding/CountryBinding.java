/*
 * Binds a ChangeCountryViewModel to a country-change screen. Two observable visibility values
 * drive the visibility of the inherited layout and of contentLayout, and the model's done action
 * is wired to the inherited action button. Setters and change callbacks only set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes and clears
 * those bits and touches only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.changecountry.ChangeCountryViewModel;
import com.valnenia.seeker.views.R;

public class CountryBinding extends RecyclerButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, each with its slot in the bindings
     * array: the toolbar include at 4 and the RecyclerView at 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 4);
        sViewsWithIds.put(R.id.rvChangeCountry, 6);
    }
    private final RelativeLayout rootLayout;
    private final RelativeLayout contentLayout;
    private final LoadingProgressBinding includedLayout;
    /**
     * Created on the first bind with non-null data and reused afterwards; each rebind only swaps
     * the model it forwards to.
     */
    private CountryBinding.CountryClickListener mCountryClickListener;
    // one bit per observable field (bits 0-1), the data variable (bit 2) and the initial full bind (bit 3)
    private long mDirtyFlags = -1L;
    public CountryBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Sets bit 0 for back visibility, but only for fieldId 0. onChangeDataDoneVisibility does the same
     * with bit 1 for done visibility.
     */
    private boolean onChangeDataBackVisibility(ObservableInt observable,
                                        int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeDataDoneVisibility(ObservableInt observable,
                                        int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setData(ChangeCountryViewModel data) {
        this.data = data;
        synchronized(this) {
            // Bit 2 marks the model itself as changed. All three masks in executeBindings (13, 14
            // and 12) include 4, so a new model refreshes every view and re-registers both
            // observables.
            this.mDirtyFlags |= 4L;
        }

        // Property id 3 is the same id that setVariable accepts for the model.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 3 is set, but it matches every mask in executeBindings, so the next pass is
            // a full one.
            this.mDirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for back
        // visibility, 1 for done visibility.
        switch(localFieldId) {
            case 0:
                return onChangeDataBackVisibility((ObservableInt)object, fieldId);
            case 1:
                return onChangeDataDoneVisibility((ObservableInt)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and clearing in one locked step keeps any change flagged while views are being
        // written for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CountryBinding.CountryClickListener countryClickListenerValue = null;
        ObservableInt backVisibility = null;
        int backVisibilityValue = 0;
        ObservableInt doneVisibility = null;
        int doneVisibilityValue = 0;
        ChangeCountryViewModel data = this.data;
        if ((dirtyFlags & 15L) != 0) {

            // Mask 13 is bit 0, 2 or 3. Example: only back visibility changed, so the flags are 1.
            // 1 & 13 is 1 and this block runs, while 1 & 14 and 1 & 12 are both 0, so only
            // layout's visibility is set again.
            if ((dirtyFlags & 13L) != 0) {

                if (data != null) {
                    backVisibility = data.getBackVisibility();
                }
                // This call runs even with a null observable, so slot 0 always follows the current
                // model's field; a null drops the old registration.
                updateRegistration(0, backVisibility);


                // A null model or field leaves 0, which is View.VISIBLE, so the view is shown.
                if (backVisibility != null) {
                    backVisibilityValue = backVisibility.get();
                }
            }
            if ((dirtyFlags & 14L) != 0) {

                if (data != null) {
                    doneVisibility = data.getDoneVisibility();
                }
                updateRegistration(1, doneVisibility);


                if (doneVisibility != null) {
                    doneVisibilityValue = doneVisibility.get();
                }
            }
            // With a null model the value stays null and the button's click listener is removed
            // below.
            if ((dirtyFlags & 12L) != 0) {

                if (data != null) {
                    if (mCountryClickListener == null) {
                        mCountryClickListener = new CountryBinding.CountryClickListener();
                    }
                    countryClickListenerValue = mCountryClickListener.bind(data);
                }
            }
        }
        if ((dirtyFlags & 13L) != 0) {

            this.layout.setVisibility(backVisibilityValue);
        }
        if ((dirtyFlags & 12L) != 0) {

            this.actionButton.setOnClickListener(countryClickListenerValue);
        }
        if ((dirtyFlags & 14L) != 0) {

            this.contentLayout.setVisibility(doneVisibilityValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setData((ChangeCountryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private CountryBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching the two cases in onFieldChange. Index 1
        // becomes layout, 2 becomes actionButton and 6 becomes the RecyclerView; the toolbar
        // include at 4 is bound only if that view was found.
        super(component, root, 2
                , (LinearLayout) bindings[1]
                , (Button) bindings[2]
                , (RecyclerView) bindings[6]
                , (bindings[4] != null) ? AppBarBinding2.bind((View) bindings[4]) : null
        );
        this.layout.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.includedLayout = (bindings[5] != null) ? LoadingProgressBinding.bind((View) bindings[5]) : null;
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-bind bit and schedules the first
        // pass.
        invalidateAll();
    }
    /**
     * Keeps the model from the last bind so one instance serves every rebind; a click passes the
     * clicked view to onDoneClick.
     */
    public static class CountryClickListener implements View.OnClickListener{
        private ChangeCountryViewModel viewModel;
        public CountryBinding.CountryClickListener bind(ChangeCountryViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onDoneClick(arg0);
        }
    }

}
