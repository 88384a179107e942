/*
 * Declares the views and the view-model holder for a chips-based skill search layout. The
 * constructor only stores the views it is given, and concrete subclasses implement setViewModel to
 * fill viewModel and trigger binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.tylersuehr.chips.ChipsInputLayout;
import app.profile2.SkillsViewModel;

public abstract class ChipsSearchBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final ChipsInputLayout chipsInput;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppBarBinding2 toolbarBinding;
    /**
     * Stays null until a subclass's setViewModel stores a SkillsViewModel.
     */
    protected SkillsViewModel viewModel;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
     * will register.
     */
    protected ChipsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button, ChipGroup chipGroup, ChipsInputLayout chipsInput, CardView cardView, RelativeLayout rootLayout
        , AppBarBinding2 toolbarBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.chipGroup = chipGroup;
        this.chipsInput = chipsInput;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setViewModel(SkillsViewModel viewModel);
}
