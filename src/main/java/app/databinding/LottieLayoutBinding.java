/*
 * Exposes four views of a layout with a Lottie animation, a label and a subtitle, storing the
 * views that the generated subclass passes into the constructor. No variables or setters are
 * declared here, so this binding carries no view model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final LottieAnimationView animationView;
    public final TextView labelText;
    public final TextView subtitleText;

    protected LottieLayoutBinding(Object component, View root, int fieldCount,
                                  ConstraintLayout rootLayout, LottieAnimationView animationView,
                                  TextView labelText, TextView subtitleText) {
        super(component, root, fieldCount);
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
    }
}
