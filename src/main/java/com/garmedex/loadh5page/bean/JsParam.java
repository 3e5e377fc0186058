/*
 * Groups six public string fields with no logic, so callers fill and read them directly.
 */
package com.garmedex.loadh5page.bean;

public class JsParam {
    public String data;
    public String type;
    public String top;
    public String left;
    public String base64;
    public String liveId;
}
