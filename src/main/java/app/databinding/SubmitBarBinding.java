/*
 * Binds a bar layout to a SearchResultsViewModel: two ObservableInt values set the visibility of
 * the icon and the submit button, and two click listeners route taps to the view model.
 * setViewModel and the observable callbacks set bits in mDirtyFlags under the lock.
 * executeBindings takes a snapshot of those bits and uses masks to update only the views whose
 * inputs changed. Each pass registers this binding on the current observables under local ids 0
 * and 1.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

public class SubmitBarBinding extends ImageActionBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // This is the only view found by id, and it fills slot 4, which the superclass receives as its
    // Button. It is a different view from the submitButton field in slot 2.
    sViewsWithIds.put(R.id.btnSubmit, 4);
  }

  // views
  private final android.widget.LinearLayout rootLayout;

  private final android.widget.Button submitButton;

  private final android.widget.TextView titleText;

  // listeners
  private SecondaryClickListener secondListener;

  private PrimaryClickListener firstListener;

  public SubmitBarBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SubmitBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 2 reserves local observable ids 0 and 1 for the breadcrumb and load-more
    // visibilities.
    super(bindingComponent, root, 2
        , (android.widget.Button) bindings[4]
        , (android.widget.ImageView) bindings[1]
        );
    this.iconView.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.submitButton = (android.widget.Button) bindings[2];
    this.submitButton.setTag(null);
    this.titleText = (android.widget.TextView) bindings[3];
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x8 is set, but every mask below includes it, so a full invalidation still
        // reruns every group.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      // Only id 2 is accepted, and a value of another type makes the cast throw. Other ids return
      // false.
      setViewModel((app.jobalert2.SearchResultsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(app.jobalert2.SearchResultsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 lies in masks 0xd, 0xe and 0xc, so a new view model rereads both observables and
      // rebuilds both listeners.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public static class PrimaryClickListener implements android.view.View.OnClickListener{
    private app.jobalert2.SearchResultsViewModel value;
    public PrimaryClickListener setValue(app.jobalert2.SearchResultsViewModel value)  {
      this.value = value;
      // A null view model yields no listener, so the views never get a handler that would
      // dereference null.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Installed on titleText, where a tap calls onFilterClicked with the tapped view.
      this.value.onFilterClicked(arg0);
    }
  }
  public static class SecondaryClickListener implements android.view.View.OnClickListener{
    private app.jobalert2.SearchResultsViewModel value;
    public SecondaryClickListener setValue(app.jobalert2.SearchResultsViewModel value)  {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Installed on submitButton, where a tap calls onResetSearch.
      this.value.onResetSearch(arg0);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local id 0 is the breadcrumb observable registered in executeBindings and id 1 the
        // load-more one. Any other id is ignored.
        return onChangeViewModelBreadcrumbVisibility((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelLoadMoreVisibility((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoadMoreVisibility(androidx.databinding.ObservableInt viewModelLoadMoreVisibility, int fieldId) {
    switch (fieldId) {
      // Field id 0 sets bit 0x2 and returns true so that a rebind follows; other field ids are
      // ignored.
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onChangeViewModelBreadcrumbVisibility(androidx.databinding.ObservableInt viewModelBreadcrumbVisibility, int fieldId) {
    switch (fieldId) {
      // Field id 0 sets bit 0x1, which only the 0xd group below tests.
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableInt viewModelLoadMoreVisibility = null;
    int viewModelLoadMoreVisibilityGET = 0;
    androidx.databinding.ObservableInt viewModelBreadcrumbVisibility = null;
    app.jobalert2.SearchResultsViewModel viewModel = this.viewModel;
    int viewModelBreadcrumbVisibilityGET = 0;
    PrimaryClickListener viewModelOnFilterClickedAndroidViewViewOnClickListener = null;
    SecondaryClickListener viewModelOnResetSearchAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // Example: flags 0x2 after a load-more change give 0x2 & 0xd = 0, 0x2 & 0xe = 2 and 0x2 &
        // 0xc = 0, so only the submit button's visibility is refreshed.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelBreadcrumbVisibility = viewModel.getBreadcrumbVisibility();
                }
                // Moves this binding's listener to the current observable, or drops it when none
                // is available, so a replaced view model stops triggering rebinds.
                updateRegistration(0, viewModelBreadcrumbVisibility);


                if (viewModelBreadcrumbVisibility != null) {
                    // If the view model or the observable is null the value stays 0, which is
                    // View.VISIBLE, so the icon is shown.
                    viewModelBreadcrumbVisibilityGET = viewModelBreadcrumbVisibility.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelLoadMoreVisibility = viewModel.getLoadMoreVisibility();
                }
                updateRegistration(1, viewModelLoadMoreVisibility);


                if (viewModelLoadMoreVisibility != null) {
                    viewModelLoadMoreVisibilityGET = viewModelLoadMoreVisibility.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // Both listeners are created once and reused; setValue points them at the
                    // current view model.
                    viewModelOnFilterClickedAndroidViewViewOnClickListener = (((firstListener == null) ? (firstListener = new PrimaryClickListener()) : firstListener).setValue(viewModel));
                    viewModelOnResetSearchAndroidViewViewOnClickListener = (((secondListener == null) ? (secondListener = new SecondaryClickListener()) : secondListener).setValue(viewModel));
                }
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // With a null view model both locals are null, which clears any click listener left from
        // an earlier pass.
        this.submitButton.setOnClickListener(viewModelOnResetSearchAndroidViewViewOnClickListener);
        this.titleText.setOnClickListener(viewModelOnFilterClickedAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        this.iconView.setVisibility(viewModelBreadcrumbVisibilityGET);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        this.submitButton.setVisibility(viewModelLoadMoreVisibilityGET);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.breadcrumbVisibility
      flag 1 (0x2L): viewModel.loadMoreVisibility
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
