/*
 * RecyclerView adapter base that shows the data rows or, when the list is null or empty and an
 * empty layout is enabled, one row with that layout. getItemCount and getItemViewType decide that
 * case, and onCreateViewHolder and onBindViewHolder send it to the EmptyHolder hooks and every
 * other row to the subclass's item hooks. A shared click listener reads the row position from the
 * clicked view's item_position tag and forwards it to the OnPositionClickListener. Nothing here
 * sets that tag or attaches the listener, so subclasses do both in their item hooks for clicks to
 * arrive.
 */
package site.teltevex.mx.tea.activity.base;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.callback.OnPositionClickListener;

/**
 * The adapter is typed on the general ViewHolder so it can hand out both EmptyHolder and VH.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "BaseAdapter";

    protected Context mContext;
    protected List<T> mDataList;
    /**
     * Replaces the list without notifying the RecyclerView; the caller has to call a notify method
     * afterwards.
     */
    public void setDataList(List<T> mDataList) {
        this.mDataList = mDataList;
    }

    protected boolean mShowEmptyLayout;
    protected int mEmptyLayout;
    protected View.OnClickListener onClickListener;
    protected OnPositionClickListener onPositionClickListener;

    public void setShowEmptyLayout(boolean mShowEmptyLayout) {
        this.mShowEmptyLayout = mShowEmptyLayout;
    }

    public void setEmptyLayout(int mEmptyLayout) {
        this.mEmptyLayout = mEmptyLayout;
    }

    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }

    private void initListener(){
        onClickListener = view -> {
            int position;
            try {
                // getTag returns an Object: a missing tag unboxes as null and throws, a
                // non-Integer tag throws ClassCastException, and both end up as -1, so the click
                // is ignored.
                position = (int) view.getTag(R.id.item_position);
            } catch (Exception e) {
                Log.w(TAG, "initListener: " + e.getMessage());
                position = -1;
            }

            if (position == -1) {
                return;
            }

            if (onPositionClickListener != null) {
                onPositionClickListener.onClick(view, position);
            }
        };
    }

    @Override
    public int getItemCount() {
        // Example: an empty list with mShowEmptyLayout true and a non-zero mEmptyLayout gives one
        // row; the same list with mEmptyLayout 0 gives none.
        if (mDataList == null || mDataList.isEmpty()) {
            if (mShowEmptyLayout && mEmptyLayout != 0) {
                // a single row for the empty layout
                return 1;
            } else {
                return 0;
            }
        }
        return mDataList.size();
    }

    /**
     * The default item type from the superclass is 0, so it differs from this value.
     */
    protected static final int VIEW_TYPE_EMPTY = 1;

    @Override
    public int getItemViewType(int position) {
        // Returns the empty type for any empty list, but RecyclerView only asks when getItemCount
        // reported the single empty row.
        if (mDataList == null || mDataList.isEmpty()) {
            return VIEW_TYPE_EMPTY;
        }

        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the first parent if none was set, before either holder creator
        // inflates with it.
        if (mContext == null) {
            mContext = parent.getContext();
        }

        // The shared listener is created once, on the first holder creation, so it exists before
        // any item hook can attach it.
        if (onClickListener == null) {
            initListener();
        }

        if (viewType == VIEW_TYPE_EMPTY) {
            return onCreateViewHolder_empty(parent, viewType);
        } else {
            return onCreateViewHolder_item(parent, viewType);
        }
    }

    @NonNull
    protected EmptyHolder onCreateViewHolder_empty(@NonNull ViewGroup parent, int viewType){
        View view = LayoutInflater.from(mContext).inflate(mEmptyLayout, parent, false);
        return new EmptyHolder(view);
    }

    protected abstract VH onCreateViewHolder_item(@NonNull ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyHolder) {
            onBindViewHolder_empty((EmptyHolder) holder, position);
        } else {
            // Unchecked cast: every holder that is not an EmptyHolder came from
            // onCreateViewHolder_item, which returns VH.
            @SuppressWarnings("unchecked")
            VH viewHolder = (VH) holder;
            onBindViewHolder_item(viewHolder, position);
        }
    }

    /**
     * Default leaves the empty row as inflated.
     */
    protected void onBindViewHolder_empty(@NonNull EmptyHolder holder, int position){}

    protected abstract void onBindViewHolder_item(@NonNull VH holder, int position);

    protected static class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
