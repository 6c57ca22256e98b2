package com.dorrora.dorrora_one;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorrora.dorrora_one";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.1.3";
  public static final int VERSION_CODE = 39;
  public static final String BASE_URL = "http://hrws.example/";
}
