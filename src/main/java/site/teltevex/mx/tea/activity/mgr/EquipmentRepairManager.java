/*
 * Submits an equipment repair request. The four strings go into one JSON object under their
 * parameter names, and the call is enqueued. The outcome reaches only the caller's callback.
 */
package site.teltevex.mx.tea.activity.mgr;

import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Callback;

import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.net.RetrofitQuery;

public class EquipmentRepairManager {

    public static void requsetEquipmentRepair(String detail, String device, String fileIds, String location, Callback<BaseResp> callback) {
        JsonObject object = new JsonObject();
        object.addProperty("detail", detail);
        object.addProperty("device", device);
        // fileIds travels as one string, so the caller must join any list of ids into the format
        // the server reads.
        object.addProperty("fileIds", fileIds);
        object.addProperty("location", location);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitQuery.getIRetrofit()
                .user_equipmentRepair(body)
                .enqueue(callback);
    }
}
