/*
 * Sends file uploads and the user-profile and class-list queries to the backend through
 * RetrofitQuery's service, and hands results back later through CommonCallback. Every request
 * takes the same path: build the call, enqueue it, then on response treat a missing body or a body
 * whose success flag is false as a failure, while transport errors reaching onFailure are reported
 * the same way. Success passes the body's result with a fixed message and failure passes null. A
 * null callback is accepted, in which case the result is dropped. The integer file-type constants
 * are sent unchanged as the upload's type argument.
 */
package site.teltevex.mx.tea.manager;

import android.util.ArrayMap;
import android.util.Log;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.callback.CommonCallback;
import site.teltevex.mx.tea.model.ClassInfo;
import site.teltevex.mx.tea.model.FileInfo;
import site.teltevex.mx.tea.model.UserInfo;
import site.teltevex.mx.tea.model.net.BaseListResp;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.net.RetrofitQuery;

public class CommonRequestManager {
    private static final String TAG = "CommonRequestManager";
    // 对象单例
    private static CommonRequestManager mInstantce;

    // 文件上传类型
    public static final int FILE_TYPE_DEFAULT = 0;
    // 上传的是头像类型
    public static final int FILE_TYPE_PORTRAIT = 1;
    // 上传的是直播类型
    public static final int FILE_TYPE_LIVE = 2;
    // 上传的是临时类型
    public static final int FILE_TYPE_TEMP = 3;
    // 上传的是学情类型
    public static final int FILE_TYPE_STUDY = 4;
    // 上传的是销假条类型
    public static final int FILE_TYPE_DAYOFF = 5;
    // 上传的是作业类型
    public static final int FILE_TYPE_LESSON = 6;
    /**
     * 上传的是消息附件类型
     */
    public static final int FILE_TYPE_MSG_ATTACHMENT = 7;
    /**
     * 上传的是消息签名类型
     */
    public static final int FILE_TYPE_MSG_SIGN = 8;
    /**
     * 上传的是班级文件
     */
    public static final int FILE_TYPE_CLASS = 9;

    /**
     * 上传背包图片
     */
    public static final int FILE_TYPE_BAG = 10;

    /**
     * 上传报修图片
     * 维修单
     */
    public static final int FILE_TYPE_REPAIR = 11;

    /**
     * 上传同城小校秀图片
     */
    public static final int FILE_TYPE_SCHOOL_SHOW = 12;

    /**
     * 上传易社区广告图片
     */
    public static final int FILE_TYPE_BANNER = 13;

    public static final int FILE_TYPE_SCHEDULE = 14;

    private CommonRequestManager() {
    }

    /**
     * Created on first use; the repeated null check inside the lock keeps two racing threads from
     * each building an instance.
     */
    public static CommonRequestManager getInstance() {
        if (mInstantce == null) {
            synchronized (CommonRequestManager.class) {
                if (mInstantce == null) {
                    mInstantce = new CommonRequestManager();
                }
            }
        }
        return mInstantce;
    }

    /**
     * Uploads one file as a multipart part named "file" that carries the file's own name. The part
     * is labelled image/jpg whatever the file holds, and file must be non-null because its name is
     * read before the request is sent.
     */
    public void requestUploadFile(int fileType,
                                  File file,
                                  final CommonCallback<FileInfo> callback) {
        Log.i(TAG, "requestUploadFile: fileType= " + fileType + ",file= " + file);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Call<BaseResp<FileInfo>> call = RetrofitQuery.getIRetrofit()
                .file_upload(fileType, body);
        // enqueue returns at once; exactly one of onResponse or onFailure runs later, so the
        // callback is invoked once per request.
        call.enqueue(new Callback<BaseResp<FileInfo>>() {
            @Override
            public void onResponse(Call<BaseResp<FileInfo>> call, Response<BaseResp<FileInfo>> response) {
                Log.i(TAG, "onResponse: ");
                BaseResp<FileInfo> body = response.body();
                // Retrofit gives a null body when the HTTP status is not successful, and a parsed
                // body with success false is a refusal from the server; both produce the same
                // failure result.
                if (body == null || !body.success) {
                    if (callback != null) {
                        callback.onResult(false, "file upload failed", null);
                    }
                    return;
                }
                FileInfo result = body.getResult();
                if (callback != null) {
                    callback.onResult(true, "file upload success", result);
                }
            }

            @Override
            public void onFailure(Call<BaseResp<FileInfo>> call, Throwable t) {
                Log.i(TAG, "onFailure: ");
                // Covers network errors and cancellation; nothing from t is passed to the caller,
                // only the fixed failure message.
                if (callback != null) {
                    callback.onResult(false, "file upload failed", null);
                }
            }
        });
    }

    /**
     * Uploads several files in one request and expects the server to answer with a list of file
     * records. fileList must be non-null since it is iterated directly; an empty list still sends
     * a request, just with no file parts.
     */
    public void requestUploadFileList(int fileType,
                                      List<File> fileList,
                                      final CommonCallback<List<FileInfo>> callback) {
        Log.i(TAG, "requestUploadFile: fileType= " + fileType + ",fileList= " + fileList);
        Map<String, RequestBody> map = new ArrayMap<>();
        for (File file : fileList) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            // The key is shaped so that, used as a multipart part name, the quotes close the name
            // and append a filename attribute: for photo.jpg the key is file";
            // filename="photo.jpg. Two files with the same name produce the same key, so the map
            // keeps only the later one.
            map.put("file\"; filename=\"" + file.getName(), requestFile);
        }
        Call<BaseListResp<FileInfo>> call = RetrofitQuery.getIRetrofit()
                .file_multiUpload(fileType, map);
        call.enqueue(new Callback<BaseListResp<FileInfo>>() {
            @Override
            public void onResponse(Call<BaseListResp<FileInfo>> call, Response<BaseListResp<FileInfo>> response) {
                Log.i(TAG, "onResponse: ");
                BaseListResp<FileInfo> body = response.body();
                // Same rule as the single upload: a null body or success false both report failure
                // with a null list.
                if (body == null || !body.success) {
                    if (callback != null) {
                        callback.onResult(false, "file upload failed", null);
                    }
                    return;
                }
                List<FileInfo> result = body.getResult();
                if (callback != null) {
                    callback.onResult(true, "file upload success", result);
                }
            }

            @Override
            public void onFailure(Call<BaseListResp<FileInfo>> call, Throwable t) {
                Log.i(TAG, "onFailure: ");
                if (callback != null) {
                    callback.onResult(false, "file upload failed", null);
                }
            }
        });
    }

    /**
     * 获取用户信息
     * @param callback
     */
    public void queryUserInfo(final CommonCallback<UserInfo> callback) {
        // Fetches the signed-in user's profile. Its result messages are the same strings
        // queryUserClassList uses, so callers should judge the outcome by the flag and the result,
        // not the message.
        Call<BaseResp<UserInfo>> call = RetrofitQuery.getIRetrofit()
                .user_info();
        call.enqueue(new Callback<BaseResp<UserInfo>>() {
            @Override
            public void onResponse(Call<BaseResp<UserInfo>> call, Response<BaseResp<UserInfo>> response) {
                Log.i(TAG, "onResponse: ");
                BaseResp<UserInfo> body = response.body();
                // A non-successful HTTP status, an unparsable body and success false all end here
                // with a null result.
                if (body == null || !body.success) {
                    if (callback != null) {
                        callback.onResult(false, "get class info failed", null);
                    }
                    return;
                }
                UserInfo result = body.getResult();
                if (callback != null) {
                    callback.onResult(true, "get class info success", result);
                }
            }

            @Override
            public void onFailure(Call<BaseResp<UserInfo>> call, Throwable t) {
                Log.i(TAG, "onFailure: ");
                if (callback != null) {
                    callback.onResult(false, "get class info failed", null);
                }
            }
        });
    }

    /**
     * 获取班级信息
     * @param callback
     */
    public void queryUserClassList(final CommonCallback<List<ClassInfo>> callback) {
        // Fetches the classes linked to the signed-in user; on success the list comes straight
        // from the response body.
        Call<BaseListResp<ClassInfo>> call = RetrofitQuery.getIRetrofit()
                .class_getClassList();
        call.enqueue(new Callback<BaseListResp<ClassInfo>>() {
            @Override
            public void onResponse(Call<BaseListResp<ClassInfo>> call, Response<BaseListResp<ClassInfo>> response) {
                Log.i(TAG, "onResponse: ");
                BaseListResp<ClassInfo> body = response.body();
                if (body == null || !body.success) {
                    if (callback != null) {
                        callback.onResult(false, "get class info failed", null);
                    }
                    return;
                }
                List<ClassInfo> result = body.getResult();
                if (callback != null) {
                    callback.onResult(true, "get class info success", result);
                }
            }

            @Override
            public void onFailure(Call<BaseListResp<ClassInfo>> call, Throwable t) {
                // Network failure gives the same false flag and null list as a refused response.
                Log.i(TAG, "onFailure: ");
                if (callback != null) {
                    callback.onResult(false, "get class info failed", null);
                }
            }
        });
    }

}
