// Stand-in for com.github.florent37:viewtooltip's com.github.florent37.viewtooltip.ViewTooltip
// (viewtooltip is not served by any registry). A small working replacement: a rounded bubble
// holding a text or a custom view, shown in a popup beside the target view on the chosen side, that
// hides on a tap (clickToHide) or after a delay (autoHide) and tells its hide listener.
package com.github.florent37.viewtooltip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

/**
 * Shows the bubble in a PopupWindow anchored to the target view, shifted by offsets worked out for
 * the chosen side, and hides it on a tap or after the delay; unlike the library's tooltip, no
 * arrow pointing at the target is drawn.
 */
public class ViewTooltip {
    private final View targetView;
    private final TooltipView tooltipView;
    private PopupWindow popup;
    private Position position = Position.TOP;
    private int distanceWithView;
    private boolean clickToHide;
    private boolean autoHide = true;
    private long duration = 4000L;
    private ListenerHide listenerHide;

    private ViewTooltip(Context context, View targetView) {
        this.targetView = targetView;
        this.tooltipView = new TooltipView(context, this);
    }

    public static ViewTooltip on(Fragment fragment, View view) {
        return new ViewTooltip(fragment.requireActivity(), view);
    }

    public static ViewTooltip on(Activity activity, View view) {
        return new ViewTooltip(activity, view);
    }

    public ViewTooltip customView(View customView) {
        tooltipView.setContent(customView);
        return this;
    }

    public ViewTooltip text(String text) {
        if (tooltipView.content instanceof TextView) {
            ((TextView) tooltipView.content).setText(text);
        }
        return this;
    }

    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    public ViewTooltip corner(int corner) {
        tooltipView.background.setCornerRadius(corner);
        return this;
    }

    public ViewTooltip distanceWithView(int distance) {
        this.distanceWithView = distance;
        return this;
    }

    public ViewTooltip clickToHide(boolean clickToHide) {
        this.clickToHide = clickToHide;
        return this;
    }

    public ViewTooltip autoHide(boolean autoHide, long duration) {
        this.autoHide = autoHide;
        this.duration = duration;
        return this;
    }

    public ViewTooltip onHide(ListenerHide listenerHide) {
        this.listenerHide = listenerHide;
        return this;
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public TooltipView show() {
        if (isShowing()) {
            return tooltipView;
        }
        if (tooltipView.getParent() instanceof ViewGroup) {
            ((ViewGroup) tooltipView.getParent()).removeView(tooltipView);
        }
        popup = new PopupWindow(tooltipView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(false);
        popup.setOnDismissListener(() -> {
            if (listenerHide != null) {
                listenerHide.onHide(tooltipView);
            }
        });
        tooltipView.setOnClickListener(clickToHide ? v -> close() : null);

        tooltipView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = tooltipView.getMeasuredWidth();
        int height = tooltipView.getMeasuredHeight();
        int xOff = 0;
        int yOff = distanceWithView;
        switch (position) {
            case TOP:
                yOff = -(targetView.getHeight() + height + distanceWithView);
                break;
            case LEFT:
                xOff = -(width + distanceWithView);
                yOff = -(targetView.getHeight() + height) / 2;
                break;
            case RIGHT:
                xOff = targetView.getWidth() + distanceWithView;
                yOff = -(targetView.getHeight() + height) / 2;
                break;
            default:
                break;
        }
        popup.showAsDropDown(targetView, xOff, yOff);
        if (autoHide) {
            tooltipView.postDelayed(this::close, duration);
        }
        return tooltipView;
    }

    public void close() {
        if (isShowing()) {
            popup.dismiss();
        }
    }

    public enum Position {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }

    public interface ListenerHide {
        void onHide(View view);
    }

    /** The bubble: a rounded background around the text or custom view. */
    public static class TooltipView extends FrameLayout {
        final GradientDrawable background = new GradientDrawable();
        private final ViewTooltip tooltip;
        View content;

        TooltipView(Context context, ViewTooltip tooltip) {
            super(context);
            this.tooltip = tooltip;
            background.setColor(Color.DKGRAY);
            background.setCornerRadius(30);
            setBackground(background);
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            TextView textView = new TextView(context);
            textView.setTextColor(Color.WHITE);
            setContent(textView);
        }

        void setContent(View view) {
            removeAllViews();
            content = view;
            addView(view);
        }

        public void close() {
            tooltip.close();
        }
    }
}
