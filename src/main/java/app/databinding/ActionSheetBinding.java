/*
 * Abstract data-binding holder for a sheet layout with an icon, an included header and footer, a
 * submit button, an arrow, two side containers and two text views; a concrete subclass supplies
 * the views and implements setViewModel to bind a ResumeUploadPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import employment2.ResumeUploadPresenter;

public abstract class ActionSheetBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final SeekBarProgressBinding headerBar;
    public final Button submitButton;
    public final AppCompatImageView arrowIcon;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final AppBarBinding2 footer;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Holds the presenter last passed to setViewModel; it is null until then.
     */
    protected ResumeUploadPresenter mViewModel;

    /**
     * Stores each view as given, but several parameter names differ from the fields they fill:
     * closeIcon lands in iconView, includedHeader in headerBar and includedFooter in footer.
     */
    protected ActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView closeIcon, SeekBarProgressBinding includedHeader, Button submitButton, AppCompatImageView arrowIcon, LinearLayout leftContainer, LinearLayout rightContainer, AppBarBinding2 includedFooter, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = closeIcon;
        this.headerBar = includedHeader;
        this.submitButton = submitButton;
        this.arrowIcon = arrowIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.footer = includedFooter;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(ResumeUploadPresenter ViewModel);

}
