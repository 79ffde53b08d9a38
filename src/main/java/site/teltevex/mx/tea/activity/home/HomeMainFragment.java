/*
 * Home screen fragment with three parts. A banner starts with one local placeholder and is swapped
 * for server banners once the banner request succeeds. A four-column grid of menu entries sends
 * each numeric id to an activity, the message publish screen or a Nav URI. The message receive
 * list is embedded as a child fragment. The order inside init matters: the banner list must exist
 * before the adapter wraps it, and the request's success path reaches the adapter through
 * banner.getAdapter(). The banner list is changed in place so the adapter and the click handler
 * keep seeing the same instance.
 */
package site.teltevex.mx.tea.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseFragment;
import site.teltevex.mx.tea.activity.clazz.ClassManageActivity;
import site.teltevex.mx.tea.activity.msg_receive.MsgRecvListFragment;
import site.teltevex.mx.tea.activity.msg_send.MsgSendPublishActivity;
import site.teltevex.mx.tea.activity.school.SchoolShowActivity;
import site.teltevex.mx.tea.activity.web.WebActivity;
import site.teltevex.mx.tea.constant.Constant;
import site.teltevex.mx.tea.model.net.BannerResp;
import site.teltevex.mx.tea.model.net.BaseListResp;
import site.teltevex.mx.tea.nav.Nav;
import site.teltevex.mx.tea.net.RetrofitQuery;

public class HomeMainFragment extends BaseFragment {
    @BindView(R.id.banner) Banner<BannerResp, HomeBannerAdapter> banner;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    /**
     * The same instance is held by HomeBannerAdapter. Click positions index into it, so it is only
     * cleared and refilled, never reassigned.
     */
    private List<BannerResp> bannerList;
    /**
     * Entries appear in the grid in list order, and grid click positions index straight into this
     * list.
     */
    private List<HomeMenuItem> menuList;
    /**
     * Blocks a second banner request while one is in flight. Both callbacks reset it.
     */
    private boolean isQuerying;
    /**
     * Set only when this fragment adds the child itself. It stays null when the child manager has
     * restored an existing one.
     */
    private MsgRecvListFragment msgListFragment;

    @Override
    public int getLayoutId() {
        return R.layout.home_main;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // initBannerList must run before initBannerView, because the adapter keeps the list it was
        // built with.
        initBannerList();
        initBannerView();
        queryBanner();
        initMenuList();
        initRecyclerView();
        initMsgFragment();
    }

    private void initBannerList() {
        bannerList = new ArrayList<>();
        bannerList.add(new BannerResp(R.mipmap.pic_home_banner));
    }

    private void initBannerView() {
        HomeBannerAdapter adapter = new HomeBannerAdapter(bannerList);
        // The adapter wraps bannerList, so the position it reports is used as an index into the
        // same list.
        adapter.setOnPositionClickListener((v, position) -> {
            onBannerClick(bannerList.get(position));
        });
        banner.addBannerLifecycleObserver(this);
        banner.setAdapter(adapter);
        banner.setIndicator(new CircleIndicator(mContext));
    }

    private void initMenuList() {
        menuList = new ArrayList<>();
        // These numeric ids are what onMenuClick switches on. Ids in the 200s and 300s are
        // dispatched alike.
        menuList.add(new HomeMenuItem(201, R.mipmap.work_menu_class_manage, "班级管理"));
        menuList.add(new HomeMenuItem(202, R.mipmap.work_menu_send_msg_notification, "通知"));
        menuList.add(new HomeMenuItem(203, R.mipmap.work_menu_send_msg_public, "公告"));
        menuList.add(new HomeMenuItem(204, R.mipmap.work_menu_send_msg_news, "新闻"));
        menuList.add(new HomeMenuItem(205, R.mipmap.work_menu_send_msg_private, "告知单"));
        menuList.add(new HomeMenuItem(206, R.mipmap.work_menu_attendance, "考勤打卡"));
        menuList.add(new HomeMenuItem(207, R.mipmap.work_menu_day_off, "请假"));
        menuList.add(new HomeMenuItem(208, R.mipmap.work_menu_repair, "报修"));
        menuList.add(new HomeMenuItem(301, R.mipmap.work_menu_school, "校园直播"));
    }

    private void initRecyclerView() {
        HomeMenuAdapter adapter = new HomeMenuAdapter();
        adapter.setDataList(menuList);
        adapter.setOnPositionClickListener((v, position) -> {
            onMenuClick(menuList.get(position));
        });
        recyclerView.setAdapter(adapter);
        // With 4 columns, the nine entries fill rows of 4, 4 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
    }

    private void initMsgFragment() {
        // The list lives in this fragment's view, so this fragment's child manager holds it and
        // restores it; it is added only once.
        if (getChildFragmentManager().findFragmentById(R.id.fl_msg) != null) {
            return;
        }
        msgListFragment = new MsgRecvListFragment();
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.fl_msg, msgListFragment)
                .commit();
    }

    //--------------------------------------------< onClick>

    private void onBannerClick(BannerResp item) {
        String url = item.getUrl();
        String title = item.getName();
        Log.i(TAG, "onBannerClick: url= " + url + ",title= " + title);
        // A null or empty url makes the click do nothing beyond the log line.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The prefix check also matches https, so both schemes open in WebActivity.
        if (url.startsWith("http")) {
            WebActivity.start(mContext, url, title);
        }else {
            try {
                // Any other scheme is sent as an implicit intent that carries only data. If no
                // activity handles it, startActivity throws, and the catch below logs it instead
                // of crashing.
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                Log.w(TAG, "onBannerClick: " + e.getMessage());
            }
        }
    }

    private void onMenuClick(HomeMenuItem item) {
        // An id with no matching case is ignored.
        switch (item.getId()) {
            case 201: onMenuClick_classManage(); break;
            case 202: onMenuClick_sendMsgNotification(); break;
            case 203: onMenuClick_sendMsgPublic(); break;
            case 204: onMenuClick_sendMsgNews(); break;
            case 205: onMenuClick_sendMsgSign(); break;
            case 206: onMenuClick_attendance(); break;
            case 207: onMenuClick_dayOff(); break;
            case 208: onMenuClick_repair(); break;
            case 301: onMenuClick_school(); break;
            case 302: onMenuClick_guide(); break;
        }
    }

    private void onMenuClick_classManage() {
        Log.i(TAG, "onMenuClick_classManage: ");
        startActivity(new Intent(mContext, ClassManageActivity.class));
    }

    private void onMenuClick_sendMsgNotification() {
        MsgSendPublishActivity.start(mContext, Constant.MSG_TYPE_NOTIFICATION);
    }

    private void onMenuClick_sendMsgPublic() {
        MsgSendPublishActivity.start(mContext, Constant.MSG_TYPE_PUBLIC);
    }

    private void onMenuClick_sendMsgNews() {
        MsgSendPublishActivity.start(mContext, Constant.MSG_TYPE_NEWS);
    }

    private void onMenuClick_sendMsgSign() {
        MsgSendPublishActivity.start(mContext, Constant.MSG_TYPE_PRIVATE);
    }

    private void onMenuClick_attendance() {
        Log.i(TAG, "onMenuClick_attendance: ");
        // The attendance, leave and repair entries hand a fixed URI to Nav instead of naming an
        // activity class.
        Nav.from(getActivity()).toUri("mx://attendance");
    }

    private void onMenuClick_dayOff() {
        Log.i(TAG, "onMenuClick_dayOff: ");
        Nav.from(getActivity()).toUri("mx://off_study");
    }

    private void onMenuClick_repair() {
        Log.i(TAG, "onMenuClick_repair: ");
        Nav.from(getActivity()).toUri("mx://equipment_repair");
    }

    private void onMenuClick_school() {
        Log.i(TAG, "onMenuClick_school: ");
        startActivity(new Intent(mContext, SchoolShowActivity.class));
    }

    private void onMenuClick_guide() {
        Log.i(TAG, "onMenuClick_guide: ");
    }

    //--------------------------------------------< query>

    private void queryBanner() {
        if (isQuerying) return;

        isQuerying = true;
        RetrofitQuery.getIRetrofit().home_getBannerList().enqueue(new Callback<BaseListResp<BannerResp>>() {
            @Override
            public void onResponse(Call<BaseListResp<BannerResp>> call, Response<BaseListResp<BannerResp>> response) {
                Log.i(TAG, "onResponse: ");
                // Cleared before the body checks, so any outcome allows a later request.
                isQuerying = false;
                BaseListResp<BannerResp> resp = response.body();
                // Retrofit leaves the body null for non-2xx HTTP responses, and that case gets the
                // same network message as onFailure.
                if (resp == null) {
                    showToast("网络不稳定, 请重试");
                    return;
                }

                // The request arrived but the server reported failure, so the server's own message
                // is shown.
                if (!resp.success) {
                    showToast(resp.message);
                    return;
                }

                queryBanner_success(resp.getResult());
            }

            @Override
            public void onFailure(Call<BaseListResp<BannerResp>> call, Throwable t) {
                Log.i(TAG, "onFailure: ");
                isQuerying = false;
                showToast("网络不稳定, 请重试");
            }
        });
    }

    private void queryBanner_success(List<BannerResp> result) {
        // A null or empty result keeps whatever is shown now, such as the local placeholder.
        if (result == null || result.isEmpty()) return;

        // Clearing and refilling in place keeps the list the adapter and click lambda hold. A new
        // list would leave both pointing at the old one.
        bannerList.clear();
        bannerList.addAll(result);
        banner.getAdapter().notifyDataSetChanged();
    }
}
