package com.garmedex.bd_live;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.garmedex.bd_live";
  public static final String BUILD_TYPE = "debug";
}
