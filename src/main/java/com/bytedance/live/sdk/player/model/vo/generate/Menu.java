package com.bytedance.live.sdk.player.model.vo.generate;

public class Menu {

	private String Name;
	public void setName(String Name) {
		this.Name = Name;
	}
	public String getName() {
		return Name;
	}
	private int MenuType;
	public void setMenuType(int MenuType) {
		this.MenuType = MenuType;
	}
	public int getMenuType() {
		return MenuType;
	}
}
