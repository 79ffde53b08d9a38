/*
 * Renders the category tabs and reports taps by position, with the same tag-and-shared-listener
 * scheme as the lesson rows. Each tab's look comes only from its item's checked flag. The owner
 * moves the highlight by changing the flags and notifying the two positions affected.
 */
package site.teltevex.mx.tea.activity.study;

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
import site.teltevex.mx.tea.model.net.LessonMenuResp;

public class LessonMenuAdapter extends RecyclerView.Adapter<LessonMenuAdapter.Holder> {
    private static final String TAG = "StudyMainMenuAdapter";
    private Context mContext;
    private List<LessonMenuResp> dataList;

    public void setDataList(List<LessonMenuResp> dataList) {
        this.dataList = dataList;
    }

    private OnPositionClickListener onPositionClickListener;

    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }

    private View.OnClickListener onClickListener;

    /**
     * -1 means the view carried no int position tag (the cast or the null unboxing failed and was
     * caught), and such taps are ignored.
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
        mContext = parent.getContext();
        if (onClickListener == null) {
            initListener();
        }
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.lesson_menu_item,
                parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LessonMenuResp itemData = dataList.get(position);
        holder.textView.setText(itemData.getName());
        // Both branches set every styled property (bold, color, size and background) because
        // recycled holders keep whatever the previous item left; a branch that skipped one would
        // leak the highlight onto an unchecked tab.
        if (itemData.isChecked()) {
            holder.textView.getPaint().setFakeBoldText(true);
            // Colors are ARGB: opaque dark gray for the selected tab here and opaque gray below,
            // and the unselected background is fully transparent.
            holder.textView.setTextColor(0xff333333);
            // The sizes come from dimension resources already converted to pixels, so the text
            // size is given in raw px units.
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimensionPixelSize(R.dimen.dp17));
            holder.textView.setBackgroundResource(R.drawable.bg_checked_line_blue_28);
        } else {
            holder.textView.getPaint().setFakeBoldText(false);
            holder.textView.setTextColor(0xff868b91);
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimensionPixelSize(R.dimen.dp15));
            holder.textView.setBackgroundColor(0x00ffffff);
        }

        // Rewritten on every bind, since holders move between positions.
        holder.itemView.setTag(R.id.item_position, position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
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
