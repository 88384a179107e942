/*
 * Abstract data binding base for a layout holding a button and an image view. The constructor
 * stores both views as public final fields so callers can reach them directly. A concrete subclass
 * implements setViewModel to attach a RecruiterItemPresenter, which is declared as a protected
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.recruiter2.RecruiterItemPresenter;

public abstract class ButtonImageBinding extends ViewDataBinding {

    public final Button mButton;
    public final AppCompatImageView mImageView;

    protected RecruiterItemPresenter mViewModel;

    protected ButtonImageBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final Button button
            , final AppCompatImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mButton = button;
        this.mImageView = imageView;
    }
    public abstract void setViewModel(final RecruiterItemPresenter viewModel);

}
