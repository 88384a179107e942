/*
 * Abstract data-binding holder for a plain layout with a header, a content area and an included
 * app bar binding; it declares no variables and only exposes the view references passed in by a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleLayoutBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;
  
  public final RelativeLayout headerLayout;
  
  public final AppBarBinding2 toolbar;
  
  protected SimpleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, RelativeLayout headerLayout, AppBarBinding2 toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.toolbar = toolbar;
  }
}
