package com.galrarel.network.download;

public class CommonUtils {

    /**
     * 取 url 的 scheme://host/ 部分作为 Retrofit 的 baseUrl
     */
    public static String getBasUrl(String url) {
        String head = "";
        int index = url.indexOf("://");
        if (index != -1) {
            head = url.substring(0, index + 3);
            url = url.substring(index + 3);
        }
        index = url.indexOf("/");
        if (index != -1) {
            url = url.substring(0, index);
        }
        return head + url + "/";
    }
}
