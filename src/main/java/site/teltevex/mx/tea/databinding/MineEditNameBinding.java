/*
 * Binds the mine_edit_name layout: inflate builds the view tree, and bind finds the name field,
 * the back image and the commit text in it, keeping them with the root in final fields. The
 * lookups run in a fixed order and stop at the first missing id, which is named in a
 * NullPointerException.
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

public final class MineEditNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvCommit;

    private MineEditNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
            @NonNull ImageView ivBack, @NonNull TextView tvCommit) {
        this.rootView = rootView;
        this.etName = etName;
        this.ivBack = ivBack;
        this.tvCommit = tvCommit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineEditNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: nothing is added to any container, so the caller places getRoot() on
        // screen.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineEditNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the tree is added to it in the next step,
        // and only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.mine_edit_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineEditNameBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported.
        int id;
        // The labeled block lets any failed lookup jump straight past the constructor call to the
        // error path that follows it.
        missingId: {
            id = R.id.et_name;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView tvCommit = rootView.findViewById(id);
            if (tvCommit == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new MineEditNameBinding((LinearLayout) rootView, etName, ivBack, tvCommit);
        }
        // id still holds the last lookup tried. If et_name is present but iv_back is absent, id is
        // R.id.iv_back and that resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
