// Stand-in for Android-PickerView's (com.bigkoo.pickerview) item interface: the text a wheel shows.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
