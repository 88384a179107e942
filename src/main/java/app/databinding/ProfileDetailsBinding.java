package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import job.listing.item.JobItemViewModel;

/**
 * Base binding for a profile detail layout with many fixed views. Subclasses implement
 * setViewModel and keep the JobItemViewModel in mViewModel.
 */
public abstract class ProfileDetailsBinding extends ViewDataBinding {

    public final AppCompatImageView closeIcon;

    public final FrameLayout contentFrame;

    public final LinearLayout chipsRow;

    public final View divider;

    public final ImageView editIcon;

    public final AppCompatImageView deleteIcon;

    public final HorizontalScrollView scrollContainer;

    public final TextView titleText, headingText, subtitleText, footerText, bodyText;

    public final ImageView startIcon;

    public final ImageView endIcon;

    public final AppCompatImageView rootAction;

    public final ConstraintLayout rootLayout;

    public final LinearLayout sectionOne, sectionTwo, sectionThree, sectionFour;

    protected JobItemViewModel mViewModel;

    public abstract void setViewModel(JobItemViewModel jobItemViewModel);

    public final AppCompatImageView addIcon;

    protected ProfileDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title,
                                    FrameLayout titleIcon, ImageView startIcon, AppCompatImageView deleteEdit,
                                    AppCompatImageView panelClose, AppCompatImageView rootAction, ImageView editIcon,
                                    ImageView editImage, AppCompatImageView deleteIcon, LinearLayout content,
                                    LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4,
                                    LinearLayout sectionFour, HorizontalScrollView scrollContainer,
                                    ConstraintLayout rootLayout, TextView headingText, TextView colSpanText,
                                    TextView subHeadingText, TextView footerText, View divider) {
        // Fields are assigned by position, not by parameter name. For example, parameter
        // rootAction goes to deleteIcon, deleteIcon goes to rootAction, panelClose goes to
        // addIcon, titleIcon goes to contentFrame and colSpanText goes to bodyText. Callers must
        // pass views in exactly this order.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = title;
        this.contentFrame = titleIcon;
        this.startIcon = startIcon;
        this.closeIcon = deleteEdit;
        this.addIcon = panelClose;
        this.deleteIcon = rootAction;
        this.endIcon = editIcon;
        this.editIcon = editImage;
        this.rootAction = deleteIcon;
        this.chipsRow =  content;
        this.sectionOne = linearLayout2;
        this.sectionTwo = linearLayout3;
        this.sectionThree = linearLayout4;
        this.sectionFour = sectionFour;
        this.scrollContainer = scrollContainer;
        this.rootLayout = rootLayout;
        this.headingText = headingText;
        this.bodyText = colSpanText;
        this.subtitleText = subHeadingText;
        this.footerText = footerText;
        this.divider = divider;
    }

}
