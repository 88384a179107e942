/*
 * Abstract binding with no variables; it only stores a title and a subtitle TextView after passing
 * component, root and slot count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    protected TextPairBinding(final Object o, final View view, final int n, final TextView titleView, final TextView subtitleView) {
        super(o, view, n);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
