/*
 * Abstract data-binding holder for a preview screen with a TextureView and an included controls
 * binding, bound to a SplashViewModel by a concrete subclass through setViewModel.
 */
package app.databinding;

import android.view.TextureView;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import splash.viewmodel.SplashViewModel;

public abstract class PreviewBinding extends ViewDataBinding {

    public final ButtonImagesBinding previewControls;
    public final TextureView previewTexture;
    protected SplashViewModel mViewModel;

    /**
     * Stores the two views exactly as passed; neither is checked for null.
     */
    protected PreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonImagesBinding previewControls, TextureView previewTexture) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewControls = previewControls;
        this.previewTexture = previewTexture;
    }

    public abstract void setViewModel(SplashViewModel ViewModel);

}
