/*
 * Turns a stream of MotionEvents into drag, fling and pinch-scale callbacks on a GestureListener.
 * Each event goes first to a ScaleGestureDetector, whose listener forwards finite scale factors
 * with the focus point, and then to processMotionEvent, which follows one active pointer by its
 * id. A drag starts once that pointer is at least touchSlop from the stored position; from then on
 * each move reports its delta and is added to the VelocityTracker obtained on ACTION_DOWN. On
 * ACTION_UP a fling is reported when the faster axis reaches the system minimum fling velocity,
 * and the tracker is recycled on up or cancel.
 */
package app.touch.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * 触摸手势检测
 * 
 */
public class TouchGestureDetector {

    public final ScaleGestureDetector scaleDetector;
    public GestureListener listener;
    public final float touchSlop;
    public final float minFlingVelocity;
    public float lastX;
    public float lastY;
    public boolean dragging;
    public VelocityTracker velocityTracker;
    /**
     * Id of the followed pointer, or -1 between gestures; activePointerIndex is worked out again
     * from it on every event because indices shift as pointers go down or up.
     */
    public int activePointerId = -1;
    public int activePointerIndex = 0;

    public boolean disabled = false;

    public TouchGestureDetector(Context context, GestureListener listener) {

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();

        this.listener = listener;

        // The listener is read through the outer instance, so a listener later assigned to the
        // public field also receives the scale callbacks.
        ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {


            @Override
            public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
                float scaleFactor = scaleGestureDetector.getScaleFactor();
                // A NaN or infinite factor is dropped by returning false, so onScale is not called
                // for that event.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                TouchGestureDetector.this.listener.onScale(scaleFactor, scaleGestureDetector.getFocusX(),
                        scaleGestureDetector.getFocusY());
                return true;
            }
        };

        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    /**
     * Falls back to the first pointer's x when reading by the stored index throws, for example
     * when the tracked id is absent from this event and the index is -1.
     */
    public final float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    /**
     * Process a touch event.
     *
     * @param ev The touch event to process
     */
    public boolean onTouchEvent(MotionEvent ev) {

        if (disabled) {
            return false;
        }

        // The scale detector sees every event before drag handling; an IllegalArgumentException
        // from either is swallowed and the event still counts as consumed.
        try {
            scaleDetector.onTouchEvent(ev);
            return processMotionEvent(ev);
        } catch (IllegalArgumentException e) {
            return true;
        }

    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public final boolean processMotionEvent(MotionEvent ev) {
        // This keeps getActiveX/Y reading the tracked pointer in this event, whose index can shift
        // as other pointers go down or up.
        activePointerIndex = ev.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                activePointerId = ev.getPointerId(0);

                velocityTracker = VelocityTracker.obtain();

                if (null != velocityTracker) {
                    velocityTracker.addMovement(ev);
                }

                lastX = getActiveX(ev);
                lastY = getActiveY(ev);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:


                final float x = getActiveX(ev);
                final float y = getActiveY(ev);

                final float dx = x - lastX, dy = y - lastY;

                if (!dragging) {
                    // Example: with touchSlop 8, a move of dx 6 and dy 8 gives a distance of 10,
                    // so dragging starts and onDrag receives the whole 6, 8 delta, slop included.
                    dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
                }

                if (dragging) {
                    listener.onDrag(dx, dy);
                    // lastX and lastY advance only while dragging, so until the slop is reached
                    // the distance is measured from the down point, not from the previous move.
                    lastX = x;
                    lastY = y;
                    if (null != velocityTracker) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                if (dragging && velocityTracker != null) {
                    lastX = getActiveX(ev);
                    lastY = getActiveY(ev);

                    // Compute velocity in pixels per second
                    velocityTracker.addMovement(ev);
                    velocityTracker.computeCurrentVelocity(1000);

                    final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();

                    // If the velocity reaches the minimum fling velocity, call
                    // listener
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                        // Example: vX -1200 and vY 300 with a minimum of 50 give 1200, which
                        // reaches 50, so onFling gets 1200 and -300, the negated velocities.
                        listener.onFling(lastX, lastY, -vX, -vY);
                    }
                }
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = MotionActions.getPointerIndex(ev.getAction());
                // When the lifted pointer is the tracked one, tracking moves to the other of the
                // first two pointers and its position becomes the new reference, so the next move
                // does not report a jump between fingers.
                if (ev.getPointerId(pointerIndex) == activePointerId) {
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
            }
            break;
        }

        return true;
    }

    public boolean isScaleInProgress() {
        return scaleDetector.isInProgress();
    }

    public boolean isDragging() {
        return dragging;
    }
}
