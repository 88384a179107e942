/*
 * Connects a view model to two buttons in a data-bound layout. Setting the view model raises a
 * dirty bit and requests a rebind. executeBindings later reads and clears the bits under the
 * instance lock, then installs click listeners that forward each click to the view model. Two
 * listener objects are created lazily on first need and re-pointed at the current view model on
 * each rebind. Bit 0x1 marks a new view model and bit 0x2 a full invalidation; either one
 * re-applies both listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

import employment2.ProfileBuildingViewModel3;

public class ButtonBarBinding extends SimpleBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the toolbar layout id to binding slot 3, which the private constructor wraps in an app
   * bar binding; it is the only entry in the map.
   */
  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  private final Button primaryButton;

  private final Button secondaryButton;

  private PrimaryClickListener primaryListener;

  private SecondaryClickListener secondaryListener;

  /**
   * Starts with every bit set so pending bindings report true from the start; the constructor's
   * invalidateAll then replaces this with 0x2.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbarLayout, 3);
  }

  public ButtonBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 4 slots: the private constructor reads slots 0 to 2 as the root layout and
    // the two buttons, and slot 3 as the toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (bindings[3] != null) ? AppBarBinding2.bind((android.view.View) bindings[3]) : null
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.primaryButton = (android.widget.Button) bindings[1];
    this.primaryButton.setTag(null);
    this.secondaryButton = (android.widget.Button) bindings[2];
    this.secondaryButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so an earlier view-model bit is replaced; 0x2 still lies inside
        // the 0x3 mask that executeBindings tests, so both listeners are re-applied.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 2 is the only variable this binding accepts; any other id returns false, so the caller
    // learns the variable was not applied here.
    if (2 == variableId) {
      setViewModel((ProfileBuildingViewModel3) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ProfileBuildingViewModel3 viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    // notifyPropertyChanged(2) tells observers of this binding that variable 2 changed, and
    // requestRebind schedules the executeBindings pass that applies it.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes a local field count of 0, so there are no observable fields to react
    // to and every call returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change that arrives during binding sets fresh bits
      // and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProfileBuildingViewModel3 viewModel = this.viewModel;
    ButtonBarBinding.SecondaryClickListener stateOnUploadResumeClickAndroidViewView = null;
    ButtonBarBinding.PrimaryClickListener stateOnProfileBuildingClickAndroidViewView = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null view model both locals stay null, so the buttons below get null listeners
        // and their earlier click handling is removed.
        if (viewModel != null) {
            // (view) -> state.onUploadResumeClick(view)
            stateOnUploadResumeClickAndroidViewView = ((secondaryListener == null) ? (secondaryListener = new SecondaryClickListener()) : secondaryListener).attach(viewModel);
            // (view) -> state.onProfileBuildingClick(view)
            stateOnProfileBuildingClickAndroidViewView = ((primaryListener == null) ? (primaryListener = new PrimaryClickListener()) : primaryListener).attach(viewModel);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.primaryButton.setOnClickListener(stateOnProfileBuildingClickAndroidViewView);
        this.secondaryButton.setOnClickListener(stateOnUploadResumeClickAndroidViewView);
    }
  }
  // Listener Stub Implementations
  public static class PrimaryClickListener implements android.view.View.OnClickListener{
    private ProfileBuildingViewModel3 value;
    @Override
    public void onClick(android.view.View view) {
        this.value.onProfileBuildingClick(view); 
    }
    /**
     * Stores the model and returns this, or null for a null model, so the result can go straight
     * to setOnClickListener.
     */
    public PrimaryClickListener attach(ProfileBuildingViewModel3 value) {
        this.value = value;
        return value == null ? null : this;
    }
}
  public static class SecondaryClickListener implements android.view.View.OnClickListener{
    private ProfileBuildingViewModel3 value;
    @Override
    public void onClick(android.view.View view) {
        this.value.onUploadResumeClick(view); 
    }
    public SecondaryClickListener attach(ProfileBuildingViewModel3 value) {
        this.value = value;
        return value == null ? null : this;
    }
}
 // end bindings impl

}
