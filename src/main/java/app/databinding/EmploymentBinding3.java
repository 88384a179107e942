/*
 * Holds the views of an employment list screen, from a header area and scroll view to the list and
 * a count text, plus the list view model. The included header binding is the only nullable view
 * field. setModel is abstract, so each subclass decides how the model is stored and applied, while
 * getModel simply returns the protected model field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import employment2.EmploymentListViewModel;

/**
 * Base binding for fragment_employment: the header, the included LinkedIn URL form, the scroll
 * view, the add-more and buttons layouts, the employment list and the count; subclasses apply the
 * EmploymentListViewModel in setModel.
 */
public abstract class EmploymentBinding3 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout headerContainer;

    /**
     * Unlike the other views this one is nullable, so callers must check it before touching the
     * included form.
     */
    @Nullable
    public final AutoCompleteFormBinding header;

    @NonNull
    public final NestedScrollView nsvEmp;

    @NonNull
    public final RelativeLayout addMoreLayout;

    @NonNull
    public final ConstraintLayout rlButtonsLayout;

    @NonNull
    public final RecyclerView rvEmployment;

    @NonNull
    public final TextView countText;

    /**
     * This class never writes this field; it is null until an implementation of setModel assigns
     * it.
     */
    @Nullable
    protected EmploymentListViewModel model;

    protected EmploymentBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout headerContainer,
            AutoCompleteFormBinding header,
            NestedScrollView nsvEmp,
            RelativeLayout addMoreLayout,
            ConstraintLayout rlButtonsLayout,
            RecyclerView rvEmployment,
            TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.header = header;
        this.nsvEmp = nsvEmp;
        this.addMoreLayout = addMoreLayout;
        this.rlButtonsLayout = rlButtonsLayout;
        this.rvEmployment = rvEmployment;
        this.countText = countText;
    }

    /**
     * getModel returns whatever an implementation leaves in the model field, so storing the
     * argument there keeps the two in step.
     */
    public abstract void setModel(@Nullable EmploymentListViewModel model);

    @Nullable
    public EmploymentListViewModel getModel() {
        return model;
    }
}
