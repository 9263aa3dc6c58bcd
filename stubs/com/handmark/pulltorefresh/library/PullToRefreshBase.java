// Stand-in for handmark pull-to-refresh (com.handmark.pulltorefresh.library.PullToRefreshBase):
// a layout holding a scrolling view. Pulling the view down from its start, or up from its end,
// as far as the mode allows and past a threshold starts a refresh: the OnRefreshListener is
// called with getCurrentMode() telling which end, and the view stays pulled aside until
// onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Past the threshold, only the inner view slides aside. The library's loading header and footer,
 * with their labels and spinner, are not drawn here.
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    /**
     * Only three modes here. The library's Mode also has DISABLED and MANUAL_REFRESH_ONLY.
     */
    public enum Mode {
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    // How far the view moves for a pull of the finger.
    private static final float FRICTION = 2f;

    private final T refreshableView;
    private final int touchSlop;
    private final float refreshDistance;
    private Mode mode = Mode.PULL_FROM_START;
    private Mode currentMode = Mode.PULL_FROM_START;
    private Mode pullingFrom;
    private OnRefreshListener<T> onRefreshListener;
    private boolean refreshing;
    private float downY;

    /**
     * The ptr attributes in attrs, such as ptrMode, are not read here as the library reads them,
     * so the mode changes only through setMode.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = 64 * context.getResources().getDisplayMetrics().density;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    /** The end the current (or last) refresh was pulled from. */
    public final Mode getCurrentMode() {
        return currentMode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.onRefreshListener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void onRefreshComplete() {
        refreshing = false;
        refreshableView.animate().translationY(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pullingFrom = null;
                break;
            case MotionEvent.ACTION_MOVE:
                pullingFrom = pullStart(event.getY() - downY);
                break;
        }
        return pullingFrom != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pullingFrom = null;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pullingFrom == null) {
                    pullingFrom = pullStart(dy);
                }
                if (pullingFrom == Mode.PULL_FROM_START) {
                    refreshableView.setTranslationY(Math.max(0, dy) / FRICTION);
                } else if (pullingFrom == Mode.PULL_FROM_END) {
                    refreshableView.setTranslationY(Math.min(0, dy) / FRICTION);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Mode from = pullingFrom;
                pullingFrom = null;
                if (from != null && event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(refreshableView.getTranslationY()) >= refreshDistance) {
                    refreshing = true;
                    currentMode = from;
                    refreshableView.animate().translationY(from == Mode.PULL_FROM_START ? refreshDistance : -refreshDistance);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh(this);
                    }
                } else {
                    refreshableView.animate().translationY(0);
                }
                return true;
        }
        return false;
    }

    /** The end a move of dy pulls from, if the mode allows it and the view is at that end. */
    private Mode pullStart(float dy) {
        if (refreshing) {
            return null;
        }
        boolean fromStart = mode == Mode.PULL_FROM_START || mode == Mode.BOTH;
        boolean fromEnd = mode == Mode.PULL_FROM_END || mode == Mode.BOTH;
        if (dy > touchSlop && fromStart && !refreshableView.canScrollVertically(-1)) {
            return Mode.PULL_FROM_START;
        }
        if (dy < -touchSlop && fromEnd && !refreshableView.canScrollVertically(1)) {
            return Mode.PULL_FROM_END;
        }
        return null;
    }
}
