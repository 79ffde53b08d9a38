/*
 * Renders comments in a RecyclerView. BaseAdapter supplies mContext and mDataList and calls these
 * two hooks to create and fill each row. A row shows the commenter's round avatar, name, formatted
 * date and text, with a bottom view only under the last comment.
 */
package site.teltevex.mx.tea.activity.book;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseAdapter;
import site.teltevex.mx.tea.manager.NetUrlManager;
import site.teltevex.mx.tea.model.net.CommentResp;

public class BookDetailCommentAdapter extends BaseAdapter<CommentResp, BookDetailCommentAdapter.Holder> {
    @Override
    protected Holder onCreateViewHolder_item(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.book_detail_comment_item, parent, false);
        return new Holder(itemView);
    }

    @Override
    protected void onBindViewHolder_item(BookDetailCommentAdapter.Holder holder, int position) {
        CommentResp item = mDataList.get(position);
        // Set on every bind because rows are reused. With 3 comments only position 2 shows it, and
        // a reused row that was last goes back to GONE.
        holder.view_bottom.setVisibility(position == mDataList.size() - 1 ? View.VISIBLE : View.GONE);
        String avatarUrl = NetUrlManager.ensureUrlPath(item.getUser().getUserPortrait());
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .error(R.mipmap.img_portrait_tea_30);
        Glide.with(mContext).load(avatarUrl).apply(requestOptions).into(holder.iv_user_portrait);
        holder.tv_user_name.setText(item.getUser().getUserName());
        String createTime = item.getCreateTime();
        // A time made only of digits is read as epoch milliseconds and formatted as year.month/day
        // in the device time zone. Any other string is shown unchanged.
        if(createTime.matches("[0-9]+")) {
            long timestamp = Long.parseLong(createTime);
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM/dd", Locale.CHINA);
            createTime = format.format(new Date(timestamp));
        }
        holder.tv_comment_date.setText(createTime);
        holder.tv_comment_content.setText(item.getContent());
    }

    /**
     * Looks up the row's views once, when the row is created, so binding does no view searches.
     */
    static class Holder extends RecyclerView.ViewHolder {
        ImageView iv_user_portrait;
        TextView tv_user_name;
        TextView tv_comment_date;
        TextView tv_comment_content;
        View view_bottom;

        public Holder(View view) {
            super(view);
            iv_user_portrait = view.findViewById(R.id.iv_user_portrait);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            tv_comment_date = view.findViewById(R.id.tv_comment_date);
            tv_comment_content = view.findViewById(R.id.tv_comment_content);
            view_bottom = view.findViewById(R.id.view_bottom);
        }
    }
}
