/*
 * Logs each request and response as it passes the network layer: the URL, whether a token header
 * is present, the request body's kind or length, the response code and the decoded response size.
 * Body contents and the token value are never logged. The response is measured from a copy of its
 * buffer, so the caller still reads it in full.
 */
package site.teltevex.mx.tea.net;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public class LogInterceptor implements Interceptor {
    private static final String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        //request
        Log.i(TAG, "intercept: request url= " + request.url());

        // RetrofitQuery registers this as a network interceptor, so it runs after TokenInterceptor
        // and this header reflects the token that interceptor added.
        String access_token = request.header("X-Access-Token");

        if (access_token == null) {
            Log.i(TAG, "intercept: header: access_token: NULL");
        } else {
            // the token value itself is not written to the log
            Log.i(TAG, "intercept: header: access_token: ***");
        }
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            // Uploads are logged only as FILE. Other bodies log contentLength, which is -1 when
            // the length is unknown.
            if (requestBody instanceof MultipartBody) {
                Log.i(TAG, "intercept: request body= FILE");
            } else {
                // the body content itself is not written to the log
                Log.i(TAG, "intercept: request body length= " + requestBody.contentLength());
            }
        } else {
            Log.i(TAG, "intercept: request body= NULL");
        }

        //response
        Response response = chain.proceed(request);
        Log.i(TAG, "intercept: response code= " + response.code());
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            // Pulls the whole body into the source's buffer, and clone copies those bytes. Reading
            // the copy leaves the original unread for the caller; without the copy, the caller
            // would find the body already consumed.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer().clone();
            //解析返回的是gzip的
            if ("gzip".equals(response.header("Content-Encoding", null))) {
                // Network interceptors see the body before OkHttp's transparent gzip decoding, so
                // it is inflated here. For example, a 1,000-byte compressed body that expands to
                // 4,000 bytes logs 4000.
                GzipSource gzipSource = new GzipSource(buffer);
                buffer = new Buffer();
                buffer.writeAll(gzipSource);
                gzipSource.close();
            }
            // the body content itself is not written to the log
            Log.i(TAG, "intercept: response body length= " + buffer.size());
        } else {
            Log.i(TAG, "intercept: response body= NULL");
        }
        return response;
    }
}
