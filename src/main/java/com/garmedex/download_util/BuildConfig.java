package com.garmedex.download_util;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.garmedex.download_util";
  public static final String BUILD_TYPE = "debug";
}
