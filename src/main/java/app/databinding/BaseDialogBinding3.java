/*
 * Abstract base for a dialog binding that exposes a button, two images and two text views as
 * public final fields. Each field is assigned once in the constructor, after the parent
 * ViewDataBinding is set up. It declares no variables or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDialogBinding3 extends ViewDataBinding {
    public final Button btnPrimary;

    public final AppCompatImageView ivClose;

    public final AppCompatImageView ivIcon;

    public final TextView tvSubtitle;

    public final TextView tvTitle;

    /**
     * Subclasses must pass views in this parameter order, which puts ivIcon before ivClose and
     * tvTitle before tvSubtitle.
     */
    protected BaseDialogBinding3(Object _bindingComponent, View _root, int _localFieldCount, Button btnPrimary, AppCompatImageView ivIcon, AppCompatImageView ivClose, TextView tvTitle, TextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrimary = btnPrimary;
        this.ivIcon = ivIcon;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }
}
