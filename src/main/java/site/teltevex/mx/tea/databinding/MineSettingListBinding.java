/*
 * Binds the mine_setting_list layout: a button, a back image, four LinearLayout rows and a logout
 * text, all children of a LinearLayout root. inflate builds the tree and passes its root to bind,
 * which fetches the seven children by id in a fixed order. Any missing child stops bind with a
 * NullPointerException naming it, so callers either get a binding with every field filled or no
 * binding at all.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class MineSettingListBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnTest1;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llAbout;

    @NonNull
    public final LinearLayout llAdvise;

    @NonNull
    public final LinearLayout llClearCache;

    @NonNull
    public final LinearLayout llPrivacy;

    @NonNull
    public final TextView tvLogout;

    private MineSettingListBinding(@NonNull LinearLayout rootView, @NonNull Button btnTest1,
            @NonNull ImageView ivBack, @NonNull LinearLayout llAbout,
            @NonNull LinearLayout llAdvise, @NonNull LinearLayout llClearCache,
            @NonNull LinearLayout llPrivacy, @NonNull TextView tvLogout) {
        this.rootView = rootView;
        this.btnTest1 = btnTest1;
        this.ivBack = ivBack;
        this.llAbout = llAbout;
        this.llAdvise = llAdvise;
        this.llClearCache = llClearCache;
        this.llPrivacy = llPrivacy;
        this.tvLogout = tvLogout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineSettingListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params and is not on
        // screen until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineSettingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by the explicit addView below rather than by the inflater;
        // passing true with a null parent throws a NullPointerException there.
        View root = inflater.inflate(R.layout.mine_setting_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineSettingListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported.
        int id;
        // Each check breaks out at the first null, leaving id at that view's id; the later lookups
        // are not attempted.
        missingId: {
            id = R.id.btn_test1;
            Button btnTest1 = rootView.findViewById(id);
            if (btnTest1 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_about;
            LinearLayout llAbout = rootView.findViewById(id);
            if (llAbout == null) {
                break missingId;
            }

            id = R.id.ll_advise;
            LinearLayout llAdvise = rootView.findViewById(id);
            if (llAdvise == null) {
                break missingId;
            }

            id = R.id.ll_clear_cache;
            LinearLayout llClearCache = rootView.findViewById(id);
            if (llClearCache == null) {
                break missingId;
            }

            id = R.id.ll_privacy;
            LinearLayout llPrivacy = rootView.findViewById(id);
            if (llPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            TextView tvLogout = rootView.findViewById(id);
            if (tvLogout == null) {
                break missingId;
            }

            // Only reached when all seven lookups succeed; a root that is not a LinearLayout fails
            // this cast with ClassCastException.
            return new MineSettingListBinding((LinearLayout) rootView, btnTest1, ivBack, llAbout,
                    llAdvise, llClearCache, llPrivacy, tvLogout);
        }
        // If btn_test1 and iv_back are found but ll_about is not, id is R.id.ll_about and its
        // resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
