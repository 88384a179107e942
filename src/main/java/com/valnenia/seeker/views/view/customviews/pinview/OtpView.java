package com.valnenia.seeker.views.view.customviews.pinview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry field for a one-time password with one cell per digit. When every cell is filled, the
 * completion listener receives the whole code.
 */
public class OtpView extends AppCompatEditText {

    /** The verification screens lay out six cells. */
    private static final int ITEM_COUNT = 6;

    private int itemWidth;
    private int itemHeight;
    @Nullable
    private OnOtpCompletionListener onOtpCompletionListener;

    /** Receives the code once its last digit is entered. */
    public interface OnOtpCompletionListener {
        void onOtpCompleted(@NonNull String otp);
    }

    public OtpView(@NonNull Context context) {
        this(context, null);
    }

    public OtpView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public OtpView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(ITEM_COUNT)});
    }

    public void setOtpCompletionListener(@Nullable OnOtpCompletionListener listener) {
        this.onOtpCompletionListener = listener;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    /** Sets the width of one cell, in pixels; the view is as wide as all its cells. */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        requestLayout();
    }

    public int getItemHeight() {
        return itemHeight;
    }

    /** Sets the height of the cells, in pixels. */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemWidth > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    itemWidth * ITEM_COUNT + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY);
        }
        if (itemHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    itemHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // TextView calls this from its own constructor too, before any listener is set.
        if (onOtpCompletionListener != null && text != null && text.length() == ITEM_COUNT) {
            onOtpCompletionListener.onOtpCompleted(text.toString());
        }
    }
}
