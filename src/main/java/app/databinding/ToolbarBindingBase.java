/*
 * Gives a web screen's binding fixed references to its app bar, reload icon, web container,
 * toolbar and toolbar title, each assigned once in the constructor after ViewDataBinding receives
 * the component, root and observed-field count. It declares no variable and no abstract setter, so
 * subclasses only supply the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding for activity_career_service: the app bar, the reload icon, the web container, the
 * toolbar and its title. The layout binds no variable.
 */
public abstract class ToolbarBindingBase extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatImageView reloadButton;

    @NonNull
    public final LinearLayout webContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView title;

    protected ToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout,
            AppCompatImageView reloadButton,
            LinearLayout webContainer,
            Toolbar toolbar,
            TextView title) {
        // The superclass is set up first; the views are only stored, with no listener or rebind
        // attached here.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.reloadButton = reloadButton;
        this.webContainer = webContainer;
        this.toolbar = toolbar;
        this.title = title;
    }
}
