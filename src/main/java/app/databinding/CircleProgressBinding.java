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
   * Arguments are positional. The two RelativeLayouts arrive left then right, in an order that
   * differs from the field declarations, and swapping them still compiles.
   */
  protected CircleProgressBinding(Object paramObject, View paramView, int paramInt, CircleProgressView paramCircleProgressView, LinearLayout paramLinearLayout, TextView paramTextView, RelativeLayout paramRelativeLayout1, RelativeLayout paramRelativeLayout2) {
    super(paramObject, paramView, paramInt);
    this.progressView = paramCircleProgressView;
    this.contentLayout = paramLinearLayout;
    this.valueText = paramTextView;
    this.leftLayout = paramRelativeLayout1;
    this.rightLayout = paramRelativeLayout2;
  }
  
  public abstract void setViewModel(ProfileScoreViewModel paramProfileScoreViewModel);
}
