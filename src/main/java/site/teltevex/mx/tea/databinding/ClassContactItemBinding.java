/*
 * Keeps typed references to the three child views of the class_contact_item layout (a portrait
 * image and two text labels) under a LinearLayout root. Both inflate overloads end in bind, and
 * bind can also be called on a view that is already inflated. bind resolves every child once and
 * throws if any is absent, so a constructed binding never holds a null field.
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

import site.teltevex.mx.tea.R;

public final class ClassContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemPortrait;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemRole;

  private ClassContactItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemPortrait, @NonNull TextView tvItemName,
      @NonNull TextView tvItemRole) {
    this.rootView = rootView;
    this.ivItemPortrait = ivItemPortrait;
    this.tvItemName = tvItemName;
    this.tvItemRole = tvItemRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's XML
    // layout attributes are dropped until the view is added somewhere with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the call returns the layout root
    // rather than parent; parent is still passed so its layout params are applied. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.class_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassContactItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_item_portrait;
      ImageView ivItemPortrait = rootView.findViewById(id);
      if (ivItemPortrait == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_role;
      TextView tvItemRole = rootView.findViewById(id);
      if (tvItemRole == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ClassContactItemBinding((LinearLayout) rootView, ivItemPortrait, tvItemName,
          tvItemRole);
    }
    // Example: if both tv_item_name and tv_item_role are absent, id still holds tv_item_name, so
    // only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
