/*
 * Declares one method that takes a CloudBrandListActivityDaniu whose members are to be injected.
 */
package com.garmedex.template.colud_source_material.daniu;

public interface CloudBrandListActivityDaniu_GeneratedInjector {
  void injectCloudBrandListActivityDaniu(CloudBrandListActivityDaniu cloudBrandListActivityDaniu);
}
