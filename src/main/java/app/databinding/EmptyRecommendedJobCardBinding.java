package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for empty_recommended_job_card: its button and the layout that holds it. The layout
 * binds no variable.
 */
public abstract class EmptyRecommendedJobCardBinding extends ViewDataBinding {

    @NonNull
    public final Button retryButton;

    @NonNull
    public final LinearLayout buttonLayout;

    protected EmptyRecommendedJobCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button retryButton,
            LinearLayout buttonLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.buttonLayout = buttonLayout;
    }
}
