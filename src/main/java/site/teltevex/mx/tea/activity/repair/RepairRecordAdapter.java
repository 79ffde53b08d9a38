/*
 * Shows repair records as list rows. Each row holds the creation time, a status label colored by
 * state code, the area, the facility, the description, and up to three photos. The owner hands in
 * a list with setDataList, keeps filling that same list, and then calls notifyDataSetChanged. The
 * adapter reads the list only at bind time. The context used for image loading is captured when a
 * row view is created.
 */
package site.teltevex.mx.tea.activity.repair;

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
import site.teltevex.mx.tea.model.FileInfo;
import site.teltevex.mx.tea.model.net.RepairItemResp;
import site.teltevex.mx.tea.util.DateUtil;

public class RepairRecordAdapter extends RecyclerView.Adapter<RepairRecordAdapter.Holder> {

    /**
     * Set in onCreateViewHolder from the parent view, so it is already available when
     * onBindViewHolder hands it to Glide.
     */
    private Context context;
    private List<RepairItemResp> dataList;

    /**
     * Keeps the caller's reference rather than a copy, so items the caller adds later appear after
     * a data-set-change notification.
     */
    public void setDataList(List<RepairItemResp> dataList) {
        this.dataList = dataList;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.repair_record_item, parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RepairItemResp item = dataList.get(position);
        holder.tv_time.setText( DateUtil.timeMillis2SimpleString( item.getCreateTime() ) );
        holder.tv_status.setText( item.getState_dictText() );
        // Only states 1, 2 and 3 set an ARGB text color here; for any other state value this chain
        // leaves the label's color untouched.
        if (item.getState() == 1) {
            holder.tv_status.setTextColor( 0xFFFF5151 );
        }
        else if (item.getState() == 2) {
            holder.tv_status.setTextColor( 0xFF68E35E );
        }
        else if (item.getState() == 3) {
            holder.tv_status.setTextColor( 0xFF9A9A9A );
        }
        holder.tv_location.setText( "区域: " + item.getLocation() );
        holder.tv_device.setText( "设施: " + item.getDevice() );
        holder.tv_detail.setText( item.getDetail() );
        List<FileInfo> pics = item.getFileList();
        // A null or empty file list hides the whole photo strip. Otherwise each of the three slots
        // is shown or hidden by count: two files show slots 1 and 2 and hide slot 3. Files past
        // the third are never displayed.
        if (pics != null  &&  pics.size() > 0) {
            holder.ll_pic.setVisibility(View.VISIBLE);
            if (pics.size() >= 1) {
                holder.iv_pic_1.setVisibility(View.VISIBLE);
                // The stored path goes through NetUrlManager.ensureUrlPath to produce the string
                // Glide loads into the slot.
                String url = NetUrlManager.ensureUrlPath(pics.get(0).getPath());
                Glide.with(context).load(url).into(holder.iv_pic_1);
            }
            else { holder.iv_pic_1.setVisibility(View.GONE); }

            if (pics.size() >= 2) {
                holder.iv_pic_2.setVisibility(View.VISIBLE);
                String url = NetUrlManager.ensureUrlPath(pics.get(1).getPath());
                Glide.with(context).load(url).into(holder.iv_pic_2);
            }
            else { holder.iv_pic_2.setVisibility(View.GONE); }

            if (pics.size() >= 3) {
                holder.iv_pic_3.setVisibility(View.VISIBLE);
                String url = NetUrlManager.ensureUrlPath(pics.get(2).getPath());
                Glide.with(context).load(url).into(holder.iv_pic_3);
            }
            else { holder.iv_pic_3.setVisibility(View.GONE); }
        }
        else {
            holder.ll_pic.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until a list is set, so the RecyclerView draws no rows instead of reading a
        // null list.
        if (dataList == null) { return 0; }
        return dataList.size();
    }


    /**
     * The field names must match those the binding class assigns. ButterKnife.bind fills them from
     * the row view in the constructor.
     */
    static class Holder extends RecyclerView.ViewHolder {
         @BindView(R.id.tv_time)     TextView tv_time;
         @BindView(R.id.tv_status)   TextView tv_status;
         @BindView(R.id.tv_location) TextView tv_location;
         @BindView(R.id.tv_device)   TextView tv_device;
         @BindView(R.id.tv_detail)   TextView tv_detail;
         @BindView(R.id.ll_pic)      LinearLayout ll_pic;
         @BindView(R.id.iv_pic_1)    ImageView iv_pic_1;
         @BindView(R.id.iv_pic_2)    ImageView iv_pic_2;
         @BindView(R.id.iv_pic_3)    ImageView iv_pic_3;

         public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
