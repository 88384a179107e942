/*
 * Abstract binding that exposes an action button, a RecyclerView and an included layout binding,
 * plus a deactivation view model that subclasses bind through setViewModel. The constructor stores
 * the three views it is handed in final fields and forwards the component, root and slot count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import account.deactivation.DeactivateAccountViewModel;

public abstract class ButtonRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * This is a binding object for an included layout, so that layout's views are reached through
     * it rather than directly.
     */
    @NonNull
    public final AppBarBinding2 emptyState;

    @Bindable
    protected DeactivateAccountViewModel viewModel;

    protected ButtonRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, RecyclerView recyclerView, AppBarBinding2 emptyState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
    }

    public abstract void setViewModel(@Nullable DeactivateAccountViewModel viewModel);
}
