/*
 * Serializes a request value to JSON with the given Moshi adapter and wraps the resulting bytes in
 * an OkHttp request body typed as UTF-8 JSON, so Retrofit can send it as a call's body.
 */
package com.welsalia.base.net.convert;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public final class MoshiRequestBodyConverter<T> implements Converter {

    public static final MediaType mediaType = MediaType.get("application/json; charset=UTF-8");
    public final JsonAdapter<T> adapter;

    public MoshiRequestBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object v) throws IOException {
        Buffer buffer = new Buffer();
        JsonWriter jsonWriter = JsonWriter.of(buffer);
        adapter.toJson(jsonWriter, (T) v);
        // readByteString drains the buffer, so the body holds exactly the bytes the adapter wrote
        // for this one value.
        return RequestBody.create(mediaType, buffer.readByteString());
    }
}
