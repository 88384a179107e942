/*
 * Abstract base that keeps an icon image and a separator view in public final fields, plus a
 * protected ArticleItemViewModel for the concrete binding. The constructor stores the views it is
 * given and passes the observable slot count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.home.ArticleItemViewModel;

public abstract class ImageViewBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final View mSeparatorView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mIconImage;
    protected ArticleItemViewModel mViewModel;

    protected ImageViewBinding(Object bindingComponent, View root_, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView mIconImage
        , View mSeparatorView
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.mIconImage = mIconImage;
        this.mSeparatorView = mSeparatorView;
    }

}
