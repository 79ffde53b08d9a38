/*
 * Shows each lesson record as a row with category, grade, title, a circle-cropped author portrait
 * and the author name, and turns a row tap into a position callback. The owner hands over its list
 * by reference, keeps changing that list itself and then notifies the adapter; setDataList only
 * stores the reference. onBindViewHolder stores the row position as a view tag and attaches one
 * shared click listener, which reads the tag back and forwards it to the registered
 * OnPositionClickListener.
 */
package site.teltevex.mx.tea.activity.study;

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
import site.teltevex.mx.tea.model.net.LessonDataResp;

public class LessonDataAdapter extends RecyclerView.Adapter<LessonDataAdapter.Holder> {
    private static final String TAG = "WorkMainAdapter";
    private Context mContext;
    private List<LessonDataResp> dataList;

    /**
     * Keeps the caller's list itself, so later clear or addAll calls by the caller show up after a
     * notify call without calling this again.
     */
    public void setDataList(List<LessonDataResp> dataList) {
        this.dataList = dataList;
    }

    private OnPositionClickListener onPositionClickListener;

    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }

    private View.OnClickListener onClickListener;

    /**
     * Built on the first view creation and then shared by every row. -1 stands for no usable tag,
     * so a view whose tag is missing or not an int (the cast or the null unboxing throws and is
     * caught) never reaches the callback.
     */
    private void initListener() {
        onClickListener = v -> {
            int position = -1;
            try {
                position = (int) v.getTag(R.id.item_position);
            } catch (Exception e) {
                Log.w(TAG, "initListener: " + e.getMessage());
            }
            if (position == -1) return;
            if (onPositionClickListener != null) {
                onPositionClickListener.onClick(v, position);
            }
        };
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for inflation and for Glide in onBindViewHolder, which RecyclerView only calls for
        // holders created here, so it is set before any bind.
        mContext = parent.getContext();
        if (onClickListener == null) {
            initListener();
        }
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.lesson_data_item,
                parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LessonDataResp itemData = dataList.get(position);
        holder.tv_category.setText(itemData.getCourseCategoryName());
        holder.tv_grade.setText(itemData.getGradeName());
        holder.tv_title.setText(itemData.getTitle());
        // Portraits are circle-cropped; a failed load shows the default portrait resource instead.
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .error(R.mipmap.img_portrait_tea_69);
        Glide.with(mContext)
                .load(itemData.getImUser().getUserPortrait())
                .apply(requestOptions)
                .into(holder.iv_user_portrait);
        holder.tv_user_name.setText(itemData.getImUser().getUserName());
        // 隐藏观看次数
        holder.tv_watch_count.setVisibility(View.INVISIBLE);

        // The tag is rewritten on every bind because holders are recycled across positions;
        // without it a tap would report the row's earlier position.
        holder.itemView.setTag(R.id.item_position, position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tv_category;
        TextView tv_grade;
        TextView tv_title;
        TextView tv_user_name;
        ImageView iv_user_portrait;
        TextView tv_watch_count;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_category = itemView.findViewById(R.id.tv_category);
            tv_grade = itemView.findViewById(R.id.tv_grade);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            iv_user_portrait = itemView.findViewById(R.id.iv_user_portrait);
            tv_watch_count = itemView.findViewById(R.id.tv_watch_count);
        }
    }
}
