/*
 * Shows menu items, each with an icon drawn above its label, and reports taps as list positions.
 * onBindViewHolder stores each row's position as a view tag. One click listener, built lazily and
 * shared by all rows, reads that tag back and forwards the view and position to the
 * OnPositionClickListener.
 */
package site.teltevex.mx.tea.activity.work;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.callback.OnPositionClickListener;

public class WorkMainAdapter extends RecyclerView.Adapter<WorkMainAdapter.Holder>
{
    private static final String TAG = "WorkMainAdapter";

    private View.OnClickListener   onClickListener;
    private OnPositionClickListener onPositionClickListener;

    public void setOnPositionClickListener(OnPositionClickListener listener)
    {
        onPositionClickListener = listener;
    }

    private void initListener()
    {
        onClickListener = view -> {
            int position;
            try {
                // On a view without the position tag, unboxing null throws; the catch turns this
                // into -1, and the click is dropped.
                position = (int) view.getTag(R.id.item_position);
            } catch (Exception e) {
                position = -1;
                Log.w(TAG, "initListener: " + e.getMessage());
            }
            if (position == -1) return;
            // Taps are ignored while no position listener is set. The listener field is read at
            // click time, so it can be set after rows are bound.
            if (onPositionClickListener != null) {
                onPositionClickListener.onClick(view, position);
            }
        };
    }

    private List<WorkMainItem> dataList;

    public void setDataList(List<WorkMainItem> dataList)
    {
        this.dataList = dataList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        Context context = viewGroup.getContext();
        // Built once, when the first holder is created, and reused for every row.
        if (onClickListener == null) {
            initListener();
        }
        return new Holder(LayoutInflater.from(context).inflate(R.layout.work_main_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position)
    {
        WorkMainItem item = dataList.get(position);
        // The zeros mean no drawable on the start, end and bottom sides, so the icon appears only
        // above the text.
        holder.tv_item.setCompoundDrawablesRelativeWithIntrinsicBounds(0, item.getImageRes(), 0, 0);
        holder.tv_item.setText(item.getText());
        holder.itemView.setTag(R.id.item_position, position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount()
    {
        if (dataList == null) return 0;
        return dataList.size();
    }

    static class Holder extends RecyclerView.ViewHolder
    {
        TextView tv_item;

        public Holder(View itemView)
        {
            super(itemView);
            tv_item = itemView.findViewById(R.id.tv_item);
        }
    }
}
