/*
 * Declares the view handles and the view-model slot for a screen with an app bar and toolbar, a
 * content frame, empty, loading and footer layouts, and an included ButtonPanelBinding. A subclass
 * locates the views, passes them with its observable-slot count to the constructor, and implements
 * setViewModel() for a ProfileBuildingViewModel2. The constructor stores each view in a public
 * final field, so the handles are fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import employment2.ProfileBuildingViewModel2;

public abstract class ProgressListBinding extends ViewDataBinding {

    /**
     * This is the included layout's own binding object, not a view. Its views are reached through
     * that binding's fields.
     */
    public final ButtonPanelBinding includedHeader;
    public final FrameLayout contentFrame;
    public final LinearLayout emptyLayout;
    public final AppCompatImageView iconView;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final LinearLayout loadingLayout;
    public final ProgressBar progressBar;
    public final LinearLayout footerLayout;
    public final AppBarLayout appBar;
    public final RelativeLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView titleView;

    // variables
    protected ProfileBuildingViewModel2 viewModel;

    /**
     * Arguments arrive in a different order from the field declarations and are assigned by name.
     * Callers must follow this parameter list. Because several parameters share a type, such as
     * the three LinearLayouts and two TextViews, a swap still compiles.
     */
    protected ProgressListBinding(Object bindingComponent, View root, int localFieldCount
                                 , AppBarLayout appBar
                                 , TextView titleView
                                 , FrameLayout contentFrame
                                 , LinearLayout emptyLayout
                                 , AppCompatImageView iconView
                                 , ButtonPanelBinding includedHeader
                                 , LinearLayout loadingLayout
                                 , LinearLayout footerLayout
                                 , ProgressBar progressBar
                                 , RelativeLayout rootLayout
                                 , Toolbar toolbar
                                 , TextView primaryText
                                 , TextView secondaryText) {
        // localFieldCount goes to ViewDataBinding unchanged and sets how many observables a
        // subclass can register.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.titleView = titleView;
        this.contentFrame = contentFrame;
        this.emptyLayout = emptyLayout;
        this.iconView = iconView;
        this.includedHeader = includedHeader;
        this.loadingLayout = loadingLayout;
        this.footerLayout = footerLayout;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
    public abstract void setViewModel(ProfileBuildingViewModel2 viewModel);


}
