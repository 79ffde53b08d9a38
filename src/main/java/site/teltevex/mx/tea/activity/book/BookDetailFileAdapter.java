/*
 * Adapter that shows each FileInfo in the list as a remote file in a PickFileView. Each item
 * inflates the file item layout, and it works through BaseAdapter's _item hooks with that class's
 * mContext and mDataList.
 */
package site.teltevex.mx.tea.activity.book;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseAdapter;
import site.teltevex.mx.tea.model.FileInfo;
import site.teltevex.mx.tea.view.PickFileView;

/**
 * @description : 教材详情-附件
 * 
 */

public class BookDetailFileAdapter extends BaseAdapter<FileInfo, BookDetailFileAdapter.Holder> {
    @Override
    protected Holder onCreateViewHolder_item(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.book_detail_file_item, parent, false);
        return new Holder(rootView);
    }

    @Override
    protected void onBindViewHolder_item(Holder holder, int position) {
        holder.pickFileView.setRemoteFile(mDataList.get(position));
    }

    /**
     * Looks up the PickFileView once when the holder is created, so binding a row does not search
     * the layout again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        PickFileView pickFileView;

        public Holder(View itemView) {
            super(itemView);
            pickFileView = itemView.findViewById(R.id.pickFileView);
        }
    }
}
