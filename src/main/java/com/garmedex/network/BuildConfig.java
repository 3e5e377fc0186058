package com.garmedex.network;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.garmedex.network";
  public static final String BUILD_TYPE = "debug";
  public static final String ENV = "fat_1";
  public static final String VERSION_NAME = "5.6.4 ";
}
