/*
 * Abstract data-binding base for an experience card, holding the action image, the experience
 * container and the separator. It also holds a TelviDexItemViewModel that only subclasses can
 * store, through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.profile2.TelviDexItemViewModel;

/**
 * Data-binding base class of ExperienceCardBinding: it holds the views and variables that the generated subclass binds.
 */
public abstract class BaseExperienceBinding extends ViewDataBinding {

    @NonNull public final AppCompatImageView actionImage;
    @NonNull public final LinearLayout llExperience;
    @NonNull public final View separator;

    @Bindable protected TelviDexItemViewModel viewModel;

    protected BaseExperienceBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatImageView actionImage,
            LinearLayout llExperience,
            View separator) {
        super(bindingComponent, root, localFieldCount);
        this.actionImage = actionImage;
        this.llExperience = llExperience;
        this.separator = separator;
    }

    /**
     * No getter is declared here, so the stored model is reachable only from subclasses.
     */
    public abstract void setViewModel(TelviDexItemViewModel viewModel);
}

