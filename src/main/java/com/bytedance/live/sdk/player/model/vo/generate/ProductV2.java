/*
 * Groups a list of Product entries with switches for floating display and UA, using booleans
 * unlike the int switches elsewhere in this package, and a UAAddress string.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

import java.util.List;

public class ProductV2 {

	private boolean EnableFloating;
	public void setEnableFloating(boolean EnableFloating) {
		this.EnableFloating = EnableFloating;
	}
	public boolean getEnableFloating() {
		return EnableFloating;
	}
	private List<Product> Product;
	public void setProduct(List<Product> Product) {
		this.Product = Product;
	}
	public List<Product> getProduct() {
		return Product;
	}
	/**
	 * Defaults to false; UAAddress is stored independently of it.
	 */
	private boolean EnableUA;
	public void setEnableUA(boolean EnableUA) {
		this.EnableUA = EnableUA;
	}
	public boolean getEnableUA() {
		return EnableUA;
	}
	private String UAAddress;
	public void setUAAddress(String UAAddress) {
		this.UAAddress = UAAddress;
	}
	public String getUAAddress() {
		return UAAddress;
	}

}
