/*
 * Holds the largest set of int identifier constants among the sibling classes, all between
 * 2131165341 and 2131166024, with no logic and no instances. Every field of the attribute class
 * has a namesake here, and sorting either set by value gives the same name order. For example,
 * HCmmxIurVro9L is 2130969446 there and 2131165806 here, and Ry8g0EXQhx follows it in both, at
 * 2130969449 and 2131165811. Names found only here, such as AQw0iZNNuUFM or
 * jU1Ua88hOV3l8lSOXpANEbN, fill values between the shared ones.
 */
package com.google.android.material;

public final class R$dimen {
  /**
   * Private constructor keeps the class uninstantiable; only its static constants are meant to be
   * read.
   */
  private R$dimen() {}
  
  /**
   * Part of the consecutive run 2131166021 to 2131166024 with s3CxkeJVJh, FtoNi5XOvwX and
   * rzarSJa9CE, none of which has a namesake in the attribute class.
   */
  public static final int AQw0iZNNuUFM = 2131166021;
  
  public static final int BkR8KGglkeEIgQMP = 2131165359;
  
  public static final int Cc0SqrywjrV1k = 2131165824;
  
  public static final int D8ZlD1oCy7x = 2131165381;
  
  public static final int E8xLtGDs7fM = 2131165347;
  
  public static final int FnPIbzvoiSQb2jy65 = 2131165720;
  
  public static final int FtoNi5XOvwX = 2131166023;
  
  public static final int GOW7SsEvLUoX5vFieuiYu9 = 2131165894;
  
  public static final int HCmmxIurVro9L = 2131165806;
  
  public static final int HMMh9Xy3i1u23Kk = 2131165445;
  
  public static final int IDdNP3c9kq = 2131165844;
  
  /**
   * Together with twJaNWb92iX0 and U75Vh74JBS this takes 2131165906 to 2131165908, matching the
   * order of their attribute values 2130969780, 2130969791 and 2130969834 even though those are
   * not consecutive.
   */
  public static final int IWbKI3heBnYv4BJbDqE4tmdcenbz = 2131165906;
  
  public static final int Ih5wvWBnpzxAVFlogF5zbN5nmC = 2131166015;
  
  public static final int JDiGA2reQAxWoHZzIo = 2131165342;
  
  public static final int JUGyCJBnHsp9UZuxIe = 2131165812;
  
  public static final int JfWWymRx99tmLgyoqWEv = 2131165886;
  
  public static final int L3NdwSPNBokJv6tywnUv8 = 2131165797;
  
  public static final int LP5BsM4Iv2bUE = 2131165818;
  
  public static final int M2KYloKeoh3QWVtvs = 2131165351;
  
  public static final int MQ6RUaMrPKxW0 = 2131165910;
  
  public static final int N6kRUUK1WSPYqJLEeu = 2131165814;
  
  public static final int NTGWmEVw13ZOPUqVFq6hORbz0l5Z = 2131165350;
  
  public static final int RxM23Xcxy0OD4CKEjDGHmCbTU = 2131165795;
  
  public static final int Ry8g0EXQhx = 2131165811;
  
  public static final int SPyvRrSapYUWMVBzf57 = 2131165502;
  
  public static final int SsELuHUfcxtToXQCHQaeAG = 2131165885;
  
  public static final int TcRzTOT2F8tJUIkDx4IY6SZ = 2131165825;
  
  public static final int U75Vh74JBS = 2131165908;
  
  public static final int UCsRCIiHjv6p34JaHUaegvJfQad = 2131165847;
  
  public static final int VR4J8lT7T5UrFy2P3UCL = 2131165355;
  
  public static final int YCsIm8k0nFV9W = 2131165820;
  
  public static final int YfsQLJws8XOIrt = 2131165592;
  
  public static final int ZHNfUw2MSeDKXvycp5 = 2131165721;
  
  public static final int bx28e2CPgFKJVYQeQIJFTOTfuf = 2131165504;
  
  public static final int bxieSk6vZk4JiNonWjHyO9Hoh5 = 2131165803;
  
  public static final int ciRHUPtZBCq = 2131165387;
  
  public static final int dOr7zMVG35n = 2131165796;
  
  /**
   * Along with MQ6RUaMrPKxW0 this extends the run above to 2131165910, though neither of the two
   * has an attribute namesake.
   */
  public static final int dx3d0TZRz5iEKik9fAWiea = 2131165909;
  
  public static final int gJCbO5e1BZ4Mwwq2ZhQtcZB0s0 = 2131165893;
  
  public static final int gjsU0fgYE5V9ht = 2131165853;
  
  public static final int huaOT6ts9RBENtUyXN = 2131165380;
  
  public static final int it6xQwlTMu = 2131165365;
  
  public static final int jU1Ua88hOV3l8lSOXpANEbN = 2131165932;
  
  public static final int jzaWrkLh4Egw7nb7Vu = 2131165505;
  
  /**
   * Holds the lowest value in this class, one below JDiGA2reQAxWoHZzIo, just as their attribute
   * namesakes 2130968678 and 2130968702 are the two lowest there.
   */
  public static final int kSnXuQa03wLtCOYKnMC = 2131165341;
  
  public static final int l98ZFN07rphMPyY = 2131165727;
  
  public static final int lBDgZ9BZRHo8ic78fpF = 2131165817;
  
  public static final int mHuwpPdiyo = 2131165964;
  
  public static final int n72271Ma0TDvI0vm95QbraWG = 2131165360;
  
  public static final int niWx2mhvHCNAy = 2131165845;
  
  public static final int pX786RJmuojp8jZYju3BPTr = 2131165815;
  
  public static final int ppqwungRCvrqr = 2131165892;
  
  public static final int q0pCIT8AEg8aZPjdRDnIZLT3 = 2131166009;
  
  public static final int qtpNJqjbBupahunR6O = 2131165934;
  
  public static final int rSEg0fh9L7xmbr32IyO2tEM = 2131165500;
  
  public static final int rzarSJa9CE = 2131166024;
  
  public static final int s1JkPO4PLdpWrrSjVC5n9 = 2131165819;
  
  public static final int s3CxkeJVJh = 2131166022;
  
  public static final int twJaNWb92iX0 = 2131165907;
  
  public static final int twsHzIaq48079K6RY2oD = 2131165465;
  
  public static final int ubmBsPyWGd8b5k0CQJIuP2Z = 2131165449;
  
  /**
   * With mHuwpPdiyo and y6pCiRGRrxwmrFifyyDInV72g4N this forms the consecutive values 2131165963
   * to 2131165965.
   */
  public static final int v4299KH9vROAJHmfYREtTmv0am = 2131165963;
  
  public static final int wGFcdApCYB = 2131165813;
  
  public static final int xl91FqXd8vkZa = 2131165997;
  
  public static final int y6pCiRGRrxwmrFifyyDInV72g4N = 2131165965;
  
  public static final int yDlncWsMdR4eDU1O = 2131165888;
  
  public static final int ycKEND7e9qGIbvc = 2131165816;
  
  public static final int zoVgCFpg3V = 2131165348;
}
