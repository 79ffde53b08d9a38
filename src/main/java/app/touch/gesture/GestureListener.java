package app.touch.gesture;

/**
 * Receives what TouchGestureDetector detects: drags by delta, flings with velocity in pixels per
 * second, and pinch scale factors around a focus point.
 */
public interface GestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
