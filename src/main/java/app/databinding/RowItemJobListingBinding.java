/*
 * Holds the fourteen view references of a job card row, assigned once by the constructor, plus a
 * JobCardViewModel slot that a concrete subclass fills. setViewModel is abstract, so the subclass
 * decides how the model reaches the views and when a rebind is requested. getViewModel returns
 * whatever the subclass last stored there, or null before any set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.view.customviews.CircularProgressBar;
import com.valnenia.seeker.views.view.customviews.swipe.SwipeRevealLayout;

import app.jobalert2.JobCardViewModel;

/**
 * Base binding for row_item_job_listing: the job card views that have ids or bound values;
 * subclasses apply the JobCardViewModel in setViewModel.
 */
public abstract class RowItemJobListingBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView placeholderIcon;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final AppCompatImageView gptwIcon;

    @NonNull
    public final AppCompatImageView saveIcon;

    @NonNull
    public final AppCompatImageView postedIcon;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final LinearLayout llSaveJob;

    @NonNull
    public final CircularProgressBar saveProgress;

    @NonNull
    public final RelativeLayout rlLogo;

    @NonNull
    public final RecyclerView rvSkill;

    @NonNull
    public final SwipeRevealLayout srlMainLayout;

    @NonNull
    public final TextView postedText;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final TextView statusText;

    /**
     * Protected so that a subclass's setViewModel can store the model here; it is null until then.
     */
    @Nullable
    protected JobCardViewModel viewModel;

    /**
     * The argument order must match the subclass's call. Several parameters share a type, so a
     * swap still compiles but wires, say, saveIcon to the logoImage field.
     */
    protected RowItemJobListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView placeholderIcon,
            AppCompatImageView logoImage,
            AppCompatImageView gptwIcon,
            AppCompatImageView saveIcon,
            AppCompatImageView postedIcon,
            LinearLayout mainLayout,
            LinearLayout llSaveJob,
            CircularProgressBar saveProgress,
            RelativeLayout rlLogo,
            RecyclerView rvSkill,
            SwipeRevealLayout srlMainLayout,
            TextView postedText,
            TextView saveText,
            TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderIcon = placeholderIcon;
        this.logoImage = logoImage;
        this.gptwIcon = gptwIcon;
        this.saveIcon = saveIcon;
        this.postedIcon = postedIcon;
        this.mainLayout = mainLayout;
        this.llSaveJob = llSaveJob;
        this.saveProgress = saveProgress;
        this.rlLogo = rlLogo;
        this.rvSkill = rvSkill;
        this.srlMainLayout = srlMainLayout;
        this.postedText = postedText;
        this.saveText = saveText;
        this.statusText = statusText;
    }

    /**
     * getViewModel reads only the viewModel field, so an implementation must store the model there
     * for the getter to return it.
     */
    public abstract void setViewModel(@Nullable JobCardViewModel viewModel);

    @Nullable
    public JobCardViewModel getViewModel() {
        return viewModel;
    }
}
