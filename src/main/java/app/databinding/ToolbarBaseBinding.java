/*
 * Abstract base for a toolbar-and-list screen binding. It keeps final references to an app bar, a
 * toolbar with a title and subtitle, two edit texts, a search icon, a root layout and two
 * recyclers. It also holds the MasterDataSelector that a subclass sets through setViewModel. It
 * only stores what subclasses pass in and forwards localFieldCount to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.filter.MasterDataSelector;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    // views
    public final AppBarLayout appBarLayout;
    public final AppCompatEditText searchEditText;
    public final AppCompatEditText secondEditText;
    public final AppCompatImageView searchIcon;
    public final RelativeLayout rootLayout;
    public final RecyclerView filterRecyclerView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView subtitleView;
    public final TextView toolbarTitle;
    // variables
    protected MasterDataSelector viewModel;

    /**
     * Subclasses must pass toolbarTitle before subtitleView, the reverse of the field order above;
     * swapping the arguments would put each text view in the other field.
     */
    protected ToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBarLayout
        , AppCompatEditText searchEditText
        , AppCompatEditText secondEditText
        , AppCompatImageView searchIcon
        , RelativeLayout rootLayout
        , RecyclerView filterRecyclerView
        , RecyclerView recyclerView
        , Toolbar toolbar
        , TextView toolbarTitle
        , TextView subtitleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.searchEditText = searchEditText;
        this.secondEditText = secondEditText;
        this.searchIcon = searchIcon;
        this.rootLayout = rootLayout;
        this.filterRecyclerView = filterRecyclerView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.subtitleView = subtitleView;
    }
    public abstract void setViewModel(MasterDataSelector viewModel);
}
