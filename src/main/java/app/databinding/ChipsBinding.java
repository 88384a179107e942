/*
 * Holds the views of a chips screen as public final fields, so callers reach them without lookups.
 * Binding a SkillsViewModel is left to a concrete subclass through setViewModel. The constructor
 * only forwards the binding component, root and observable count to ViewDataBinding and stores
 * each view reference.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dashboard.cards.SkillsViewModel;

import com.google.android.material.chip.ChipGroup;
import com.tylersuehr.chips.ChipsInputLayout;

public abstract class ChipsBinding extends ViewDataBinding {
    public final ChipGroup chipGroup;
    public final ChipsInputLayout chipsInput;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Button actionButton;
    public final TextView footerText;

    /**
     * Nothing in this class assigns it; subclasses read and write it.
     */
    protected SkillsViewModel mViewModel;

    protected ChipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ChipGroup chipGroup, ChipsInputLayout chipsInput, TextView titleText, TextView subtitleText,
                           Button actionButton, TextView footerText) {
        super(_bindingComponent,_root,_localFieldCount);
        this.chipGroup = chipGroup;
        this.chipsInput = chipsInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }

    public abstract void setViewModel(SkillsViewModel viewModel);
}
