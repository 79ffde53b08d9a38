/*
 * Renders each SchoolLiveResp as a grid cell. The cell shows a cover image, loaded by Glide from
 * EnvConst.BASE_FILE_URL plus the cover path, and the entry's title. The adapter keeps the list it
 * is given by reference, so the owner changes that list and calls notify itself. A single click
 * listener is created on the first onCreateViewHolder and shared by every cell. It reads the
 * position stored in the clicked view's tag and forwards it to the OnPositionClickListener.
 */
package site.teltevex.mx.tea.activity.school;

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

import java.util.List;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.callback.OnPositionClickListener;
import site.teltevex.mx.tea.constant.EnvConst;
import site.teltevex.mx.tea.model.net.SchoolLiveResp;

/**
 * 学校监控列表
 *
 * @Title: SchoolShowAdapter
 */
public class SchoolShowAdapter extends RecyclerView.Adapter<SchoolShowAdapter.Holder> {

    private static final String TAG = "WorkMainAdapter";

    /**
     * The caller's list is stored directly, not copied.
     */
    private List<SchoolLiveResp> dataList;
    /**
     * The context is taken from the parent in onCreateViewHolder and used later by Glide in
     * onBindViewHolder.
     */
    private Context mContext;
    private OnPositionClickListener onPositionClickListener;
    private View.OnClickListener onClickListener;

    public void setDataList(List<SchoolLiveResp> list) {
        this.dataList = list;
    }

    public void setOnPositionClickListener(OnPositionClickListener listener) {
        onPositionClickListener = listener;
    }

    private void initListener() {
        onClickListener = view -> {
            // -1 marks a missing or non-integer tag. The failed cast or unboxing is caught, and
            // the click is ignored.
            int position = -1;
            try {
                position = (int) view.getTag(R.id.item_position);
            } catch (Exception e) {
                Log.w(TAG, "initListener: " + e.getMessage());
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
        mContext = parent.getContext();
        // One listener object is reused for every holder rather than created per cell.
        if (onClickListener == null) {
            initListener();
        }
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.school_show_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SchoolLiveResp schoolLiveResp = dataList.get(position);
        // The image URL is the base file URL with the entry's cover path appended directly.
        Glide.with(mContext).load(EnvConst.BASE_FILE_URL + schoolLiveResp.getCoverFilePath()).into(holder.iv_preview);
        holder.tv_place.setText(schoolLiveResp.getTitle());

        // The position is stored at bind time, so the click listener reports the row this view
        // last showed.
        holder.itemView.setTag(R.id.item_position, position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 items, so the adapter can be attached before setDataList is
        // called.
        return dataList == null ? 0 : dataList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        public TextView tv_place;
        public ImageView iv_preview;

        public Holder(@NonNull View itemView) {
            super(itemView);
            iv_preview = itemView.findViewById(R.id.iv_preview);
            tv_place = itemView.findViewById(R.id.tv_place);
        }
    }
}
