package com.sdk.business;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.sdk.business";
  public static final String BUILD_TYPE = "release";

  public static final boolean IS_USE_FOR_CLIENT = true;
}
