/*
 * Abstract data-binding base that holds an image view, a text view and a SkillChipViewModel, and
 * leaves setViewModel to a concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.profilesettings.SkillChipViewModel;

/**
 * Data-binding base class of ImageTextBinding2: it holds the views and variables that the generated subclass binds.
 */
public abstract class ImageBaseBinding extends ViewDataBinding {

    @NonNull public final AppCompatImageView imageView;
    @NonNull public final TextView textView;

    @Bindable protected SkillChipViewModel viewModel;

    protected ImageBaseBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatImageView imageView,
            TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable SkillChipViewModel ViewModel);
}

