/*
 * Declares the binding base for a layout with one edit text, one TextInputLayout, two
 * LinearLayouts and an included app bar bound as AppBarBinding2, with a RecruiterReplyViewModel as
 * its variable. The constructor stores each view once in a final field after the ViewDataBinding
 * setup. The concrete subclass implements setViewModel, and the model is held in the @Bindable
 * field mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.recruiter2.RecruiterReplyViewModel;

public abstract class AbstractLinearFieldsBinding extends ViewDataBinding {

  @NonNull public final AppCompatEditText editText;
  @NonNull public final LinearLayout layout1;
  @NonNull public final LinearLayout layout2;
  @NonNull public final TextInputLayout inputLayout;
  @NonNull public final AppBarBinding2 included;

  @Bindable protected RecruiterReplyViewModel mViewModel;

  protected AbstractLinearFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editText, LinearLayout layout1, LinearLayout layout2,
      TextInputLayout inputLayout, AppBarBinding2 included) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.inputLayout = inputLayout;
    this.included = included;
  }

  public abstract void setViewModel(@Nullable RecruiterReplyViewModel viewModel);

}
