/*
 * Opens the main screen, waits for the server's two banners, taps the banner now shown and checks
 * the WebActivity it opens: its title matches that banner's position, JavaScript is on, and it
 * loads the banner's page. The "app" JavaScript interface is then called by reflection, as a page
 * script would call it. getToken returns the login token after a page of the app's own file host
 * starts, and null after a page on another host starts.
 */
package site.teltevex.mx.tea.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;

/** A web page: its URL and title, and the bridge that lets the app's own pages read the login token. */
public class WebActivityTest extends AppTestBase {

    @Test
    public void pageGetsUrlTitleAndTheLoginToken() throws Exception {
        launch("token-13800000001");
        MainActivity main = next(MainActivity.class);
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        waitFor("the server's banners", () -> banner.getRealCount() == 2);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        waitFor("the first banner", () -> pages.getLayoutManager().findViewByPosition(banner.getCurrentItem()) != null);
        View shown = pages.getLayoutManager().findViewByPosition(banner.getCurrentItem());
        shown.performClick();

        WebActivity web = next(WebActivity.class);
        // The position tag picks the expected title: position 0 gives 开学典礼 and 1 gives 校园开放日.
        assertEquals(new String[]{"开学典礼", "校园开放日"}[(int) shown.getTag(R.id.item_position)], web.tv_title.getText().toString());
        WebView view = web.webView;
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(view).getLastLoadedUrl().endsWith("/files/f4/welcome.html"));

        // what the page's script calls: app.getToken(), app.showToast(text)
        Object app = shadowOf(view).getJavascriptInterface("app");
        Method getToken = app.getClass().getMethod("getToken");
        // setAccessible lets the reflective call go through even if the interface's class is not
        // public.
        getToken.setAccessible(true);
        // the WebView reports each page as it starts: the banner's page, then a link to another site
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, shadowOf(view).getLastLoadedUrl(), null);
        assertEquals("token-13800000001", getToken.invoke(app));
        // After a foreign page starts, the token must no longer be handed out.
        client.onPageStarted(view, "https://elsewhere.example/page.html", null);
        assertNull(getToken.invoke(app));
        Method toast = app.getClass().getMethod("showToast", String.class);
        toast.setAccessible(true);
        toast.invoke(app, "已提交");
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
    }
}
