/*
 * Abstract data-binding base for a layout whose bound root is a LinearLayout. It holds a
 * SkillItemViewModel slot that a concrete subclass fills through setItem and reads when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.filter.SkillItemViewModel;

public abstract class SimpleLinearBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  protected SkillItemViewModel item;

  protected SimpleLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
  }

  public abstract void setItem(@Nullable SkillItemViewModel item);
}
