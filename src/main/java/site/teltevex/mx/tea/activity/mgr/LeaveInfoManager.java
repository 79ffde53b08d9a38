/*
 * Submits a leave request. It packs the user name, type, time range, reason and file ids into one
 * JSON object and enqueues it on the user_dayOff endpoint. The method returns at once, and the
 * reply goes to the caller's callback.
 */
package site.teltevex.mx.tea.activity.mgr;

import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Callback;

import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.net.RetrofitQuery;

public class LeaveInfoManager {

    public static void requsetLeaveInfo(
            String userName,
            int type,
            long startTime,
            long endTime,
            String reason,
            String fileIds,
            Callback<BaseResp> callback) {
        JsonObject object = new JsonObject();
        object.addProperty("userName", userName);
        object.addProperty("type", type);
        // startTime and endTime are sent as raw numbers. Their order and unit are left to the
        // caller and the server.
        object.addProperty("startTime", startTime);
        object.addProperty("endTime", endTime);
        object.addProperty("reason", reason);
        object.addProperty("fileIds", fileIds);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitQuery.getIRetrofit()
                .user_dayOff(body)
                .enqueue(callback);
    }
}
