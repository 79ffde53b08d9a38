/*
 * Settings screen shell. BaseActivity inflates mine_setting, and onCreate adds SettingListFragment
 * into fl_content.
 */
package site.teltevex.mx.tea.activity.setting;

import android.os.Bundle;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;

/**
 * 设置: hosts SettingListFragment, which closes this activity on back and on logout.
 */
public class SettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.mine_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment goes to the activity's own fragment manager after super.onCreate has run.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, new SettingListFragment())
                .commit();
    }
}
