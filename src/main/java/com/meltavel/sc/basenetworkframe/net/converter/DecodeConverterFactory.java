/*
 * One Gson instance, set at create(), serves every converter the factory hands out. Retrofit asks
 * the factory once per declared body type, and the returned converter then runs for each call.
 * Replies are read straight from the body's character stream and must hold exactly one JSON value.
 * Request values are written into an in-memory buffer and sent as one fixed-length body. Returning
 * null for the raw body types makes Retrofit fall through to the next factory.
 */
package com.meltavel.sc.basenetworkframe.net.converter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter for the JSON bodies: @Body values are written with Gson as
 * application/json, replies are read with Gson into the declared bean (decoded in the charset
 * the reply names, UTF-8 by default). The wire body stays plain JSON, since RxService's token
 * check reads its "code". ResponseBody and RequestBody are left to Retrofit's built-in
 * converters.
 */
public class DecodeConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;

    private DecodeConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static DecodeConverterFactory create(Gson gson) {
        return new DecodeConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Null means "not mine", so a method declared as ResponseBody gets the untouched stream
        // rather than a parsed bean.
        if (type == ResponseBody.class) {
            return null;
        }
        // The adapter is looked up once, when Retrofit builds the method, and reused on every
        // reply of that method.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                JsonReader jsonReader = gson.newJsonReader(value.charStream());
                try {
                    Object result = adapter.read(jsonReader);
                    // Anything left after the first value, e.g. a body of {"code":0}{}, fails the
                    // call instead of being dropped silently.
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                    return result;
                } finally {
                    // Closing in finally releases the connection even when reading or the
                    // trailing-content check throws.
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type == RequestBody.class) {
            return null;
        }
        // The cast lets a single adapter write whatever value the @Body parameter holds; Gson
        // picked it for exactly that declared type.
        final TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) throws IOException {
                Buffer buffer = new Buffer();
                Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
                JsonWriter jsonWriter = gson.newJsonWriter(writer);
                adapter.write(jsonWriter, value);
                // Closing flushes the OutputStreamWriter into the buffer; without it, buffered
                // characters would be missing and the JSON would be cut short.
                jsonWriter.close();
                // readByteString drains the buffer into fixed bytes, so the body's length is known
                // before it is sent.
                return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
            }
        };
    }
}
