/*
 * Binds the book_detail screen's views. These are back, share, like and collect icons, an author
 * portrait and name, a title and content text, an audio row with its operate icon and name, a file
 * list, a video view, a comment container and an add-comment text. inflate creates the layout and
 * passes its root to bind. bind looks up fifteen children in a fixed order and builds the binding
 * only if every one is found. Unlike most layouts here, the root is kept as a plain View. Any
 * top-level view type is therefore accepted and no cast takes place.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.videoplayer.ui.widget.BJYVideoView;

import site.teltevex.mx.tea.R;

public final class BookDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flComment;

  @NonNull
  public final ImageView ivAudioOperate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivUserPortrait;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RecyclerView rvFileList;

  @NonNull
  public final TextView tvAddComment;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final BJYVideoView videoView;

  /**
   * Private, so instances come only from bind, after every argument has been checked to be
   * non-null.
   */
  private BookDetailBinding(@NonNull View rootView, @NonNull FrameLayout flComment,
      @NonNull ImageView ivAudioOperate, @NonNull ImageView ivBack, @NonNull ImageView ivCollect,
      @NonNull ImageView ivLike, @NonNull ImageView ivShare, @NonNull ImageView ivUserPortrait,
      @NonNull RelativeLayout rlAudio, @NonNull RecyclerView rvFileList,
      @NonNull TextView tvAddComment, @NonNull TextView tvAudioName, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull BJYVideoView videoView) {
    this.rootView = rootView;
    this.flComment = flComment;
    this.ivAudioOperate = ivAudioOperate;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ivUserPortrait = ivUserPortrait;
    this.rlAudio = rlAudio;
    this.rvFileList = rvFileList;
    this.tvAddComment = tvAddComment;
    this.tvAudioName = tvAudioName;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps the returned view equal to the layout's
    // root, not the parent, so bind searches the right tree.
    View root = inflater.inflate(R.layout.book_detail, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves this block, id names the first
    // view that was not found. Later lookups are skipped.
    missingId: {
      id = R.id.fl_comment;
      FrameLayout flComment = rootView.findViewById(id);
      if (flComment == null) {
        break missingId;
      }

      id = R.id.iv_audio_operate;
      ImageView ivAudioOperate = rootView.findViewById(id);
      if (ivAudioOperate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_user_portrait;
      ImageView ivUserPortrait = rootView.findViewById(id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.rl_audio;
      RelativeLayout rlAudio = rootView.findViewById(id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.rv_file_list;
      RecyclerView rvFileList = rootView.findViewById(id);
      if (rvFileList == null) {
        break missingId;
      }

      id = R.id.tv_add_comment;
      TextView tvAddComment = rootView.findViewById(id);
      if (tvAddComment == null) {
        break missingId;
      }

      id = R.id.tv_audio_name;
      TextView tvAudioName = rootView.findViewById(id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // This ID keeps camel case, unlike the snake_case IDs above. It must match the layout
      // exactly, or the lookup returns null and bind throws.
      id = R.id.videoView;
      BJYVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter order. Several of them
      // share the ImageView or TextView types, so a swap would still compile.
      return new BookDetailBinding(rootView, flComment, ivAudioOperate, ivBack, ivCollect, ivLike,
          ivShare, ivUserPortrait, rlAudio, rvFileList, tvAddComment, tvAudioName, tvContent,
          tvTitle, tvUserName, videoView);
    }
    // getResourceName turns the numeric ID into its full resource name, which makes the exception
    // message name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
