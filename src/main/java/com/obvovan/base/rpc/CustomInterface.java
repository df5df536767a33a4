/*
 * OkHttp interceptor that passes each request on unchanged and then inspects text or JSON
 * responses. For those responses, intercept buffers the body as a string. onAfterRequest then
 * reports a failure event with the host for unsuccessful codes other than 403. Finally, the
 * response is rebuilt with a fresh body made from the body's text. Non-text responses, and those
 * with no body or no content type, are returned untouched.
 */
package com.obvovan.base.rpc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.util.IOUtils;
import com.obvovan.base.utils.MyLogUtils;
import com.example.firebase.eventPoint.EventPointUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class CustomInterface implements Interceptor {

    /**
     * Returns null when the response has no body or the body declares no content type.
     */
    private MediaType getMediaType(Response response) {
        if (response.body() != null) {
            return response.body().contentType();
        }
        return null;
    }

    /**
     * Reads the body without consuming it. Requesting Long.MAX_VALUE makes the source pull the
     * whole body into its buffer, and reading a clone leaves that buffer intact for later readers.
     * The charset comes from the content type, or UTF-8 when the content type names none.
     */
    @NonNull
    public static String getResponseBodyString(Response response) throws java.io.IOException {
        ResponseBody body = response.body();
        if (null == body) {
            return "";
        }

        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        Charset charset = IOUtils.UTF8;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }
        return buffer.clone().readString(charset);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // 获取request
        Request request = chain.request();
        // Proceeds with the same request that chain.request() returned, so the request goes out
        // unaltered.
        Response response = chain.proceed(chain.request());//执行原始请求
        String responseStr = "";
        if (!isText(getMediaType(response))) {
            return response;//不是text就直接返回内容了
        }
        // onAfterRequest receives this string but reads the body again itself; this works because
        // this read left the buffer unconsumed.
        responseStr = getResponseBodyString(response);
        // A null result falls back to the original response.
        Response response2 = onAfterRequest(response, request, chain, responseStr);
        if (response2 != null) {
            return response2;
        } else {
            return response;
        }
    }

    public Response onAfterRequest(Response r, Request request, Chain chain, String string) {
        Response n = r;
        // 获取response的body的string
        // 为了不消耗 response 的body，因为 response 的body 只能消耗一次
        if (r.body() != null) {
            //获得返回体
            MediaType mediaType = r.body().contentType();

            // 403 responses are left out of failure reporting; any other code outside 200–299
            // reports the request host.
            if (r.code() != 403) {
                if (!r.isSuccessful()) {

                    String host = request.url().host();

                    EventPointUtil.INSTANCE.interfaceFailed(host);
                }
            }
            try {
                // string() consumes and closes the original body, so the response has to be
                // rebuilt with this new body before it is returned.
                ResponseBody responseBody = ResponseBody.create(mediaType, (r.body().string()));
                //重新构建response返回
                n = r.newBuilder().body(responseBody).build();
            } catch (IOException e) {
                // On a read error, the original response is returned as it was.
                MyLogUtils.test("CustomInterface报错:" + e.getMessage());
                e.printStackTrace();
            }
        }
        return n;
    }


    public static boolean isText(@Nullable MediaType mediaType) {
        if (mediaType != null) {
            if (mediaType.type() != null && "text".equals(mediaType.type())) {
                return true;
            }
            if (mediaType.subtype() != null && "json".equals(mediaType.subtype())) {
                return true;
            }
        }
        return false;
    }
}
