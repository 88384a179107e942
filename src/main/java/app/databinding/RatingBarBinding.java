/*
 * Abstract binding that exposes a single AppCompatRatingBar and holds the
 * RelevanceFeedbackViewModel that a subclass binds to it through setModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import app.jobalert2.RelevanceFeedbackViewModel;

public abstract class RatingBarBinding extends ViewDataBinding {
    public final AppCompatRatingBar ratingBar;
    protected RelevanceFeedbackViewModel mModel;

    protected RatingBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatRatingBar ratingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only the reference is stored; no listener is attached here.
        this.ratingBar = ratingBar;
    }

    public abstract void setModel(RelevanceFeedbackViewModel model);
}
