/*
 * Binds a profile performance view model to a layout with a title, an action row, an empty state,
 * a scroll view, a bottom bar and an included header. Four observable fields of the view model are
 * local fields 0 to 3 and the header binding is field 4. A change in any of these, or a new view
 * model, sets one bit in mDirtyFlags and schedules a rebind. executeBindings snapshots and clears
 * the bits, re-reads only the values whose bits are set, applies each to its view, then runs the
 * header's own pass. invalidateAll also invalidates the header, and hasPendingBindings counts
 * pending work in either.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.notifications.bindings.ProfilePerformanceViewModel;

public class ProfilePerformanceBinding extends CollapsingListBinding {
  /**
   * 17 binding slots; slot 5, the content layout, includes no_data_found_profile_performance with
   * its root placed at index 9, which the constructor hands to the superclass as the header
   * binding.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final RelativeLayout rootLayout;

  private final TextView titleText;

  private final LinearLayout actionLayout;

  private final RelativeLayout emptyLayout;

  private final NestedScrollView scrollView;

  private final LinearLayout contentLayout;

  private final RelativeLayout bottomLayout;

  private final ProgressWheelBinding noDataBinding;

  private PerformanceClickListener listener$clickHandlerOpenHomeAndroidViewView;

  /**
   * Bit layout: 0x1 current page, 0x2 loading visibility, 0x4 empty visibility, 0x8 stats text,
   * 0x10 header include, 0x20 view model, 0x40 full invalidation.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(5, new String[] {"no_data_found_profile_performance"}, new int[] {9}, new int[] {R.layout.no_data_found_profile_performance});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbarLayout, 7);
    sViewsWithIds.put(R.id.swipeRefresh, 10);
    sViewsWithIds.put(R.id.appbarLayout, 11);
    sViewsWithIds.put(R.id.collapsingToolbar, 12);
    sViewsWithIds.put(R.id.flBottom, 13);
    sViewsWithIds.put(R.id.tv_description, 14);
    sViewsWithIds.put(R.id.rvTitle, 15);
    sViewsWithIds.put(R.id.rvListing, 16);
  }

  public ProfilePerformanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ProfilePerformanceBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count 5 covers the four observables and the header include dispatched in
    // onFieldChange; slot 7 becomes an app bar binding only when that view exists.
    super(bindingComponent, root, 5
        , (com.google.android.material.appbar.AppBarLayout) bindings[11]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
        , (android.widget.FrameLayout) bindings[13]
        , (HeaderLayoutBinding) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
        , (bindings[7] != null) ? AppBarBinding2.bind((android.view.View) bindings[7]) : null
        , (android.widget.TextView) bindings[14]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (android.widget.TextView) bindings[1];
    this.titleText.setTag(null);
    this.actionLayout = (android.widget.LinearLayout) bindings[2];
    this.actionLayout.setTag(null);
    this.emptyLayout = (android.widget.RelativeLayout) bindings[3];
    this.emptyLayout.setTag(null);
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[4];
    this.scrollView.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[5];
    this.contentLayout.setTag(null);
    this.bottomLayout = (android.widget.RelativeLayout) bindings[6];
    this.bottomLayout.setTag(null);
    this.noDataBinding = (bindings[8] != null) ? ProgressWheelBinding.bind((android.view.View) bindings[8]) : null;
    // Registers this binding as the container of the header binding, so a rebind requested by the
    // header is routed through this binding.
    setContainedBinding(this.headerInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x40 alone is enough, because every mask tested in executeBindings (0x6f, 0x61,
        // 0x62, 0x64, 0x68, 0x60) includes it, so all values are re-read and re-applied.
        mDirtyFlags = 0x40L;
    }
    headerInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The header keeps its own dirty state, so work pending there counts even when all of this
    // binding's bits are clear.
    if (headerInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      setViewModel((ProfilePerformanceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ProfilePerformanceViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x20 lies in every mask below, so a new view model re-reads all four observables and moves
      // their registrations to the new instance.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index given to updateRegistration; each handler sets its one dirty bit
    // and returns true to request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCurrentPage((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelLoadingVisibility((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModelEmptyVisibility((androidx.databinding.ObservableInt) object, fieldId);
      case 3 :
        return onChangeViewModelStatsText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeHeaderInclude((HeaderLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCurrentPage(androidx.databinding.ObservableInt ViewModelCurrentPage, int fieldId) {
    // Only fieldId 0, a change to the observable's value as a whole, marks the bit; any other
    // property id returns false and leaves the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoadingVisibility(androidx.databinding.ObservableInt ViewModelLoadingVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEmptyVisibility(androidx.databinding.ObservableInt ViewModelEmptyVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelStatsText(androidx.databinding.ObservableField<java.lang.String> ViewModelStatsText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderInclude(HeaderLayoutBinding HeaderInclude, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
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
    ProfilePerformanceViewModel viewModel = ProfilePerformanceBinding.this.viewModel;
    // These defaults survive when the view model or an observable is null; 0 passed to
    // setVisibility means VISIBLE, so the views are shown rather than hidden.
    int viewModelCurrentPageGetValue = 0;
    int viewModelLoadingVisibilityGetValue = 0;
    int viewModelEmptyVisibilityGetValue = 0;
    java.lang.String viewModelStatsTextGetValue = null;
    PerformanceClickListener viewModelOpenHomeAndroidViewView = null;

    // 0x6f joins the four value bits with the view-model and invalidate bits but leaves out 0x10,
    // so a header-only change skips every read and apply step and runs just the header pass at the
    // end.
    if ((dirtyFlags & 0x6fL) != 0) {

        if ((dirtyFlags & 0x61L) != 0) {
                ObservableInt viewModelCurrentPage = null;
                if (viewModel != null) {
                    // read viewModel.currentPage
                    viewModelCurrentPage = viewModel.getCurrentPage();
                }
                // Moves field 0's listener onto the current observable and drops any registration
                // on the previous one; a null argument only unregisters.
                updateRegistration(0, viewModelCurrentPage);

                if (viewModelCurrentPage != null) {
                    // read viewModel.currentPage.get()
                    viewModelCurrentPageGetValue = viewModelCurrentPage.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {
                ObservableInt viewModelLoadingVisibility = null;
                if (viewModel != null) {
                    // read viewModel.loadingVisibility
                    viewModelLoadingVisibility = viewModel.getLoadingVisibility();
                }
                updateRegistration(1, viewModelLoadingVisibility);

                if (viewModelLoadingVisibility != null) {
                    // read viewModel.loadingVisibility.get()
                    viewModelLoadingVisibilityGetValue = viewModelLoadingVisibility.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {
                ObservableInt viewModelEmptyVisibility = null;
                if (viewModel != null) {
                    // read viewModel.emptyVisibility
                    viewModelEmptyVisibility = viewModel.getEmptyVisibility();
                }
                updateRegistration(2, viewModelEmptyVisibility);

                if (viewModelEmptyVisibility != null) {
                    // read viewModel.emptyVisibility.get()
                    viewModelEmptyVisibilityGetValue = viewModelEmptyVisibility.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<java.lang.String> viewModelStatsText = null;
                if (viewModel != null) {
                    // read viewModel.statsText
                    viewModelStatsText = viewModel.getStatsText();
                }
                updateRegistration(3, viewModelStatsText);

                if (viewModelStatsText != null) {
                    // read viewModel.statsText.get()
                    viewModelStatsTextGetValue = viewModelStatsText.get();
                }
        }
        // The listener is attached only for a non-null view model; otherwise the local stays null
        // and the action row's click listener is cleared below.
        if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // (view) -> viewModel.openHome(view)
                viewModelOpenHomeAndroidViewView = ((listener$clickHandlerOpenHomeAndroidViewView == null) ? (listener$clickHandlerOpenHomeAndroidViewView = new PerformanceClickListener()) : listener$clickHandlerOpenHomeAndroidViewView).attach(viewModel);
        }
    }
    if ((dirtyFlags & 0x60L) != 0) {
        this.actionLayout.setOnClickListener(viewModelOpenHomeAndroidViewView);
        // The header receives the same view model, so both layouts read one instance.
        this.headerInclude.setHeaderModel(viewModel);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        this.emptyLayout.setVisibility(viewModelEmptyVisibilityGetValue);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        // The current page int goes straight to setVisibility; for instance, a value of 8 hides
        // the scroll view as GONE and 0 shows it.
        this.scrollView.setVisibility(viewModelCurrentPageGetValue);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        this.bottomLayout.setVisibility(viewModelLoadingVisibilityGetValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, viewModelStatsTextGetValue);
    }
    // Runs last so that the header applies, in this same pass, the model set on it above.
    executeBindingsOn(headerInclude);
  }
  // Listener Stub Implementations
  public static class PerformanceClickListener implements android.view.View.OnClickListener{
    private ProfilePerformanceViewModel value;
    @Override
    public void onClick(android.view.View view) {
        this.value.openHome(view); 
    }
    /**
     * Returns null for a null model, so the caller can pass the result directly to
     * setOnClickListener to clear it.
     */
    public PerformanceClickListener attach(ProfilePerformanceViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
}
 // end bindings impl

}
