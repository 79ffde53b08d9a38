/*
 * Configures process-wide libraries once per app process. A static initializer registers
 * SmartRefreshLayout's default header and footer factories when the class loads. onCreate then
 * hands the application context to AppUtil and starts crash reporting, the X5 web core settings,
 * Rong IM with its push config and chat manager, and the BJY player SDK, in that order.
 */
package site.teltevex.mx.tea.app;

import android.app.Application;

import com.baijiayun.BJYPlayerSDK;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import io.rong.imkit.RongIM;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.HashMap;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.constant.EnvConst;
import site.teltevex.mx.tea.manager.ImChatManager;
import site.teltevex.mx.tea.util.AppUtil;

/**
 * app入口
 */

public class MxApplication extends Application {

    static {
        /**
         * 设置全局的Header构建器
         */
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
            // Registered statically, so the factory is in place before any activity inflates a
            // SmartRefreshLayout. Each call tints the passed layout with colorPrimary and white,
            // then returns a new ClassicsHeader.
            return new ClassicsHeader(context);
        });
        /**
         * 设置全局的Footer构建器
         */
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtil.setContext(MxApplication.this);
        this.initCrashReport();
        this.initTbs();

        // RongIM.init runs before ImChatManager.getInstance().init(), so the manager starts after
        // the IM SDK has its app key.
        RongIM.init(this, EnvConst.RONG_CLOUD_APP_KEY);
        RongPushClient.setPushConfig(new PushConfig.Builder().build());
        ImChatManager.getInstance().init();

        BJYPlayerSDK.Builder builder = new BJYPlayerSDK.Builder(this);
        builder.setCustomDomain(EnvConst.BAIJIA_CLOUD_APP_KEY).setEncrypt(true).build();
    }

    private void initCrashReport() {
        CrashReport.initCrashReport(getApplicationContext(), EnvConst.BUGLY_APP_KEY, true);
    }

    private void initTbs() {
        HashMap<String, Object> map = new HashMap<>(2);
        Boolean enable = true;
        map.put("use_speedy_classloader", enable);
        map.put("use_dexloader_service", enable);
        QbSdk.initTbsSettings(map);
    }

}
