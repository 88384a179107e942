/*
 * Holds only a nested AppBarBinding2 and a ProfileBuildingViewModel3 slot, with setViewModel left
 * abstract for a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import employment2.ProfileBuildingViewModel3;

public abstract class SimpleBinding2 extends ViewDataBinding {

    public final AppBarBinding2 footerInclude;

    protected ProfileBuildingViewModel3 viewModel;

    /**
     * localFieldCount goes to ViewDataBinding unchanged.
     */
    protected SimpleBinding2(Object bindingComponent, View root, int localFieldCount, AppBarBinding2 footerInclude) {
        super(bindingComponent, root, localFieldCount);
        this.footerInclude = footerInclude;
    }

    public abstract void setViewModel(ProfileBuildingViewModel3 viewModel);
}
