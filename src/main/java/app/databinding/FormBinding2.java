/*
 * Abstract data-binding base that holds references to every view of a form layout, along with a
 * slot for an EducationViewModel. The form has seven AppCompatEditText inputs, each paired with a
 * TextInputLayout, plus two buttons, three TextView labels and six CoordinatorLayout containers. A
 * concrete subclass looks the views up, passes them all through the constructor in a fixed order,
 * and implements setViewModel. Every view field is final, so the set of views is fixed for the
 * life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.dashboard.cards.EducationViewModel;

public abstract class FormBinding2 extends ViewDataBinding {

  public final Button actionButton;

  public final AppCompatEditText firstInput;

  public final TextInputLayout firstInputLayout;

  public final TextInputLayout secondInputLayout;

  public final AppCompatEditText secondInput;

  public final AppCompatEditText thirdInput;

  public final TextInputLayout thirdInputLayout;

  public final TextInputLayout fourthInputLayout;

  public final AppCompatEditText fourthInput;

  public final AppCompatEditText fifthInput;

  public final TextInputLayout fifthInputLayout;

  public final TextInputLayout sixthInputLayout;

  public final AppCompatEditText sixthInput;

  public final AppCompatEditText seventhInput;

  public final TextInputLayout seventhInputLayout;

  public final CoordinatorLayout headerContainer;

  public final CoordinatorLayout bodyContainer;

  public final CoordinatorLayout footerContainer;

  public final CoordinatorLayout contentContainer;

  public final CoordinatorLayout buttonContainer;

  public final TextView titleLabel;

  public final TextView subtitleLabel;

  public final Button secondActionButton;

  public final TextView noteLabel;

  public final CoordinatorLayout rootContainer;

  /**
   * Protected so the concrete subclass, which implements setViewModel, can store the model and
   * read it while binding. The constructor never assigns it, so it stays null until a view model
   * is set.
   */
  protected EducationViewModel viewModel;

  /**
   * The arguments must arrive in exactly this order. Input and layout pairs alternate their order
   * (first input before its layout, second layout before its input), and the six CoordinatorLayout
   * arguments share one type. Swapping two containers would compile without complaint and silently
   * wire the wrong views.
   */
  protected FormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, AppCompatEditText firstInput, TextInputLayout firstInputLayout,
      TextInputLayout secondInputLayout, AppCompatEditText secondInput,
      AppCompatEditText thirdInput, TextInputLayout thirdInputLayout,
      TextInputLayout fourthInputLayout, AppCompatEditText fourthInput,
      AppCompatEditText fifthInput, TextInputLayout fifthInputLayout,
      TextInputLayout sixthInputLayout, AppCompatEditText sixthInput,
      AppCompatEditText seventhInput, TextInputLayout seventhInputLayout,
      CoordinatorLayout headerContainer, CoordinatorLayout bodyContainer,
      CoordinatorLayout footerContainer, CoordinatorLayout contentContainer,
      CoordinatorLayout buttonContainer, TextView titleLabel, TextView subtitleLabel,
      Button secondActionButton, TextView noteLabel, CoordinatorLayout rootContainer) {
    // The first three arguments belong to ViewDataBinding. _localFieldCount is the number of
    // observable slots the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInputLayout = fourthInputLayout;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.fifthInputLayout = fifthInputLayout;
    this.sixthInputLayout = sixthInputLayout;
    this.sixthInput = sixthInput;
    this.seventhInput = seventhInput;
    this.seventhInputLayout = seventhInputLayout;
    this.headerContainer = headerContainer;
    this.bodyContainer = bodyContainer;
    this.footerContainer = footerContainer;
    this.contentContainer = contentContainer;
    this.buttonContainer = buttonContainer;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.secondActionButton = secondActionButton;
    this.noteLabel = noteLabel;
    this.rootContainer = rootContainer;
  }

  /**
   * Concrete subclasses decide how storing the model schedules a rebind.
   */
  public abstract void setViewModel(EducationViewModel viewModel);
}
