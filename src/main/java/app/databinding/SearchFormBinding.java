/*
 * Declares the handles for a form screen: an app bar and toolbar, a logo and close button, first-
 * and last-name inputs, an auto-complete search field, a card and a grid. It also holds linear,
 * relative and constraint panels, a scroll view, three TextInputLayouts, two dividers, and a set
 * of label, hint and error text views. A RegisterPersonalViewModel slot is kept for a subclass's
 * setViewModel(). The constructor takes the views a subclass located, stores each in a public
 * final field, and passes the observable-slot count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.jalterel.RegisterPersonalViewModel;

public abstract class SearchFormBinding extends ViewDataBinding {

    /**
     * Every handle is public and final. Callers read the views directly, and no handle can be
     * reassigned after construction.
     */
    public final AppBarLayout appBar;
    public final ImageView logoImage;
    public final TextView titleView;
    public final TextView resultTitle;
    public final TextView resultSubtitle;
    public final AppCompatImageView closeButton;
    public final AppCompatEditText firstNameInput;
    public final AppCompatEditText lastNameInput;
    public final TextView dobView;
    public final LinearLayout container;
    public final LinearLayout filterLayout;
    public final LinearLayout sortLayout;
    public final LinearLayout locationLayout;
    public final LinearLayout tagLayout;
    public final AppCompatAutoCompleteTextView searchInput;
    public final CardView cardView;
    public final NestedScrollView scrollView;
    public final GridLayout gridLayout;
    public final RelativeLayout topPanel;
    public final RelativeLayout bottomPanel;
    public final Toolbar toolbar;
    public final ConstraintLayout constraintRoot;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextInputLayout emailLayout;
    /**
     * Both dividers are plain View handles, so only View methods are available on them.
     */
    public final View dividerTop;
    public final View dividerBottom;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout addressLayout;
    public final TextView label5;
    public final TextView hintView;
    public final TextView errorView;

    // variables
    protected RegisterPersonalViewModel viewModel;

    /**
     * Thirty-four views follow localFieldCount, in an order that differs from the field
     * declarations. Eleven TextView and five LinearLayout parameters share a type, so an argument
     * in the wrong position still compiles and lands in the wrong field. Callers must match this
     * list exactly.
     */
    protected SearchFormBinding(Object bindingComponent, View root, int localFieldCount
                                 , AppBarLayout appBar
                                 , TextView titleView
                                 , CardView cardView
                                 , AppCompatAutoCompleteTextView searchInput
                                 , TextView resultTitle
                                 , TextView resultSubtitle
                                 , AppCompatEditText firstNameInput
                                 , AppCompatEditText lastNameInput
                                 , TextView dobView
                                 , GridLayout gridLayout
                                 , ImageView logoImage
                                 , AppCompatImageView closeButton
                                 , LinearLayout container
                                 , LinearLayout filterLayout
                                 , LinearLayout sortLayout
                                 , LinearLayout locationLayout
                                 , LinearLayout tagLayout
                                 , NestedScrollView scrollView
                                 , RelativeLayout topPanel
                                 , RelativeLayout bottomPanel
                                 , ConstraintLayout constraintRoot
                                 , View dividerTop
                                 , View dividerBottom
                                 , TextInputLayout emailLayout
                                 , TextInputLayout phoneLayout
                                 , TextInputLayout addressLayout
                                 , Toolbar toolbar
                                 , TextView label1
                                 , TextView label2
                                 , TextView label3
                                 , TextView label4
                                 , TextView label5
                                 , TextView hintView
                                 , TextView errorView) {
        // localFieldCount goes to ViewDataBinding unchanged and fixes the number of observable
        // slots.
        super(bindingComponent, root, localFieldCount);
        // Each assignment copies one parameter into the field of the same name. This is the only
        // place any of the 34 final fields is set.
        this.appBar = appBar;
        this.titleView = titleView;
        this.cardView = cardView;
        this.searchInput = searchInput;
        this.resultTitle = resultTitle;
        this.resultSubtitle = resultSubtitle;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.dobView = dobView;
        this.gridLayout = gridLayout;
        this.logoImage = logoImage;
        this.closeButton = closeButton;
        this.container = container;
        this.filterLayout = filterLayout;
        this.sortLayout = sortLayout;
        this.locationLayout = locationLayout;
        this.tagLayout = tagLayout;
        this.scrollView = scrollView;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.constraintRoot = constraintRoot;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.toolbar = toolbar;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.hintView = hintView;
        this.errorView = errorView;
    }
    /**
     * Abstract. The subclass that fills the views decides how the model is bound, and the
     * protected viewModel field above is available to it.
     */
    public abstract void setViewModel(RegisterPersonalViewModel viewModel);


}
