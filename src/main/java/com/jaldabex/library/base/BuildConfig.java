package com.jaldabex.library.base;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.jaldabex.library.base";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_CESHI = false;

    public static final String APP_HOST = "https://www.app-host.example/";
}
