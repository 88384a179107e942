/*
 * Binds one view model to a card: its name and its info's description go into two text views, its
 * image URL is loaded into the icon, and clicks on the container go to the view model's
 * onCardClick. setViewModel and invalidateAll set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, then writes every value
 * to the views in one pass. One click listener object is created on first need and rebound to each
 * later view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home.CareerServicesViewModel2;
import com.valnenia.seeker.views.model.home.modules.careerservices.CareerServicesInfo;
import com.valnenia.seeker.views.utils.UtilsKt;

public class CareerServicesBinding extends CareerServicesBindingBase  {

    /**
     * There are no included layouts and no views found only by id, so mapBindings reaches all five
     * views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final CardView cardView;
    private final AppCompatImageView icon;
    private final TextView titleText;
    private final TextView descriptionText;
    // listeners
    private CareerServicesClickListener mViewModelOnCardClickAndroidViewViewOnClickListener;

    public CareerServicesBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array with five views by index, and the private constructor takes
        // each view out of its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CareerServicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so the local field count is 0; slot 1 is handed to
        // the base class as the container.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            );
        // Each setTag(null) clears the tag that mapBindings used to find that view.
        this.container.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.icon = (AppCompatImageView) bindings[2];
        this.icon.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Schedules the first pass; hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the invalidate-all bit, and the 0x3 mask in
                // executeBindings includes it, so the next pass rewrites all four views.
                mDirtyFlags = 0x2L;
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
        // 2 is the viewModel variable id, the same id passed to notifyPropertyChanged; any other
        // id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((CareerServicesViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(CareerServicesViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // A null view model is accepted here; the next pass then clears the views.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is ever registered, so no observable change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter called while this pass runs sets fresh
            // bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener viewModelOnCardClickAndroidViewViewOnClickListener = null;
        String viewModelName = null;
        String viewModelInfoDescription = null;
        String viewModelImageUrl = null;
        CareerServicesInfo viewModelInfo = null;
        CareerServicesViewModel2 viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null view model every value stays null: both texts are cleared, a null
                // URL goes to the image loader and the container loses its click listener.
                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                    // read (viewModel::onCardClick)
                    viewModelOnCardClickAndroidViewViewOnClickListener = (((mViewModelOnCardClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCardClickAndroidViewViewOnClickListener = new CareerServicesClickListener()) : mViewModelOnCardClickAndroidViewViewOnClickListener).bindViewModel(viewModel));
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }


                // The description is reached through getInfo, so a null info leaves the
                // description text empty.
                if (viewModelInfo != null) {
                    // read viewModel.info.description
                    viewModelInfoDescription = viewModelInfo.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setOnClickListener(viewModelOnCardClickAndroidViewViewOnClickListener);
            UtilsKt.loadImageNoPlaceholder(this.icon, viewModelImageUrl);
            TextViewBindingAdapter.setText(this.titleText, viewModelName);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelInfoDescription);
        }
    }
    // Listener Stub Implementations
    public static class CareerServicesClickListener implements View.OnClickListener{
        private CareerServicesViewModel2 value;
        public CareerServicesClickListener bindViewModel (CareerServicesViewModel2 value) {
            this.value = value;
            // Returns null for a null view model, so the view gets no listener and onClick is
            // never reached with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCardClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
