/*
 * Abstract data-binding holder for a profile header: back and more icons, profile images, five
 * rows, a horizontal label strip and title texts. The constructor keeps each view in a public
 * final field. A JobCardViewModel2 is held for subclasses, which bind it through their own
 * setViewModel.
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

import app.autoapply.JobCardViewModel2;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final ConstraintLayout cl;

    public final View divider;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivMore;
    public final ImageView ivProfile;
    public final AppCompatImageView ivProfile2;
    /**
     * The view model is only stored here. setViewModel is abstract, so when it is stored and how
     * views are rebound is up to each subclass.
     */
    protected JobCardViewModel2 viewModel;

    public final LinearLayout ll1;

    public final LinearLayout ll2;

    public final LinearLayout ll3;

    public final LinearLayout ll4;

    public final LinearLayout ll5;
    public final FrameLayout parent;

    public final HorizontalScrollView svLabel;

    public final TextView tvText;

    public final TextView tvtitleLable;

    public final TextView tvtitleName;
    public final AppCompatImageView txtTabCircleCheck9;

    /**
     * Positional arguments. The fourth image view becomes
     * txtTabCircleCheck9 and the fifth ivProfile2, and the trailing plain View becomes divider.
     * The five LinearLayouts fill ll1 to ll5 in order, so the compiler cannot catch a swap.
     */
    protected ProfileHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout parent, AppCompatImageView ivBack,
            AppCompatImageView ivMore, ImageView ivProfile, AppCompatImageView txtTabCircleCheck9,
            AppCompatImageView ivProfile2, LinearLayout ll1,
            LinearLayout ll2, LinearLayout ll3,
            LinearLayout ll4, LinearLayout ll5,
            HorizontalScrollView svLabel, ConstraintLayout cl,
            TextView tvText, TextView tvtitleLable, TextView tvtitleName, View divider) {
        super(bindingComponent, root, localFieldCount);
        // Note that ivProfile is the only plain ImageView, while the other images are
        // AppCompatImageView. A field's declared type therefore depends on its position in the
        // argument list.
        this.parent = parent;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.ivProfile = ivProfile;
        this.txtTabCircleCheck9 = txtTabCircleCheck9;
        this.ivProfile2 = ivProfile2;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.ll4 = ll4;
        this.ll5 = ll5;
        this.svLabel = svLabel;
        this.cl = cl;
        this.tvText = tvText;
        this.tvtitleLable = tvtitleLable;
        this.tvtitleName = tvtitleName;
        this.divider = divider;
    }

    public abstract void setViewModel(JobCardViewModel2 vm);
}
