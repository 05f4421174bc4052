/*
 * Holds 55 named int constants of the id kind, fixed at compile time, so other code can refer to
 * them by name instead of by number. Nothing here runs. Code reads a field and gets its literal
 * value, and the same names recur in the sibling classes of this package with different numbers.
 */
package com.google.android.material;

/**
 * The class is final and has only a private constructor, so it cannot be subclassed or
 * instantiated, and its static fields are its only use.
 */
public final class R$id {
    private R$id() {
    }

    /**
     * Each field is a public static final int set from a literal, which makes it a compile-time
     * constant. javac copies the number into every class that reads it, so an edited value reaches
     * callers only once they are recompiled. The fields can also serve as switch case labels.
     */
    public static final int BkR8KGglkeEIgQMP = 2131362086;
    public static final int Cc0SqrywjrV1k = 2131362501;
    public static final int D8ZlD1oCy7x = 2131362250;
    public static final int E8xLtGDs7fM = 2131362035;
    public static final int FnPIbzvoiSQb2jy65 = 2131362458;
    public static final int GOW7SsEvLUoX5vFieuiYu9 = 2131362767;
    public static final int HCmmxIurVro9L = 2131362469;
    public static final int HMMh9Xy3i1u23Kk = 2131362254;
    public static final int IDdNP3c9kq = 2131362610;
    public static final int IWbKI3heBnYv4BJbDqE4tmdcenbz = 2131362768;
    public static final int JDiGA2reQAxWoHZzIo = 2131362032;
    public static final int JUGyCJBnHsp9UZuxIe = 2131362474;
    public static final int JfWWymRx99tmLgyoqWEv = 2131362762;
    public static final int L3NdwSPNBokJv6tywnUv8 = 2131362467;
    public static final int LP5BsM4Iv2bUE = 2131362498;
    public static final int M2KYloKeoh3QWVtvs = 2131362083;
    public static final int N6kRUUK1WSPYqJLEeu = 2131362479;
    public static final int NTGWmEVw13ZOPUqVFq6hORbz0l5Z = 2131362064;
    public static final int RxM23Xcxy0OD4CKEjDGHmCbTU = 2131362465;
    public static final int Ry8g0EXQhx = 2131362472;
    public static final int SPyvRrSapYUWMVBzf57 = 2131362266;
    public static final int SsELuHUfcxtToXQCHQaeAG = 2131362761;
    public static final int TcRzTOT2F8tJUIkDx4IY6SZ = 2131362502;
    public static final int U75Vh74JBS = 2131362790;
    public static final int UCsRCIiHjv6p34JaHUaegvJfQad = 2131362668;
    public static final int VR4J8lT7T5UrFy2P3UCL = 2131362085;
    public static final int YCsIm8k0nFV9W = 2131362500;
    public static final int YfsQLJws8XOIrt = 2131362457;
    public static final int ZHNfUw2MSeDKXvycp5 = 2131362459;
    public static final int bx28e2CPgFKJVYQeQIJFTOTfuf = 2131362454;
    public static final int bxieSk6vZk4JiNonWjHyO9Hoh5 = 2131362468;
    public static final int ciRHUPtZBCq = 2131362251;
    public static final int dOr7zMVG35n = 2131362466;
    /**
     * Fields are sorted by name in character-code order, with digits and uppercase letters before
     * lowercase, as bx28e2CPgFKJVYQeQIJFTOTfuf comes before bxieSk6vZk4JiNonWjHyO9Hoh5. The values
     * follow no order, so a new field can go at its name's place without moving the others.
     */
    public static final int dx3d0TZRz5iEKik9fAWiea = 2131362805;
    public static final int gJCbO5e1BZ4Mwwq2ZhQtcZB0s0 = 2131362766;
    public static final int gjsU0fgYE5V9ht = 2131362669;
    public static final int huaOT6ts9RBENtUyXN = 2131362249;
    public static final int it6xQwlTMu = 2131362200;
    public static final int jzaWrkLh4Egw7nb7Vu = 2131362456;
    public static final int kSnXuQa03wLtCOYKnMC = 2131362020;
    public static final int l98ZFN07rphMPyY = 2131362464;
    public static final int lBDgZ9BZRHo8ic78fpF = 2131362497;
    public static final int n72271Ma0TDvI0vm95QbraWG = 2131362168;
    public static final int niWx2mhvHCNAy = 2131362649;
    public static final int pX786RJmuojp8jZYju3BPTr = 2131362481;
    public static final int ppqwungRCvrqr = 2131362765;
    public static final int rSEg0fh9L7xmbr32IyO2tEM = 2131362259;
    public static final int s1JkPO4PLdpWrrSjVC5n9 = 2131362499;
    public static final int twJaNWb92iX0 = 2131362769;
    public static final int twsHzIaq48079K6RY2oD = 2131362257;
    public static final int ubmBsPyWGd8b5k0CQJIuP2Z = 2131362256;
    public static final int wGFcdApCYB = 2131362475;
    public static final int yDlncWsMdR4eDU1O = 2131362764;
    public static final int ycKEND7e9qGIbvc = 2131362485;
    public static final int zoVgCFpg3V = 2131362056;
}
