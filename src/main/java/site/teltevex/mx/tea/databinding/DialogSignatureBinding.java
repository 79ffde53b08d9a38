/*
 * Holds typed references to the views of the dialog_signature layout: a LinearLayout root, a
 * RelativeLayout, an ImageView, a SignaturePad and three Buttons. Callers either inflate the
 * layout, which passes the new tree to bind, or call bind on a tree they already have. bind
 * resolves every field through findViewById before the private constructor runs, so a returned
 * instance never holds a null field. A missing child fails at once with a NullPointerException
 * naming its resource, rather than failing later when the view is first used.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;

import site.teltevex.mx.tea.R;

public final class DialogSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout msgSignature;

  @NonNull
  public final ImageView signatureImg;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final Button signaturePadClear;

  @NonNull
  public final Button signaturePadPreview;

  @NonNull
  public final Button signaturePadSubmit;

  private DialogSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout msgSignature, @NonNull ImageView signatureImg,
      @NonNull SignaturePad signaturePad, @NonNull Button signaturePadClear,
      @NonNull Button signaturePadPreview, @NonNull Button signaturePadSubmit) {
    this.rootView = rootView;
    this.msgSignature = msgSignature;
    this.signatureImg = signatureImg;
    this.signaturePad = signaturePad;
    this.signaturePadClear = signaturePadClear;
    this.signaturePadPreview = signaturePadPreview;
    this.signaturePadSubmit = signaturePadSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root element's layout_ attributes into layout
    // params, so they are not applied until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // parent's type, while the attaching is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_signature, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignatureBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.msg_signature;
      RelativeLayout msgSignature = rootView.findViewById(id);
      if (msgSignature == null) {
        break missingId;
      }

      id = R.id.signature_img;
      ImageView signatureImg = rootView.findViewById(id);
      if (signatureImg == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = rootView.findViewById(id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.signature_pad_clear;
      Button signaturePadClear = rootView.findViewById(id);
      if (signaturePadClear == null) {
        break missingId;
      }

      id = R.id.signature_pad_preview;
      Button signaturePadPreview = rootView.findViewById(id);
      if (signaturePadPreview == null) {
        break missingId;
      }

      id = R.id.signature_pad_submit;
      Button signaturePadSubmit = rootView.findViewById(id);
      if (signaturePadSubmit == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeeded. The cast requires the layout's
      // root element to be a LinearLayout; any other root type throws ClassCastException here.
      return new DialogSignatureBinding((LinearLayout) rootView, msgSignature, signatureImg,
          signaturePad, signaturePadClear, signaturePadPreview, signaturePadSubmit);
    }
    // id still holds the lookup that failed. For example, if signature_pad is absent after the
    // first two lookups succeed, the break leaves id at R.id.signature_pad, and getResourceName
    // yields a package:id/signature_pad style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
