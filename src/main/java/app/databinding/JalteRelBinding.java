/*
 * Holds references to the views of the bottomsheet_exp_selection layout: a confirm button, two
 * NumberPicker views, a card, a title, a message and the root ConstraintLayout, with no model
 * variable. inflate() builds that layout with no parent and without attaching it, so the caller
 * must place the returned root view itself. The one-argument form supplies DataBindingUtil's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;
import com.shawnlin.numberpicker.NumberPicker;

public abstract class JalteRelBinding extends ViewDataBinding {

    // views
    public final Button confirmButton;
    public final ConstraintLayout rootLayout;
    public final NumberPicker pickerFirst;
    public final CardView cardView;
    public final TextView titleText;
    public final TextView messageText;
    public final NumberPicker pickerSecond;


    protected JalteRelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton
        , ConstraintLayout rootLayout
        , NumberPicker pickerFirst
        , CardView cardView
        , TextView titleText
        , TextView messageText
        , NumberPicker pickerSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.pickerFirst = pickerFirst;
        this.cardView = cardView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.pickerSecond = pickerSecond;
    }

    public static JalteRelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static JalteRelBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent, no container's layout parameters are applied to the root during
        // inflation, and attachToRoot must be false.
        return (JalteRelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_exp_selection, null, false, component);
    }
}
