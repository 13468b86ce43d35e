/*
 * The layout's own scroll offset, kept between 0 and the header height, is what hides the header.
 * Touch handling takes a drag from the children only while that offset can still change in the
 * drag's direction, and otherwise leaves the drag to the page. The page view comes from the
 * ScrollableView given to setScrollableView and is asked again at each decision, so switching
 * pages only needs a new setter call. The listener receives every new offset through
 * onScrollChanged.
 */
package com.privetix.ui.pulltorefresh.extras.headerScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.privetix.ui.ptrSrollHeaderView.scroll.ScrollableView;

/**
 * A vertical layout whose first child is a header. Dragging up scrolls the header away before the
 * current page's scrolling view moves; dragging down brings it back once that view is at its top.
 * It is laid out one header height taller than its space, so the rest fills the space once the
 * header is gone.
 */
public class HeaderScrollView extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    private final int touchSlop;
    /**
     * Header height from the last measure pass; every scroll offset is clamped to the range 0 to
     * maxScroll.
     */
    private int maxScroll;
    /**
     * Y of the last touch event, shared by intercept and touch handling so each move scrolls by
     * the distance since the one before.
     */
    private float lastY;
    private ScrollableView scrollableView;
    private OnScrollListener onScrollListener;

    public HeaderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setScrollableView(ScrollableView scrollableView) {
        this.scrollableView = scrollableView;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        if (header != null) {
            // An unspecified height lets the header take its full natural height, whatever space
            // is offered.
            measureChildWithMargins(header, widthMeasureSpec, 0,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            maxScroll = header.getMeasuredHeight();
        }
        // For example, an offer of 800 px with a 200 px header measures 1000 px, so at offset 200
        // the children below the header fill the 800 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec) + maxScroll, MeasureSpec.EXACTLY));
    }

    private boolean pageCanScroll(int direction) {
        View view = scrollableView == null ? null : scrollableView.getScrollableView();
        return view != null && view.canScrollVertically(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Up works while the header is partly hidden or the page can go up; down works while the
        // header still shows or the page can go down.
        return direction < 0 ? getScrollY() > 0 || pageCanScroll(-1)
                : getScrollY() < maxScroll || pageCanScroll(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // A positive dy means the finger moved up, which is a request to scroll the content
            // down.
            float dy = lastY - ev.getY();
            // Up-drags are taken until the header is fully hidden; down-drags are taken only once
            // the page is at its top, so the page scrolls back before the header returns.
            if (Math.abs(dy) > touchSlop && (dy > 0 ? getScrollY() < maxScroll
                    : getScrollY() > 0 && !pageCanScroll(-1))) {
                // Restarting from here keeps the header from jumping by the slop distance on the
                // first scroll.
                lastY = ev.getY();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // For example, lastY 500, new y 470 and offset 50 give scrollTo(80), which is then
            // clamped.
            scrollTo(0, getScrollY() + (int) (lastY - ev.getY()));
        }
        lastY = ev.getY();
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        // The clamp also covers callers from outside, and x is always kept at 0.
        super.scrollTo(0, Math.max(0, Math.min(y, maxScroll)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }
}
