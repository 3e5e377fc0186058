/*
 * Event object that carries one of the code constants below, together with an optional message and
 * a progress value.
 */
package com.garmedex.aivideo.bean;

public class MessageEvent {

    public MessageEvent(int code) {
        this.code = code;
    }

    public final static int UPDATE_PROGRESS = 1;
    public final static int REQUEST_COMPLETE = 2;
    public final static int UPLOAD_PROGRESS = 3;
    public final static int UPLOAD_FAIL = 4;
    public final static int PUBLISH_SUCCESS = 5;

    public int code;
    public String mes;
    public int progress;
}
