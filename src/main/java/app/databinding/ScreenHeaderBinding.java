/*
 * Holds typed references to a header screen's app bar, toolbar, header panel, action row, progress
 * frame and title, subtitle and footer texts, plus a ProfileBuildingPresenter stored in the
 * bindable viewModel field. A concrete subclass supplies the views through the protected
 * constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.profile.ProfileBuildingPresenter;

public abstract class ScreenHeaderBinding extends ViewDataBinding {

    /**
     * The field is named viewModel but is typed as ProfileBuildingPresenter, and setViewModel
     * takes the same type.
     */
    @Bindable
    protected ProfileBuildingPresenter viewModel;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout progressFrame;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final RelativeLayout headerPanel;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    /**
     * Stores the arguments one to one in the eight final view fields. Nothing is checked or
     * derived.
     */
    protected ScreenHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, TextView titleText, FrameLayout progressFrame, LinearLayout actionRow, RelativeLayout headerPanel, Toolbar toolbar, TextView subtitleText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.titleText = titleText;
        this.progressFrame = progressFrame;
        this.actionRow = actionRow;
        this.headerPanel = headerPanel;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(@Nullable ProfileBuildingPresenter viewModel);

}
