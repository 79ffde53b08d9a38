/*
 * Binds the school_show layout and exposes a back ImageView, a RecyclerView, a SmartRefreshLayout
 * and two TextViews as public final fields. Callers get an instance from an inflate overload or by
 * calling bind on a view they inflated themselves. bind resolves the five ids in a fixed order and
 * throws at the first one that is absent, so a returned binding always has all five fields set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import site.teltevex.mx.tea.R;

public final class SchoolShowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvDeviceCount;

    @NonNull
    public final TextView tvSchoolName;

    /**
     * Private, so instances come only from bind after all five views have been resolved.
     */
    private SchoolShowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView tvDeviceCount, @NonNull TextView tvSchoolName) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvDeviceCount = tvDeviceCount;
        this.tvSchoolName = tvSchoolName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchoolShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached root with no parent layout params. The caller must attach getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root the parent's layout params
        // without adding it. Adding happens only when attachToParent is true, which then requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.school_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolShowBinding bind(@NonNull View rootView) {
        int id;
        // After a break, control lands on the throw with id still set to the lookup that failed.
        // For example, if iv_back, recyclerView and refreshLayout resolve but tv_device_count does
        // not, the message names tv_device_count and tv_school_name is never checked.
        missingId: {
            id = R.id.iv_back;
            // The generic findViewById casts to the declared type, so an id bound to a view of
            // another class throws a ClassCastException here.
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_device_count;
            TextView tvDeviceCount = rootView.findViewById(id);
            if (tvDeviceCount == null) {
                break missingId;
            }

            id = R.id.tv_school_name;
            TextView tvSchoolName = rootView.findViewById(id);
            if (tvSchoolName == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The root must be a LinearLayout.
            return new SchoolShowBinding((LinearLayout) rootView, ivBack, recyclerView, refreshLayout,
                    tvDeviceCount, tvSchoolName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
