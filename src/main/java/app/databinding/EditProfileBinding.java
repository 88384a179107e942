/*
 * Holds typed references to a screen built from a header with a close image, a toolbar in an app
 * bar, a form with one text input and a logo, a row of buttons, five text views, progress and
 * empty overlays, and an included layout reached through its own LottieMessageBinding, all tied to
 * an AiSummaryViewModel. The constructor copies each argument into its field and hands the root
 * and observable-field count to ViewDataBinding. Nothing here looks up, shows or hides a view; the
 * concrete binding implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.aisummary2.AiSummaryViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EditProfileBinding extends ViewDataBinding {
    @NonNull
    public final LottieMessageBinding contentBinding;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout formLayout;
    /**
     * progressLayout and emptyLayout are plain RelativeLayouts with no visibility logic in this
     * class; choosing which state shows is left to callers or the concrete binding.
     */
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final AppCompatEditText inputEdit;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;

    /**
     * Set by the concrete setViewModel and null until then; code that reads it before binding must
     * handle null.
     */
    protected AiSummaryViewModel viewModel;

    /**
     * Every argument is copied straight into its field by name. Several parameters share a type
     * (five TextViews, two ConstraintLayouts, two RelativeLayouts), so a swapped argument at the
     * call site still compiles and silently wires the wrong view, for example firstText to the
     * second text view. Adding a view means adding a parameter, a field and an assignment
     * together.
     */
    protected EditProfileBinding(final Object bindingComponent, final View rootView,
                                   final int localFieldCount,
                                final LottieMessageBinding contentBinding,
                                final TextView titleText,
                                final ConstraintLayout formLayout,
                                 final RelativeLayout progressLayout,
                                   final TextInputLayout inputLayout,
                                 final AppCompatEditText inputEdit,
                                 final ImageView logoImage,
                                 final LinearLayout buttonsLayout,
                                   final NestedScrollView scrollView,
                                   final RelativeLayout emptyLayout,
                                   final ConstraintLayout headerLayout,
                                 final AppCompatImageView closeImage,
                                final Toolbar toolbar,
                                final AppBarLayout appBar,
                                 final TextView firstText,
                                 final TextView secondText,
                                 final TextView thirdText,
                                 final TextView fourthText) {
        // Must run first, as the Java language requires; it gives ViewDataBinding the root view
        // and the number of observable fields the concrete binding may register.
        super(bindingComponent, rootView, localFieldCount);
        this.contentBinding = contentBinding;
        this.titleText = titleText;
        this.formLayout = formLayout;
        this.progressLayout = progressLayout;
        this.inputLayout = inputLayout;
        this.inputEdit = inputEdit;
        this.logoImage = logoImage;
        this.buttonsLayout = buttonsLayout;
        this.scrollView = scrollView;
        this.emptyLayout = emptyLayout;
        this.headerLayout = headerLayout;
        this.closeImage = closeImage;
        this.toolbar = toolbar;
        this.appBar = appBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * Abstract; the concrete binding decides what setting or clearing the AiSummaryViewModel does
     * to these views.
     */
    public abstract void setViewModel(@Nullable final AiSummaryViewModel viewModel);
}
