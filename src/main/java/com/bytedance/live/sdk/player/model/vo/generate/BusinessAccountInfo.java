/*
 * Holds one account's display data as plain mutable fields: a name, head image and redirect link
 * as strings, plus an id, follower count and follow flag as ints. Each setter stores its argument
 * unchanged and each getter returns it, so nothing is validated or copied.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

public class BusinessAccountInfo {

	private String AccountName;
	public void setAccountName(String AccountName) {
		this.AccountName = AccountName;
	}
	public String getAccountName() {
		return AccountName;
	}
	private String AccountHeadImage;
	public void setAccountHeadImage(String AccountHeadImage) {
		this.AccountHeadImage = AccountHeadImage;
	}
	public String getAccountHeadImage() {
		return AccountHeadImage;
	}
	private String AccountHeadRedirectUrl;
	public void setAccountHeadRedirectUrl(String AccountHeadRedirectUrl) {
		this.AccountHeadRedirectUrl = AccountHeadRedirectUrl;
	}
	public String getAccountHeadRedirectUrl() {
		return AccountHeadRedirectUrl;
	}
	private int HostAccountId;
	public void setHostAccountId(int HostAccountId) {
		this.HostAccountId = HostAccountId;
	}
	public int getHostAccountId() {
		return HostAccountId;
	}
	private int FollowNumber;
	public void setFollowNumber(int FollowNumber) {
		this.FollowNumber = FollowNumber;
	}
	public int getFollowNumber() {
		return FollowNumber;
	}
	/**
	 * Stored as an int rather than a boolean; an instance never set returns 0 here.
	 */
	private int IsFollowEnable;
	public void setIsFollowEnable(int IsFollowEnable) {
		this.IsFollowEnable = IsFollowEnable;
	}
	public int getIsFollowEnable() {
		return IsFollowEnable;
	}

}
