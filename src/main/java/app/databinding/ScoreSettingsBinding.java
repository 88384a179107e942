/*
 * Data binding for the score settings screen, built on AbstractTextRecyclerBinding. The
 * constructor maps the views into eight slots and passes the title, info layout, list and app bar
 * to the superclass. setViewModel and changes to progressVisibility only set dirty bits and
 * request a rebind; executeBindings then reads the value and applies it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;
import profilephoto.ProfilePhotoManager;

/**
 * Binds ProfilePhotoManager.progressVisibility to the visibility of the slot-2 layout. Every other
 * view is only looked up.
 */
public class ScoreSettingsBinding extends AbstractTextRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; slots 3 and 4 are bound directly in the constructor
        // instead.
        sIncludes = null;

        // Slots 3 and 5 to 7 hold id-only views; slots 0 to 2 and 4 are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 3);
        sViewsWithIds.put(R.id.scoreInfoCl, 5);
        sViewsWithIds.put(R.id.piTitle, 6);
        sViewsWithIds.put(R.id.settingsList, 7);
    }

    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final RelativeLayout mboundView2;
    private final LoadingProgressBinding mboundView4;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ScoreSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ScoreSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local field slot, used for progressVisibility.
        super(bindingComponent, root, 1
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[5]
                , (RecyclerView) bindings[7]
                , bindings[3] != null ? AppBarBinding2.bind((View) bindings[3]) : null
                );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // The loading view in slot 4 may be absent, which leaves mboundView4 null.
        this.mboundView4 = bindings[4] != null ? LoadingProgressBinding.bind((View) bindings[4]) : null;
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the "everything" bit, 0x2 marks a new view model and 0x1 marks
            // progressVisibility. The mask 0x7 covers all three.
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted; other ids return false, and a value of the wrong type throws
        // ClassCastException.
        if (2 == variableId) {
            setViewModel((ProfilePhotoManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ProfilePhotoManager ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x2, which falls inside 0x7, so progressVisibility is read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(ObservableInt ViewModelProgressVisibility, int fieldId) {
        // Only the whole-value change id 0 sets the bit; other ids return false and request no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the bits under the lock, so a change during this pass schedules
        // another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressVisibilityGet = 0;
        ProfilePhotoManager viewModel = mViewModel;
        ObservableInt viewModelProgressVisibility = null;

        // All three bits lead to the same single read. Example: setting progressVisibility to
        // View.GONE reports field 0 and gives 0x1; 0x1 & 0x7 is nonzero, so mboundView2 becomes
        // GONE.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = viewModel.getProgressVisibility();
                    }
                    // Moves the slot-0 listener to the current observable, or removes it when
                    // there is none.
                    updateRegistration(0, viewModelProgressVisibility);


                    // Without a view model the value stays 0, which is View.VISIBLE.
                    if (viewModelProgressVisibility != null) {
                        // read viewModel.progressVisibility.get()
                        viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setVisibility(viewModelProgressVisibilityGet);
        }
    }
}
