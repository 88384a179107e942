/*
 * Abstract binding base for a card layout with an image and a title, carrying a bindable
 * SurveyReportViewModel field. It declares no setter for that field, and the view references are
 * fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.home.SurveyReportViewModel;

public abstract class CardBinding extends ViewDataBinding {

    public final CardView mCard;

    public final AppCompatImageView mImage;

    public final TextView mTitle;

    @Bindable
    protected SurveyReportViewModel mViewModel;

    /**
     * The CardView, image and title come from the subclass's mapped bindings and are never
     * reassigned.
     */
    protected CardBinding(Object bindingComponent, View view, int localFieldCount, CardView card,
        AppCompatImageView image, TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.mCard = card;
        this.mImage = image;
        this.mTitle = title;
    }
}
