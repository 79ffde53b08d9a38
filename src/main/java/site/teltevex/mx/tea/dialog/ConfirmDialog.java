package site.teltevex.mx.tea.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 确认框: title, content and two buttons. Left defaults to "确定" and right to "取消"; each
 * button closes the dialog and then runs its listener, if one is set.
 */
public class ConfirmDialog extends DialogFragment {
    private String title;
    private String content;
    private String leftText = "确定";
    private String rightText = "取消";
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public void setLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The negative button sits on the left and the positive one on the right.
        return new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(leftText, (dialog, which) -> onClick(dialog, which, leftClickListener))
                .setPositiveButton(rightText, (dialog, which) -> onClick(dialog, which, rightClickListener))
                .create();
    }

    private static void onClick(DialogInterface dialog, int which, View.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(((AlertDialog) dialog).getButton(which));
        }
    }
}
