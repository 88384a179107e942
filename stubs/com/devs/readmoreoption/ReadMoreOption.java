// Stand-in for the ReadMoreOption library's com.devs.readmoreoption.ReadMoreOption
// (com.github.devendroid:ReadMoreOption is not served by any registry). A small working
// replacement: a long text is cut to a number of lines or characters and ends with a "more" label;
// tapping it shows the whole text with a "less" label that cuts it again.
package com.devs.readmoreoption;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Cuts a TextView's text at once by characters, or by lines once the view has laid it out, and
 * swaps between the cut text ending in the more label and the whole text ending in the less label
 * each time a label is tapped.
 */
public class ReadMoreOption {
    public static final int TYPE_LINE = 1;
    public static final int TYPE_CHARACTER = 2;

    private final int textLength;
    private final int textLengthType;
    private final String moreLabel;
    private final String lessLabel;
    private final int moreLabelColor;
    private final int lessLabelColor;
    private final boolean labelUnderLine;

    private ReadMoreOption(Builder builder) {
        textLength = builder.textLength;
        textLengthType = builder.textLengthType;
        moreLabel = builder.moreLabel;
        lessLabel = builder.lessLabel;
        moreLabelColor = builder.moreLabelColor;
        lessLabelColor = builder.lessLabelColor;
        labelUnderLine = builder.labelUnderLine;
    }

    public void addReadMoreTo(TextView textView, CharSequence text) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (textLengthType == TYPE_CHARACTER) {
            if (text.length() <= textLength) {
                textView.setText(text);
            } else {
                showLess(textView, text, textLength);
            }
            return;
        }
        textView.setText(text);
        textView.post(() -> {
            Layout layout = textView.getLayout();
            if (layout == null || layout.getLineCount() <= textLength) {
                return;
            }
            int end = layout.getLineEnd(textLength - 1) - (moreLabel.length() + 4);
            showLess(textView, text, Math.max(end, 0));
        });
    }

    private void showLess(TextView textView, CharSequence text, int end) {
        SpannableStringBuilder cut = new SpannableStringBuilder(text.subSequence(0, end)).append("... ");
        appendLabel(cut, moreLabel, moreLabelColor, () -> showMore(textView, text, end));
        textView.setText(cut);
    }

    private void showMore(TextView textView, CharSequence text, int end) {
        SpannableStringBuilder whole = new SpannableStringBuilder(text).append(" ");
        appendLabel(whole, lessLabel, lessLabelColor, () -> showLess(textView, text, end));
        textView.setText(whole);
    }

    private void appendLabel(SpannableStringBuilder builder, String label, int color, Runnable onClick) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(labelUnderLine);
                ds.setColor(color);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static class Builder {
        private int textLength = 100;
        private int textLengthType = TYPE_CHARACTER;
        private String moreLabel = "read more";
        private String lessLabel = "read less";
        private int moreLabelColor = Color.parseColor("#ff00ff");
        private int lessLabelColor = Color.parseColor("#ff00ff");
        private boolean labelUnderLine = false;

        public Builder(Context context) {
        }

        public Builder textLength(int length, int textLengthType) {
            this.textLength = length;
            this.textLengthType = textLengthType;
            return this;
        }

        public Builder moreLabel(String moreLabel) {
            this.moreLabel = moreLabel;
            return this;
        }

        public Builder lessLabel(String lessLabel) {
            this.lessLabel = lessLabel;
            return this;
        }

        public Builder moreLabelColor(int moreLabelColor) {
            this.moreLabelColor = moreLabelColor;
            return this;
        }

        public Builder lessLabelColor(int lessLabelColor) {
            this.lessLabelColor = lessLabelColor;
            return this;
        }

        public Builder labelUnderLine(boolean labelUnderLine) {
            this.labelUnderLine = labelUnderLine;
            return this;
        }

        public Builder expandAnimation(boolean expandAnimation) {
            // The text is swapped at once; no layout animation is run.
            return this;
        }

        public ReadMoreOption build() {
            return new ReadMoreOption(this);
        }
    }
}
