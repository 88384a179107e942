/*
 * Holds typed references to a search results screen. These are a toolbar row with back, filter and
 * sort icons, two included bindings for the sort and filter actions, a header with location and
 * radius rows, a radius SeekBar and a location Switch, a RecyclerView with its SwipeRefreshLayout
 * and result count, and progress and no-internet layouts. It also holds the
 * SearchResultsViewModel. A concrete subclass fills every final field through the protected
 * constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.jobalert2.SearchResultsViewModel;

public abstract class ProfileScreenBinding2 extends ViewDataBinding {

    @Bindable
    protected SearchResultsViewModel viewModel;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView filterIcon;

    @NonNull
    public final AppCompatImageView sortIcon;

    @NonNull
    public final RelativeLayout toolbarLayout;

    /**
     * This and filterActionBinding are bindings of included layouts rather than views, and their
     * inner views are reached through them.
     */
    @NonNull
    public final ButtonImagesBinding sortButtonBinding;

    @NonNull
    public final ImageActionBinding filterActionBinding;

    @NonNull
    public final LinearLayout resultsHeader;

    @NonNull
    public final LinearLayout locationRow;

    @NonNull
    public final LinearLayout radiusRow;

    @NonNull
    public final FrameLayout progressFrame;

    @NonNull
    public final RelativeLayout noInternetLayout;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final SeekBar radiusSeekBar;

    @NonNull
    public final LinearLayout filterBar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Switch locationSwitch;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView resultCountText;

    /**
     * Takes twenty views and bindings, in field declaration order, after the three ViewDataBinding
     * arguments, and stores each one without checks. A caller that swaps two arguments of the same
     * type, such as the three icons, gets no error.
     */
    protected ProfileScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, FrameLayout contentFrame, AppCompatImageView backIcon, AppCompatImageView filterIcon, AppCompatImageView sortIcon, RelativeLayout toolbarLayout, ButtonImagesBinding sortButtonBinding, ImageActionBinding filterActionBinding, LinearLayout resultsHeader, LinearLayout locationRow, LinearLayout radiusRow, FrameLayout progressFrame, RelativeLayout noInternetLayout, RecyclerView resultsList, SeekBar radiusSeekBar, LinearLayout filterBar, SwipeRefreshLayout refreshLayout, Switch locationSwitch, Toolbar toolbar, TextView resultCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentFrame = contentFrame;
        this.backIcon = backIcon;
        this.filterIcon = filterIcon;
        this.sortIcon = sortIcon;
        this.toolbarLayout = toolbarLayout;
        this.sortButtonBinding = sortButtonBinding;
        this.filterActionBinding = filterActionBinding;
        this.resultsHeader = resultsHeader;
        this.locationRow = locationRow;
        this.radiusRow = radiusRow;
        this.progressFrame = progressFrame;
        this.noInternetLayout = noInternetLayout;
        this.resultsList = resultsList;
        this.radiusSeekBar = radiusSeekBar;
        this.filterBar = filterBar;
        this.refreshLayout = refreshLayout;
        this.locationSwitch = locationSwitch;
        this.toolbar = toolbar;
        this.resultCountText = resultCountText;
    }

    /**
     * Null is accepted. How the model reaches the views is left to the subclass.
     */
    public abstract void setViewModel(@Nullable SearchResultsViewModel viewModel);

}
