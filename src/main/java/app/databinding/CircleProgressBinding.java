/*
 * Abstract data-binding holder for a circular progress layout with a value label and left and
 * right regions, tied to a profile score view model that a concrete subclass sets through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.view.customviews.CircleProgressView;

import app.home.ProfileScoreViewModel;

public abstract class CircleProgressBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;
  
  public final RelativeLayout leftLayout;
  
  public final CircleProgressView progressView;
  
  public final RelativeLayout rightLayout;
  
  public final TextView valueText;
  
  protected ProfileScoreViewModel viewModel;
  
  /**
   * Parameter order differs from field order, so a subclass must pass the progress view, content
   * layout, value text, left layout and right layout in that position.
   */
  protected CircleProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleProgressView progressView, LinearLayout contentLayout, TextView valueText, RelativeLayout leftLayout, RelativeLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }
  
  public abstract void setViewModel(ProfileScoreViewModel viewModel);
}
