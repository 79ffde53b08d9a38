/*
 * Turns each MsgResp in mDataList into one message row: a coloured category badge, title,
 * abstract, a time-and-author line, and either a set-read link or a read icon. Both the whole row
 * and the set-read link report clicks through the inherited onClickListener, with the adapter
 * position stored as a tag under R.id.item_position. The owner tells the two apart by the clicked
 * view's id. Row views are looked up once per holder in ItemHolder and reused on every bind.
 */
package site.teltevex.mx.tea.activity.msg_receive;

import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseAdapter;
import site.teltevex.mx.tea.model.net.MsgResp;

/**
 * 消息列表数据
 */
public class MsgRecvListDataAdapter extends BaseAdapter<MsgResp, MsgRecvListDataAdapter.ItemHolder>
{
	private static final String TAG = "WorkMainAdapter";

	@NonNull
	@Override
	public ItemHolder onCreateViewHolder_item (@NonNull ViewGroup parent, int viewType)
	{
		View itemView = LayoutInflater.from(mContext).inflate(R.layout.msg_recv_list_data_item, parent, false);
		return new ItemHolder(itemView);
	}

	@Override
	public void onBindViewHolder_item (@NonNull ItemHolder holder, int position)
	{
		MsgResp msg = mDataList.get(position);
		String msgCategoryStr = msg.getMsgCategory();

		// A null or non-numeric msgCategory makes parseInt throw, which is logged, and the default
		// 1 is kept, so such a row shows the blue 通知 badge.
		int msgCategory = 1;
		try
		{
			msgCategory = Integer.parseInt(msgCategoryStr);
		}
		catch (Exception e)
		{
			Log.w(TAG, "onBindViewHolder: " + e.getMessage());
		}
		// Badges pair a background with a text colour: 4 reuses the yellow of 2 and 5 reuses the
		// blue of 1; case 5 alone uses the smaller dp10 text size.
		switch (msgCategory)
		{
			case 1:
				holder.tv_type.setText("通知");
				holder.tv_type.setBackgroundResource(R.drawable.bg_blue_d4_round_9);
				holder.tv_type.setTextColor(0xFF3F8BFF);
				// getDimensionPixelSize already returns pixels, so the size is applied with
				// COMPLEX_UNIT_PX to avoid scaling it a second time.
				holder.tv_type.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.dp12));
				break;
			case 2:
				holder.tv_type.setText("公告");
				holder.tv_type.setBackgroundResource(R.drawable.bg_yellow_ff_round_9);
				holder.tv_type.setTextColor(0xFFFEA202);
				holder.tv_type.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.dp12));
				break;
			case 3:
				holder.tv_type.setText("新闻");
				holder.tv_type.setBackgroundResource(R.drawable.bg_green_e1_round_9);
				holder.tv_type.setTextColor(0xFF009406);
				holder.tv_type.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.dp12));
				break;
			case 4:
				holder.tv_type.setText("问卷");
				holder.tv_type.setBackgroundResource(R.drawable.bg_yellow_ff_round_9);
				holder.tv_type.setTextColor(0xFFFEA202);
				holder.tv_type.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.dp12));
				break;
			case 5:
				holder.tv_type.setText("告知单");
				holder.tv_type.setBackgroundResource(R.drawable.bg_blue_d4_round_9);
				holder.tv_type.setTextColor(0xFF3F8BFF);
				holder.tv_type.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.dp10));
				break;
		}
		holder.tv_title.setText(msg.getTitle());
		holder.tv_content.setText(msg.getMsgAbstract());
		StringBuilder extra = new StringBuilder();
		String createTime = msg.getCreateTime();
		// An all-digit createTime is read as epoch milliseconds and shown as month-day
		// hour:minute; any other string is shown exactly as received.
		if (createTime.matches("[0-9]+"))
		{
			long ts = Long.parseLong(createTime);
			// Locale.CHINA fixes the formatting locale only; the time zone is the device default.
			createTime = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(ts));
		}
		extra.append(createTime).append(" ").append(msg.getCreateByName());
		holder.tv_extra.setText(extra.toString());
		// Only the exact string "1" counts as read; null or any other flag shows the set-read
		// link.
		if ("1".equals(msg.getReadFlag()))
		{
			holder.tv_set_read.setVisibility(View.GONE);
			holder.iv_has_read.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.tv_set_read.setVisibility(View.VISIBLE);
			holder.iv_has_read.setVisibility(View.GONE);
			// The position tag lets the shared listener find the row's data; the link gets this
			// listener only in the unread branch.
			holder.tv_set_read.setTag(R.id.item_position, position);
			holder.tv_set_read.setOnClickListener(onClickListener);
		}

		// The whole row is clickable whether read or not, with the same position tag as the link.
		holder.itemView.setTag(R.id.item_position, position);
		holder.itemView.setOnClickListener(onClickListener);
	}

	// recycler holder
	static class ItemHolder extends RecyclerView.ViewHolder
	{
		TextView tv_type;
		TextView tv_title;
		TextView tv_content;
		TextView tv_extra;
		TextView tv_set_read;
		ImageView iv_has_read;

		/**
		 * The row's child views are found once when the holder is made, so binding a recycled row
		 * needs no lookups.
		 */
		public ItemHolder (@NonNull View itemView)
		{
			super(itemView);
			tv_type = itemView.findViewById(R.id.tv_type);
			tv_title = itemView.findViewById(R.id.tv_title);
			tv_content = itemView.findViewById(R.id.tv_content);
			tv_extra = itemView.findViewById(R.id.tv_extra);
			tv_set_read = itemView.findViewById(R.id.tv_set_read);
			iv_has_read = itemView.findViewById(R.id.iv_has_read);
		}
	}
}
