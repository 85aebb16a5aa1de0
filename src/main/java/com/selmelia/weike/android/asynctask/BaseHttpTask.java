/*
 * Runs one form POST off the main thread and turns the JSON reply into Results. The caller sets
 * the callbacks, then executes the task with three Params in fixed order: ticket, address, form
 * fields. doInBackground builds the body, posts it, and on success lets the data callback turn the
 * data object into an entity. onPostExecute then closes the progress dialog and hands the outcome
 * to the success or fail callback on the main thread. Network and parse failures never escape;
 * they become failed Results with a fixed message.
 */
package com.selmelia.weike.android.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.selmelia.weike.android.entity.Params;
import com.selmelia.weike.android.entity.Results;
import com.selmelia.weike.android.interfaces.AsyncTaskDataCallback;
import com.selmelia.weike.android.interfaces.AsyncTaskFailCallback;
import com.selmelia.weike.android.interfaces.AsyncTaskSuccessCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 通用请求：以 POST 把登录票据和表单字段发到地址，服务端统一返回
 * {"success":true|false,"message":"...","data":{...}}。
 * 参数依次为票据、地址、表单字段。
 */
public class BaseHttpTask extends AsyncTask<Params, Void, Results> {

    /**
     * Milliseconds, applied separately to connecting and to reading.
     */
    private static final int TIMEOUT = 15000;

    private Context context;

    private boolean showDialog;

    private boolean cancelable;

    private ProgressDialog progressDialog;

    private AsyncTaskSuccessCallback asyncTaskSuccessCallback;

    private AsyncTaskFailCallback asyncTaskFailCallback;

    private AsyncTaskDataCallback asyncTaskDataCallback;

    /**
     * @param showDialog 请求时是否显示进度框
     */
    public BaseHttpTask(Context context, boolean showDialog) {
        this(context, showDialog, false);
    }

    /**
     * @param cancelable 进度框能否取消，取消即放弃本次请求
     */
    public BaseHttpTask(Context context, boolean showDialog, boolean cancelable) {
        this.context = context;
        this.showDialog = showDialog;
        this.cancelable = cancelable;
    }

    public void setAsyncTaskSuccessCallback(AsyncTaskSuccessCallback asyncTaskSuccessCallback) {
        this.asyncTaskSuccessCallback = asyncTaskSuccessCallback;
    }

    public void setAsyncTaskFailCallback(AsyncTaskFailCallback asyncTaskFailCallback) {
        this.asyncTaskFailCallback = asyncTaskFailCallback;
    }

    public void setAsyncTaskDataCallback(AsyncTaskDataCallback asyncTaskDataCallback) {
        this.asyncTaskDataCallback = asyncTaskDataCallback;
    }

    @Override
    protected void onPreExecute() {
        if (showDialog) {
            progressDialog = ProgressDialog.show(context, null, "请稍候...", true, cancelable,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling interrupts the background work. AsyncTask then calls
                            // onCancelled instead of onPostExecute, so neither callback runs for a
                            // cancelled request.
                            cancel(true);
                        }
                    });
        }
    }

    @Override
    protected Results doInBackground(Params... params) {
        try {
            // The ticket always comes first. Example: ticket "a b" with fields {page=1} gives
            // ticket=a+b&page=1, and a null ticket is sent as an empty value.
            StringBuilder body = new StringBuilder("ticket=").append(encode(params[0].getValue()));
            for (Map.Entry<String, ?> entry : params[2].getMap().entrySet()) {
                // Values go through String.valueOf, so a number is sent as its text and a null
                // value as the text null.
                body.append('&').append(encode(entry.getKey())).append('=').append(encode(String.valueOf(entry.getValue())));
            }
            JSONObject json = JSON.parseObject(post(params[1].getValue(), body.toString()));
            // A missing or non-true success field counts as failure, and the server's message
            // becomes the error text.
            if (!json.getBooleanValue("success")) {
                return new Results(false, json.getString("message"), null);
            }
            Object object = null;
            if (asyncTaskDataCallback != null) {
                // The data callback runs here on the background thread; without one, a successful
                // Results carries a null object. A JSONException thrown by the callback becomes
                // the parse-failure result.
                object = asyncTaskDataCallback.dataCallback(json.getJSONObject("data"));
            }
            return new Results(true, json.getString("message"), object);
        } catch (IOException e) {
            return new Results(false, "网络连接失败，请稍后重试", null);
        } catch (JSONException e) {
            return new Results(false, "数据解析失败", null);
        }
    }

    @Override
    protected void onPostExecute(Results results) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Both callbacks are called without a null check, so each must be set before execute for
        // its outcome.
        if (results.isSuccess()) {
            asyncTaskSuccessCallback.successCallback(results);
        } else {
            asyncTaskFailCallback.failCallback(results);
        }
    }

    private static String encode(String value) throws IOException {
        // Form-encodes with UTF-8. Null becomes an empty string, so the field is still sent as
        // key=.
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    private static String post(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // Any status other than 200 becomes an IOException, so it takes the same
            // network-failure path as a dropped connection.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in 4 KB chunks until end of stream, then decodes the whole reply as UTF-8 at
            // once, so multi-byte characters split across chunks stay intact.
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
