/*
 * Shows an indeterminate ProgressBar beside a hint label, in a padded row inside an untitled
 * dialog. getInstance stores the hint in the fragment's arguments, which the fragment manager
 * keeps when it recreates the fragment. onCreateDialog reads the hint back from there. A touch
 * outside the dialog does not close it.
 */
package site.teltevex.mx.tea.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 等待框: a spinner with a hint, shown while a request runs.
 */
public class LoadingDialog extends DialogFragment {
    private static final String ARG_HINT = "hint";

    public static LoadingDialog getInstance(String hint) {
        LoadingDialog dialog = new LoadingDialog();
        Bundle args = new Bundle();
        args.putString(ARG_HINT, hint);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(getContext()));
        TextView tv_hint = new TextView(getContext());
        tv_hint.setPadding(padding, 0, 0, 0);
        // With no arguments at all, as when the fragment is created without getInstance, the
        // default hint is shown. A null hint passed to getInstance leaves the label empty.
        tv_hint.setText(getArguments() == null ? "加载中..." : getArguments().getString(ARG_HINT));
        layout.addView(tv_hint);

        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Only outside touches are blocked here; the dialog stays cancelable, so the back key can
        // still close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
