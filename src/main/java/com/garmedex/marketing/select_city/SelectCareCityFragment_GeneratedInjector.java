/*
 * Declares the method a Hilt component implements to inject the given fragment.
 */
package com.garmedex.marketing.select_city;

public interface SelectCareCityFragment_GeneratedInjector {
  void injectSelectCareCityFragment(SelectCareCityFragment selectCareCityFragment);
}
