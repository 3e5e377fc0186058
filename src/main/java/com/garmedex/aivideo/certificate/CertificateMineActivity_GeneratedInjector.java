/*
 * Declares the member-injection method that fills the injected fields of CertificateMineActivity.
 */
package com.garmedex.aivideo.certificate;

public interface CertificateMineActivity_GeneratedInjector {
  void injectCertificateMineActivity(CertificateMineActivity activity);
}
