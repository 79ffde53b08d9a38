/*
 * Connects BookDetailActivity to its layout. The constructor looks up each view by id under the
 * given root and stores it in the activity's fields. It also gives four views click listeners that
 * call the activity's handlers. The one-argument form uses the window's decor view as the root.
 * unbind() reverses all of this and may run only once.
 */
package site.teltevex.mx.tea.activity.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baijiayun.videoplayer.ui.widget.BJYVideoView;

import site.teltevex.mx.tea.R;

public class BookDetailActivity_ViewBinding implements Unbinder {
  private BookDetailActivity target;

  /**
   * Click targets are held here so that unbind can remove their listeners. iv_back and
   * tv_add_comment have no field in the activity.
   */
  private View like;
  private View collect;
  private View back;
  private View add_comment;

  public BookDetailActivity_ViewBinding(BookDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must contain every one of these ids.
    target.iv_user_portrait = Utils.findRequiredViewAsType(source, R.id.iv_user_portrait, "field 'iv_user_portrait'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", BJYVideoView.class);
    target.rl_audio = Utils.findRequiredViewAsType(source, R.id.rl_audio, "field 'rl_audio'", RelativeLayout.class);
    target.iv_audio_operate = Utils.findRequiredViewAsType(source, R.id.iv_audio_operate, "field 'iv_audio_operate'", ImageView.class);
    target.tv_audio_name = Utils.findRequiredViewAsType(source, R.id.tv_audio_name, "field 'tv_audio_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rv_file_list = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rv_file_list'", RecyclerView.class);
    View view;
    // iv_like is both a field and a click target. It is found once, then cast and stored, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'iv_like' and method 'onClick_toggleLike'");
    target.iv_like = Utils.castView(view, R.id.iv_like, "field 'iv_like'", ImageView.class);
    like = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a double tap does not start two toggle requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_toggleLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onClick_toggleCollect'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    collect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_toggleCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
    back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_comment, "method 'onClick_addComment'");
    add_comment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_addComment();
      }
    });
  }

  @Override
  public void unbind() {
    BookDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than repeat the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user_portrait = null;
    target.tv_user_name = null;
    target.tv_title = null;
    target.videoView = null;
    target.rl_audio = null;
    target.iv_audio_operate = null;
    target.tv_audio_name = null;
    target.tv_content = null;
    target.rv_file_list = null;
    target.iv_like = null;
    target.iv_collect = null;

    // Listeners are removed from the stored views so that they no longer call into the activity.
    like.setOnClickListener(null);
    like = null;
    collect.setOnClickListener(null);
    collect = null;
    back.setOnClickListener(null);
    back = null;
    add_comment.setOnClickListener(null);
    add_comment = null;
  }
}
