/*
 * Requests SMS verification codes from the server and keeps the resend window for them in one
 * shared instance. queryVerifyMsg turns the phone number and purpose type into JSON and posts it
 * asynchronously. On a successful response it records the number and the send time, which
 * getLastPhoneNum and getNextSendTimeMillis then report. A busy flag drops new requests while one
 * is in flight. Separately, startCountDown runs a background task that ticks a listener once per
 * second from 60 down to 0, and stopCountDown cancels it.
 */
package site.teltevex.mx.tea.manager;

import android.os.AsyncTask;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.callback.CommonCallback;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.model.net.VerifyMsgReqModel;
import site.teltevex.mx.tea.net.RetrofitQuery;

public class VerifyMsgManager {
    private static final String TAG = "VerifyMsgManager";

    /**
     * Purpose codes sent as the request's type field; queryVerifyMsg accepts any int, so these are
     * the values callers are meant to pass.
     */
    public static final int TYPE_LOGIN = 0;
    public static final int TYPE_REGISTER = 1;
    public static final int TYPE_FORGET_PWD = 2;
    public static final int TYPE_CHANGE_PHONE_NUM = 3;

    /**
     * Created lazily in getInstance with double-checked locking.
     */
    private static VerifyMsgManager mInstantce;

    /**
     * Resend window in milliseconds, that is 60 seconds.
     */
    private static final int RESEND_DELAY = 60*1000;

    // 是否正在请求验证码
    private boolean isQuerying;
    // 上一次发送的时间戳
    private long lastSendTimeMillis;
    // 上一次请求验证码时, 对应的手机号
    private String lastPhoneNum;

    // 异步任务, 用来执行倒计时
    private CountDownAsyncTask countDownAsyncTask;

    private VerifyMsgManager() {

    }

    // 单例模式
    public static VerifyMsgManager getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the outer check from each creating an instance.
        if (null == mInstantce) {
            synchronized (VerifyMsgManager.class) {
                if (null == mInstantce) {
                    mInstantce = new VerifyMsgManager();
                }
            }
        }
        return mInstantce;
    }

    public String getLastPhoneNum() {
        return lastPhoneNum;
    }

    // 获取下次可发送时间的时间戳
    public long getNextSendTimeMillis() {
        // lastSendTimeMillis stays 0 until a successful send, so the result is then 60000, a time
        // long past, and a send is allowed at once. Example: a send recorded at 1,000,000 gives
        // 1,060,000.
        return lastSendTimeMillis + RESEND_DELAY;
    }

    // 获取验证码
    public void queryVerifyMsg(final String phoneNum, int type, final CommonCallback<Void> callback) {
        Log.i(TAG, "queryVerifyMsg: ");
        // A call made while another is in flight returns without invoking its callback, so that
        // caller never receives a result.
        if (isQuerying) {
            Log.w(TAG, "queryVerifyMsg: isQuerying");
            return;
        }
        // Cleared in both onResponse and onFailure, so each finished request lets the next one
        // through.
        isQuerying = true;

        final VerifyMsgReqModel verifyMsgReqModel = new VerifyMsgReqModel();
        verifyMsgReqModel.setPhone(phoneNum);
        verifyMsgReqModel.setType(type);

        String json = JSON.toJSONString(verifyMsgReqModel);


        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        RetrofitQuery.getIRetrofit().user_getVerifyNum(body)
                .enqueue(new Callback<BaseResp<Object>>() {
                    @Override
                    public void onResponse(Call<BaseResp<Object>> call, Response<BaseResp<Object>> response) {
                        Log.i(TAG, "onResponse: ");
                        isQuerying = false;
                        BaseResp<Object> body = response.body();
                        // Retrofit gives a null body for a non-2xx status or an unconvertible
                        // body; that case reports the same network error as a transport failure.
                        if (null == body) {
                            if (null != callback) {
                                callback.onResult(false, "网络不稳定, 请重试", null);
                            }
                            return;
                        }
                        if (!body.success) {
                            if (null != callback) {
                                callback.onResult(false, body.message, null);
                            }
                        } else {
                            // Only a success updates the phone number and the timestamp, so a
                            // rejected request keeps the previous resend window.
                            lastPhoneNum = phoneNum;
                            lastSendTimeMillis = System.currentTimeMillis();
                            if (null != callback) {
                                callback.onResult(true, null, null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResp<Object>> call, Throwable t) {
                        Log.i(TAG, "onFailure: ");
                        isQuerying = false;
                        if (null != callback) {
                            callback.onResult(false, "网络不稳定, 请重试", null);
                        }
                    }
                });
    }

    public void startCountDown(CountDownListener listener) {
        // Cancels any running countdown first, so only one task drives a listener at a time.
        stopCountDown();
        countDownAsyncTask = new CountDownAsyncTask(listener);
        // Starts at 60 ticks to match the 60-second RESEND_DELAY. The countdown does not read
        // lastSendTimeMillis.
        countDownAsyncTask.execute(60);
    }

    public void stopCountDown() {
        if (null != countDownAsyncTask) {
            // cancel(true) interrupts the sleeping background thread, which breaks out of its
            // loop. AsyncTask skips onPostExecute for a cancelled task, so the listener gets no
            // final 0.
            countDownAsyncTask.cancel(true);
            countDownAsyncTask = null;
        }
    }

    /**
     * Static nested class, so it holds no reference to the manager, only to the listener.
     */
    private static class CountDownAsyncTask extends AsyncTask<Integer, Integer, Void> {

        CountDownListener listener;

        public CountDownAsyncTask(CountDownListener listener) {
            this.listener = listener;
        }

        @Override
        protected Void doInBackground(Integer... integers) {
            // Publishes and then decrements, so a start of 60 shows the listener 60, 59, …, 1 one
            // second apart, and onPostExecute then delivers 0.
            int second = integers[0];
            while (second > 0) {
                publishProgress(second);
                second -- ;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    break;
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            int second = values[0];
            // A tick posted just before cancel still arrives; the listener's views may be gone.
            if (listener != null && !isCancelled()) {
                listener.onCountDown(second);
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread only when the task was not cancelled, and gives the listener
            // its final 0.
            if (listener != null) {
                listener.onCountDown(0);
            }
        }
    }

    public interface CountDownListener {
        /**
         * Called on the main thread with the seconds remaining; 0 marks the end.
         */
        void onCountDown(int remainTime);
    }
}
