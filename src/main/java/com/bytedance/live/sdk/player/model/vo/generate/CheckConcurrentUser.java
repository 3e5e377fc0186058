/*
 * Carries a single boolean flag, false until setIsPeak stores otherwise.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

public class CheckConcurrentUser {

	private boolean IsPeak;
	public void setIsPeak(boolean IsPeak) {
		this.IsPeak = IsPeak;
	}
	public boolean getIsPeak() {
		return IsPeak;
	}

}
