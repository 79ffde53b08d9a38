package app.touch.gesture;

import android.view.MotionEvent;

public class MotionActions {

    /**
     * The index of the pointer that went down or up, packed into a multi-touch action.
     */
    public static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
