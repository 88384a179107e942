/*
 * Binds a skill-adding view model to a banner layout. The model's buttonEnabled flag and add-skill
 * click handler drive the button, and its progressVisibility integer drives the bottom
 * LinearLayout's visibility. A new view model, or a change in either observable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes those bits under the lock and
 * pushes only the affected values to the views. One ProfileClickListener instance is kept across
 * passes and re-pointed at the current model each time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.viewmodel.home.profile.SkillAddViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ProfileBannerBinding extends ProfileBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs that have no binding expression to their slots in the array built by
     * mapBindings, so the constructor can pick those views out by index.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 4);
        sViewsWithIds.put(com.language.R.id.container, 6);
        sViewsWithIds.put(R.id.cvBottom, 7);
    }

    /**
     * Bits: 0x1 buttonEnabled changed, 0x2 progressVisibility changed, 0x4 view model replaced,
     * 0x8 full invalidate. The initial -1 is replaced by 0x8 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    private final RelativeLayout mRootLayout;

    private final LoadingProgressBinding mIncludedToolbar;

    private final LinearLayout mTopLayout;

    private final LinearLayout mBottomLayout;

    /**
     * Created on the first pass that has a view model and reused after that, so a rebind does not
     * allocate a new listener.
     */
    private ProfileClickListener mClickListener;

    public ProfileBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProfileBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observables this binding can register, matching registration indices
        // 0 and 1 in executeBindings. Slot 4 is wrapped in an AppBarBinding2 only when that view
        // exists.
        super(bindingComponent, root, 2
                , (Button) bindings[2]
                , (FrameLayout) bindings[6]
                , (CardView) bindings[7]
                , bindings[4] != null ? AppBarBinding2.bind((View) bindings[4]) : null
        );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.button.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTopLayout = (LinearLayout) bindings[1];
        this.mTopLayout.setTag(null);
        this.mBottomLayout = (LinearLayout) bindings[3];
        this.mBottomLayout.setTag(null);
        if (bindings[5] != null) {
            this.mIncludedToolbar = LoadingProgressBinding.bind((View) bindings[5]);
        } else {
            this.mIncludedToolbar = null;
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. 0x8 is inside both masks 0xd and 0xe, so this one bit
                // makes the next pass re-apply everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of viewModel. Any other id returns false, so the caller knows it
        // was not applied.
        if (2 == variableId) {
            setViewModel((SkillAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SkillAddViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 sits in both masks, so the next pass re-reads both observables and re-points the
            // click listener at the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataButtonEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataProgressVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataButtonEnabled(ObservableBoolean dataButtonEnabled, int fieldId) {
        // fieldId 0 is the whole-value change that an observable reports on set(). Returning true
        // tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataProgressVisibility(ObservableInt dataProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a change arriving while views
            // are updated sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when there is no view model: no listener, not clickable, and
        // visibility 0, which is View.VISIBLE.
        boolean dataButtonEnabledIsTrue = false;
        SkillAddViewModel viewModel = this.viewModel;
        ObservableBoolean dataButtonEnabled = null;
        int dataProgressVisibilityGet = 0;
        ObservableInt dataProgressVisibility = null;
        View.OnClickListener viewModelOnAddSkill = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttonEnabled
                    dataButtonEnabled = viewModel.getButtonEnabled();
                    // read viewModel::onAddSkill
                    ProfileClickListener mClickListener = this.mClickListener;
                    if (mClickListener == null) {
                        mClickListener = new ProfileClickListener();
                        this.mClickListener = mClickListener;
                    }
                    // setValue returns null for a null model, so clearing the model also removes
                    // the click listener.
                    viewModelOnAddSkill = mClickListener.setValue(viewModel);
                }
                // This runs even with null, which drops the observer on the previous buttonEnabled
                // so an old model stops triggering rebinds.
                updateRegistration(0, dataButtonEnabled);

                if (dataButtonEnabled != null) {
                    // read viewModel.buttonEnabled.get()
                    dataButtonEnabledIsTrue = dataButtonEnabled.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    dataProgressVisibility = viewModel.getProgressVisibility();
                }
                updateRegistration(1, dataProgressVisibility);

                if (dataProgressVisibility != null) {
                    // read viewModel.progressVisibility.get()
                    dataProgressVisibilityGet = dataProgressVisibility.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Sets the listener and clickability together. For example, buttonEnabled false keeps
            // the listener but makes the button not clickable.
            ViewBindingAdapter.setOnClick(this.button, viewModelOnAddSkill, dataButtonEnabledIsTrue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The int is used directly as a View visibility constant. For example, 8 (GONE)
            // removes the layout from view.
            this.mBottomLayout.setVisibility(dataProgressVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class ProfileClickListener implements View.OnClickListener{
        private SkillAddViewModel value;
        /**
         * Forwards clicks to onAddSkill of the model last passed here. It returns itself only for
         * a non-null model, so one instance serves every pass.
         */
        public ProfileClickListener setValue(SkillAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onAddSkill(arg0); 
        }
    }
}
