/*
 * Declares one method that takes a CloudBrandListActivity whose members are to be injected.
 */
package com.garmedex.template.colud_source_material;

public interface CloudBrandListActivity_GeneratedInjector {
  void injectCloudBrandListActivity(CloudBrandListActivity cloudBrandListActivity);
}
