package site.teltevex.mx.tea.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * The tool bar of the toolbar layout.
 */
public class ToolBar extends Toolbar {

    public ToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
