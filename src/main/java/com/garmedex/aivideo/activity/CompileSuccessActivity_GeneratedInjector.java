/*
 * Declares one method that receives a CompileSuccessActivity for dependency injection.
 */
package com.garmedex.aivideo.activity;

public interface CompileSuccessActivity_GeneratedInjector {
  void injectCompileSuccessActivity(CompileSuccessActivity compileSuccessActivity);
}
