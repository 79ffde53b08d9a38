/*
 * RecyclerView adapter for the home menu grid. Each cell is one TextView with the item's icon
 * drawn above its text. The list is taken by reference through setDataList without notifying
 * observers, so the caller supplies it before attaching the adapter. Click handling works as in
 * the banner adapter. onCreateViewHolder builds one shared listener once. onBindViewHolder tags
 * each item view with its position. The listener reads that tag back and passes the position to
 * the registered OnPositionClickListener.
 */
package site.teltevex.mx.tea.activity.home;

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

public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.Holder> {
    private static final String TAG = "HomeMainAdapter";

    private List<HomeMenuItem> dataList;
    private OnPositionClickListener onPositionClickListener;
    private View.OnClickListener onClickListener;

    /**
     * The reference is kept, not copied, and no change is notified. Later edits to the caller's
     * list only show after a rebind.
     */
    public void setDataList(List<HomeMenuItem> data) {
        this.dataList = data;
    }

    public void setOnPositionClickListener(OnPositionClickListener listener) {
        this.onPositionClickListener = listener;
    }

    private void initListener() {
        onClickListener = v -> {
            // Same sentinel as the banner adapter: a missing or non-Integer tag leaves -1 and the
            // click is dropped.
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

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (onClickListener == null) initListener();

        View view = LayoutInflater.from(context).inflate(R.layout.home_main_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HomeMenuItem item = dataList.get(position);
        // The four arguments are start, top, end and bottom. The icon goes in the top slot, and 0
        // means no drawable for the other three.
        holder.tv_item.setCompoundDrawablesRelativeWithIntrinsicBounds(0, item.getImageRes(), 0, 0);
        holder.tv_item.setText(item.getText());

        holder.itemView.setTag(R.id.item_position, position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be attached before setDataList is
        // called.
        return dataList == null ? 0 : dataList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tv_item;
        public Holder(View view) {
            super(view);
            this.tv_item = view.findViewById(R.id.tv_item);
        }
    }
}
