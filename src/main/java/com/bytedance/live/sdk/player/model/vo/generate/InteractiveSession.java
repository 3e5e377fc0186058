/*
 * Holds the settings of one interactive session: a long activity id, a name, int switches for
 * review and sending, a show type and send count, plus voice interval, input prompt and presenter
 * name that mirror same-named fields in CommentConfig. The two classes share no code, so a value
 * set on one is not seen by the other.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

public class InteractiveSession {

	/**
	 * A long, so ids beyond the int range fit without overflow.
	 */
	private long ActivityId;
	public void setActivityId(long ActivityId) {
		this.ActivityId = ActivityId;
	}
	public long getActivityId() {
		return ActivityId;
	}
	private int VoiceInterval;
	public void setVoiceInterval(int VoiceInterval) {
		this.VoiceInterval = VoiceInterval;
	}
	public int getVoiceInterval() {
		return VoiceInterval;
	}
	private String InputBoxPrompt;
	public void setInputBoxPrompt(String InputBoxPrompt) {
		this.InputBoxPrompt = InputBoxPrompt;
	}
	public String getInputBoxPrompt() {
		return InputBoxPrompt;
	}
	private String PresenterName;
	public void setPresenterName(String PresenterName) {
		this.PresenterName = PresenterName;
	}
	public String getPresenterName() {
		return PresenterName;
	}
	private int IsReviewSessionEnable;
	public void setIsReviewSessionEnable(int IsReviewSessionEnable) {
		this.IsReviewSessionEnable = IsReviewSessionEnable;
	}
	public int getIsReviewSessionEnable() {
		return IsReviewSessionEnable;
	}
	private int IsSendSessionEnable;
	public void setIsSendSessionEnable(int IsSendSessionEnable) {
		this.IsSendSessionEnable = IsSendSessionEnable;
	}
	public int getIsSendSessionEnable() {
		return IsSendSessionEnable;
	}
	private int ShowType;
	public void setShowType(int ShowType) {
		this.ShowType = ShowType;
	}
	public int getShowType() {
		return ShowType;
	}
	private String Name;
	public void setName(String Name) {
		this.Name = Name;
	}
	public String getName() {
		return Name;
	}
	/**
	 * A plain int that the class never increments itself.
	 */
	private int SendNumber;
	public void setSendNumber(int SendNumber) {
		this.SendNumber = SendNumber;
	}
	public int getSendNumber() {
		return SendNumber;
	}

}
