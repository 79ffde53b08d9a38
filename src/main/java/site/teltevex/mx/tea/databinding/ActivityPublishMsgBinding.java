/*
 * Binds the publish-message screen layout, R.layout.activity_publish_msg, to eighteen typed view
 * fields. These include an EditText, a Switch, a RecyclerView for accessories, and three
 * RelativeLayout items with their titles and texts. inflate creates the view tree from the layout
 * resource, and bind looks up every field by ID in declaration order. The binding is built only
 * when all eighteen lookups return a view. Otherwise bind throws with the name of the first absent
 * ID, so callers never receive a partly filled binding. getRoot returns the LinearLayout root to
 * attach or display.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class ActivityPublishMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView publishMsg;

  @NonNull
  public final LinearLayout publishMsgAccessoriesList;

  @NonNull
  public final RecyclerView publishMsgAccessoriesRecyclerView;

  @NonNull
  public final RelativeLayout publishMsgAddAccessories;

  @NonNull
  public final ImageView publishMsgArrow;

  @NonNull
  public final ImageView publishMsgArrow1;

  @NonNull
  public final EditText publishMsgEditText;

  @NonNull
  public final TextView publishMsgEditTextSize;

  @NonNull
  public final RelativeLayout publishMsgItem1;

  @NonNull
  public final TextView publishMsgItem1TextView;

  @NonNull
  public final TextView publishMsgItem1Title;

  @NonNull
  public final RelativeLayout publishMsgItem2;

  @NonNull
  public final TextView publishMsgItem2TextView;

  @NonNull
  public final TextView publishMsgItem2Title;

  @NonNull
  public final RelativeLayout publishMsgItem3;

  @NonNull
  public final Switch publishMsgSwitch;

  @NonNull
  public final TextView viewTitle;

  /**
   * Takes every view already found by bind. It is private, so no instance can hold a null field
   * even though the fields are public.
   */
  private ActivityPublishMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView publishMsg, @NonNull LinearLayout publishMsgAccessoriesList,
      @NonNull RecyclerView publishMsgAccessoriesRecyclerView,
      @NonNull RelativeLayout publishMsgAddAccessories, @NonNull ImageView publishMsgArrow,
      @NonNull ImageView publishMsgArrow1, @NonNull EditText publishMsgEditText,
      @NonNull TextView publishMsgEditTextSize, @NonNull RelativeLayout publishMsgItem1,
      @NonNull TextView publishMsgItem1TextView, @NonNull TextView publishMsgItem1Title,
      @NonNull RelativeLayout publishMsgItem2, @NonNull TextView publishMsgItem2TextView,
      @NonNull TextView publishMsgItem2Title, @NonNull RelativeLayout publishMsgItem3,
      @NonNull Switch publishMsgSwitch, @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.publishMsg = publishMsg;
    this.publishMsgAccessoriesList = publishMsgAccessoriesList;
    this.publishMsgAccessoriesRecyclerView = publishMsgAccessoriesRecyclerView;
    this.publishMsgAddAccessories = publishMsgAddAccessories;
    this.publishMsgArrow = publishMsgArrow;
    this.publishMsgArrow1 = publishMsgArrow1;
    this.publishMsgEditText = publishMsgEditText;
    this.publishMsgEditTextSize = publishMsgEditTextSize;
    this.publishMsgItem1 = publishMsgItem1;
    this.publishMsgItem1TextView = publishMsgItem1TextView;
    this.publishMsgItem1Title = publishMsgItem1Title;
    this.publishMsgItem2 = publishMsgItem2;
    this.publishMsgItem2TextView = publishMsgItem2TextView;
    this.publishMsgItem2Title = publishMsgItem2Title;
    this.publishMsgItem3 = publishMsgItem3;
    this.publishMsgSwitch = publishMsgSwitch;
    this.viewTitle = viewTitle;
  }

  /**
   * Narrows ViewBinding's View return to LinearLayout, the root type that bind casts to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The root's layout params are then left for
    // whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root itself. Adding it to
    // parent happens separately below, and bind still gets the right view.
    View root = inflater.inflate(R.layout.activity_publish_msg, parent, false);
    // Requires a non-null parent when attachToParent is true. Otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // On a miss, break missingId skips the remaining lookups and the constructor call. Execution
    // resumes at the error path, with id naming the failed lookup.
    missingId: {
      // iv_back and view_title are also used by other layouts. Each lookup is limited to this
      // rootView's subtree, so they do not collide.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.publish_msg;
      TextView publishMsg = rootView.findViewById(id);
      if (publishMsg == null) {
        break missingId;
      }

      id = R.id.publish_msg_accessories_list;
      LinearLayout publishMsgAccessoriesList = rootView.findViewById(id);
      if (publishMsgAccessoriesList == null) {
        break missingId;
      }

      id = R.id.publish_msg_accessories_recyclerView;
      RecyclerView publishMsgAccessoriesRecyclerView = rootView.findViewById(id);
      if (publishMsgAccessoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.publish_msg_add_accessories;
      RelativeLayout publishMsgAddAccessories = rootView.findViewById(id);
      if (publishMsgAddAccessories == null) {
        break missingId;
      }

      id = R.id.publish_msg_arrow;
      ImageView publishMsgArrow = rootView.findViewById(id);
      if (publishMsgArrow == null) {
        break missingId;
      }

      id = R.id.publish_msg_arrow1;
      ImageView publishMsgArrow1 = rootView.findViewById(id);
      if (publishMsgArrow1 == null) {
        break missingId;
      }

      id = R.id.publish_msg_editText;
      // findViewById is generic, so the result is cast to EditText on assignment. A view with this
      // ID of an unrelated class throws a ClassCastException instead of breaking out.
      EditText publishMsgEditText = rootView.findViewById(id);
      if (publishMsgEditText == null) {
        break missingId;
      }

      id = R.id.publish_msg_editText_size;
      TextView publishMsgEditTextSize = rootView.findViewById(id);
      if (publishMsgEditTextSize == null) {
        break missingId;
      }

      id = R.id.publish_msg_item1;
      RelativeLayout publishMsgItem1 = rootView.findViewById(id);
      if (publishMsgItem1 == null) {
        break missingId;
      }

      id = R.id.publish_msg_item1_textView;
      TextView publishMsgItem1TextView = rootView.findViewById(id);
      if (publishMsgItem1TextView == null) {
        break missingId;
      }

      id = R.id.publish_msg_item1_title;
      TextView publishMsgItem1Title = rootView.findViewById(id);
      if (publishMsgItem1Title == null) {
        break missingId;
      }

      id = R.id.publish_msg_item2;
      RelativeLayout publishMsgItem2 = rootView.findViewById(id);
      if (publishMsgItem2 == null) {
        break missingId;
      }

      id = R.id.publish_msg_item2_textView;
      TextView publishMsgItem2TextView = rootView.findViewById(id);
      if (publishMsgItem2TextView == null) {
        break missingId;
      }

      id = R.id.publish_msg_item2_title;
      TextView publishMsgItem2Title = rootView.findViewById(id);
      if (publishMsgItem2Title == null) {
        break missingId;
      }

      id = R.id.publish_msg_item3;
      RelativeLayout publishMsgItem3 = rootView.findViewById(id);
      if (publishMsgItem3 == null) {
        break missingId;
      }

      id = R.id.publish_msg_switch;
      // The field type is android.widget.Switch, so the view under publish_msg_switch must be that
      // class or a subclass of it.
      Switch publishMsgSwitch = rootView.findViewById(id);
      if (publishMsgSwitch == null) {
        break missingId;
      }

      id = R.id.view_title;
      TextView viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // All eighteen views are known to be non-null at this point. The remaining failure is the
      // LinearLayout cast, which throws a ClassCastException if the layout root is another class.
      return new ActivityPublishMsgBinding((LinearLayout) rootView, ivBack, publishMsg,
          publishMsgAccessoriesList, publishMsgAccessoriesRecyclerView, publishMsgAddAccessories,
          publishMsgArrow, publishMsgArrow1, publishMsgEditText, publishMsgEditTextSize,
          publishMsgItem1, publishMsgItem1TextView, publishMsgItem1Title, publishMsgItem2,
          publishMsgItem2TextView, publishMsgItem2Title, publishMsgItem3, publishMsgSwitch,
          viewTitle);
    }
    // Example: if publish_msg_item2 and publish_msg_switch are both missing, the check for
    // publish_msg_item2 comes first. The message therefore ends in "id/publish_msg_item2", and the
    // switch is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
