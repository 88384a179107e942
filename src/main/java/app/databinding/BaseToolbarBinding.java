/*
 * Declares the views of a toolbar layout with two lists, a title, a subtitle and a footer, plus an
 * ExperienceViewModel slot. The constructor stores each passed view after the superclass is set
 * up. setModel() is abstract, so assigning the model and reacting to it are left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.cards.ExperienceViewModel;

import com.google.android.material.appbar.AppBarLayout;

public abstract class BaseToolbarBinding extends ViewDataBinding {

    // views
    public final AppBarLayout appBarLayout;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout footerLayout;
    // variables
    protected ExperienceViewModel viewModel;


    /**
     * _localFieldCount sizes the superclass's table of observed fields that a subclass will
     * register.
     */
    protected BaseToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , RecyclerView primaryList
        , RecyclerView secondaryList
        , Toolbar toolbar
        , TextView titleText
        , TextView subtitleText
        , LinearLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
    }

    /**
     * Subclasses must supply this.
     */
    public abstract void setModel(ExperienceViewModel model);
}
