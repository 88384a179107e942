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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.aisummary2.AiSummaryViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Data-binding base class of ConsentDialogBinding: it holds the views and variables that the generated subclass binds.
 */
public abstract class ProfileSummaryBinding extends ViewDataBinding {

    @Nullable public final LottieMessageBinding aiProgress;
    @NonNull public final TextView titleText;
    @NonNull public final ConstraintLayout formLayout;
    @NonNull public final RelativeLayout progressLayout;
    @NonNull public final TextInputLayout inputLayout;
    @NonNull public final AppCompatEditText inputEdit;
    @NonNull public final ImageView ivAiIcon;
    @NonNull public final LinearLayout llButtonsLayout;
    @NonNull public final NestedScrollView nestedScroll;
    @NonNull public final RelativeLayout relativeLayout;
    @NonNull public final ConstraintLayout rlButtonsLayout;
    @NonNull public final AppCompatImageView closeImage;
    @NonNull public final Toolbar toolbar;
    @NonNull public final AppBarLayout toolbarLayout;
    @NonNull public final TextView tvConsentMsg;
    @NonNull public final TextView tvCounter;
    @NonNull public final TextView thirdText;
    @NonNull public final TextView tvToolbarTitle;

    @Bindable protected AiSummaryViewModel viewModel;

    protected ProfileSummaryBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            LottieMessageBinding aiProgress,
            TextView titleText,
            ConstraintLayout formLayout,
            RelativeLayout progressLayout,
            TextInputLayout inputLayout,
            AppCompatEditText inputEdit,
            ImageView ivAiIcon,
            LinearLayout llButtonsLayout,
            NestedScrollView nestedScroll,
            RelativeLayout relativeLayout,
            ConstraintLayout rlButtonsLayout,
            AppCompatImageView closeImage,
            Toolbar toolbar,
            AppBarLayout toolbarLayout,
            TextView tvConsentMsg,
            TextView tvCounter,
            TextView thirdText,
            TextView tvToolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.aiProgress = aiProgress;
        this.titleText = titleText;
        this.formLayout = formLayout;
        this.progressLayout = progressLayout;
        this.inputLayout = inputLayout;
        this.inputEdit = inputEdit;
        this.ivAiIcon = ivAiIcon;
        this.llButtonsLayout = llButtonsLayout;
        this.nestedScroll = nestedScroll;
        this.relativeLayout = relativeLayout;
        this.rlButtonsLayout = rlButtonsLayout;
        this.closeImage = closeImage;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.tvConsentMsg = tvConsentMsg;
        this.tvCounter = tvCounter;
        this.thirdText = thirdText;
        this.tvToolbarTitle = tvToolbarTitle;
    }
}

