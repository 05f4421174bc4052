/*
 * Holds 27 int constants of the string kind in a class that is never instantiated. Fields are read
 * by name, and their literal values are copied into callers at compile time.
 */
package com.google.android.material;

public final class R$string {
    private R$string() {
    }

    /**
     * Every name here also names a field of R$id and of R$style, each with its own number. For
     * example, kSnXuQa03wLtCOYKnMC is 2131951769 here but 2131362020 in R$id, so only the class a
     * value was read from tells which kind it is.
     */
    public static final int BkR8KGglkeEIgQMP = 2131951957;
    public static final int D8ZlD1oCy7x = 2131952053;
    public static final int E8xLtGDs7fM = 2131951793;
    public static final int FnPIbzvoiSQb2jy65 = 2131952090;
    public static final int HMMh9Xy3i1u23Kk = 2131952055;
    public static final int JDiGA2reQAxWoHZzIo = 2131951792;
    public static final int L3NdwSPNBokJv6tywnUv8 = 2131952189;
    public static final int M2KYloKeoh3QWVtvs = 2131951920;
    public static final int NTGWmEVw13ZOPUqVFq6hORbz0l5Z = 2131951806;
    public static final int RxM23Xcxy0OD4CKEjDGHmCbTU = 2131952093;
    public static final int SPyvRrSapYUWMVBzf57 = 2131952073;
    public static final int VR4J8lT7T5UrFy2P3UCL = 2131951926;
    public static final int YfsQLJws8XOIrt = 2131952089;
    public static final int ZHNfUw2MSeDKXvycp5 = 2131952091;
    public static final int bx28e2CPgFKJVYQeQIJFTOTfuf = 2131952074;
    public static final int ciRHUPtZBCq = 2131952054;
    public static final int dOr7zMVG35n = 2131952148;
    public static final int huaOT6ts9RBENtUyXN = 2131952052;
    public static final int it6xQwlTMu = 2131952051;
    public static final int jzaWrkLh4Egw7nb7Vu = 2131952082;
    public static final int kSnXuQa03wLtCOYKnMC = 2131951769;
    public static final int l98ZFN07rphMPyY = 2131952092;
    public static final int n72271Ma0TDvI0vm95QbraWG = 2131952042;
    public static final int rSEg0fh9L7xmbr32IyO2tEM = 2131952068;
    public static final int twsHzIaq48079K6RY2oD = 2131952067;
    public static final int ubmBsPyWGd8b5k0CQJIuP2Z = 2131952056;
    public static final int zoVgCFpg3V = 2131951794;
}
