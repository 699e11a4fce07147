/*
 * Plugs Gson into Retrofit as the JSON converter for request and response bodies. For each body
 * type Retrofit asks about, it looks up a Gson TypeAdapter for that exact type and wraps it,
 * together with the shared Gson instance, in a GsonRequestBodyConverter or
 * GsonResponseBodyConverter. The converters do the actual writing and reading; this class only
 * picks the adapter.
 */
package net.synovel.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@linkplain Converter.Factory converter factory}
 * which uses Gson to convert an entity to/from JSON.
 */
public final class GsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // TypeToken.get keeps the full generic Type, so a type such as a list of a model class
        // gets an adapter that knows its element type; the annotations are ignored, so every
        // requested type is accepted.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Same adapter lookup as for requests, so a type reads back through the adapter that wrote
        // it.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
