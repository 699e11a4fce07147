/*
 * Reads a Retrofit response body into a value of type T. The body's character stream goes through
 * a strict JsonReader into the adapter, and a body with anything after the first JSON value is
 * rejected. The body is closed whether parsing succeeds or fails.
 */
package net.synovel.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.Reader;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        Reader reader = body.charStream();
        // Fails fast with a NullPointerException if the converter was built without a Gson
        // instance.
        Objects.requireNonNull(gson);
        JsonReader jsonReader = new JsonReader(reader);
        // Strict mode rejects non-standard JSON such as comments or unquoted names instead of
        // tolerating it.
        jsonReader.setLenient(false);
        try {
            T result = adapter.read(jsonReader);
            // For a body of {}{} the adapter reads the first object, peek then sees BEGIN_OBJECT
            // rather than END_DOCUMENT, and the call fails.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Runs on success and on any exception, so the response body is always released.
            body.close();
        }
    }
}
