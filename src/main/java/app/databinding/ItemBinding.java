/*
 * Abstract binding base for a list item with an image, a LinearLayout and a text view, bound to a
 * CompanyFollowViewModel. Subclasses implement setViewModel to provide the model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.alphabet.CompanyFollowViewModel;

public abstract class ItemBinding extends ViewDataBinding {

    public final AppCompatImageView mImage;

    public final LinearLayout mLayout;

    public final TextView mText;

    @Bindable
    protected CompanyFollowViewModel mViewModel;

    protected ItemBinding(Object bindingComponent, View view, int localFieldCount,
        AppCompatImageView image, LinearLayout layout, TextView text) {
        super(bindingComponent, view, localFieldCount);
        this.mImage = image;
        this.mLayout = layout;
        this.mText = text;
    }

    public abstract void setViewModel(@Nullable CompanyFollowViewModel model);
}
