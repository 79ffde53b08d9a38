/*
 * Renders a list of File objects as rows with an icon, a name and, for plain files only, a
 * formatted size. setDataList keeps the list by reference, so the owner can refill it and call the
 * notify methods without passing it in again. Every click goes through one shared listener, which
 * reads the row's position tag and forwards it to the OnPositionClickListener.
 */
package site.teltevex.mx.tea.activity.pick;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.callback.OnPositionClickListener;
import site.teltevex.mx.tea.util.FileUtil;

public class PickFileAdapter extends RecyclerView.Adapter<PickFileAdapter.Holder> {
    private static final String TAG = "ClassFileListAdapter";
    private Context mContext;
    private View.OnClickListener onClickListener;
    private OnPositionClickListener onPositionClickListener;
    /**
     * May be null until setDataList is called; getItemCount then reports zero.
     */
    private List<File> dataList;

    public void setDataList(List<File> dataList) {
        this.dataList = dataList;
    }

    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }

    private void initListener() {
        // One listener serves every row, and the row's position travels in its tag, not in the
        // listener.
        onClickListener = (View view) -> {
            int position;
            try {
                position = (int) view.getTag(R.id.item_position);
            } catch (Exception e) {
                position = -1;
                Log.w(TAG, "initListener: " + e.getMessage());
            }
            if (position == -1)
                return;
            if (onPositionClickListener != null) {
                onPositionClickListener.onClick(view, position);
            }
        };
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Created lazily when the first holder is made, then reused for all later ones.
        if (onClickListener == null) {
            initListener();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.pick_file_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        File file = dataList.get(position);
        if (file.isDirectory()) {
            holder.ivLogo.setImageResource(R.mipmap.ic_file_type_dir);
        } else {
            // FileUtil picks the icon from the file name; directories skip this and use the folder
            // icon.
            int logoRes = FileUtil.getFileLogoRes(file.getName());
            holder.ivLogo.setImageResource(logoRes);
        }

        holder.tvFileName.setText(file.getName());

        if (file.isDirectory()) {
            // A recycled row may come from a file row, so the size area is hidden or shown again
            // on every bind.
            holder.ll_description.setVisibility(View.GONE);
        } else {
            holder.ll_description.setVisibility(View.VISIBLE);
            String sizeText = FileUtil.sizeFormat(file.length());
            holder.tvFileSize.setText(sizeText);
        }

        // Rewritten on each bind so a recycled view reports its current position, not the one it
        // had before.
        holder.itemView.setTag(R.id.item_position, position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvFileName;
        LinearLayout ll_description;
        TextView tvFileSize;

        public Holder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvFileName = itemView.findViewById(R.id.tv_file_name);
            ll_description = itemView.findViewById(R.id.ll_description);
            tvFileSize = itemView.findViewById(R.id.tv_file_size);
        }
    }
}
