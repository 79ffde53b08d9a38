/*
 * Binds the msg_send_detail_content layout to final fields: a ScrollView root holding a
 * PickFileView, four TextViews and a WebView. inflate creates the tree from that layout and hands
 * it to bind, and bind may also be called directly on a view inflated elsewhere. Lookups run in
 * field order, pickFileView first and webView last. The first null result stops the search and
 * becomes an exception naming that id.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.view.PickFileView;

public final class MsgSendDetailContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PickFileView pickFileView;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private MsgSendDetailContentBinding(@NonNull ScrollView rootView,
      @NonNull PickFileView pickFileView, @NonNull TextView tvAttachment,
      @NonNull TextView tvExtra, @NonNull TextView tvReadCount, @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.pickFileView = pickFileView;
    this.tvAttachment = tvAttachment;
    this.tvExtra = tvExtra;
    this.tvReadCount = tvReadCount;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSendDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSendDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; passing parent with false still lets it
    // size the root for that parent without adding it.
    View root = inflater.inflate(R.layout.msg_send_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSendDetailContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pickFileView;
      // findViewById is generic, so an id that belongs to a view of some other class fails with
      // ClassCastException at this assignment rather than reaching the null check.
      PickFileView pickFileView = rootView.findViewById(id);
      if (pickFileView == null) {
        break missingId;
      }

      id = R.id.tv_attachment;
      TextView tvAttachment = rootView.findViewById(id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = rootView.findViewById(id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      TextView tvReadCount = rootView.findViewById(id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after the five earlier lookups all succeed, so a missing WebView is reported
      // only when nothing before it is missing.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Every argument is non-null at this point, which is what the @NonNull fields promise to
      // callers.
      return new MsgSendDetailContentBinding((ScrollView) rootView, pickFileView, tvAttachment,
          tvExtra, tvReadCount, tvTitle, webView);
    }
    // getResourceName turns the numeric id back into its package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
