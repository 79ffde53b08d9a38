/*
 * Inflates a layout holding a SignaturePad, a preview ImageView and clear, preview and submit
 * controls, all wired in onCreateView. Preview copies the current drawing into the image view, and
 * clear empties both the pad and the preview. Submit writes the drawing to a new cache file,
 * closes the dialog and then calls back. The callback is held from the constructor, and onStart
 * widens the window to full width each time the dialog starts.
 */
package site.teltevex.mx.tea.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import site.teltevex.mx.tea.R;

/**
 * 签名框: the user draws a signature; submit saves it as a PNG in the cache folder, closes the
 * dialog and hands the file to {@link Signature#finish(File)}.
 */
public class SignaturePadDialog extends DialogFragment {

    public interface Signature {
        void finish(File file);
    }

    private final Signature signature;

    public SignaturePadDialog(Signature signature) {
        this.signature = signature;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_signature, container, false);
        SignaturePad signature_pad = view.findViewById(R.id.signature_pad);
        ImageView signature_img = view.findViewById(R.id.signature_img);
        // Clears the preview image as well, so a stale picture doesn't remain after the pad is
        // emptied. The image view stays visible once a preview has been shown.
        view.findViewById(R.id.signature_pad_clear).setOnClickListener(v -> {
            signature_pad.clear();
            signature_img.setImageBitmap(null);
        });
        view.findViewById(R.id.signature_pad_preview).setOnClickListener(v -> {
            signature_img.setImageBitmap(signature_pad.getSignatureBitmap());
            signature_img.setVisibility(View.VISIBLE);
        });
        view.findViewById(R.id.signature_pad_submit).setOnClickListener(v -> submit(signature_pad));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because the dialog's window exists by then. The width fills the screen
        // and the height wraps the layout.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void submit(SignaturePad signature_pad) {
        // An empty pad writes no file, runs no callback and leaves the dialog open.
        if (signature_pad.isEmpty()) {
            Toast.makeText(getContext(), "请先签名", Toast.LENGTH_SHORT).show();
            return;
        }
        // The millisecond timestamp gives each submit its own file name, so two submits don't
        // overwrite each other unless they fall within the same millisecond.
        File file = new File(requireContext().getCacheDir(), "signature_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect. try-with-resources
            // closes the stream whether or not writing succeeds.
            signature_pad.getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // When writing fails, the dialog stays open and the callback is not run.
            Toast.makeText(getContext(), "签名保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is dismissed first, so the caller receives the file after the dialog has
        // started closing.
        dismiss();
        signature.finish(file);
    }
}
