package com.samsung.android.watch.pptcontroller;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.samsung.android.watch.pptcontroller";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 100000042;
  public static final String VERSION_NAME = "1.0.00.42";
}
