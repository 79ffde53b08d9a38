/*
 * Shows a list of MsgMenu entries as single text rows, styling the checked entry bold, darker,
 * larger and with a drawable background, and every other entry plain grey. The caller hands in the
 * list with setDataList and a position listener with setOnPositionClickListener. Each bound row
 * stores its adapter position as a view tag. One shared click listener reads that tag back and
 * forwards the view and position to the caller's listener.
 */
package site.teltevex.mx.tea.activity.msg_receive;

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

public class MsgRecvListMenuAdapter extends RecyclerView.Adapter<MsgRecvListMenuAdapter.Holder> {

    private static final String TAG = "StudyMainMenuAdapter";

    static class Holder extends RecyclerView.ViewHolder {

        TextView textView;

        public Holder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.textView);
        }
    }

    private Context mContext;
    private List<MsgMenu> dataList;
    private OnPositionClickListener onPositionClickListener;
    /**
     * Created lazily on the first onCreateViewHolder and then shared by every row, so binding
     * never allocates a listener per row.
     */
    private View.OnClickListener onClickListener;


    /**
     * Keeps the caller's list by reference and does not notify the adapter, so the caller must
     * call a notify method after changing it.
     */
    public void setDataList(List<MsgMenu> dataList) {
        this.dataList = dataList;
    }

    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }

    private void initListener() {
        onClickListener = view -> {
            // -1 means no usable tag. A missing tag makes the unboxing cast throw, the catch logs
            // it, and the click is then ignored.
            int position = -1;
            try {
                position = (int) view.getTag(R.id.item_position);
            } catch (Exception e) {
                Log.w(TAG, "initListener: " +e.getMessage());
            }
            if (position == -1) {
                return;
            }

            // With no listener set, clicks are silently dropped.
            if (onPositionClickListener != null) {
                onPositionClickListener.onClick(view, position);
            }

        };
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is kept for onBindViewHolder, which reads dimension resources from it.
        mContext = parent.getContext();
        if (onClickListener == null) {
            initListener();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.msg_recv_list_menu_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MsgMenu menu = dataList.get(position);
        holder.textView.setText(menu.getName());
        // Each property set in one branch is reset in the other because recycled holders keep the
        // look of the row they last showed. Text sizes are applied in raw pixels taken from the
        // dimens.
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

        // The tag is rewritten on every bind so a recycled row reports the position it now shows.
        holder.itemView.setTag(R.id.item_position, position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }
}
