/*
 * A system notice with a send type, its message text and a send time, observable through BaseVO.
 */
package com.bytedance.live.sdk.player.model.vo;

public class SystemMessage extends BaseVO {
    /**
     * The shown code defines only three SendType values: 1, 3 and 6. Any other value has no named
     * constant here.
     */
    public static final int SEND_TYPE_JOIN_ROOM = 1;
    //新的奖品
    public static final int SEND_TYPE_NEW_AWARD = 3;
    public static final int SEND_TYPE_CUSTOM_NOTICE = 6;

    private int SendType;
    private String SendMsg;
    private long SendTime;

    public String getSendMsg() {
        return SendMsg;
    }

    public void setSendMsg(String sendMsg) {
        SendMsg = sendMsg;
    }

    public long getSendTime() {
        return SendTime;
    }

    public void setSendTime(long sendTime) {
        SendTime = sendTime;
    }

    public int getSendType() {
        return SendType;
    }

    public void setSendType(int sendType) {
        SendType = sendType;
    }
}
