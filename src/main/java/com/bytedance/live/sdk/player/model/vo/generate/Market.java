/*
 * Collects the marketing settings of an activity: a business-account switch with its
 * BusinessAccountInfo, advertisement switches for page, header and upper areas with floating
 * variants, a list of AdvertisementInfo entries, and a guide-page switch with its GuidePageInfo.
 * Each switch is an int kept apart from the object it governs; nothing ties the two together, so a
 * switch can be nonzero while the matching info is still null.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

import java.util.List;

public class Market {

	private long ActivityId;
	public void setActivityId(long ActivityId) {
		this.ActivityId = ActivityId;
	}
	public long getActivityId() {
		return ActivityId;
	}
	/**
	 * Pairs with BusinessAccountInfo below; the setter for one never touches the other.
	 */
	private int IsBusinessAccountEnable;
	public void setIsBusinessAccountEnable(int IsBusinessAccountEnable) {
		this.IsBusinessAccountEnable = IsBusinessAccountEnable;
	}
	public int getIsBusinessAccountEnable() {
		return IsBusinessAccountEnable;
	}
	/**
	 * Field and type share the name BusinessAccountInfo, which Java allows since types and
	 * variables live in separate namespaces.
	 */
	private BusinessAccountInfo BusinessAccountInfo;
	public void setBusinessAccountInfo(BusinessAccountInfo BusinessAccountInfo) {
		this.BusinessAccountInfo = BusinessAccountInfo;
	}
	public BusinessAccountInfo getBusinessAccountInfo() {
		return BusinessAccountInfo;
	}
	private int IsPageAdvertisementEnable;
	public void setIsPageAdvertisementEnable(int IsPageAdvertisementEnable) {
		this.IsPageAdvertisementEnable = IsPageAdvertisementEnable;
	}
	public int getIsPageAdvertisementEnable() {
		return IsPageAdvertisementEnable;
	}
	private int IsPageHeaderAdvertisementEnable;
	public void setIsPageHeaderAdvertisementEnable(int IsPageHeaderAdvertisementEnable) {
		this.IsPageHeaderAdvertisementEnable = IsPageHeaderAdvertisementEnable;
	}
	public int getIsPageHeaderAdvertisementEnable() {
		return IsPageHeaderAdvertisementEnable;
	}
	private int IsPageUpperAdvertisementEnable;
	public void setIsPageUpperAdvertisementEnable(int IsPageUpperAdvertisementEnable) {
		this.IsPageUpperAdvertisementEnable = IsPageUpperAdvertisementEnable;
	}
	public int getIsPageUpperAdvertisementEnable() {
		return IsPageUpperAdvertisementEnable;
	}
	/**
	 * Stored and returned as the same list reference, so null means never set, as distinct from an
	 * empty list.
	 */
	private List<AdvertisementInfo> AdvertisementInfo;
	public void setAdvertisementInfo(List<AdvertisementInfo> AdvertisementInfo) {
		this.AdvertisementInfo = AdvertisementInfo;
	}
	public List<AdvertisementInfo> getAdvertisementInfo() {
		return AdvertisementInfo;
	}
	/**
	 * Floating switches run parallel to the three advertisement switches above, one per area, each
	 * an independent int.
	 */
	private int IsPageAdFloatingEnable;
	public void setIsPageAdFloatingEnable(int IsPageAdFloatingEnable) {
		this.IsPageAdFloatingEnable = IsPageAdFloatingEnable;
	}
	public int getIsPageAdFloatingEnable() {
		return IsPageAdFloatingEnable;
	}
	private int IsPageHeaderAdFloatingEnable;
	public void setIsPageHeaderAdFloatingEnable(int IsPageHeaderAdFloatingEnable) {
		this.IsPageHeaderAdFloatingEnable = IsPageHeaderAdFloatingEnable;
	}
	public int getIsPageHeaderAdFloatingEnable() {
		return IsPageHeaderAdFloatingEnable;
	}
	private int IsPageUpperAdFloatingEnable;
	public void setIsPageUpperAdFloatingEnable(int IsPageUpperAdFloatingEnable) {
		this.IsPageUpperAdFloatingEnable = IsPageUpperAdFloatingEnable;
	}
	public int getIsPageUpperAdFloatingEnable() {
		return IsPageUpperAdFloatingEnable;
	}
	private int IsGuidePageEnable;
	public void setIsGuidePageEnable(int IsGuidePageEnable) {
		this.IsGuidePageEnable = IsGuidePageEnable;
	}
	public int getIsGuidePageEnable() {
		return IsGuidePageEnable;
	}
	/**
	 * Like the business account pair, GuidePageInfo is set separately from IsGuidePageEnable.
	 */
	private GuidePageInfo GuidePageInfo;
	public void setGuidePageInfo(GuidePageInfo GuidePageInfo) {
		this.GuidePageInfo = GuidePageInfo;
	}
	public GuidePageInfo getGuidePageInfo() {
		return GuidePageInfo;
	}
	/**
	 * Only the upper area has a close switch in this class.
	 */
	private int IsPageUpperAdvertisementCloseEnable;
	public void setIsPageUpperAdvertisementCloseEnable(int IsPageUpperAdvertisementCloseEnable) {
		this.IsPageUpperAdvertisementCloseEnable = IsPageUpperAdvertisementCloseEnable;
	}
	public int getIsPageUpperAdvertisementCloseEnable() {
		return IsPageUpperAdvertisementCloseEnable;
	}

}
