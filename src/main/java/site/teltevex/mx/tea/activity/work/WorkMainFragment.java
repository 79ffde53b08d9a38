/*
 * Builds a work screen with a title made from the user's nickname, a four-column grid of menu
 * entries and an embedded message list fragment. Each entry carries a numeric id, an icon and a
 * label. A tap is turned from its grid position into the entry and then, by the entry's id, into a
 * handler that opens the matching screen. The handler opens it directly by activity class, through
 * MsgSendPublishActivity with a per-entry number, or through a route string given to Nav.
 */
package site.teltevex.mx.tea.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseFragment;
import site.teltevex.mx.tea.activity.clazz.ClassManageActivity;
import site.teltevex.mx.tea.activity.msg_send.MsgSendListFragment;
import site.teltevex.mx.tea.activity.msg_send.MsgSendPublishActivity;
import site.teltevex.mx.tea.activity.school.SchoolShowActivity;
import site.teltevex.mx.tea.manager.AccountManager;
import site.teltevex.mx.tea.nav.Nav;

public class WorkMainFragment extends BaseFragment
{
    @BindView(R.id.tv_title)
    TextView     tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId()
    {
        return R.layout.work_main;
    }

    private List<WorkMainItem> dataList;
    private MsgSendListFragment msgFragment;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init()
    {
        // getUserInfo must return a user here; the title is rebuilt from its nickname each time
        // the view is created.
        String nickName = AccountManager.getInstance().getUserInfo().getNickName();
        // The nickname is joined to a fixed suffix with no separator.
        String workTitle = nickName + "的工作台";
        tv_title.setText(workTitle);

        initDataList();
        initRecyclerView();
        initMsgFragment();
    }

    private void initDataList()
    {
        dataList = new ArrayList<>();
        // The id, not the list position, decides the action, so entries can be reordered without
        // changing onMenuClick.
        dataList.add(new WorkMainItem(101, R.mipmap.work_menu_class_manage, "班级管理"));

        dataList.add(new WorkMainItem(102, R.mipmap.work_menu_send_msg_notification, "通知"));
        dataList.add(new WorkMainItem(103, R.mipmap.work_menu_send_msg_public, "公告"));
        dataList.add(new WorkMainItem(104, R.mipmap.work_menu_send_msg_news, "新闻"));
        dataList.add(new WorkMainItem(105, R.mipmap.work_menu_send_msg_private, "告知单"));

        dataList.add(new WorkMainItem(106, R.mipmap.work_menu_attendance, "考勤打卡"));
        dataList.add(new WorkMainItem(107, R.mipmap.work_menu_day_off, "请假"));
        dataList.add(new WorkMainItem(108, R.mipmap.work_menu_repair, "报修"));

        dataList.add(new WorkMainItem(109, R.mipmap.work_menu_school, "校园直播"));
    }

    private void initRecyclerView()
    {
        // A new adapter is made each time the view is created, and it shares dataList with this
        // fragment.
        WorkMainAdapter adapter = new WorkMainAdapter();
        adapter.setDataList(dataList);
        // The adapter reports a position in dataList, the same list it displays, and that position
        // is mapped back to its item here.
        adapter.setOnPositionClickListener((view, position) -> {
            onMenuClick(dataList.get(position));
        });
        recyclerView.setAdapter(adapter);
        // With four columns, the nine entries fill two full rows and put one entry on a third.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
    }

    private void initMsgFragment()
    {
        Log.i(TAG, "initMsgFragment: ");
        // the child fragment manager restores the list itself when the screen is rebuilt
        if (getChildFragmentManager().findFragmentById(R.id.fl_work_msg) != null)
        {
            return;
        }
        // Only a fresh screen creates and adds the list; after the early return above, msgFragment
        // stays null.
        msgFragment = new MsgSendListFragment();
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.fl_work_msg, msgFragment)
                .commit();
    }

    private void onMenuClick(WorkMainItem item)
    {
        switch (item.getId()) {
            case 101:
                onMenuClick_classManage();
                break;
            case 102:
                onMenuClick_sendMsgNotification();
                break;
            case 103:
                onMenuClick_sendMsgPublic();
                break;
            case 104:
                onMenuClick_sendMsgNews();
                break;
            case 105:
                onMenuClick_sendMsgSign();
                break;
            case 106:
                onMenuClick_attendance();
                break;
            case 107:
                onMenuClick_dayOff();
                break;
            case 108:
                onMenuClick_repair();
                break;
            case 109:
                onMenuClick_school();
                break;
            case 110:
                onMenuClick_guide();
                break;
        }
    }

    private void onMenuClick_classManage()
    {
        Log.i(TAG, "onMenuClick_classManage: ");
        // Class management is opened directly by its activity class.
        startActivity(new Intent(mContext, ClassManageActivity.class));
    }

    private void onMenuClick_sendMsgNotification()
    {
        // The four message entries open the same publish screen and differ only in the number
        // passed.
        MsgSendPublishActivity.start(mContext, 1);
    }

    private void onMenuClick_sendMsgPublic()
    {
        MsgSendPublishActivity.start(mContext, 2);
    }

    private void onMenuClick_sendMsgNews()
    {
        MsgSendPublishActivity.start(mContext, 3);
    }
    private void onMenuClick_sendMsgSign()
    {
        MsgSendPublishActivity.start(mContext, 5);
    }

    private void onMenuClick_attendance()
    {
        Log.i(TAG, "onMenuClick_attendance: ");
        // The attendance, day-off and repair entries are opened by route string through Nav, not
        // by activity class.
        Nav.from(getActivity()).toUri("mx://attendance");
    }

    private void onMenuClick_dayOff()
    {
        Log.i(TAG, "onMenuClick_dayOff: ");
        Nav.from(getActivity()).toUri("mx://off_study");
    }

    private void onMenuClick_repair()
    {
        Log.i(TAG, "onMenuClick_repair: ");
        Nav.from(getActivity()).toUri("mx://equipment_repair");
    }
    private void onMenuClick_school()
    {
        Log.i(TAG, "onMenuClick_school: ");
        // Like class management, the school entry is opened directly by its activity class.
        startActivity(new Intent(mContext, SchoolShowActivity.class));
    }
    private void onMenuClick_guide()
    {
        Log.i(TAG, "onMenuClick_guide: ");
    }
}
