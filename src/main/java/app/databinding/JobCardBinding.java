/*
 * Binds a card layout to a RecruiterFollowItem. setItem stores the item and sets dirty bit 0x1,
 * and executeBindings later copies the item's texts, avatar URL and two click handlers into the
 * card's views. The setter and the pass share mDirtyFlags under the object's lock, so each pass
 * works from a snapshot while new changes mark bits for the next pass. Both click listeners are
 * created once and pointed at the current item on every pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnenia.seeker.views.utils.UtilsKt;

public class JobCardBinding extends ActionButtonBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id map, every slot of the ten-slot array is filled through the layout's tagged views.
   */
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  private final android.widget.LinearLayout root;

  private final android.widget.LinearLayout contentLayout;

  private final android.widget.TextView experienceText;

  private final android.widget.TextView subtitleText;

  private final android.widget.TextView titleText;

  private final android.widget.TextView dateText;

  private final android.widget.TextView locationText;

  private final android.widget.TextView salaryText;

  // listeners
  private JobCardApplyListener applyListener;

  private JobCardClickListener clickListener;

  public JobCardBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Slots used below: 0 root, 1 content layout, 2 icon, 3 title, 4 subtitle, 5 location, 6
    // experience, 7 action button, 8 salary, 9 date.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private JobCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
    this.actionButton.setTag(null);
    this.icon.setTag(null);
    this.root = (android.widget.LinearLayout) bindings[0];
    this.root.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.experienceText = (android.widget.TextView) bindings[6];
    this.experienceText.setTag(null);
    this.subtitleText = (android.widget.TextView) bindings[4];
    this.subtitleText.setTag(null);
    this.titleText = (android.widget.TextView) bindings[3];
    this.titleText.setTag(null);
    this.dateText = (android.widget.TextView) bindings[9];
    this.dateText.setTag(null);
    this.locationText = (android.widget.TextView) bindings[5];
    this.locationText.setTag(null);
    this.salaryText = (android.widget.TextView) bindings[8];
    this.salaryText.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x2 and schedules the first pass. If no item is set
    // before that pass runs, it clears every text and listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(final int variableId, final Object variable)  {
    boolean variableSet = true;
    // Only id 2 is accepted, and the value must be a RecruiterFollowItem or the cast throws. Other
    // ids return false.
    if (2 == variableId) {
      setItem((app.recruiter2.RecruiterFollowItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(app.recruiter2.RecruiterFollowItem Item) {
    this.item = Item;
    synchronized(this) {
      // Bit 0x1 falls inside the 0x3 mask that executeBindings tests, so the next pass rewrites
      // every view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public static class JobCardClickListener implements android.view.View.OnClickListener{
    private app.recruiter2.RecruiterFollowItem value;
    public JobCardClickListener setValue(app.recruiter2.RecruiterFollowItem value)  {
      this.value = value;
      // A null item yields a null listener, so a view never gets a handler whose onClick would
      // dereference null.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Installed on the action button, where a click calls onFollowClick with the clicked view.
      this.value.onFollowClick(arg0);
    }
  }
  public static class JobCardApplyListener implements android.view.View.OnClickListener{
    private app.recruiter2.RecruiterFollowItem value;
    public JobCardApplyListener setValue(app.recruiter2.RecruiterFollowItem value)  {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Installed on the content layout, where a click calls onProfileClick.
      this.value.onProfileClick(arg0);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observables are registered and field changes never mark
    // this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then clearing under the lock means a setItem call during the pass is not lost;
      // its bit triggers the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemRecruiterName = null;
    java.lang.String itemGetJobPostedText = null;
    java.lang.String itemDesignationText = null;
    java.lang.String itemGetStatusText = null;
    java.lang.String itemAvatarUrl = null;
    app.recruiter2.RecruiterFollowItem item = this.item;
    java.lang.String itemGetActionTimeText = null;
    JobCardClickListener itemOnFollowClickAndroidViewViewOnClickListener = null;
    JobCardApplyListener itemOnProfileClickAndroidViewViewOnClickListener = null;
    java.lang.String itemGetCompanyNameText = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item every local stays null, so the views below get null text, no click
        // listeners and a null avatar URL.
        if (item != null) {
            itemRecruiterName = item.getRecruiterName();
            itemGetJobPostedText = item.getJobPostedText();
            itemDesignationText = item.getDesignationText();
            itemGetStatusText = item.getStatusText();
            itemAvatarUrl = item.getAvatarUrl();
            itemGetActionTimeText = item.getActionTimeText();


            // The listener is built on first use and reused afterwards; setValue points it at the
            // current item.
            itemOnFollowClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new JobCardClickListener()) : clickListener).setValue(item));
            itemGetCompanyNameText = item.getCompanyNameText();
            itemOnProfileClickAndroidViewViewOnClickListener = (((applyListener == null) ? (applyListener = new JobCardApplyListener()) : applyListener).setValue(item));
        }
    }
    // Same mask as above. For example, flags 0x1 after setItem give 0x1 & 0x3 = 1, so all views
    // are rewritten together.
    if ((dirtyFlags & 0x3L) != 0) {

        this.actionButton.setOnClickListener(itemOnFollowClickAndroidViewViewOnClickListener);
        UtilsKt.loadProfileImage(this.icon, itemAvatarUrl);
        this.contentLayout.setOnClickListener(itemOnProfileClickAndroidViewViewOnClickListener);
        // Experience shows the designation, subtitle the action time, title the recruiter name,
        // date the status, location the company name and salary the job-posted text.
        TextViewBindingAdapter.setText(this.experienceText, itemDesignationText);
        TextViewBindingAdapter.setText(this.subtitleText, itemGetActionTimeText);
        TextViewBindingAdapter.setText(this.titleText, itemRecruiterName);
        TextViewBindingAdapter.setText(this.dateText, itemGetStatusText);
        TextViewBindingAdapter.setText(this.locationText, itemGetCompanyNameText);
        TextViewBindingAdapter.setText(this.salaryText, itemGetJobPostedText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
