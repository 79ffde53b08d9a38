/*
 * Builds a bottom-anchored, full-width column of text rows from two lists that addMenu fills side
 * by side. onCreateDialog reads both lists by the same index and creates the rows only then, so
 * every addMenu call has to come before the dialog is shown. Each row is a centred TextView of
 * fixed, density-scaled height. The Cancel row is appended last. The window has no title, a white
 * background, the full screen width and a height that wraps the rows.
 */
package site.teltevex.mx.tea.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import site.teltevex.mx.tea.R;

/**
 * 底部菜单: the added menus in order, then "取消", at the bottom of the screen. A menu click
 * closes the dialog and then runs that menu's listener.
 */
public class BottomMenuDialog extends DialogFragment {
    private final Context context;
    /**
     * Runs parallel to menuListeners: index i in each list belongs to the same menu. addMenu
     * appends to both lists together, which keeps them the same length.
     */
    private final List<String> menuTexts = new ArrayList<>();
    private final List<View.OnClickListener> menuListeners = new ArrayList<>();

    public BottomMenuDialog(Context context) {
        this.context = context;
    }

    public void addMenu(String text, View.OnClickListener listener) {
        menuTexts.add(text);
        menuListeners.add(listener);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The loop index is not effectively final, so each row's listener is first read into a
        // local that the lambda can capture. With two menus, row 0 runs the first listener and row
        // 1 runs the second.
        for (int i = 0; i < menuTexts.size(); i++) {
            View.OnClickListener listener = menuListeners.get(i);
            addItem(layout, menuTexts.get(i), v -> {
                // dismiss is called before the menu's listener, so the menu is already closing
                // when that listener opens another page or dialog.
                dismiss();
                listener.onClick(v);
            });
        }
        addItem(layout, "取消", v -> dismiss());

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        // The width matches the screen and the height wraps the rows. This is applied to the
        // window after setContentView.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private void addItem(LinearLayout layout, String text, View.OnClickListener listener) {
        TextView tv_menu = new TextView(context);
        tv_menu.setText(text);
        tv_menu.setTextSize(16);
        tv_menu.setTextColor(ContextCompat.getColor(context, R.color.baseColor));
        tv_menu.setGravity(Gravity.CENTER);
        tv_menu.setOnClickListener(listener);
        // Converts 50dp to pixels. At a density of 3.0 a row is 150 px tall, and the int cast
        // drops any fraction.
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        layout.addView(tv_menu, ViewGroup.LayoutParams.MATCH_PARENT, height);
    }
}
