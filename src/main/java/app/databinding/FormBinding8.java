/*
 * Declares the views and the salary view-model slot shared by bindings for a layout with one edit
 * text, an icon and three text views, and leaves setItem abstract for subclasses. The constructor
 * forwards the local field count to ViewDataBinding and keeps each view reference as passed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.dashboard.cards.UpdateSalaryViewModel;

public abstract class FormBinding8 extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView extraText;

  /**
   * Protected so that subclass setItem implementations can keep the model here for their binding
   * pass.
   */
  protected UpdateSalaryViewModel item;

  protected FormBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText input, AppCompatImageView icon, TextView titleText, TextView subtitleText,
      TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.extraText = extraText;
  }

  public abstract void setItem(@Nullable UpdateSalaryViewModel itemItem);
}
