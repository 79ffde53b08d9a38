/*
 * Wraps the mine_setting layout, whose root is itself a FrameLayout exposed as flContent, so bind
 * does no child lookup and only checks the root for null and casts it.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class MineSettingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView: bind casts the root once and stores it in both fields.
     */
    @NonNull
    public final FrameLayout flContent;

    private MineSettingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent) {
        this.rootView = rootView;
        this.flContent = flContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate; the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params for the root during inflation; addView below
        // attaches it, and only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.mine_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineSettingBinding bind(@NonNull View rootView) {
        // Explicit because this bind makes no findViewById call on the root that would otherwise
        // fail; the message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root is any other view type.
        FrameLayout flContent = (FrameLayout) rootView;

        return new MineSettingBinding((FrameLayout) rootView, flContent);
    }
}
