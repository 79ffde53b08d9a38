/*
 * Simpler RecyclerView adapter over its own list: subclasses give a layout id per view type, build
 * a holder from the inflated view and bind each item. The adapter inflates that layout, attaches
 * the optional click listener to every bound row and calls notifyDataSetChanged after each change
 * to the data.
 */
package site.teltevex.mx.tea.activity.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Starts as an empty list and is not reassigned here; setData and the add methods change its
     * contents instead.
     */
    protected List<T> data;
    protected OnClickListener onClickListener;

    public MyBaseAdapter() {
        data = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(bindLayoutId(viewType), parent, false);
        return onCreateViewHolder(parent, itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (onClickListener != null) {
            // The click listener is set again on every bind and passes the position the row had
            // when it was bound.
            holder.itemView.setOnClickListener(v -> onClickListener.onClick(v, position));
        }
        onBindViewHolder(holder, data.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // Hands the item to the overload below, which returns 0 by default, so every row uses one
        // layout unless a subclass overrides it.
        return getItemViewType(data.get(position), position);
    }

    public abstract int bindLayoutId(int type);

    public int getItemViewType(T t, int position) {
        return 0;
    }

    public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, @NonNull View itemView, int viewType);

    public abstract void onBindViewHolder(@NonNull VH holder, T item, int position);

    /**
     * Clears and refills the same list, and the refill sends the single change notification.
     */
    public void setData(List<T> list) {
        data.clear();
        addDataAll(list);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void addDataAll(List<T> list) {
        data.addAll(list);
        // Redraws every row, not only the ones that were added.
        notifyDataSetChanged();
    }

    public void addData(T t) {
        data.add(t);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public interface OnClickListener {
        void onClick(View v, int position);
    }
}
