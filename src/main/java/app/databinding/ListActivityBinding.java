/*
 * Abstract binding holder for a list screen with search, filter and input fields, two buttons, an
 * empty-state label, a RecyclerView, a scroll container and a nested binding. A concrete subclass
 * passes in the views and implements setViewModel for a FeedbackDialog model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.FeedbackDialog;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ListActivityBinding extends ViewDataBinding {

    public final Button primaryButton;

    public final Button secondaryButton;

    public final AppCompatEditText searchField;

    public final AppCompatEditText filterField;

    public final TextView emptyLabel;

    public final AppCompatEditText inputOne;

    public final AppCompatEditText inputTwo;

    public final AppCompatEditText inputThree;

    public final NestedScrollView scrollContainer;
    /** scrollContainer under the name that HomeFeedbackActivity reads. */
    public final NestedScrollView nestedScroll;

    public final RecyclerView recyclerList;

    public final TextInputLayout layoutOne;

    public final TextInputLayout layoutTwo;

    public final TextInputLayout layoutThree;

    public final TextInputLayout layoutFour;

    public final AppBarBinding2 footerState;

    /**
     * Protected and not assigned here, so it is null until a subclass sets it.
     */
    protected FeedbackDialog viewModel;

    /**
     * Stores the views after super records fieldCount, the subclass's count of observable slots.
     * Arguments of the same type are matched only by position, so the order must follow this
     * signature.
     */
    protected ListActivityBinding(Object bindingComponent, View root, int fieldCount,
                                  Button primaryButton, Button secondaryButton,
                                  AppCompatEditText searchField, AppCompatEditText filterField,
                                  TextView emptyLabel, AppCompatEditText inputOne,
                                  AppCompatEditText inputTwo, AppCompatEditText inputThree,
                                  NestedScrollView scrollContainer, RecyclerView recyclerList,
                                  TextInputLayout layoutOne, TextInputLayout layoutTwo,
                                  TextInputLayout layoutThree, TextInputLayout layoutFour,
                                  AppBarBinding2 footerState) {
        super(bindingComponent, root, fieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.searchField = searchField;
        this.filterField = filterField;
        this.emptyLabel = emptyLabel;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.scrollContainer = scrollContainer;
        // Both fields hold the same instance, because the constructor takes only one scroll view
        // parameter, so the two names cannot refer to different views.
        this.nestedScroll = scrollContainer;
        this.recyclerList = recyclerList;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.footerState = footerState;
    }

    public abstract void setViewModel(FeedbackDialog vm);

}
