// Stand-in for okhttputils' request.RequestCall: runs one request on OkHttp 3 with optional own timeouts, parses
// the response on the worker thread through the callback and reports the result on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class RequestCall {
    private final OkHttpRequest okHttpRequest;
    private long readTimeOut;
    private long writeTimeOut;
    private long connTimeOut;
    private Call call;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public Call buildCall() {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (readTimeOut > 0 || writeTimeOut > 0 || connTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (readTimeOut > 0) {
                builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            }
            if (writeTimeOut > 0) {
                builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            }
            if (connTimeOut > 0) {
                builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            }
            client = builder.build();
        }
        call = client.newCall(okHttpRequest.generateRequest());
        return call;
    }

    public void execute(Callback given) {
        final Callback callback = given != null ? given : Callback.CALLBACK_DEFAULT;
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final int id = okHttpRequest.getId();
        final Call newCall = buildCall();
        newCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call failedCall, IOException e) {
                sendFailure(utils, callback, failedCall, e, id);
            }

            @Override
            public void onResponse(Call doneCall, Response response) {
                try {
                    if (doneCall.isCanceled()) {
                        sendFailure(utils, callback, doneCall, new IOException("Canceled!"), id);
                    } else if (!response.isSuccessful()) {
                        sendFailure(utils, callback, doneCall,
                                new IOException("request failed , reponse's code is : " + response.code()), id);
                    } else {
                        @SuppressWarnings("unchecked")
                        final Callback<Object> target = callback;
                        final Object result = target.parseNetworkResponse(response, id);
                        utils.runOnMain(() -> target.onResponse(result, id));
                    }
                } catch (Exception e) {
                    sendFailure(utils, callback, doneCall, e, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private static void sendFailure(OkHttpUtils utils, final Callback callback, final Call call, final Exception e, final int id) {
        utils.runOnMain(() -> callback.onError(call, e, id));
    }

    public Call getCall() {
        return call;
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
