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

/**
 * Header views plus a JobCardViewModel2, set through the abstract setViewModel. Field declaration
 * order differs from constructor order.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final ConstraintLayout cl;

    public final View divider;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivMore;
    public final ImageView ivProfile;
    public final AppCompatImageView ivProfile2;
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
     * Positional arguments. frameLayout becomes parent, the fourth image view becomes
     * txtTabCircleCheck9 and the fifth ivProfile2, and the trailing plain View becomes divider.
     * The five LinearLayouts fill ll1 to ll5 in order, so the compiler cannot catch a swap.
     */
    protected ProfileHeaderBinding(Object bindingComponent, View root, int resourceId,
            FrameLayout frameLayout, AppCompatImageView imageView1,
            AppCompatImageView imageView2, ImageView imageView3, AppCompatImageView imageView4,
            AppCompatImageView imageView5, LinearLayout linearLayout1,
            LinearLayout linearLayout2, LinearLayout linearLayout3,
            LinearLayout linearLayout4, LinearLayout linearLayout5,
            HorizontalScrollView horizontalScrollView, ConstraintLayout constraintLayout,
            TextView textView1, TextView textView2, TextView textView3, View view) {
        super(bindingComponent, root, resourceId);
        this.parent = frameLayout;
        this.ivBack = imageView1;
        this.ivMore = imageView2;
        this.ivProfile = imageView3;
        this.txtTabCircleCheck9 = imageView4;
        this.ivProfile2 = imageView5;
        this.ll1 = linearLayout1;
        this.ll2 = linearLayout2;
        this.ll3 = linearLayout3;
        this.ll4 = linearLayout4;
        this.ll5 = linearLayout5;
        this.svLabel = horizontalScrollView;
        this.cl = constraintLayout;
        this.tvText = textView1;
        this.tvtitleLable = textView2;
        this.tvtitleName = textView3;
        this.divider = view;
    }

    public abstract void setViewModel(JobCardViewModel2 vm);
}
