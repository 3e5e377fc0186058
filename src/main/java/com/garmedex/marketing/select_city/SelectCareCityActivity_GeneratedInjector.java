/*
 * Declares the method a Hilt component implements to inject the given activity.
 */
package com.garmedex.marketing.select_city;

public interface SelectCareCityActivity_GeneratedInjector {
  void injectSelectCareCityActivity(SelectCareCityActivity selectCareCityActivity);
}
