/*
 * Abstract base for a row bound to a RecentSearchViewModel, holding an icon and title and subtitle
 * texts as public final fields set in the constructor; subclasses implement setViewModel and bind
 * from the protected field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.advancedsearch.RecentSearchViewModel;

public abstract  class TitleBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;
    protected RecentSearchViewModel viewModel;

    /**
     * The title comes before the subtitle here, the reverse of the field order, so subclass
     * arguments must follow this parameter list.
     */
    protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable RecentSearchViewModel ViewModel);

}
