/*
 * Wraps one URL string, null until setGuidePageUrl assigns it.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

public class GuidePageInfo {

	private String GuidePageUrl;
	public void setGuidePageUrl(String GuidePageUrl) {
		this.GuidePageUrl = GuidePageUrl;
	}
	public String getGuidePageUrl() {
		return GuidePageUrl;
	}

}
