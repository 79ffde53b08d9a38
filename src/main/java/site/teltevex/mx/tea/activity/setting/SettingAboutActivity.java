/*
 * Supplies the about-screen layout id to BaseActivity, writes a fixed version label into the bound
 * TextView after super.onCreate, and closes the screen when the back icon is tapped.
 */
package site.teltevex.mx.tea.activity.setting;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;

public class SettingAboutActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    public int getLayoutId() {
        return R.layout.setting_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: tv_version must already be bound when init runs, or setText throws
        // NullPointerException.
        init();
    }

    private void init() {
        tv_version.setText("v1.0");
    }

    @OnClick(R.id.iv_back)
    void onClick_back() {
        Log.i(TAG, "onClick_back: ");
        this.finish();
    }

}
