/*
 * Connects a VerifyEmailViewModel to a scrolling screen. Two visibility observables show or hide
 * the container and footer layouts, three text observables fill three text views, and the action
 * view sends clicks to the model's onResendClicked. Observable changes reach onFieldChange, a new
 * model arrives through setData or setVariable, and invalidateAll forces a full pass; each of
 * these only sets dirty bits under the object's lock and requests a rebind. executeBindings then
 * takes and clears the bits, reads again and re-registers only the observables those bits cover,
 * and writes only the matching views.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.valnenia.seeker.views.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import verification.VerifyEmailViewModel;

/**
 * Binds five observables from VerifyEmailViewModel and a click handler to the views. Dirty bits 1,
 * 2, 4, 8 and 16 belong to observable slots 0 to 4, bit 32 to the view model and bit 64 to a full
 * rebind set by invalidateAll().
 */
public class ToolbarScrollBinding extends ScrollableBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.toolbarLayout, 7);
		sViewsWithIds.put(R.id.apopView, 8);
		sViewsWithIds.put(R.id.nestedScroll, 10);
	}

	private final RelativeLayout rootLayout;
	private final LinearLayout containerLayout;
	private final TextView titleText;
	private final TextView messageText;
	private final TextView subtitleText;
	private final TextView actionButton;
	private final RelativeLayout footerLayout;
	private final ProgressWheelBinding includedBinding;
	private long dirtyFlags;
	/**
	 * Shared across passes; withViewModel points it at whichever model is current.
	 */
	private ClickHandler clickHandler;

	/**
	 * Fills an array of eleven views, in which indexes 7, 8 and 10 are found through the ids in
	 * sViewsWithIds.
	 */
	public ToolbarScrollBinding(final DataBindingComponent bindingComponent, final View root) {
		this(
				bindingComponent,
				root,
				ViewDataBinding.mapBindings(
						bindingComponent,
						root,
						11,
						sIncludes,
						sViewsWithIds
				)
		);
	}

	private ToolbarScrollBinding(
			final DataBindingComponent bindingComponent,
			final View root,
			final Object[] bindings
	) {
		// Indexes 7 and 8 can be null, so each nested binding is built only when its view exists.
		// The 5 matches the five slots dispatched in onFieldChange.
		super(
				bindingComponent,
				root,
				5,
				bindings[8]  != null ? SeekBarProgressBinding.bind((View) bindings[8]) : null,
				(NestedScrollView) bindings[10],
				bindings[7] != null ? AppBarBinding2.bind((View) bindings[7]) : null
		);
		// invalidateAll() at the end of this constructor replaces this value with 64.
		dirtyFlags = -1L;
		rootLayout = (RelativeLayout) bindings[0];
		rootLayout.setTag(null);
		containerLayout = (LinearLayout) bindings[1];
		containerLayout.setTag(null);
		titleText = (TextView) bindings[2];
		titleText.setTag(null);
		messageText = (TextView) bindings[3];
		messageText.setTag(null);
		subtitleText = (TextView) bindings[4];
		subtitleText.setTag(null);
		actionButton = (TextView) bindings[5];
		actionButton.setTag(null);
		footerLayout = (RelativeLayout) bindings[6];
		footerLayout.setTag(null);
		// Index 9 gets the same null check, so includedBinding may be null.
		includedBinding = bindings[9]  != null ? ProgressWheelBinding.bind((View) bindings[9]) : null;
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int bindingField, Object object, int fieldId) {
		switch (bindingField) {
			case 0:
				return onChangeModelLoaderVisibility((ObservableInt) object, fieldId);

			case 1:
				return onChangeModelEmail((androidx.databinding.ObservableField) object, fieldId);

			case 2:
				return onChangeModelVerifyVisibility((ObservableInt) object, fieldId);

			case 3:
				return onChangeModelButtonText((androidx.databinding.ObservableField) object, fieldId);

			case 4:
				return onChangeModelInfoText((androidx.databinding.ObservableField) object, fieldId);

			default:
				return false;
		}
	}

	/**
	 * Each onChange method marks its bit only for fieldId 0, the id an observable field reports
	 * when its value changes, and returns false otherwise so the change is ignored.
	 */
	private boolean onChangeModelLoaderVisibility(final ObservableInt modelLoaderVisibility, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeModelEmail(final ObservableField<String> modelEmail, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeModelVerifyVisibility(final ObservableInt modelVerifyVisibility, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 4 maps to bit 16 and slot 3 to bit 8, so the bit follows the slot number, not the order
	 * in which these methods appear.
	 */
	private boolean onChangeModelInfoText(final ObservableField<Spanned> modelInfoText, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 16L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeModelButtonText(final ObservableField<String> modelButtonText, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setData(final VerifyEmailViewModel viewModel) {
		// Bit 32 is part of every mask in executeBindings(), so all five observables are read again from the new
		// model.
		data = viewModel;
		synchronized (this) {
			dirtyFlags |= 32L;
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
		// Assigns 64 instead of OR-ing it, which drops any pending bits; nothing is lost because
		// 64 is in every mask in executeBindings().
		synchronized (this) {
			dirtyFlags = 64L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(final int variableId, final Object value) {
		boolean handled = true;
		// Only variable id 2 is accepted; any other id returns false and leaves the binding
		// unchanged.
		if (2 == variableId) {
			setData((VerifyEmailViewModel) value);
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
			// Reading and clearing under one lock means a change that arrives during a pass sets a
			// fresh bit and requests another pass.
			dirtyFlags = 0;
		}

		// With no model or observable, the visibilities stay 0, which is View.VISIBLE, and the
		// texts stay null.
		int modelLoaderVisibilityGet = 0;
		String modelButtonTextGet = null;
		Spanned modelInfoTextGet = null;
		int modelVerifyVisibilityGet = 0;
		String modelEmailGet = null;
		ToolbarScrollBinding.ClickHandler clickHandlerInstance = null;
		VerifyEmailViewModel model = data;

		// Example: a change to the email observable sets only bit 2. 2 & 0x62 is nonzero, so the
		// email is read again and subtitleText is updated, while every other mask gives 0 and
		// those views keep their values.
		if ((dirty & 0x7fL) != 0L) {
			if ((dirty & 0x61L) != 0L) {
				ObservableInt modelLoaderVisibility = null;
				if (model != null) {
					modelLoaderVisibility = model.getLoaderVisibility();
				}
				// This call is made even when modelLoaderVisibility is null.
				updateRegistration(0, modelLoaderVisibility);

				if (modelLoaderVisibility != null) {
					modelLoaderVisibilityGet = modelLoaderVisibility.get();
				}
			}

			if ((dirty & 0x62L) != 0L) {
				ObservableField<String> modelEmail = null;
				if (model != null) {
					modelEmail = model.getEmail();
				}
				updateRegistration(1, modelEmail);

				if (modelEmail != null) {
					modelEmailGet = modelEmail.get();
				}
			}

			if ((dirty & 0x64L) != 0L) {
				ObservableInt modelVerifyVisibility = null;
				if (model != null) {
					modelVerifyVisibility = model.getVerifyVisibility();
				}
				updateRegistration(2, modelVerifyVisibility);

				if (modelVerifyVisibility != null) {
					modelVerifyVisibilityGet = modelVerifyVisibility.get();
				}
			}

			if ((dirty & 0x68L) != 0L) {
				ObservableField<String> modelButtonText = null;
				if (model != null) {
					modelButtonText = model.getButtonText();
				}
				updateRegistration(3, modelButtonText);

				if (modelButtonText != null) {
					modelButtonTextGet = modelButtonText.get();
				}
			}

			// Only bits 32 and 64 reach this branch, because the handler depends on nothing but
			// the model; with a null model it stays null and the action view's listener is
			// cleared.
			if ((dirty & 0x60L) != 0L) {
				if (model != null) {
					clickHandlerInstance = clickHandler;
					if (clickHandlerInstance == null) {
						clickHandlerInstance = new ToolbarScrollBinding.ClickHandler();
						clickHandler = clickHandlerInstance;
					}
					clickHandlerInstance = clickHandlerInstance.withViewModel(model);
				}
			}

			if ((dirty & 0x70L) != 0L) {
				ObservableField<Spanned> modelInfoText = null;
				if (model != null) {
					modelInfoText = model.getInfoText();
				}
				updateRegistration(4, modelInfoText);

				if (modelInfoText != null) {
					modelInfoTextGet = modelInfoText.get();
				}
			}
		}

		// Views are written only after every value is read; the masks fix which view gets what:
		// titleText takes the button text, messageText the info text and subtitleText the email.
		if ((dirty & 0x61L) != 0L) {
			containerLayout.setVisibility(modelLoaderVisibilityGet);
		}
		if ((dirty & 0x68L) != 0L) {
			TextViewBindingAdapter.setText(titleText, modelButtonTextGet);
		}
		if ((dirty & 0x70L) != 0L) {
			TextViewBindingAdapter.setText(messageText, modelInfoTextGet);
		}
		if ((dirty & 0x62L) != 0L) {
			TextViewBindingAdapter.setText(subtitleText, modelEmailGet);
		}
		if ((dirty & 0x60L) != 0L) {
			actionButton.setOnClickListener(clickHandlerInstance);
		}
		if ((dirty & 0x64L) != 0L) {
			footerLayout.setVisibility(modelVerifyVisibilityGet);
		}
	}

	public static class ClickHandler implements View.OnClickListener {

		private VerifyEmailViewModel viewModel;

		/**
		 * Returns null for a null model so that no listener is set; otherwise it returns this same
		 * instance, now holding the given model.
		 */
		public ToolbarScrollBinding.ClickHandler withViewModel(final VerifyEmailViewModel model) {
			this.viewModel = model;
			return model == null ? null : this;
		}

		@Override
		public void onClick(final View view) {
			viewModel.onResendClicked(view);
		}
	}
}
