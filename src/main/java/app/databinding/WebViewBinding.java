/*
 * Declares the binding for a web-content screen with an included app bar and a WebView. The
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * stores both. Subclasses implement setData to attach a WebViewModel.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import viewmodel.WebViewModel;

public abstract class WebViewBinding extends ViewDataBinding {

    protected WebViewModel data;
    public final AppBarBinding2 includedLayout;
    public final WebView webView;
    
    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarBinding2 includedLayout
        , WebView webView
        ) {
       super(bindingComponent, root, localFieldCount);
        this.includedLayout = includedLayout;
        this.webView = webView;
    }
    public abstract void setData(@Nullable WebViewModel data);
}
