package com.cynolix.bang.utils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Collects the parts of a multipart upload for a Retrofit @PartMap. A File becomes a file part
 * (key carries the file name); any other value becomes a text part of its String value.
 */
public final class HttpParameterBuilder {

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final MediaType IMAGE = MediaType.parse("image/*");

    private final Map<String, RequestBody> params = new LinkedHashMap<>();

    private HttpParameterBuilder() {
    }

    public static HttpParameterBuilder newBuilder() {
        return new HttpParameterBuilder();
    }

    public HttpParameterBuilder addParameter(String key, Object value) {
        if (value instanceof File) {
            File file = (File) value;
            // Retrofit writes the map key into Content-Disposition as name="<key>", so this key
            // yields name="image"; filename="a.jpg".
            params.put(key + "\"; filename=\"" + file.getName(), RequestBody.create(IMAGE, file));
        } else {
            params.put(key, RequestBody.create(TEXT, String.valueOf(value)));
        }
        return this;
    }

    public Map<String, RequestBody> bulider() {
        return params;
    }
}
