/*
 * Holds the root, weightage and title views of a pending-action row, set once by the constructor.
 * It also has a PendingActionItemViewModel slot that a subclass fills through the abstract
 * setViewModel; getViewModel returns that field, which is null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.viewmodel.home.profile.PendingActionItemViewModel;

/**
 * Base binding for row_item_profile_pending_actions: the row, its weightage and its title;
 * subclasses apply the PendingActionItemViewModel in setViewModel.
 */
public abstract class RowItemProfilePendingActionsBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout mRoot;

    @NonNull
    public final TextView mWeightage;

    @NonNull
    public final TextView mTitle;

    @Nullable
    protected PendingActionItemViewModel viewModel;

    /**
     * mWeightage and mTitle share a type, so the subclass must pass them in this order or the two
     * texts end up on each other's views.
     */
    protected RowItemProfilePendingActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout mRoot,
            TextView mWeightage,
            TextView mTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = mRoot;
        this.mWeightage = mWeightage;
        this.mTitle = mTitle;
    }

    public abstract void setViewModel(@Nullable PendingActionItemViewModel viewModel);

    @Nullable
    public PendingActionItemViewModel getViewModel() {
        return viewModel;
    }
}
