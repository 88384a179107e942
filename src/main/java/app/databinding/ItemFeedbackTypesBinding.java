/*
 * Base for the feedback-type row binding. It holds the icon and label views handed in by a
 * subclass, plus the FeedbackTypeItemViewModel field. getViewModel returns that protected field,
 * which stays null until a subclass writes it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.feedback.FeedbackTypeItemViewModel;

/**
 * Base binding for item_feedback_types: the type icon and its label; subclasses apply the
 * FeedbackTypeItemViewModel in setViewModel.
 */
public abstract class ItemFeedbackTypesBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView label;

    @Nullable
    protected FeedbackTypeItemViewModel viewModel;

    protected ItemFeedbackTypesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView icon,
            TextView label) {
        // The local field count is passed unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setViewModel(@Nullable FeedbackTypeItemViewModel viewModel);

    @Nullable
    public FeedbackTypeItemViewModel getViewModel() {
        return viewModel;
    }
}
