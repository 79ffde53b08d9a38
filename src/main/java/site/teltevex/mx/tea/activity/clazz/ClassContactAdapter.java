/*
 * Adapter for class contacts. Each row shows a circle-cropped portrait loaded with Glide, with a
 * fallback image if loading fails, plus the user name and role code. Every row uses one shared
 * click listener: each bind saves the row's position in its tag, and a click reads it back and
 * passes it to the OnPositionClickListener. The context comes from the parent view when a holder
 * is created.
 */
package site.teltevex.mx.tea.activity.clazz;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.callback.OnPositionClickListener;
import site.teltevex.mx.tea.manager.NetUrlManager;
import site.teltevex.mx.tea.model.net.ContactRespModel;

/**
 * @description 班级-人员-通讯录适配器
 * 
 */

public class ClassContactAdapter extends RecyclerView.Adapter<ClassContactAdapter.Holder> {
    private static final String TAG = "ClassContactAdapter";

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder exists.
     */
    private Context mContext;
    /**
     * Holds the list reference the caller passed in; the owner changes it and calls
     * notifyDataSetChanged.
     */
    private List<ContactRespModel> dataList;
    /**
     * One listener for all rows, created the first time a holder is made.
     */
    private View.OnClickListener onClickListener;
    private OnPositionClickListener onPositionClickListener;

    public void setDataList(List<ContactRespModel> dataList) {
        this.dataList = dataList;
    }

    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }

    private void initListener() {
        onClickListener = view -> {
            // -1 marks a missing or unreadable tag: a null tag fails the int unboxing, the
            // exception is caught and logged, and the click is ignored.
            int position = -1;
            try {
                position = (int) view.getTag(R.id.item_position);
            } catch(Exception e) {
                Log.w(TAG, "initListener: " + e.getMessage());
            }
            if(position == -1) {
                return;
            }
            if(null != onPositionClickListener) {
                onPositionClickListener.onClick(view, position);
            }
        };
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if(null == onClickListener) {
            initListener();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.class_contact_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ContactRespModel data = dataList.get(position);
        String url = NetUrlManager.ensureUrlPath(data.getUserPortrait());
        // circleCrop makes the portrait round, and the fallback image is shown when the load
        // fails, for example when the URL cannot be loaded.
        RequestOptions requestOptions = new RequestOptions().circleCrop().error(R.mipmap.img_portrait_tea_30);
        Glide.with(mContext).load(url).apply(requestOptions).into(holder.iv_portrait);
        holder.tv_name.setText(data.getUserName());
        holder.tv_role.setText(data.getRoleCode());

        // The tag is written again on every bind, so a click reports the position the row had at
        // its last bind.
        holder.itemView.setTag(R.id.item_position, position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // With no list set, the adapter shows zero rows instead of failing.
        if(null == dataList) {
            return 0 ;
        }
        return dataList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView iv_portrait;
        TextView tv_name;
        TextView tv_role;

        public Holder(View itemView) {
            super(itemView);

            iv_portrait = itemView.findViewById(R.id.iv_item_portrait);
            tv_name = itemView.findViewById(R.id.tv_item_name);
            tv_role = itemView.findViewById(R.id.tv_item_role);
        }
    }
}
