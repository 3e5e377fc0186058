/*
 * Lets the dependency graph inject members into a given MergerCertificateActivity.
 */
package com.garmedex.aivideo.medal.merger_certificate.activity;

public interface MergerCertificateActivity_GeneratedInjector {
  void injectMergerCertificateActivity(MergerCertificateActivity mergerCertificateActivity);
}
