/*
 * Bundles environment values as plain fields: network and region types and two SMS channel ids as
 * ints, and one token string. Setters store their arguments unchanged with no checks, so the ints
 * default to 0 and the token to null until assigned, and each getter hands back exactly what was
 * last set.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

public class EnvInfo {

	private int NetType;
	public void setNetType(int NetType) {
		this.NetType = NetType;
	}
	public int getNetType() {
		return NetType;
	}
	private int RegionType;
	public void setRegionType(int RegionType) {
		this.RegionType = RegionType;
	}
	public int getRegionType() {
		return RegionType;
	}
	private String InnerToken;
	public void setInnerToken(String InnerToken) {
		this.InnerToken = InnerToken;
	}
	public String getInnerToken() {
		return InnerToken;
	}
	private int SMSChannelId;
	public void setSMSChannelId(int SMSChannelId) {
		this.SMSChannelId = SMSChannelId;
	}
	public int getSMSChannelId() {
		return SMSChannelId;
	}
	private int SMSChannelIdEnglish;
	public void setSMSChannelIdEnglish(int SMSChannelIdEnglish) {
		this.SMSChannelIdEnglish = SMSChannelIdEnglish;
	}
	public int getSMSChannelIdEnglish() {
		return SMSChannelIdEnglish;
	}

}
