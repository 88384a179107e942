/*
 * Abstract base that keeps a layout's root, its RecyclerView and the binding of its toolbar in
 * public final fields. It passes the component, the root and the count of observable slots on to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBindingBase extends ViewDataBinding {

	public final RelativeLayout rootLayout;
	public final RecyclerView recyclerView;
	public final AppBarBinding2 toolbarBinding;

	protected RecyclerLayoutBindingBase(
			Object bindingComponent,
			View root,
			int localFieldCount,
			RelativeLayout rootLayout,
			RecyclerView recyclerView,
			AppBarBinding2 toolbarBinding
	) {
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
		this.recyclerView = recyclerView;
		this.toolbarBinding = toolbarBinding;
	}
}
