/*
 * Wraps the views of the mine_edit_list layout so callers can reach them through typed fields.
 * inflate builds the view tree from the layout and hands its root to bind. bind looks up eight
 * children by id and stores them, with the root, in final fields set once by the private
 * constructor. Callers can also call bind on a tree they already have. Either way the binding
 * never looks the views up again, and a child missing from the tree makes bind throw instead of
 * returning a partial binding.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class MineEditListBinding implements ViewBinding {
    /**
     * Returned by getRoot; typed LinearLayout because bind casts the root to that type before
     * calling the constructor.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPortrait;

    @NonNull
    public final LinearLayout llAccount;

    @NonNull
    public final LinearLayout llChangePwd;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final LinearLayout llPortrait;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvName;

    private MineEditListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivPortrait, @NonNull LinearLayout llAccount,
            @NonNull LinearLayout llChangePwd, @NonNull LinearLayout llName,
            @NonNull LinearLayout llPortrait, @NonNull TextView tvAccount, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivPortrait = ivPortrait;
        this.llAccount = llAccount;
        this.llChangePwd = llChangePwd;
        this.llName = llName;
        this.llPortrait = llPortrait;
        this.tvAccount = tvAccount;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineEditListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params from a container,
        // and the caller must add it to the screen itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineEditListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater can use it for the root's
        // layout params while the add is done separately below. attachToParent true with a null
        // parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.mine_edit_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineEditListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_portrait;
            ImageView ivPortrait = rootView.findViewById(id);
            if (ivPortrait == null) {
                break missingId;
            }

            id = R.id.ll_account;
            LinearLayout llAccount = rootView.findViewById(id);
            if (llAccount == null) {
                break missingId;
            }

            id = R.id.ll_change_pwd;
            LinearLayout llChangePwd = rootView.findViewById(id);
            if (llChangePwd == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = rootView.findViewById(id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.ll_portrait;
            LinearLayout llPortrait = rootView.findViewById(id);
            if (llPortrait == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = rootView.findViewById(id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Runs only after all eight lookups succeed. The cast still throws ClassCastException
            // if the tree's root is not a LinearLayout.
            return new MineEditListBinding((LinearLayout) rootView, ivBack, ivPortrait, llAccount,
                    llChangePwd, llName, llPortrait, tvAccount, tvName);
        }
        // Reached only through a break, so id holds the lookup that failed. If iv_back is found
        // but iv_portrait is not, id is R.id.iv_portrait and the message ends with its name in the
        // package:id/entry form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
