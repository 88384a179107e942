/*
 * Binds a RecentSearchViewModel to a container and a text view. The model's visibility observable
 * drives the container, its query-text observable fills the text, and taps on the text go to the
 * model's onSearchClick. onFieldChange, setModel and invalidateAll each set a bit in dirtyFlags
 * under the object's lock. executeBindings takes and clears those bits in one step, then reads and
 * applies only what they cover. Bits 1 and 2 belong to observable slots 0 and 1, bit 4 to the
 * model and bit 8 to a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home.RecentSearchViewModel;

public class ClickableTextBinding3 extends ModelBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;

	private final LinearLayout containerLayout;
	private final TextView titleText;
	/**
	 * Starts at -1, so every bit is set until the constructor's invalidateAll() narrows it to 8.
	 */
	private long dirtyFlags = -1L;
	/**
	 * Created on the first pass that has a non-null model and reused afterwards, with
	 * withViewModel pointing it at the current model.
	 */
	private TextClickHandler clickHandler;

	public ClickableTextBinding3(final DataBindingComponent bindingComponent, final View root) {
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

	private ClickableTextBinding3(
			final DataBindingComponent bindingComponent,
			final View root,
			final Object[] bindings
	) {
		// The 2 matches the two slots dispatched in onFieldChange.
		super(bindingComponent, root, 2);
		containerLayout = (LinearLayout) bindings[0];
		containerLayout.setTag(null);
		titleText = (TextView) bindings[1];
		titleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int bindingField, Object object, int fieldId) {
		switch (bindingField) {
			case 0:
				return onChangeVisibility((ObservableInt) object, fieldId);

			case 1:
				return onChangeQueryText((ObservableField) object, fieldId);

			default:
				return false;
		}
	}

	/**
	 * Only fieldId 0, which an observable reports when its value changes, marks the bit; any other
	 * id returns false and is ignored.
	 */
	private boolean onChangeVisibility(final ObservableInt observable, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeQueryText(final ObservableField<String> observable, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setModel(final RecentSearchViewModel model) {
		this.model = model;
		synchronized (this) {
			// Bit 4 is in every mask in executeBindings(), so both observables and the handler are refreshed for
			// the new model.
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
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
			dirtyFlags = 8L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(final int variableId, final Object value) {
		boolean handled = true;
		if (2 == variableId) {
			setModel((RecentSearchViewModel) value);
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	protected void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = dirtyFlags;
			dirtyFlags = 0;
		}

		int visibility = 0;
		String title = null;
		TextClickHandler clickHandlerInstance = null;
		RecentSearchViewModel model = this.model;

		// Example: when only the query text changes, dirty is 2. 2 & 0xd is 0, so visibility is
		// skipped; 2 & 0xe is nonzero, so the text is read again and set; 2 & 0xc is 0, so the
		// listener is left alone.
		if ((dirty & 0xfL) != 0L) {
			if ((dirty & 0xdL) != 0L) {
				ObservableInt modelVisibility = null;
				if (model != null) {
					modelVisibility = model.getVisibility();
				}
				// Registering slot 0 routes later changes of this observable to onFieldChange case
				// 0; passing null drops any earlier registration on that slot.
				updateRegistration(0, modelVisibility);

				// With no model or observable, visibility stays 0, which is View.VISIBLE, and the
				// title stays null.
				if (modelVisibility != null) {
					visibility = modelVisibility.get();
				}
			}

			if ((dirty & 0xeL) != 0L) {
				ObservableField<String> modelQueryText = null;
				if (model != null) {
					modelQueryText = model.getQueryText();
				}
				updateRegistration(1, modelQueryText);

				if (modelQueryText != null) {
					title = modelQueryText.get();
				}
			}

			if ((dirty & 0xcL) != 0L) {
				// With a null model this stays null, and the null listener set below clears any
				// earlier click handling.
				if (model != null) {
					clickHandlerInstance = clickHandler;
					if (clickHandlerInstance == null) {
						clickHandlerInstance = new TextClickHandler();
						clickHandler = clickHandlerInstance;
					}
					clickHandlerInstance = clickHandlerInstance.withViewModel(model);
				}
			}
		}

		if ((dirty & 0xdL) != 0L) {
			containerLayout.setVisibility(visibility);
		}
		if ((dirty & 0xeL) != 0L) {
			TextViewBindingAdapter.setText(titleText, title);
		}
		if ((dirty & 0xcL) != 0L) {
			titleText.setOnClickListener(clickHandlerInstance);
		}
	}

	public static class TextClickHandler implements View.OnClickListener {

		private RecentSearchViewModel viewModel;

		/**
		 * Returns null for a null model so that no listener is set; otherwise it returns this same
		 * reused instance.
		 */
		public TextClickHandler withViewModel(final RecentSearchViewModel model) {
			this.viewModel = model;
			return model == null ? null : this;
		}

		@Override
		public void onClick(final View view) {
			viewModel.onSearchClick(view);
		}
	}
}
