/*
 * Holds typed references to the root LinearLayout and four child views of the msg_send_detail
 * layout, so callers reach them as fields instead of repeated lookups. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up each child by id in a fixed order. It
 * returns a binding with every field filled, or throws an exception naming the first id it could
 * not find.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class MsgSendDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton rbDetail;

  @NonNull
  public final RadioButton rbStatistics;

  private MsgSendDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ImageView ivBack, @NonNull RadioButton rbDetail,
      @NonNull RadioButton rbStatistics) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.rbDetail = rbDetail;
    this.rbStatistics = rbStatistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root itself;
    // attaching is done by hand below, which means attachToParent true needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.msg_send_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSendDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rb_detail;
      RadioButton rbDetail = rootView.findViewById(id);
      if (rbDetail == null) {
        break missingId;
      }

      id = R.id.rb_statistics;
      RadioButton rbStatistics = rootView.findViewById(id);
      if (rbStatistics == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type fails here with
      // ClassCastException.
      return new MsgSendDetailBinding((LinearLayout) rootView, flContent, ivBack, rbDetail,
          rbStatistics);
    }
    // For example, if only rb_detail is absent, id still holds R.id.rb_detail when the block is
    // left, so the message names that resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
