/*
 * Abstract binding that exposes three LinearLayouts and four TextViews and holds the
 * ProfileSummaryViewModel set through setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class JobsBinding extends ViewDataBinding {
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final TextView titleOne;
    public final TextView titleTwo;
    public final TextView titleThree;
    public final TextView titleFour;
    protected app.home.ProfileSummaryViewModel mModel;

    /**
     * Parameters arrive as three LinearLayouts followed by four TextViews. The compiler treats
     * same-typed arguments as interchangeable, so a subclass that passes them in a different order
     * would still compile but would wire the wrong views.
     */
    protected JobsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutOne, LinearLayout layoutTwo, LinearLayout layoutThree, TextView titleOne,
        TextView titleTwo, TextView titleThree, TextView titleFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
    }

    public abstract void setModel(app.home.ProfileSummaryViewModel model);
}
