package com.sz.syslearning;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sz.syslearning";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "officialSz";
  public static final int VERSION_CODE = 39;
  public static final String VERSION_NAME = "2.6.12";
  public static final String AppID = "YOUR_APP_ID";
  public static final String FLAVOR_category = "sz";
  public static final String H5IpAddress = "http://app.example";
  public static final String ActIpAddress = "http://act.example";
  public static final String FLAVOR_channel = "official";
  public static final String UMENG_CHANNEL_VALUE = "official";
  public static final String ipAddress = "http://app.example";
  public static final String fileSercice = "http://file.example";
  public static final String FilmUrlAddress = "http://film.example";
  public static final String TtlAddress = "http://ttl.example";
}
