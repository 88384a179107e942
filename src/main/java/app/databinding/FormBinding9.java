/*
 * Abstract view binding for a form layout. The constructor stores a Button, a LinearLayout
 * container, three TextInputLayouts, a nested ToolbarBinding3 and an error TextView in final
 * public fields. The bound ContactFormViewModel sits in the protected model field, and setModel is
 * left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import search.forms.ContactFormViewModel;

public abstract class FormBinding9 extends ViewDataBinding {

  // saveButton
  public final Button saveButton;
  protected ContactFormViewModel model;

  public final LinearLayout formLayout;
  public final TextInputLayout nameLayout;
  public final TextInputLayout emailLayout;

  public final TextInputLayout phoneLayout;

  public final ToolbarBinding3 toolbar;
  public final TextView errorText;

  /**
   * The three TextInputLayout parameters share a type, so passing them in the wrong order would
   * compile but bind the wrong layouts.
   */
  protected  FormBinding9(Object bindingComponent, View root, int localFieldCount,
                          Button saveButton,
                          LinearLayout formLayout,
                          TextInputLayout nameLayout,
                          TextInputLayout emailLayout,
                          TextInputLayout phoneLayout,
                          ToolbarBinding3 toolbar, TextView errorText) {
      super(bindingComponent, root, localFieldCount);
      this.saveButton = saveButton;
      this.formLayout = formLayout;
      this.nameLayout = nameLayout;
      this.emailLayout = emailLayout;
      this.phoneLayout = phoneLayout;

      this.toolbar = toolbar;
      this.errorText = errorText;
    }

  public abstract void setModel(ContactFormViewModel model);

}
