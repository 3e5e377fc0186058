/*
 * Holds two int settings, a show type and a display switch, each 0 until its setter stores a
 * value.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

public class ImageTextConfig {

	private int ShowType;
	public void setShowType(int ShowType) {
		this.ShowType = ShowType;
	}
	public int getShowType() {
		return ShowType;
	}
	private int DisplayEnable;
	public void setDisplayEnable(int DisplayEnable) {
		this.DisplayEnable = DisplayEnable;
	}
	public int getDisplayEnable() {
		return DisplayEnable;
	}

}
