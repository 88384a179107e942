/*
 * Generated data binding for a card that shows a title, a description and a button label from a
 * SurveyReportViewModel, and routes taps on its content layout to that view model. setViewModel
 * and invalidateAll set a dirty bit under the object lock and request a rebind. executeBindings
 * then takes and clears the flags under the same lock, reads the model outside it and pushes the
 * values into the views. A single reusable SurveyClickListener is pointed at the current model on
 * each rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home.SurveyReportViewModel;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.home.modules.surveyreports.SurveyReportInfo;

public class SurveyReportCardBindingImpl extends CardBinding  {

    /**
     * Only the icon is looked up by resource id, into slot 5; slots 0 to 4 hold the views that
     * mapBindings finds by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 5);
    }
    // views
    private final LinearLayout contentLayout;

    private final TextView titleText;
    private final TextView descriptionText;
    /**
     * Created lazily on the first rebind that has a non-null model and then reused, so rebinding
     * does not allocate a new listener each time.
     */
    private SurveyClickListener mClickListener;

    public SurveyReportCardBindingImpl(DataBindingComponent component, View root) {
        // 6 is the size of the bindings array, one more than the highest slot index, 5, that the
        // private constructor reads.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Bit 0x1 marks a view-model change. It is set under the lock because executeBindings() reads and clears the
     * flags under the same lock. The 2 passed to notifyPropertyChanged() is the same variable id that setVariable accepts.
     */
    public void setViewModel(SurveyReportViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside executeBindings()'s 0x3 mask, so this forces the same full rebind as a new
            // view model.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setViewModel that arrives mid-pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleText = null;
        SurveyClickListener viewModelClickListenerAndroidViewViewOnClickListener = null;
        String viewModelReportInfoDescription = null;
        String viewModelReportInfoBtnText = null;
        SurveyReportInfo viewModelReportInfo = null;
        // Read once into a local so the whole pass uses one model, even if setViewModel replaces
        // the field in the meantime.
        SurveyReportViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every local stays null, so the pass hands null to the three
                // text views and to setOnClickListener.
                if (viewModel != null) {
                    // read viewModel.getReportInfo()
                    viewModelReportInfo = viewModel.getReportInfo();

                        if (mClickListener == null) {
                            mClickListener = new SurveyClickListener();
                        }
                        // bindInfo returns null only for a null model; the model is non-null here,
                        // so the shared listener instance itself is attached.
                        viewModelClickListenerAndroidViewViewOnClickListener = mClickListener.bindInfo(viewModel);

                    // read viewModel.getTitleText()
                    viewModelTitleText = viewModel.getTitleText();
                }


                if (viewModelReportInfo != null) {
                    // read viewModel.reportInfo.description
                    viewModelReportInfoDescription = viewModelReportInfo.getDescription();
                    // read viewModel.reportInfo.btnText
                    viewModelReportInfoBtnText = viewModelReportInfo.getBtnText();
                }
        }
        // Both the constructor's 0x2 and a model change's 0x1 fall under this mask, so every
        // rebind rewrites all four view properties together.
        if ((dirtyFlags & 0x3L) != 0) {

            this.contentLayout.setOnClickListener(viewModelClickListenerAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelReportInfoDescription);
            TextViewBindingAdapter.setText(this.mTitle, viewModelReportInfoBtnText);
        }
    }
    // Listener Stub Implementations
    public static class SurveyClickListener implements android.view.View.OnClickListener{
        private SurveyReportViewModel value;
        @Override
        public void onClick(View view) {
            // Forwards the clicked view to whichever model the last bindInfo call stored.
            value.onLearnMoreClick(view);
        }

        public SurveyClickListener bindInfo(SurveyReportViewModel value){
            this.value = value;
            return (value == null) ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted and routed to setViewModel; a value of another type
        // throws ClassCastException at the cast, and any other id returns false without changing
        // state.
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((SurveyReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot layout: 0 card, 1 content layout, 2 title, 3 description, 4 button text (mTitle), 5
     * icon. invalidateAll() runs last so the first pass sees every field assigned.
     */
    private SurveyReportCardBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (CardView) bindings[0]
            , (AppCompatImageView) bindings[5]
            , (TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views, and setRootTag then attaches
        // this binding to the root.
        this.mCard.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
        this.mTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
