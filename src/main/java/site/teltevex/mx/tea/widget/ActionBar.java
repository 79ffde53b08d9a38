/*
 * Builds the bar in code. The constructor reads android:text from the layout attributes, then adds
 * a 48dp back icon at the left, vertically centred, and a centred 18sp title. The icon does
 * nothing until setLeftClickListener gives it a listener.
 */
package site.teltevex.mx.tea.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import site.teltevex.mx.tea.R;

/**
 * 标题栏: a back button on the left and the title (the layout's android:text) in the middle.
 */
public class ActionBar extends RelativeLayout {
    private final ImageView iv_left;

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only android:text is requested, so index 0 is that attribute; getText returns null when
        // the layout gives none, which leaves the title empty.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = typedArray.getText(0);
        // Recycled only after the read, because the array goes back to a shared pool.
        typedArray.recycle();

        // 48dp in pixels, e.g. 144 at density 3.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        iv_left = new ImageView(context);
        iv_left.setScaleType(ImageView.ScaleType.CENTER);
        iv_left.setImageResource(R.drawable.abc_ic_ab_back_material);
        LayoutParams leftParams = new LayoutParams(size, size);
        leftParams.addRule(CENTER_VERTICAL);
        addView(iv_left, leftParams);

        TextView tv_title = new TextView(context);
        tv_title.setText(title);
        tv_title.setTextSize(18);
        tv_title.setTextColor(ContextCompat.getColor(context, R.color.baseColor));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tv_title, titleParams);
    }

    public void setLeftClickListener(OnClickListener listener) {
        iv_left.setOnClickListener(listener);
    }
}
