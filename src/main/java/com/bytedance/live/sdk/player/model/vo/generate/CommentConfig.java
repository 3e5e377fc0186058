/*
 * Groups comment-area settings into one mutable holder: int switches for the hot list, bullet
 * screen, translation, sending, like counts and welcome message, alongside the text those features
 * show, a hot-list size and a voice interval. Every field is read and written only through its own
 * getter and setter pair, with no checks between related fields, so a welcome title can be set
 * while its switch stays 0.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

public class CommentConfig {

	/**
	 * The Is...Enable fields are ints, not booleans; a freshly built instance reports 0 for each
	 * until a setter runs.
	 */
	private int IsHotListEnable;
	public void setIsHotListEnable(int IsHotListEnable) {
		this.IsHotListEnable = IsHotListEnable;
	}
	public int getIsHotListEnable() {
		return IsHotListEnable;
	}
	private String HotListName;
	public void setHotListName(String HotListName) {
		this.HotListName = HotListName;
	}
	public String getHotListName() {
		return HotListName;
	}
	/**
	 * Accepts any int, including zero or negative counts; no bound is applied here.
	 */
	private int HotListCount;
	public void setHotListCount(int HotListCount) {
		this.HotListCount = HotListCount;
	}
	public int getHotListCount() {
		return HotListCount;
	}
	/**
	 * Stored as a bare int with no unit attached and no range check.
	 */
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
	private int IsBulletScreenEnable;
	public void setIsBulletScreenEnable(int IsBulletScreenEnable) {
		this.IsBulletScreenEnable = IsBulletScreenEnable;
	}
	public int getIsBulletScreenEnable() {
		return IsBulletScreenEnable;
	}
	private int IsCommentTranslateEnable;
	public void setIsCommentTranslateEnable(int IsCommentTranslateEnable) {
		this.IsCommentTranslateEnable = IsCommentTranslateEnable;
	}
	public int getIsCommentTranslateEnable() {
		return IsCommentTranslateEnable;
	}
	private int IsSendCommentEnable;
	public void setIsSendCommentEnable(int IsSendCommentEnable) {
		this.IsSendCommentEnable = IsSendCommentEnable;
	}
	public int getIsSendCommentEnable() {
		return IsSendCommentEnable;
	}
	private int IsLikeNumberShowEnable;
	public void setIsLikeNumberShowEnable(int IsLikeNumberShowEnable) {
		this.IsLikeNumberShowEnable = IsLikeNumberShowEnable;
	}
	public int getIsLikeNumberShowEnable() {
		return IsLikeNumberShowEnable;
	}
	private int IsWelcomeMessageEnable;
	public void setIsWelcomeMessageEnable(int IsWelcomeMessageEnable) {
		this.IsWelcomeMessageEnable = IsWelcomeMessageEnable;
	}
	public int getIsWelcomeMessageEnable() {
		return IsWelcomeMessageEnable;
	}
	/**
	 * Title and content are independent strings and stay null until set.
	 */
	private String WelcomeMessageTitle;
	public void setWelcomeMessageTitle(String WelcomeMessageTitle) {
		this.WelcomeMessageTitle = WelcomeMessageTitle;
	}
	public String getWelcomeMessageTitle() {
		return WelcomeMessageTitle;
	}
	private String WelcomeMessageContent;
	public void setWelcomeMessageContent(String WelcomeMessageContent) {
		this.WelcomeMessageContent = WelcomeMessageContent;
	}
	public String getWelcomeMessageContent() {
		return WelcomeMessageContent;
	}

}
