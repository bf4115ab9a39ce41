// Stand-in for the host's throwable helper: the innermost cause.
package com.tridium.util;

public final class ThrowableUtil
{
  public static Throwable getCause(Throwable e)
  {
    Throwable t = e;
    while (t.getCause() != null && t.getCause() != t) t = t.getCause();
    return t;
  }

  private ThrowableUtil() { }
}
