/*
 * Feeds hand-built MotionEvents to a TouchGestureDetector whose listener records each callback as
 * a string in calls, then checks those strings and the detector's state. The calls list and the
 * scaled total are instance fields, so each test starts from an empty list and a total of 1.
 */
package app.touch.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Drag, fling and pinch read from the MotionEvents a view receives. */
@RunWith(RobolectricTestRunner.class)
public class TouchGestureDetectorTest {
    private final List<String> calls = new ArrayList<>();
    private float scaled = 1;
    private TouchGestureDetector detector;

    @Before
    public void setUp() {
        detector = new TouchGestureDetector(RuntimeEnvironment.getApplication(), new GestureListener() {
            @Override
            public void onDrag(float dx, float dy) {
                calls.add("drag " + dx + "," + dy);
            }

            @Override
            public void onFling(float startX, float startY, float velocityX, float velocityY) {
                // Only the sign of each velocity is kept, so the expected strings do not depend on
                // the exact speed.
                calls.add("fling " + (int) Math.signum(velocityX) + "," + (int) Math.signum(velocityY));
            }

            @Override
            public void onScale(float scaleFactor, float focusX, float focusY) {
                calls.add("scale");
                // Every step of a pinch-out must keep or enlarge the size; a factor below 1 fails
                // the test right inside the callback.
                assertTrue(scaleFactor >= 1);
                scaled *= scaleFactor;
            }
        });
    }

    private void touch(long time, int action, float x, float y) {
        MotionEvent ev = MotionEvent.obtain(0, time, action, x, y, 0);
        detector.onTouchEvent(ev);
        ev.recycle();
    }

    @Test
    public void dragsByTheDistanceMoved() {
        float slop = detector.touchSlop;
        touch(0, MotionEvent.ACTION_DOWN, 100, 100);
        // At twice the slop the move passes the threshold, and the whole move of 2·slop is
        // reported as the first drag, not just the part beyond the slop.
        touch(500, MotionEvent.ACTION_MOVE, 100 + 2 * slop, 100);
        // The next drag reports only the change since the previous event, which is (10, 5).
        touch(1000, MotionEvent.ACTION_MOVE, 110 + 2 * slop, 105);

        assertTrue(detector.isDragging());
        assertEquals(List.of("drag " + 2 * slop + ",0.0", "drag 10.0,5.0"), calls);
    }

    @Test
    public void moveBelowTouchSlopIsNoDrag() {
        touch(0, MotionEvent.ACTION_DOWN, 100, 100);
        // Half the slop, so neither this move nor the following up produces any callback.
        touch(500, MotionEvent.ACTION_MOVE, 100 + detector.touchSlop / 2, 100);
        touch(1000, MotionEvent.ACTION_UP, 100 + detector.touchSlop / 2, 100);

        assertFalse(detector.isDragging());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void fastSwipeFlingsAgainstItsDirection() {
        touch(0, MotionEvent.ACTION_DOWN, 100, 300);
        // The pointer moves 100px every 10ms, 10,000px/s to the right; the expected fling has an x
        // sign of -1, against the swipe, and no y component.
        touch(10, MotionEvent.ACTION_MOVE, 200, 300);
        touch(20, MotionEvent.ACTION_MOVE, 300, 300);
        touch(30, MotionEvent.ACTION_UP, 400, 300);

        assertEquals("fling -1,0", calls.get(calls.size() - 1));
    }

    @Test
    public void pinchOutScalesUp() {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        touch(0, MotionEvent.ACTION_DOWN, 300, 300);
        for (int step = 0; step <= 3; step++) {
            // Each finger sits half from the centre at 300, so the span grows 200, 320, 440, 560:
            // a 2.8-fold spread against the 1.5 the test requires.
            float half = 100 + step * 60;
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            coords[0].x = 300 - half;
            coords[1].x = 300 + half;
            coords[0].y = coords[1].y = 300;
            // Step 0 adds the second pointer, a POINTER_DOWN with pointer index 1 shifted into the
            // action; the later steps are plain moves.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : MotionEvent.ACTION_MOVE;
            // After coords come meta state 0, button state 0, x and y precision 1, then device,
            // edge flags, source and flags, all 0.
            MotionEvent ev = MotionEvent.obtain(0, 10 + step * 10, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
            detector.onTouchEvent(ev);
            ev.recycle();
        }

        // No up event is sent, so the scale is still in progress at the end.
        assertTrue(detector.isScaleInProgress());
        assertTrue(calls.contains("scale"));
        assertTrue(scaled > 1.5f);
    }
}
