/*
 * Keeps an experience-choice screen in sync with a JalteRelViewModel. Four observable ints drive
 * three option icons and the done button's visibility, and four click listeners forward taps to
 * the model. Changes arrive through onFieldChange or setViewModel, and each of these only sets
 * bits in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock, then rereads and reapplies only the values whose bits are set.
 * invalidateAll, called from the constructor, forces the first pass to bind everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.jalterel.JalteRelViewModel;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

/**
 * Binds an JalteRelViewModel to this layout. Dirty bits: 1 is fresherIcon (local id 0), 2
 * studentIcon (1), 4 topVisibility (2) and 8 expIcon (3). 16 marks a new viewModel and 32 a full
 * rebind.
 */
public class ExperienceBinding extends ExperienceBaseBinding{

	/**
	 * There are no included layouts, so mapBindings receives null for them.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Maps the ids of views that are kept but found by id to their slots in the bindings
		// array, 8 through 18. Slots 0 to 7 are located through their binding tags instead.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.appBarLayout, 8);
		sViewsWithIds.put(R.id.toolbar, 9);
		sViewsWithIds.put(R.id.tvToolbarTitle, 10);
		sViewsWithIds.put(R.id.ivExpIcon, 11);
		sViewsWithIds.put(R.id.llMSg, 12);
		sViewsWithIds.put(R.id.ivFresherIcon, 13);
		sViewsWithIds.put(R.id.ivExpIconStu, 14);
		sViewsWithIds.put(R.id.llMSgStu, 15);
		sViewsWithIds.put(R.id.yearsMonthsLayout, 16);
		sViewsWithIds.put(R.id.rvYears, 17);
		sViewsWithIds.put(R.id.rvMonths, 18);
	}
	private ExpClickListener viewModelOnStudentClickAndroidViewViewOnClickListener;
	private YearsClickListener viewModelOnFresherClickAndroidViewViewOnClickListener;
	private SkillsClickListener viewModelOnExpClickAndroidViewViewOnClickListener;
	private LocationClickListener viewModelOnDoneClickAndroidViewViewOnClickListener;
	@NonNull
	private final RelativeLayout rootLayout;
	// one bit per observed field, one for the model and one for a full rebind
	private long dirtyFlags = -1L;

	public ExperienceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// 19 is the slot count, one slot for each index from 0 to 18 that the private constructor
		// reads.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
	}

	/**
	 * fieldId 0 means the whole ObservableInt value changed. Any other id is ignored and returns
	 * false, so no rebind follows from it.
	 */
	private boolean onChangeViewModelFresherIcon(ObservableInt ViewModelFresherIcon, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelExpIcon(ObservableInt ViewModelExpIcon, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelTopVisibility(ObservableInt ViewModelTopVisibility, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelStudentIcon(ObservableInt ViewModelStudentIcon, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(@Nullable JalteRelViewModel viewModel) {
		// The model is stored before the flag is set, so the rebind triggered by the flag reads
		// the new model. notifyPropertyChanged(2) uses the same id that setVariable accepts.
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 16L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	/**
	 * Stays true until executeBindings clears the flags. The constructor's invalidateAll leaves
	 * the flags at 32, so a fresh binding always has bindings pending.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, because bit 32 on its own already passes every mask in
			// executeBindings, so the earlier bits would add nothing.
			dirtyFlags = 32L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local ids match the updateRegistration slots in executeBindings. An unexpected id
		// returns false, so no rebind is requested for it.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelFresherIcon((ObservableInt) object, fieldId);
			case 1 :
				return onChangeViewModelStudentIcon((ObservableInt) object, fieldId);
			case 2 :
				return onChangeViewModelTopVisibility((ObservableInt) object, fieldId);
			case 3 :
				return onChangeViewModelExpIcon((ObservableInt) object, fieldId);
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copies and clears the flags in one locked step. A change that arrives while the views
		// are being updated sets fresh bits and causes another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ObservableInt fresherIcon = null;
		ObservableInt studentIcon = null;
		ObservableInt topVisibility = null;
		ObservableInt expIcon = null;
		int fresherIconGet = 0;
		int studentIconGet = 0;
		int topVisibilityGet = 0;
		int expIconGet = 0;
		YearsClickListener handler = null;
		JalteRelViewModel viewModel = this.viewModel;
		ExpClickListener handler1 = null;
		LocationClickListener handler2 = null;
		SkillsClickListener handler3 = null;

		if ((dirtyFlags & 0x3fL) != 0) {



				// 0x30 is the model bit plus the full-rebind bit, since the listeners depend only
				// on which model is set. With a null model the handlers stay null, and the click
				// listeners below are cleared.
				if ((dirtyFlags & 0x30L) != 0) {

						if (viewModel != null) {
								// read viewModel::onExpClick
								if (viewModelOnExpClickAndroidViewViewOnClickListener == null) {
									// Each listener object is created once and reused; bind points
									// it at the current model.
									viewModelOnExpClickAndroidViewViewOnClickListener = new SkillsClickListener();
								}
								handler3 = viewModelOnExpClickAndroidViewViewOnClickListener.bind(viewModel);
								// read viewModel::onFresherClick
								if (viewModelOnFresherClickAndroidViewViewOnClickListener == null) {
									viewModelOnFresherClickAndroidViewViewOnClickListener = new YearsClickListener();
								}
								handler = viewModelOnFresherClickAndroidViewViewOnClickListener.bind(viewModel);


								// read viewModel::onStudentClick
								if (viewModelOnStudentClickAndroidViewViewOnClickListener == null) {
									viewModelOnStudentClickAndroidViewViewOnClickListener = new ExpClickListener();
								}
								handler1 = viewModelOnStudentClickAndroidViewViewOnClickListener.bind(viewModel);


								// read viewModel::onDoneClick
								if (viewModelOnDoneClickAndroidViewViewOnClickListener == null) {
									viewModelOnDoneClickAndroidViewViewOnClickListener = new LocationClickListener();
								}
								handler2 = viewModelOnDoneClickAndroidViewViewOnClickListener.bind(viewModel);
						}
				}
				// Example: when only fresherIcon fires, dirtyFlags is 1. 0x31 matches, but 0x32,
				// 0x34 and 0x38 do not, so only the fresher icon is reread and redrawn.
				if ((dirtyFlags & 0x31L) != 0) {

						if (viewModel != null) {
							fresherIcon = viewModel.getFresherIcon();
						}
						// Moves observation for local id 0 to the current model's field, so after
						// a model swap the new model's ObservableInt is the one being watched.
						updateRegistration(0, fresherIcon);


						if (fresherIcon != null) {
							// A missing model or a missing field leaves the value at 0.
							fresherIconGet = fresherIcon.get();
						}
				}
				if ((dirtyFlags & 0x32L) != 0) {

						if (viewModel != null) {
							studentIcon = viewModel.getStudentIcon();
						}
						updateRegistration(1, studentIcon);


						if (studentIcon != null) {
							studentIconGet = studentIcon.get();
						}
				}
				if ((dirtyFlags & 0x34L) != 0) {

						if (viewModel != null) {
							topVisibility = viewModel.getTopVisibility();
						}
						updateRegistration(2, topVisibility);


						if (topVisibility != null) {
							topVisibilityGet = topVisibility.get();
						}
				}
				if ((dirtyFlags & 0x38L) != 0) {

						if (viewModel != null) {
							expIcon = viewModel.getExpIcon();
						}
						updateRegistration(3, expIcon);


						if (expIcon != null) {
							expIconGet = expIcon.get();
						}
				}
		}
		if ((dirtyFlags & 0x31L) != 0) {
				UtilsKt.bindImageResourceId(this.fresherIconView, fresherIconGet);
		}
		if ((dirtyFlags & 0x32L) != 0) {
				UtilsKt.bindImageResourceId(this.studentIconView, studentIconGet);
		}
		if ((dirtyFlags & 0x38L) != 0) {
				UtilsKt.bindImageResourceId(this.expIconView, expIconGet);
		}
		// Uses the same 0x30 mask, so the listeners are reset only when the model changes or
		// everything is rebound. Field bits leave the existing listeners in place.
		if ((dirtyFlags & 0x30L) != 0) {
				this.expOption.setOnClickListener(handler3);
				this.fresherOption.setOnClickListener(handler);
				this.studentOption.setOnClickListener(handler1);
				this.doneView.setOnClickListener(handler2);
		}
		if ((dirtyFlags & 0x34L) != 0) {
				// The int is used directly as a View visibility. It is 0 when the model or the
				// field is missing, and 0 is View.VISIBLE.
				this.doneView.setVisibility(topVisibilityGet);
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only variable id 2 is accepted; any other id returns false and leaves the model
		// unchanged. A value that is not a JalteRelViewModel makes the cast throw
		// ClassCastException.
		if (2 == variableId) {
			setViewModel((JalteRelViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	private ExperienceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		// 4 is the number of observed local fields. Each argument pulls one view from its slot,
		// and the higher slots match the sViewsWithIds table.
		super(bindingComponent, root, 4
			, (com.google.android.material.appbar.AppBarLayout) bindings[8]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[7]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[11]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[14]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[13]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[5]
			, (LinearLayout) bindings[12]
			, (LinearLayout) bindings[15]
			, (RelativeLayout) bindings[2]
			, (RelativeLayout) bindings[4]
			, (RelativeLayout) bindings[6]
			, (RecyclerView) bindings[18]
			, (RecyclerView) bindings[17]
			, (Toolbar) bindings[9]
			, (ImageView) bindings[1]
			, (TextView) bindings[10]
			, (LinearLayout) bindings[16]
			);
		// Clears the tags that mapBindings used to find these views. setRootTag then links this
		// binding to the root, and invalidateAll schedules the first full bind.
		this.fresherIconView.setTag(null);
		this.studentIconView.setTag(null);
		this.expIconView.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.expOption.setTag(null);
		this.fresherOption.setTag(null);
		this.studentOption.setTag(null);
		this.doneView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Forwards a click to onStudentClick on the bound model. bind returns null for a null model,
	 * so setOnClickListener removes the listener instead of installing one with no model behind
	 * it.
	 */
	public static class ExpClickListener implements android.view.View.OnClickListener{
		private JalteRelViewModel viewModel;
		public ExpClickListener bind(JalteRelViewModel value)  {
			this.viewModel = value;
			return value == null ? null : this;
		}

		public void onClick(android.view.View view) { 
					viewModel.onStudentClick(view);
		}
	}

	/**
	 * Follows the same pattern and forwards clicks to onFresherClick.
	 */
	public static class YearsClickListener implements android.view.View.OnClickListener{
		private JalteRelViewModel viewModel;
		public YearsClickListener bind(JalteRelViewModel value)  {
			this.viewModel = value;
			return value == null ? null : this;
		}

		public void onClick(android.view.View view) { 
					viewModel.onFresherClick(view);
		}
	}

	/**
	 * Follows the same pattern and forwards clicks to onExpClick.
	 */
	public static class SkillsClickListener implements android.view.View.OnClickListener{
		private JalteRelViewModel viewModel;
		public SkillsClickListener bind(JalteRelViewModel value)  {
			this.viewModel = value;
			return value == null ? null : this;
		}

		public void onClick(android.view.View view) { 
					viewModel.onExpClick(view);
		}
	}

	/**
	 * Follows the same pattern and forwards clicks to onDoneClick.
	 */
	public static class LocationClickListener implements android.view.View.OnClickListener{
		private JalteRelViewModel viewModel;
		public LocationClickListener bind(JalteRelViewModel value)  {
			this.viewModel = value;
			return value == null ? null : this;
		}

		public void onClick(android.view.View view) { 
					viewModel.onDoneClick(view);
		}
	}
}
