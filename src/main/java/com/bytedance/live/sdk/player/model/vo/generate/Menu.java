package com.bytedance.live.sdk.player.model.vo.generate;

public class Menu {

	private String Name;
	public void setName(String Name) {
		this.Name = Name;
	}
	public String getName() {
		return Name;
	}
	private int Type;
	public void setType(int Type) {
		this.Type = Type;
	}
	public int getType() {
		return Type;
	}
	private int Index;
	public void setIndex(int Index) {
		this.Index = Index;
	}
	public int getIndex() {
		return Index;
	}
}
