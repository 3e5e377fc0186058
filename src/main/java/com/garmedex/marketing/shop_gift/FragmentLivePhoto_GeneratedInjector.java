package com.garmedex.marketing.shop_gift;

/**
 * Declares the method a Hilt component implements to inject the given fragment.
 */
public interface FragmentLivePhoto_GeneratedInjector {
  void injectFragmentLivePhoto(FragmentLivePhoto fragmentLivePhoto);
}
