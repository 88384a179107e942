/*
 * Binds one WorkExperienceItem to a row layout. setModel stores the item, onFieldChange tracks
 * five observables reached through it, and executeBindings copies their values into eight views.
 * All three share dirtyFlags, a bit set guarded by synchronized(this). Setters and observable
 * callbacks OR in bits and request a rebind. executeBindings takes and clears those bits, then
 * recomputes and writes only the values whose masks match. Clicks on the image view go through one
 * reused EmploymentClickListener to the item's onMoreClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel;
import app.profile2.WorkExperienceItem;

public class EmploymentBinding4 extends FooterImageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * The bits are 0x1 job description text, 0x2 company visibility, 0x4 from visibility, 0x8
   * job-description visibility, 0x10 notice visibility, 0x20 new model and 0x40 full rebind. The
   * value -1 sets every bit, and it holds only until the constructor's invalidateAll overwrites it
   * with 0x40.
   */
  private long dirtyFlags = -1L;
  private final LinearLayout rootLayout;
  private final TextView jobDescText;
  private final TextView firstDetailText;
  private final TextView secondDetailText;
  private final TextView thirdDetailText;
  private final TextView extraLabelText;
  private final TextView extraValueText;
  private EmploymentClickListener clickHandler;
  public EmploymentBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 9 is the length of the bindings array, and the private constructor reads indexes 0 through 8
    // from it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private EmploymentBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root,  Object[] bindings) {
    // 5 must match local ids 0–4. bindings[8] and bindings[1] become the superclass's imageView
    // and view.
    super(bindingComponent, root, 5
        , (AppCompatImageView) bindings[8]
        , (View) bindings[1]
        );
    this.imageView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.jobDescText = (TextView) bindings[2];
    this.jobDescText.setTag(null);
    this.firstDetailText = (TextView) bindings[3];
    this.firstDetailText.setTag(null);
    this.secondDetailText = (TextView) bindings[4];
    this.secondDetailText.setTag(null);
    this.thirdDetailText = (TextView) bindings[5];
    this.thirdDetailText.setTag(null);
    this.extraLabelText = (TextView) bindings[6];
    this.extraLabelText.setTag(null);
    this.extraValueText = (TextView) bindings[7];
    this.extraValueText.setTag(null);
    this.view.setTag(null);
    // invalidateAll runs last, after every view field is assigned, so the first executeBindings
    // pass finds all of them set.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs. 0x40 is part of every mask executeBindings tests, so that
      // one bit forces a full pass and any earlier bits would add nothing.
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  // a fieldId of 0 means every property of the observable changed
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A true result tells the base class to request a rebind. Unknown ids fall through and return
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeJobDesc((androidx.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeCompanyVisibility((ObservableInt) object, fieldId);
      case 2 :
        return onChangeFromVisibility((ObservableInt) object, fieldId);
      case 3 :
        return onChangeJobDescVisibility((ObservableInt) object, fieldId);
      case 4 :
        return onChangeNoticeVisibility((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeJobDesc(androidx.databinding.ObservableField<String> JobDesc, int fieldId) {
    // Only fieldId 0 marks the bit. For example, setting the job description ORs in 0x1, and the
    // next pass reruns only the 0x61 blocks, refreshing jobDescText's text and nothing else.
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCompanyVisibility(ObservableInt CompanyVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFromVisibility(ObservableInt FromVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeJobDescVisibility(ObservableInt JobDescVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNoticeVisibility(ObservableInt NoticeVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a change that arrives while views are
    // being written sets a fresh bit for the next pass instead of being wiped.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
        // The model is read once, so every step of this pass uses the same item even if setModel
        // runs meanwhile.
        WorkExperienceItem model = this.model;
    // These are the defaults when the model or an observable is null: 0 (View.VISIBLE) for
    // visibilities and null for texts and the listener.
    int modelCompanyVisibilityGet = 0;
    int jobDescVisibility = 0;
    int modelNoticeVisibilityGet = 0;
    int modelFromVisibilityGet = 0;
    int dividerVisibility = 0;
    String modelFromDate = null;
    String modelNoticePeriod = null;
    String modelCompanyName = null;
    String modelTillDate = null;
    String jobDescription = null;
    EmploymentClickListener moreListener = null;

    // 0x7f covers all seven bits, so nothing below runs when no bit is set.
    if ((dirtyFlags & 0x7fL) != 0) {


        // 0x61 is the job description (0x1) plus new model (0x20) plus full rebind (0x40). The
        // text lives one level down, on the EmploymentModel returned by getWorkExperienceModel.
        if ((dirtyFlags & 0x61L) != 0) {

                EmploymentModel employment = null;
                if(model != null) {
                    employment = model.getWorkExperienceModel();
                }

                androidx.databinding.ObservableField<String> jobDesc = null;
                if (employment != null) {
                    jobDesc = employment.getJobDesc();
                }
                // The call is made even when jobDesc is null, so local id 0 is re-pointed at the
                // current model's field, or at none, rather than staying on a field of a previous
                // model.
                updateRegistration(0, jobDesc);


                if (jobDesc != null) {
                    jobDescription = jobDesc.get();
                }
            // 0x60 is a subset of 0x61, so a new model or full rebind always reaches this line.
            // safeUnbox turns a missing value into 0; with a null model the divider ends up
            // VISIBLE.
            if ((dirtyFlags & 0x60L) != 0) {

                    dividerVisibility = ViewDataBinding.safeUnbox(employment != null ? employment.getViewVisibility() : null);
            }
        }
        // The listener and the four date and name texts have no observable behind them, so only
        // bits 0x20 or 0x40 refresh them. With a null model they stay null, and the image view
        // loses its click listener.
        if ((dirtyFlags & 0x60L) != 0 && model != null) {

                // One listener instance is created lazily and kept; each pass only swaps the item
                // it points at.
                if (this.clickHandler == null) {
                    this.clickHandler = new EmploymentClickListener();
                }

                moreListener = this.clickHandler.setEmployment(model);

                modelCompanyName = model.getCompanyName();
                modelNoticePeriod = model.getNoticePeriod();
                modelTillDate = model.getTillDate();
                modelFromDate = model.getFromDate();

        }
        // Each remaining block follows one pattern: its mask is its own bit OR 0x60, it registers
        // the observable under its local id, then it reads the value. A null observable leaves the
        // visibility at 0.
        if ((dirtyFlags & 0x62L) != 0) {
                ObservableInt modelCompanyVisibility = null;
                if (model != null) {
                    modelCompanyVisibility = model.getCompanyVisibility();
                }
                updateRegistration(1, modelCompanyVisibility);


                if (modelCompanyVisibility != null) {
                    modelCompanyVisibilityGet = modelCompanyVisibility.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {
                ObservableInt modelFromVisibility = null;
                if (model != null) {
                    modelFromVisibility = model.getFromVisibility();
                }
                updateRegistration(2, modelFromVisibility);


                if (modelFromVisibility != null) {
                    modelFromVisibilityGet = modelFromVisibility.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {
                ObservableInt jobDescVisibilityField = null;
                if (model != null) {
                    jobDescVisibilityField = model.getJobDescVisibility();
                }
                updateRegistration(3, jobDescVisibilityField);


                if (jobDescVisibilityField != null) {
                    jobDescVisibility = jobDescVisibilityField.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {
                ObservableInt modelNoticeVisibility = null;
                if (model != null) {
                    modelNoticeVisibility = model.getNoticeVisibility();
                }
                updateRegistration(4, modelNoticeVisibility);


                if (modelNoticeVisibility != null) {
                    modelNoticeVisibilityGet = modelNoticeVisibility.get();
                }
        }
    }
    // The apply phase reuses the compute masks, so a view is written only when the values feeding
    // it were recomputed in this pass.
    if ((dirtyFlags & 0x60L) != 0) {

            this.imageView.setOnClickListener(moreListener);
            TextViewBindingAdapter.setText(this.firstDetailText, modelFromDate);
            TextViewBindingAdapter.setText(this.secondDetailText, modelNoticePeriod);
            TextViewBindingAdapter.setText(this.thirdDetailText, modelCompanyName);
            TextViewBindingAdapter.setText(this.extraValueText, modelTillDate);
            this.view.setVisibility(dividerVisibility);
    }
    if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.jobDescText, jobDescription);
    }
    if ((dirtyFlags & 0x68L) != 0) {

            this.jobDescText.setVisibility(jobDescVisibility);
    }
    if ((dirtyFlags & 0x70L) != 0) {

            this.firstDetailText.setVisibility(modelNoticeVisibilityGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {

            this.secondDetailText.setVisibility(modelFromVisibilityGet);
    }
    if ((dirtyFlags & 0x62L) != 0) {

            // Company visibility drives both extra texts together, so they always show or hide as
            // a pair.
            this.extraLabelText.setVisibility(modelCompanyVisibilityGet);
            this.extraValueText.setVisibility(modelCompanyVisibilityGet);
    }
  }
  // Listener Stub Implementations
  public static class EmploymentClickListener implements android.view.View.OnClickListener{
    private WorkExperienceItem employment;
    /**
     * A null item yields null, so the view gets no click listener at all instead of one whose
     * onClick would dereference a null employment.
     */
    public EmploymentClickListener setEmployment(WorkExperienceItem employment) {
      this.employment = employment;
      if (employment == null) {
          return null;
      }
      return this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the tapped view to the item set during the most recent binding pass.
      this.employment.onMoreClicked(arg0);
    }
  }
  // models
  @Override
  public void setModel(WorkExperienceItem Model) {
    // Marks 0x20 so every model-dependent block reruns, notifies observers of variable id 2, then
    // schedules the rebind.
    this.model = Model;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }


  // variable id 2 is the model
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Ids other than 2 return false and change nothing. Passing a non-WorkExperienceItem under id
    // 2 fails the cast with ClassCastException.
    boolean variableSet = true;
    if (2 == variableId) {
      setModel((WorkExperienceItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

}
