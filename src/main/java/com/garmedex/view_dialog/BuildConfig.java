package com.garmedex.view_dialog;

/**
 * Build configuration constants for this library.
 */
public final class BuildConfig {

    public static final String LIBRARY_PACKAGE_NAME = "com.garmedex.view_dialog";
    public static final String BUILD_TYPE = "debug";
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
