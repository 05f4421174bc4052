/*
 * Holds int identifier constants with no logic, read by callers as static fields. Values lie
 * between 2130968678 and 2130969834, a range apart from those of the sibling classes, and no two
 * fields here share a number. Fields are declared in name order, not value order, so numeric
 * neighbours sit far apart in the source. Every name here also appears in the dimen class with a
 * different number, so a name identifies a constant only together with its class.
 */
package com.google.android.material;

public final class R$attr {
  /**
   * Private so the class cannot be instantiated from outside, since every member is static.
   */
  private R$attr() {}
  
  /**
   * Static final ints set from literals are compile-time constants that get copied into
   * referencing classes at build time, so a changed value here reaches already-compiled callers
   * only after they are rebuilt.
   */
  public static final int BkR8KGglkeEIgQMP = 2130968861;
  
  public static final int Cc0SqrywjrV1k = 2130969495;
  
  public static final int D8ZlD1oCy7x = 2130968882;
  
  public static final int E8xLtGDs7fM = 2130968735;
  
  public static final int FnPIbzvoiSQb2jy65 = 2130969204;
  
  public static final int GOW7SsEvLUoX5vFieuiYu9 = 2130969750;
  
  public static final int HCmmxIurVro9L = 2130969446;
  
  public static final int HMMh9Xy3i1u23Kk = 2130968896;
  
  public static final int IDdNP3c9kq = 2130969624;
  
  public static final int IWbKI3heBnYv4BJbDqE4tmdcenbz = 2130969780;
  
  public static final int JDiGA2reQAxWoHZzIo = 2130968702;
  
  public static final int JUGyCJBnHsp9UZuxIe = 2130969452;
  
  public static final int JfWWymRx99tmLgyoqWEv = 2130969664;
  
  public static final int L3NdwSPNBokJv6tywnUv8 = 2130969396;
  
  public static final int LP5BsM4Iv2bUE = 2130969462;
  
  public static final int M2KYloKeoh3QWVtvs = 2130968791;
  
  public static final int N6kRUUK1WSPYqJLEeu = 2130969455;
  
  public static final int NTGWmEVw13ZOPUqVFq6hORbz0l5Z = 2130968738;
  
  public static final int RxM23Xcxy0OD4CKEjDGHmCbTU = 2130969385;
  
  /**
   * This field and the nine that follow it in value order, ending at YCsIm8k0nFV9W with
   * 2130969465, form a tight cluster; their namesakes in the dimen class occupy the consecutive
   * values 2131165811 to 2131165820 in the same order.
   */
  public static final int Ry8g0EXQhx = 2130969449;
  
  public static final int SPyvRrSapYUWMVBzf57 = 2130969039;
  
  public static final int SsELuHUfcxtToXQCHQaeAG = 2130969663;
  
  public static final int TcRzTOT2F8tJUIkDx4IY6SZ = 2130969554;
  
  public static final int U75Vh74JBS = 2130969834;
  
  public static final int UCsRCIiHjv6p34JaHUaegvJfQad = 2130969661;
  
  public static final int VR4J8lT7T5UrFy2P3UCL = 2130968821;
  
  public static final int YCsIm8k0nFV9W = 2130969465;
  
  public static final int YfsQLJws8XOIrt = 2130969203;
  
  public static final int ZHNfUw2MSeDKXvycp5 = 2130969371;
  
  public static final int bx28e2CPgFKJVYQeQIJFTOTfuf = 2130969040;
  
  public static final int bxieSk6vZk4JiNonWjHyO9Hoh5 = 2130969405;
  
  public static final int ciRHUPtZBCq = 2130968889;
  
  public static final int dOr7zMVG35n = 2130969393;
  
  public static final int gJCbO5e1BZ4Mwwq2ZhQtcZB0s0 = 2130969690;
  
  public static final int gjsU0fgYE5V9ht = 2130969662;
  
  public static final int huaOT6ts9RBENtUyXN = 2130968880;
  
  public static final int it6xQwlTMu = 2130968864;
  
  public static final int jzaWrkLh4Egw7nb7Vu = 2130969042;
  
  public static final int kSnXuQa03wLtCOYKnMC = 2130968678;
  
  public static final int l98ZFN07rphMPyY = 2130969372;
  
  public static final int lBDgZ9BZRHo8ic78fpF = 2130969461;
  
  public static final int n72271Ma0TDvI0vm95QbraWG = 2130968862;
  
  /**
   * Starts the run of seven consecutive values 2130969660 through 2130969666, which ends at
   * ppqwungRCvrqr.
   */
  public static final int niWx2mhvHCNAy = 2130969660;
  
  public static final int pX786RJmuojp8jZYju3BPTr = 2130969456;
  
  public static final int ppqwungRCvrqr = 2130969666;
  
  public static final int rSEg0fh9L7xmbr32IyO2tEM = 2130969038;
  
  public static final int s1JkPO4PLdpWrrSjVC5n9 = 2130969464;
  
  public static final int twJaNWb92iX0 = 2130969791;
  
  public static final int twsHzIaq48079K6RY2oD = 2130969036;
  
  public static final int ubmBsPyWGd8b5k0CQJIuP2Z = 2130968903;
  
  public static final int wGFcdApCYB = 2130969454;
  
  public static final int yDlncWsMdR4eDU1O = 2130969665;
  
  public static final int ycKEND7e9qGIbvc = 2130969460;
  
  public static final int zoVgCFpg3V = 2130968736;
}
