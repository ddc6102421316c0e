/*
 * Result callbacks for Request, both called on the main thread; the default error handler only
 * logs the URL and the message when BuildConfig.isShowLog is set, so subclasses override it to
 * react.
 */
package com.melrono.net;

import android.util.Log;

import com.melrono.BuildConfig;

/**
 * 请求回调，泛型参数决定返回值的解析方式：String 为原始文本，其他类型用 Gson 解析
 */
public abstract class SimpleListener<T> {

    public abstract void onResponseListener(Request request, T result);

    public void onErrorListener(Request request, String error) {
        if (BuildConfig.isShowLog) Log.w("Request", request.getUrl() + " " + error);
    }
}
