/*
 * Holds the views of a screen offering three options, each with its own RelativeLayout and icons,
 * plus year and month lists, a toolbar in an app bar and a done view, bound to a
 * JalteRelViewModel. The constructor stores each argument in the field declared at the same
 * position, with no other logic. setViewModel is abstract, and getViewModel returns the protected
 * field that only subclass code assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.jalterel.JalteRelViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Data-binding base class of ExperienceBinding: it holds the views and variables that the generated subclass binds.
 */
public abstract class ExperienceBaseBinding extends ViewDataBinding {

    @NonNull public final AppBarLayout appBarLayout;
    /**
     * The icon fields come in two sets, each filled from its own constructor argument, so callers
     * must pass them in exactly this order.
     */
    @NonNull public final AppCompatImageView fresherIconView;
    @NonNull public final AppCompatImageView studentIconView;
    @NonNull public final AppCompatImageView ivExpIcon;
    @NonNull public final AppCompatImageView ivExpIconStu;
    @NonNull public final AppCompatImageView ivFresherIcon;
    @NonNull public final AppCompatImageView expIconView;
    @NonNull public final LinearLayout llMSg;
    @NonNull public final LinearLayout llMSgStu;
    @NonNull public final RelativeLayout expOption;
    @NonNull public final RelativeLayout fresherOption;
    @NonNull public final RelativeLayout studentOption;
    /**
     * rvMonths precedes rvYears here and in the constructor; passing them the other way round
     * would bind each list to the wrong field.
     */
    @NonNull public final RecyclerView rvMonths;
    @NonNull public final RecyclerView rvYears;
    @NonNull public final Toolbar toolbar;
    @NonNull public final ImageView doneView;
    @NonNull public final TextView professionalDetailsText;
    @NonNull public final LinearLayout yearsMonthsLayout;

    /**
     * Stays null until a subclass's setViewModel assigns it; getViewModel returns it unchanged.
     */
    @Bindable protected JalteRelViewModel viewModel;

    protected ExperienceBaseBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            AppBarLayout appBarLayout,
            AppCompatImageView fresherIconView,
            AppCompatImageView studentIconView,
            AppCompatImageView ivExpIcon,
            AppCompatImageView ivExpIconStu,
            AppCompatImageView ivFresherIcon,
            AppCompatImageView expIconView,
            LinearLayout llMSg,
            LinearLayout llMSgStu,
            RelativeLayout expOption,
            RelativeLayout fresherOption,
            RelativeLayout studentOption,
            RecyclerView rvMonths,
            RecyclerView rvYears,
            Toolbar toolbar,
            ImageView doneView,
            TextView professionalDetailsText,
            LinearLayout yearsMonthsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.fresherIconView = fresherIconView;
        this.studentIconView = studentIconView;
        this.ivExpIcon = ivExpIcon;
        this.ivExpIconStu = ivExpIconStu;
        this.ivFresherIcon = ivFresherIcon;
        this.expIconView = expIconView;
        this.llMSg = llMSg;
        this.llMSgStu = llMSgStu;
        this.expOption = expOption;
        this.fresherOption = fresherOption;
        this.studentOption = studentOption;
        this.rvMonths = rvMonths;
        this.rvYears = rvYears;
        this.toolbar = toolbar;
        this.doneView = doneView;
        this.professionalDetailsText = professionalDetailsText;
        this.yearsMonthsLayout = yearsMonthsLayout;
    }

    @Nullable
    public JalteRelViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Accepts null, so getViewModel may return null after a call with null as well as before any
     * call.
     */
    public abstract void setViewModel(@Nullable JalteRelViewModel viewModel);
}

