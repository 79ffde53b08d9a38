/*
 * Binds the home screen layout: a LinearLayout root holding a banner carousel, a message frame, a
 * barcode image, a list and a user text view. inflate expands home_main, and bind looks up the
 * five children by ID in the order banner, fl_msg, iv_barcode, recyclerView, tv_user. The search
 * stops at the first absent child and throws a NullPointerException with its resource name. A
 * successful bind keeps every reference in final fields for the life of the binding.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

import site.teltevex.mx.tea.R;

public final class HomeMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flMsg;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvUser;

  private HomeMainBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flMsg, @NonNull ImageView ivBarcode, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.banner = banner;
    this.flMsg = flMsg;
    this.ivBarcode = ivBarcode;
    this.recyclerView = recyclerView;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_main, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the binding's root stays the inflated view
      // either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is reassigned before every lookup. A failure at tv_user, for example, leaves id equal to
    // R.id.tv_user for the message below.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_msg;
      FrameLayout flMsg = rootView.findViewById(id);
      if (flMsg == null) {
        break missingId;
      }

      id = R.id.iv_barcode;
      ImageView ivBarcode = rootView.findViewById(id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise, and only
      // after all five children were found.
      return new HomeMainBinding((LinearLayout) rootView, banner, flMsg, ivBarcode, recyclerView,
          tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
