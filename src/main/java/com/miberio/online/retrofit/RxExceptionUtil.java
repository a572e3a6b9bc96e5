/*
 * Turns a Throwable from an Rx request into a short Chinese message for the UI, logging it first.
 * The checks run in order and the first matching type wins. Unknown-host and timeout errors get
 * fixed texts. A Retrofit HttpException is classified by status range in convertStatusCode. Parse
 * errors from java.text, org.json or Gson share one text, and anything else falls back to its
 * toString().
 */
package com.miberio.online.retrofit;

import android.util.Log;

import com.google.gson.JsonSyntaxException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 文件描述：Rx异常处理
 */

public class RxExceptionUtil {

    private static final String TAG = "RxExceptionUtil";

    /**
     * 异常处理
     */
    public static String exceptionHandler(Throwable e) {
        // Concatenation yields "Throwable:null" for a null argument, but the instanceof chain then
        // reaches e.toString() and throws.
        String exceptionStr = "Throwable:" + e;
        if (exceptionStr != null && exceptionStr.trim().length() != 0) {
            Log.i(TAG, exceptionStr);
        }
        String errorMsg;
        if (e instanceof UnknownHostException) {
            //网络不可用
            errorMsg = "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            //请求网络超时
            errorMsg = "请求网络超时";
        } else if (e instanceof HttpException) {
            //HTTP错误
            HttpException httpException = (HttpException) e;
            errorMsg = convertStatusCode(httpException);
        } else if (e instanceof ParseException
                || e instanceof JSONException
                || e instanceof JsonSyntaxException) {
            //解析错误
            errorMsg = "数据解析错误";
        }  else {
            //未知错误
            errorMsg = e.toString();
        }

        return errorMsg;
    }

    /**
     * 请求码处理
     */
    private static String convertStatusCode(HttpException httpException) {
        String msg;
        // Ranges are half-open: 404 gives the cannot-process text and 503 the server-error text; a
        // code below 300 or at least 600 returns the HTTP reason phrase from message().
        if (httpException.code() >= 500 && httpException.code() < 600) {
            msg = "服务器处理请求出错";
        } else if (httpException.code() >= 400 && httpException.code() < 500) {
            msg = "服务器无法处理请求";
        } else if (httpException.code() >= 300 && httpException.code() < 400) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = httpException.message();
        }
        return msg;
    }
}
