/*
 * Drives the pull gesture through onInterceptTouchEvent, which decides when a drag starts, and
 * onTouchEvent, which sizes the header or footer and moves the state along. The end in use is kept
 * in direction, so setLoadingHeight and setState act on the side of the current or last pull. A
 * refresh ends only when the owner calls onRefreshComplete, and no new pull starts before then.
 */
package com.privetix.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.xifenapp.R;

/**
 * Wraps a refreshable view between a loading header and footer. Dragging down while the view is
 * at its top (or up while at its bottom, as the mode allows) opens the header (footer); releasing
 * it past its full height refreshes until onRefreshComplete. Subclasses create the view; otherwise
 * the one child given in the layout is used.
 */
public class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode { DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH }

    public enum State { RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Hears the pull distance in px: positive pulling down, negative pulling up. */
    public interface OnPullScrollListener {
        void onPullScroll(int distance);
    }

    public interface OnPullEventListener<V extends View> {
        void onPullEvent(PullToRefreshBase<V> refreshView, State state, Mode direction);
    }

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    /**
     * The pull needed to reach RELEASE_TO_REFRESH, and the height held while refreshing.
     */
    private final int loadingHeight;
    private T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    /**
     * Side of the current or last pull; it picks header or footer, the prompt text and which
     * OnRefreshListener2 method runs.
     */
    private Mode direction = Mode.PULL_FROM_START;
    private State state = State.RESET;
    /**
     * True from the moment a move passes the slop at a scroll edge until the finger lifts.
     */
    private boolean dragging;
    /**
     * Reset to the point where dragging began, so the pull grows from zero instead of jumping by
     * the slop.
     */
    private float startY;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private OnPullScrollListener onPullScrollListener;
    private OnPullEventListener<T> onPullEventListener;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadingHeight = getResources().getDimensionPixelSize(R.dimen.ptr_loading_height);
        LayoutInflater inflater = LayoutInflater.from(context);
        header = (TextView) inflater.inflate(R.layout.ptr_loading_ui, this, false);
        footer = (TextView) inflater.inflate(R.layout.ptr_loading_ui, this, false);
        // Called from the constructor, so a subclass override runs before that subclass's own
        // field initialisers.
        T view = createRefreshableView(context, attrs);
        if (view != null) {
            setRefreshableView(view);
        }
    }

    /** The view to wrap, or null to wrap the layout's child. */
    protected T createRefreshableView(Context context, AttributeSet attrs) {
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (refreshableView == null && getChildCount() > 0) {
            View child = getChildAt(0);
            removeView(child);
            setRefreshableView((T) child);
        }
    }

    private void setRefreshableView(T view) {
        refreshableView = view;
        addView(header);
        // Zero height with weight 1 lets the view fill whatever height the header and footer
        // leave.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer);
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    public void setOnPullScrollListener(OnPullScrollListener listener) {
        onPullScrollListener = listener;
    }

    public void setOnPullEventListener(OnPullEventListener<T> listener) {
        onPullEventListener = listener;
    }

    public void onRefreshComplete() {
        // Collapses the side of the last pull, since setLoadingHeight follows direction.
        setLoadingHeight(0);
        setState(State.RESET);
    }

    private boolean allows(Mode wanted) {
        return mode == wanted || mode == Mode.BOTH;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging
                && state != State.REFRESHING && refreshableView != null) {
            // No drag can begin while refreshing, and once dragging the move is not tested again.
            float dy = ev.getY() - startY;
            // canScrollVertically(-1) being false means the view is at its top; e.g. with a slop
            // of 8 px, a 10 px move down there starts a downward pull.
            if (dy > touchSlop && allows(Mode.PULL_FROM_START)
                    && !refreshableView.canScrollVertically(-1)) {
                direction = Mode.PULL_FROM_START;
                dragging = true;
            } else if (dy < -touchSlop && allows(Mode.PULL_FROM_END)
                    && !refreshableView.canScrollVertically(1)) {
                direction = Mode.PULL_FROM_END;
                dragging = true;
            }
            if (dragging) {
                startY = ev.getY();
            }
        }
        // Returning true takes the rest of the gesture from the child, so later moves arrive in
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onInterceptTouchEvent(ev);
                // Reached when no child took the down; claiming it keeps later events here unless
                // pulling is disabled.
                return mode != Mode.DISABLED;
            case MotionEvent.ACTION_MOVE:
                // Reused to test the slop when no child took the gesture; once dragging, it
                // returns true without change.
                if (!onInterceptTouchEvent(ev)) {
                    return false;
                }
                // Half the finger travel, for resistance: 300 px down gives 150, which with a
                // loading height of 120 means RELEASE_TO_REFRESH.
                int distance = (int) (ev.getY() - startY) / 2;
                // Moving back past the start clamps to zero instead of growing the other side.
                int pulled = direction == Mode.PULL_FROM_START ? Math.max(distance, 0)
                        : Math.max(-distance, 0);
                setLoadingHeight(pulled);
                setState(pulled >= loadingHeight ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
                if (onPullScrollListener != null) {
                    // Reported signed, so an upward pull of 40 px is heard as -40.
                    onPullScrollListener.onPullScroll(direction == Mode.PULL_FROM_START ? pulled : -pulled);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Releasing past the threshold holds the view at loadingHeight while
                    // refreshing; a shorter pull collapses and resets.
                    if (state == State.RELEASE_TO_REFRESH) {
                        setLoadingHeight(loadingHeight);
                        startRefreshing();
                    } else {
                        onRefreshComplete();
                    }
                }
                return true;
            default:
                return dragging;
        }
    }

    private void startRefreshing() {
        setState(State.REFRESHING);
        // Only one listener runs: the single-method one wins when both are set.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (direction == Mode.PULL_FROM_START) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private void setLoadingHeight(int height) {
        TextView view = direction == Mode.PULL_FROM_START ? header : footer;
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    private void setState(State newState) {
        // A repeated state sends no event, so moves within one state change no text and notify no
        // one.
        if (state == newState) {
            return;
        }
        state = newState;
        // RESET and PULL_TO_REFRESH share the pull prompt of the current side.
        int text = newState == State.REFRESHING ? R.string.ptr_refreshing
                : newState == State.RELEASE_TO_REFRESH ? R.string.ptr_release
                : direction == Mode.PULL_FROM_START ? R.string.ptr_pull_down : R.string.ptr_pull_up;
        (direction == Mode.PULL_FROM_START ? header : footer).setText(text);
        if (onPullEventListener != null) {
            onPullEventListener.onPullEvent(this, newState, direction);
        }
    }
}
