/*
 * Declares the member-injection method that fills the injected fields of CertificateInfoActivity.
 */
package com.garmedex.aivideo.certificate;

public interface CertificateInfoActivity_GeneratedInjector {
  void injectCertificateInfoActivity(CertificateInfoActivity activity);
}
