/*
 * Abstract base for a generated binding over a single LinearLayout container. Subclasses keep the
 * ProfileImportSelection in item and push it to the views in their own setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import profileimport.ProfileImportSelection;

public abstract class ContainerBinding extends ViewDataBinding  {
    public final LinearLayout container;
    protected ProfileImportSelection item;

    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setItem(ProfileImportSelection item);
}
