/*
 * Wraps the mine_main layout: a portrait image, setting and system-message rows, and five text
 * views for bag, collection, edit, name and role. inflate turns the layout into a view tree and
 * passes the root to bind, which finds the eight children by id and stores them once in final
 * fields. A binding is returned only when every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the first id that was not found.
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

public final class MineMainBinding implements ViewBinding {
    /**
     * The same view bind received, cast to LinearLayout; getRoot hands it back.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPortrait;

    @NonNull
    public final LinearLayout llSetting;

    @NonNull
    public final LinearLayout llSystemMsg;

    @NonNull
    public final TextView tvBag;

    @NonNull
    public final TextView tvCollection;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRole;

    private MineMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPortrait,
            @NonNull LinearLayout llSetting, @NonNull LinearLayout llSystemMsg,
            @NonNull TextView tvBag, @NonNull TextView tvCollection, @NonNull TextView tvEdit,
            @NonNull TextView tvName, @NonNull TextView tvRole) {
        this.rootView = rootView;
        this.ivPortrait = ivPortrait;
        this.llSetting = llSetting;
        this.llSystemMsg = llSystemMsg;
        this.tvBag = tvBag;
        this.tvCollection = tvCollection;
        this.tvEdit = tvEdit;
        this.tvName = tvName;
        this.tvRole = tvRole;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineMainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container provides layout params, and the root stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. Adding to it happens in the next
        // step, and only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.mine_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported.
        int id;
        // Lookups stop at the first null. With tv_bag and tv_edit both missing, only tv_bag, the
        // earlier one, is reported.
        missingId: {
            id = R.id.iv_portrait;
            ImageView ivPortrait = rootView.findViewById(id);
            if (ivPortrait == null) {
                break missingId;
            }

            id = R.id.ll_setting;
            LinearLayout llSetting = rootView.findViewById(id);
            if (llSetting == null) {
                break missingId;
            }

            id = R.id.ll_system_msg;
            LinearLayout llSystemMsg = rootView.findViewById(id);
            if (llSystemMsg == null) {
                break missingId;
            }

            id = R.id.tv_bag;
            TextView tvBag = rootView.findViewById(id);
            if (tvBag == null) {
                break missingId;
            }

            id = R.id.tv_collection;
            TextView tvCollection = rootView.findViewById(id);
            if (tvCollection == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_role;
            TextView tvRole = rootView.findViewById(id);
            if (tvRole == null) {
                break missingId;
            }

            // Runs after all eight checks pass. The root cast throws ClassCastException if the
            // tree's root is not a LinearLayout.
            return new MineMainBinding((LinearLayout) rootView, ivPortrait, llSetting, llSystemMsg,
                    tvBag, tvCollection, tvEdit, tvName, tvRole);
        }
        // id is the failed lookup, converted with getResourceName so the message shows a readable
        // name instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
