/*
 * Fills the fragment's count text, refresh layout and list fields by looking up their ids in the
 * inflated view, and sets them to null again on unbind. findRequiredViewAsType throws if an id is
 * missing or the view has a different type.
 */
package site.teltevex.mx.tea.activity.book;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import site.teltevex.mx.tea.R;

/**
 * Description  教材详情-评论Fragment
 * 
 */

public class BookDetailCommentFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind call is detected.
     */
    private BookDetailCommentFragment target;

    public BookDetailCommentFragment_ViewBinding(BookDetailCommentFragment target, View source) {
        this.target = target;

        target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BookDetailCommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_comment_count = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
