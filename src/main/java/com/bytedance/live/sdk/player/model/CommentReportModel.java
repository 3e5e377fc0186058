/*
 * Plain holder for reporting a comment: the reported message id, a reason text and a numeric type,
 * set and read through unchecked getters and setters.
 */
package com.bytedance.live.sdk.player.model;

public class CommentReportModel {
    private long TipOffMsgID;
    private String TipOffReason;
    private int TipOffType;

    public long getTipOffMsgID() {
        return TipOffMsgID;
    }

    public void setTipOffMsgID(long tipOffMsgID) {
        TipOffMsgID = tipOffMsgID;
    }

    public String getTipOffReason() {
        return TipOffReason;
    }

    public void setTipOffReason(String tipOffReason) {
        TipOffReason = tipOffReason;
    }

    public int getTipOffType() {
        return TipOffType;
    }

    public void setTipOffType(int tipOffType) {
        TipOffType = tipOffType;
    }
}
