/*
 * Keeps a profile-building step screen in sync with a ProfileBuildingPresenter. An observable int
 * sets the visibility of a layout, and two observable strings fill the subtitle and footer text
 * views. Field changes and setViewModel only set dirty bits and request a rebind. executeBindings
 * takes and clears those bits under the lock and rereads only the matching values. When the
 * included loading-progress layout is present, it is wrapped in its own binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.profile.ProfileBuildingPresenter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.valnenia.seeker.views.R;

/**
 * Binds a ProfileBuildingPresenter. Dirty bits: 1 is progressVisibility (local id 0), 2
 * linkedInUrl shown in footerText (1) and 4 websiteUrl shown in subtitleText (2). 8 marks a new
 * viewModel and 16 a full rebind.
 */
public class NextStepBinding extends ScreenHeaderBinding{

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Slots 5 to 10 hold views located by id; slots 0 to 4 are found through binding tags.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.appBarLayout, 5);
		sViewsWithIds.put(R.id.toolbar, 6);
		sViewsWithIds.put(com.language.R.id.container, 7);
		sViewsWithIds.put(R.id.cvBottom, 8);
		sViewsWithIds.put(R.id.rlNext, 9);
		sViewsWithIds.put(R.id.btnNext, 10);
	}
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	private final LinearLayout visibilityLayout;
	/**
	 * Null when slot 4 is empty after mapping.
	 */
	@Nullable
	private final LoadingProgressBinding includedBinding;
	// one bit per observed field, one for the model and one for a full rebind
	private long dirtyFlags = -1L;

	public NextStepBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Uses 11 slots, indexes 0 to 10.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	/**
	 * Only fieldId 0, a change of the whole value, marks a bit. Any other id returns false; the
	 * same holds for the two handlers below.
	 */
	private boolean onChangeViewModelLinkedInUrl(ObservableField<String> viewModelLinkedInUrl, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelProgressVisibility(ObservableInt viewModelProgressVisibility, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelWebsiteUrl(ObservableField<String> viewModelWebsiteUrl, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(@Nullable ProfileBuildingPresenter viewModel) {
		// Stored before bit 8 is set, so the next executeBindings reads this model. Property id 2
		// matches the id that setVariable accepts.
		this.viewModel = viewModel;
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
			// Bit 16 on its own passes every mask in executeBindings, so all three values are
			// reread.
			dirtyFlags = 16L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelProgressVisibility((ObservableInt) object, fieldId);
			case 1 :
				return onChangeViewModelLinkedInUrl((ObservableField<String>) object, fieldId);
			case 2 :
				return onChangeViewModelWebsiteUrl((ObservableField<String>) object, fieldId);
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Takes a snapshot and resets the flags in one locked step, so bits set during the
			// update trigger a later pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ObservableInt viewModelProgressVisibility = null;
		int viewModelProgressVisibilityGet = 0;
		ObservableField<String> viewModelLinkedInUrl = null;
		ObservableField<String> viewModelWebsiteUrl = null;
		String viewModelWebsiteUrlGet = null;
		String viewModelLinkedInUrlGet = null;
		ProfileBuildingPresenter viewModel = this.viewModel;

		if ((dirtyFlags & 0x1fL) != 0) {


				// Example: a new model sets 8, and 8 matches 0x19, 0x1a and 0x1c. All three fields
				// are therefore reread and re-registered on the new model's observables.
				if ((dirtyFlags & 0x19L) != 0) {

						if (viewModel != null) {
							viewModelProgressVisibility = viewModel.getProgressVisibility();
						}
						// Local id 0 is the id that onFieldChange maps back to progressVisibility.
						updateRegistration(0, viewModelProgressVisibility);


						if (viewModelProgressVisibility != null) {
							viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
						}
				}
				if ((dirtyFlags & 0x1aL) != 0) {

						if (viewModel != null) {
							viewModelLinkedInUrl = viewModel.getLinkedInUrl();
						}
						updateRegistration(1, viewModelLinkedInUrl);


						if (viewModelLinkedInUrl != null) {
							viewModelLinkedInUrlGet = viewModelLinkedInUrl.get();
						}
				}
				if ((dirtyFlags & 0x1cL) != 0) {

						if (viewModel != null) {
							viewModelWebsiteUrl = viewModel.getWebsiteUrl();
						}
						updateRegistration(2, viewModelWebsiteUrl);


						if (viewModelWebsiteUrl != null) {
							viewModelWebsiteUrlGet = viewModelWebsiteUrl.get();
						}
				}
		}
		if ((dirtyFlags & 0x19L) != 0) {
				// The int is passed as a View visibility. It is 0, View.VISIBLE, when the model or
				// the field is missing.
				this.visibilityLayout.setVisibility(viewModelProgressVisibilityGet);
		}
		if ((dirtyFlags & 0x1cL) != 0) {
				// The value is null when the model or the field is missing, and the text view is
				// then given null.
				TextViewBindingAdapter.setText(this.subtitleText, viewModelWebsiteUrlGet);
		}
		if ((dirtyFlags & 0x1aL) != 0) {
				TextViewBindingAdapter.setText(this.footerText, viewModelLinkedInUrlGet);
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (2 == variableId) {
			setViewModel((ProfileBuildingPresenter) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	private NextStepBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		// 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange.
		super(bindingComponent, root, 3
			, (com.google.android.material.appbar.AppBarLayout) bindings[5]
			, (TextView) bindings[10]
			, (FrameLayout) bindings[7]
			, (LinearLayout) bindings[8]
			, (RelativeLayout) bindings[9]
			, (Toolbar) bindings[6]
			, (TextView) bindings[2]
			, (TextView) bindings[1]
			);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.visibilityLayout = (LinearLayout) bindings[3];
		this.visibilityLayout.setTag(null);
		Object includedView = bindings[4];
		// Slot 4 holds the root of the included layout. If that slot is empty, the included
		// binding stays null.
		this.includedBinding = includedView != null ? LoadingProgressBinding.bind((View) includedView) : null;
		this.subtitleText.setTag(null);
		this.footerText.setTag(null);
		setRootTag(root);
		// Forces the first executeBindings to bind every value.
		invalidateAll();
	}
}
