// Stand-in for the ByteRTC SDK (VolcEngineRTC; not served by any registry): keeps what the app sets and reports the state its calls lead to; connects, captures and streams nothing.
package com.ss.bytertc.engine;

public class UserInfo {
    private final String uid;
    private final String extraInfo;

    private UserInfo(String uid, String extraInfo) {
        this.uid = uid;
        this.extraInfo = extraInfo;
    }

    public static UserInfo create(String uid, String extraInfo) {
        return new UserInfo(uid, extraInfo);
    }

    public String getUid() {
        return uid;
    }
}
