package com.galrarel.network;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.galrarel.network";
  public static final String BUILD_TYPE = "release";

  public static final String ENV = "default";
  public static final int VERSION_CODE = 204000;
  public static final String VERSION_NAME = "2.4.0";
}
