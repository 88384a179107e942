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

/**
 * Views only, with no view model field. Several names differ from their types (cg is an image
 * view, cl an EditText, tv a LinearLayout), so go by the declared type.
 */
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
     * Parameter order does not follow field order. The first image view becomes cg, and the last
     * three text views fill txt, tvSubtitle and tvTitle in that order.
     */
    protected EmptyStateBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView imageView1, ConstraintLayout constraintLayout,
            Button button1, Button button2, ChipGroup chipGroup, EditText editText,
            AppCompatImageView imageView2, LinearLayout linearLayout1, LinearLayout linearLayout2,
            AppCompatRatingBar appCompatRatingBar, TextView textView1, LinearLayout linearLayout3,
            TextView textView2, TextView textView3, TextView textView4) {
        super(bindingComponent, root, localFieldCount);
        this.cg = imageView1;
        this.clBottom = constraintLayout;
        this.bt = button1;
        this.bt1 = button2;
        this.chipGroup = chipGroup;
        this.cl = editText;
        this.imgIcon = imageView2;
        this.ll1 = linearLayout1;
        this.llAction = linearLayout2;
        this.rb = appCompatRatingBar;
        this.skippedTxt = textView1;
        this.tv = linearLayout3;
        this.txt = textView2;
        this.tvSubtitle = textView3;
        this.tvTitle = textView4;
    }
}
