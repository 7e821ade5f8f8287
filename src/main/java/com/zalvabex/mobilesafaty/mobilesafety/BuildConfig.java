package com.zalvabex.mobilesafaty.mobilesafety;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ua.ixrorex.mbezpeka";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ixrorex";
  public static final int VERSION_CODE = 8271;
  public static final String VERSION_NAME = "10.1.2191";
  // Field from build type: release
  public static final String server = "PROD";
}
