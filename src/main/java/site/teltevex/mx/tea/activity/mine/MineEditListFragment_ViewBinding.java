/*
 * Connects MineEditListFragment's annotated fields and click methods to views in its layout and
 * undoes that on unbind. The constructor looks up each required view by id, assigns the three
 * display views to the fragment, and wraps every clickable row in a DebouncingOnClickListener that
 * forwards to the matching fragment method. The clickable views are kept in fields so unbind can
 * detach their listeners. unbind clears everything once; a second call throws
 * IllegalStateException.
 */
package site.teltevex.mx.tea.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class MineEditListFragment_ViewBinding implements Unbinder
{
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MineEditListFragment target;

  /**
   * Each of these view fields holds one clickable view only so that unbind can remove its listener
   * later.
   */
  private View view7f0901a2;

  private View view7f0901e6;

  private View view7f0901e2;

  private View view7f0901d6;

  private View view7f0901d8;

  public MineEditListFragment_ViewBinding(final MineEditListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.iv_portrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'iv_portrait'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
    view7f0901a2 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap runs onClick_back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_portrait, "method 'onClick_changePortrait'");
    view7f0901e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_changePortrait();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick_changeName'");
    view7f0901e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_changeName();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'onClick_changeAccount'");
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_changeAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_pwd, "method 'onClick_changePwd'");
    view7f0901d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_changePwd();
      }
    });
  }

  @Override
  public void unbind() {
    MineEditListFragment target = this.target;
    // target doubles as the bound marker: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields keeps it from holding views of a destroyed layout.
    target.iv_portrait = null;
    target.tv_name = null;
    target.tv_account = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f0901e6.setOnClickListener(null);
    view7f0901e6 = null;
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
  }
}
