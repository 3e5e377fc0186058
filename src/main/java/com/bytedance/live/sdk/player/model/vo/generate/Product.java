/*
 * Describes one product entry with a long id, display texts, image and link strings, an index and
 * several int status fields plus a long explain time. ProductV2 holds these in a list, so every
 * entry in that list has this shape.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

public class Product {

	/**
	 * A long id, unlike the int id in BusinessAccountInfo.
	 */
	private long Id;
	public void setId(long Id) {
		this.Id = Id;
	}
	public long getId() {
		return Id;
	}
	private String Title;
	public void setTitle(String Title) {
		this.Title = Title;
	}
	public String getTitle() {
		return Title;
	}
	private String Highlight;
	public void setHighlight(String Highlight) {
		this.Highlight = Highlight;
	}
	public String getHighlight() {
		return Highlight;
	}
	private String IntroduceImage;
	public void setIntroduceImage(String IntroduceImage) {
		this.IntroduceImage = IntroduceImage;
	}
	public String getIntroduceImage() {
		return IntroduceImage;
	}
	private String RedirectImage;
	public void setRedirectImage(String RedirectImage) {
		this.RedirectImage = RedirectImage;
	}
	public String getRedirectImage() {
		return RedirectImage;
	}
	private String RedirectUrl;
	public void setRedirectUrl(String RedirectUrl) {
		this.RedirectUrl = RedirectUrl;
	}
	public String getRedirectUrl() {
		return RedirectUrl;
	}
	/**
	 * An int position held as given; the class does not sort or renumber entries by it.
	 */
	private int Index;
	public void setIndex(int Index) {
		this.Index = Index;
	}
	public int getIndex() {
		return Index;
	}
	private int PageAdvertisementType;
	public void setPageAdvertisementType(int PageAdvertisementType) {
		this.PageAdvertisementType = PageAdvertisementType;
	}
	public int getPageAdvertisementType() {
		return PageAdvertisementType;
	}
	private int ExplainStatus;
	public void setExplainStatus(int ExplainStatus) {
		this.ExplainStatus = ExplainStatus;
	}
	public int getExplainStatus() {
		return ExplainStatus;
	}
	/**
	 * Stored as a long with no unit fixed here; it is separate from ExplainStatus and not updated
	 * when that changes.
	 */
	private long ExplainTime;
	public void setExplainTime(long ExplainTime) {
		this.ExplainTime = ExplainTime;
	}
	public long getExplainTime() {
		return ExplainTime;
	}
	/**
	 * EnableStatus and FloatingStatus are ints like ExplainStatus, each defaulting to 0.
	 */
	private int EnableStatus;
	public void setEnableStatus(int EnableStatus) {
		this.EnableStatus = EnableStatus;
	}
	public int getEnableStatus() {
		return EnableStatus;
	}
	private int FloatingStatus;
	public void setFloatingStatus(int FloatingStatus) {
		this.FloatingStatus = FloatingStatus;
	}
	public int getFloatingStatus() {
		return FloatingStatus;
	}
	/**
	 * Kept as a String, not a number, so no arithmetic or formatting happens in this class.
	 */
	private String Strikethrough;
	public void setStrikethrough(String Strikethrough) {
		this.Strikethrough = Strikethrough;
	}
	public String getStrikethrough() {
		return Strikethrough;
	}
	/**
	 * DirectUrl and RedirectUrl are distinct fields; setting one leaves the other unchanged.
	 */
	private String DirectUrl;
	public void setDirectUrl(String DirectUrl) {
		this.DirectUrl = DirectUrl;
	}
	public String getDirectUrl() {
		return DirectUrl;
	}
	private String Remark;
	public void setRemark(String Remark) {
		this.Remark = Remark;
	}
	public String getRemark() {
		return Remark;
	}

}
