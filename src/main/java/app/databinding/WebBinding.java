/*
 * Binds a WebViewModel to a screen holding a toolbar include, a web view and a content layout
 * whose visibility follows the model's visibility observable. Setting the model, or a change in
 * that observable, raises bits in dirtyFlags and requests a rebind. executeBindings then reads the
 * flags once, clears them and applies the visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

import viewmodel.WebViewModel;

public class WebBinding extends WebViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * mapBindings indexes for views with no binding expression: the toolbar include at 2 and the
     * web view at 4.
     */
    static
    {
        sViewsWithIds.put(R.id.toolbarLayout, 2);
        sViewsWithIds.put(R.id.webView, 4);
    }
    private final CoordinatorLayout coordinatorLayout;
    private final RelativeLayout contentLayout;
    private final LoadingProgressBinding progressBinding;
    /**
     * Bit 0x1 marks the visibility observable in slot 0, 0x2 a new model and 0x4 a full refresh.
     */
    private long dirtyFlags = -1L;

    public WebBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
            {
                // 1 is the single observable slot. The toolbar include is bound only when its view
                // exists.
                super(bindingComponent, root, 1
                        , bindings[2] != null ? AppBarBinding2.bind((View) bindings[2]) : null
                        , (WebView) bindings[4]
                        );
                this.coordinatorLayout = (CoordinatorLayout) bindings[0];
                this.coordinatorLayout.setTag(null);
                this.contentLayout = (RelativeLayout) bindings[1];
                this.contentLayout.setTag(null);
                // Index 3 is an optional include; the field is null when it is absent.
                this.progressBinding = bindings[3] != null ? LoadingProgressBinding.bind((View) bindings[3]) : null;
                setRootTag(root);
                invalidateAll();
            }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits with the full-refresh bit, which the 0x7 mask includes.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 2, the id setData announces, is accepted; others return false.
            case 2 :
                setData((WebViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setData(WebViewModel Data) {

        this.data = Data;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisibilityChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onVisibilityChanged(ObservableInt Visibility, int fieldId) {
        // fieldId 0 is the whole-value change ObservableInt reports; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int dataVisibilityGet = 0;
        ObservableInt dataVisibility = null;
        WebViewModel data = this.data;

        // 0x7 covers all three bits, so a new model, a full refresh or a visibility change each
        // re-read and re-register the observable.
        if ((dirtyFlags & 0x7L) != 0) {


                // read data.visibility
                dataVisibility = (data != null) ? data.getVisibility() : null;


                updateRegistration(0, dataVisibility);


            // With no model or observable the value stays 0, View.VISIBLE, so the content shows by
            // default. Example: a model whose visibility holds View.GONE (8) hides contentLayout.
            if (dataVisibility != null) {
                dataVisibilityGet = dataVisibility.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.contentLayout.setVisibility(dataVisibilityGet);
        }
    }
}
