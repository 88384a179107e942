package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;

import app.filter.adapter.FilterItemAdapter;

/**
 * Exposes the rvFilters list and takes a FilterItemAdapter variable. It has no observable slots.
 */
public class FilterListBinding extends RecyclerListBinding3 {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// rvFilters is at index 1, so the array size of 2 covers indexes 0 and 1.
		sViewsWithIds.put(R.id.rvFilters, 1);
	}

	private final LinearLayout rootLayout;
	private long dirtyFlags = -1L;

	public FilterListBinding(final DataBindingComponent bindingComponent, final View root) {
		this(
				bindingComponent,
				root,
				ViewDataBinding.mapBindings(
						bindingComponent,
						root,
						2,
						sIncludes,
						sViewsWithIds
				)
		);
	}

	private FilterListBinding(
			final DataBindingComponent bindingComponent,
			final View root,
			final Object[] bindings
	) {
		super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int bindingField, Object object, int fieldId) {
		return false;
	}

	/**
	 * Only the field is stored here. No dirty bit is set, and executeBindings() never reads the adapter.
	 */
	public void setAdapter(final FilterItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 2 only marks a pass as pending, and executeBindings() then clears it.
			dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(final int variableId, final Object value) {
		boolean handled = true;
		// Only variable id 2 is accepted. A value of another type throws ClassCastException.
		if (2 == variableId) {
			setAdapter((FilterItemAdapter) value);
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}
}
