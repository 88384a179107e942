/*
 * Holds typed references to the views of a job-item layout for data binding. Each view is a public
 * final field set once by the constructor. A subclass implements setViewModel to keep a
 * JobItemViewModel in mViewModel, and no observation or view updates happen in this class.
 */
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

public abstract class ProfileDetailsBinding extends ViewDataBinding {

    public final AppCompatImageView closeIcon;

    public final FrameLayout contentFrame;

    public final LinearLayout chipsRow;

    public final View divider;

    public final ImageView editIcon;

    public final AppCompatImageView deleteIcon;

    public final HorizontalScrollView scrollContainer;

    /**
     * Five text views share one declaration; each is assigned separately in the constructor.
     */
    public final TextView titleText, headingText, subtitleText, footerText, bodyText;

    public final ImageView startIcon;

    public final ImageView endIcon;

    public final AppCompatImageView rootAction;

    public final ConstraintLayout rootLayout;

    /**
     * The four sections are consecutive LinearLayout arguments after chipsRow, so a caller that
     * swaps any two of them gets no type error.
     */
    public final LinearLayout sectionOne, sectionTwo, sectionThree, sectionFour;

    /**
     * Protected so subclass setViewModel implementations can store the model; it stays null until
     * a subclass assigns it.
     */
    protected JobItemViewModel mViewModel;

    public abstract void setViewModel(JobItemViewModel jobItemViewModel);

    public final AppCompatImageView addIcon;

    /**
     * The parameter order differs from the field declaration order: titleText comes first and
     * divider last, while the field list starts with closeIcon.
     */
    protected ProfileDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
                                    FrameLayout contentFrame, ImageView startIcon, AppCompatImageView closeIcon,
                                    AppCompatImageView addIcon, AppCompatImageView deleteIcon, ImageView endIcon,
                                    ImageView editIcon, AppCompatImageView rootAction, LinearLayout chipsRow,
                                    LinearLayout sectionOne, LinearLayout sectionTwo, LinearLayout sectionThree,
                                    LinearLayout sectionFour, HorizontalScrollView scrollContainer,
                                    ConstraintLayout rootLayout, TextView headingText, TextView bodyText,
                                    TextView subtitleText, TextView footerText, View divider) {
        // Fields are assigned by position. Callers must pass views in exactly this order.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.startIcon = startIcon;
        this.closeIcon = closeIcon;
        this.addIcon = addIcon;
        this.deleteIcon = deleteIcon;
        this.endIcon = endIcon;
        this.editIcon = editIcon;
        this.rootAction = rootAction;
        this.chipsRow =  chipsRow;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.scrollContainer = scrollContainer;
        this.rootLayout = rootLayout;
        this.headingText = headingText;
        this.bodyText = bodyText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.divider = divider;
    }

}
