package com.solridor.studentapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sparkmembership.kmacl";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "kmacl";
  public static final int VERSION_CODE = 18080902;
  public static final String VERSION_NAME = "1.3";
}
