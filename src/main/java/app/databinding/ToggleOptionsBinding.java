/*
 * Binds a SeekerTypeViewModel onto two option rows, routing clicks on the first to onFresherClick
 * and on the second to onProfessionalClick. Both rows are clickable only while the view model's
 * ObservableBoolean flag is true. Any set bit (0x1 flag change, 0x2 new view model, 0x4
 * invalidation) reruns the whole binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;

import com.valnenia.seeker.views.R;

import employment2.SeekerTypeViewModel;

public class ToggleOptionsBinding extends DetailBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Index 3 holds the toolbar include, which is passed to the superclass when present.
        viewIdMap.put(R.id.toolbarLayout, 3);
    }

    private final LinearLayout rootLayout;
    // views
    private final LinearLayout firstOptionLayout;
    private final LinearLayout secondOptionLayout;
    // variables
    private FirstOptionClickListener firstListener;
    private SecondOptionClickListener secondListener;
    /**
     * Bit 0x1 is the flag in slot 0, 0x2 a new view model and 0x4 a full invalidation. The
     * constructor's invalidateAll replaces the starting -1 with 0x4.
     */
    private long dirtyFlags = -1L;

    public ToggleOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ToggleOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (bindings[3] != null) ? AppBarBinding2.bind((View) bindings[3]) : null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstOptionLayout = (LinearLayout) bindings[1];
        this.firstOptionLayout.setTag(null);
        this.secondOptionLayout = (LinearLayout) bindings[2];
        this.secondOptionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeEnabledFlag(ObservableBoolean enabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Fires only for fieldId 0, the whole-object change of the flag; other ids return
                // false and schedule nothing.
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SeekerTypeViewModel viewModel) {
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableBoolean enabledFlag = null;
        FirstOptionClickListener androidxDatabindingViewDataBindingComponentsOnClickListener = null;
        SecondOptionClickListener androidxDatabindingViewDataBindingComponentsOnClickListener1 = null;
        boolean enabledFlagGet = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SeekerTypeViewModel viewModel = this.viewModel;
        // One mask covers everything, so a flag change alone also retargets both listeners. The
        // same listener objects are reused, so no new ones are created.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getFlag()
                enabledFlag = viewModel.getFlag();
                if (firstListener == null) {
                    firstListener = new FirstOptionClickListener();
                }
                // read viewModel::onFresherClick
                androidxDatabindingViewDataBindingComponentsOnClickListener = firstListener.setTarget(viewModel);
                if (secondListener == null) {
                    secondListener = new SecondOptionClickListener();
                }
                // read viewModel::onProfessionalClick
                androidxDatabindingViewDataBindingComponentsOnClickListener1 = secondListener.setTarget(viewModel);
            }

            // Registering slot 0 routes later flag changes to onChangeEnabledFlag; null drops the
            // previous registration.
            updateRegistration(0, enabledFlag);

            // Without a view model or flag, false is used, so both rows become non-clickable and
            // their listeners become null.
            enabledFlagGet = enabledFlag != null ? enabledFlag.get() : false;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setOnClick installs the listener and then applies the clickable value. Because
            // setting a listener makes a view clickable, the value applied afterwards is what
            // decides.
            ViewBindingAdapter.setOnClick(this.firstOptionLayout, androidxDatabindingViewDataBindingComponentsOnClickListener, enabledFlagGet);
            ViewBindingAdapter.setOnClick(this.secondOptionLayout, androidxDatabindingViewDataBindingComponentsOnClickListener1, enabledFlagGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((SeekerTypeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public static class FirstOptionClickListener implements android.view.View.OnClickListener {
        private SeekerTypeViewModel value;

        public FirstOptionClickListener setTarget(SeekerTypeViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null here because setTarget returns this only for a non-null target.
            this.value.onFresherClick(arg0);
        }
    }

    public static class SecondOptionClickListener implements android.view.View.OnClickListener {
        private SeekerTypeViewModel value;

        public SecondOptionClickListener setTarget(SeekerTypeViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Same reliance on setTarget as the first listener, here forwarding to
            // onProfessionalClick.
            this.value.onProfessionalClick(arg0);
        }
    }
}
