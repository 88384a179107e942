/*
 * Holds typed references to the views of a collapsing header: image buttons, two option
 * containers, year, month and done panels, year and month lists, a toolbar with logo and title,
 * and a footer. It also holds the JalteRelViewModel that the layout binds to. A concrete subclass
 * passes every view into the protected constructor and implements setViewModel. The view fields
 * are final, so they are fixed once the binding is built, while viewModel is the only field meant
 * to change.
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

import com.google.android.material.appbar.AppBarLayout;

import app.jalterel.JalteRelViewModel;

/**
 * Abstract holder for the experience-selection header views and a bindable JalteRelViewModel.
 */
public abstract class CollapsingHeaderBinding2 extends ViewDataBinding {

    @Bindable
    protected JalteRelViewModel viewModel;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final AppCompatImageView helpButton;

    @NonNull
    public final AppCompatImageView notifyButton;

    @NonNull
    public final AppCompatImageView searchButton;

    @NonNull
    public final AppCompatImageView menuButton;

    @NonNull
    public final LinearLayout expOptionsContainer;

    @NonNull
    public final LinearLayout studentOptionsContainer;

    @NonNull
    public final RelativeLayout yearPanel;

    @NonNull
    public final RelativeLayout monthPanel;

    @NonNull
    public final RelativeLayout donePanel;

    @NonNull
    public final RecyclerView yearList;

    @NonNull
    public final RecyclerView monthList;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView toolbarLogo;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout footerContainer;

    protected CollapsingHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, AppCompatImageView backButton, AppCompatImageView shareButton, AppCompatImageView helpButton, AppCompatImageView notifyButton, AppCompatImageView searchButton, AppCompatImageView menuButton, LinearLayout expOptionsContainer, LinearLayout studentOptionsContainer, RelativeLayout yearPanel, RelativeLayout monthPanel, RelativeLayout donePanel, RecyclerView yearList, RecyclerView monthList, Toolbar toolbar, ImageView toolbarLogo, TextView titleText, LinearLayout footerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.helpButton = helpButton;
        this.notifyButton = notifyButton;
        this.searchButton = searchButton;
        this.menuButton = menuButton;
        this.expOptionsContainer = expOptionsContainer;
        this.studentOptionsContainer = studentOptionsContainer;
        this.yearPanel = yearPanel;
        this.monthPanel = monthPanel;
        this.donePanel = donePanel;
        this.yearList = yearList;
        this.monthList = monthList;
        this.toolbar = toolbar;
        this.toolbarLogo = toolbarLogo;
        this.titleText = titleText;
        this.footerContainer = footerContainer;
    }

    /**
     * Left abstract so that the subclass decides how a new model reaches the views. Null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable JalteRelViewModel viewModel);

}
