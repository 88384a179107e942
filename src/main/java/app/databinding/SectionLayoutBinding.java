/*
 * Gives a card layout bound to a JobCardViewModel typed access to its root ConstraintLayout, five
 * text views, seven image views, five linear containers, a horizontal chip scroll view and a
 * frame. The protected constructor is the only place these final fields are set, so a subclass
 * must pass every view in the constructor's argument order rather than the order in which the
 * fields are declared.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.home.JobCardViewModel;

/**
 * Abstract holder for the section layout's views and its JobCardViewModel. Subclasses supply
 * setViewModel and the binding logic.
 */
public abstract class SectionLayoutBinding extends ViewDataBinding {

    /**
     * The card's root layout is declared first here but is passed near the end of the constructor
     * arguments.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final AppCompatImageView actionIconView;

    @NonNull
    public final AppCompatImageView shareIconView;

    @NonNull
    public final AppCompatImageView closeIconView;

    @NonNull
    public final ImageView leadingIconView;

    @NonNull
    public final ImageView trailingIconView;

    @NonNull
    public final AppCompatImageView sectionIconView;

    @NonNull
    public final LinearLayout optionsContainer;

    @NonNull
    public final LinearLayout tagsContainer;

    @NonNull
    public final LinearLayout chipsContainer;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final HorizontalScrollView chipScrollView;

    @NonNull
    public final TextView titleText;

    /**
     * Declared after the views and named mViewModel, unlike the viewModel fields of the other
     * bindings. It is null until a model is assigned.
     */
    @Bindable
    protected JobCardViewModel mViewModel;

    /**
     * titleText comes first, and rootLayout and the last four texts come after the containers, so
     * the argument order differs from the field order. Because many arguments share a type
     * (TextView, ImageView, LinearLayout), a swapped pair compiles and silently binds the wrong
     * view.
     */
    protected SectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
                                   FrameLayout containerFrame,
                                   ImageView iconView,
                                   AppCompatImageView actionIconView,
                                   AppCompatImageView shareIconView,
                                   AppCompatImageView closeIconView,
                                   ImageView leadingIconView,
                                   ImageView trailingIconView,
                                   AppCompatImageView sectionIconView,
                                   LinearLayout optionsContainer,
                                   LinearLayout tagsContainer,
                                   LinearLayout chipsContainer,
                                   LinearLayout infoContainer,
                                   LinearLayout actionContainer,
                                   HorizontalScrollView chipScrollView,
                                   ConstraintLayout rootLayout, TextView subtitleText, TextView detailText,
                                   TextView badgeText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.containerFrame = containerFrame;
        this.iconView = iconView;

        this.actionIconView = actionIconView;
        this.shareIconView = shareIconView;
        this.closeIconView = closeIconView;
        this.leadingIconView = leadingIconView;
        this.trailingIconView = trailingIconView;
        this.sectionIconView = sectionIconView;

        this.optionsContainer = optionsContainer;
        this.tagsContainer = tagsContainer;
        this.chipsContainer = chipsContainer;
        this.infoContainer = infoContainer;
        this.actionContainer = actionContainer;
        this.chipScrollView = chipScrollView;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.badgeText = badgeText;
        this.footerText = footerText;
    }

    /**
     * Null is accepted. The subclass decides how the card's views react to the model.
     */
    public abstract void setViewModel(@Nullable JobCardViewModel viewModel);

}
