/*
 * Holds seven int identifier constants, from 2131099769 to 2131100507, with no behavior.
 */
package com.google.android.material;

public final class R$color {
  private R$color() {}
  
  public static final int E8xLtGDs7fM = 2131100392;
  
  public static final int JDiGA2reQAxWoHZzIo = 2131099797;
  
  public static final int M2KYloKeoh3QWVtvs = 2131100504;
  
  /**
   * One below M2KYloKeoh3QWVtvs, an adjacency these two names also keep in the dimen and drawable
   * classes.
   */
  public static final int NTGWmEVw13ZOPUqVFq6hORbz0l5Z = 2131100503;
  
  public static final int VR4J8lT7T5UrFy2P3UCL = 2131100507;
  
  public static final int kSnXuQa03wLtCOYKnMC = 2131099769;
  
  public static final int zoVgCFpg3V = 2131100476;
}
