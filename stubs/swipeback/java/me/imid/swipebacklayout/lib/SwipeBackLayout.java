// Stand-in for the SwipeBackLayout library's layout (me.imid.swipebacklayout.lib), written for
// this project: wraps an activity's content; while the gesture is enabled, a drag that starts at
// the left edge and ends right of a third of the width finishes the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    private static final int EDGE_DP = 20;
    private final Activity activity;
    private final int edgeSize;
    private final int touchSlop;
    private boolean enableGesture = true;
    private boolean tracking;
    private boolean dragging;
    private float downX;
    private float downY;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        edgeSize = (int) (EDGE_DP * getResources().getDisplayMetrics().density + 0.5f);
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
        if (!enable) {
            reset();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev) && dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return track(ev) || super.onTouchEvent(ev);
    }

    /** Follows an edge drag; true while one is being tracked. */
    private boolean track(MotionEvent ev) {
        if (!enableGesture) {
            return false;
        }
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                reset();
                downX = ev.getX();
                downY = ev.getY();
                tracking = downX <= edgeSize;
                return tracking;
            case MotionEvent.ACTION_MOVE:
                if (tracking && !dragging && dx > touchSlop
                        && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                }
                if (dragging) {
                    setContentOffset(Math.max(0f, dx));
                }
                return tracking;
            case MotionEvent.ACTION_UP:
                // On release the content snaps back at once, with no slide-out animation, and only
                // the drag distance decides whether to finish. The library's ViewDragHelper
                // version also finishes on a rightward fling and slides the page off screen first.
                boolean finish = dragging && dx > getWidth() / 3f;
                boolean wasTracking = tracking;
                reset();
                if (finish) {
                    activity.finish();
                }
                return wasTracking;
            case MotionEvent.ACTION_CANCEL:
                wasTracking = tracking;
                reset();
                return wasTracking;
            default:
                return tracking;
        }
    }

    private void reset() {
        tracking = false;
        dragging = false;
        setContentOffset(0f);
    }

    private void setContentOffset(float x) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(x);
        }
    }
}
