/*
 * Declares the binding for a scrolling screen that has one action button, an included seek-bar
 * progress binding and an included app bar. The constructor sends the binding component, root and
 * local field count to ViewDataBinding, then stores the views. Subclasses implement setData to
 * attach a NationalityViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.nationality.NationalityViewModel;

public abstract class NestedScrollButtonBinding extends ViewDataBinding {

    protected NationalityViewModel data;
    public final SeekBarProgressBinding toolbarBinding;
    /** toolbarBinding under the name that the screen reads. */
    public final SeekBarProgressBinding apopView;
    
    public final Button actionButton;
    public final NestedScrollView  scrollView;

    /**
     * Filled from the constructor's fourth argument, includedLayout1. The parameter called
     * includedLayout is the seek-bar binding and goes into toolbarBinding and apopView instead.
     */
    public final AppBarBinding2  includedLayout;
    
    protected NestedScrollButtonBinding(Object bindingComponent, View root, int localFieldCount
        , SeekBarProgressBinding includedLayout
        , Button actionButton
        , NestedScrollView scrollView
        , AppBarBinding2 includedLayout1
        ) {
       super(bindingComponent, root, localFieldCount);

        // Both seek-bar fields get the same object, so a change made through either name shows in
        // the other.
        this.toolbarBinding = includedLayout;
        this.apopView = includedLayout;
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.includedLayout = includedLayout1;
    }
    public abstract void setData(@Nullable NationalityViewModel data);
}
