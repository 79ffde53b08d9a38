// Stand-in for Android-PickerView's (com.bigkoo.pickerview) options select listener.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /**
     * The positions picked on each wheel; the stand-in has one wheel, so options2 and options3 are 0.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
