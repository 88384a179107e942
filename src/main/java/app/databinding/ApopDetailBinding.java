/*
 * Abstract binding for a detail screen. It keeps the nested seek-bar binding, the scroll container
 * and the nested app-bar binding that a subclass constructor hands in, plus a ProfilePhotoManager
 * view model that subclasses set.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.nationality.ProfilePhotoManager;

public abstract class ApopDetailBinding extends ViewDataBinding {

    protected ProfilePhotoManager viewModel;

    public final SeekBarProgressBinding apopView;
    public final NestedScrollView scrollView;
    public final AppBarBinding2 toolbarLayout;

    protected ApopDetailBinding(Object component, View root, int localFieldCount,
                                  SeekBarProgressBinding apopViewBinding,
                                  NestedScrollView scrollDetail,
                                  AppBarBinding2 toolbarLayoutBinding) {
        // The three views are stored exactly as passed, with no null checks.
        super(component, root, localFieldCount);

        apopView = apopViewBinding;
        scrollView = scrollDetail;
        toolbarLayout = toolbarLayoutBinding;
    }

    public abstract void setViewModel(ProfilePhotoManager variable);

}
