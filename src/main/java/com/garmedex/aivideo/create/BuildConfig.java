package com.garmedex.aivideo.create;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.garmedex.aivideo.create";
  public static final String BUILD_TYPE = "debug";
}
