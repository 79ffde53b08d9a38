/*
 * Adds the stored access token to each outgoing request as the X-Access-Token header. The token is
 * read from AccountManager on every request, so a newly stored or cleared token applies from the
 * next call onward.
 */
package site.teltevex.mx.tea.net;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import site.teltevex.mx.tea.manager.AccountManager;

public class TokenInterceptor implements Interceptor {
    private static final String TAG = "TokenInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = AccountManager.getInstance().getToken();
        // the token value itself is not written to the log
        Log.i(TAG, "intercept: token present= " + !TextUtils.isEmpty(token));
        Request newRequest;
        // TextUtils.isEmpty treats null and an empty token alike, forwarding the request unchanged
        // in both cases. addHeader appends rather than replacing any header already present.
        if (!TextUtils.isEmpty(token)) {
            newRequest = request.newBuilder()
                    .addHeader("X-Access-Token", token)
                    .build();
        } else {
            newRequest = request;
        }
        return chain.proceed(newRequest);
    }

}
