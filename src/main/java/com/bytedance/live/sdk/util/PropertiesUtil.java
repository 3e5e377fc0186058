package com.bytedance.live.sdk.util;

import android.content.Context;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class PropertiesUtil {
    /** The texts of one language, read from assets/&lt;name&gt;.properties (UTF-8); empty when missing. */
    public static Properties loadProperties(Context context, String name) {
        Properties properties = new Properties();
        try (InputStream is = context.getAssets().open(name + ".properties")) {
            properties.load(new InputStreamReader(is, StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return properties;
    }
}
