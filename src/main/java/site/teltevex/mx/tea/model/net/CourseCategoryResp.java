/*
 * A subject choice for the pickerview library. getPickerViewText returns name, which is the text
 * the picker shows for each item.
 */
package site.teltevex.mx.tea.model.net;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 学科, 选择器显示 name
 */
public class CourseCategoryResp implements IPickerViewData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
