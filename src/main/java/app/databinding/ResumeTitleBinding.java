/*
 * Abstract binding that exposes two text views, a save button and a close icon, with a recruiter
 * follow view model kept in a protected bindable field. It declares no setter for that model. The
 * constructor just stores the four views and forwards the component, root and slot count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.jobalert2.RecruiterFollowViewModel;

public abstract class ResumeTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final AppCompatImageView closeIcon;

    @Bindable
    protected RecruiterFollowViewModel viewModel;

    protected ResumeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
                                 TextView subtitleText, Button saveButton, AppCompatImageView closeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.saveButton = saveButton;
        this.closeIcon = closeIcon;
    }

}
