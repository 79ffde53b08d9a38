/*
 * Binds sent messages from BaseAdapter's mDataList into rows of msg_send_list_data_item. Each bind
 * picks a category tag style, formats the time, fills the text fields, then tags the row with its
 * position and gives it the onClickListener held by BaseAdapter. setType applies one tag's text,
 * background, colour and text size.
 */
package site.teltevex.mx.tea.activity.msg_send;

import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 发出的消息列表数据: category tag, title, abstract, time with sender, and read/total.
 */
public class MsgSendListDataAdapter extends BaseAdapter<MsgResp, MsgSendListDataAdapter.ItemHolder> {
    private static final String TAG = "MsgSendListDataAdapter";

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder_item(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.msg_send_list_data_item, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder_item(@NonNull ItemHolder holder, int position) {
        // mDataList, mContext and onClickListener all come from BaseAdapter.
        MsgResp msg = mDataList.get(position);

        // Same category tags as the received list; an unreadable category shows as 通知.
        int msgCategory = 1;
        // The category arrives as text. null, "" or "abc" throw, are logged, and leave the default
        // 1.
        try {
            msgCategory = Integer.parseInt(msg.getMsgCategory());
        } catch (Exception e) {
            Log.w(TAG, "onBindViewHolder: " + e.getMessage());
        }
        // A parsed number outside 1 to 5 matches no case and leaves tv_type untouched.
        switch (msgCategory) {
            case 1:
                setType(holder.tv_type, "通知", R.drawable.bg_blue_d4_round_9, 0xFF3F8BFF, R.dimen.dp12);
                break;
            case 2:
                setType(holder.tv_type, "公告", R.drawable.bg_yellow_ff_round_9, 0xFFFEA202, R.dimen.dp12);
                break;
            case 3:
                setType(holder.tv_type, "新闻", R.drawable.bg_green_e1_round_9, 0xFF009406, R.dimen.dp12);
                break;
            case 4:
                setType(holder.tv_type, "问卷", R.drawable.bg_yellow_ff_round_9, 0xFFFEA202, R.dimen.dp12);
                break;
            case 5:
                // The only tag drawn with dp10; the other four use dp12.
                setType(holder.tv_type, "告知单", R.drawable.bg_blue_d4_round_9, 0xFF3F8BFF, R.dimen.dp10);
                break;
        }
        holder.tv_title.setText(msg.getTitle());
        holder.tv_content.setText(msg.getMsgAbstract());
        String createTime = msg.getCreateTime();
        // A digits-only time is epoch milliseconds; any other text is shown unchanged.
        if (createTime.matches("[0-9]+")) {
            // Parsed as epoch milliseconds and shown as month-day hour:minute in the device's
            // default time zone.
            createTime = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(createTime)));
        }
        // Time and sender name are joined by one space.
        holder.tv_extra.setText(createTime + " " + msg.getCreateByName());
        // e.g. 3 read out of 10 shows "3/10", as on the detail page.
        holder.tv_read_count.setText(msg.getReadCount() + "/" + msg.getTotalCount());

        // The position is stored on the row itself so a listener shared by all rows can read which
        // row was clicked.
        holder.itemView.setTag(R.id.item_position, position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    private void setType(TextView tv_type, String text, int background, int textColor, int textSize) {
        tv_type.setText(text);
        tv_type.setBackgroundResource(background);
        tv_type.setTextColor(textColor);
        // getDimensionPixelSize already returns pixels, so the size is set in COMPLEX_UNIT_PX; the
        // default sp unit would scale it a second time.
        tv_type.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(textSize));
    }

    /**
     * Looks up the five row views once per holder so each bind reuses them instead of searching
     * again.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView tv_type;
        TextView tv_title;
        TextView tv_content;
        TextView tv_extra;
        TextView tv_read_count;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_extra = itemView.findViewById(R.id.tv_extra);
            tv_read_count = itemView.findViewById(R.id.tv_read_count);
        }
    }
}
