/*
 * Declares the handles for a settings form: a save button, a radio group, a switch, a scroll view
 * and an included AppBarBinding2, plus a ContactVisibilityViewModel slot. The constructor only
 * stores the located views and passes the observable-slot count to ViewDataBinding. A subclass
 * implements setViewModel().
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import dl.ContactVisibilityViewModel;

public abstract class SettingsFormBinding2 extends ViewDataBinding {

    public final NestedScrollView scrollView;
    public final Button saveButton;
    public final RadioGroup optionGroup;
    /**
     * This is the included layout's binding object, not a view.
     */
    public final app.databinding.AppBarBinding2 includedLayout;
    public final SwitchCompat toggleSwitch;

    // variables
    protected ContactVisibilityViewModel viewModel;

    protected SettingsFormBinding2(Object bindingComponent, View root, int localFieldCount
                                 , Button saveButton
                                 , NestedScrollView scrollView
                                 , RadioGroup optionGroup
                                 , app.databinding.AppBarBinding2 includedLayout
                                 , SwitchCompat toggleSwitch) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.scrollView = scrollView;
        this.optionGroup = optionGroup;
        this.includedLayout = includedLayout;
        this.toggleSwitch = toggleSwitch;
    }
    public abstract void setViewModel(ContactVisibilityViewModel viewModel);


}
