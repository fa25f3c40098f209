package com.vallavan.game;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.vallavan.cuthair.hykb";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "hykbCuthair";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
