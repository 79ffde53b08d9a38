/*
 * Binds the setting_about layout, exposing a back ImageView and a version TextView under a
 * LinearLayout root. Both inflate overloads end in bind, which confirms both views exist before
 * building the binding. A missing view is reported by its resource name through a
 * NullPointerException.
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

public final class SettingAboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvVersion;

    /**
     * Private, so instances are built only by bind, after both lookups have succeeded.
     */
    private SettingAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the returned root is unattached and carries no
        // parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is left to the addView below. That call
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.setting_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingAboutBinding bind(@NonNull View rootView) {
        int id;
        // Either null check leaves the block and skips the return. For example, if iv_back
        // resolves but tv_version does not, id is R.id.tv_version when the message is built.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            // The cast throws a ClassCastException unless the root is a LinearLayout.
            return new SettingAboutBinding((LinearLayout) rootView, ivBack, tvVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
