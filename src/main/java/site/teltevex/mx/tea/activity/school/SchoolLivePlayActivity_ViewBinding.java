/*
 * Binds the play screen's player view into the activity's field through ButterKnife, and clears
 * that field again on unbind.
 */
package site.teltevex.mx.tea.activity.school;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import site.teltevex.mx.tea.R;

public class SchoolLivePlayActivity_ViewBinding implements Unbinder {
  private SchoolLivePlayActivity target;

  @UiThread
  public SchoolLivePlayActivity_ViewBinding(SchoolLivePlayActivity target) {
    // The one-argument form uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolLivePlayActivity_ViewBinding(SchoolLivePlayActivity target, View source) {
    this.target = target;

    // This throws if the layout has no view with that id or type.
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", StandardGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolLivePlayActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
  }
}
