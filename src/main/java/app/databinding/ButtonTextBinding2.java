/*
 * Abstract data-binding base that holds one button and one title text view, handed in by a
 * subclass constructor and kept as public final fields next to the root and observable count given
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding2 extends ViewDataBinding {

    public final Button actionButton;
    public final TextView titleText;

    protected ButtonTextBinding2(Object bindingComponent, View root, int localFieldCount, android.widget.Button actionButton, android.widget.TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
    }
}
