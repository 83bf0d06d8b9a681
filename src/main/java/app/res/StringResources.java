/*
 * Three int constants; callers compile these values in, so a change needs those callers
 * recompiled.
 */
package app.res;

public final class StringResources {
  public static final int firstStringId = 2131952002;

  public static final int secondStringId = 2131952016;

  public static final int thirdStringId = 2131952017;
}
