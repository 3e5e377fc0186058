package com.garmedex.loadh5page;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String LIBRARY_PACKAGE_NAME = "com.garmedex.loadh5page";

  public static final String BUILD_TYPE = "debug";
}
