/*
 * Holds this application's custom permission names as string constants in a nested permission
 * class, so code can refer to them by field.
 */
package com.calderia.spupool;

public final class Manifest {
  public static final class permission {
    public static final String APP_BROADCAST = "com.calderia.spupool.permission.APP_BROADCAST";
    public static final String C2D_MESSAGE = "com.calderia.spupool.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "com.calderia.spupool.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.calderia.spupool.permission.MIPUSH_RECEIVE";
  }
}
