/*
 * Binds the setting_notification layout, keeping a typed reference to its back ImageView under a
 * LinearLayout root. Every inflate path ends in bind, which throws a NullPointerException naming
 * iv_back when that view is missing.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class SettingNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * Private, so the only instances are those made by bind after the lookup has succeeded.
     */
    private SettingNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack) {
        this.rootView = rootView;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes layout params, and the addView below
        // attaches it on request. A null parent with true fails there.
        View root = inflater.inflate(R.layout.setting_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingNotificationBinding bind(@NonNull View rootView) {
        // There is only one required view, so a direct if and throw take the place of a labeled
        // block.
        int id = R.id.iv_back;
        ImageView ivBack = rootView.findViewById(id);
        if (ivBack == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast needs the root to be a LinearLayout, or it throws a ClassCastException.
        return new SettingNotificationBinding((LinearLayout) rootView, ivBack);
    }
}
