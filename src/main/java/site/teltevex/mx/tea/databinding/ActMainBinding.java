/*
 * Binds the main screen layout: a LinearLayout root with a content FrameLayout and five
 * RadioButtons for chat, home, mine, study and work. Both inflate overloads end in bind. bind
 * looks the six views up in order and either returns a binding with all of them or throws.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class ActMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RadioButton rbChat;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbStudy;

  @NonNull
  public final RadioButton rbWork;

  private ActMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull RadioButton rbChat, @NonNull RadioButton rbHome, @NonNull RadioButton rbMine,
      @NonNull RadioButton rbStudy, @NonNull RadioButton rbWork) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.rbChat = rbChat;
    this.rbHome = rbHome;
    this.rbMine = rbMine;
    this.rbStudy = rbStudy;
    this.rbWork = rbWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply, then added explicitly when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first null lookup with id still holding that view's id. With
    // fl_content present but rb_chat absent, id is R.id.rb_chat, and rb_home and the rest are
    // never checked.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.rb_chat;
      RadioButton rbChat = rootView.findViewById(id);
      if (rbChat == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = rootView.findViewById(id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = rootView.findViewById(id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_study;
      RadioButton rbStudy = rootView.findViewById(id);
      if (rbStudy == null) {
        break missingId;
      }

      id = R.id.rb_work;
      RadioButton rbWork = rootView.findViewById(id);
      if (rbWork == null) {
        break missingId;
      }

      return new ActMainBinding((LinearLayout) rootView, flContent, rbChat, rbHome, rbMine, rbStudy,
          rbWork);
    }
    // getResourceName turns the int id into a package:type/entry string, giving a message that
    // ends in, for example, id/rb_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
