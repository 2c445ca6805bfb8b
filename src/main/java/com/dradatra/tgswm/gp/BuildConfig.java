package com.dradatra.tgswm.gp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dradatra.tgswm.gp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cjHKGoogle";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.0.0";
}
