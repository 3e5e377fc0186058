// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.livestreamv2.utils;

import android.net.Uri;

public class UrlUtils {
    public static String AddParam(String url, String key, String value) {
        if (url == null || key == null) {
            return url;
        }
        String fragment = "";
        int hash = url.indexOf('#');
        if (hash >= 0) {
            fragment = url.substring(hash);
            url = url.substring(0, hash);
        }
        String sep = url.indexOf('?') < 0 ? "?" : (url.endsWith("?") || url.endsWith("&") ? "" : "&");
        return url + sep + Uri.encode(key) + "=" + Uri.encode(value == null ? "" : value) + fragment;
    }
}
