/*
 * Abstract binding that holds typed references to three LinearLayouts, an included toolbar binding
 * and a title TextView, plus the RecruiterApplyViewModel that a concrete subclass binds to them
 * through setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.recruiter2.RecruiterApplyViewModel;

/**
 * The base binding class for the linear layout.
 */
public abstract class BaseLinearBinding extends ViewDataBinding {
    public final LinearLayout layoutPrimary;
    public final LinearLayout layoutSecondary;
    public final LinearLayout layoutTertiary;
    public final ToolbarBinding3 includedLayout;
    public final TextView titleText;
    protected RecruiterApplyViewModel mModel;

    /**
     * Only stores the view references handed in by a subclass; tagging views, registering
     * observers and scheduling the first rebind are left to that subclass.
     */
    protected BaseLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutPrimary, LinearLayout layoutSecondary, LinearLayout layoutTertiary,
        ToolbarBinding3 includedLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutPrimary = layoutPrimary;
        this.layoutSecondary = layoutSecondary;
        this.layoutTertiary = layoutTertiary;
        this.includedLayout = includedLayout;
        this.titleText = titleText;
    }

    public abstract void setModel(RecruiterApplyViewModel model);
}
