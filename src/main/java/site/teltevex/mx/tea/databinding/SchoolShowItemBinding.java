/*
 * Binds the school_show_item layout, which has a RelativeLayout root, and holds its preview
 * ImageView and place TextView. bind checks both views, and the two inflate overloads run through
 * it. A missing view raises a NullPointerException that names the id that failed.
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

public final class SchoolShowItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final TextView tvPlace;

    /**
     * Takes views that bind has already found, so the constructor does no checks.
     */
    private SchoolShowItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPreview,
            @NonNull TextView tvPlace) {
        this.rootView = rootView;
        this.ivPreview = ivPreview;
        this.tvPlace = tvPlace;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchoolShowItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolShowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, supplies layout params only. Attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.school_show_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolShowItemBinding bind(@NonNull View rootView) {
        int id;
        // A null result breaks out to the throw. id keeps the last id tried, so if iv_preview
        // resolves but tv_place does not, the message names tv_place.
        missingId: {
            id = R.id.iv_preview;
            ImageView ivPreview = rootView.findViewById(id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.tv_place;
            TextView tvPlace = rootView.findViewById(id);
            if (tvPlace == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout, otherwise it throws a
            // ClassCastException.
            return new SchoolShowItemBinding((RelativeLayout) rootView, ivPreview, tvPlace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
