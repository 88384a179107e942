/*
 * Abstract data-binding holder for an empty-state or feedback layout with buttons, chips, an edit
 * field, a rating bar and several text views. It stores the widgets it is given and declares no
 * view model and no setter, so any behaviour is wired up by callers through the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class EmptyStateBinding extends ViewDataBinding {

    public final Button bt;

    public final Button bt1;

    public final ChipGroup chipGroup;

    public final AppCompatImageView cg;

    public final EditText cl;

    public final ConstraintLayout clBottom;
    public final AppCompatImageView imgIcon;

    public final LinearLayout ll1;
    public final LinearLayout llAction;

    public final AppCompatRatingBar rb;
    public final TextView skippedTxt;

    public final LinearLayout tv;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    public final TextView txt;

    /**
     * Arguments are stored by position, and their order differs from the field order: cg and
     * clBottom come first. Names do not follow the types, since cg is an image view, cl is an
     * EditText and tv is a LinearLayout, so check the type before using a field.
     */
    protected EmptyStateBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView cg, ConstraintLayout clBottom,
            Button bt, Button bt1, ChipGroup chipGroup, EditText cl,
            AppCompatImageView imgIcon, LinearLayout ll1, LinearLayout llAction,
            AppCompatRatingBar rb, TextView skippedTxt, LinearLayout tv,
            TextView txt, TextView tvSubtitle, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.cg = cg;
        this.clBottom = clBottom;
        this.bt = bt;
        this.bt1 = bt1;
        this.chipGroup = chipGroup;
        this.cl = cl;
        this.imgIcon = imgIcon;
        this.ll1 = ll1;
        this.llAction = llAction;
        this.rb = rb;
        this.skippedTxt = skippedTxt;
        this.tv = tv;
        this.txt = txt;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
}
