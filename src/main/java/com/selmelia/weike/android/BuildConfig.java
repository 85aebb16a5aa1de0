package com.selmelia.weike.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selmelia.weike.guankong";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "guankong";
  public static final int VERSION_CODE = 151;
  public static final String VERSION_NAME = "8.7";
}
