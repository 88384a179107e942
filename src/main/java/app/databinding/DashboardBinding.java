/*
 * Declares typed view references and a JobCardViewModel variable for a dashboard-style layout, and
 * leaves dirty tracking and view updates to a concrete subclass. The constructor passes the
 * binding component, root and observable slot count to ViewDataBinding. It then stores each view
 * it is given; nothing here reads or writes view state. Code holding a DashboardBinding reaches
 * the views directly through these public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.autoapply.JobCardViewModel;

public abstract class DashboardBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final FrameLayout frameView;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final AppCompatImageView thirdIcon;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final AppCompatImageView bellIcon;
    @NonNull
    public final LinearLayout tagsLayout;
    @NonNull
    public final LinearLayout chipsLayout;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final LinearLayout sortLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final View dividerView;
    /**
     * Written by a subclass's setViewModel. Code reading it must handle null, meaning no model is
     * bound.
     */
    @Nullable
    protected JobCardViewModel viewModel;

    /**
     * Each implementation decides which dirty bit a new model raises and when the views refresh.
     */
    public abstract void setViewModel(@Nullable final JobCardViewModel viewModel);

    protected DashboardBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final TextView titleView, final FrameLayout frameView, final ImageView firstIcon, final AppCompatImageView closeIcon, final AppCompatImageView secondIcon, final AppCompatImageView thirdIcon, final ImageView leftIcon, final ImageView rightIcon, final AppCompatImageView bellIcon, final LinearLayout tagsLayout, final LinearLayout chipsLayout, final LinearLayout filterLayout, final LinearLayout sortLayout, final LinearLayout footerLayout, final HorizontalScrollView scrollView, final ConstraintLayout containerLayout, final TextView headerText, final TextView subtitleText, final TextView countText, final TextView hintText, final View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.frameView = frameView;
        this.firstIcon = firstIcon;
        this.closeIcon = closeIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.bellIcon = bellIcon;
        this.tagsLayout = tagsLayout;
        this.chipsLayout = chipsLayout;
        this.filterLayout = filterLayout;
        this.sortLayout = sortLayout;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.containerLayout = containerLayout;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.hintText = hintText;
        this.dividerView = dividerView;
    }
}
