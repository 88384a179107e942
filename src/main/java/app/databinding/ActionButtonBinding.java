/*
 * Abstract base for a generated view binding: it holds the button and icon views that a concrete
 * subclass passes in, and a RecruiterFollowItem that subclasses store and bind through their own
 * setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.recruiter2.RecruiterFollowItem;

public abstract  class ActionButtonBinding extends ViewDataBinding {
    public final Button actionButton;
    public final AppCompatImageView icon;

    protected RecruiterFollowItem item;

    protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
       Button actionButton, AppCompatImageView icon) {
      super(_bindingComponent, _root, _localFieldCount);
      this.actionButton = actionButton;
      this.icon = icon;
    }

    public abstract void setItem(RecruiterFollowItem item);
}
