/*
 * Abstract base for a binding whose only variable is a FollowNetworkViewModel; subclasses
 * implement setViewModel and bind from the protected field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract  class ContentBinding3 extends ViewDataBinding {

    protected app.autoapply.FollowNetworkViewModel viewModel;

    protected ContentBinding3(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable app.autoapply.FollowNetworkViewModel ViewModel);

}
