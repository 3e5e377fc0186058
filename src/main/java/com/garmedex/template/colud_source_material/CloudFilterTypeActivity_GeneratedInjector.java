/*
 * Declares one method that takes a CloudFilterTypeActivity whose members are to be injected.
 */
package com.garmedex.template.colud_source_material;

public interface CloudFilterTypeActivity_GeneratedInjector {
  void injectCloudFilterTypeActivity(CloudFilterTypeActivity cloudFilterTypeActivity);
}
