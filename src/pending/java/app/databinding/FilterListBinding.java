package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;

import app.jobs.filter.FilterAdapter;

/**
 * Exposes the rvFilters list and takes a FilterAdapter variable. It has no observable slots.
 */
public class FilterListBinding extends RecyclerListBinding3 {

	private static final ViewDataBinding.i_2 sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// rvFilters is at index 1, so the array size of 2 covers indexes 0 and 1.
		sViewsWithIds.put(R.id.rvFilters, 1);
	}

	private final LinearLayout rootLayout;
	private long dirtyFlags = -1L;

	public FilterListBinding(final f_2 bindingComponent, final View root) {
		this(
				bindingComponent,
				root,
				ViewDataBinding.W(
						bindingComponent,
						root,
						2,
						sIncludes,
						sViewsWithIds
				)
		);
	}

	private FilterListBinding(
			final f_2 bindingComponent,
			final View root,
			final Object[] bindings
	) {
		super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		p0(root);
		S();
	}

	@Override
	protected boolean X(int bindingField, Object object, int fieldId) {
		return false;
	}

	/**
	 * Only the field is stored here. No dirty bit is set, and n() never reads the adapter.
	 */
	public void setAdapter(final FilterAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean N() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public void S() {
		synchronized (this) {
			// 2 only marks a pass as pending, and n() then clears it.
			dirtyFlags = 2L;
		}
		g0();
	}

	@Override
	public boolean q0(final int variableId, final Object value) {
		boolean handled = true;
		// Only variable id 2 is accepted. A value of another type throws ClassCastException.
		if (2 == variableId) {
			setAdapter((FilterAdapter) value);
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	protected void n() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}
}
