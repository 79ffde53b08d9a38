/*
 * Binds the mine_edit_role layout, whose root is a RelativeLayout, to fields for a back image, two
 * RelativeLayout rows with ids rl_par and rl_stu, and a role text. inflate builds the tree and
 * defers to bind, which finds each child by id and throws, naming the first one it cannot find.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class MineEditRoleBinding implements ViewBinding {
    /**
     * Typed RelativeLayout rather than the LinearLayout used by the other edit bindings, because
     * bind casts this root to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlPar;

    @NonNull
    public final RelativeLayout rlStu;

    @NonNull
    public final TextView tvRole;

    private MineEditRoleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull RelativeLayout rlPar, @NonNull RelativeLayout rlStu, @NonNull TextView tvRole) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rlPar = rlPar;
        this.rlStu = rlStu;
        this.tvRole = tvRole;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineEditRoleBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a tree that is attached to nothing; the caller adds getRoot() where it is
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineEditRoleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params during inflation; it is added as a child
        // only below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.mine_edit_role, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineEditRoleBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported.
        int id;
        // A break from any check leaves the block with id set to the view that was not found,
        // skipping the return.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rl_par;
            RelativeLayout rlPar = rootView.findViewById(id);
            if (rlPar == null) {
                break missingId;
            }

            id = R.id.rl_stu;
            RelativeLayout rlStu = rootView.findViewById(id);
            if (rlStu == null) {
                break missingId;
            }

            id = R.id.tv_role;
            TextView tvRole = rootView.findViewById(id);
            if (tvRole == null) {
                break missingId;
            }

            // Reached only when all four children exist. A root of any type other than
            // RelativeLayout fails this cast with ClassCastException.
            return new MineEditRoleBinding((RelativeLayout) rootView, ivBack, rlPar, rlStu, tvRole);
        }
        // If iv_back and rl_par are found but rl_stu is not, id is R.id.rl_stu and its resource
        // name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
