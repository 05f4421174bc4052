/*
 * Holds eleven int identifier constants between 2131231090 and 2131231365, with no behavior.
 */
package com.google.android.material;

public final class R$drawable {
  private R$drawable() {}
  
  public static final int BkR8KGglkeEIgQMP = 2131231339;
  
  public static final int E8xLtGDs7fM = 2131231153;
  
  public static final int JDiGA2reQAxWoHZzIo = 2131231151;
  
  public static final int M2KYloKeoh3QWVtvs = 2131231329;
  
  public static final int NTGWmEVw13ZOPUqVFq6hORbz0l5Z = 2131231328;
  
  /**
   * One below BkR8KGglkeEIgQMP, whose value 2131231339 follows directly.
   */
  public static final int VR4J8lT7T5UrFy2P3UCL = 2131231338;
  
  public static final int huaOT6ts9RBENtUyXN = 2131231365;
  
  public static final int it6xQwlTMu = 2131231347;
  
  public static final int kSnXuQa03wLtCOYKnMC = 2131231090;
  
  public static final int n72271Ma0TDvI0vm95QbraWG = 2131231341;
  
  /**
   * Lowest of the consecutive values 2131231327 to 2131231329, which it shares with
   * NTGWmEVw13ZOPUqVFq6hORbz0l5Z and M2KYloKeoh3QWVtvs.
   */
  public static final int zoVgCFpg3V = 2131231327;
}
