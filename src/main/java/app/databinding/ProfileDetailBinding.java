/*
 * Declares the views of a detail screen: title, name, age, city and bio texts, several images and
 * action icons, five section containers, a horizontal tab scroller and a divider. The constructor
 * only stores these once ViewDataBinding has set up the root. Binding a SavedJobItemViewModel to
 * them is left to a subclass through the abstract setItem.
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

import app.autoapply.SavedJobItemViewModel;

public abstract class ProfileDetailBinding extends ViewDataBinding {

    public final TextView titleText;
    public final FrameLayout frame;
    public final ImageView imageView;
    public final AppCompatImageView editIcon;
    public final AppCompatImageView shareIcon;
    public final AppCompatImageView deleteIcon;
    public final ImageView avatarView;
    public final ImageView coverView;
    public final AppCompatImageView closeIcon;
    public final LinearLayout sectionOne;
    public final LinearLayout sectionTwo;
    public final LinearLayout sectionThree;
    public final LinearLayout sectionFour;
    public final LinearLayout sectionFive;
    public final HorizontalScrollView tabScroll;
    public final ConstraintLayout rootLayout;
    public final TextView nameText;
    public final TextView ageText;
    public final TextView cityText;
    public final TextView bioText;
    /**
     * Typed as a plain View, so only generic View properties are available on it.
     */
    public final View divider;

    /**
     * Protected holder for the model passed to setItem; nothing here reads it.
     */
    protected SavedJobItemViewModel mProfile;

    protected ProfileDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, FrameLayout frame, ImageView imageView, AppCompatImageView editIcon, AppCompatImageView shareIcon, AppCompatImageView deleteIcon, ImageView avatarView, ImageView coverView, AppCompatImageView closeIcon, LinearLayout sectionOne, LinearLayout sectionTwo, LinearLayout sectionThree, LinearLayout sectionFour, LinearLayout sectionFive, HorizontalScrollView tabScroll, ConstraintLayout rootLayout, TextView nameText, TextView ageText, TextView cityText, TextView bioText, View divider) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.frame = frame;
        this.imageView = imageView;
        this.editIcon = editIcon;
        this.shareIcon = shareIcon;
        this.deleteIcon = deleteIcon;
        this.avatarView = avatarView;
        this.coverView = coverView;
        this.closeIcon = closeIcon;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.tabScroll = tabScroll;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.ageText = ageText;
        this.cityText = cityText;
        this.bioText = bioText;
        this.divider = divider;
    }

    /**
     * Each concrete binding decides which of these views the model drives.
     */
    public abstract void setItem(SavedJobItemViewModel data);

}
