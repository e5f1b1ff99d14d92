/*
 * Retrofit asks get about each service method. Only AndroidObservable return types are adapted:
 * they are parsed as the envelope and unwrapped lazily on subscribe.
 */
package com.jalvivan.lib_net.adapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvivan.lib_net.exception.ApiException;
import com.jalvivan.lib_net.observer.AndroidObservable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets service methods return AndroidObservable<T>: runs the call, reads the {code,msg,data}
 * envelope and emits data on code 200, else fails with ApiException.
 */
public class AndroidCallAdapterFactory extends CallAdapter.Factory {

    public static class BaseResponse<T> {
        public int code;
        public String msg;
        public T data;
    }

    public static AndroidCallAdapterFactory create() {
        return new AndroidCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try the next registered adapter factory.
        if (getRawType(returnType) != AndroidObservable.class) return null;
        Type dataType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // For AndroidObservable<List<GoodsBean>>, the converter is asked for
        // BaseResponse<List<GoodsBean>>.
        Type envelope = TypeToken.getParameterized(BaseResponse.class, dataType).getType();
        return new CallAdapter<BaseResponse<Object>, Object>() {
            @Override
            public Type responseType() {
                return envelope;
            }

            @Override
            public Object adapt(Call<BaseResponse<Object>> call) {
                // fromCallable defers the request until subscription. clone gives each
                // subscription a fresh Call, since a Retrofit Call can be executed only once.
                return new AndroidObservable<>(Observable.fromCallable(() -> unwrap(call.clone(), dataType)));
            }
        };
    }

    private static Object unwrap(Call<BaseResponse<Object>> call, Type dataType) {
        Response<BaseResponse<Object>> response;
        try {
            response = call.execute();
        } catch (IOException e) {
            throw new ApiException(-1, "网络连接失败: " + e.getMessage());
        } catch (RuntimeException e) {
            // Any other runtime failure during execute, such as the converter rejecting the body,
            // becomes code -2.
            throw new ApiException(-2, "数据解析失败: " + e.getMessage());
        }
        BaseResponse<Object> body = response.body();
        // A non-2xx status or an empty body fails with the HTTP status as the code, e.g. 500.
        if (!response.isSuccessful() || body == null) {
            throw new ApiException(response.code(), "服务器错误: HTTP " + response.code());
        }
        if (body.code != 200) throw new ApiException(body.code, body.msg == null ? "请求失败" : body.msg);
        // With data null the call still succeeds: an Object or String type gets msg (or "" when
        // msg is null), a collection gets an empty one, and any other type gets an object parsed
        // from "{}".
        if (body.data != null) return body.data;
        Class<?> raw = getRawType(dataType);
        if (raw.isAssignableFrom(String.class)) return body.msg == null ? "" : body.msg;
        // For List<GoodsBean> this yields an empty list rather than null, which fromCallable would
        // reject.
        return new Gson().fromJson(Collection.class.isAssignableFrom(raw) ? "[]" : "{}", dataType);
    }
}
