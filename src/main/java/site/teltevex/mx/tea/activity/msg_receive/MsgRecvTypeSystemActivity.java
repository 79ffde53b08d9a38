/*
 * Screen that shows only the msg_recv_type_system layout handed to BaseActivity, with a back icon
 * that closes it.
 */
package site.teltevex.mx.tea.activity.msg_receive;

import butterknife.OnClick;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;

public class MsgRecvTypeSystemActivity extends BaseActivity {



    @Override
    public int getLayoutId() {
        return R.layout.msg_recv_type_system;
    }

    @OnClick(R.id.iv_back)
    void onClick_back() {
        finish();
    }


}
