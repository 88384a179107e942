/*
 * Binds a JobCardViewModel2 to a card of text views and a clickable container. Setting the model,
 * or a change in its salary text or visibility observable, sets a bit in dirtyFlags and asks for a
 * rebind. executeBindings later takes the bits under the lock and rewrites only the views whose
 * masks match. A reused CompanyClickHandler forwards clicks on the container to the model's
 * onCardClick.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home.JobCardViewModel2;

public class CompanyCardBinding extends CompanyCardBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps ids of views that have no binding expression to slots 8 to 15 of the bindings array;
   * slots 0 to 7 are the bound views, found by their tags.
   */
  private static final SparseIntArray viewIds;

static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.ivCompanyLogo, 8);
    viewIds.put(R.id.llCompanyDetails, 9);
    viewIds.put(R.id.viewSeparator, 10);
    viewIds.put(R.id.salaryContainer, 11);
    viewIds.put(R.id.parentRvSkill, 12);
    viewIds.put(R.id.skillIV, 13);
    viewIds.put(R.id.rvSkill, 14);
    viewIds.put(R.id.right_overlay, 15);
  }

  // views
  private final LinearLayout container;
  private final TextView companyNameView;
  private final CardView cardView;
  private final TextView locationView;
  private final TextView salaryView;
  private final TextView reviewView;
  private final TextView ratingView;
  private final TextView typeView;

  // listeners
  private CompanyClickHandler clickHandler;

  /**
   * Starts with every bit set (-1); the constructor's invalidateAll then narrows it to 0x8, the
   * full-rebind bit that every mask in executeBindings includes.
   */
  private long dirtyFlags = -1;

  public CompanyCardBinding(DataBindingComponent bindingComponent, View rootView) {
    // mapBindings walks the inflated tree and fills a 16-slot array, so every index the private
    // constructor reads must stay within 0 to 15.
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 16, includes, viewIds));
  }
  private CompanyCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: 0 is the salaryText ObservableField and 1 the visibility ObservableInt,
    // matching onFieldChange.
    super(bindingComponent, root, 2
        , (AppCompatImageView) bindings[8]
        , (LinearLayout) bindings[9]
        , (RelativeLayout) bindings[12]
        , (FrameLayout) bindings[15]
        , (RecyclerView) bindings[14]
        , (LinearLayout) bindings[11]
        , (AppCompatImageView) bindings[13]
        , (View) bindings[10]
        );
    this.cardView = (CardView) bindings[0];
    // Each bound view's tag, which mapBindings used to find it, is cleared once the view is
    // captured; the same is done for every slot from 0 to 7.
    this.cardView.setTag(null);
    this.container = (LinearLayout) bindings[1];
    this.container.setTag(null);
    this.companyNameView = (TextView) bindings[2];
    this.companyNameView.setTag(null);
    this.locationView = (TextView) bindings[3];
    this.locationView.setTag(null);
    this.typeView = (TextView) bindings[4];
    this.typeView.setTag(null);
    this.ratingView = (TextView) bindings[5];
    this.ratingView.setTag(null);
    this.reviewView = (TextView) bindings[6];
    this.reviewView.setTag(null);
    this.salaryView = (TextView) bindings[7];
    this.salaryView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock the setters use, so a bit set on another thread is seen.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 8;
    }
    requestRebind();
  }

  /**
   * Called when a registered observable reports a change; localFieldId is the slot given to
   * updateRegistration in executeBindings, and returning true makes the framework schedule a
   * rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onSalaryTextChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onVisibilityChanged((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onSalaryTextChanged(ObservableField<String> viewModelSalaryText, int fieldId) {
    // Field id 0 is the whole-value change that ObservableField.set reports; any other id is
    // ignored and no rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onVisibilityChanged(ObservableInt viewModelVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 2 is the only one accepted; any other id returns false and leaves the binding
    // unchanged.
    if (2 == variableId) {
      setViewModel((JobCardViewModel2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(JobCardViewModel2 viewModel) {
    // Storing the model, setting 0x4 and then requesting a rebind lets the next pass re-read every
    // field of the new model and re-register both observables.
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags in one locked step means a change arriving during the pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    JobCardViewModel2 viewModel = this.viewModel;
    java.lang.String viewModelLocationText = null;
    int viewModelVisibilityGet = 0;
    java.lang.String viewModelSalaryTextGet = null;
    CompanyCardBinding.CompanyClickHandler viewModelOnCardClickAndroidViewViewOnClickListener = null;
    Spanned viewModelFormattedTitle = null;
    Spanned viewModelExperienceText = null;
    Spanned viewModelSalaryDisplay = null;
    java.lang.String viewModelCompanyName = null;

    // 0x1: salaryText, 0x2: visibility, 0x4: view model
    if ((dirtyFlags & 0xfL) != 0) {
        // 0xc is the view-model bit or the full bit. With a null viewModel these reads are
        // skipped, so the writes below set null text and a null listener.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
          viewModelLocationText = viewModel.getLocationText();
          // read viewModel::onCardClick
          viewModelOnCardClickAndroidViewViewOnClickListener = (clickHandler == null ? (clickHandler = new CompanyClickHandler()) : clickHandler).setValue(viewModel);
          viewModelFormattedTitle = viewModel.getFormattedTitle();
          viewModelExperienceText = viewModel.getExperienceText();
          viewModelSalaryDisplay = viewModel.getSalaryDisplay();
          viewModelCompanyName = viewModel.getCompanyName();
        }
        // Example: a salaryText change sets 0x1, which only 0xd contains, so only the salary text is
        // rewritten. A visibility change sets 0x2 and reaches only the 0xe visibility write.
        if ((dirtyFlags & 0xdL) != 0) {
          ObservableField<java.lang.String> viewModelSalaryText = null;
          if (viewModel != null) {
            // read viewModel.salaryText
            viewModelSalaryText = viewModel.getSalaryText();
          }
          // Registering local field 0 with the current observable, or with null, replaces any
          // earlier subscription, so an old model's salaryText no longer triggers rebinds.
          updateRegistration(0, viewModelSalaryText);
          if (viewModelSalaryText != null) {
            // read viewModel.salaryText.get()
            viewModelSalaryTextGet = viewModelSalaryText.get();
          }
        }
        if ((dirtyFlags & 0xeL) != 0) {
          ObservableInt viewModelVisibility = null;
          if (viewModel != null) {
            // read viewModel.visibility
            viewModelVisibility = viewModel.getVisibility();
          }
          updateRegistration(1, viewModelVisibility);
          // Without an observable the value stays 0, which setVisibility takes as View.VISIBLE.
          if (viewModelVisibility != null) {
            // read viewModel.visibility.get()
            viewModelVisibilityGet = viewModelVisibility.get();
          }
        }
    }
      // Example: setViewModel sets 0x4, which lies in 0xc, 0xd and 0xe, so all three groups of
      // writes run in that pass.
      if ((dirtyFlags & 0xcL) != 0) {
        this.container.setOnClickListener(viewModelOnCardClickAndroidViewViewOnClickListener);
        TextViewBindingAdapter.setText(this.companyNameView, viewModelFormattedTitle);
        TextViewBindingAdapter.setText(this.locationView, viewModelLocationText);
        TextViewBindingAdapter.setText(this.typeView, viewModelCompanyName);
        TextViewBindingAdapter.setText(this.ratingView, viewModelExperienceText);
        TextViewBindingAdapter.setText(this.reviewView, viewModelSalaryDisplay);
      }
      if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.salaryView, viewModelSalaryTextGet);
      }
      if ((dirtyFlags & 0xeL) != 0) {
        // The visibility is passed straight to setVisibility, so the model must keep it at
        // View.VISIBLE, INVISIBLE or GONE.
        this.salaryView.setVisibility(viewModelVisibilityGet);
      }
  }
  // Listener Stub Implementations
  public static class CompanyClickHandler implements android.view.View.OnClickListener {
    private JobCardViewModel2 value;
    public CompanyClickHandler setValue(JobCardViewModel2 value) {
      this.value = value;
      // Returning null for a null model lets the caller hand the result straight to
      // setOnClickListener, which then removes the listener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards to the model from the most recent setValue, since the same handler object is
      // reused across passes.
      value.onCardClick(arg0); 
    }
  }
}
