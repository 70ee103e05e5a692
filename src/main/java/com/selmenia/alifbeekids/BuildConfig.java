package com.selmenia.alifbeekids;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selmenia.alifbeekids";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "4.9.0";
  public static final boolean ONESIGNAL_DEBUG = false;
  public static final int VERSION_CODE = 20270;
}
