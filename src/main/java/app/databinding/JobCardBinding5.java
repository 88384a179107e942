/*
 * Binds a JobAlertViewModel to a card of text views, an icon, an action button and clickable card
 * and container views. Setting the model, or a change in its expanded or visibility ObservableInt,
 * sets a bit in dirtyFlags and requests a rebind. executeBindings takes the bits under the lock
 * and, for each mask that matches, re-reads the model and writes only those views. Three reused
 * handler classes forward clicks to the model's onViewClick, onEditClick and onManageClick.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.jobalert.JobAlertViewModel;

public class JobCardBinding5 extends JobCardBindingBase2 {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

static {
    // Null because every slot is filled from binding tags rather than from view ids.
    viewIds = null;
  }

  // views
  private final LinearLayout container;
  private final TextView titleView;
  private final TextView messageView;
  private final TextView subtitleView;
  private final TextView footerView;
  private final AppCompatImageView iconView;
  private final Button actionButton;
  private final TextView salaryView;
  private final TextView experienceView;
  private final TextView locationView;
  private final TextView skillsView;
  private final TextView typeView;

  // listeners
  private SecondClickHandler secondClickHandler;

  private ThirdClickHandler thirdClickHandler;

  private FirstClickHandler firstClickHandler;

  /**
   * Starts at -1 with every bit pending, until the constructor's invalidateAll sets 0x8, the
   * full-rebind bit included in each of the 0xc, 0xd and 0xe masks.
   */
  private long dirtyFlags = -1;

  public JobCardBinding5(DataBindingComponent bindingComponent, View rootView) {
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 14, includes, viewIds));
  }
  private JobCardBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the CardView and slot 2 the label, both handed to the base class, which exposes
    // them as cardView and label for the tag clearing and writes below.
    super(bindingComponent, root, 2
        , (CardView) bindings[0]
        , (TextView) bindings[2]
        );
    // Each bound view's tag, which mapBindings used to locate it, is cleared once the view has
    // been captured.
    this.cardView.setTag(null);
    this.container = (LinearLayout) bindings[1];
    this.container.setTag(null);
    this.titleView = (TextView) bindings[10];
    this.titleView.setTag(null);
    this.messageView = (TextView) bindings[11];
    this.messageView.setTag(null);
    this.subtitleView = (TextView) bindings[12];
    this.subtitleView.setTag(null);
    this.footerView = (TextView) bindings[13];
    this.footerView.setTag(null);
    this.iconView = (AppCompatImageView) bindings[3];
    this.iconView.setTag(null);
    this.actionButton = (Button) bindings[4];
    this.actionButton.setTag(null);
    this.salaryView = (TextView) bindings[5];
    this.salaryView.setTag(null);
    this.experienceView = (TextView) bindings[6];
    this.experienceView.setTag(null);
    this.locationView = (TextView) bindings[7];
    this.locationView.setTag(null);
    this.skillsView = (TextView) bindings[8];
    this.skillsView.setTag(null);
    this.typeView = (TextView) bindings[9];
    this.typeView.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the expanded observable and 1 the visibility observable, matching the slots
    // passed to updateRegistration in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onExpandedChanged((ObservableInt) object, fieldId);
      case 1 :
        return onVisibilityChanged((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onExpandedChanged(ObservableInt viewModelExpanded, int fieldId) {
    // Only field id 0, the whole-value change that ObservableInt.set reports, marks the bit;
    // returning true asks the framework for a rebind.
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
    if (2 == variableId) {
      setViewModel((JobAlertViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(JobAlertViewModel viewModel) {
    // Setting 0x4 sends the new model through all three masks on the next pass, so every view is
    // rewritten and both observables are re-registered to the new model's instances.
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
      // Taking and zeroing the flags together under the lock means a change during this pass
      // leaves fresh bits that trigger another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    JobAlertViewModel viewModel = this.viewModel;
    ThirdClickHandler viewModelOnEditClickAndroidViewViewOnClickListener = null;
    String viewModelExperienceText = null;
    String viewModelFunctionsText = null;
    String viewModelIndustriesText = null;
    String viewModelRolesText = null;
    int viewModelVisibilityGet = 0;
    SecondClickHandler viewModelOnManageClickAndroidViewViewOnClickListener = null;
    String viewModelKeywordsText = null;
    String viewModelJobName = null;
    String viewModelSalaryText = null;
    int viewModelExpandedGet = 0;
    Spanned viewModelLocationsSpanned = null;
    FirstClickHandler viewModelOnViewClickAndroidViewViewOnClickListener = null;

    // 0x1: action button visibility, 0x2: icon visibility, 0x4: view model
    if ((dirtyFlags & 0xfL) != 0) {
      // 0xd is the expanded bit plus the model and full bits. Example: a change to expanded sets
      // 0x1; 0x1 & 0xd is nonzero while 0x1 & 0xc and 0x1 & 0xe are zero, so only the action
      // button's visibility is rewritten.
      if ((dirtyFlags & 0xdL) != 0) {
        ObservableInt viewModelExpanded = null;
        if (viewModel != null) {
          viewModelExpanded = viewModel.getExpanded();
        }
        // Re-registering slot 0 with the current observable, or with null when there is no model,
        // drops the subscription to any earlier model's expanded field.
        updateRegistration(0, viewModelExpanded);
        if (viewModelExpanded != null) {
          viewModelExpandedGet = viewModelExpanded.get();
        }
      }
      // Skipped for a null model, which leaves every text and listener null, so the 0xc writes
      // below clear the texts and remove all click listeners.
      if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
        viewModelExperienceText = viewModel.getExperienceText();
        viewModelSalaryText = viewModel.getSalaryText();
        viewModelFunctionsText = viewModel.getFunctionsText();
        viewModelIndustriesText = viewModel.getIndustriesText();
        viewModelKeywordsText = viewModel.getKeywordsText();
        // Each handler is created on first use and reused in later passes, with setValue pointing
        // it at the current model.
        viewModelOnViewClickAndroidViewViewOnClickListener = (firstClickHandler == null ? (firstClickHandler = new FirstClickHandler()) : firstClickHandler).setValue(viewModel);
        viewModelOnEditClickAndroidViewViewOnClickListener = (thirdClickHandler == null ? (thirdClickHandler = new ThirdClickHandler()) : thirdClickHandler).setValue(viewModel);
        viewModelRolesText = viewModel.getRolesText();
        viewModelJobName = viewModel.getJobName();
        viewModelOnManageClickAndroidViewViewOnClickListener = (secondClickHandler == null ? (secondClickHandler = new SecondClickHandler()) : secondClickHandler).setValue(viewModel);
        viewModelLocationsSpanned = viewModel.getLocationsSpanned();
      }
      if ((dirtyFlags & 0xeL) != 0) {
        ObservableInt viewModelVisibility = null;
        if (viewModel != null) {
          viewModelVisibility = viewModel.getVisibility();
        }
        updateRegistration(1, viewModelVisibility);
        // With no observable the value stays 0, the value of View.VISIBLE, so the icon is shown.
        if (viewModelVisibility != null) {
          viewModelVisibilityGet = viewModelVisibility.get();
        }
      }
    }
      if ((dirtyFlags & 0xcL) != 0) {
        // The card and the container both get the onEditClick handler, while the icon gets
        // onViewClick and the action button onManageClick.
        this.cardView.setOnClickListener(viewModelOnEditClickAndroidViewViewOnClickListener);
        this.container.setOnClickListener(viewModelOnEditClickAndroidViewViewOnClickListener);
        TextViewBindingAdapter.setText(this.titleView, viewModelJobName);
        TextViewBindingAdapter.setText(this.messageView, viewModelIndustriesText);
        TextViewBindingAdapter.setText(this.subtitleView, viewModelRolesText);
        TextViewBindingAdapter.setText(this.footerView, viewModelKeywordsText);
        this.iconView.setOnClickListener(viewModelOnViewClickAndroidViewViewOnClickListener);
        this.actionButton.setOnClickListener(viewModelOnManageClickAndroidViewViewOnClickListener);
        TextViewBindingAdapter.setText(this.salaryView, viewModelSalaryText);
        TextViewBindingAdapter.setText(this.experienceView, viewModelExperienceText);
        // The location and skills views both show the locations text, and experienceView and label
        // both show the experience text.
        TextViewBindingAdapter.setText(this.locationView, viewModelLocationsSpanned);
        TextViewBindingAdapter.setText(this.skillsView, viewModelLocationsSpanned);
        TextViewBindingAdapter.setText(this.typeView, viewModelFunctionsText);
        TextViewBindingAdapter.setText(this.label, viewModelExperienceText);
      }
      if ((dirtyFlags & 0xeL) != 0) {
        this.iconView.setVisibility(viewModelVisibilityGet);
      }
      if ((dirtyFlags & 0xdL) != 0) {
        // The expanded value goes straight to setVisibility, so the model has to hold
        // View.VISIBLE, INVISIBLE or GONE in it.
        this.actionButton.setVisibility(viewModelExpandedGet);
      }
  }
    // Listener Stub Implementations
    public static class FirstClickHandler implements android.view.View.OnClickListener {
        private JobAlertViewModel value;
        public FirstClickHandler setValue(JobAlertViewModel value) {
          this.value = value;
          return value == null ? null : this;
        }
      @Override
      public void onClick(android.view.View arg0) {
        // Forwards to the model from the latest setValue; the binding attaches this handler only
        // when that model is non-null.
        value.onViewClick(arg0); 
      }
}
public static class ThirdClickHandler implements android.view.View.OnClickListener {
        private JobAlertViewModel value;
        public ThirdClickHandler setValue(JobAlertViewModel value) {
          this.value = value;
          return value == null ? null : this;
        }
      @Override
      public void onClick(android.view.View arg0) {
        value.onEditClick(arg0); 
      }
}
public static class SecondClickHandler implements android.view.View.OnClickListener {
        private JobAlertViewModel value;
        public SecondClickHandler setValue(JobAlertViewModel value) {
          this.value = value;
          return value == null ? null : this;
        }
      @Override
      public void onClick(android.view.View arg0) {
        value.onManageClick(arg0); 
      }
}
}
