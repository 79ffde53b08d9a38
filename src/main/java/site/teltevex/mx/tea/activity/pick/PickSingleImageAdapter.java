/*
 * Shows a grid of image thumbnails loaded from file paths and reports which cell was tapped as an
 * adapter position. Every bound ImageView carries its position as a tag under R.id.item_position.
 * One shared click listener, created when the first holder is built, reads that tag and passes it
 * to the OnPositionClickListener. The caller supplies the list and the listener; the list is
 * stored as given, and a null list shows no items.
 */
package site.teltevex.mx.tea.activity.pick;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.callback.OnPositionClickListener;

public class PickSingleImageAdapter extends RecyclerView.Adapter<PickSingleImageAdapter.Holder> {
    private static final String TAG = "PicSelectAdapter";
    private List<PickSingleImageModel> dataList;
    private OnPositionClickListener onPositionClickListener;
    /**
     * A single listener serves every cell; the position comes from the clicked view's tag, not
     * from the listener.
     */
    private View.OnClickListener onClickListener;
    /**
     * Taken from the parent in onCreateViewHolder and used by onBindViewHolder for Glide, which
     * works because a holder is always created before it is bound.
     */
    private Context mContext;

    public void setDataList(List<PickSingleImageModel> dataList) {
        this.dataList = dataList;
    }

    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }

    /**
     * A missing tag makes the int cast fail; the exception is caught, pos becomes -1, and the
     * click is dropped.
     */
    private void initListener() {
        onClickListener = view -> {
            int pos;
            try {
                pos = (int) view.getTag(R.id.item_position);
            } catch (Exception e) {
                Log.w(TAG, "initListener: " + e.getMessage());
                pos = -1;
            }
            if (pos == -1) {
                return;
            }
            // With no position listener set, taps are ignored.
            if (onPositionClickListener != null) {
                onPositionClickListener.onClick(view, pos);
            }
        };
    }

    @NonNull
    @Override
    public PickSingleImageAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (onClickListener == null) {
            initListener();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.pic_select_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PickSingleImageAdapter.Holder holder, int position) {
        final PickSingleImageModel model = dataList.get(position);
        String path = model.path;
        // Glide loads the file path into the view and replaces any earlier request on a recycled
        // view.
        Glide.with(mContext).load(path).into(holder.imageView);
        // The tag is rewritten on every bind, so a recycled view reports its current position.
        holder.imageView.setTag(R.id.item_position, position);
        holder.imageView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    /**
     * Caches the ImageView lookup so it runs once per holder, not once per bind.
     */
    class Holder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);

        }
    }
}
