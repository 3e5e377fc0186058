/*
 * Declares the method a component uses to inject dependencies into an AeTemplateEditActivity.
 */
package com.garmedex.template.ae;

public interface AeTemplateEditActivity_GeneratedInjector {
  void injectAeTemplateEditActivity(AeTemplateEditActivity aeTemplateEditActivity);
}
