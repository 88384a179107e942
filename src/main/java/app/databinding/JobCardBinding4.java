/*
 * Binds a job card layout to a JobItemViewModel: setViewModel or setVariable stores the model and
 * marks it dirty, and executeBindings later copies its texts, icons, visibilities and click
 * handlers into the views. Nine ObservableInt properties of the model are registered as local
 * fields 0–8, so a change in one of them sets only its own dirty bit, and the next pass rewrites
 * only the views that depend on it. The setters, the change callbacks and executeBindings share
 * the dirty flags under the binding's own lock. Five nested listener classes are created once,
 * repointed at the current model on each whole-model pass, and forward view events to it.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;
import job.listing.item.JobItemViewModel;

public class JobCardBinding4 extends ProfileDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps ten layout ids to binding slots 25–34. mapBindings fills slots 0–24 from the layout's
   * tagged views, which gives the 35-entry array that the constructor reads.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.llRoot, 25);
    viewsWithIds.put(R.id.flDetails, 26);
    viewsWithIds.put(R.id.rlDetails, 27);
    viewsWithIds.put(R.id.viewSeparator, 28);
    viewsWithIds.put(R.id.llExperienceAndSalary, 29);
    viewsWithIds.put(R.id.llExperiece, 30);
    viewsWithIds.put(R.id.llLocation, 31);
    viewsWithIds.put(R.id.llTag, 32);
    viewsWithIds.put(R.id.tvApplied, 33);
    viewsWithIds.put(R.id.ivApplied, 34);
  }
  /**
   * Each listener is created lazily in executeBindings and kept for the life of the binding. A
   * whole-model rebind only swaps the model it points to and does not allocate a new object.
   */
  private DetailsClickListener companyWebsiteClickListener;
  private ApplyClickListener applyClickListener;
  private ShareClickListener shareClickListener;
  private SaveLongClickListener itemLongClickListener;
  private ReportClickListener saveClickListener;
  /**
   * Bit layout: 0x1 to 0x100 are the nine ObservableInt slots in onFieldChange order, 0x200 means
   * the model reference changed, and 0x400 is set by invalidateAll. The initial -1 is overwritten
   * by invalidateAll in the constructor.
   */
  private long dirtyFlags = -1;
  @NonNull
  private final ConstraintLayout clJobCard;
  @NonNull
  private final LinearLayout llCard;
  @NonNull
  private final TextView tvSalary;
  @NonNull
  private final AppCompatImageView ivDetail;
  @NonNull
  private final TextView tvLocation;
  @NonNull
  private final LinearLayout llEarlyApplicant;
  @NonNull
  private final LinearLayout llQuickApply;
  @NonNull
  private final LinearLayout llLocationRow;
  @NonNull
  private final LinearLayout llNearby;
  @NonNull
  private final ConstraintLayout clNotApplied;
  @NonNull
  private final LinearLayout llAutoApplied;
  @NonNull
  private final ConstraintLayout clApplied;
  @NonNull
  private final TextView tvBody;
  @NonNull
  private final AppCompatImageView ivSalary;

  public JobCardBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 35 is the slot count: indices 0–24 come from tagged views and 25–34 from viewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, includes, viewsWithIds));
  }
  private JobCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 9 is the number of observable local fields, matching cases 0–8 in onFieldChange and the
    // updateRegistration slots in executeBindings. Each cast throws ClassCastException if the
    // layout puts a different view type in that slot.
    super(bindingComponent, root, 9
        , (android.widget.TextView) bindings[22]
        , (android.widget.FrameLayout) bindings[26]
        , (android.widget.ImageView) bindings[34]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.LinearLayout) bindings[31]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.HorizontalScrollView) bindings[32]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[19]
        , (android.view.View) bindings[28]
        );
    this.titleText.setTag(null);
    this.closeIcon.setTag(null);
    this.addIcon.setTag(null);
    this.deleteIcon.setTag(null);
    this.endIcon.setTag(null);
    this.editIcon.setTag(null);
    this.rootAction.setTag(null);
    this.sectionFour.setTag(null);
    // Views used only by this class's own bindings are kept in private fields instead of being
    // passed to the superclass.
    this.clJobCard = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.clJobCard.setTag(null);
    this.llCard = (android.widget.LinearLayout) bindings[1];
    this.llCard.setTag(null);
    this.tvSalary = (android.widget.TextView) bindings[11];
    this.tvSalary.setTag(null);
    this.ivDetail = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
    this.ivDetail.setTag(null);
    this.tvLocation = (android.widget.TextView) bindings[13];
    this.tvLocation.setTag(null);
    this.llEarlyApplicant = (android.widget.LinearLayout) bindings[14];
    this.llEarlyApplicant.setTag(null);
    this.llQuickApply = (android.widget.LinearLayout) bindings[15];
    this.llQuickApply.setTag(null);
    this.llLocationRow = (android.widget.LinearLayout) bindings[16];
    this.llLocationRow.setTag(null);
    this.llNearby = (android.widget.LinearLayout) bindings[17];
    this.llNearby.setTag(null);
    this.clNotApplied = (androidx.constraintlayout.widget.ConstraintLayout) bindings[20];
    this.clNotApplied.setTag(null);
    this.llAutoApplied = (android.widget.LinearLayout) bindings[23];
    this.llAutoApplied.setTag(null);
    this.clApplied = (androidx.constraintlayout.widget.ConstraintLayout) bindings[24];
    this.clApplied.setTag(null);
    this.tvBody = (android.widget.TextView) bindings[8];
    this.tvBody.setTag(null);
    this.ivSalary = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
    this.ivSalary.setTag(null);
    this.bodyText.setTag(null);
    this.subtitleText.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    // Schedules the first full pass, so every view is filled from the model, or reset to defaults
    // if no model has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing is enough here because every mask in executeBindings
        // includes 0x400. A full pass therefore rereads all model values and re-registers all nine
        // observables, which covers any bits this drops.
        dirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports true for any dirty bit. The layout has no included child bindings to check.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 2 is handled, the same id that setViewModel passes to
      // notifyPropertyChanged; other ids return false. A value for id 2 that is not a
      // JobItemViewModel throws ClassCastException at the cast.
      if (2 == variableId) {
        setViewModel((JobItemViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable JobItemViewModel viewModel) {
    // The model is stored before the 0x200 bit is set, so any pass that sees the bit also sees the
    // new model.
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(2);
    // Schedules executeBindings for a later pass instead of running it now.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that executeBindings gave to updateRegistration. Each slot holds a
    // different ObservableInt, so the switch routes the event to the handler that owns that slot's
    // bit. Returning true asks the framework for a rebind; an unknown slot returns false and is
    // ignored.
    switch (localFieldId) {
      case 0 :
        return onAutoAppliedVisibilityChanged((ObservableInt) object, fieldId);
      case 1 :
        return onSaveIconChanged((ObservableInt) object, fieldId);
      case 2 :
        return onApplyButtonVisibilityChanged((ObservableInt) object, fieldId);
      case 3 :
        return onNotAppliedVisibilityChanged((ObservableInt) object, fieldId);
      case 4 :
        return onSalaryVisibilityChanged((ObservableInt) object, fieldId);
      case 5 :
        return onHeaderVisibilityChanged((ObservableInt) object, fieldId);
      case 6 :
        return onDetailVisibilityChanged((ObservableInt) object, fieldId);
      case 7 :
        return onSaveVisibilityChanged((ObservableInt) object, fieldId);
      case 8 :
        return onAppliedVisibilityChanged((ObservableInt) object, fieldId);
      default:
        return false;
    }
  }
  /**
   * fieldId 0 is the catch-all property id that an ObservableInt sends when its value is set, and
   * any other id is ignored. The eight handlers below follow the same pattern: slot n sets bit 1
   * << n, so slot 8 sets 0x100.
   */
  private boolean onAutoAppliedVisibilityChanged(ObservableInt mViewModelAutoAppliedVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onSaveIconChanged(ObservableInt mViewModelSaveIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onApplyButtonVisibilityChanged(ObservableInt mViewModelApplyButtonVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onNotAppliedVisibilityChanged(ObservableInt mViewModelNotAppliedVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onSalaryVisibilityChanged(ObservableInt mViewModelSalaryVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onHeaderVisibilityChanged(ObservableInt mViewModelHeaderVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onDetailVisibilityChanged(ObservableInt mViewModelDetailVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onSaveVisibilityChanged(ObservableInt mViewModelSaveVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onAppliedVisibilityChanged(ObservableInt mViewModelAppliedVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means a change that arrives during this pass
    // sets fresh bits and triggers another pass, instead of being wiped along with this one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The field is read once, so the whole pass works against one model even if setViewModel runs
    // meanwhile.
    JobItemViewModel viewModel = this.mViewModel;
    // All locals start at 0 or null. With a null model the views therefore get null text, no click
    // listeners and visibility 0, which is View.VISIBLE.
    int viewModelAppliedVisibilityGet = 0;
    int viewModelSaveVisibilityGet = 0;
    int viewModelAutoAppliedVisibilityGet = 0;
    int viewModelApplyButtonVisibilityGet = 0;
    int viewModelHeaderVisibilityGet = 0;
    int viewModelDetailVisibilityGet = 0;
    int viewModelNotAppliedVisibilityGet = 0;
    int viewModelSaveIconGet = 0;
    int viewModelSalaryVisibilityGet = 0;
    DetailsClickListener companyWebsiteClick = null;
    ApplyClickListener applyClick = null;
    ShareClickListener shareClick = null;
    SaveLongClickListener itemLongClick = null;
    ReportClickListener saveClick = null;
    Spanned viewModelTitleText = null;
    String viewModelApplyButtonText = null;
    int viewModelFreshnessIcon = 0;
    Spanned viewModelExperienceText = null;
    int viewModelEarlyApplicantVisibility = 0;
    Spanned viewModelLocationText = null;
    int viewModelQuickApplyVisibility = 0;
    String viewModelFreshness = null;
    Spanned viewModelSalaryText = null;
    String viewModelCompanyNameText = null;
    String viewModelCompanyLogoUrl = null;
    int viewModelWalkInVisibility = 0;
    int viewModelWebsiteVisibility = 0;
    int viewModelNearbyVisibility = 0;

    // 0x7ff covers all eleven bits, so the reads are skipped only when nothing is dirty.
    if ((dirtyFlags & 0x7ffL) != 0) {
      // Each observable is reread when its own bit or either whole-model bit (0x200, 0x400) is
      // set. For example, a change to the auto-applied observable sets 0x1; since 0x1 & 0x601 is
      // nonzero but 0x1 misses every other mask, only this block and the matching llAutoApplied
      // write at the end run.
      if ((dirtyFlags & 0x601L) != 0) {
        ObservableInt viewModelAutoAppliedVisibility = null;
        if (viewModel != null) {
          viewModelAutoAppliedVisibility = viewModel.getAutoAppliedVisibility();
        }
        // updateRegistration moves slot 0's listener to the current observable and drops the one
        // on the old model. Passing null when the model is null leaves the slot unregistered.
        updateRegistration(0, viewModelAutoAppliedVisibility);
        if (viewModelAutoAppliedVisibility != null) {
          viewModelAutoAppliedVisibilityGet = viewModelAutoAppliedVisibility.get();
        }
      }
      // These plain getters are not observed, so their values refresh only when the model is
      // replaced or invalidateAll runs.
      if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
        viewModelTitleText = viewModel.getTitleText();
        viewModelApplyButtonText = viewModel.getApplyButtonText();
        viewModelFreshnessIcon = viewModel.getFreshnessIcon();
        viewModelExperienceText = viewModel.getExperienceText();
        viewModelEarlyApplicantVisibility = viewModel.getEarlyApplicantVisibility();
        // The model is non-null inside this branch, so bind always returns the listener here. With
        // a null model the local stays null and the view's handler is cleared below.
        if (companyWebsiteClickListener == null) {
          companyWebsiteClickListener = new DetailsClickListener();
        }
        companyWebsiteClick = companyWebsiteClickListener.bind(viewModel);
        viewModelLocationText = viewModel.getLocationText();
        viewModelQuickApplyVisibility = viewModel.getQuickApplyVisibility();
        viewModelFreshness = viewModel.getFreshness();
        viewModelSalaryText = viewModel.getSalaryText();
        if (applyClickListener == null) {
          applyClickListener = new ApplyClickListener();
        }
        applyClick = applyClickListener.bind(viewModel);
        viewModelCompanyNameText = viewModel.getCompanyNameText();
        if (shareClickListener == null) {
          shareClickListener = new ShareClickListener();
        }
        shareClick = shareClickListener.bind(viewModel);
        viewModelCompanyLogoUrl = viewModel.getCompanyLogoUrl();
        viewModelWalkInVisibility = viewModel.getWalkInVisibility();
        if (itemLongClickListener == null) {
          itemLongClickListener = new SaveLongClickListener();
        }
        itemLongClick = itemLongClickListener.bind(viewModel);
        viewModelWebsiteVisibility = viewModel.getWebsiteVisibility();
        if (saveClickListener == null) {
          saveClickListener = new ReportClickListener();
        }
        saveClick = saveClickListener.bind(viewModel);
        viewModelNearbyVisibility = viewModel.getNearbyVisibility();
      }
      if ((dirtyFlags & 0x602L) != 0) {
        ObservableInt viewModelSaveIcon = null;
        if (viewModel != null) {
          viewModelSaveIcon = viewModel.getSaveIcon();
        }
        updateRegistration(1, viewModelSaveIcon);
        if (viewModelSaveIcon != null) {
          viewModelSaveIconGet = viewModelSaveIcon.get();
        }
      }
      if ((dirtyFlags & 0x604L) != 0) {
        ObservableInt viewModelApplyButtonVisibility = null;
        if (viewModel != null) {
          viewModelApplyButtonVisibility = viewModel.getApplyButtonVisibility();
        }
        updateRegistration(2, viewModelApplyButtonVisibility);
        if (viewModelApplyButtonVisibility != null) {
          viewModelApplyButtonVisibilityGet = viewModelApplyButtonVisibility.get();
        }
      }
      if ((dirtyFlags & 0x608L) != 0) {
        ObservableInt viewModelNotAppliedVisibility = null;
        if (viewModel != null) {
          viewModelNotAppliedVisibility = viewModel.getNotAppliedVisibility();
        }
        updateRegistration(3, viewModelNotAppliedVisibility);
        if (viewModelNotAppliedVisibility != null) {
          viewModelNotAppliedVisibilityGet = viewModelNotAppliedVisibility.get();
        }
      }
      if ((dirtyFlags & 0x610L) != 0) {
        ObservableInt viewModelSalaryVisibility = null;
        if (viewModel != null) {
          viewModelSalaryVisibility = viewModel.getSalaryVisibility();
        }
        updateRegistration(4, viewModelSalaryVisibility);
        if (viewModelSalaryVisibility != null) {
          viewModelSalaryVisibilityGet = viewModelSalaryVisibility.get();
        }
      }
      if ((dirtyFlags & 0x620L) != 0) {
        ObservableInt viewModelHeaderVisibility = null;
        if (viewModel != null) {
          viewModelHeaderVisibility = viewModel.getHeaderVisibility();
        }
        updateRegistration(5, viewModelHeaderVisibility);
        if (viewModelHeaderVisibility != null) {
          viewModelHeaderVisibilityGet = viewModelHeaderVisibility.get();
        }
      }
      if ((dirtyFlags & 0x640L) != 0) {
        ObservableInt viewModelDetailVisibility = null;
        if (viewModel != null) {
          viewModelDetailVisibility = viewModel.getDetailVisibility();
        }
        updateRegistration(6, viewModelDetailVisibility);
        if (viewModelDetailVisibility != null) {
          viewModelDetailVisibilityGet = viewModelDetailVisibility.get();
        }
      }
      if ((dirtyFlags & 0x680L) != 0) {
        ObservableInt viewModelSaveVisibility = null;
        if (viewModel != null) {
          viewModelSaveVisibility = viewModel.getSaveVisibility();
        }
        updateRegistration(7, viewModelSaveVisibility);
        if (viewModelSaveVisibility != null) {
          viewModelSaveVisibilityGet = viewModelSaveVisibility.get();
        }
      }
      if ((dirtyFlags & 0x700L) != 0) {
        ObservableInt viewModelAppliedVisibility = null;
        if (viewModel != null) {
          viewModelAppliedVisibility = viewModel.getAppliedVisibility();
        }
        updateRegistration(8, viewModelAppliedVisibility);
        if (viewModelAppliedVisibility != null) {
          viewModelAppliedVisibilityGet = viewModelAppliedVisibility.get();
        }
      }
    }
    // Whole-model writes run only after setViewModel or invalidateAll.
    if ((dirtyFlags & 0x600L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, viewModelApplyButtonText);
        this.titleText.setOnClickListener(applyClick);
        UtilsKt.bindImageResource(this.closeIcon, viewModelFreshnessIcon);
        // The fallback drawable is resolved from addIcon's context on every whole-model pass.
        UtilsKt.loadImageWithFallback(this.addIcon, viewModelCompanyLogoUrl, AppCompatResources.getDrawable(this.addIcon.getContext(), R.drawable.ic_technical_logo));
        this.editIcon.setVisibility(viewModelWebsiteVisibility);
        // rootAction is driven by three bits: its click handler by 0x600, its visibility by
        // headerVisibility (0x620), and its image by saveIcon (0x602).
        this.rootAction.setOnClickListener(saveClick);
        // llCard gets both a tap handler and a long-press handler from the same model.
        this.llCard.setOnClickListener(shareClick);
        this.llCard.setOnLongClickListener(itemLongClick);
        TextViewBindingAdapter.setText(this.tvSalary, viewModelSalaryText);
        TextViewBindingAdapter.setText(this.tvLocation, viewModelLocationText);
        this.llEarlyApplicant.setVisibility(viewModelEarlyApplicantVisibility);
        this.llQuickApply.setVisibility(viewModelQuickApplyVisibility);
        this.llLocationRow.setVisibility(viewModelWalkInVisibility);
        this.llNearby.setVisibility(viewModelNearbyVisibility);
        TextViewBindingAdapter.setText(this.tvBody, viewModelExperienceText);
        this.bodyText.setOnClickListener(companyWebsiteClick);
        TextViewBindingAdapter.setText(this.bodyText, viewModelCompanyNameText);
        TextViewBindingAdapter.setText(this.subtitleText, viewModelTitleText);
        TextViewBindingAdapter.setText(this.footerText, viewModelFreshness);
    }
    // Each remaining block writes one observable and runs on its own bit or on a whole-model bit,
    // so a single ObservableInt change touches only the views that depend on it.
    if ((dirtyFlags & 0x680L) != 0) {
        this.deleteIcon.setVisibility(viewModelSaveVisibilityGet);
    }
    if ((dirtyFlags & 0x604L) != 0) {
        this.endIcon.setVisibility(viewModelApplyButtonVisibilityGet);
    }
    if ((dirtyFlags & 0x620L) != 0) {
        this.rootAction.setVisibility(viewModelHeaderVisibilityGet);
    }
    if ((dirtyFlags & 0x602L) != 0) {
        UtilsKt.bindImageResourceId(this.rootAction, viewModelSaveIconGet);
    }
    // One salary observable drives three views, so they always share the same visibility.
    if ((dirtyFlags & 0x610L) != 0) {
        this.sectionFour.setVisibility(viewModelSalaryVisibilityGet);
        this.tvSalary.setVisibility(viewModelSalaryVisibilityGet);
        this.ivSalary.setVisibility(viewModelSalaryVisibilityGet);
    }
    if ((dirtyFlags & 0x640L) != 0) {
        this.ivDetail.setVisibility(viewModelDetailVisibilityGet);
    }
    if ((dirtyFlags & 0x608L) != 0) {
        this.clNotApplied.setVisibility(viewModelNotAppliedVisibilityGet);
    }
    if ((dirtyFlags & 0x601L) != 0) {
        this.llAutoApplied.setVisibility(viewModelAutoAppliedVisibilityGet);
    }
    if ((dirtyFlags & 0x700L) != 0) {
        this.clApplied.setVisibility(viewModelAppliedVisibilityGet);
    }
  }
  // Listener Stub Implementations
  public static class DetailsClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the model that clicks are forwarded to. It is replaced on every bind, so the same
         * instance follows the card to a new model.
         */
        private JobItemViewModel job;

        public DetailsClickListener bind(JobItemViewModel job) {
            this.job = job;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener and clear the handler.
            return job == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // executeBindings attaches this listener to bodyText, so taps there reach
            // onCompanyWebsiteClick.
            job.onCompanyWebsiteClick(view);
        }
    }
  /**
   * Bound to titleText in executeBindings; clicks call onApplyClick on the current model.
   */
  public static class ApplyClickListener implements android.view.View.OnClickListener{
        private JobItemViewModel job;

        public ApplyClickListener bind(JobItemViewModel job) {
            this.job = job;
            return job == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            job.onApplyClick(view);
        }
    }
  /**
   * Attached to llCard as its tap handler, forwarding to onItemClick.
   */
  public static class ShareClickListener implements android.view.View.OnClickListener{
        private JobItemViewModel job;

        public ShareClickListener bind(JobItemViewModel job) {
            this.job = job;
            return job == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            job.onItemClick(view);
        }
    }
  /**
   * Attached to llCard as its long-press handler. It returns onItemLongClick's result, so the
   * model decides whether the long press is consumed.
   */
  public static class SaveLongClickListener implements android.view.View.OnLongClickListener{
        private JobItemViewModel job;

        public SaveLongClickListener bind(JobItemViewModel job) {
            this.job = job;
            return job == null ? null : this;
        }

        @Override
        public boolean onLongClick(View view) {
            return job.onItemLongClick(view);
        }
    }
  /**
   * Kept in the saveClickListener field. Its bind follows the same null-returning rule as the
   * other listeners.
   */
  public static class ReportClickListener implements android.view.View.OnClickListener{
        private JobItemViewModel job;

        public ReportClickListener bind(JobItemViewModel job) {
            this.job = job;
            return job == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // This listener is attached to rootAction and forwards to onSaveClick.
            job.onSaveClick(view);
        }
    }
}
