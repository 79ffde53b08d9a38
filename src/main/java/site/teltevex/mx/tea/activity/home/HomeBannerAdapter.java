/*
 * Feeds a list of BannerResp items to the banner widget, showing each item's local image resource
 * when it has one and otherwise loading its cover path through Glide. onCreateHolder stores the
 * parent's context, which onBindView later passes to Glide, and it builds one shared click
 * listener the first time it runs. Each bound item view stores its position as a tag. The shared
 * listener reads that tag back and passes the position to the registered OnPositionClickListener.
 */
package site.teltevex.mx.tea.activity.home;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.callback.OnPositionClickListener;
import site.teltevex.mx.tea.manager.NetUrlManager;
import site.teltevex.mx.tea.model.net.BannerResp;

public class HomeBannerAdapter extends BannerAdapter<BannerResp, HomeBannerAdapter.Holder> {
    private static final String TAG = "HomeBannerAdapter";

    /**
     * Taken from the parent in onCreateHolder; onBindView depends on it already being set.
     */
    private Context mContext;
    private OnPositionClickListener onPositionClickListener;
    /**
     * One instance is shared by every item view and is built lazily on the first onCreateHolder
     * call.
     */
    private View.OnClickListener onClickListener;

    public HomeBannerAdapter(List<BannerResp> datas) {
        super(datas);
    }

    public void setOnPositionClickListener(OnPositionClickListener listener) {
        this.onPositionClickListener = listener;
    }

    private void initListener() {
        onClickListener = v -> {
            // -1 means no position. A missing tag makes the unboxing cast throw, and a non-Integer
            // tag throws ClassCastException. Both are caught, position stays -1 and the click is
            // ignored.
            int position = -1;
            try {
                position = (int) v.getTag(R.id.item_position);
            }catch (Exception e) {
                Log.w(TAG, "initListener: " + e.getMessage());
            }
            if (position == -1) return;

            if (onPositionClickListener != null) {
                onPositionClickListener.onClick(v, position);
            }
        };
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (onClickListener == null) initListener();
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_banner_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindView(Holder holder, BannerResp data, int position, int size) {
        // A local resource of 0 means none is set. For example, the placeholder built from
        // R.mipmap.pic_home_banner takes this branch and never reaches Glide.
        if (data.getLocalRes() != 0) {
            holder.iv_banner.setImageResource(data.getLocalRes());
        }else {
            String url = NetUrlManager.ensureUrlPath(data.getCoverFilePath());
            Glide.with(mContext).load(url).into(holder.iv_banner);
        }

        // The tag is rewritten on every bind because recycled holders would otherwise keep the
        // position of an earlier item.
        holder.itemView.setTag(R.id.item_position, position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView iv_banner;

        public Holder(View view) {
            super(view);
            iv_banner = view.findViewById(R.id.iv_banner);
        }
    }
}
