/*
 * Abstract data binding base with no model variable: it only exposes a close button, a PhotoView
 * and a progress bar as public final fields, set once by the subclass's call to the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.view.customviews.imagetransition.PhotoView;

public abstract class ImageViewerBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final PhotoView photoView;
    public final ProgressBar progressBar;
    protected ImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeButton
        , PhotoView photoView
        , ProgressBar progressBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.photoView = photoView;
        this.progressBar = progressBar;
    }

}
