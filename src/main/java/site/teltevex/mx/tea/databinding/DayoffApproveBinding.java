/*
 * Binds the dayoff_approve layout. Under a LinearLayout root it holds fourteen children: two
 * buttons, four images, two nested LinearLayouts and six text views. The inflate methods create
 * the tree and hand it to bind. bind resolves all fourteen children in a fixed order and stops at
 * the first missing one with a NullPointerException naming it. Every field of a returned instance
 * therefore refers to a view that was present in the tree.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class DayoffApproveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnAgree and btnDeny are both required; a layout without either one cannot be bound.
   */
  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDeny;

  @NonNull
  public final ImageView ivBack;

  /**
   * The three picture images are separate required fields, so a layout with fewer than three of
   * iv_pic_1, iv_pic_2 and iv_pic_3 fails in bind.
   */
  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final ImageView ivPic2;

  @NonNull
  public final ImageView ivPic3;

  /**
   * llOperate, llPic and the root are all LinearLayout. If ids were swapped between the two nested
   * layouts, bind would still succeed, because only the id decides which field receives which
   * view.
   */
  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind after all fourteen lookups return non-null views.
   */
  private DayoffApproveBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnDeny, @NonNull ImageView ivBack, @NonNull ImageView ivPic1,
      @NonNull ImageView ivPic2, @NonNull ImageView ivPic3, @NonNull LinearLayout llOperate,
      @NonNull LinearLayout llPic, @NonNull TextView tvEndTime, @NonNull TextView tvReason,
      @NonNull TextView tvStartTime, @NonNull TextView tvStatus, @NonNull TextView tvType,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDeny = btnDeny;
    this.ivBack = ivBack;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.llOperate = llOperate;
    this.llPic = llPic;
    this.tvEndTime = tvEndTime;
    this.tvReason = tvReason;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayoffApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form has no parent, so the root is neither attached nor given a parent's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayoffApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params without attaching the root.
    // The addView below attaches it only when asked, and a true value with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dayoff_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayoffApproveBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run from btn_agree first to tv_user_name last. A layout missing only
    // iv_pic_3 passes five lookups and breaks on the sixth, leaving id at R.id.iv_pic_3 for the
    // message. The eight lookups after it never run.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_deny;
      Button btnDeny = rootView.findViewById(id);
      if (btnDeny == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pic_1;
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

      id = R.id.ll_operate;
      LinearLayout llOperate = rootView.findViewById(id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.ll_pic;
      LinearLayout llPic = rootView.findViewById(id);
      if (llPic == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout, even when all
      // fourteen children exist.
      return new DayoffApproveBinding((LinearLayout) rootView, btnAgree, btnDeny, ivBack, ivPic1,
          ivPic2, ivPic3, llOperate, llPic, tvEndTime, tvReason, tvStartTime, tvStatus, tvType,
          tvUserName);
    }
    // id still holds the value from the failed lookup, so the message names the first missing view
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
