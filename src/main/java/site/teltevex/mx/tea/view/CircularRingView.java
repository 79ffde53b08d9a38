/*
 * Draws a progress ring. setRatio clamps the value and invalidates the view. onDraw then paints a
 * full grey circle and, over it, a blue arc of 360×ratio degrees starting at twelve o'clock.
 */
package site.teltevex.mx.tea.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import site.teltevex.mx.tea.R;

/**
 * 已读比例圆环: a grey ring with a blue arc from the top, clockwise, for the read ratio.
 */
public class CircularRingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float ratio;

    public CircularRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 10dp, converted to pixels by the screen density; onDraw insets the oval by
        // half of it so the stroke stays inside the view.
        paint.setStrokeWidth(10 * getResources().getDisplayMetrics().density);
    }

    /**
     * @param ratio read count over total count, from 0 to 1
     */
    public void setRatio(float ratio) {
        // Clamped to the range 0 to 1, so 1.5 draws a full ring and -0.2 draws no arc.
        this.ratio = Math.max(0, Math.min(1, ratio));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set(inset, inset, size - inset, size - inset);
        // Centres the square inside a view that is not square: for 200×100, size is 100 and the
        // oval shifts right by 50.
        oval.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.noCheckColor));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.baseBlue));
        canvas.drawArc(oval, -90, 360 * ratio, false, paint);
    }
}
