/*
 * Auto-scrolls a ListView while a touch is held near its top or bottom edge. onTouch turns each
 * touch position into a target velocity per axis, based on how deep the point sits inside an edge
 * band, and stores it in the shared ScrollState. On the first touch that can scroll, it starts
 * ScrollRunnable, which reposts itself every animation frame and calls scrollListBy. Up and cancel
 * events call updateScroll, which records a stop time so the speed ramps down. The runnable ends
 * when that ramp has run out or the list can no longer move.
 */
package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

public abstract class ListAutoScroller implements View.OnTouchListener {
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    public ScrollRunnable scrollRunnable;
    public int delayMillis;
    public boolean enabled;
    public boolean isActive;
    public boolean isScrolling;
    public final View target;
    /**
     * Shared by onTouch, updateScroll and ScrollRunnable. Velocities are written by touches; ramp
     * timing is written by the runnable and by updateScroll.
     */
    public final ScrollState state = new ScrollState();
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
    /**
     * These per-axis arrays use index 0 for horizontal and 1 for vertical, matching the direction
     * argument of computeTargetVelocity.
     */
    public final float[] relativeEdge = {0f, 0f};
    public final float[] maxValues = {Float.MAX_VALUE, Float.MAX_VALUE};
    public final float[] accelerations = {0f, 0f};
    public final float[] minVelocities = {0f, 0f};
    public final float[] maxVelocities = {Float.MAX_VALUE, Float.MAX_VALUE};
    /**
     * needsCancelEvent is set on each down event and cleared once the cancel event has been sent.
     * needsStart marks a requested scroll whose runnable has not yet set up the ramp.
     */
    public boolean needsCancelEvent;
    public boolean needsStart;
    public int edgeType;

    public ListAutoScroller(View view) {
        this.target = view;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Converts 1575 and 315 density-independent pixels per second to pixels per millisecond,
        // after rounding to whole pixels per second. At density 2.0 this gives 3.15 and 0.63.
        float maxVel = (int) (1575.0f * density + 0.5f) / 1000.0f;
        maxVelocities[0] = maxVel;
        maxVelocities[1] = maxVel;
        float minVel = (int) (density * 315.0f + 0.5f) / 1000.0f;
        minVelocities[0] = minVel;
        minVelocities[1] = minVel;
        edgeType = 1;
        // With no absolute cap, the edge band is 20% of the view's size along that axis.
        maxValues[0] = Float.MAX_VALUE;
        maxValues[1] = Float.MAX_VALUE;
        relativeEdge[0] = 0.2f;
        relativeEdge[1] = 0.2f;
        accelerations[0] = 0.001f;
        accelerations[1] = 0.001f;
        delayMillis = tapTimeout;
        // The ramp up takes 500 ms. The ramp down lasts as long as the ramp up had run, at most
        // 500 ms.
        state.deltaMin = 500;
        state.rampDownDuration = 500;
    }

    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    /**
     * Measures how strongly one edge pulls for a point that is current pixels in from that edge.
     * For type 0 or 1, the pull falls linearly from 1 at the edge to 0 at edgeSize; for example,
     * 50 px into a 200 px band gives 0.75. A point past the edge gives 1 only for type 1 while
     * already scrolling. Type 2 counts only points past the edge, growing with distance. Any other
     * type gives 0.
     */
    public final float computeEdgeValue(float current, float edgeSize) {
        if (edgeSize == 0.0f) {
            return 0.0f;
        }
        int i = edgeType;
        if (i != 0 && i != 1) {
            if (i == 2 && current < 0.0f) {
                return current / (-edgeSize);
            }
        } else if (current < edgeSize) {
            if (current >= 0.0f) {
                return 1.0f - (current / edgeSize);
            }
            if (isScrolling && i == 1) {
                return 1.0f;
            }
        }
        return 0.0f;
    }

    /**
     * The pull near 0 is subtracted from the pull near srcSize, so a positive result scrolls
     * toward the end. Example: height 1000, band 200, touch at y = 900. The trailing pull is 1 -
     * 100/200 = 0.5 and the leading pull is 0. The default AccelerateInterpolator squares this to
     * 0.25. Multiplying by 0.001 × 1000 gives 0.25 px/ms, which is raised to the 0.63 minimum at
     * density 2.0.
     */
    public final float computeTargetVelocity(float coordinate, float srcSize, float dstSize, int direction) {
        float edgeSize = clamp(relativeEdge[direction] * srcSize, 0.0f, maxValues[direction]);
        float leadingValue = computeEdgeValue(coordinate, edgeSize);
        float value = computeEdgeValue(srcSize - coordinate, edgeSize) - leadingValue;
        if (value < 0.0f) {
            value = -interpolator.getInterpolation(-value);
            value = clamp(value, -1.0f, 1.0f);
        } else if (value > 0.0f) {
            value = interpolator.getInterpolation(value);
            value = clamp(value, -1.0f, 1.0f);
        } else {
            return 0.0f;
        }
        if (value == 0.0f) {
            return 0.0f;
        }
        float acceleration = accelerations[direction];
        float minVelocity = minVelocities[direction];
        float maxVelocity = maxVelocities[direction];
        acceleration *= dstSize;
        return value > 0.0f ? clamp(value * acceleration, minVelocity, maxVelocity) : -clamp((-value) * acceleration, minVelocity, maxVelocity);
    }

    /**
     * Called on up and cancel. If the runnable has not started yet, clearing isScrolling makes the
     * pending run return at once. Otherwise the ramp is frozen: activeDuration becomes the time
     * spent ramping, capped at rampDownDuration; scale becomes the ramp value at release; stopTime
     * becomes now.
     */
    public final void updateScroll() {
        if (needsStart) {
            isScrolling = false;
            return;
        }
        ScrollState scrollState = state;
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        int elapsed = (int) (currentAnimationTimeMillis - scrollState.startTime);
        int rampDown = scrollState.rampDownDuration;
        if (elapsed > rampDown) {
            elapsed = rampDown;
        } else if (elapsed < 0) {
            elapsed = 0;
        }
        scrollState.activeDuration = elapsed;
        // This is read before stopTime is set, so computeValue still returns the ramp-up value
        // here.
        scrollState.scale = scrollState.computeValue(currentAnimationTimeMillis);
        scrollState.stopTime = currentAnimationTimeMillis;
    }

    public final boolean canScrollList() {
        ScrollState scrollState = state;
        float velocityY = scrollState.velocityY;
        // velocityY / |velocityY| is 1 or -1, or NaN when velocityY is 0. NaN casts to 0, which
        // means no direction and so no scroll.
        int verticalDirection = (int) (velocityY / Math.abs(velocityY));
        float velocityX = scrollState.velocityX;
        // Only the vertical direction is checked.
        int horizontalDirection = (int) (velocityX / Math.abs(velocityX));
        boolean canScroll = false;
        if (verticalDirection != 0) {
            ListView listView = ((ListViewAutoScroller) this).listView;
            int count = listView.getCount();
            boolean canTargetScroll;
            if (count != 0) {
                int childCount = listView.getChildCount();
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                // Scrolling down needs an item past the last visible child, or a last child that
                // reaches below the list's bottom. Scrolling up needs an item before the first
                // visible one, or a first child cut off at the top.
                if (verticalDirection > 0) {
                    canTargetScroll = firstVisiblePosition + childCount < count
                            || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight();
                } else {
                    canTargetScroll = verticalDirection < 0
                            && (firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < 0);
                }
            } else {
                canTargetScroll = false;
            }
            if (canTargetScroll) {
                canScroll = true;
            }
        }
        return canScroll;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (!enabled) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    if (actionMasked != 3) {
                        return false;
                    }
                    updateScroll();
                    return false;
                }
            } else {
                updateScroll();
                return false;
            }
        } else {
            needsCancelEvent = true;
            isActive = false;
        }
        // The band is sized from the touched view, while the speed scales with the target's size.
        float velocityX = computeTargetVelocity(motionEvent.getX(), (float) view.getWidth(), (float) target.getWidth(), 0);
        float velocityY = computeTargetVelocity(motionEvent.getY(), (float) view.getHeight(), (float) target.getHeight(), 1);
        ScrollState scrollState = state;
        scrollState.velocityX = velocityX;
        scrollState.velocityY = velocityY;
        if (!isScrolling) {
            if (canScrollList()) {
                int delay;
                if (scrollRunnable == null) {
                    scrollRunnable = new ScrollRunnable();
                }
                isScrolling = true;
                needsStart = true;
                // The first start in a gesture waits delayMillis, the tap timeout, so a quick tap
                // has lifted before any scroll begins. A restart in the same gesture, after
                // isActive is set, runs at once.
                if (isActive || (delay = delayMillis) <= 0) {
                    scrollRunnable.run();
                } else {
                    target.postOnAnimationDelayed(scrollRunnable, (long) delay);
                }
                isActive = true;
            }
        }
        return false;
    }

    /**
     * Holds the ramp timing and the current velocities. computeValue climbs from 0 to 0.5 over
     * deltaMin ms; after a stop, it climbs from 1 - scale toward 1 over activeDuration ms. The
     * runnable passes it through 4v - 4v², which is 0 at 0, 1 at 0.5 and 0 at 1. Example: released
     * 250 ms in, scale is 0.25, so the factor falls from 0.75 to 0.
     */
    public static final class ScrollState {
        public int activeDuration;
        public int deltaMin;
        public int rampDownDuration;
        public float scale;
        public long startTime = Long.MIN_VALUE;
        public long stopTime = -1;
        public long lastTime = 0;
        public float velocityX;
        public float velocityY;

        public final float computeValue(long time) {
            long start = this.startTime;
            if (time < start) {
                return 0.0f;
            }
            long stop = this.stopTime;
            if (stop >= 0) {
                if (time >= stop) {
                    float progress = ListAutoScroller.clamp(((float) (time - stop)) / ((float) this.activeDuration), 0.0f, 1.0f);
                    float stopValue = this.scale;
                    return (progress * stopValue) + (1.0f - stopValue);
                }
            }
            return ListAutoScroller.clamp(((float) (time - start)) / ((float) this.deltaMin), 0.0f, 1.0f) * 0.5f;
        }
    }

    public final class ScrollRunnable implements Runnable {
        @Override
        public final void run() {
            ListAutoScroller autoScroller = ListAutoScroller.this;
            if (!autoScroller.isScrolling) {
                return;
            }
            ScrollState scrollState = autoScroller.state;
            if (autoScroller.needsStart) {
                autoScroller.needsStart = false;
                long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                scrollState.startTime = currentAnimationTimeMillis;
                scrollState.stopTime = -1;
                scrollState.lastTime = currentAnimationTimeMillis;
                scrollState.scale = 0.5f;
            }
            boolean finished = scrollState.stopTime > 0
                    && AnimationUtils.currentAnimationTimeMillis() > scrollState.stopTime + ((long) scrollState.activeDuration);
            if (!finished && autoScroller.canScrollList()) {
                View view = autoScroller.target;
                if (autoScroller.needsCancelEvent) {
                    // Cancel the target's own touch handling once auto-scrolling takes over.
                    autoScroller.needsCancelEvent = false;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Action 3 is ACTION_CANCEL; the event is recycled right after it is
                    // delivered.
                    MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                // lastTime is set by the start branch above, so a value of 0 here means the ramp
                // was never set up.
                if (scrollState.lastTime == 0) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                float value = scrollState.computeValue(currentAnimationTimeMillis);
                long elapsed = currentAnimationTimeMillis - scrollState.lastTime;
                scrollState.lastTime = currentAnimationTimeMillis;
                // The result is truncated to int, so movements under one pixel in a frame are
                // dropped.
                int delta = (int) (elapsed * ((value * 4.0f) + ((-4.0f) * value * value)) * scrollState.velocityY);
                ((ListViewAutoScroller) autoScroller).listView.scrollListBy(delta);
                view.postOnAnimation(this);
                return;
            }
            autoScroller.isScrolling = false;
        }
    }
}
