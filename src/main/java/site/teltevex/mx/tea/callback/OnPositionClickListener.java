/*
 * Callback for a click that also reports the clicked item's position.
 */
package site.teltevex.mx.tea.callback;

import android.view.View;

/**
 * 带item Position的点击回调
 */
public interface OnPositionClickListener {
    void onClick(View view, int position);
}
