/*
 * Sends three clock requests: a clock action carrying a position and a note, a lookup of records
 * for a given time, and a fetch of the clock rules. Each static method builds any JSON body
 * itself, enqueues the call on the shared Retrofit interface and returns at once. Results reach
 * the caller only through the callback it passes in.
 */
package site.teltevex.mx.tea.activity.mgr;

import android.util.Log;

import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Callback;

import site.teltevex.mx.tea.model.ClockRecord;
import site.teltevex.mx.tea.model.ClockRule;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.net.RetrofitQuery;

public class ClockManager {
    private static final String TAG = "ClockManager";

    /**
     * Each argument becomes one JSON property under its parameter name. Gson's addProperty stores
     * a null location or remark as JSON null.
     */
    public static void requsetClock(double latitude, double longitude, String location, String remark, int type, Callback<BaseResp> callback) {
        JsonObject object = new JsonObject();
        object.addProperty("latitude", latitude);
        object.addProperty("longitude", longitude);
        object.addProperty("location", location);
        object.addProperty("remark", remark);
        object.addProperty("type", type);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitQuery.getIRetrofit()
                .user_clock(body)
                .enqueue(callback);
    }

    public static void searchClock(long dateTime, Callback<BaseResp<ClockRecord>> callback) {
        // Logs the raw dateTime before sending, which helps match a request with the record that
        // comes back.
        Log.i(TAG, "searchClock: dateTime= " + dateTime);
        JsonObject object = new JsonObject();
        // dateTime is sent as a JSON number unchanged, so its unit must be the one the server
        // expects.
        object.addProperty("dateTime", dateTime);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitQuery.getIRetrofit()
                .user_clockRecord(body)
                .enqueue(callback);
    }

    /**
     * Takes no arguments and sends no request body.
     */
    public static void getClockRule(Callback<BaseResp<ClockRule>> callback) {
        RetrofitQuery.getIRetrofit()
                .user_clockRule()
                .enqueue(callback);
    }
}
