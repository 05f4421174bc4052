/*
 * Holds 20 int constants of the layout kind in a class that cannot be instantiated. Every name
 * also appears in R$id with a different number, so a value has to be read through the class of its
 * kind.
 */
package com.google.android.material;

public final class R$layout {
    private R$layout() {
    }

    /**
     * As in the other classes here, javac inlines these values at each use, so callers must be
     * rebuilt before an edited number takes effect.
     */
    public static final int BkR8KGglkeEIgQMP = 2131558528;
    public static final int D8ZlD1oCy7x = 2131558609;
    public static final int E8xLtGDs7fM = 2131558511;
    public static final int HMMh9Xy3i1u23Kk = 2131558611;
    public static final int JDiGA2reQAxWoHZzIo = 2131558500;
    public static final int M2KYloKeoh3QWVtvs = 2131558526;
    public static final int NTGWmEVw13ZOPUqVFq6hORbz0l5Z = 2131558513;
    public static final int SPyvRrSapYUWMVBzf57 = 2131558619;
    public static final int VR4J8lT7T5UrFy2P3UCL = 2131558527;
    public static final int bx28e2CPgFKJVYQeQIJFTOTfuf = 2131558624;
    public static final int ciRHUPtZBCq = 2131558610;
    public static final int huaOT6ts9RBENtUyXN = 2131558532;
    public static final int it6xQwlTMu = 2131558531;
    public static final int jzaWrkLh4Egw7nb7Vu = 2131558625;
    public static final int kSnXuQa03wLtCOYKnMC = 2131558499;
    public static final int n72271Ma0TDvI0vm95QbraWG = 2131558530;
    public static final int rSEg0fh9L7xmbr32IyO2tEM = 2131558618;
    public static final int twsHzIaq48079K6RY2oD = 2131558615;
    public static final int ubmBsPyWGd8b5k0CQJIuP2Z = 2131558613;
    public static final int zoVgCFpg3V = 2131558512;
}
