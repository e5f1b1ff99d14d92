// Stands in for Huawei's AppGallery Connect config: reads assets/agconnect-services.json; a path
// like "client/api_key" walks its nested objects.
package com.huawei.agconnect.config;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class AGConnectServicesConfig {
    private final JsonElement root;

    private AGConnectServicesConfig(JsonElement root) {
        this.root = root;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        try (Reader in = new InputStreamReader(context.getAssets().open("agconnect-services.json"), StandardCharsets.UTF_8)) {
            return new AGConnectServicesConfig(JsonParser.parseReader(in));
        } catch (Exception e) {
            throw new IllegalStateException("agconnect-services.json missing", e);
        }
    }

    public String getString(String path) {
        JsonElement e = root;
        for (String key : path.split("/")) e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(key) : null;
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
