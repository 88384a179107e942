/*
 * Declares the abstract binding base for a form row: an editable text field, an icon, a
 * TextInputLayout and a label. A subclass constructor passes these in, and they are exposed as
 * final fields. The bound DeactivateReasonItem lives in the protected mModel field, and each
 * subclass supplies setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import account.deactivation.DeactivateReasonItem;

public abstract class FormBinding6 extends ViewDataBinding {
  public final AppCompatEditText editText;

  public final AppCompatImageView icon;

  public final TextInputLayout inputLayout;

  public final TextView label;

  protected DeactivateReasonItem mModel;

  protected FormBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editText, AppCompatImageView icon, TextInputLayout inputLayout,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.icon = icon;
    this.inputLayout = inputLayout;
    this.label = label;
  }

  public abstract void setModel(@Nullable DeactivateReasonItem model);
}
