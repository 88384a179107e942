/*
 * Abstract data binding base for a header layout. The constructor hands the binding component, the
 * root and the observable slot count to ViewDataBinding. It then stores eleven views as public
 * final fields that callers and a subclass use directly. The HomeHeaderViewModel is declared as a
 * protected field, and setViewModel is left abstract for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.alphabet.HomeHeaderViewModel;

public abstract class ProfileBinding3 extends ViewDataBinding {

    public final ConstraintLayout mRootLayout;
    public final View mDividerView;
    public final TextView mTitleText;
    public final AppCompatImageView mIconOne;
    public final AppCompatImageView mIconTwo;
    public final RelativeLayout mLayoutOne;
    public final RelativeLayout mLayoutTwo;
    public final RelativeLayout mLayoutThree;
    public final RelativeLayout mLayoutFour;
    public final TextView mDetailText;
    public final TextView mSubtitleText;

    protected HomeHeaderViewModel mViewModel;

    /**
     * The parameters come in a different order from the field declarations, so a subclass must
     * pass its views in this parameter order, not in field order.
     */
    protected ProfileBinding3(final Object bindingComponent, final View root, final int localFieldCount
            , final ConstraintLayout rootLayout
            , final AppCompatImageView iconOne
            , final AppCompatImageView iconTwo
            , final RelativeLayout layoutOne
            , final RelativeLayout layoutTwo
            , final RelativeLayout layoutThree
            , final RelativeLayout layoutFour
            , final TextView titleText
            , final TextView subtitleText
            , final TextView detailText
            , final View dividerView
    ) {
        // localFieldCount is passed through unchanged; it sizes the base class's table of
        // observable registrations.
        super(bindingComponent, root, localFieldCount);
        this.mRootLayout = rootLayout;
        this.mIconOne = iconOne;
        this.mIconTwo = iconTwo;
        this.mLayoutOne = layoutOne;
        this.mLayoutTwo = layoutTwo;
        this.mLayoutThree = layoutThree;
        this.mLayoutFour = layoutFour;
        this.mTitleText = titleText;
        this.mSubtitleText = subtitleText;
        this.mDetailText = detailText;
        this.mDividerView = dividerView;
    }
    public abstract void setViewModel(final HomeHeaderViewModel viewModel);

}
