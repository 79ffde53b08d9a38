/*
 * fitCenter scales the image to fit and centres it whenever the drawable or the view size changes.
 * Every touch event goes to TouchGestureDetector. Its drag and pinch callbacks post-multiply a
 * copy of the current image matrix, so zoom and pan build on earlier gestures until the next
 * refit.
 */
package site.teltevex.mx.tea.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.touch.gesture.GestureListener;
import app.touch.gesture.TouchGestureDetector;

/**
 * An image fitted to the view, then zoomed by pinching and moved by dragging.
 */
public class PinchImageView extends AppCompatImageView implements GestureListener {
    private final TouchGestureDetector gestureDetector;

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the MATRIX scale type the view draws through the matrix given to setImageMatrix;
        // the other scale types would ignore it.
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new TouchGestureDetector(context, this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refitting on a resize also drops any zoom or pan.
        fitCenter();
    }

    private void fitCenter() {
        Drawable drawable = getDrawable();
        // A missing drawable, or one with no intrinsic size (a plain colour drawable reports -1),
        // leaves nothing to fit.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Works on a copy and sets it back, so the view takes up a new matrix.
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        // No fling: the image stays where the drag left it.
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        Matrix matrix = new Matrix(getImageMatrix());
        // Scaling about the focus keeps the point under the fingers fixed: at factor 2 and focus
        // (100,100), that point stays put while every other point moves twice as far from it.
        matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        setImageMatrix(matrix);
    }
}
