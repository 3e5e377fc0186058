package com.galrarel.meishe.myvideo.event;

import org.greenrobot.eventbus.EventBus;

/** An editor event posted on the default EventBus: a numeric type and its optional payload. */
public class MessageEvent {
    private int eventType;
    private Object data;

    public MessageEvent() {
    }

    public MessageEvent(Object data, int eventType) {
        this.data = data;
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public static void sendEvent(int eventType) {
        sendEvent(null, eventType);
    }

    public static void sendEvent(Object data, int eventType) {
        EventBus.getDefault().post(new MessageEvent(data, eventType));
    }
}
