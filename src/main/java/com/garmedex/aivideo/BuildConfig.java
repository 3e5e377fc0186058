package com.garmedex.aivideo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String APPLICATION_ID = "com.garmedex.aivideo";

  public static final String BUILD_TYPE = "debug";

  public static final String FLAVOR = "fat_1";

  public static final int VERSION_CODE = 506040;

  public static final String VERSION_NAME = "5.6.4";

  public static final String CRM_URL = "https://crm-fat-1.example";

  public static final String ENV = "fat_1";

  public static final String MARKETING_TASK_ID = "1";

  public static final int authority_cache_version = 2;
}
