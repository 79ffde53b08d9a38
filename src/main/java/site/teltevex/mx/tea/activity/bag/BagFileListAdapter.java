/*
 * Shows bag entries in a RecyclerView, one class_file_list_item row per ClassFileResp. Directories
 * get a directory icon and no description; files get a type icon, their size and their uploader.
 * The list is held by reference and read on every bind, so its owner changes it and then notifies
 * the adapter. Each bound row stores its position as a view tag, and one shared click listener
 * reads that tag back and passes the view and position on to the OnPositionClickListener.
 */
package site.teltevex.mx.tea.activity.bag;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.callback.OnPositionClickListener;
import site.teltevex.mx.tea.model.net.ClassFileResp;
import site.teltevex.mx.tea.util.FileUtil;

public class BagFileListAdapter extends RecyclerView.Adapter<BagFileListAdapter.Holder> {
    private static final String TAG = "ClassFileListAdapter";

    /**
     * Held, not copied, and null until set; getItemCount treats null as an empty list.
     */
    private List<ClassFileResp> dataList;
    private Context mContext;
    private OnPositionClickListener onPositionClickListener;

    public void setDataList(List<ClassFileResp> dataList) {
        this.dataList = dataList;
    }

    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvFileName;
        LinearLayout ll_description;
        TextView tvFileSize;
        TextView tvUploadUser;
        TextView tvUploadDate;
        TextView tvUploadTime;

        public Holder(View view) {
            super(view);
            ivLogo = view.findViewById(R.id.iv_logo);
            tvFileName = view.findViewById(R.id.tv_file_name);
            ll_description = view.findViewById(R.id.ll_description);
            tvFileSize = view.findViewById(R.id.tv_file_size);
            tvUploadUser = view.findViewById(R.id.tv_upload_user);
            tvUploadDate = view.findViewById(R.id.tv_upload_date);
            tvUploadTime = view.findViewById(R.id.tv_upload_time);
        }
    }

    /**
     * One instance serves every row; it is created on the first onCreateViewHolder and kept
     * afterwards.
     */
    private View.OnClickListener onClickListener;

    private void initListener() {
        onClickListener = (v -> {
            // Stays -1 when the tag is missing or not an int, because the unboxing cast then
            // throws; such clicks are logged and dropped.
            int position = -1;
            try {
                position = (int) v.getTag(R.id.item_position);
            } catch (Exception e) {
                Log.w(TAG, "initListener: " + e.getMessage());
            }
            if (position == -1) {
                return;
            }
            // With no registered listener, a click does nothing.
            if (onPositionClickListener != null) {
                onPositionClickListener.onClick(v, position);
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context comes from the parent, so inflation uses the RecyclerView's context.
        mContext = parent.getContext();

        if (onClickListener == null) {
            initListener();
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.class_file_list_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ClassFileResp fileData = dataList.get(position);

        // Only a flag of exactly 1 counts as a directory; any other value is shown as a file.
        if (fileData.getDirectoryFlag() == 1) {
            holder.ivLogo.setImageResource(R.mipmap.ic_file_type_dir);
        } else {
            int logo = FileUtil.getFileLogoRes(fileData.getName());
            holder.ivLogo.setImageResource(logo);
        }

        // 文件名
        holder.tvFileName.setText(fileData.getName());

        if (fileData.getDirectoryFlag() == 1) {
            // 目录
            holder.ll_description.setVisibility(View.GONE);
        } else {
            // 文件
            holder.ll_description.setVisibility(View.VISIBLE);
            // 文件大小
            holder.tvFileSize.setText(fileData.getSizeDisplayName());
            holder.tvUploadUser.setText("来自" + fileData.getCreateByName());
            // INVISIBLE hides the date and time views but keeps their space in the row layout.
            holder.tvUploadDate.setVisibility(View.INVISIBLE);
            holder.tvUploadTime.setVisibility(View.INVISIBLE);
        }

        // 设置 tag, 用于点击事件
        holder.itemView.setTag(R.id.item_position, position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        if (dataList == null) return 0;
        return dataList.size();
    }
}
