/*
 * Keeps a header row in sync with the inherited headerModel, a ProfilePerformanceViewModel. An
 * observable icon id goes to backIconView, an observable message to titleView, and an observable
 * visibility plus a click handler to actionView. The dirty bits are 1 for the icon (local id 0), 2
 * for the visibility (1), 4 for the message (2), 8 for a new model and 16 for a full rebind.
 * Changes only set bits and request a rebind. executeBindings takes and clears those bits under
 * the lock and updates only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.notifications.bindings.ProfilePerformanceViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.valnenia.seeker.views.utils.UtilsKt;

public class ResumeItemBinding extends HeaderLayoutBinding{

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Null because every view in this layout is located through its binding tag, in slots 0 to 3.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	@NonNull
	private final LinearLayout containerLayout;
	@NonNull
	private final TextView titleView;
	@NonNull
	private final TextView actionView;
	// one bit per observed field, one for the model and one for a full rebind
	private long dirtyFlags = -1L;
	private ResumeClickListener headerModelOpenPendingActionsAndroidViewViewOnClickListener;

	public ResumeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Uses 4 slots: the container, icon, title and action views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	/**
	 * Only fieldId 0, a change of the whole value, marks a bit. Any other id returns false; the
	 * same holds for the two handlers below.
	 */
	private boolean onChangeHeaderModelEmptyMessage(ObservableField<String> headerModelEmptyMessage, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeHeaderModelEmptyIcon(ObservableInt headerModelEmptyIcon, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeHeaderModelProfileIncompleteVisibility(ObservableInt headerModelProfileIncompleteVisibility, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setHeaderModel(@Nullable ProfilePerformanceViewModel headerModel) {
		// Stored before bit 8 is set, so the pending rebind reads this model. Property id 2
		// matches the id that setVariable accepts.
		this.headerModel = headerModel;
		synchronized (this) {
			dirtyFlags |= 8L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 16 on its own passes every mask below, so the next pass rereads all values and
			// resets the click listener.
			dirtyFlags = 16L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local ids follow the updateRegistration slots in executeBindings. An unknown id
		// returns false.
		switch (localFieldId) {
			case 0 :
				return onChangeHeaderModelEmptyIcon((ObservableInt) object, fieldId);
			case 1 :
				return onChangeHeaderModelProfileIncompleteVisibility((ObservableInt) object, fieldId);
			case 2 :
				return onChangeHeaderModelEmptyMessage((ObservableField<String>) object, fieldId);
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing happen in one locked step, so bits set during the update cause a
		// later pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ObservableInt emptyIcon = null;
		int emptyIconGet = 0;
		ObservableField<String> emptyMessage = null;
		String emptyMessageGet = null;
		ResumeClickListener handler = null;
		ProfilePerformanceViewModel headerModel = this.headerModel;
		ObservableInt profileIncompleteVisibility = null;
		int profileIncompleteVisibilityGet = 0;

		if ((dirtyFlags & 0x1fL) != 0) {


				// 0x19 matches an icon change, a new model or a full rebind. Example: if only the
				// message changes, dirtyFlags is 4. 0x19, 0x18 and 0x1a then give 0 and only 0x1c
				// matches, so just titleView is rewritten.
				if ((dirtyFlags & 0x19L) != 0) {
						if (headerModel != null) {
							emptyIcon = headerModel.getEmptyIcon();
						}
						updateRegistration(0, emptyIcon);


						if (emptyIcon != null) {
							emptyIconGet = emptyIcon.get();
						}
				}
				// The handler depends only on the model, so it needs bit 8 or 16. With a null
				// model it stays null, and the action view's listener is cleared.
				if ((dirtyFlags & 0x18L) != 0) {

						if (headerModel != null) {
								// read headerModel::openPendingActions
								if (headerModelOpenPendingActionsAndroidViewViewOnClickListener == null) {
									// Created once and reused; bind points it at the current
									// model.
									headerModelOpenPendingActionsAndroidViewViewOnClickListener = new ResumeClickListener();
								}
								handler = headerModelOpenPendingActionsAndroidViewViewOnClickListener.bind(headerModel);
						}
				}
				if ((dirtyFlags & 0x1aL) != 0) {

						if (headerModel != null) {
							profileIncompleteVisibility = headerModel.getProfileIncompleteVisibility();
						}
						// Moves observation for local id 1 to the current model's field.
						updateRegistration(1, profileIncompleteVisibility);


						if (profileIncompleteVisibility != null) {
							profileIncompleteVisibilityGet = profileIncompleteVisibility.get();
						}
				}
				if ((dirtyFlags & 0x1cL) != 0) {

						if (headerModel != null) {
							emptyMessage = headerModel.getEmptyMessage();
						}
						updateRegistration(2, emptyMessage);


						if (emptyMessage != null) {
							emptyMessageGet = emptyMessage.get();
						}
				}
		}
		if ((dirtyFlags & 0x19L) != 0) {
				UtilsKt.bindImageResourceId(this.backIconView, emptyIconGet);
		}
		if ((dirtyFlags & 0x1cL) != 0) {
				TextViewBindingAdapter.setText(this.titleView, emptyMessageGet);
		}
		if ((dirtyFlags & 0x1aL) != 0) {
				// The int is applied as a View visibility. It is 0, View.VISIBLE, when the model
				// or the field is missing.
				this.actionView.setVisibility(profileIncompleteVisibilityGet);
		}
		if ((dirtyFlags & 0x18L) != 0) {
				this.actionView.setOnClickListener(handler);
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only id 2 sets the model; any other id returns false.
		if (2 == variableId) {
			setHeaderModel((ProfilePerformanceViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	private ResumeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		// 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange.
		super(bindingComponent, root, 3
			, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
			);
		// Clears the binding tags on the mapped views. invalidateAll at the end then schedules the
		// first full bind.
		this.backIconView.setTag(null);
		this.containerLayout = (LinearLayout) bindings[0];
		this.containerLayout.setTag(null);
		this.titleView = (TextView) bindings[2];
		this.titleView.setTag(null);
		this.actionView = (TextView) bindings[3];
		this.actionView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Forwards a click to openPendingActions on the bound model. bind returns null for a null
	 * model, so the action view ends up with no listener.
	 */
	public static class ResumeClickListener implements android.view.View.OnClickListener{
		private ProfilePerformanceViewModel viewModel;
		public ResumeClickListener bind(ProfilePerformanceViewModel value)  {
			this.viewModel = value;
			return value == null ? null : this;
		}

		public void onClick(android.view.View view) { 
					viewModel.openPendingActions(view);
		}
	}
}
