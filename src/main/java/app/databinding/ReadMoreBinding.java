/*
 * Base binding for a layout with a LinearLayout container, a ReadMoreTextView description and an
 * included toolbar binding. The constructor stores each of them once, and a subclass implements
 * setModel to bind a CertifiedCoursePresenter into the protected model field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.view.customviews.readmoretext.ReadMoreTextView;

import app.education.CertifiedCoursePresenter;

public abstract class ReadMoreBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ReadMoreTextView descriptionView;
    public final ToolbarBinding3 includedLayout;
    protected CertifiedCoursePresenter model;

    protected ReadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              LinearLayout container, ReadMoreTextView descriptionView, ToolbarBinding3 includedLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.descriptionView = descriptionView;
        this.includedLayout = includedLayout;
    }

    public abstract void setModel(CertifiedCoursePresenter model);

}
