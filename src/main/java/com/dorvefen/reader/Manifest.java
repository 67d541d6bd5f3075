/*
 * Exposes one custom permission name as a string constant in a nested class.
 */
package com.dorvefen.reader;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.haoshouying.shopping.permission.JPUSH_MESSAGE";
  }
}
