package com.garmedex.marketing.shop_gift;

/**
 * Declares the method a Hilt component implements to inject the given fragment.
 */
public interface FragmentCustomerInfo_GeneratedInjector {
  void injectFragmentCustomerInfo(FragmentCustomerInfo fragmentCustomerInfo);
}
