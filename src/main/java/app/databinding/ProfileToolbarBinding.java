/*
 * Abstract binding for a screen with an app bar, a toolbar, a search input, two lists, icons, a
 * button and two text views, plus a filter selection view model set through setViewModel. The
 * constructor stores each view in the field of the same name. Every field is final, so none is
 * reassigned after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.jobs.filter.FilterSelectionViewModel;

public abstract class ProfileToolbarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    /**
     * primaryRecycler and secondaryRecycler are both RecyclerViews. Which list each one holds
     * depends only on the argument order that a subclass uses, because swapping them still
     * compiles; the same holds for leftIcon and rightIcon and for titleText and subtitleText.
     */
    @NonNull
    public final RecyclerView primaryRecycler;
    @NonNull
    public final RecyclerView secondaryRecycler;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Protected so that a setViewModel implementation can store the model.
     */
    @Bindable
    protected FilterSelectionViewModel viewModel;

    protected ProfileToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, Button actionButton, ConstraintLayout contentLayout,
                                    EditText searchInput, AppCompatImageView avatarImage, ImageView leftIcon, ImageView rightIcon, RecyclerView primaryRecycler,
                                    RecyclerView secondaryRecycler, Toolbar toolbar, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.searchInput = searchInput;
        this.avatarImage = avatarImage;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.primaryRecycler = primaryRecycler;
        this.secondaryRecycler = secondaryRecycler;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable FilterSelectionViewModel viewModel);
}
