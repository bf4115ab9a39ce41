// Stand-in for the host's UI theme: the fonts widgets are given; nothing is drawn.
package com.tridium.ui.theme;

import javax.baja.gx.BFont;

public final class Theme
{
  public static Theme widget() { return WIDGET; }

  public BFont getBoldText() { return boldText; }

  private static final Theme WIDGET = new Theme();
  private final BFont boldText = new BFont("sans-serif", 11, true);
}
