/*
 * A comment box that sits at the bottom of the screen, built as a DialogFragment. onCreateView
 * wires cancel and confirm on the inflated layout, and onStart stretches the dialog window to full
 * width at the bottom. Confirm trims the text and refuses empty input with a toast, which keeps
 * the dialog open. Otherwise it dismisses the dialog and passes the trimmed text to the listener,
 * if one is set.
 */
package site.teltevex.mx.tea.activity.book;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import site.teltevex.mx.tea.R;

/**
 * 教材详情-发表评论: a text field at the bottom of the screen; confirm closes it and hands the
 * text to the result listener.
 */
public class BookDetailCommentDialog extends DialogFragment {

    /**
     * Called once per successful confirm, always with trimmed, non-empty text.
     */
    public interface OnResultListener {
        void onResult(String content);
    }

    /**
     * A plain field that is not put in the arguments or saved state, so an instance the system
     * recreates starts with no listener until it is set again.
     */
    private OnResultListener onResultListener;

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.book_detail_comment_dialog, container, false);
        EditText et_input = view.findViewById(R.id.et_input);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Trimming happens before the empty check, so input of only spaces, such as "   ",
            // becomes "" and is refused.
            String content = et_input.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(getContext(), "请输入评论内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog is dismissed before the callback runs, so the listener sees it already
            // closing.
            dismiss();
            if (onResultListener != null) {
                onResultListener.onResult(content);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after super.onStart, so the dialog and its window exist. Bottom gravity plus
        // MATCH_PARENT width and WRAP_CONTENT height gives a full-width strip that is as tall as
        // its content.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
