/*
 * Binds the fragment_msg_detail layout, a ScrollView root holding sixteen required views: five
 * TextViews, a Button, a WebView, a RecyclerView, three RelativeLayouts, three LinearLayouts and
 * two ImageViews. inflate produces the tree and passes it to bind. bind resolves the ids one by
 * one and constructs the binding only when none is null; a failed lookup ends in a
 * NullPointerException carrying the resource name. The msg_signature and signature_img ids also
 * appear in DialogSignatureBinding, but each binding resolves them under its own root.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class FragmentMsgDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView msgAuthor;

  @NonNull
  public final Button msgChat;

  /**
   * A WebView rather than a TextView. The binding only exposes it, so loading anything into it is
   * left to callers.
   */
  @NonNull
  public final WebView msgContent;

  /**
   * The binding sets nothing on this RecyclerView; callers supply whatever it needs to show items.
   */
  @NonNull
  public final RecyclerView msgDetailFileList;

  @NonNull
  public final RelativeLayout msgDetailPrivateChat;

  @NonNull
  public final LinearLayout msgFile;

  @NonNull
  public final ImageView msgHeadImg;

  @NonNull
  public final RelativeLayout msgItemStatistics;

  @NonNull
  public final TextView msgItemStatisticsText;

  @NonNull
  public final LinearLayout msgRead;

  @NonNull
  public final RelativeLayout msgSignature;

  @NonNull
  public final TextView msgTeacher;

  @NonNull
  public final TextView msgTitle;

  @NonNull
  public final TextView msgUnread;

  @NonNull
  public final ImageView signatureImg;

  @NonNull
  public final LinearLayout unSignature;

  /**
   * Private, so an instance exists only after bind has checked all sixteen children for null.
   */
  private FragmentMsgDetailBinding(@NonNull ScrollView rootView, @NonNull TextView msgAuthor,
      @NonNull Button msgChat, @NonNull WebView msgContent,
      @NonNull RecyclerView msgDetailFileList,
      @NonNull RelativeLayout msgDetailPrivateChat, @NonNull LinearLayout msgFile,
      @NonNull ImageView msgHeadImg, @NonNull RelativeLayout msgItemStatistics,
      @NonNull TextView msgItemStatisticsText, @NonNull LinearLayout msgRead,
      @NonNull RelativeLayout msgSignature, @NonNull TextView msgTeacher,
      @NonNull TextView msgTitle, @NonNull TextView msgUnread, @NonNull ImageView signatureImg,
      @NonNull LinearLayout unSignature) {
    this.rootView = rootView;
    this.msgAuthor = msgAuthor;
    this.msgChat = msgChat;
    this.msgContent = msgContent;
    this.msgDetailFileList = msgDetailFileList;
    this.msgDetailPrivateChat = msgDetailPrivateChat;
    this.msgFile = msgFile;
    this.msgHeadImg = msgHeadImg;
    this.msgItemStatistics = msgItemStatistics;
    this.msgItemStatisticsText = msgItemStatisticsText;
    this.msgRead = msgRead;
    this.msgSignature = msgSignature;
    this.msgTeacher = msgTeacher;
    this.msgTitle = msgTitle;
    this.msgUnread = msgUnread;
    this.signatureImg = signatureImg;
    this.unSignature = unSignature;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching; the root's layout_ attributes are not applied
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the inflater returns the ScrollView root
    // itself, which bind requires.
    View root = inflater.inflate(R.layout.fragment_msg_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order; that order decides which id is named when more
      // than one is missing.
      id = R.id.msg_author;
      TextView msgAuthor = rootView.findViewById(id);
      if (msgAuthor == null) {
        break missingId;
      }

      id = R.id.msg_chat;
      Button msgChat = rootView.findViewById(id);
      if (msgChat == null) {
        break missingId;
      }

      id = R.id.msg_content;
      WebView msgContent = rootView.findViewById(id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msg_detail_file_list;
      // The generic findViewById result is cast on assignment, so a view with this id that is not
      // a RecyclerView throws ClassCastException here instead of the missing-view exception.
      RecyclerView msgDetailFileList = rootView.findViewById(id);
      if (msgDetailFileList == null) {
        break missingId;
      }

      id = R.id.msg_detail_private_chat;
      RelativeLayout msgDetailPrivateChat = rootView.findViewById(id);
      if (msgDetailPrivateChat == null) {
        break missingId;
      }

      id = R.id.msg_file;
      LinearLayout msgFile = rootView.findViewById(id);
      if (msgFile == null) {
        break missingId;
      }

      id = R.id.msg_head_img;
      ImageView msgHeadImg = rootView.findViewById(id);
      if (msgHeadImg == null) {
        break missingId;
      }

      id = R.id.msg_item_statistics;
      RelativeLayout msgItemStatistics = rootView.findViewById(id);
      if (msgItemStatistics == null) {
        break missingId;
      }

      id = R.id.msg_item_statistics_text;
      TextView msgItemStatisticsText = rootView.findViewById(id);
      if (msgItemStatisticsText == null) {
        break missingId;
      }

      id = R.id.msg_read;
      LinearLayout msgRead = rootView.findViewById(id);
      if (msgRead == null) {
        break missingId;
      }

      id = R.id.msg_signature;
      RelativeLayout msgSignature = rootView.findViewById(id);
      if (msgSignature == null) {
        break missingId;
      }

      id = R.id.msg_teacher;
      TextView msgTeacher = rootView.findViewById(id);
      if (msgTeacher == null) {
        break missingId;
      }

      id = R.id.msg_title;
      TextView msgTitle = rootView.findViewById(id);
      if (msgTitle == null) {
        break missingId;
      }

      id = R.id.msg_unread;
      TextView msgUnread = rootView.findViewById(id);
      if (msgUnread == null) {
        break missingId;
      }

      // The same id name is bound in DialogSignatureBinding; here it is searched only beneath this
      // binding's ScrollView.
      id = R.id.signature_img;
      ImageView signatureImg = rootView.findViewById(id);
      if (signatureImg == null) {
        break missingId;
      }

      id = R.id.un_signature;
      LinearLayout unSignature = rootView.findViewById(id);
      if (unSignature == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's top element to be
      // a ScrollView.
      return new FragmentMsgDetailBinding((ScrollView) rootView, msgAuthor, msgChat, msgContent,
          msgDetailFileList, msgDetailPrivateChat, msgFile, msgHeadImg, msgItemStatistics,
          msgItemStatisticsText, msgRead, msgSignature, msgTeacher, msgTitle, msgUnread,
          signatureImg, unSignature);
    }
    // Example: if msg_unread is missing while the thirteen ids before it resolve, id ends as
    // R.id.msg_unread and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
