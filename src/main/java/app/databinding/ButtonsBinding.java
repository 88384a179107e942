/*
 * Abstract binding base that only keeps references to six views of one layout: a ConstraintLayout
 * root, two buttons, an image, a LinearLayout and a text view. It declares no bindable variable,
 * and all fields are final and set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBinding extends ViewDataBinding {

    public final ConstraintLayout mRoot;

    public final Button mButtonOne;

    public final Button mButtonTwo;

    public final AppCompatImageView mImage;

    public final LinearLayout mLayout;

    public final TextView mText;

    /**
     * A subclass must pass views in exactly this order; the two Button parameters share a type, so
     * swapping them would still compile but would wire the wrong buttons.
     */
    protected ButtonsBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout root,
        Button buttonOne, Button buttonTwo, AppCompatImageView image, LinearLayout layout, TextView text) {
        super(bindingComponent, view, localFieldCount);
        this.mRoot = root;
        this.mButtonOne = buttonOne;
        this.mButtonTwo = buttonTwo;
        this.mImage = image;
        this.mLayout = layout;
        this.mText = text;
    }
}
