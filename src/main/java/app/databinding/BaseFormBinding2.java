/*
 * Declares the abstract binding for a form layout: it holds final references to a submit button, a
 * chip group, a text input and its layout, two recycler lists and an included app-bar binding,
 * plus a BlockCompaniesViewModel slot that concrete subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profilesettings.BlockCompaniesViewModel;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BaseFormBinding2 extends ViewDataBinding {

    protected BlockCompaniesViewModel mViewModel;

    public final Button submitButton;

    public final ChipGroup chipGroup;

    public final TextInputLayout inputLayout;

    public final AppCompatEditText textInput;

    public final RecyclerView firstRecycler;

    public final RecyclerView secondRecycler;

    public final AppBarBinding2 sectionInfo;

    /**
     * Passes the binding component, root view and count of observed local fields to
     * ViewDataBinding, then keeps the views that the subclass has already looked up and cast.
     */
    protected BaseFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        Button submitButton, ChipGroup chipGroup, TextInputLayout inputLayout,
        AppCompatEditText textInput, RecyclerView firstRecycler, RecyclerView secondRecycler,
        AppBarBinding2 sectionInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.chipGroup = chipGroup;
        this.inputLayout = inputLayout;
        this.textInput = textInput;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.sectionInfo = sectionInfo;
    }

    public abstract void setViewModel(BlockCompaniesViewModel viewModel);

}
