/*
 * Declares the abstract base binding for an education item row. It holds the two images, the
 * container, the three text views and the divider handed to its constructor, plus a bindable
 * EducationItemViewModel. Concrete subclasses supply setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import employment2.EducationItemViewModel;

public abstract class DetailBinding4 extends ViewDataBinding {

	@NonNull
	public final AppCompatImageView imageStart;
	@NonNull
	public final AppCompatImageView imageEnd;
	@NonNull
	public final LinearLayout containerLayout;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView footerText;
	@NonNull
	public final View dividerView;
	/**
	 * Protected so that concrete subclasses can read and store the model in their binding code.
	 */
	@Bindable
	protected EducationItemViewModel viewModel;

	protected DetailBinding4(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
		, @NonNull AppCompatImageView imageStart
		, @NonNull AppCompatImageView imageEnd
		, @NonNull LinearLayout containerLayout
		, @NonNull TextView titleText
		, @NonNull TextView subtitleText
		, @NonNull TextView footerText
		, @NonNull View dividerView
		) {
		super(bindingComponent, root, localFieldCount);
		this.imageStart = imageStart;
		this.imageEnd = imageEnd;
		this.containerLayout = containerLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.footerText = footerText;
		this.dividerView = dividerView;
	}

	/**
	 * The parameter is nullable, so an implementation must accept a null model.
	 */
	public abstract void setViewModel(@Nullable EducationItemViewModel viewModel);
}
