/*
 * Binds one LanguageKnownItem to a profile row. The row has two click targets, a title and
 * subtitle, a divider, a details container, and three label texts with two separator images
 * between them. setModel, ten observables registered from the item, and executeBindings all share
 * dirtyFlags, guarded by synchronized(this). Setters and observable callbacks OR in bits and
 * request a rebind. executeBindings takes and clears the bits, recomputes only the values whose
 * masks match, and writes only the affected views. Both click listeners are created lazily and
 * reused across passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.valnenia.seeker.views.model.userProfileReq.LanguagesProfile;
import app.profile2.LanguageKnownItem;

public class LanguagesProfileBinding extends ActionImageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Bits 0x1 to 0x200 follow local ids 0 to 9 in the onFieldChange switch. 0x400 marks a new model
   * and 0x800 a full rebind. The value -1 holds only until the constructor's invalidateAll sets
   * 0x800.
   */
  private long dirtyFlags = -1L;
  private final LinearLayout DetailsLayout;
  private final LinearLayout ProfileLayout;
  private final AppCompatTextView actionText;
  private final TextView titleText;
  private final TextView subtitleText;
  private final TextView firstLabelText;
  private final AppCompatImageView firstSeparatorImage;
  private final TextView secondLabelText;
  private final AppCompatImageView secondSeparatorImage;
  private final TextView thirdLabelText;
  /**
   * Each listener is created on the first pass that has a model, then reused; every such pass
   * points it at the current item.
   */
  private ContactClickListener contactClickHandler;
  private ProfileClickListener clickHandler;
  public LanguagesProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 12 is the bindings array length, and the private constructor reads indexes 0 through 11.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private LanguagesProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,  Object[] bindings) {
    // 10 must equal the number of local observable ids (0–9) used with updateRegistration.
    // bindings[11] and bindings[2] go to the superclass, and later code reaches them as imageView
    // and view.
    super(bindingComponent, root, 10
        , (AppCompatImageView) bindings[11]
        , (View) bindings[2]
        );
    this.imageView.setTag(null);
    this.ProfileLayout = (LinearLayout) bindings[0];
    this.ProfileLayout.setTag(null);
    this.DetailsLayout = (LinearLayout) bindings[1];
    this.DetailsLayout.setTag(null);
    this.actionText = (AppCompatTextView) bindings[10];
    this.actionText.setTag(null);
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);
    this.subtitleText = (TextView) bindings[4];
    this.subtitleText.setTag(null);
    this.firstLabelText = (TextView) bindings[5];
    this.firstLabelText.setTag(null);
    this.firstSeparatorImage = (AppCompatImageView) bindings[6];
    this.firstSeparatorImage.setTag(null);
    this.secondLabelText = (TextView) bindings[7];
    this.secondLabelText.setTag(null);
    this.secondSeparatorImage = (AppCompatImageView) bindings[8];
    this.secondSeparatorImage.setTag(null);
    this.thirdLabelText = (TextView) bindings[9];
    this.thirdLabelText.setTag(null);
    this.view.setTag(null);
    // invalidateAll runs after every view field is assigned, so the first binding pass finds all
    // of them set.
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
      // This assigns rather than ORs. 0x800 is in every mask tested by executeBindings, so it
      // alone forces a full pass.
      dirtyFlags = 0x800L;
    }
    requestRebind();
  }

  // a fieldId of 0 means every property of the observable changed
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids follow the updateRegistration order in executeBindings. Id 0
    // is the read visibility, id 2 the read label, id 8 the speak label, and so on. Each cast
    // must match the type registered under that id.
    switch (localFieldId) {
      case 0 :
        return onChangeReadVisibility((ObservableInt) object, fieldId);
      case 1 :
        return onChangeReadSeparatorVisibility((ObservableInt) object, fieldId);
      case 2 :
        return onChangeReadLabel((androidx.databinding.ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeSpeakVisibility((ObservableInt) object, fieldId);
      case 4 :
        return onChangeWriteLabel((androidx.databinding.ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeEditVisibility((ObservableInt) object, fieldId);
      case 6 :
        return onChangeWriteSeparatorVisibility((ObservableInt) object, fieldId);
      case 7 :
        return onChangeWriteVisibility((ObservableInt) object, fieldId);
      case 8 :
        return onChangeSpeakLabel((androidx.databinding.ObservableField<String>) object, fieldId);
      case 9 :
        return onChangeAutoUpdateVisibility((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeReadVisibility(ObservableInt modelReadVisibility, int fieldId) {
    // Only fieldId 0 marks a bit. For example, a change to the speak label (id 8) ORs in 0x100,
    // and the next pass reruns only the 0xd00 blocks, refreshing secondLabelText's text.
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReadSeparatorVisibility(ObservableInt modelReadSeparatorVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReadLabel(androidx.databinding.ObservableField<String> modelReadLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSpeakVisibility(ObservableInt modelSpeakVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeWriteLabel(androidx.databinding.ObservableField<String> modelWriteLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEditVisibility(ObservableInt modelEditVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeWriteSeparatorVisibility(ObservableInt modelWriteSeparatorVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeWriteVisibility(ObservableInt modelWriteVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSpeakLabel(androidx.databinding.ObservableField<String> modelSpeakLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAutoUpdateVisibility(ObservableInt modelAutoUpdateVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a change arriving during the pass sets a
    // bit for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int modelReadVisibilityGet = 0;
    int modelSpeakVisibilityGet = 0;
    int modelEditVisibilityGet = 0;
    ContactClickListener contactListener = null;
    ProfileClickListener moreListener = null;
    int modelReadSeparatorVisibilityGet = 0;
    int modelWriteSeparatorVisibilityGet = 0;
    int modelWriteVisibilityGet = 0;
    int modelAutoUpdateVisibilityGet = 0;
    int dividerVisibility = 0;
    String modelSpeakLabelGet = null;
    String modelLanguageText = null;
    String modelReadLabelGet = null;
    String modelProficiencyText = null;
    String modelWriteLabelGet = null;

    // The model is read once, so every block in this pass works on the same item even if setModel
    // runs meanwhile.
    LanguageKnownItem model = this.model;

    // 0xfff covers all twelve bits, so with none set no value is recomputed.
    if ((dirtyFlags & 0xfffL) != 0) {


        // Each block's mask is its own bit plus 0xc00 (new model plus full rebind). For example,
        // 0xc01 is 0x1 + 0x400 + 0x800. An observable is re-registered only when its own bit, a
        // new model or a full rebind calls for it.
        if ((dirtyFlags & 0xc01L) != 0) {
                ObservableInt modelReadVisibility = null;
                if (model != null) {
                    modelReadVisibility = model.getReadVisibility();
                }
                // The call is made even for a null observable, so local id 0 stops pointing at a
                // field of a previous model.
                updateRegistration(0, modelReadVisibility);


                if (modelReadVisibility != null) {
                    modelReadVisibilityGet = modelReadVisibility.get();
                }
        }
        if ((dirtyFlags & 0xc02L) != 0) {
                ObservableInt modelReadSeparatorVisibility = null;
                if (model != null) {
                    modelReadSeparatorVisibility = model.getReadSeparatorVisibility();
                }
                updateRegistration(1, modelReadSeparatorVisibility);


                if (modelReadSeparatorVisibility != null) {
                    modelReadSeparatorVisibilityGet = modelReadSeparatorVisibility.get();
                }
        }
        if ((dirtyFlags & 0xc04L) != 0) {
                androidx.databinding.ObservableField<String> modelReadLabel = null;
                if (model != null) {
                    modelReadLabel = model.getReadLabel();
                }
                updateRegistration(2, modelReadLabel);


                if (modelReadLabel != null) {
                    modelReadLabelGet = modelReadLabel.get();
                }
        }
        if ((dirtyFlags & 0xc08L) != 0) {
                ObservableInt modelSpeakVisibility = null;
                if (model != null) {
                    modelSpeakVisibility = model.getSpeakVisibility();
                }
                updateRegistration(3, modelSpeakVisibility);


                if (modelSpeakVisibility != null) {
                    modelSpeakVisibilityGet = modelSpeakVisibility.get();
                }
        }
        if ((dirtyFlags & 0xc10L) != 0) {
                androidx.databinding.ObservableField<String> modelWriteLabel = null;
                if (model != null) {
                    modelWriteLabel = model.getWriteLabel();
                }
                updateRegistration(4, modelWriteLabel);


                if (modelWriteLabel != null) {
                    modelWriteLabelGet = modelWriteLabel.get();
                }
        }
        if ((dirtyFlags & 0xc20L) != 0) {
                ObservableInt modelEditVisibility = null;
                if (model != null) {
                    modelEditVisibility = model.getEditVisibility();
                }
                updateRegistration(5, modelEditVisibility);


                if (modelEditVisibility != null) {
                    modelEditVisibilityGet = modelEditVisibility.get();
                }
        }
        if ((dirtyFlags & 0xc40L) != 0) {
                ObservableInt modelWriteSeparatorVisibility = null;
                if (model != null) {
                    modelWriteSeparatorVisibility = model.getWriteSeparatorVisibility();
                }
                updateRegistration(6, modelWriteSeparatorVisibility);


                if (modelWriteSeparatorVisibility != null) {
                    modelWriteSeparatorVisibilityGet = modelWriteSeparatorVisibility.get();
                }
        }
          // 0xc00 covers the values that have no observable behind them. With a null model both
          // listeners and both texts stay null, and safeUnbox(null) gives 0 (View.VISIBLE), so the
          // divider shows.
          if ((dirtyFlags & 0xc00L) != 0) {
                LanguagesProfile modelLanguageKnownModel = null;
            if(model != null) {
                if (this.clickHandler == null) {
                    this.clickHandler = new ProfileClickListener();
                }
                // model is non-null here, so setProfile returns the listener itself rather than
                // null.
                moreListener = this.clickHandler.setProfile(model);
                modelLanguageText = model.getLanguageText();
                modelProficiencyText = model.getProficiencyText();
                modelLanguageKnownModel = model.getLanguageKnownModel();
                if (this.contactClickHandler == null) {
                    this.contactClickHandler = new ContactClickListener();
                }
                contactListener = this.contactClickHandler.setProfile(model);
            }
                dividerVisibility = ViewDataBinding.safeUnbox(modelLanguageKnownModel != null ? modelLanguageKnownModel.getViewVisibility() : null);
          }
        if ((dirtyFlags & 0xc80L) != 0) {
                ObservableInt modelWriteVisibility = null;
                if (model != null) {
                    modelWriteVisibility = model.getWriteVisibility();
                }
                updateRegistration(7, modelWriteVisibility);


                if (modelWriteVisibility != null) {
                    modelWriteVisibilityGet = modelWriteVisibility.get();
                }
        }
        if ((dirtyFlags & 0xd00L) != 0) {
                androidx.databinding.ObservableField<String> modelSpeakLabel = null;
                if (model != null) {
                    modelSpeakLabel = model.getSpeakLabel();
                }
                updateRegistration(8, modelSpeakLabel);


                if (modelSpeakLabel != null) {
                    modelSpeakLabelGet = modelSpeakLabel.get();
                }
        }
        if ((dirtyFlags & 0xe00L) != 0) {
                ObservableInt modelAutoUpdateVisibility = null;
                if (model != null) {
                    modelAutoUpdateVisibility = model.getAutoUpdateVisibility();
                }
                updateRegistration(9, modelAutoUpdateVisibility);


                if (modelAutoUpdateVisibility != null) {
                    modelAutoUpdateVisibilityGet = modelAutoUpdateVisibility.get();
                }
        }
    }
    // The apply phase reuses the compute masks, so each view is written only when its inputs were
    // recomputed in this pass.
    if ((dirtyFlags & 0xc00L) != 0) {

            this.imageView.setOnClickListener(moreListener);
            this.actionText.setOnClickListener(contactListener);
            TextViewBindingAdapter.setText(this.titleText, modelLanguageText);
            TextViewBindingAdapter.setText(this.subtitleText, modelProficiencyText);
            this.view.setVisibility(dividerVisibility);
    }
    if ((dirtyFlags & 0xc80L) != 0) {

            this.DetailsLayout.setVisibility(modelWriteVisibilityGet);
    }
    if ((dirtyFlags & 0xc01L) != 0) {

            // actionText's visibility follows the read-visibility observable (bit 0x1), while its
            // click listener changes only with bits 0x400 or 0x800.
            this.actionText.setVisibility(modelReadVisibilityGet);
    }
    if ((dirtyFlags & 0xc04L) != 0) {

            // firstLabelText takes its text from the read label (0x4) and its visibility from edit
            // visibility (0x20), so these two properties refresh on different bits.
            TextViewBindingAdapter.setText(this.firstLabelText, modelReadLabelGet);
    }
    if ((dirtyFlags & 0xc20L) != 0) {

            this.firstLabelText.setVisibility(modelEditVisibilityGet);
    }
    if ((dirtyFlags & 0xc02L) != 0) {

            this.firstSeparatorImage.setVisibility(modelReadSeparatorVisibilityGet);
    }
    if ((dirtyFlags & 0xd00L) != 0) {

            // secondLabelText's text follows the speak label (0x100) and its visibility follows
            // speak visibility (0x8).
            TextViewBindingAdapter.setText(this.secondLabelText, modelSpeakLabelGet);
    }
    if ((dirtyFlags & 0xc08L) != 0) {

            this.secondLabelText.setVisibility(modelSpeakVisibilityGet);
    }
    if ((dirtyFlags & 0xc40L) != 0) {

            this.secondSeparatorImage.setVisibility(modelWriteSeparatorVisibilityGet);
    }
    if ((dirtyFlags & 0xc10L) != 0) {

            // thirdLabelText's text follows the write label (0x10) and its visibility follows
            // auto-update visibility (0x200).
            TextViewBindingAdapter.setText(this.thirdLabelText, modelWriteLabelGet);
    }
    if ((dirtyFlags & 0xe00L) != 0) {

            this.thirdLabelText.setVisibility(modelAutoUpdateVisibilityGet);
    }
  }
  // Listener Stub Implementations
  public static class ContactClickListener implements android.view.View.OnClickListener{
    private LanguageKnownItem profile;
    public ContactClickListener setProfile(LanguageKnownItem profile) {
      // A null item yields null, so actionText gets no listener at all rather than one whose
      // onClick would dereference a null profile.
      this.profile = profile;
      if (profile == null) {
          return null;
      }
      return this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Calls showBottomSheet on the item set during the most recent binding pass, passing the
      // tapped view.
      this.profile.showBottomSheet(arg0);
    }
  }
  public static class ProfileClickListener implements android.view.View.OnClickListener{
    private LanguageKnownItem profile;
    public ProfileClickListener setProfile(LanguageKnownItem profile) {
      // As with ContactClickListener, a null item returns null so the image view is left without a
      // listener.
      this.profile = profile;
      if (profile == null) {
          return null;
      }
      return this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.profile.onMoreClick(arg0);
    }
  }
  // models
  @Override
  public void setModel(LanguageKnownItem Model) {
    // Marks 0x400 so every model-dependent block reruns, notifies observers of variable id 2, then
    // schedules the rebind.
    this.model = Model;
    synchronized(this) {
      dirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }


  // variable id 2 is the model
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Ids other than 2 return false and change nothing. Passing a non-LanguageKnownItem under id 2
    // fails the cast with ClassCastException.
    boolean variableSet = true;
    if (2 == variableId) {
      setModel((LanguageKnownItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

}
