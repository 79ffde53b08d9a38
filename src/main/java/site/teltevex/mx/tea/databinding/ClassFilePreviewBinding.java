/*
 * Binds the class_file_preview layout: two images, a title label and a WebView from
 * com.tencent.smtt.sdk under a LinearLayout root. inflate builds the tree and passes it to bind,
 * or bind wraps an existing one. bind resolves the four children by id in order and throws on the
 * first missing one.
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
import androidx.viewbinding.ViewBinding;

import com.tencent.smtt.sdk.WebView;

import site.teltevex.mx.tea.R;

public final class ClassFilePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the com.tencent.smtt.sdk WebView, not android.webkit.WebView, so the layout must
   * declare that class under this id.
   */
  @NonNull
  public final WebView webView;

  private ClassFilePreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMore, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params for the root until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind receive the layout root; a requested attach goes
    // through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.class_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassFilePreviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      // The assignment casts to the com.tencent.smtt.sdk WebView; a plain platform WebView under
      // this id throws ClassCastException.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all four views are found; the root must also be a LinearLayout for the
      // cast.
      return new ClassFilePreviewBinding((LinearLayout) rootView, ivBack, ivMore, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
