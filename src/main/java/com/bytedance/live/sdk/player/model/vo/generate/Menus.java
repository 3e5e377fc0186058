/*
 * Aggregates page sections into one object: a list of Menu entries, a Band, the Market settings,
 * AggregationActivitiesNew, a map of ProductV2 by string key and an EmbeddedWebUrls holder. Each
 * is set and read whole through its accessor pair.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

import java.util.List;
import java.util.Map;

public class Menus {

	private List<Menu> Menus;
	public void setMenus(List<Menu> Menus) {
		this.Menus = Menus;
	}
	public List<Menu> getMenus() {
		return Menus;
	}
	private Band Band;
	public void setBand(Band Band) {
		this.Band = Band;
	}
	public Band getBand() {
		return Band;
	}
	private Market Market;
	public void setMarket(Market Market) {
		this.Market = Market;
	}
	public Market getMarket() {
		return Market;
	}
	private AggregationActivitiesNew AggregationActivitiesNew;
	public void setAggregationActivitiesNew(AggregationActivitiesNew AggregationActivitiesNew) {
		this.AggregationActivitiesNew = AggregationActivitiesNew;
	}
	public AggregationActivitiesNew getAggregationActivitiesNew() {
		return AggregationActivitiesNew;
	}
	/**
	 * Keyed by String; the map is kept by reference and the class adds no lookup helpers, so
	 * callers handle missing keys themselves.
	 */
	private Map<String,ProductV2> ProductV2;
	public void setProductV2(Map<String, ProductV2> ProductV2) {
		this.ProductV2 = ProductV2;
	}
	public Map<String, ProductV2> getProductV2() {
		return ProductV2;
	}
	private EmbeddedWebUrls EmbeddedWebUrls;
	public void setEmbeddedWebUrls(EmbeddedWebUrls EmbeddedWebUrls) {
		this.EmbeddedWebUrls = EmbeddedWebUrls;
	}
	public EmbeddedWebUrls getEmbeddedWebUrls() {
		return EmbeddedWebUrls;
	}

}
