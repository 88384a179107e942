/*
 * Abstract binding base that stores a card view, a recycler view and a swipe reveal layout exactly
 * as given, plus a protected job detail view model for subclasses. It passes the root and local
 * field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.JobDetailViewModel;
import com.valnenia.seeker.views.view.customviews.swipe.SwipeRevealLayout;

public abstract class SwipeCardBindingBase extends ViewDataBinding {
    public final CardView cardView;
    public final RecyclerView recyclerView;
    public final SwipeRevealLayout swipeLayout;
    // variables
    protected JobDetailViewModel viewModel;

    protected SwipeCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , RecyclerView recyclerView
        , SwipeRevealLayout swipeLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
    }
}
