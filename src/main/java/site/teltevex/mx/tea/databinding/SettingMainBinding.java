/*
 * Binds the setting_main layout, holding only its back ImageView beneath a LinearLayout root. The
 * inflate overloads inflate the layout and call bind. bind throws a NullPointerException naming
 * iv_back if that view is absent.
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

public final class SettingMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    private SettingMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack) {
        this.rootView = rootView;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the caller is left to attach getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Adding it to the parent happens below and needs
        // a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.setting_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingMainBinding bind(@NonNull View rootView) {
        // A single required view needs only one check, so no labeled block is used.
        int id = R.id.iv_back;
        ImageView ivBack = rootView.findViewById(id);
        if (ivBack == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Requires the layout's root to be a LinearLayout, otherwise the cast throws a
        // ClassCastException.
        return new SettingMainBinding((LinearLayout) rootView, ivBack);
    }
}
