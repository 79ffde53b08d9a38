package site.teltevex.mx.tea.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import site.teltevex.mx.tea.activity.login.LoginActivity;
import site.teltevex.mx.tea.constant.EnvConst;
import site.teltevex.mx.tea.constant.EventConst;
import site.teltevex.mx.tea.model.EventBusModel;

/**
 * WeChat's answer to the login request of LoginByMsgFragment. A granted auth hands its code to
 * LoginActivity, which logs in when it resumes; this page then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, EnvConst.WX_APP_ID, false);
        // The SDK calls onResp during handleIntent; the page has nothing to show afterwards.
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new EventBusModel(LoginActivity.class,
                    EventConst.AUTH_BY_WECHAT, ((SendAuth.Resp) resp).code));
        }
    }
}
