/*
 * Binds a ProfileImportViewModel onto a form with a button, an edit text, a radio group and a
 * content layout whose visibility follows the view model's loading value. Bit 0x1 marks a change
 * of that ObservableInt, 0x2 a new view model and 0x4 a full invalidation. executeBindings clears
 * the bits under the lock. It rereads the loading value on any of the three bits, but rebinds the
 * shared click handler only on 0x2 or 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;

import profileimport.ProfileImportViewModel;

public class ProfileLocationBinding extends RadioFormBinding3 {

    /**
     * No layouts are included; views are located by tag or through viewIdMap.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbarLayout, 4);
        viewIdMap.put(R.id.rvProfileListing, 6);
        viewIdMap.put(R.id.radio_group, 7);
        viewIdMap.put(R.id.rb_existing, 8);
        viewIdMap.put(R.id.tilLocation, 9);
        viewIdMap.put(R.id.rb_new, 10);
    }

    private final LinearLayout containerLayout;
    private final RelativeLayout contentLayout;
    private final ProgressWheelBinding includedBinding;
    private PrimaryClickListener clickListener;
    private long dirtyFlags = -1L;

    public ProfileLocationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    private ProfileLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable slot, used for the loading value.
        super(bindingComponent, root, 1
                , (Button) bindings[2]
                , (AppCompatEditText) bindings[1]
                , (RadioGroup) bindings[7]
                , (RadioButton) bindings[8]
                , (RadioButton) bindings[10]
                , (LinearLayout) bindings[6]
                , (TextInputLayout) bindings[9]
                , (bindings[4] != null) ? AppBarBinding2.bind((View) bindings[4]) : null);
        this.bt.setTag(null);
        this.et.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[3];
        this.contentLayout.setTag(null);
        // Bound only when mapBindings filled index 5; otherwise the field stays null.
        this.includedBinding = (bindings[5] != null) ? ProgressWheelBinding.bind((View) bindings[5]) : null;
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModelLoading(ObservableInt viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(ProfileImportViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x6 and 0x7 tests, so the first pass sets the handler and the
            // visibility.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int androidxDatabindingViewDataBindingSafeUnboxInsContentLayoutAndroidVisibility = 0;
        ObservableInt viewModelLoading = null;
        PrimaryClickListener viewModelOnClick = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileImportViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            // The handler is retargeted only when the view model changes or everything is
            // invalidated, not when loading changes.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    if (clickListener == null) {
                        clickListener = new PrimaryClickListener();
                    }
                    // read viewModel::onClick
                    viewModelOnClick = clickListener.setTarget(viewModel);
                }
            }
            // The loading value is reread whenever any of the three bits is set, not only on 0x1.
            if (viewModel != null) {
                // read viewModel.getLoading()
                viewModelLoading = viewModel.getLoading();
            }

            // Passing null when there is no view model drops any earlier registration of slot 0.
            updateRegistration(0, viewModelLoading);
            if (viewModelLoading != null) {
                // Without a view model or observable the visibility stays 0, which is
                // View.VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxInsContentLayoutAndroidVisibility = viewModelLoading.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.bt.setOnClickListener(viewModelOnClick);
            // bt and et share one handler. With a null view model both receive null and lose their
            // listener.
            this.et.setOnClickListener(viewModelOnClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.contentLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxInsContentLayoutAndroidVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((ProfileImportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public static class PrimaryClickListener implements android.view.View.OnClickListener {
        private ProfileImportViewModel value;

        public PrimaryClickListener setTarget(ProfileImportViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Calls the target without a null check, relying on setTarget having returned this
            // only for a non-null view model.
            this.value.onClick(arg0);
        }
    }
}
