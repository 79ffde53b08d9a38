/*
 * Builds the API client: an OkHttpClient with timeouts and both interceptors, wrapped by Retrofit
 * with the base URL and Gson conversion. Each getIRetrofit call creates a new client and a new
 * proxy, and nothing is cached between calls.
 */
package site.teltevex.mx.tea.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import site.teltevex.mx.tea.constant.EnvConst;

public class RetrofitQuery {
    public static IRetrofit getIRetrofit() {
        // Each read may wait up to 15 s and each write up to 120 s, while the whole call is capped
        // at 180 s. TokenInterceptor runs as an application interceptor, ahead of the network
        // interceptor LogInterceptor.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .writeTimeout(120, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .callTimeout(180, TimeUnit.SECONDS)
                .addNetworkInterceptor(new LogInterceptor())
                .addInterceptor(new TokenInterceptor())
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(EnvConst.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(IRetrofit.class);
    }
}
