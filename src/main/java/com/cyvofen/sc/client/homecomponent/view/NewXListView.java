/*
 * Adds pull-to-refresh to a ListView with a header TextView that starts at zero height.
 * onTouchEvent grows the header while the top is pulled down. On release it either opens the
 * header at the refresh height and calls onRefresh, or closes it. While refreshing, touch handling
 * is left to the ListView until stopRefresh clears the flag and closes the header.
 */
package com.cyvofen.sc.client.homecomponent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-to-refresh: pulling the top down shows a header ("下拉刷新", then
 * "松开刷新"); releasing past the threshold shows "正在刷新..." and calls onRefresh until
 * stopRefresh. It has no load-more footer: its one user turns loading more off.
 */
public class NewXListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * The header grows by half the finger's travel: a 100 px drag adds 50 px.
     */
    private static final float PULL_RATIO = 0.5f;
    private IXListViewListener listener;
    private final TextView header;
    /**
     * 60 dp in pixels: at density 3 it is 180 px, so the finger must travel 360 px from a closed
     * header.
     */
    private final int refreshHeight;
    private boolean pullRefreshEnable = true;
    /**
     * True from a release past the threshold until stopRefresh; while true, touches skip the pull
     * logic.
     */
    private boolean refreshing;
    /**
     * -1 means no gesture is being tracked.
     */
    private float lastY = -1;

    public NewXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        // Zero height at first, so the header takes no space until it is pulled.
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        // Not selectable, so taps on the header are not list items.
        addHeaderView(header, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        // Turning the pull off also closes a header that is partly open.
        pullRefreshEnable = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    /**
     * Loading more is always off here; its one caller turns it off.
     */
    public void setPullLoadEnable(boolean enable, boolean hasMore) {
    }

    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    private void setHeaderHeight(int height) {
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) header.getLayoutParams();
        // A push up past zero is held at zero height rather than made negative.
        params.height = Math.max(height, 0);
        header.setLayoutParams(params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled or refreshing, the ListView handles the touch unchanged.
        if (!pullRefreshEnable || refreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Starts tracking from this MOVE if no DOWN was recorded, so the first delta is
                // zero, not a jump.
                if (lastY == -1) {
                    lastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int current = header.getLayoutParams().height;
                // Works only when the first row is visible and the finger moves down, or the
                // header is already open so moving up can shrink it.
                if (getFirstVisiblePosition() == 0 && (deltaY > 0 || current > 0)) {
                    int height = current + (int) (deltaY * PULL_RATIO);
                    setHeaderHeight(height);
                    header.setText(height >= refreshHeight ? "松开刷新" : "下拉刷新");
                    // Keeps the list at its top while the header changes size.
                    setSelection(0);
                    // Consumes the move so the list does not scroll at the same time.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // At density 2 the threshold is 120 px; a header pulled to 125 px refreshes, and
                // one at 100 px closes.
                if (header.getLayoutParams().height >= refreshHeight) {
                    refreshing = true;
                    // Snaps to exactly the refresh height, whatever the height it was released at.
                    setHeaderHeight(refreshHeight);
                    header.setText("正在刷新...");
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    setHeaderHeight(0);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
