/*
 * Declares the view fields of a card item layout and leaves all binding logic to a concrete
 * subclass. The constructor first lets ViewDataBinding set up the root and its count of observed
 * fields, then stores the views it is given. setItem is abstract, so filling the card from a
 * HomeViewModel happens in that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.alphabet.HomeViewModel;

public abstract class CardItemBinding2 extends ViewDataBinding {

    public final CardView cardView;
    public final FrameLayout frame;
    /**
     * Binding of an included layout; its views are reached through its own fields, not through
     * this class.
     */
    public final ProfileBinding3 included;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconFive;
    public final LinearLayout bodyLayout;
    public final RelativeLayout topLayout;
    public final RelativeLayout bottomLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final TextView valueText;
    public final TextView statusText;

    /**
     * Protected, so a subclass's setItem can keep the model here; nothing in this class reads it.
     */
    protected HomeViewModel mCard;

    protected CardItemBinding2(Object bindingComponent, View root, int localFieldCount, CardView cardView, FrameLayout frame, ProfileBinding3 included, AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatImageView iconFour, AppCompatImageView iconFive, LinearLayout bodyLayout, RelativeLayout topLayout, RelativeLayout bottomLayout, TextView titleText, TextView subtitleText, TextView dateText, TextView valueText, TextView statusText) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.frame = frame;
        this.included = included;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.bodyLayout = bodyLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.valueText = valueText;
        this.statusText = statusText;
    }

    public abstract void setItem(HomeViewModel data);

}
