/*
 * View binding for the notice-period dialog. inflate builds the dialog_notice_period layout and
 * optionally attaches it to a parent. bind then looks up nine required children, eight radio
 * buttons and their RadioGroup, by id and wraps them in an immutable holder. If any lookup fails,
 * no holder is made and a NullPointerException naming the missing id is thrown instead.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnenia.seeker.views.R;

import androidx.viewbinding.ViewBindings;

public final class NoticePeriodDialogBinding {

  /**
   * Private so callers reach the root only through getRoot, typed as the ConstraintLayout the
   * layout must have at its top.
   */
  private final ConstraintLayout rootView;

  public final RadioButton days15Radio;

  public final RadioButton days30Radio;

  public final RadioButton days45Radio;

  public final RadioButton immediateAvailableRadio;

  public final RadioButton months2Radio;

  public final RadioButton months3Radio;

  public final RadioButton months6Radio;

  public final RadioGroup noticeSelectionGroup;

  public final RadioButton servingNoticePeriodRadio;

  private NoticePeriodDialogBinding(ConstraintLayout rootView,
      RadioButton days15Radio, RadioButton days30Radio,
      RadioButton days45Radio, RadioButton immediateAvailableRadio,
      RadioButton months2Radio, RadioButton months3Radio,
      RadioButton months6Radio, RadioGroup noticeSelectionGroup,
      RadioButton servingNoticePeriodRadio) {
    this.rootView = rootView;
    this.days15Radio = days15Radio;
    this.days30Radio = days30Radio;
    this.days45Radio = days45Radio;
    this.immediateAvailableRadio = immediateAvailableRadio;
    this.months2Radio = months2Radio;
    this.months3Radio = months3Radio;
    this.months6Radio = months6Radio;
    this.noticeSelectionGroup = noticeSelectionGroup;
    this.servingNoticePeriodRadio = servingNoticePeriodRadio;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller is responsible for adding the returned root to
   * a view hierarchy.
   */
  public static NoticePeriodDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NoticePeriodDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false. Inflating with attach set to true would return the
    // parent instead of the layout root, and bind must receive the layout root. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_notice_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NoticePeriodDialogBinding bind(View rootView) {
    // Holds the id currently being looked up, so that the failure path after the block can name
    // the exact view that was missing.
    int id;
    // Each lookup that comes back null breaks out of this labeled block, which skips the return
    // and falls through to the throw. Lookups run in the listed order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.days15;
      RadioButton days15Radio = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.days15);
      if (days15Radio == null) {
        break missingId;
      }

      id = R.id.days30;
      RadioButton days30Radio = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.days30);
      if (days30Radio == null) {
        break missingId;
      }

      id = R.id.days45;
      RadioButton days45Radio = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.days45);
      if (days45Radio == null) {
        break missingId;
      }

      id = R.id.immediateAvailable;
      RadioButton immediateAvailableRadio = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.immediateAvailable);
      if (immediateAvailableRadio == null) {
        break missingId;
      }

      id = R.id.months2;
      RadioButton months2Radio = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.months2);
      if (months2Radio == null) {
        break missingId;
      }

      id = R.id.months3;
      RadioButton months3Radio = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.months3);
      if (months3Radio == null) {
        break missingId;
      }

      id = R.id.months6;
      RadioButton months6Radio = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.months6);
      if (months6Radio == null) {
        break missingId;
      }

      id = R.id.noticeSelection;
      RadioGroup noticeSelectionGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.noticeSelection);
      if (noticeSelectionGroup == null) {
        break missingId;
      }

      id = R.id.servingNoticePeriod;
      RadioButton servingNoticePeriodRadio = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.servingNoticePeriod);
      if (servingNoticePeriodRadio == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new NoticePeriodDialogBinding((ConstraintLayout) rootView, days15Radio, days30Radio,
          days45Radio, immediateAvailableRadio, months2Radio, months3Radio, months6Radio,
          noticeSelectionGroup, servingNoticePeriodRadio);
    }
    // Turns the numeric id into its resource name. For example, if the days30 lookup returned
    // null, id still equals R.id.days30 and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
