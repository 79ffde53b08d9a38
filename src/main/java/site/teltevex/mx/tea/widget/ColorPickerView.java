package site.teltevex.mx.tea.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The colour picker view of the picture editor's layout, inflated from it.
 */
public class ColorPickerView extends View {

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
