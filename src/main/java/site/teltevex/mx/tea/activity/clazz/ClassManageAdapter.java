/*
 * Binds ClassInfo items to rows of the class-management list and reports clicks to one
 * OnPositionClickListener as a (view, position) pair. A single View.OnClickListener is created on
 * the first onCreateViewHolder and shared by every row. Each bind stores the row position as a tag
 * under R.id.item_position on four views, and the shared listener reads that tag back. The caller
 * tells the click targets apart by view id. The list is held by reference, exactly as passed to
 * setDataList.
 */
package site.teltevex.mx.tea.activity.clazz;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.callback.OnPositionClickListener;
import site.teltevex.mx.tea.model.ClassInfo;

public class ClassManageAdapter extends RecyclerView.Adapter<ClassManageAdapter.Holder> {

    private static final String TAG = "ClassMainAdapter";

    /**
     * Looks up the row's child views once for each inflated row, so binding does not search the
     * view hierarchy every time.
     */
    static class Holder extends RecyclerView.ViewHolder{

        RelativeLayout rl_main;
        ImageView ivLogo;
        TextView tvClassName;
        TextView tvTeacherName;
        TextView tvClassNum;

        TextView tvClassFile;
        TextView tvClassMember;
        TextView tvClassInvite;

        public Holder(View itemView) {
            super(itemView);

            rl_main = itemView.findViewById(R.id.rl_main);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvClassName = itemView.findViewById(R.id.tv_class_name);
            tvTeacherName = itemView.findViewById(R.id.tv_teacher_name);
            tvClassNum = itemView.findViewById(R.id.tv_class_number);

            tvClassFile = itemView.findViewById(R.id.tv_class_file);
            tvClassMember = itemView.findViewById(R.id.tv_class_member);
            tvClassInvite = itemView.findViewById(R.id.tv_class_invite);
        }
    }

    /**
     * The list is kept by reference rather than copied, so the caller's changes show up after a
     * notify call.
     */
    private List<ClassInfo> mDataList;

    public void setDataList(List<ClassInfo> mDataList) {
        this.mDataList = mDataList;
    }

    private Context mContext;

    private OnPositionClickListener onPositionClickListener;

    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }

    private View.OnClickListener onClickListener;

    private void initListener() {
        onClickListener = view -> {

            // -1 means "no usable position". A view without the tag makes the cast of null to int
            // throw; the exception is caught and logged, and the click is ignored.
            int position = -1;
            try {
                position = (int) view.getTag(R.id.item_position);
            } catch (Exception e) {
                Log.w(TAG, "initListener: " + e.getMessage());
            }

            if (position == -1) {
                return;
            }
            // Clicks that happen before a listener is set are dropped without notice.
            if (null != onPositionClickListener) {
                onPositionClickListener.onClick(view, position);
            }
        };
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent each time a holder is created, and it is used for
        // inflating the row.
        mContext = parent.getContext();

        // The listener is built only once and reused, so every row and every click target share
        // one listener instance.
        if (null == onClickListener) {
            initListener();
        }

        View convertView = LayoutInflater
                .from(mContext).inflate(R.layout.class_manage_item,
                parent, false);
        return new Holder(convertView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ClassInfo info = mDataList.get(position);

        holder.tvClassName.setText(info.getDepartName());
        holder.tvTeacherName.setText("教师: " + info.getCreateName());
        holder.tvClassNum.setText("班级号: " + info.getClassNum());


        // The tag is rewritten on each bind, so a recycled row reports the item it currently
        // shows. For example, a row rebound from item 0 to item 7 reports 7 when clicked.
        holder.rl_main.setTag(R.id.item_position, position);
        holder.rl_main.setOnClickListener(onClickListener);

        holder.tvClassFile.setTag(R.id.item_position, position);
        holder.tvClassFile.setOnClickListener(onClickListener);

        holder.tvClassMember.setTag(R.id.item_position, position);
        holder.tvClassMember.setOnClickListener(onClickListener);

        holder.tvClassInvite.setTag(R.id.item_position, position);
        holder.tvClassInvite.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // Before setDataList is called the list is null, and zero rows are reported instead of
        // throwing.
        if (null == mDataList) {
            return 0;
        }
        return mDataList.size();
    }
}
