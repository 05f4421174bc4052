/*
 * Holds four int identifier constants with the consecutive values 2130837534 to 2130837537, and no
 * behavior.
 */
package com.google.android.material;

public final class R$animator {
  private R$animator() {}
  
  public static final int E8xLtGDs7fM = 2130837536;
  
  public static final int JDiGA2reQAxWoHZzIo = 2130837535;
  
  public static final int kSnXuQa03wLtCOYKnMC = 2130837534;
  
  public static final int zoVgCFpg3V = 2130837537;
}
