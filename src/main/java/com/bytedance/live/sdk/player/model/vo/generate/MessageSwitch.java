/*
 * Holds six int switches, one per message type: entry, gift, lottery, red packet, dynamic emoji
 * and custom. They are independent fields with a getter and setter each, and none of them is
 * derived from another.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

public class MessageSwitch {

	/**
	 * Each switch is an int rather than a boolean, so it defaults to 0 in a new instance and
	 * accepts any value, not only 0 or 1.
	 */
	private int IsEntryMessageEnable;
	public void setIsEntryMessageEnable(int IsEntryMessageEnable) {
		this.IsEntryMessageEnable = IsEntryMessageEnable;
	}
	public int getIsEntryMessageEnable() {
		return IsEntryMessageEnable;
	}
	private int IsGiftMessageEnable;
	public void setIsGiftMessageEnable(int IsGiftMessageEnable) {
		this.IsGiftMessageEnable = IsGiftMessageEnable;
	}
	public int getIsGiftMessageEnable() {
		return IsGiftMessageEnable;
	}
	private int IsLotteryMessageEnable;
	public void setIsLotteryMessageEnable(int IsLotteryMessageEnable) {
		this.IsLotteryMessageEnable = IsLotteryMessageEnable;
	}
	public int getIsLotteryMessageEnable() {
		return IsLotteryMessageEnable;
	}
	private int IsRedPacketMessageEnable;
	public void setIsRedPacketMessageEnable(int IsRedPacketMessageEnable) {
		this.IsRedPacketMessageEnable = IsRedPacketMessageEnable;
	}
	public int getIsRedPacketMessageEnable() {
		return IsRedPacketMessageEnable;
	}
	private int IsDynamicEmojiMessageEnable;
	public void setIsDynamicEmojiMessageEnable(int IsDynamicEmojiMessageEnable) {
		this.IsDynamicEmojiMessageEnable = IsDynamicEmojiMessageEnable;
	}
	public int getIsDynamicEmojiMessageEnable() {
		return IsDynamicEmojiMessageEnable;
	}
	/**
	 * Set on its own like the rest; the class keeps no combined on or off state.
	 */
	private int IsCustomMessageEnable;
	public void setIsCustomMessageEnable(int IsCustomMessageEnable) {
		this.IsCustomMessageEnable = IsCustomMessageEnable;
	}
	public int getIsCustomMessageEnable() {
		return IsCustomMessageEnable;
	}

}
