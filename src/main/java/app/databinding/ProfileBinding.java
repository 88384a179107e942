/*
 * Abstract base for a job item card binding. It holds twenty-one views in public final fields:
 * texts, images, badge icons, rows, a horizontal tab scroller, an info layout, labels and a
 * divider. It also keeps the NetworkJobItemViewModel in mViewModel. The concrete subclass locates
 * the views, passes them to the constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.autoapply.NetworkJobItemViewModel;

public abstract class ProfileBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final android.widget.FrameLayout mContainer;
    @NonNull
    public final android.widget.LinearLayout mSecondRow;
    @NonNull
    public final android.widget.TextView mLabelTwo;
    @NonNull
    public final android.widget.LinearLayout mFourthRow;
    @NonNull
    public final android.widget.TextView mLabelOne;
    @NonNull
    public final android.widget.TextView mLabelThree;
    @NonNull
    public final android.widget.ImageView mAvatarImage;
    @NonNull
    public final android.widget.LinearLayout mFirstRow;
    @NonNull
    public final android.view.View mDivider;
    @NonNull
    public final android.widget.LinearLayout mThirdRow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mShareImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mBadgeOneImage;
    @NonNull
    public final android.widget.LinearLayout mFifthRow;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mInfoLayout;
    @NonNull
    public final android.widget.TextView mNameText;
    @NonNull
    public final android.widget.TextView mLabelFour;
    @NonNull
    public final android.widget.HorizontalScrollView mTabScroll;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mBadgeTwoImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mBadgeThreeImage;
    @NonNull
    public final android.widget.ImageView mActionImage;
    @NonNull
    public final android.widget.ImageView mStatusImage;
    /**
     * Protected, so the concrete subclass can store the model and read it while binding.
     */
    protected NetworkJobItemViewModel mViewModel;

    /**
     * Arguments are matched to fields by name, not by declaration order, so a subclass must pass
     * the views in this parameter order. Many of them share a type, so a swap would still compile.
     */
    protected ProfileBinding(Object bindingComponent, View root_, int localFieldCount
        , android.widget.TextView mNameText
        , android.widget.FrameLayout mContainer
        , android.widget.ImageView mAvatarImage
        , androidx.appcompat.widget.AppCompatImageView mBadgeOneImage
        , androidx.appcompat.widget.AppCompatImageView mBadgeTwoImage
        , androidx.appcompat.widget.AppCompatImageView mBadgeThreeImage
        , android.widget.ImageView mStatusImage
        , android.widget.ImageView mActionImage
        , androidx.appcompat.widget.AppCompatImageView mShareImage
        , android.widget.LinearLayout mFirstRow
        , android.widget.LinearLayout mSecondRow
        , android.widget.LinearLayout mThirdRow
        , android.widget.LinearLayout mFourthRow
        , android.widget.LinearLayout mFifthRow
        , android.widget.HorizontalScrollView mTabScroll
        , androidx.constraintlayout.widget.ConstraintLayout mInfoLayout
        , android.widget.TextView mLabelOne
        , android.widget.TextView mLabelTwo
        , android.widget.TextView mLabelThree
        , android.widget.TextView mLabelFour
        , android.view.View mDivider
        ) {
        // localFieldCount becomes the number of observable slots that ViewDataBinding sets up for
        // the subclass.
        super(bindingComponent, root_, localFieldCount);
        this.mNameText = mNameText;
        this.mContainer = mContainer;
        this.mAvatarImage = mAvatarImage;
        this.mBadgeOneImage = mBadgeOneImage;
        this.mBadgeTwoImage = mBadgeTwoImage;
        this.mBadgeThreeImage = mBadgeThreeImage;
        this.mStatusImage = mStatusImage;
        this.mActionImage = mActionImage;
        this.mShareImage = mShareImage;
        this.mFirstRow = mFirstRow;
        this.mSecondRow = mSecondRow;
        this.mThirdRow = mThirdRow;
        this.mFourthRow = mFourthRow;
        this.mFifthRow = mFifthRow;
        this.mTabScroll = mTabScroll;
        this.mInfoLayout = mInfoLayout;
        this.mLabelOne = mLabelOne;
        this.mLabelTwo = mLabelTwo;
        this.mLabelThree = mLabelThree;
        this.mLabelFour = mLabelFour;
        this.mDivider = mDivider;
    }
    /**
     * A null model is allowed, as the annotation marks; the concrete subclass decides what a null
     * model leaves on screen.
     */
    public abstract void setViewModel(@Nullable NetworkJobItemViewModel ViewModel);

}
