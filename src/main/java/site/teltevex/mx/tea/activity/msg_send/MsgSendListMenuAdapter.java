/*
 * Turns the shared list of MsgMenu entries into horizontal category tabs, styling the checked one,
 * and reports taps by position through the OnPositionClickListener. One click listener, made on
 * the first view creation, serves all rows and reads each row's position from a view tag written
 * at bind time.
 */
package site.teltevex.mx.tea.activity.msg_send;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.callback.OnPositionClickListener;
import site.teltevex.mx.tea.model.MsgMenu;

public class MsgSendListMenuAdapter extends RecyclerView.Adapter<MsgSendListMenuAdapter.Holder> {
    private static final String TAG = "StudyMainMenuAdapter";

    private Context mContext;

    private OnPositionClickListener onPositionClickListener;
    private View.OnClickListener onClickListener;

    /**
     * Held by reference, so changes the fragment makes appear after it calls a notify method.
     */
    private List<MsgMenu> dataList;

    public void setDataList(List<MsgMenu> dataList) {
        this.dataList = dataList;
    }

    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }

    /**
     * The tag is read at click time rather than captured, so a recycled row reports its current
     * position; a missing tag ends in the catch, position stays -1 and nothing is reported.
     */
    private void initListener() {
        onClickListener = view -> {
            int position = -1;
            try {
                position = (int) view.getTag(R.id.item_position);
            } catch (Exception e) {
                Log.w(TAG, "initListener: " + e.getMessage());
            }
            if (position == -1) return;
            if (onPositionClickListener != null)
                onPositionClickListener.onClick(view, position);
        };
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is kept for onBindViewHolder, which needs it to resolve dimensions.
        mContext = parent.getContext();
        if (onClickListener == null) initListener();
        View view = LayoutInflater.from(mContext).inflate(R.layout.msg_send_list_menu_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MsgMenu menu = dataList.get(position);

        holder.textView.setText(menu.getName());
        // Both branches set weight, color, size and background, because a recycled row would
        // otherwise keep the other state's look.
        if (menu.isChecked()) {
            holder.textView.getPaint().setFakeBoldText(true);
            holder.textView.setTextColor(0xFF333333);
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.dp17));
            holder.textView.setBackgroundResource(R.drawable.bg_checked_line_blue_28);
        } else {
            holder.textView.getPaint().setFakeBoldText(false);
            holder.textView.setTextColor(0xFF868B91);
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.dp15));
            holder.textView.setBackgroundColor(0x00FFFFFF);
        }

        holder.itemView.setTag(R.id.item_position, position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setDataList.
        return dataList == null ? 0 : dataList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView textView;
        public Holder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
        }
    }
}
