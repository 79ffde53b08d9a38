/*
 * Binds the repair_record_item layout by resolving its three ImageViews, one LinearLayout and five
 * TextViews into final public fields. Instances come only from bind, either directly on an
 * existing view or through an inflate overload. bind looks up each id in a fixed order and stops
 * at the first one that is absent, throwing before any object is built. The fields never change
 * after construction, so one binding stays tied to the view tree it was made from.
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

public final class RepairRecordItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPic1;

    @NonNull
    public final ImageView ivPic2;

    @NonNull
    public final ImageView ivPic3;

    @NonNull
    public final LinearLayout llPic;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvDevice;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    /**
     * Takes each child view already resolved, so the constructor does no lookups and cannot fail.
     */
    private RepairRecordItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic1,
            @NonNull ImageView ivPic2, @NonNull ImageView ivPic3, @NonNull LinearLayout llPic,
            @NonNull TextView tvDetail, @NonNull TextView tvDevice, @NonNull TextView tvLocation,
            @NonNull TextView tvStatus, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivPic1 = ivPic1;
        this.ivPic2 = ivPic2;
        this.ivPic3 = ivPic3;
        this.llPic = llPic;
        this.tvDetail = tvDetail;
        this.tvDevice = tvDevice;
        this.tvLocation = tvLocation;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RepairRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root is built without parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RepairRecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can make matching layout params, because
        // attachToRoot is false. If attachToParent is true, the addView below needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.repair_record_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RepairRecordItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup jumps to the throw after this block, so only the first missing view
        // is reported even when several are absent. For example, if iv_pic_1 through ll_pic
        // resolve but tv_detail does not, id equals R.id.tv_detail and the exception names it,
        // without checking tv_device through tv_time.
        missingId: {
            id = R.id.iv_pic_1;
            // findViewById is generic, so a view with this id but of an unrelated type fails here
            // with a ClassCastException instead of returning null.
            ImageView ivPic1 = rootView.findViewById(id);
            if (ivPic1 == null) {
                break missingId;
            }

            id = R.id.iv_pic_2;
            ImageView ivPic2 = rootView.findViewById(id);
            if (ivPic2 == null) {
                break missingId;
            }

            id = R.id.iv_pic_3;
            ImageView ivPic3 = rootView.findViewById(id);
            if (ivPic3 == null) {
                break missingId;
            }

            id = R.id.ll_pic;
            LinearLayout llPic = rootView.findViewById(id);
            if (llPic == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = rootView.findViewById(id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_device;
            TextView tvDevice = rootView.findViewById(id);
            if (tvDevice == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The cast requires the layout's root to
            // be a LinearLayout.
            return new RepairRecordItemBinding((LinearLayout) rootView, ivPic1, ivPic2, ivPic3,
                    llPic, tvDetail, tvDevice, tvLocation, tvStatus, tvTime);
        }
        // Turns the numeric id into its resource name so the message reads as a name and not a
        // bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
