/*
 * Renders CheckableModel items as CheckedTextView rows, each showing its display name and check
 * state. The item list is held by reference, so its owner can toggle models and call
 * notifyItemChanged without sending the list again. One shared click listener reads the row's
 * position tag and forwards it to the OnPositionClickListener, which decides what a click does.
 */
package site.teltevex.mx.tea.activity.pick;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.callback.OnPositionClickListener;
import site.teltevex.mx.tea.model.CheckableModel;

public class PickMultiItemAdapter extends RecyclerView.Adapter<PickMultiItemAdapter.Holder> {
    private static final String TAG = "ClassFileListAdapter";
    private Context mContext;
    private View.OnClickListener onClickListener;
    private OnPositionClickListener onPositionClickListener;
    private List<CheckableModel> dataList;

    public void setDataList(List<CheckableModel> dataList) {
        this.dataList = dataList;
    }

    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }

    private void initListener() {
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
        // Built once, when the first holder is made, and shared by every row.
        if (onClickListener == null) {
            initListener();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.pick_multi_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CheckableModel model = dataList.get(position);
        holder.checkedTextView.setText(model.getDisplayName());
        // Set on every bind, since a recycled row would otherwise keep the check mark of its
        // previous item.
        holder.checkedTextView.setChecked(model.getCheckStatus());

        // Rewritten on each bind so a recycled view reports its new position.
        holder.itemView.setTag(R.id.item_position, position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // Reports zero items until setDataList supplies a list.
        return dataList == null ? 0 : dataList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        CheckedTextView checkedTextView;

        public Holder(View itemView) {
            super(itemView);
            checkedTextView = itemView.findViewById(R.id.checkedTextView);
        }
    }
}
