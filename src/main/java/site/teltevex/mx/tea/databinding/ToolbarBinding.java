/*
 * Binds the toolbar layout into an existing parent and exposes its ToolBar view. inflate adds the
 * inflated views directly to parent and then binds the parent, so getRoot returns that parent
 * rather than a newly created view.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.widget.ToolBar;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ToolBar toolBar;

  private ToolbarBinding(@NonNull View rootView, @NonNull ToolBar toolBar) {
    this.rootView = rootView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check fails fast with the message parent, since the views are inflated into
    // this container and the container itself becomes the bound root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolBar;
      // The search covers the whole subtree of rootView, so any descendant with id toolBar
      // satisfies it.
      ToolBar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new ToolbarBinding(rootView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
