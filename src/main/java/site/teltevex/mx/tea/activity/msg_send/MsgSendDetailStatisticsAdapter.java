/*
 * Lists ImUserInfo users, each row with a circular portrait loaded by Glide, the user's name and a
 * chat icon. Only the chat icon is clickable. It carries its row position as a tag, and one shared
 * listener reads that tag and passes the view and position to the OnPositionClickListener the
 * caller set. setDataList keeps the list by reference and does not notify the adapter.
 */
package site.teltevex.mx.tea.activity.msg_send;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.callback.OnPositionClickListener;
import site.teltevex.mx.tea.manager.NetUrlManager;
import site.teltevex.mx.tea.model.ImUserInfo;

public class MsgSendDetailStatisticsAdapter extends RecyclerView.Adapter<MsgSendDetailStatisticsAdapter.Holder> {

    private static final String TAG = "WorkMainAdapter";

    static class Holder extends RecyclerView.ViewHolder {

        ImageView iv_portrait;
        TextView tv_name;
        ImageView iv_chat;

        public Holder(@NonNull View itemView) {
            super(itemView);
            iv_portrait = itemView.findViewById(R.id.iv_portrait);
            iv_chat = itemView.findViewById(R.id.iv_chat);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    private Context mContext;
    private List<ImUserInfo> dataList;
    private OnPositionClickListener onPositionClickListener;
    /**
     * Built once, on the first onCreateViewHolder, and shared by every row's chat icon.
     */
    private View.OnClickListener onClickListener;


    public void setDataList(List<ImUserInfo> dataList) {
        this.dataList = dataList;
    }

    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }

    private void initListener() {
        onClickListener = view -> {
            // -1 means no usable tag. A missing tag makes the unboxing cast throw, the catch logs
            // it, and the tap is ignored.
            int position = -1;
            try {
                position = (int) view.getTag(R.id.item_position);
            } catch (Exception e) {
                Log.w(TAG, "initListener: " +e.getMessage());
            }
            if (position == -1) {
                return;
            }

            if (onPositionClickListener != null) {
                onPositionClickListener.onClick(view, position);
            }

        };
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which needs it to start Glide loads.
        mContext = parent.getContext();
        if (onClickListener == null) {
            initListener();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.msg_send_detail_statistics_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ImUserInfo info = dataList.get(position);
        String portraitUrl = NetUrlManager.ensureUrlPath(info.getUserPortrait());
        // circleCrop crops the portrait to a circle. If the load fails, img_portrait_tea_30 is
        // shown instead.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .error(R.mipmap.img_portrait_tea_30);
        // Glide's into clears any earlier request on the same ImageView, so a recycled row does
        // not later show the previous user's portrait.
        Glide.with(mContext).load(portraitUrl)
                .apply(options)
                .into(holder.iv_portrait);
        holder.tv_name.setText(info.getUserName());
        // The tag and listener go on iv_chat, not itemView. The listener therefore receives the
        // icon as its view, and taps elsewhere in the row do nothing.
        holder.iv_chat.setTag(R.id.item_position, position);
        holder.iv_chat.setOnClickListener(onClickListener);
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
