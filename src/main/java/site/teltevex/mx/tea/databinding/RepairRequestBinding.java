/*
 * Binds the repair_request layout, exposing its commit button, three EditTexts, a PickPicView and
 * an account TextView as typed fields. Callers use inflate or bind, and every route runs bind.
 * bind checks that each required view is present and throws a NullPointerException naming the
 * first one that is missing. Because bind checks first, every field of a returned binding is
 * non-null.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.widget.PickPicView;

public final class RepairRequestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCommit;

    @NonNull
    public final EditText etDetail;

    @NonNull
    public final EditText etDevice;

    @NonNull
    public final EditText etLocation;

    @NonNull
    public final PickPicView pickPic;

    @NonNull
    public final TextView tvAccount;

    /**
     * Private, so bind is the only place where instances are built, after all six views have been
     * found.
     */
    private RepairRequestBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
            @NonNull EditText etDetail, @NonNull EditText etDevice, @NonNull EditText etLocation,
            @NonNull PickPicView pickPic, @NonNull TextView tvAccount) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.etDetail = etDetail;
        this.etDevice = etDevice;
        this.etLocation = etLocation;
        this.pickPic = pickPic;
        this.tvAccount = tvAccount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RepairRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RepairRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent only to get its layout params, then attaches by hand when
        // asked. Passing a null parent together with true fails in addView.
        View root = inflater.inflate(R.layout.repair_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RepairRequestBinding bind(@NonNull View rootView) {
        int id;
        // The label lets each null check leave the block early. id is updated before every lookup,
        // so after a break it names the view that failed.
        missingId: {
            id = R.id.btn_commit;
            Button btnCommit = rootView.findViewById(id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.et_detail;
            EditText etDetail = rootView.findViewById(id);
            if (etDetail == null) {
                break missingId;
            }

            id = R.id.et_device;
            EditText etDevice = rootView.findViewById(id);
            if (etDevice == null) {
                break missingId;
            }

            id = R.id.et_location;
            EditText etLocation = rootView.findViewById(id);
            if (etLocation == null) {
                break missingId;
            }

            id = R.id.pick_pic;
            // The result goes straight into the app's PickPicView type. A view with this id of
            // another class would throw a ClassCastException at this assignment.
            PickPicView pickPic = rootView.findViewById(id);
            if (pickPic == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = rootView.findViewById(id);
            if (tvAccount == null) {
                break missingId;
            }

            // Runs only after all six lookups succeed. The root must be a LinearLayout for the
            // cast to pass.
            return new RepairRequestBinding((LinearLayout) rootView, btnCommit, etDetail, etDevice,
                    etLocation, pickPic, tvAccount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
