/*
 * Puts the views of MsgRecvFileOperateActivity's layout into the activity's fields and wires three
 * handlers: a long press on the file-type icon, and debounced clicks on the download/preview
 * button and the back icon. The one-argument constructor uses the window's root view; the
 * two-argument one does all lookups and wiring. unbind clears the fields, detaches the three
 * listeners, and may run only once per binding.
 */
package site.teltevex.mx.tea.activity.msg_receive;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class MsgRecvFileOperateActivity_ViewBinding implements Unbinder
{
	private MsgRecvFileOperateActivity target;

	/**
	 * Views that got a listener are kept here so unbind can detach it; the back icon has no field
	 * on the activity, so this is its only reference.
	 */
	private View view7f0901ab;
	private View view7f090089;
	private View view7f0901a2;

	public MsgRecvFileOperateActivity_ViewBinding (MsgRecvFileOperateActivity target)
	{
		// The lookups start from the decor view, so the activity's content view must already be
		// set, or the required-view lookups below fail.
		this(target, target.getWindow().getDecorView());
	}

	public MsgRecvFileOperateActivity_ViewBinding (final MsgRecvFileOperateActivity target, View source)
	{
		this.target = target;

		target.tv_title = Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tv_title'", TextView.class);
		View view_fileType = Utils.findRequiredView(source, R.id.iv_file_type, "field 'iv_file_type' and method 'onLongClick'");
		target.iv_file_type = Utils.castView(view_fileType, R.id.iv_file_type, "field 'iv_file_type'", ImageView.class);
		view7f0901ab = view_fileType;
		view_fileType.setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v)
			{
				target.onLongClick();
				// Returning true consumes the long press, so no ordinary click is dispatched after
				// it.
				return true;
			}
		});

		target.tv_file_name = Utils.findRequiredViewAsType(source, R.id.tv_file_name,"field 'tv_file_name'", TextView.class);
		target.tv_file_size = Utils.findRequiredViewAsType(source, R.id.tv_file_size,"field 'tv_file_size'", TextView.class);
		View view_downloadPreview = Utils.findRequiredView(source, R.id.btn_download_preview, "field 'btn_download_preview' and method 'onClick_downloadPreview'");
		target.btn_download_preview = Utils.castView(view_downloadPreview, R.id.btn_download_preview, "field 'btn_download_preview'",Button.class);
		view7f090089 = view_downloadPreview;
		// The debouncing listener drops clicks that come before it re-enables itself, so a fast
		// double tap calls onClick_downloadPreview once.
		view_downloadPreview.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick_downloadPreview();
			}
		});

		target.pb_downloading = Utils.findRequiredViewAsType(source,R.id.pb_downloading,"field 'pb_downloading'",ProgressBar.class);
		// Only the click is bound for iv_back; the activity gets no field for it.
		view7f0901a2 = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");

		view7f0901a2.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick_back();
			}
		});
	}

	@Override
	public void unbind()
	{
		MsgRecvFileOperateActivity target = this.target;
		// target is nulled on the first call, so a second unbind fails here instead of clearing
		// fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.tv_title = null;
		target.iv_file_type = null;
		target.tv_file_name = null;
		target.tv_file_size = null;
		target.btn_download_preview = null;
		target.pb_downloading = null;

		view7f0901ab.setOnLongClickListener(null);
		view7f0901ab = null;
		view7f0901a2.setOnClickListener(null);
		view7f0901a2 = null;
		view7f090089.setOnClickListener(null);
		view7f090089 = null;
	}
}
