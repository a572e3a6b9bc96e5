/*
 * An OkHttp interceptor that adds an Authorization header with the stored user token to POST, PUT,
 * GET and DELETE requests, then sends the rebuilt request. It reads the whole response body into
 * one string, logs it with Logger.json, and returns a copy of the response carrying that string as
 * a text/plain body. rebuildRequest dispatches on the method name; POST and PUT share
 * rebuildPostRequest, and other methods pass through unchanged. The token is read from
 * BaseApplication on every request, so a login or logout takes effect on the next call.
 */
package com.miberio.online.retrofit;

import android.util.Log;

import com.miberio.online.base.BaseApplication;
import com.miberio.online.beans.UserInfoBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class RequestParamsResetInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The rebuild must happen before proceed, or the header would never reach the server.
        Request request = rebuildRequest(chain.request());
        Response response;
        response = chain.proceed(request);


        try {
            MediaType type = MediaType.parse("text/plain");
            Charset charset = Charset.forName("UTF-8");
            // peekBody buffers a copy with no size limit (Long.MAX_VALUE) and leaves the original
            // body unread, so the fallback response is still readable if this block fails.
            InputStreamReader isr = new InputStreamReader(response.peekBody(Long.MAX_VALUE).byteStream(), charset);

            BufferedReader br = new BufferedReader(isr);        //读取内容
            StringBuilder stringBuilder = new StringBuilder();
            // readLine strips line terminators, so a multi-line body is joined without newlines;
            // for example, pretty-printed JSON becomes a single line.
            String line = br.readLine();
            while (line != null) {
                stringBuilder.append(line);
                line = br.readLine();
            }
            String content = stringBuilder.toString();       //拿到的内容就可以进行操作了

            Logger.json("xmhyz-overall-0",content);

            // Readers after this interceptor see this rebuilt body, labelled text/plain whatever
            // type the server sent.
            ResponseBody responseBody = ResponseBody.create(type, content);
            return response.newBuilder().body(responseBody).build();
        } catch (Exception e) {
            // If reading or rebuilding throws, the original response is returned unchanged.
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 重建请求包装
     */
    private Request rebuildRequest(Request oldRequest) throws IOException {
        Request request;

        // The comparisons are exact and case-sensitive, so only these four upper-case names are
        // rewritten; HEAD, PATCH and others go out as they came.
        if ("POST".equals(oldRequest.method())) {
            request = rebuildPostRequest(oldRequest);
        } else if ("PUT".equals(oldRequest.method())) {
            request = rebuildPostRequest(oldRequest);
        } else if ("GET".equals(oldRequest.method())) {
            request = rebuildGetRequest(oldRequest);
        } else if ("DELETE".equals(oldRequest.method())) {
            request = rebuildDeleteRequest(oldRequest);
        } else {
            request = oldRequest;
        }

        return request;
    }

    private Request rebuildPostRequest(Request oldRequest) {
        RequestBody requestBody = oldRequest.body();
        // The three branches differ only in log tag and in whether the URL goes through newUrl;
        // since newUrl returns the same URL, the resulting requests are identical.
        if (requestBody instanceof FormBody) {
            UserInfoBean userBean = BaseApplication.getInstance().readUserInfo();
            // Falling back to an empty string keeps addHeader from receiving null when no user is
            // stored or the token is missing.
            String token = "";
            if (userBean!=null&&userBean.getToken()!=null){
                token = userBean.getToken();
            }

            Log.e("xmhyz-overall-post1","Authorization: ***");
            // addHeader appends rather than replaces, so a request that already has Authorization
            // ends up with two values.
            return oldRequest.newBuilder().method(oldRequest.method(), oldRequest.body())
                    .addHeader("Authorization", token).build();

        } else if((requestBody instanceof MultipartBody)){
            UserInfoBean userBean = BaseApplication.getInstance().readUserInfo();
            String token = "";
            if (userBean!=null&&userBean.getToken()!=null){
                token = userBean.getToken();
            }

            Log.e("xmhyz-overall-post2","Authorization: ***");

            return oldRequest.newBuilder().url(newUrl(oldRequest)).method(oldRequest.method(), oldRequest.body())
                    .addHeader("Authorization",token).build();
        }else{
            UserInfoBean userBean = BaseApplication.getInstance().readUserInfo();
            String token = "";
            if (userBean!=null&&userBean.getToken()!=null){
                token = userBean.getToken();
            }

            Log.e("xmhyz-overall-post3","Authorization: ***");

            return oldRequest.newBuilder().url(newUrl(oldRequest)).method(oldRequest.method(), oldRequest.body()).addHeader("Authorization",token).build();
        }

    }

    /**
     * Reuses the original body, normally null for GET, together with the same method, so only the
     * header changes.
     */
    private Request rebuildGetRequest(Request oldRequest) {
        UserInfoBean userBean = BaseApplication.getInstance().readUserInfo();
        String token = "";
        if (userBean!=null&&userBean.getToken()!=null){
            token = userBean.getToken();
        }

        return oldRequest.newBuilder().url(newUrl(oldRequest)).method(oldRequest.method(), oldRequest.body())
                .addHeader("Authorization", token).build();
    }

    /**
     * Same token lookup as the other builders; a DELETE body, if present, is kept as is.
     */
    private Request rebuildDeleteRequest(Request oldRequest) {
        UserInfoBean userBean = BaseApplication.getInstance().readUserInfo();
        String token = "";
        if (userBean!=null&&userBean.getToken()!=null){
            token = userBean.getToken();
        }
        Log.e("xmhyz-overall-delete","Authorization: ***");
        return oldRequest.newBuilder().url(newUrl(oldRequest)).method(oldRequest.method(), oldRequest.body())
                .addHeader("Authorization", token).build();
    }

    /**
     * Returns the request's own URL, so rebuilt requests keep their original address and query
     * string.
     */
    private HttpUrl newUrl(Request request) {
        new JSONObject();
        HttpUrl url = request.url();
        url.newBuilder();

        return url;
    }
}
