/*
 * Renders day-off records as RecyclerView rows. setDataList supplies the list, and the adapter
 * reads it by reference, so the caller changes it and then notifies the adapter.
 * onCreateViewHolder inflates dayoff_record_item and captures the parent's context, which
 * onBindViewHolder later uses for Glide. onBindViewHolder maps each DayoffItemResp onto the
 * holder's text fields and up to three thumbnails.
 */
package site.teltevex.mx.tea.activity.dayoff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.manager.NetUrlManager;
import site.teltevex.mx.tea.model.net.DayoffItemResp;
import site.teltevex.mx.tea.util.DateUtil;

public class DayOffRecordAdapter extends RecyclerView.Adapter<DayOffRecordAdapter.DayOffRecordHolder>{

    private List<DayoffItemResp> dataList;

    /**
     * Taken from the parent in onCreateViewHolder; onBindViewHolder needs it, and it is set in
     * time because RecyclerView creates a holder before binding it.
     */
    private Context context;

    public void setDataList(List<DayoffItemResp> dataList) {
        this.dataList = dataList;
    }

    @Override
    public DayOffRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dayoff_record_item, parent, false);
        return new DayOffRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(DayOffRecordHolder holder, int position) {
        DayoffItemResp item = dataList.get(position);
        holder.tv_user_name.setText(item.getUserName());

        // Types 1 and 2 get fixed labels; any other value shows empty text, which also clears a
        // label left behind by a recycled row.
        if (item.getType() == 1) {
            holder.tv_type.setText("事假");
        } else if (item.getType() == 2) {
            holder.tv_type.setText("病假");
        } else {
            holder.tv_type.setText("");
        }

        holder.tv_status.setText(item.getState_dictText());
        // Status colours are opaque ARGB values for states 0, 1 and 2; other states set no colour,
        // so the row keeps the colour from its previous bind.
        if (item.getState() == 0) {
            holder.tv_status.setTextColor(0xFFFF5151);
        } else if (item.getState() == 1) {
            holder.tv_status.setTextColor(0xFF9A9A9A);
        } else if (item.getState() == 2) {
            holder.tv_status.setTextColor(0xFFFEA202);
        }
        // Start and end times are passed to DateUtil as millisecond timestamps.
        holder.tv_start_time.setText(DateUtil.timeMillis2SimpleString(item.getStartTime()));
        holder.tv_end_time.setText(DateUtil.timeMillis2SimpleString(item.getEndTime()));

        holder.tv_reason.setText(item.getReason());

        List<String> fileList = item.getFilePathList();
        // A null or empty list hides the whole picture row. Otherwise each of the first three
        // slots is shown only if the list reaches that index, and paths after the third are not
        // shown. Example: two paths show iv_pic_1 and iv_pic_2 and hide iv_pic_3.
        if (fileList != null && fileList.size() > 0) {
            holder.ll_pic.setVisibility(View.VISIBLE);
            if (fileList.size() >= 1) {
                // Visibility is set on every bind because holders are recycled, so a slot hidden
                // for one row must be shown again for the next.
                holder.iv_pic_1.setVisibility(View.VISIBLE);
                String file = NetUrlManager.ensureUrlPath(fileList.get(0));
                Glide.with(context)
                        .load(file)
                        .into(holder.iv_pic_1);
            } else {
                holder.iv_pic_1.setVisibility(View.GONE);
            }

            if (fileList.size() >= 2) {
                holder.iv_pic_2.setVisibility(View.VISIBLE);
                String file = NetUrlManager.ensureUrlPath(fileList.get(1));
                Glide.with(context)
                        .load(file)
                        .into(holder.iv_pic_2);
            } else {
                holder.iv_pic_2.setVisibility(View.GONE);
            }

            if (fileList.size() >= 3) {
                holder.iv_pic_3.setVisibility(View.VISIBLE);
                String file = NetUrlManager.ensureUrlPath(fileList.get(2));
                Glide.with(context)
                        .load(file)
                        .into(holder.iv_pic_3);
            } else {
                holder.iv_pic_3.setVisibility(View.GONE);
            }

        } else {
            holder.ll_pic.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Null until setDataList is called, and counted as an empty list until then.
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    static class DayOffRecordHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_user_name)
        TextView tv_user_name;

        @BindView(R.id.tv_type)
        TextView tv_type;

        @BindView(R.id.tv_status)
        TextView tv_status;

        @BindView(R.id.tv_start_time)
        TextView tv_start_time;

        @BindView(R.id.tv_end_time)
        TextView tv_end_time;

        @BindView(R.id.tv_reason)
        TextView tv_reason;


        @BindView(R.id.ll_pic)
        LinearLayout ll_pic;

        @BindView(R.id.iv_pic_1)
        ImageView iv_pic_1;


        @BindView(R.id.iv_pic_2)
        ImageView iv_pic_2;


        @BindView(R.id.iv_pic_3)
        ImageView iv_pic_3;

        public DayOffRecordHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through
            // DayOffRecordAdapter$DayOffRecordHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
