/*
 * Binds a PendingActionViewModel to a card with an icon, a title, a subtitle and an action button,
 * and redraws only the parts whose inputs changed. setViewModel, invalidateAll and change
 * callbacks from two watched observables (an ObservableInt for icon visibility and a
 * BackgroundObservable for the button background) each set one dirty bit and request a rebind.
 * executeBindings snapshots and clears those bits under the lock, reads only what the set bits
 * need, re-registers the observables and writes the matching views. CardClickListener is created
 * once and rebound to each new view model.
 */
package app.databinding;

import android.text.Spanned;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.home.PendingActionViewModel;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.home.modules.pendingactions.PendingActionsInfo;
import com.valnenia.seeker.views.utils.UtilsKt;

public class CardActionBinding extends CardActionBaseBinding  {
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray sViewsWithIds;

  static {
    includes = null;
    // topLayout has no expression, so it is looked up by id into slot 5 of the six-slot bindings
    // array. Slots 0 to 4 are the card, icon, title, subtitle and action button that the
    // constructor takes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topLayout, 5);
  }

  // bit 0: action visibility, bit 1: background observable, bit 2: view model, bit 3: invalidate all
  private long dirtyBits;
  private final CardView card;
  private final AppCompatImageView icon;
  private final TextView title;
  private final TextView subtitle;
  /**
   * Created lazily in executeBindings and then reused, so rebinding never allocates a second
   * listener.
   */
  private CardClickListener clickListener;

  public CardActionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
  }
  private CardActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observable slots, which matches local ids 0 and 1 used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 2, (TextView) bindings[4], (LinearLayout) bindings[5]);
    // The -1 keeps everything dirty while the views are wired. invalidateAll below replaces it
    // with bit 3 alone, which the 15 mask still treats as a full rebind.
    this.dirtyBits = -1L;
    this.actionButton.setTag(null);
    this.card = (CardView) bindings[0];
    this.card.setTag(null);
    this.icon = (AppCompatImageView) bindings[1];
    this.icon.setTag(null);
    this.title = (TextView) bindings[2];
    this.title.setTag(null);
    this.subtitle = (TextView) bindings[3];
    this.subtitle.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the visibility ObservableInt and id 1 is the BackgroundObservable, as
    // registered in executeBindings. Returning true makes the base class schedule a rebind.
    switch (localFieldId) {
      case 0:
        return this.onCountChanged((ObservableInt) object, fieldId);
      case 1:
        return this.onStatusChanged((BackgroundObservable) object, fieldId);
      default:
        return false;
    }
  }

  private boolean onCountChanged(ObservableInt observable, int fieldId) {
    // Only field id 0, the whole-object change that ObservableInt.set reports, marks bit 0. Any
    // other id returns false and schedules nothing.
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyBits |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean onStatusChanged(BackgroundObservable observable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyBits |= 2L;
      }
      return true;
    }
    return false;
  }

  public void setViewModel(PendingActionViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      this.dirtyBits |= 4L;
    }
    // Id 2 is the variable id that setVariable accepts, so observers of this binding learn that
    // the view model changed.
    this.notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyBits != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyBits = 8L;
    }
    this.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyBits;
      this.dirtyBits = 0L;

    }

    CardClickListener viewModelOnActionClickAndroidViewViewOnClickListener = null;
    String pendingActionRightBtnTxt = null;
    PendingActionViewModel viewModel = this.viewModel;
    String viewModelTitle = null;
    Integer iconRes = null;
    Spanned description = null;
    PendingActionsInfo pendingAction = null;
    int viewModelPositionIndex = 0;
    int viewModelIconIndex = 0;
    int viewModelItemPosition = 0;
    ObservableInt viewModelActionVisibility = null;
    int viewModelActionVisibilityGet = 0;
    BackgroundObservable listener = null;

    // Mask 12 means view model or full invalidate, 13 adds the visibility bit and 14 adds the
    // background bit. A visibility change alone gives flags 1: 1 & 12 and 1 & 14 are 0, so only
    // the icon's visibility is rewritten.
    if ((dirtyFlags & 15L) != 0L) {
      if ((dirtyFlags & 12L) != 0L) {
        // With a null view model every local keeps its default. The texts are cleared, the click
        // listener is removed, and the icon gets visibility 0, which is View.VISIBLE.
        if (viewModel != null) {
          pendingAction = viewModel.getPendingAction();
          viewModelPositionIndex = viewModel.getPositionIndex();
          viewModelItemPosition = viewModel.getItemPosition();
          viewModelTitle = viewModel.getTitle();
          iconRes = viewModel.getIconRes();
          description = viewModel.getDescription();
          CardClickListener cardClickListener = this.clickListener;
          if (cardClickListener == null) {
            cardClickListener = new CardClickListener();
            this.clickListener = cardClickListener;
          }
          viewModelOnActionClickAndroidViewViewOnClickListener = cardClickListener.bind(viewModel);
          viewModelIconIndex = viewModel.getIconIndex();

        }
        if (pendingAction != null) {
          pendingActionRightBtnTxt = pendingAction.getRightBtnTxt();
        }
      }


      if ((dirtyFlags & 13L) != 0L) {
        if (viewModel != null) {
          viewModelActionVisibility = viewModel.getActionVisibility();
        }
        // Registering null drops the previous observable, so a replaced view model's visibility
        // changes stop reaching this binding.
        updateRegistration(0, viewModelActionVisibility);
        if (viewModelActionVisibility != null) {
          viewModelActionVisibilityGet = viewModelActionVisibility.get();
        }
      }

      if ((dirtyFlags & 14L) != 0L) {
        if (viewModel != null) {
          listener = viewModel.getListener();
        }
        updateRegistration(1, listener);
      }
    }

    if ((dirtyFlags & 14L) != 0L) {
      BackgroundBindings.applyBackground(this.actionButton, listener);
    }
    if ((dirtyFlags & 12L) != 0L) {
      actionButton.setOnClickListener(viewModelOnActionClickAndroidViewViewOnClickListener);
      TextViewBindingAdapter.setText(actionButton,  pendingActionRightBtnTxt);
      actionButton.setTextColor(viewModelItemPosition);
      UtilsKt.loadImage(icon, iconRes);
      TextViewBindingAdapter.setText(title,  viewModelTitle);
      title.setTextColor(viewModelPositionIndex);
      TextViewBindingAdapter.setText(subtitle,  description);
      subtitle.setTextColor(viewModelIconIndex);
    }

    if ((dirtyFlags & 13L) != 0L) {
      icon.setVisibility(viewModelActionVisibilityGet);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 2 is known. Any other id returns false so the caller can tell the value was
    // not applied.
    if (2 == variableId) {
      this.setViewModel((PendingActionViewModel)variable);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  public static class CardClickListener implements View.OnClickListener {
    private PendingActionViewModel viewModel;

    /**
     * Returning null for a null model lets the result go straight to setOnClickListener, which
     * removes the listener, so onClick only runs while a model is bound.
     */
    public CardClickListener bind(PendingActionViewModel value) {
      this.viewModel = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      this.viewModel.onActionClick(view);
    }
  }

}
