/*
 * Keeps a company card's views in step with a CompanyItemViewModel. Setters and observable
 * callbacks only set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values into the
 * views. The logo image and the click handlers of both side containers follow the view model
 * reference. The badge container's visibility follows the model's progressVisibility observable,
 * which is registered in field slot 0 so its changes come back through onFieldChange.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.CompanyItemViewModel;

/**
 * Binds CompanyItemViewModel onto a company card. Dirty bits: 0x1 for the progressVisibility observable in
 * slot 0, 0x2 for a new view model, 0x4 for invalidateAll.
 */
public class CardItemBinding extends ImageBinding2 {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  private final androidx.cardview.widget.CardView
      cardView;
  private final android.widget.RelativeLayout
      leftContainer;
  private final android.widget.RelativeLayout
      rightContainer;
  private final android.widget.RelativeLayout
      badgeContainer;
  private final IncludeBinding includeBinding;
  // end views
  private long mDirtyFlags = -1;
  // callback impls
  private CardClickListener clickListener;

  /**
   * mapBindings walks root and collects 6 views into an array whose positions the private
   * constructor below relies on.
   */
  public CardItemBinding(
      androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, final Object variable) {
    boolean variableSet = true;
    // Only variable id 2 is taken, the same id setViewModel announces through
    // notifyPropertyChanged; any other id returns false, and a value of the wrong type fails the
    // cast.
    if (2 == variableId) {
      setViewModel((CompanyItemViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  private boolean onChangeProgressVisibility(androidx.databinding.ObservableInt ProgressVisibility, int fieldId) {
    // fieldId 0 means the whole observable changed; any other id returns false, so no rebind
    // follows.
    final boolean field = fieldId == 0;
    if (!field) {
      return false;
    }

    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  public void setViewModel(final CompanyItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Bit 0x2 makes the next executeBindings redo the logo, both click handlers and the badge
      // visibility.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs: 0x4 alone already satisfies every mask in executeBindings, so
      // other pending bits would add nothing.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, final int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slot 0 is the only slot, matching the field count of 1 given to the superclass, and only
        // progressVisibility is ever registered there, so the cast holds.
        return onChangeProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change arriving while the views are being
    // written sets a fresh bit and gets its own rebind instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelProgressVisibilityGet = 0;
    androidx.databinding.ObservableInt viewModelProgressVisibility = null;
    CompanyItemViewModel viewModel = mViewModel;
    java.lang.String viewModelCompanyLogo = null;
    CardClickListener viewModelOnCompanyClickAndroidViewViewOnClickListenerInJava = null;

    // Example: if only progressVisibility changed, dirtyFlags is 0x1. The 0x7 test passes, 0x1 &
    // 0x6 is zero so the logo and listener block is skipped, the observable is reread, and only
    // the badge visibility is written below.
    if ((dirtyFlags & 0x7L) != 0) {


      // 0x6 = 0x4 | 0x2. The logo and click listener depend only on the view model reference, not
      // on progressVisibility.
      if ((dirtyFlags & 0x6L) != 0) {

        if (viewModel != null) {
          if (clickListener == null) {
            clickListener = new CardClickListener();
          }
          // With a null model this block is skipped and the variable stays null, so both
          // containers receive a null listener and stop handling clicks.
          viewModelOnCompanyClickAndroidViewViewOnClickListenerInJava = clickListener.setValue(viewModel);
        }
        if (viewModel != null) {
          // read viewModel.getCompanyLogo()
          viewModelCompanyLogo = viewModel.getCompanyLogo();
        }
      }
      // progressVisibility is reread on any bit, including its own 0x1, so it sits outside the 0x6 check.
      if (viewModel != null) {
        // read viewModel.progressVisibility
        viewModelProgressVisibility = viewModel.getProgressVisibility();
      }
      // Points slot 0 at the current model's observable and drops the listener on any previous
      // one; passing null just clears the slot.
      updateRegistration(0, viewModelProgressVisibility);


      if (viewModelProgressVisibility != null) {
        // read viewModel.progressVisibility.get()
        viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // With no model, viewModelCompanyLogo is still null here and is handed to the loader as it
      // is.
      com.valnenia.seeker.views.utils.UtilsKt.loadLogoImage(this.mImage, viewModelCompanyLogo);
      this.leftContainer.setOnClickListener(viewModelOnCompanyClickAndroidViewViewOnClickListenerInJava);
      this.rightContainer.setOnClickListener(viewModelOnCompanyClickAndroidViewViewOnClickListenerInJava);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // progressVisibility goes straight to setVisibility and must be a View visibility constant. Without a
      // view model the default 0 shows the badge.
      this.badgeContainer.setVisibility(viewModelProgressVisibilityGet);
    }
  }
  /**
   * Forwards a click to the view model it was last given; it is attached to views only while that
   * model is non-null.
   */
  public static class CardClickListener implements android.view.View.OnClickListener {

    private CompanyItemViewModel value;

    @Override
    public void onClick(android.view.View arg0) {
      this.value.onCompanyClick(arg0);
    }

    public CardClickListener setValue(CompanyItemViewModel value) {
      this.value = value;
      // Returning null for a null model lets executeBindings hand the result straight to
      // setOnClickListener.
      return value == null ? null : this;
    }
  }
  private CardItemBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Field count 1 reserves the single observable slot used for progressVisibility; bindings[3]
    // becomes mImage in the superclass.
    super (bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]);

    // Clearing each view's tag removes the marker mapBindings used to locate it.
    this.mImage.setTag(null);
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    this.cardView.setTag(null);
    this.leftContainer = (android.widget.RelativeLayout) bindings[1];
    this.leftContainer.setTag(null);
    this.rightContainer = (android.widget.RelativeLayout) bindings[2];
    this.rightContainer.setTag(null);
    this.badgeContainer = (android.widget.RelativeLayout) bindings[4];
    this.badgeContainer.setTag(null);
    // The view at index 5 may be absent, so the included binding is created only when it exists.
    this.includeBinding = bindings[5] != null ? IncludeBinding.bind((View) bindings[5]) : null;

    this.setRootTag(root);
    // mark all the dirty flags as dirty, so that the first executePendingBindings()
    // call causes everything to be set.
    invalidateAll();
  }
}
