// Stand-in for the host's throwable helper: the next cause in the chain, or null at its end.
package com.tridium.util;

public final class ThrowableUtil
{
  public static Throwable getCause(Throwable e) { return e.getCause(); }

  private ThrowableUtil() { }
}
