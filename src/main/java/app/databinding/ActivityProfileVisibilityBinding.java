/*
 * Holds the profile visibility screen's scroll view, included toolbar binding and switch, plus the
 * ProfileVisibilityViewModel that a concrete subclass applies. The views are fixed when the object
 * is built; only the model changes, through the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import dl.ProfileVisibilityViewModel;

/**
 * Base binding for activity_profile_visibility: the scroll view, the included toolbar and the
 * visibility switch; subclasses apply the ProfileVisibilityViewModel in setViewModel.
 */
public abstract class ActivityProfileVisibilityBinding extends ViewDataBinding {

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final AppBarBinding2 includedToolbar;

    @NonNull
    public final SwitchCompat switchView;

    /**
     * Null until a subclass's setViewModel stores a model.
     */
    @Nullable
    protected ProfileVisibilityViewModel viewModel;

    /**
     * Only stores the references; the subclass looks up the views before this runs.
     */
    protected ActivityProfileVisibilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NestedScrollView nestedScroll,
            AppBarBinding2 includedToolbar,
            SwitchCompat switchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nestedScroll = nestedScroll;
        this.includedToolbar = includedToolbar;
        this.switchView = switchView;
    }

    public abstract void setViewModel(@Nullable ProfileVisibilityViewModel viewModel);

    @Nullable
    public ProfileVisibilityViewModel getViewModel() {
        return viewModel;
    }
}
