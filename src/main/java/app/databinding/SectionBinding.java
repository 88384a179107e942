/*
 * Abstract binding for a section layout with linear, relative and constraint containers and a
 * title, bound to an AiSummaryItemViewModel. The constructor only stores the view references
 * handed to it. setData is left to subclasses, and mData is the protected slot for the model they
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.aisummary2.AiSummaryItemViewModel;

public abstract class SectionBinding extends ViewDataBinding {
  public final LinearLayout linearContainer;

  public final RelativeLayout relativeContainer;

  public final ConstraintLayout constraintContainer;

  public final TextView titleText;

  protected AiSummaryItemViewModel mData;

  protected SectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearContainer, RelativeLayout relativeContainer,
      ConstraintLayout constraintContainer, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearContainer = linearContainer;
    this.relativeContainer = relativeContainer;
    this.constraintContainer = constraintContainer;
    this.titleText = titleText;
  }

  public abstract void setData(AiSummaryItemViewModel data);
}
