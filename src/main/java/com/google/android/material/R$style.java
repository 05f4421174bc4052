/*
 * Holds 29 int constants of the style kind, the largest set after R$id's 55. Its names are those
 * of R$string plus HCmmxIurVro9L and bxieSk6vZk4JiNonWjHyO9Hoh5, each tied to a number that
 * differs from the same name's value in the other classes.
 */
package com.google.android.material;

public final class R$style {
    private R$style() {
    }

    /**
     * The private constructor and the final modifier leave static access as the only use. Because
     * each value is a compile-time constant, a changed number here is seen by callers only after
     * they are recompiled.
     */
    public static final int BkR8KGglkeEIgQMP = 2132018032;
    public static final int D8ZlD1oCy7x = 2132018169;
    public static final int E8xLtGDs7fM = 2132017718;
    public static final int FnPIbzvoiSQb2jy65 = 2132018248;
    public static final int HCmmxIurVro9L = 2132018323;
    public static final int HMMh9Xy3i1u23Kk = 2132018174;
    public static final int JDiGA2reQAxWoHZzIo = 2132017617;
    public static final int L3NdwSPNBokJv6tywnUv8 = 2132018280;
    public static final int M2KYloKeoh3QWVtvs = 2132018030;
    public static final int NTGWmEVw13ZOPUqVFq6hORbz0l5Z = 2132017965;
    public static final int RxM23Xcxy0OD4CKEjDGHmCbTU = 2132018255;
    public static final int SPyvRrSapYUWMVBzf57 = 2132018235;
    public static final int VR4J8lT7T5UrFy2P3UCL = 2132018031;
    public static final int YfsQLJws8XOIrt = 2132018247;
    public static final int ZHNfUw2MSeDKXvycp5 = 2132018249;
    public static final int bx28e2CPgFKJVYQeQIJFTOTfuf = 2132018241;
    public static final int bxieSk6vZk4JiNonWjHyO9Hoh5 = 2132018315;
    public static final int ciRHUPtZBCq = 2132018171;
    public static final int dOr7zMVG35n = 2132018256;
    public static final int huaOT6ts9RBENtUyXN = 2132018040;
    public static final int it6xQwlTMu = 2132018039;
    public static final int jzaWrkLh4Egw7nb7Vu = 2132018237;
    public static final int kSnXuQa03wLtCOYKnMC = 2132017568;
    public static final int l98ZFN07rphMPyY = 2132018251;
    public static final int n72271Ma0TDvI0vm95QbraWG = 2132018034;
    public static final int rSEg0fh9L7xmbr32IyO2tEM = 2132018223;
    public static final int twsHzIaq48079K6RY2oD = 2132018215;
    public static final int ubmBsPyWGd8b5k0CQJIuP2Z = 2132018214;
    public static final int zoVgCFpg3V = 2132017764;
}
