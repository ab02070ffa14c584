package com.solridor.studentapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * The permission name is prefixed with the application ID from BuildConfig.
   */
  public static final class permission {
    public static final String C2D_MESSAGE = "com.sparkmembership.kmacl.permission.C2D_MESSAGE";
  }
}
