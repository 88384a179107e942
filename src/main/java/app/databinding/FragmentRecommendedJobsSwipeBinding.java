/*
 * Holds the typed views of fragment_recommended_jobs_swipe for a data-binding subclass. The
 * constructor stores them once after handing the root and field count to ViewDataBinding, and the
 * subclass decides in setViewModel how the card view model reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.view.customviews.cardstackview.CardStackView;

import app.home.RecommendedJobsCardViewModel;

/**
 * Base binding for fragment_recommended_jobs_swipe: the card stack, the included empty card and
 * the count, heading and error texts; subclasses apply the RecommendedJobsCardViewModel in
 * setViewModel.
 */
public abstract class FragmentRecommendedJobsSwipeBinding extends ViewDataBinding {

    @NonNull
    public final CardStackView csvRecommendedJobs;

    /**
     * Annotated as nullable, unlike the other views, so callers check it before use.
     */
    @Nullable
    public final ButtonLayoutBinding emptyLayout;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvRecommend;

    @NonNull
    public final TextView tvError;

    @Nullable
    protected RecommendedJobsCardViewModel viewModel;

    /**
     * The views arrive already resolved, and the final fields keep them fixed for the binding's
     * life.
     */
    protected FragmentRecommendedJobsSwipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardStackView csvRecommendedJobs,
            ButtonLayoutBinding emptyLayout,
            TextView tvCount,
            TextView tvRecommend,
            TextView tvError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.csvRecommendedJobs = csvRecommendedJobs;
        this.emptyLayout = emptyLayout;
        this.tvCount = tvCount;
        this.tvRecommend = tvRecommend;
        this.tvError = tvError;
    }

    /**
     * getViewModel returns whatever the subclass stores in viewModel, and null until it is set.
     */
    public abstract void setViewModel(@Nullable RecommendedJobsCardViewModel viewModel);

    @Nullable
    public RecommendedJobsCardViewModel getViewModel() {
        return viewModel;
    }
}
