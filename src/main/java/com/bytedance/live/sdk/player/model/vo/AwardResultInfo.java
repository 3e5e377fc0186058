/*
 * Holds one user's result for an award, filled from server JSON: a result code, plus the address
 * and phone the user gave. Its static codes also serve as Award's join status values (1 = not
 * joined, 2 = joined).
 */
package com.bytedance.live.sdk.player.model.vo;

import org.json.JSONObject;

public class AwardResultInfo {
    public static int Status_Not_Participate = 1;
    public static int Status_Participated = 2;
    //抽中
    public static int Status_Win = 4;
    //未中奖
    public static int Status_Un_Win = 5;

    //抽中状态
    private int awardResult;
    private String awardAddress;
    private String awardTel;

    /**
     * For missing keys, optInt gives 0 and optString gives "", so absent fields never become null
     * here.
     */
    public void fillInfoByJson(JSONObject jsonObject) {
        setAwardResult(jsonObject.optInt("AwardResult"));
        setAwardAddress(jsonObject.optString("AwardAddress"));
        setAwardTel(jsonObject.optString("AwardTel"));
    }


    public int getAwardResult() {
        return awardResult;
    }

    public void setAwardResult(int awardResult) {
        this.awardResult = awardResult;
    }

    public String getAwardAddress() {
        return awardAddress;
    }

    public void setAwardAddress(String awardAddress) {
        this.awardAddress = awardAddress;
    }

    public String getAwardTel() {
        return awardTel;
    }

    public void setAwardTel(String awardTel) {
        this.awardTel = awardTel;
    }
}
