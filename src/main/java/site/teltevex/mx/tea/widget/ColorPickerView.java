package site.teltevex.mx.tea.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of colour swatches; tapping one selects it, and the selected one is drawn with a ring.
 */
public class ColorPickerView extends View {
    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedIndex;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = (float) getWidth() / COLORS.length;
        float radius = Math.min(cellWidth, getHeight()) / 2 * 0.7f;
        for (int i = 0; i < COLORS.length; i++) {
            float cx = cellWidth * (i + 0.5f);
            float cy = getHeight() / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(COLORS[i]);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawCircle(cx, cy, i == selectedIndex ? radius / 0.7f - paint.getStrokeWidth() : radius, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            selectedIndex = Math.max(0, Math.min(COLORS.length - 1, (int) (event.getX() * COLORS.length / getWidth())));
            invalidate();
        }
        return true;
    }
}
