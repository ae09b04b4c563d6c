/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package com.dalnonex.zhufuyu;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.dalnonex.zhufuyu.permission.JPUSH_MESSAGE";
  }
}
