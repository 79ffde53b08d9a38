/*
 * A grade choice for the pickerview library. The picker shows label, while id identifies the
 * choice separately from the displayed text.
 */
package site.teltevex.mx.tea.model.net;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 年级, 选择器显示 label
 */
public class DepartResp implements IPickerViewData {
    private String id;
    private String label;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String getPickerViewText() {
        return label;
    }
}
