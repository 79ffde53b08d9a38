package site.teltevex.mx.tea.ddshare;

import android.app.Activity;
import android.os.Bundle;

import com.android.dingtalk.share.ddsharemodule.DDShareApiV2;
import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.android.dingtalk.share.ddsharemodule.message.SendAuth;

import org.greenrobot.eventbus.EventBus;

import site.teltevex.mx.tea.activity.login.LoginActivity;
import site.teltevex.mx.tea.constant.EnvConst;
import site.teltevex.mx.tea.constant.EventConst;
import site.teltevex.mx.tea.model.EventBusModel;

/**
 * DingTalk's answer to the login request of LoginByMsgFragment. A granted auth hands its code to
 * LoginActivity, which logs in when it resumes; this page then closes.
 */
public class DDShareActivity extends Activity implements IDDAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IDDShareApi api = new DDShareApiV2(this, EnvConst.DD_APP_ID, false);
        // The SDK calls onResp during handleIntent; the page has nothing to show afterwards.
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.mErrCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new EventBusModel(LoginActivity.class,
                    EventConst.AUTH_BY_DINGTALK, ((SendAuth.Resp) resp).code));
        }
    }
}
