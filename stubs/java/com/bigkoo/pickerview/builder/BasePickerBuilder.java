// Stand-in for Android-PickerView's (com.bigkoo.pickerview) builders: the settings both pickers
// share. Settings of wheel looks only are taken and ignored.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

@SuppressWarnings("unchecked")
public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {
    public final Context context;
    public String titleText = "";
    public String cancelText = "取消";
    public String submitText = "确定";
    public int titleSize = 18;
    public int subCalSize = 17;
    public int titleColor = Color.BLACK;
    public int cancelColor = Color.BLUE;
    public int submitColor = Color.BLUE;
    public int titleBgColor = Color.WHITE;
    public int bgColor = Color.WHITE;
    public boolean outSideCancelable = true;

    BasePickerBuilder(Context context) {
        this.context = context;
    }

    public B setTitleText(String titleText) {
        this.titleText = titleText;
        return (B) this;
    }

    public B setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return (B) this;
    }

    public B setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return (B) this;
    }

    public B setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return (B) this;
    }

    public B setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return (B) this;
    }

    public B setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return (B) this;
    }

    public B setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return (B) this;
    }

    public B setSubmitText(String submitText) {
        this.submitText = submitText;
        return (B) this;
    }

    public B setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return (B) this;
    }

    public B setOutSideCancelable(boolean outSideCancelable) {
        this.outSideCancelable = outSideCancelable;
        return (B) this;
    }

    /**
     * Android-PickerView applies this size to the text of the wheel items, but this stub drops the
     * value.
     */
    public B setContentTextSize(int contentTextSize) {
        return (B) this;
    }
}
