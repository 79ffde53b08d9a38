/*
 * Wraps the growth-record item layout so its views can be used without manual lookups. inflate
 * builds the view tree from R.layout.activity_growth_record_item and passes it to bind. bind finds
 * seven child views by ID and stores them, with the LinearLayout root, in final fields. The
 * constructor is private, so a binding only comes from inflate or bind, and it exists only when
 * every lookup succeeded.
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

import site.teltevex.mx.tea.R;

public final class ActivityGrowthRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout growthRecordItemCommunity;

  @NonNull
  public final TextView growthRecordItemContent;

  @NonNull
  public final ImageView growthRecordItemHeadImg;

  @NonNull
  public final LinearLayout growthRecordItemLikeGood;

  @NonNull
  public final TextView growthRecordItemName;

  @NonNull
  public final RecyclerView growthRecordItemRecyclerView;

  @NonNull
  public final TextView growthRecordItemTime;

  private ActivityGrowthRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout growthRecordItemCommunity, @NonNull TextView growthRecordItemContent,
      @NonNull ImageView growthRecordItemHeadImg,
      @NonNull LinearLayout growthRecordItemLikeGood, @NonNull TextView growthRecordItemName,
      @NonNull RecyclerView growthRecordItemRecyclerView,
      @NonNull TextView growthRecordItemTime) {
    this.rootView = rootView;
    this.growthRecordItemCommunity = growthRecordItemCommunity;
    this.growthRecordItemContent = growthRecordItemContent;
    this.growthRecordItemHeadImg = growthRecordItemHeadImg;
    this.growthRecordItemLikeGood = growthRecordItemLikeGood;
    this.growthRecordItemName = growthRecordItemName;
    this.growthRecordItemRecyclerView = growthRecordItemRecyclerView;
    this.growthRecordItemTime = growthRecordItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityGrowthRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrowthRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. A non-null parent is still used to build fitting layout params.
    View root = inflater.inflate(R.layout.activity_growth_record_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrowthRecordItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID just
    // searched, which the code after the block reports.
    missingId: {
      id = R.id.growth_record_item_community;
      // findViewById searches rootView and all its descendants. A view with this ID but another
      // class fails the typed assignment with a ClassCastException.
      LinearLayout growthRecordItemCommunity = rootView.findViewById(id);
      if (growthRecordItemCommunity == null) {
        break missingId;
      }

      id = R.id.growth_record_item_content;
      TextView growthRecordItemContent = rootView.findViewById(id);
      if (growthRecordItemContent == null) {
        break missingId;
      }

      id = R.id.growth_record_item_headImg;
      ImageView growthRecordItemHeadImg = rootView.findViewById(id);
      if (growthRecordItemHeadImg == null) {
        break missingId;
      }

      id = R.id.growth_record_item_likeGood;
      LinearLayout growthRecordItemLikeGood = rootView.findViewById(id);
      if (growthRecordItemLikeGood == null) {
        break missingId;
      }

      id = R.id.growth_record_item_name;
      TextView growthRecordItemName = rootView.findViewById(id);
      if (growthRecordItemName == null) {
        break missingId;
      }

      id = R.id.growth_record_item_recyclerView;
      RecyclerView growthRecordItemRecyclerView = rootView.findViewById(id);
      if (growthRecordItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.growth_record_item_time;
      TextView growthRecordItemTime = rootView.findViewById(id);
      if (growthRecordItemTime == null) {
        break missingId;
      }

      // The inflated root must itself be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityGrowthRecordItemBinding((LinearLayout) rootView,
          growthRecordItemCommunity, growthRecordItemContent, growthRecordItemHeadImg,
          growthRecordItemLikeGood, growthRecordItemName, growthRecordItemRecyclerView,
          growthRecordItemTime);
    }
    // Suppose both growth_record_item_name and growth_record_item_time are absent. Only the name
    // is reported, because it is checked first, and the message ends in
    // "id/growth_record_item_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
