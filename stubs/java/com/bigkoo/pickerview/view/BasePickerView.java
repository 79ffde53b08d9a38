// Stand-in for Android-PickerView's (com.bigkoo.pickerview) picker base: a dialog with a
// cancel / title / submit bar above the wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.BasePickerBuilder;

public abstract class BasePickerView {
    private final BasePickerBuilder<?> options;
    private final LinearLayout content;
    private Dialog dialog;

    BasePickerView(BasePickerBuilder<?> options) {
        this.options = options;
        content = new LinearLayout(options.context);
        content.setGravity(Gravity.CENTER);
    }

    /**
     * Fills the dialog's body; called once from the subclass constructor.
     */
    void setContent(View wheels) {
        content.addView(wheels);
    }

    abstract void onSubmit(View v);

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Always shows a Dialog, built on the first call and reused after that. Android-PickerView
     * instead shows a panel at the bottom of the activity unless isDialog is set.
     */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(options.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(options.context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(options.bgColor);
            LinearLayout bar = new LinearLayout(options.context);
            bar.setBackgroundColor(options.titleBgColor);
            TextView cancel = text(options.cancelText, options.cancelColor, options.subCalSize, 0);
            cancel.setOnClickListener(v -> dialog.dismiss());
            bar.addView(cancel);
            bar.addView(text(options.titleText, options.titleColor, options.titleSize, Gravity.CENTER),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            TextView submit = text(options.submitText, options.submitColor, options.subCalSize, 0);
            submit.setOnClickListener(v -> {
                dialog.dismiss();
                onSubmit(v);
            });
            bar.addView(submit);
            root.addView(bar);
            root.addView(content);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        }
        dialog.show();
    }

    private TextView text(String text, int color, int size, int gravity) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(size);
        view.setGravity(gravity);
        view.setPadding(32, 24, 32, 24);
        return view;
    }
}
