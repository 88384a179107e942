package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds views only. It declares no variable, so nothing here is rebound when data changes.
 */
public abstract class SimpleLayoutBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;
  
  public final RelativeLayout headerLayout;
  
  public final AppBarBinding2 toolbar;
  
  protected SimpleLayoutBinding(Object paramObject, View paramView, int paramInt, LinearLayout paramLinearLayout, RelativeLayout paramRelativeLayout, AppBarBinding2 paramAppBarBinding2) {
    super(paramObject, paramView, paramInt);
    this.contentLayout = paramLinearLayout;
    this.headerLayout = paramRelativeLayout;
    this.toolbar = paramAppBarBinding2;
  }
}
