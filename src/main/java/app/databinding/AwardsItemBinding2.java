/*
 * Base binding that exposes a layout's save button, date icon, description view, and date and
 * description error views as public final fields. It declares no variables or bindable properties.
 * The constructor only hands the root and local field count to ViewDataBinding and stores the five
 * views, leaving rebinding to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AwardsItemBinding2 extends ViewDataBinding {

    @NonNull
    public final Button saveButton;
    @NonNull
    public final ImageView dateIcon;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView dateErrorView;
    @NonNull
    public final TextView descriptionErrorView;

    protected AwardsItemBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull Button saveButton, @NonNull ImageView dateIcon, @NonNull TextView descriptionView, @NonNull TextView dateErrorView, @NonNull TextView descriptionErrorView) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.dateIcon = dateIcon;
        this.descriptionView = descriptionView;
        this.dateErrorView = dateErrorView;
        this.descriptionErrorView = descriptionErrorView;
    }

}
