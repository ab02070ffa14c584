/*
 * Holds the Retrofit client that a subclass points at its base URL; initialize must run before the
 * field is used. The converter reads each body as a JSON object, lets Gson fill the requested
 * response type from the top-level keys, then hands the data element to that response's loadJson.
 */
package com.solridor.android.service;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solridor.android.service.response.BaseResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit client for the app's base URL, with a call adapter for ServiceCall and a
 * converter that reads the server's {"result", "message", "data"} envelope.
 */
public abstract class ServiceFactory {
    protected Retrofit retrofit;

    protected abstract String getBaseUrl(Context context);

    public void initialize(Context context) {
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl(context))
                .addCallAdapterFactory(new ServiceCall.AdapterFactory())
                .addConverterFactory(new EnvelopeConverterFactory())
                .build();
    }

    /**
     * Result and message fill the response's fields; the data element goes to its loadJson.
     */
    static class EnvelopeConverterFactory extends Converter.Factory {
        private final Gson gson = new Gson();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody body) throws IOException {
                    try {
                        // An array or malformed text throws here and is rewrapped below.
                        JsonObject envelope = new JsonParser().parse(body.string()).getAsJsonObject();
                        // The requested type must extend BaseResponse for this cast to succeed.
                        BaseResponse response = gson.fromJson(envelope, type);
                        JsonElement data = envelope.get("data");
                        // A missing data key passes null, which loadJson ignores.
                        response.loadJson(data);
                        return response;
                    } catch (RuntimeException e) {
                        // As an IOException the problem reaches the call's onFailure, where
                        // ServiceCall may retry.
                        throw new IOException("Unreadable answer from the server", e);
                    } finally {
                        // Closed on every path, failures included.
                        body.close();
                    }
                }
            };
        }
    }
}
