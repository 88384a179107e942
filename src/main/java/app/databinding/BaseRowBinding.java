/*
 * Abstract data-binding base for a country row, holding its arrow image, the root and right-side
 * RelativeLayouts and the country-name and title texts. A subclass passes them to the constructor,
 * which stores them in final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base class of CountryItemBinding: it holds the views and variables that the generated subclass binds.
 */
public abstract class BaseRowBinding extends ViewDataBinding {

    @NonNull public final AppCompatImageView imageArrow;
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final RelativeLayout rlRight;
    @NonNull public final TextView tvCountryName;
    @NonNull public final TextView tvTitle;

    /**
     * Two pairs of arguments share a type, the two RelativeLayouts and the two TextViews, so a
     * swap in the subclass call compiles silently. The order must match the fields.
     */
    protected BaseRowBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatImageView imageArrow,
            RelativeLayout rootLayout,
            RelativeLayout rlRight,
            TextView tvCountryName,
            TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.imageArrow = imageArrow;
        this.rootLayout = rootLayout;
        this.rlRight = rlRight;
        this.tvCountryName = tvCountryName;
        this.tvTitle = tvTitle;
    }
}

