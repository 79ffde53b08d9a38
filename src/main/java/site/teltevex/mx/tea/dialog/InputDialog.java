/*
 * Collects one line of text in an AlertDialog whose view is a padded EditText, built fresh in
 * onCreateDialog from the fields set earlier. The setters only store values, so they take effect
 * only if called before the dialog is created. The positive button reads the field at click time
 * and passes the text along with the fragment's tag, so one listener can tell several input
 * dialogs apart. Both buttons close the dialog through AlertDialog's default behaviour.
 */
package site.teltevex.mx.tea.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 输入框: title, content and one text field. The left button ("取消") closes it; the right one
 * ("确定") closes it and hands over the text entered.
 */
public class InputDialog extends DialogFragment {

    /**
     * Receives the positive-button click. Unlike View.OnClickListener, it also carries the show
     * tag and the entered text.
     */
    public interface OnInputClickListener {
        /**
         * @param tag  the tag this dialog was shown with
         * @param text the text entered
         */
        void onClick(View view, String tag, String text);
    }

    private String title;
    private String content;
    private String hint;
    /**
     * False by default, which leaves the field as plain, visible text.
     */
    private boolean secure;
    private View.OnClickListener leftClickListener;
    private OnInputClickListener rightClickListener;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Hides the characters typed, for password entry.
     */
    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public void setLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setRightClickListener(OnInputClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        EditText et_input = new EditText(getContext());
        et_input.setHint(hint);
        et_input.setSingleLine();
        if (secure) {
            // The password variation only works together with the text class; the pair masks the
            // typed characters. When secure is false, the EditText keeps its default input type.
            et_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Converts 20dp of side padding to pixels, for example 40 px at density 2.0. The padding
        // keeps the field off the dialog's edges.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        FrameLayout layout = new FrameLayout(getContext());
        layout.setPadding(padding, 0, padding, 0);
        layout.addView(et_input);

        return new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(content)
                .setView(layout)
                .setNegativeButton("取消", (dialog, which) -> {
                    // The null check makes this listener optional. The dialog closes either way.
                    if (leftClickListener != null) {
                        leftClickListener.onClick(((AlertDialog) dialog).getButton(which));
                    }
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    if (rightClickListener != null) {
                        // getTag() returns the tag given when the fragment was shown, or null if
                        // none was given. The text is read at this moment, so an empty field
                        // yields an empty string, not null.
                        rightClickListener.onClick(((AlertDialog) dialog).getButton(which), getTag(),
                                et_input.getText().toString());
                    }
                })
                .create();
    }
}
