/*
 * Abstract base binding with one bindable RecentSearchViewModel field, named model, and no views
 * of its own. Subclasses implement setModel and hand the root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.home.RecentSearchViewModel;

public abstract class ModelBinding extends ViewDataBinding {

    @Bindable
    protected RecentSearchViewModel model;

    protected ModelBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(@Nullable RecentSearchViewModel model);

}
