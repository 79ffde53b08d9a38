/*
 * Holds the views of the mine_edit_pwd layout, all taken from one view tree: two EditText fields,
 * a back image, a toggle image, and commit and forget-password texts. inflate produces the tree
 * from the layout and passes its root to bind, while bind on its own can wrap a tree built
 * elsewhere. bind checks the six ids in the same order as the fields and refuses to build a
 * binding when any one is absent, so every public field of a returned instance is non-null.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class MineEditPwdBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns the same LinearLayout that bind
     * received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etPwd;

    @NonNull
    public final EditText etPwdNew;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivTogglePwd;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvForgetPwd;

    private MineEditPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText etPwd,
            @NonNull EditText etPwdNew, @NonNull ImageView ivBack, @NonNull ImageView ivTogglePwd,
            @NonNull TextView tvCommit, @NonNull TextView tvForgetPwd) {
        this.rootView = rootView;
        this.etPwd = etPwd;
        this.etPwdNew = etPwdNew;
        this.ivBack = ivBack;
        this.ivTogglePwd = ivTogglePwd;
        this.tvCommit = tvCommit;
        this.tvForgetPwd = tvForgetPwd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineEditPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached tree: the returned root has no parent until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineEditPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false in this call; the optional addView below does the attaching, so
        // attachToParent true requires a non-null parent or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.mine_edit_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineEditPwdBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported.
        int id;
        // Lookups go in field order, so when several ids are missing the first in this order is
        // the one reported; if both et_pwd and iv_back are absent, the message names et_pwd.
        missingId: {
            id = R.id.et_pwd;
            EditText etPwd = rootView.findViewById(id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.et_pwd_new;
            EditText etPwdNew = rootView.findViewById(id);
            if (etPwdNew == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_toggle_pwd;
            ImageView ivTogglePwd = rootView.findViewById(id);
            if (ivTogglePwd == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView tvCommit = rootView.findViewById(id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tv_forget_pwd;
            TextView tvForgetPwd = rootView.findViewById(id);
            if (tvForgetPwd == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for a tree whose root is not a LinearLayout,
            // even when all six children were found.
            return new MineEditPwdBinding((LinearLayout) rootView, etPwd, etPwdNew, ivBack,
                    ivTogglePwd, tvCommit, tvForgetPwd);
        }
        // Turns the failed id into its resource name for the message; getResources comes from the
        // root view's context.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
