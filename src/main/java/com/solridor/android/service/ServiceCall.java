/*
 * Wraps a Retrofit Call: enqueue tells the callback it started, sends the request, and turns each
 * outcome into one finished call posted through deliver. The nested AdapterFactory lets Retrofit
 * service methods return ServiceCall<X>, each built with that Retrofit's callback executor. The
 * retry flag is read only when a failure arrives.
 */
package com.solridor.android.service;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A Retrofit call that reports to a ServiceCallback on Retrofit's callback executor (the main
 * thread on Android). With retry enabled, a call that fails on the network is sent once more
 * before the failure is reported.
 */
public class ServiceCall<T> {
    private final Call<T> call;
    private final Executor executor;
    private boolean retry = true;

    ServiceCall(Call<T> call, Executor executor) {
        this.call = call;
        this.executor = executor;
    }

    public ServiceCall<T> enableRetry(boolean retry) {
        this.retry = retry;
        return this;
    }

    public void enqueue(final ServiceCallback callback) {
        // Runs on the caller's thread before the request is sent.
        callback.started();
        call.enqueue(new Callback<T>() {
            // Lives on this one callback object, which the clone reuses, so the request repeats at
            // most once.
            boolean retried;

            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    deliver(callback, response.body(), null, response.code());
                } else {
                    // A status outside 200–299 is not retried; a 404 reports "Server error 404"
                    // with code 404.
                    deliver(callback, null, "Server error " + response.code(), response.code());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (retry && !retried) {
                    retried = true;
                    // A Retrofit call runs only once, so the repeat needs a clone.
                    call.clone().enqueue(this);
                } else {
                    // Network and conversion failures report code 0 and the throwable's message,
                    // or its toString when the message is null.
                    deliver(callback, null, t.getMessage() == null ? t.toString() : t.getMessage(), 0);
                }
            }
        });
    }

    private void deliver(final ServiceCallback callback, final Object result, final String errorMessage, final int code) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.finished(result, errorMessage, code);
            }
        });
    }

    static class AdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, final Retrofit retrofit) {
            // Returning null lets Retrofit try its other adapters for other return types.
            if (getRawType(returnType) != ServiceCall.class) return null;
            final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, ServiceCall<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public ServiceCall<Object> adapt(Call<Object> call) {
                    return new ServiceCall<>(call, retrofit.callbackExecutor());
                }
            };
        }
    }
}
