/*
 * Abstract binding for a search screen with an app bar, a toolbar, a search field, two icons, two
 * RecyclerViews and a content container. A concrete subclass passes the views to the constructor
 * in signature order and implements setViewModel for a LocationSearchViewModel, which it can keep
 * in viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.advancedsearch.LocationSearchViewModel;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarActivityBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final AppCompatEditText searchField;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final RecyclerView primaryList;

    public final RecyclerView secondaryList;

    public final RelativeLayout contentContainer;

    public final Toolbar toolbar;

    /**
     * Protected and null until a subclass assigns it.
     */
    protected LocationSearchViewModel viewModel;

    /**
     * Stores references only, after super records fieldCount. The two icons and the two lists are
     * told apart only by position, so swapping either pair would compile and bind the wrong view.
     */
    protected ToolbarActivityBinding(Object bindingComponent, View root, int fieldCount, AppBarLayout appBar,
                                     AppCompatEditText searchField, AppCompatImageView leftIcon,
                                     AppCompatImageView rightIcon, RecyclerView primaryList,
                                     RecyclerView secondaryList, RelativeLayout contentContainer, Toolbar toolbar) {
        super(bindingComponent, root, fieldCount);
        this.appBar = appBar;
        this.searchField = searchField;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.contentContainer = contentContainer;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(LocationSearchViewModel vm);

}
