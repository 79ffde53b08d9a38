/*
 * Binds the school_live_play layout, whose only required child is a StandardGSYVideoPlayer with
 * the id player, beneath a FrameLayout root. The inflate overloads build the view and hand it to
 * bind, which verifies the player exists before it makes the binding.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import site.teltevex.mx.tea.R;

public final class SchoolLivePlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final StandardGSYVideoPlayer player;

    private SchoolLivePlayBinding(@NonNull FrameLayout rootView,
            @NonNull StandardGSYVideoPlayer player) {
        this.rootView = rootView;
        this.player = player;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchoolLivePlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolLivePlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the manual addView below controls attachment. The parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.school_live_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolLivePlayBinding bind(@NonNull View rootView) {
        // With a single required view, a plain if replaces the labeled block used for several
        // lookups.
        int id = R.id.player;
        StandardGSYVideoPlayer player = rootView.findViewById(id);
        if (player == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws a ClassCastException unless the root of the layout is a FrameLayout.
        return new SchoolLivePlayBinding((FrameLayout) rootView, player);
    }
}
