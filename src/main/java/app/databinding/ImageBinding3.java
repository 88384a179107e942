/*
 * Abstract binding holding one ImageView and a JobListingViewModel reference. Setting that model
 * is left to subclasses through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.jobalert.JobListingViewModel;

public abstract class ImageBinding3 extends ViewDataBinding {

    protected JobListingViewModel viewModel;

    public final ImageView imageView;


    protected ImageBinding3(Object component, View root, int localFieldCount, ImageView image) {
        super(component, root, localFieldCount);
        this.imageView = image;
    }

    public abstract void setViewModel(JobListingViewModel variable);


}
