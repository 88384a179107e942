/*
 * Abstract binding for the profile screen that holds a FrameLayout container and a nested binding,
 * with static helpers that inflate R.layout.activity_profile.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

public abstract class ProfileActivityBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final AppBarBinding2 includedState;

    protected ProfileActivityBinding(Object bindingComponent, View root, int fieldCount,
                                     FrameLayout container, AppBarBinding2 includedState) {
        super(bindingComponent, root, fieldCount);
        this.container = container;
        this.includedState = includedState;
    }

    /**
     * Uses the default DataBindingComponent.
     */
    public static ProfileActivityBinding inflate(LayoutInflater inflater) {
        return inflateWithOwner(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileActivityBinding inflateWithOwner(
            LayoutInflater inflater, Object component) {
        // The parent is null and attach is false, so the returned binding's root is not inside any
        // view group; the caller must add it or set it as content.
        return (ProfileActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile,
                null, false, component);
    }

}
