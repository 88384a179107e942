package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.valnenia.seeker.views.R;

/**
 * This binding has no variables and no observables: onFieldChange always returns false and executeBindings() only clears the
 * flags. Its views are handed to the super constructor.
 */
public class AlertDialogBinding extends AwardsItemBinding2 {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Indexes 1 to 5 match the casts passed to super. The array size of 6 covers indexes 0 to
		// 5.
		sViewsWithIds.put(R.id.ivImage, 1);
		sViewsWithIds.put(R.id.tvTitle, 2);
		sViewsWithIds.put(R.id.tvMessage, 3);
		sViewsWithIds.put(R.id.btnOk, 4);
		sViewsWithIds.put(R.id.tvNegative, 5);
	}
	private final LinearLayout rootLayout;
	private long dirtyFlags = -1L;

	public AlertDialogBinding(final DataBindingComponent bindingComponent, final View root) {
		this(
				bindingComponent,
				root,
				ViewDataBinding.mapBindings(
						bindingComponent,
						root,
						6,
						sIncludes,
						sViewsWithIds
				)
		);
	}

	private AlertDialogBinding(
			final DataBindingComponent bindingComponent,
			final View root,
			final Object[] bindings
	) {
		// Zero observable slots, which is consistent with onFieldChange always returning false.
		super(bindingComponent, root, 0, (Button) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2]);
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int bindingField, Object object, int fieldId) {
		return false;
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
			// The single bit only marks a pass as pending, since executeBindings() binds nothing.
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(final int variableId, final Object value) {
		// Returns true for every id and stores nothing.
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}
}
