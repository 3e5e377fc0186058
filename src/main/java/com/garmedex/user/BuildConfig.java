package com.garmedex.user;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.garmedex.user";
  public static final String BUILD_TYPE = "debug";
  public static final int authority_cache_version = 2;
}
