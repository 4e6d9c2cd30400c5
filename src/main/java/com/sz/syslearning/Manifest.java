/*
 * Defines permission names built by joining fixed prefixes or suffixes to the application id.
 */
package com.sz.syslearning;

public final class Manifest {
  public static final class permission {
    public static final String syslearning = "getui.permission.GetuiService."
        + BuildConfig.APPLICATION_ID;
    public static final String MIPUSH_RECEIVE =
        BuildConfig.APPLICATION_ID + ".permission.MIPUSH_RECEIVE";
  }
}
