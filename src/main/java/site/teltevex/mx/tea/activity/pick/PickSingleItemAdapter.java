/*
 * Shows CheckableModel items as rows of checkable text and reports a tapped row as an adapter
 * position. Each row's view holds its position as a tag under R.id.item_position. One shared
 * listener, built when the first holder is created, reads the tag and calls the
 * OnPositionClickListener. Check marks come from each model's check status, so the owner changes
 * the model and then notifies the row to redraw it.
 */
package site.teltevex.mx.tea.activity.pick;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.callback.OnPositionClickListener;
import site.teltevex.mx.tea.model.CheckableModel;

public class PickSingleItemAdapter extends RecyclerView.Adapter<PickSingleItemAdapter.Holder> {
  private static final String TAG = "ClassFileListAdapter";
  /**
   * Stored as given; the activity changes these models directly and notifies this adapter.
   */
  private List<CheckableModel> dataList;
  private OnPositionClickListener onPositionClickListener;
  /**
   * One listener for all rows, created lazily in onCreateViewHolder.
   */
  private View.OnClickListener onClickListener;
  private Context mContext;

  public void setDataList(List<CheckableModel> dataList) {
    this.dataList = dataList;
  }

  public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
    this.onPositionClickListener = onPositionClickListener;
  }

  /**
   * A missing or non-int tag throws inside the try; pos falls back to -1 and the click is ignored.
   */
  private void initListener() {
    // initial listener
    onClickListener = view -> {
      int pos;
      try {
        pos = (int) view.getTag(R.id.item_position);
      } catch (Exception e) {
        Log.w(TAG, "initListener: "+e.getMessage());
        pos = -1;
      }
      if (pos == -1) {
        return;
      }
      // If no position listener is set, taps do nothing.
      if (onPositionClickListener != null) {
        onPositionClickListener.onClick(view, pos);
      }
    };
  }

  @NonNull
  @Override
  public PickSingleItemAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    mContext = parent.getContext();
    if (onClickListener == null) {
      initListener();
    }
    View view = LayoutInflater.from(mContext).inflate(R.layout.pick_single_item, parent, false);
    return new Holder(view);
  }


  @Override
  public void onBindViewHolder(@NonNull PickSingleItemAdapter.Holder holder, int position) {
    final CheckableModel model = dataList.get(position);
    holder.checkedTextView.setText(model.getDisplayName());
    // The check mark follows the model on every bind, so notifyItemChanged after setCheckStatus
    // makes the change show.
    holder.checkedTextView.setChecked(model.getCheckStatus());
    // The tag goes on the whole row, so a tap anywhere in the row counts and reports the position
    // from its latest bind.
    holder.itemView.setTag(R.id.item_position, position);
    holder.itemView.setOnClickListener(onClickListener);
  }

  @Override
  public int getItemCount() {
    // A null list shows as zero rows.
    if (dataList == null) {
      return 0;
    }
    return dataList.size();
  }

  /**
   * Static, so a holder keeps no reference to the adapter; it only caches the CheckedTextView
   * lookup.
   */
  static class Holder extends RecyclerView.ViewHolder {

    CheckedTextView checkedTextView;

    public Holder(@NonNull View itemView) {
      super(itemView);
      checkedTextView = itemView.findViewById(R.id.checkedTextView);

    }
  }
}
