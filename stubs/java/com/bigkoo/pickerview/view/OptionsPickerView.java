// Stand-in for Android-PickerView's (com.bigkoo.pickerview) options picker: one wheel of items,
// each shown by getPickerViewText() when it is an IPickerViewData, else by toString().
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel;
    private int initialOption;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder);
        listener = builder.listener;
        initialOption = builder.selectOption;
        wheel = new NumberPicker(builder.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setContent(wheel);
    }

    /**
     * Replaces the items; the wheel keeps its position where the new list allows.
     */
    public void setPicker(List<T> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        int value = initialOption < 0 ? wheel.getValue() : initialOption;
        initialOption = -1;
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(value, texts.length - 1));
    }

    @Override
    void onSubmit(View v) {
        listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
    }
}
