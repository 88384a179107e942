/*
 * Abstract binding for a row that has an icon, a container and two text views. It holds no
 * bindable variable, and the constructor only stores the four views and passes the component, root
 * and slot count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconListItemBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatImageView iconView;
	@NonNull
	public final LinearLayout containerLayout;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;

	protected IconListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, LinearLayout containerLayout, TextView titleText,
								  TextView subtitleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconView = iconView;
		this.containerLayout = containerLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

}
