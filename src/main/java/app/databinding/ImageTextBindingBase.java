/*
 * Abstract binding base that stores an image view and a text view handed in by a subclass
 * constructor, and passes the root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView textView;
    /** textView under the name that MandatoryDetailsFragment reads. */
    public final TextView tvText;

    protected ImageTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
        // Holds the same reference as textView, so both names reach one view.
        this.tvText = textView;
    }
}
