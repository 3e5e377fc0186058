package com.bytedance.live.sdk.player.model.vo.generate;

public class AggregationActivitiesNew {

	private String Name;
	public void setName(String Name) {
		this.Name = Name;
	}
	public String getName() {
		return Name;
	}
	private int Enable;
	public void setEnable(int Enable) {
		this.Enable = Enable;
	}
	public int getEnable() {
		return Enable;
	}
}
