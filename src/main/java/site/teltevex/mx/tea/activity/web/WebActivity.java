/*
 * Hosts one web page under a title bar with back and exit buttons. Callers launch it through
 * start, which packs the URL, the title and an optional POST body into intent extras. onCreate
 * reads them back, configures the WebView and then loads the page, as a POST when a body was given
 * and otherwise as a GET. Page scripts get a bridge named app for showing toasts and for the login
 * token. The token is returned only while the page that last started loading is on one of the
 * app's server hosts.
 */
package site.teltevex.mx.tea.activity.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.constant.EnvConst;
import site.teltevex.mx.tea.manager.AccountManager;

/**
 * 包含一个WebView的Activity
 */

public class WebActivity extends BaseActivity
{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.webView)
    WebView  webView;

    @OnClick(R.id.iv_back)
    void onClick_back()
    {
        // Steps back through the page history first and closes the screen only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @OnClick(R.id.iv_exit)
    void onClick_exit()
    {
        finish();
    }


    public static void start(Context context, String url, String title)
    {
        start(context, url, title, null);
    }

    /**
     * A non-null params string makes init send the request as a POST with that string as its body.
     */
    public static void start(Context context, String url, String title, String params)
    {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_PARAMS, params);
        context.startActivity(intent);
    }

    private static final String PARAM_URL    = "url";
    private static final String PARAM_TITLE  = "title";
    private static final String PARAM_PARAMS = "params";

    private String url;
    private String title;
    private String params;
    /** The page now shown, set as each page starts loading; the script bridge reads it. */
    private volatile String pageUrl;

    @Override
    public int getLayoutId()
    {
        return R.layout.act_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The clients and the bridge are set before init starts the first load. WebView exposes an
        // added interface only to pages loaded afterwards, and onPageStarted then records the
        // first page's URL for getToken.
        initBundle();
        initWebConfig();
        init();
    }

    private void initBundle()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString(PARAM_URL);
            title = bundle.getString(PARAM_TITLE);
            params = bundle.getString(PARAM_PARAMS);
        }
    }

    private void initWebConfig()
    {
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Bridge calls arrive on a WebView background thread, hence the volatile field.
                pageUrl = url;
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webView.addJavascriptInterface(new JsInterface(), "app");
    }

    private void init()
    {
        Log.i(TAG, "init: url= " + url);
        Log.i(TAG, "init: params= " + params);

        if (params == null) {
            webView.loadUrl(url);
        } else {
            // The body is encoded with the platform default charset.
            webView.postUrl(url, params.getBytes());
        }
        if (title != null) {
            tv_title.setText(title);
        }
    }


    /** Whether the page is on one of the app's own servers, whose pages may read the login token. */
    private static boolean isOwnPage(String url)
    {
        // A null URL gives a null host, which never matches. Only hosts are compared, with
        // String.equals: scheme, port and path are ignored, and a subdomain of an allowed host
        // does not match.
        String host = url == null ? null : Uri.parse(url).getHost();
        for (String own : new String[]{EnvConst.BASE_URL, EnvConst.BASE_FILE_URL, EnvConst.QUESTION_URL}) {
            if (host != null && host.equals(Uri.parse(own).getHost())) {
                return true;
            }
        }
        return false;
    }

    private class JsInterface
    {
        @JavascriptInterface
        public String getToken()
        {
            return isOwnPage(pageUrl) ? AccountManager.getInstance().getToken() : null;
        }

        @JavascriptInterface
        public void showToast(String text)
        {
            WebActivity.this.showToast(text);
        }
    }
}
