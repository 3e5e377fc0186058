/*
 * Entry point Hilt uses to inject CreateFragmentNew's members.
 */
package com.garmedex.aivideo.fragment.create;

public interface CreateFragmentNew_GeneratedInjector {
  void injectCreateFragmentNew(CreateFragmentNew createFragmentNew);
}
