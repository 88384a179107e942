/*
 * Abstract data-binding base for a layout with one image view. It stores that view and a bindable
 * OnlinePresenceViewModel whose setter concrete subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.profile2.OnlinePresenceViewModel;

public abstract class ImageBinding5 extends ViewDataBinding {

	@NonNull
	public final AppCompatImageView imageView;
	@Bindable
	protected OnlinePresenceViewModel viewModel;

	protected ImageBinding5(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
		, @NonNull AppCompatImageView imageView
		) {
		super(bindingComponent, root, localFieldCount);
		this.imageView = imageView;
	}

	/**
	 * The parameter is nullable, so an implementation must accept null.
	 */
	public abstract void setViewModel(@Nullable OnlinePresenceViewModel viewModel);
}
