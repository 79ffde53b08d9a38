/*
 * Renders class file entries as RecyclerView rows, each with an icon, a name and, for files only,
 * a size and an uploader line. Rows are built from the layout in onCreateViewHolder and filled in
 * onBindViewHolder from the list given to setDataList. Every row shares one click listener, which
 * reads the bound position back from the row's tag and hands it to the registered
 * OnPositionClickListener.
 */
package site.teltevex.mx.tea.activity.clazz;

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

public class ClassFileListAdapter extends RecyclerView.Adapter<ClassFileListAdapter.Holder>{
    private static final String TAG = "ClassFileListAdapter";

    private Context mContext;
    private List<ClassFileResp> dataList;

    /**
     * Keeps the caller's list by reference and does not notify, so the caller must call
     * notifyDataSetChanged after changing or replacing it.
     */
    public void setDataList(List<ClassFileResp> dataList) {
        this.dataList = dataList;
    }

    private OnPositionClickListener onPositionClickListener;
    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }

    private View.OnClickListener onClickListener;
    /**
     * Built lazily on first holder creation, and one listener instance serves every row. The tag
     * holds the position from the last bind; if the tag is missing the cast throws, the warning is
     * logged and position stays -1, so the click is ignored.
     */
    private void initListener() {
        this.onClickListener = v -> {
            int position = -1;
            try {
                position = (int) v.getTag(R.id.item_position);
            }catch (Exception e){
                Log.w(TAG, "initListener: "+ e.getMessage());
            }
            if (position == -1) return;
            if(onPositionClickListener != null) onPositionClickListener.onClick(v, position);
        };
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (onClickListener == null) initListener();

        View view = LayoutInflater.from(mContext).inflate(R.layout.class_file_list_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ClassFileResp response = dataList.get(position);
        // A directory flag of 1 selects the folder icon; any other value is treated as a file and
        // gets an icon chosen from its name.
        if (response.getDirectoryFlag() == 1){
            holder.ivLogo.setImageResource(R.mipmap.ic_file_type_dir);
        }else{
            int resource = FileUtil.getFileLogoRes(response.getName());
            holder.ivLogo.setImageResource(resource);
        }

        holder.tvFileName.setText(response.getName());
        // Visibility is set on both branches because holders are recycled: a row reused from a
        // file to a folder must hide the description again.
        if (response.getDirectoryFlag() == 1){
            holder.ll_description.setVisibility(View.GONE);
        }else{
            holder.ll_description.setVisibility(View.VISIBLE);
            holder.tvFileSize.setText(response.getSizeDisplayName());
            holder.tvUploadUser.setText("来自" + response.getCreateByName());
            // Date and time are INVISIBLE rather than GONE, so they keep their layout space while
            // showing nothing.
            holder.tvUploadDate.setVisibility(View.INVISIBLE);
            holder.tvUploadTime.setVisibility(View.INVISIBLE);
        }

        // Stores the position for the shared click listener, rewritten on every bind.
        holder.itemView.setTag(R.id.item_position, position);

        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // No list set yet counts as empty.
        if (dataList == null) return 0;
        return dataList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvFileName;
        LinearLayout ll_description;
        TextView tvFileSize;
        TextView tvUploadUser;
        TextView tvUploadDate;
        TextView tvUploadTime;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvFileName = itemView.findViewById(R.id.tv_file_name);
            ll_description = itemView.findViewById(R.id.ll_description);
            tvFileSize = itemView.findViewById(R.id.tv_file_size);
            tvUploadUser = itemView.findViewById(R.id.tv_upload_user);
            tvUploadDate = itemView.findViewById(R.id.tv_upload_date);
            tvUploadTime = itemView.findViewById(R.id.tv_upload_time);
        }
    }
}
