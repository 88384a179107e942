/*
 * Abstract base that stores a layout's root, content container and two text views in public final
 * fields. It passes the binding component, the root and the count of observable slots on to
 * ViewDataBinding, and subclasses supply the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {

	public final RelativeLayout rootLayout;
	public final LinearLayout contentLayout;
	public final TextView titleText;
	public final TextView messageText;
	/** titleText (tvPreference, the edit-preferences link) under the name that RecommendedJobsFragment reads. */
	public final TextView editButton;

	protected DialogBaseBinding(
			Object bindingComponent,
			View root,
			int localFieldCount,
			RelativeLayout rootLayout,
			LinearLayout contentLayout,
			TextView titleText,
			TextView messageText
	) {
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
		this.contentLayout = contentLayout;
		this.titleText = titleText;
		this.editButton = titleText;
		this.messageText = messageText;
	}
}
