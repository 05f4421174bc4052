/*
 * Holds lookup data for reading styled attributes through the Android resource system: int arrays
 * that list attribute ids, and int constants that give positions within those arrays. A caller
 * passes one of the arrays to a call such as Context.obtainStyledAttributes. The TypedArray it
 * gets back has one slot per entry, in the same order, and the caller reads those slots by
 * position with the index constants. The class has no methods, no instances and no mutable fields
 * of its own; only the array objects are built, during static initialisation. Every non-empty
 * array lists its ids in ascending order, and every index constant lies between 0 and 123.
 */
package androidx.constraintlayout.widget;

/**
 * Declared final with only a private constructor, so every member is static and is reached through
 * the class name. Nothing in the code ties an index constant to the array it addresses, so the
 * pairing has to be kept by hand. Many names share one value: 0 appears under AuzLna4Kp5G73iWySq,
 * NCDwQwGj0WSPuzxnaJyoLtknfQMzE and several others. Equal values do not mean the same attribute,
 * because a position only means something inside one particular array.
 */
public final class R$styleable {
    /**
     * Each int field here is a constant variable: static final, with a literal initialiser. javac
     * therefore copies its value into every class that reads it. Editing a value here does nothing
     * to callers that were already compiled until they are rebuilt, and a stale caller goes on
     * reading the old slot.
     */
    public static final int A8rwczOOSVM0SrRRjT8Ez3YzuRBy = 87;
    public static final int AFb9kipg7EUQyTUiHnqwqzIOhQ = 4;
    public static final int AFyJBlCGxkc9wYIB5JJjXHo3 = 90;
    public static final int AQw0iZNNuUFM = 68;
    public static final int AW97sD0ftFrqM7e1g88RRcN = 2;
    public static final int AeLYi91f6solpbQOfTsGV4qH27j3c = 43;
    public static final int AupWZeCkGJGEtA5mySfuE = 38;
    /**
     * Positions start at 0, so a value of 0 picks the first slot of the TypedArray built from
     * whichever array this index belongs to. With the two-entry array M2KYloKeoh3QWVtvs, slot 0
     * holds 2130969064 and slot 1 holds 2130969199.
     */
    public static final int AuzLna4Kp5G73iWySq = 0;
    /**
     * 122 is one of the largest positions in the class. It can only be used with an array of at
     * least 123 entries, because against a shorter array that slot does not exist.
     */
    public static final int AvhLVBGUVPIpfAqtM0SE2b = 122;
    public static final int B0PsF0UbfnseUX0D09Sn = 1;
    public static final int BDlyBdda0We = 85;
    public static final int BE7ieiMij6cQWqGqk3aA = 61;
    public static final int BH7wFxG2rMgyK = 60;
    public static final int BQzlPO9xQZVpl4HtANDzMM = 61;
    public static final int BSAcbRIyyyEOjCRvlMhxV7XNy4Djc = 85;
    public static final int BsktPjgOKnlqQmhYS1DmwfqOZ8Dw = 27;
    public static final int BwZUoT9Sx5SDyQHp = 93;
    public static final int CNRBJXdWo88GiSZOzbysJvJqPH = 52;
    public static final int Cacl3Xx9eignkqLtWw2ef = 66;
    /**
     * This field and the next one both hold 23, but nothing in the code says they address the same
     * array. Swapping one name for the other still compiles, yet it can read a different attribute
     * entirely.
     */
    public static final int Cc0SqrywjrV1k = 23;
    public static final int CczHIykalBs1 = 23;
    public static final int D3Uc9oA2F9TlJKV66enLCzH0apgks = 45;
    public static final int D4E0FlcGDjfLfpWH5j9GZGLXj4R6H = 26;
    public static final int D7HFeJJPl42 = 81;
    public static final int DJzKgvkB9TAYU8o8 = 35;
    public static final int DQKT8PTFTv1HDZCsnsHSgz5uGT8 = 50;
    public static final int Db6or6b0UmO3WwNDgHM7pD6sNQTK = 104;
    public static final int DdzDaF0MialQq = 89;
    public static final int Du1sP49GiFY7okNdlM2vYFwocR5 = 113;
    public static final int E40OY39GnSH6G9xbuch = 40;
    public static final int EEUqra5nqaWZ7U34rOBrB3c2O8YWQ = 55;
    public static final int EIyTkoJcSLfJmESo0fa = 1;
    public static final int EKIUZNFI5BKWDj3Jx4PpT = 82;
    public static final int EP7bWpnSfg3 = 100;
    /**
     * A value of 5 reads the sixth slot. In VR4J8lT7T5UrFy2P3UCL that slot holds 2130969486; in
     * NTGWmEVw13ZOPUqVFq6hORbz0l5Z, which has exactly six entries, it is the last slot,
     * 2130969830.
     */
    public static final int EPrbMbp5t5DyUsmf1UzGIkWS6dSul = 5;
    public static final int EW193gqA911 = 87;
    public static final int EcEYcYGHrbn3UBs70xraPOuE = 25;
    public static final int F1g0GPTRAm0ki9Y26Uf = 79;
    public static final int F64RAqROgE1h6Ef = 30;
    public static final int F81IklUP88kYn8Rwo2ju = 5;
    public static final int FPZY7thdcPqFWsRmJXUb9GsBa = 16;
    public static final int FVrNYYHh1iVSqJSK = 9;
    public static final int FbxuFXyKHiLujo = 37;
    public static final int FnPIbzvoiSQb2jy65 = 1;
    public static final int FrQnFez9uJnPi7 = 58;
    public static final int FtoNi5XOvwX = 70;
    public static final int G5LA13LTelJR669BT1 = 65;
    public static final int GOW7SsEvLUoX5vFieuiYu9 = 54;
    public static final int GRl92miSjTH = 99;
    public static final int Gc1SjZrt7kLj = 36;
    public static final int Gob95ZdsjTQU = 102;
    public static final int GqE3eR1S6dOof = 91;
    public static final int GyfqzhmMkMJoZHrd = 56;
    public static final int H0ZvLF9nrF8gm3sgZvFINj1VY = 42;
    public static final int H7skWzyCxOxz9M1XSvnZqovq0 = 78;
    public static final int H8TLBhzNu7rKt = 6;
    public static final int HCmmxIurVro9L = 8;
    public static final int HKMuh6OaJOuCIlqrJlxvsoYsNp = 2;
    public static final int HKyCf6VCSLOgl1ti0qRdPYNd5D = 105;
    public static final int HoSHPxM59bccO7G6NCDLbtZL0LB = 73;
    public static final int IDdNP3c9kq = 25;
    public static final int IEB5cGdWhMW6D = 75;
    public static final int IF9fteUKP1iBcNXqu6Qa5Rz3 = 34;
    public static final int IFlic7ngNResK1 = 45;
    public static final int IWbKI3heBnYv4BJbDqE4tmdcenbz = 55;
    public static final int Ih5wvWBnpzxAVFlogF5zbN5nmC = 67;
    public static final int IhWQdHYWKkd8pHU = 84;
    public static final int ImlKedHVwM = 94;
    public static final int ItxzovCv2eMJMJv = 92;
    public static final int Iv7V58YTP23ZjnmSev9m = 13;
    public static final int JDtvFCb6Smg6d = 1;
    public static final int JI5wTOExb3C4 = 19;
    public static final int JUGyCJBnHsp9UZuxIe = 14;
    public static final int JVal8CZ55ZwoZD8BrP = 67;
    public static final int JY2sgdAO4OF = 109;
    public static final int JfWWymRx99tmLgyoqWEv = 31;
    public static final int JuB5m0YSH5t = 82;
    public static final int KSd3jFVW3OG = 18;
    public static final int KcTlim01EreUHG3FMSnb55 = 19;
    public static final int KiYFcl058PuTW7r5 = 9;
    public static final int L3NdwSPNBokJv6tywnUv8 = 6;
    public static final int LHnT0K10065EM = 68;
    public static final int LNexcJvBAnvXSnUuFlB4Dr = 64;
    public static final int LP5BsM4Iv2bUE = 20;
    public static final int LPF0mq6qNnnZwPvs0q4hmZe = 86;
    public static final int LdrVx5O3p81LMO3ZjXwGl8yKA = 8;
    public static final int LmHmOR9ceLM2Onqlwa38bu1QFdw = 90;
    public static final int Lo6yMYWm3o0DvNY = 105;
    public static final int LqmzDGOtd0HUO = 92;
    public static final int LqwFuMzL8j1iSb9ZlCdYXL0z = 14;
    public static final int Lv3mhHaDOd1gMglhCaLBNhY6hVJoc = 111;
    public static final int M8cfLbw93s = 10;
    public static final int MA6HqWnd3XvODy7l2mZo = 25;
    public static final int MABwZwMdmH7MMVqQ = 53;
    public static final int MDAdlRHbe8byWpkJUCa2r = 88;
    public static final int MHV2CGXJF5Xe4BQqx6Uz2a = 114;
    public static final int MQ6RUaMrPKxW0 = 59;
    public static final int MZEOxDQ4v3DgqZ = 18;
    public static final int MmoSdNHzpDtbFnpn = 39;
    public static final int N3EhzAy3xTn1 = 95;
    public static final int N6kRUUK1WSPYqJLEeu = 16;
    public static final int NCDwQwGj0WSPuzxnaJyoLtknfQMzE = 0;
    /**
     * 123 is the highest index in the class, so the array it pairs with must hold at least 124
     * entries. Any edit that shortens that array below 124 leaves this constant pointing past the
     * end.
     */
    public static final int NN4I53YHlwca = 123;
    public static final int NRYjv8aoLehYyRKdv3b5 = 60;
    public static final int NYPor6qFWb8Gl1FDG7YuIIy4O = 11;
    public static final int NcUAolxvqX = 69;
    public static final int Nhhhv5cYQvYtS = 113;
    /**
     * A value of 4 reads the fifth slot. With VR4J8lT7T5UrFy2P3UCL that slot holds 2130969328, and
     * one position lower, index 3, it holds 2130969327. An off-by-one in a constant therefore
     * quietly reads the neighbouring id instead of failing.
     */
    public static final int Nky3qEeCyht6pBjHH5TOaib5ORvku = 4;
    public static final int NmOFxcPuJzG1Sqq9bKaqtjt = 60;
    public static final int NnAcJc78o66dvVeROIlv9 = 85;
    public static final int NwFFVvHDtzlwQfhOeqzoKnfpt = 106;
    public static final int O3HPbcva5ayTqR = 1;
    public static final int O3v5Oy8l7A30IH5HS9Tj5hq5OIc = 49;
    public static final int OCf6yntrExC1FSNZhx = 6;
    public static final int OMXuZvhEFV = 46;
    public static final int OidU9S9bds8aDzxesyX5dFz4keKQI = 26;
    public static final int OmDRqPqyHwKtwyBjY5Uawrpx = 29;
    public static final int OslTF3yrxgfjPf2hDS = 80;
    public static final int OwRRdkkAZmbFOj0Ns0 = 119;
    public static final int P3R7DKK0WxvU9fiyuNhWKSv = 58;
    public static final int P7AELnVwPh632IvzD4pE = 106;
    public static final int PFjo5vSiN0xO4S = 65;
    public static final int PPOzbTyyWRyRk8D9OgfMIZH28n = 74;
    public static final int PQVzFBCRkDDCaKpE0tYL8J2o = 87;
    public static final int Pan9ZyNZdtEFXBoGE0QeQt = 101;
    public static final int PgxhEwSD3rK1YYTc83X = 77;
    public static final int Pm4JL500Lm55wC = 94;
    public static final int PybFgEIrfaQ4UEu2fnyAD0JQ = 103;
    public static final int Q24Za13rJqvhQhLl69iy = 1;
    public static final int QDxr4F83fE9F5HcmheslSdk = 4;
    public static final int QEML4sRYJBQ8CKNqJ0 = 16;
    public static final int QHlo7U4QjK01RT3wR = 18;
    public static final int QLgkk9MglK = 79;
    public static final int QWnXWAVBCkxoOZ2mcv4OFtGQ = 106;
    public static final int Qbrf2OhGHTSbyK9kOV = 28;
    public static final int QeGMQ84Z14ZuACKxc7 = 31;
    public static final int QtfQIzogbDhlFM572G = 104;
    public static final int RNsnyducUZPpHzsoL = 1;
    public static final int Rh3GbRDx96tYB3 = 26;
    public static final int Rru6WjIVkSlsmL2Wt = 2;
    public static final int RxM23Xcxy0OD4CKEjDGHmCbTU = 4;
    public static final int Ry8g0EXQhx = 13;
    public static final int SGeB4DBrgHyqn = 17;
    public static final int STqK590HvWwXP8QrAVcz83 = 69;
    public static final int SXhuBPhQVYHocWtA = 86;
    /**
     * The index only selects a position. TypedArray getters such as getInt or getDimension also
     * take a fallback, which they return when that slot has no value, for example when the layout
     * leaves the attribute unset.
     */
    public static final int SaohxBaGcH83 = 82;
    public static final int SiwtHWuqQ0EFIY1B = 77;
    public static final int Skwr960CWVdcAy = 9;
    public static final int SsELuHUfcxtToXQCHQaeAG = 30;
    public static final int SvMfHY7FZqguXPSRVsYYmgQi = 71;
    public static final int T7KmvFuThUV = 22;
    public static final int TAJVbiYjTce4z7aw = 98;
    public static final int TNfrDKcaLoCPrjQ8R7fFcDeDiO7O0 = 19;
    public static final int TR1CpmzRRrUssqVecQGoJ = 32;
    public static final int TYS9CmhtqyCSYqnGiRJ = 0;
    public static final int TcRzTOT2F8tJUIkDx4IY6SZ = 24;
    public static final int TcoBtYFM3FQ7P4YOgU3bMnSDo = 8;
    public static final int Tsm4hkMxWaiOAT4c = 76;
    public static final int U75Vh74JBS = 57;
    public static final int U7ukTxr5bUcpR = 96;
    public static final int UCsRCIiHjv6p34JaHUaegvJfQad = 28;
    public static final int UJsvhXXtrz = 24;
    public static final int UR4rI7sJbHS2fss7Ehj = 44;
    public static final int UffYWJiLJzISxvM6vPe1U3Zvq = 20;
    public static final int UuBHCtunJdD4x = 9;
    public static final int VB6PA5RRnHSBw9wakka = 17;
    public static final int VGOqp97zxU05eJ9anp = 70;
    public static final int VOxzBTfjRp = 120;
    public static final int VT6YsEmufo6R6svmz7 = 30;
    public static final int VTSSDLHxuzlKUmYM8 = 47;
    public static final int VVa5RIIaHSyctsHpXwV8GaE7PPb = 0;
    public static final int VW9EikglQOf8ocAOzgXkUSKu38AUn = 1;
    public static final int VYHeB0t7VB36CiKJ = 29;
    public static final int VjHjIFvnWHxiNhyd = 64;
    public static final int VuLvRht85cjpTz51t23wfLI33noQ = 13;
    public static final int WDwEbuoHAh = 99;
    public static final int WJizFD6mQdPhY4Q4nneHGB1ZTdQ = 62;
    public static final int WM4kGLINVW1SCjPY1p9VjseXsJLCD = 24;
    public static final int WkPOaBzTAFE = 114;
    public static final int X4YRIcXVE5w5iq = 8;
    public static final int X5N2uLPC1d1n8b = 102;
    public static final int XH9R4PwSW6Oll = 116;
    public static final int XJWggshknFLEmwmD48i6d1U56e3DR = 7;
    public static final int XKT4hRpWfMVkXu3bzEXj63kgEFn0 = 50;
    public static final int XWdnTG9QDJOLIEF2msafiXtVQ1 = 31;
    public static final int XZJft2EALGfc0CXgzioNhKFtW = 88;
    public static final int Y1JwsSiSvrEh = 98;
    public static final int YCsIm8k0nFV9W = 22;
    public static final int YKSHY3mxMoZnzEY4 = 12;
    public static final int YSZIpJiUBmw63Pt8gk = 89;
    public static final int YZ0Vw91msLQb = 47;
    public static final int YeyGwJR0o37yuo = 33;
    public static final int YfsQLJws8XOIrt = 0;
    public static final int Yopn6VZIkyDgdFUrFmHR = 24;
    public static final int YpOmPSL7I4XqXbxgAX = 75;
    /**
     * Every field is a constant expression, so any of them can serve as a case label in a switch
     * over the positions returned by TypedArray.getIndex. Two labels with the same value in one
     * switch will not compile, and many names here share values. A switch should therefore only
     * use the constants that belong to the one array it handles.
     */
    public static final int Z34Ekbj0RM = 112;
    public static final int Z5Zkg8ahf5MfuwsuythcXFAKX = 6;
    public static final int ZFmyuCJhv0LMa = 110;
    public static final int ZG0umIbUtc3Ap = 64;
    public static final int ZHNfUw2MSeDKXvycp5 = 2;
    public static final int Zaa0cfBdf01aNA = 52;
    public static final int ZoLqseAJagZuQr = 54;
    public static final int a7zbf1WbJPhsBfbabVyELw = 7;
    public static final int aEXiUZ94BzODv0dar = 3;
    public static final int aFo3ypwMWG6gC4euaYw = 14;
    public static final int aIyuclzyWaXDJ9yAep1krH8HL = 92;
    public static final int aVv5WsZGUA9 = 49;
    public static final int adNiCCGnpB7H2 = 56;
    public static final int ahsMs0uvfq46Y9W = 0;
    public static final int awt6QEfwsahauf = 55;
    public static final int axatFXpgSBkhl78YQcqf2HUEJ7Sjg = 39;
    public static final int b1TlP25Tropt9x = 81;
    public static final int bOoCSTUmK0OousgXXy9g = 16;
    public static final int bRqU7ciRDlGczpr4 = 103;
    public static final int bxieSk6vZk4JiNonWjHyO9Hoh5 = 7;
    public static final int cCjXowpDJGfZ123 = 76;
    public static final int cD8084asfoB6Nc0tmpyHPnqxL7B = 5;
    public static final int cTszpginx3JTWBRxMMC12z = 104;
    public static final int caBmEtsLErKQ5nA6Dw = 1;
    public static final int cmylvfCdwo4Z = 56;
    public static final int d867AINRQMNIsO1TQ7KwdK = 4;
    public static final int dBBl0QfagRfneq1CU03n = 73;
    public static final int dOr7zMVG35n = 5;
    public static final int dQXyXwp7q1 = 100;
    public static final int dVtXVfkEh2BdYHzpMhKvbZHB14uXH = 98;
    public static final int ddkuo4Og4pRyilHH = 15;
    public static final int dfRQWge85WFICAPEffxi = 3;
    public static final int duFzGmzSHtAGtUm68DvAMkHdQvBF = 3;
    public static final int dvKoxnJ4eLVEhPGtJUumy8VkD = 72;
    public static final int dx3d0TZRz5iEKik9fAWiea = 58;
    public static final int e3DKmeq7hKWxT8uRUh = 91;
    public static final int e8FBMRZsefSFqIvTmuUDjfsL0 = 72;
    public static final int eLyhO6JnNgPcCuDZiunF = 3;
    public static final int eM7ffJsRep3hv = 4;
    public static final int eTnIriXBDSOGvu7aK5iPJ1g2bR = 34;
    public static final int eVam7EtYxeMwwWQYk8utWQ3nQU5GL = 66;
    public static final int eYhvp5TfqIZCdoNqJqGJU2 = 3;
    public static final int eaBXv9TglC57o8Ct = 59;
    public static final int ebWPWc0gwhzkTIXIIhx = 42;
    public static final int ed6BMHGFzfyzSp = 18;
    public static final int ef1a0kSr76wAZL29R31 = 2;
    public static final int eo51TuXy1mhjVcRpQa = 95;
    public static final int epfVrWOA3bAJke59yqS3 = 117;
    public static final int exh1ZOnHY1 = 54;
    public static final int f8Tk0CyQvxjLeHyQOWScU = 6;
    public static final int fJgw7Ke1DccQw1kxRUoL5uXsVhk8 = 22;
    public static final int fV0vOSQ9dRHPMefeSRwMrwo = 76;
    public static final int fgjBOD0AujT = 32;
    public static final int fuajp5XHezm = 105;
    public static final int gJCbO5e1BZ4Mwwq2ZhQtcZB0s0 = 35;
    public static final int gNfPF2imwoAGxvMAijj2S59s = 23;
    public static final int gSYkgVOD1BNrxOAHSMviUGF = 78;
    public static final int gjsU0fgYE5V9ht = 29;
    public static final int gpeI7mIexElCtQLEXWRBDmvnKEr = 57;
    public static final int gs8nUIDLDIyFPufOLI4n4bDtRWdYN = 0;
    public static final int gtut7MQ9i4tjPRMRF8leH117gGogm = 100;
    public static final int h2qnV9L6tM2AWh6dR = 48;
    public static final int hfvV2XMx2CePrczrsdwqUb9y = 4;
    public static final int hhx5l8HVdoPPpa0ntP = 89;
    public static final int hxMVq3QMCa9NHGL7BsEcua9 = 46;
    public static final int hynZQ3KyU5FTp2gZMeeJu = 74;
    public static final int iMHuCoi1STSnREmGuhAYgbu = 95;
    public static final int iOvr3YBRHcRJ3pu0ZxM = 80;
    public static final int iVC7rKQaaR = 6;
    public static final int icvyvDjFwjFMVQ = 94;
    public static final int idJrxjYv0ZBDRQLDwulkBfaOTKls = 27;
    public static final int ih4LIusKsJ7U8M2lxR = 7;
    public static final int iwUFGo0u916I0SLoN = 10;
    public static final int jU1Ua88hOV3l8lSOXpANEbN = 60;
    public static final int k3IDmnsxg4kie1TVPh83 = 51;
    public static final int k63vZbwCqMdTfzy1PaUEyQ = 93;
    public static final int kCt9AnsHpWc7W44opCAW48aS6ly = 7;
    public static final int kDBDKntGFqefX = 91;
    public static final int kFCUdl86QaXI = 1;
    public static final int kH2r1GgIQNJyAH5 = 43;
    public static final int kUMcGjuWsvVX1Yjat5onGRyicPDBL = 17;
    public static final int keaLo9Om6jwml = 57;
    public static final int kkvXH7BGcjxGwJS5QYFW = 96;
    public static final int l1dYqdhcVAr2v4d = 71;
    public static final int l64ObgcHrD9rK2pd1CZfJ = 96;
    public static final int l7A4Aqj7CBEARDTxJYotcX = 107;
    public static final int l98ZFN07rphMPyY = 3;
    public static final int lBDgZ9BZRHo8ic78fpF = 19;
    public static final int lao84YxMXmudp = 3;
    public static final int liZERQT4R4fyo6GRKAbIr37861FkB = 108;
    public static final int lrsji9wTYI5UyCd1280rBLlka8Z1 = 54;
    public static final int luGxWSdpODwBG = 112;
    public static final int luW3N5wcDstJOZ4dZ = 74;
    public static final int m2mTM4Uge1U8uJrEresTW6Po = 23;
    public static final int mHuwpPdiyo = 63;
    public static final int mMocKiB186iM = 44;
    public static final int mRf3aEoJfKzLIpSurwM = 40;
    public static final int mRz11iq1Qs9m = 22;
    public static final int mYoI17pJcurJDMz8ha04veE5DDrEd = 6;
    public static final int meMwjl5ZC6Q2GbWl = 11;
    /**
     * No index is negative; the smallest value in the class is 0. Because the values are small,
     * adding an offset to them cannot come near the int limits.
     */
    public static final int mpBCe7BZmP6yRfhLOYss = 101;
    public static final int n3J5xoqQbpGqL5vNMOjhsA7LnD = 121;
    public static final int nCKGGyXLRZcABDxJ = 84;
    public static final int nPsBI32dERc = 8;
    public static final int nZO0UpOtJOEV77uhU14QA7r = 68;
    public static final int ngMs2N3CjI = 53;
    public static final int niWx2mhvHCNAy = 26;
    public static final int nipW8RLojfaaPNyyofCErsi7jFI = 7;
    public static final int nkBEJ751nq1vA = 75;
    public static final int notpMuVo9YDA7SkXtUi = 3;
    public static final int nvaabeLdVJc7h = 34;
    public static final int o3i9fbA0fehaxjDakLXrvxCU = 107;
    public static final int oQj47bI3DCJeFPKoZiRIArrr = 65;
    public static final int oSKpRmSdv2timGQgKzbfCN = 97;
    public static final int oY3qVY4mg1D = 28;
    public static final int obOZph421eUqoNgXaX = 8;
    public static final int ocHRrstDBnlCJu4PFeYGP0 = 97;
    public static final int odf8mwXX7LgYuhj = 0;
    public static final int oiKfCXNo102y80CKTnYicK8 = 62;
    public static final int on8NOGxGwx = 19;
    public static final int pAvLM7ZZG8WgfvKK4gWeTuXxQ = 27;
    public static final int pX4jQeJFbPCUK8mscZs9q0 = 66;
    public static final int pX786RJmuojp8jZYju3BPTr = 17;
    public static final int pXAOUM3T1bg6pD3Fyc5EuFvF = 90;
    public static final int pdcaH39WLv = 5;
    public static final int po466Ena7jsA = 67;
    public static final int ppqwungRCvrqr = 33;
    public static final int puVJ77jRbMxa = 109;
    public static final int pvbRRTk1DxprlcY6ktiQZHregLu2i = 21;
    public static final int pzE9aT090ZppdeLYctAhWW8FF = 28;
    public static final int q0pCIT8AEg8aZPjdRDnIZLT3 = 66;
    public static final int q0vMJSrM5rkYl7YsewNDZu = 2;
    public static final int q0vNi5slK64epYWOOeDLwkgAw = 1;
    public static final int qKi5Q8tLPKZ4EdlH3Qkbtq = 70;
    public static final int qPZIUDUWJzzwtk = 67;
    public static final int qQgZx1ButfBBkwkdG40Hf = 5;
    public static final int qtpNJqjbBupahunR6O = 61;
    public static final int r0wTGoegnomSX5gkT3TDsWiREau = 83;
    public static final int rBJJUJrNNsqnzs1 = 73;
    public static final int rG1nwBkjuyPiOrokODoVGTUB4r0 = 69;
    public static final int rzarSJa9CE = 71;
    public static final int s1JkPO4PLdpWrrSjVC5n9 = 21;
    public static final int s3CxkeJVJh = 69;
    public static final int s3k04zG7TOCJYocr8XXK = 16;
    public static final int s6pWnTkFEioOujXzsPl = 0;
    public static final int s8fto02eBuPF581ozoV5oFoh = 0;
    public static final int sWOVMppqUGPRK2xmGBiJ0Muu6orB = 17;
    public static final int sylazLMlFo41zHbgbOYwzrmHD = 5;
    public static final int tiTYN5APM2kDEHlp8mzNABEVqOW4 = 48;
    public static final int tnkJKcT4Nj = 22;
    /**
     * Moving an entry inside its array without updating every constant that points at or past it
     * shifts what those constants read. An inserted entry at position 2 moves an index of 5 from
     * the old sixth id to the old fifth one.
     */
    public static final int tprhiSNwK0MEeBuZ = 21;
    public static final int twJaNWb92iX0 = 56;
    public static final int uFKMtDquSWfpKq4MCi = 38;
    public static final int uKB2qSOecxlt = 71;
    public static final int uOLZXiIylEZlrwQrTwcs = 15;
    public static final int uT2PAwraOemCyeXDuIm6Q20 = 33;
    public static final int uh74S947T27KDEs9o = 80;
    public static final int uy2tAvUoB1jExCq = 59;
    public static final int v4299KH9vROAJHmfYREtTmv0am = 62;
    public static final int vBqgGgdpaE4UhgD = 3;
    public static final int vGN0n5kqQvFSmEAMc = 118;
    public static final int vHeVWrTpshPH9vTziKEeWjI4PF = 83;
    public static final int vLJmwYmMVnDF8p = 83;
    public static final int vUPqpmdn20UHZ5QCfcA = 111;
    public static final int vj9c4y08rnZhQIbJWUOBmVqrEUk = 102;
    public static final int vtwUAUiaOrnGqkW6Oh2FMB = 79;
    public static final int w48DcAuxna2VWEBOUdHmlgPEfo3 = 55;
    public static final int wGFcdApCYB = 15;
    public static final int wQnongFB2l = 15;
    public static final int wg27mF0LoUgao0mTfJMvkJk6IXZ4 = 41;
    public static final int wnFXvWZtng4tji = 63;
    public static final int x2IJbuCmdY0atE8rxEMlr5 = 72;
    public static final int xAixIqEci8oeesGHPBMlIjzMoq6uS = 101;
    public static final int xWYEmiCH9woAEypDRiT8qxvbeqxgW = 108;
    public static final int xl91FqXd8vkZa = 65;
    public static final int xoN2n9cGWMywCqJX9heWzSUzu2 = 78;
    public static final int xtko5RHmXPEVx9gJ = 97;
    public static final int y0JqBZvKgdHPC2m = 25;
    public static final int y6pCiRGRrxwmrFifyyDInV72g4N = 64;
    public static final int y9ocEkBXaRYQ = 4;
    public static final int yDlncWsMdR4eDU1O = 32;
    public static final int yMWQJUFO50 = 77;
    public static final int yWVGgrHV2efBOuJqTo = 51;
    public static final int yZ8bIMlqnz6qeIG = 68;
    public static final int yZgEJAEPr8rIQ1uBmMj = 2;
    public static final int ycKEND7e9qGIbvc = 18;
    public static final int yfMvq0Fzqp9 = 88;
    public static final int ypBycCNml8lYJubUHYGka = 2;
    public static final int yuwu6BNlhKYz = 20;
    public static final int zHQCE5YQZK1z46x = 81;
    public static final int zQvFqDE2PFzY = 107;
    public static final int zlSi6hcsZ0LUg7FsUik7iW = 41;
    public static final int zoSrpYUr8CfD = 4;
    public static final int zsL1dERmb26 = 0;
    /**
     * The constants are listed by name, uppercase first, not grouped by value or by array.
     * Neighbouring lines are therefore unrelated, so before changing an array, find every name
     * that points into it rather than only the fields nearby.
     */
    public static final int zuATAbwcxyMvYasV4I = 10;
    public static final int zz4rkZPQCUrMG = 15;
    /**
     * Each entry is one attribute id, and the TypedArray built from this array keeps the same
     * order, so index n reads entry n: index 2 reads 2130968694. NTGWmEVw13ZOPUqVFq6hORbz0l5Z also
     * starts with 2130968686 and 2130968693, but its slot 2 holds 2130968844. Keep the entries
     * ascending and in place, because inserting or removing one shifts every later position.
     */
    public static final int[] kSnXuQa03wLtCOYKnMC = new int[]{2130968686, 2130968693, 2130968694, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968986, 2130969005, 2130969006, 2130969037, 2130969155, 2130969163, 2130969169, 2130969170, 2130969174, 2130969193, 2130969215, 2130969338, 2130969490, 2130969539, 2130969546, 2130969547, 2130969679, 2130969683, 2130969816, 2130969830};
    /**
     * Single-entry array, so only index 0 addresses it and the resulting TypedArray has exactly
     * one slot.
     */
    public static final int[] JDiGA2reQAxWoHZzIo = new int[]{16842931};
    public static final int[] E8xLtGDs7fM = new int[]{16843071};
    /**
     * Length zero: no index constant, not even 0, addresses a slot in it.
     */
    public static final int[] zoVgCFpg3V = new int[0];
    public static final int[] NTGWmEVw13ZOPUqVFq6hORbz0l5Z = new int[]{2130968686, 2130968693, 2130968844, 2130969155, 2130969683, 2130969830};
    /**
     * Two entries, so the only valid positions are 0, reading 2130969064, and 1, reading
     * 2130969199.
     */
    public static final int[] M2KYloKeoh3QWVtvs = new int[]{2130969064, 2130969199};
    /**
     * The smaller id 16842994 sits at position 0 because the entries run in ascending order, and
     * the larger ids follow from position 1 to position 7.
     */
    public static final int[] VR4J8lT7T5UrFy2P3UCL = new int[]{16842994, 2130968759, 2130968762, 2130969327, 2130969328, 2130969486, 2130969610, 2130969618};
    /**
     * Holds the same six ids, in the same order, as uFW0rN0C8rJu8PRAgIzz further down, but it is a
     * separate array object. final fixes only the reference, not the elements: a write into one
     * element is seen by every reader of this array and leaves the other array as it was.
     */
    public static final int[] BkR8KGglkeEIgQMP = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] n72271Ma0TDvI0vm95QbraWG = new int[]{16842960, 16843161};
    /**
     * 16843161 sits at position 0 here, at position 1 in n72271Ma0TDvI0vm95QbraWG and at position
     * 0 in NeIubK7SiRozWNoUpk8LHXe. The same id needs a different index depending on which array
     * the TypedArray was built from.
     */
    public static final int[] it6xQwlTMu = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] huaOT6ts9RBENtUyXN = new int[]{16843033, 2130969649, 2130969813, 2130969814};
    public static final int[] D8ZlD1oCy7x = new int[]{16843074, 2130969807, 2130969808, 2130969809};
    public static final int[] ciRHUPtZBCq = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Opens with the same id, 16842804, as the array just above it, but the two differ from
     * position 1 onward. A constant written for one array reads an unrelated id in the other.
     */
    public static final int[] HMMh9Xy3i1u23Kk = new int[]{16842804, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130969018, 2130969019, 2130969020, 2130969021, 2130969023, 2130969024, 2130969025, 2130969026, 2130969041, 2130969097, 2130969133, 2130969142, 2130969241, 2130969320, 2130969726, 2130969781};
    public static final int[] ubmBsPyWGd8b5k0CQJIuP2Z = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968658, 2130968659, 2130968660, 2130968661, 2130968678, 2130968732, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968764, 2130968765, 2130968791, 2130968802, 2130968857, 2130968858, 2130968859, 2130968861, 2130968862, 2130968863, 2130968864, 2130968889, 2130968891, 2130968913, 2130968956, 2130969002, 2130969003, 2130969004, 2130969008, 2130969013, 2130969030, 2130969031, 2130969034, 2130969035, 2130969036, 2130969169, 2130969187, 2130969323, 2130969324, 2130969325, 2130969326, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969516, 2130969517, 2130969518, 2130969538, 2130969540, 2130969554, 2130969556, 2130969557, 2130969558, 2130969583, 2130969584, 2130969585, 2130969586, 2130969628, 2130969629, 2130969690, 2130969749, 2130969751, 2130969752, 2130969753, 2130969755, 2130969756, 2130969757, 2130969758, 2130969769, 2130969770, 2130969833, 2130969834, 2130969836, 2130969837, 2130969873, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969896};
    public static final int[] twsHzIaq48079K6RY2oD = new int[]{2130968662};
    /**
     * Ten consecutive ids, 2130968776 through 2130968785, so index k here reads 2130968776 + k.
     * Index 9 reads 2130968785, and index 10 would be out of range.
     */
    public static final int[] rSEg0fh9L7xmbr32IyO2tEM = new int[]{2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785};
    public static final int[] SPyvRrSapYUWMVBzf57 = new int[]{16843173, 16843551, 16844359, 2130968663, 2130969237};
    public static final int[] bx28e2CPgFKJVYQeQIJFTOTfuf = new int[]{16843015, 2130968756, 2130968766, 2130968767};
    /**
     * Shares a long opening run with pGtE9qocJWVcZOI15Xdx and ElgV5YFeDxkr0HR2NxCow5hJC, but the
     * three diverge in different places. A position that is correct in one of them is not correct
     * in the others.
     */
    public static final int[] jzaWrkLh4Egw7nb7Vu = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968666, 2130968669, 2130968713, 2130968714, 2130968715, 2130968787, 2130968936, 2130968937, 2130969017, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969151, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969310, 2130969315, 2130969480, 2130969481, 2130969524, 2130969531, 2130969536, 2130969548, 2130969549, 2130969550, 2130969856, 2130969858, 2130969860, 2130969878};
    /**
     * Position 34 here holds 2130968933, the same id that wMO1wacFaY5No6ud27LJR keeps at position
     * 0. Reading that one attribute needs index 34 with this array and index 0 with the other.
     */
    public static final int[] e14cZeEf5UTePy13zNn = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968713, 2130968714, 2130968715, 2130968787, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968933, 2130968936, 2130968937, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969151, 2130969244, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969310, 2130969311, 2130969315};
    public static final int[] O9FRZvZ1XwIZm7 = new int[]{2130969559, 2130969560, 2130969561, 2130969562};
    public static final int[] xFM7ECux1VbVbcFvb = new int[]{2130968939, 2130969535};
    /**
     * Matches jzaWrkLh4Egw7nb7Vu entry for entry up to 2130968936, then skips 2130968937, which
     * the other array has next. From that point every later id sits one slot earlier here than it
     * does there.
     */
    public static final int[] pGtE9qocJWVcZOI15Xdx = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968666, 2130968669, 2130968713, 2130968714, 2130968715, 2130968787, 2130968936, 2130969017, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969151, 2130969252, 2130969253, 2130969254, 2130969258, 2130969262, 2130969263, 2130969264, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969281, 2130969286, 2130969287, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969310, 2130969315, 2130969480, 2130969481, 2130969482, 2130969524, 2130969531, 2130969536, 2130969548, 2130969549, 2130969550, 2130969856, 2130969858, 2130969860, 2130969878};
    /**
     * Inserts 16843189 and 16843190 right after 16843072, where jzaWrkLh4Egw7nb7Vu goes straight
     * to 16843551. Ids after that point therefore sit at least two slots later here.
     */
    public static final int[] ElgV5YFeDxkr0HR2NxCow5hJC = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968666, 2130968669, 2130968713, 2130968714, 2130968715, 2130968787, 2130968932, 2130968936, 2130968937, 2130969001, 2130969017, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969151, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969294, 2130969295, 2130969296, 2130969297, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969310, 2130969315, 2130969480, 2130969481, 2130969524, 2130969531, 2130969536, 2130969550, 2130969858, 2130969860};
    public static final int[] A50r8nawXw8uYDYJ19l = new int[]{2130968676, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968987, 2130968988, 2130968989, 2130969428};
    public static final int[] NKFTRFtKyNjYo3nEsK1De = new int[]{2130968674, 2130968675, 2130968712, 2130968856, 2130969022, 2130969148, 2130969627, 2130969792};
    /**
     * Seven consecutive ids, 2130969134 through 2130969140, so index k reads 2130969134 + k for k
     * from 0 to 6.
     */
    public static final int[] bA49uSSabXi2BDWYkEMX5 = new int[]{2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140};
    public static final int[] WSDMHoti1hHFIum4 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969132, 2130969141, 2130969142, 2130969143, 2130969865};
    public static final int[] aztYdcdtsx3fRTWB1OUYmC4iYN3 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] NhJOywqp4RUQvxkYPYYKpxJM = new int[]{16843173, 16844052};
    public static final int[] Se0ZUQihzaHNuZJJeHluy5HEjtrR = new int[]{2130968665, 2130968728, 2130968750, 2130968955, 2130968977, 2130969188, 2130969189, 2130969190, 2130969191, 2130969507, 2130969572, 2130969573, 2130969574, 2130969880};
    /**
     * yy4z6siNkm7308 lacks this array's first entry, 16843551. For their first eleven entries,
     * slot i there holds the id found at slot i + 1 here: index 0 there and index 1 here both read
     * 16843552.
     */
    public static final int[] JdbyQu4wZ0pzzuj = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968979, 2130969147, 2130969480, 2130969482, 2130969856, 2130969858, 2130969860};
    /**
     * Differs from S9M5YspMS5qpniA5aPYqnQWn8dTd7 only in its last five entries. From position 16
     * this array holds 2130969882 to 2130969886, while that one holds 2130969881 to 2130969885.
     * Index 16 reads 2130969882 here but 2130969881 there.
     */
    public static final int[] ienifuwG1dGqy7GZgqDrCMj = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968979, 2130969147, 2130969480, 2130969482, 2130969858, 2130969860, 2130969882, 2130969883, 2130969884, 2130969885, 2130969886};
    /**
     * This array and the two after it all have length zero, so no index can address any of them.
     * They are still three distinct objects.
     */
    public static final int[] DJ1ECcON4QQT5J = new int[0];
    public static final int[] OiKTYVyVqf6cITxrNw1G = new int[0];
    public static final int[] JUfw38qJpQZmU = new int[0];
    public static final int[] ToIBf2cMIX = new int[]{2130968979, 2130969017, 2130969147, 2130969234, 2130969482, 2130969524, 2130969526, 2130969527, 2130969528, 2130969529, 2130969621, 2130969858};
    public static final int[] S9M5YspMS5qpniA5aPYqnQWn8dTd7 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968979, 2130969147, 2130969480, 2130969482, 2130969858, 2130969860, 2130969881, 2130969882, 2130969883, 2130969884, 2130969885};
    public static final int[] XEq3Y5JjFDaIKKhFOjyrZhf41jfm = new int[]{2130969147, 2130969482, 2130969483, 2130969484, 2130969499, 2130969501, 2130969502, 2130969862, 2130969863, 2130969864, 2130969875, 2130969876, 2130969877};
    public static final int[] qXE0g68sKAoIJXi0NSWb = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968713, 2130968714, 2130968715, 2130968787, 2130968936, 2130968937, 2130969151, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969310, 2130969315, 2130969413, 2130969417, 2130969429, 2130969433};
    public static final int[] VFgn8CBTyV9XlsEv9tzANukThM2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969006, 2130969011, 2130969424, 2130969606};
    public static final int[] TsvqmDSziwcVotvTEXWcGNtW = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] Pn9GkaxB0SkTGb2CrAkAciL = new int[]{16843436, 16843437};
    public static final int[] c9Dz2xJSjPmmH0XTne1w9StsOay = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] LACsN2HQaWVvgwXba = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968664, 2130968940, 2130969180, 2130969181, 2130969497, 2130969604, 2130969839};
    public static final int[] oJgBFZdqs1JZ4mIDx3 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969544, 2130969673};
    /**
     * Six consecutive ids from 2130969434, so index k reads 2130969434 + k for k from 0 to 5.
     */
    public static final int[] p4BdQjsJbP6sKV = new int[]{2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439};
    public static final int[] mZqlkfepM67moHEpAt4oX6SNkk = new int[]{2130968666, 2130968669, 2130969017, 2130969479, 2130969481, 2130969524, 2130969548, 2130969549, 2130969550, 2130969858};
    /**
     * Eight consecutive ids from 2130969469 to 2130969476. An index constant above 7 has no slot
     * here.
     */
    public static final int[] yhkz79qSg1h = new int[]{2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476};
    public static final int[] hTJCRJq5qzd2a = new int[]{2130969500, 2130969503};
    public static final int[] vi83dy456bJR5XN = new int[]{16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692, 16844085, 2130968729, 2130968730, 2130969575, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768, 2130969782, 2130969783, 2130969784, 2130969785, 2130969787, 2130969788, 2130969789, 2130969790};
    public static final int[] cmnyckBFYwuCU1RuHMTo3TYxeHQN = new int[]{2130968672, 2130968978, 2130969244, 2130969440, 2130969480, 2130969608};
    public static final int[] GeoTufD5FpieSYWy2iY1p7cl77 = new int[]{2130968994, 2130969245};
    /**
     * Three consecutive ids, so only positions 0 to 2 exist. Position 2 reads 2130969724.
     */
    public static final int[] GsaYrVfXRpM3RQO1k2uzpUC = new int[]{2130969722, 2130969723, 2130969724};
    public static final int[] zNvZMmnzYULEdRCmnyz5tVy = new int[]{2130968832, 2130969721};
    public static final int[] jkpc063qDHTZ53uWhlgSw2IHm = new int[]{2130968677, 2130969014, 2130969015, 2130969016, 2130969319, 2130969409, 2130969416, 2130969485, 2130969493, 2130969505, 2130969571, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969841, 2130969842, 2130969843};
    public static final int[] GuWYdcMiFgRLjhAR6S5jlfw = new int[]{16843126, 16843465, 2130969506};
    public static final int[] kBR8LjMsxA3jxWHE88e7xoB = new int[]{2130969659};
    public static final int[] rNah36usoMA8CEm03OGX6KYfvAmP = new int[]{16842972, 16843551, 2130969286, 2130969480, 2130969878};
    public static final int[] ESl67eWMPez = new int[]{2130969508, 2130969514};
    public static final int[] o49lalgq6Lv5PaqSX = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968667, 2130968668, 2130968679, 2130968837, 2130968930, 2130968996, 2130969150, 2130969154, 2130969162, 2130969182, 2130969243, 2130969551, 2130969552, 2130969580, 2130969581, 2130969582, 2130969678, 2130969687, 2130969868, 2130969879};
    public static final int[] stRZFQSYj7nJeQInZaNl5Xl8SL59 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969539};
    public static final int[] xG01EqtpXyx4ioICMg9ulkS = new int[]{16842960, 2130968938};
    /**
     * Same contents as BkR8KGglkeEIgQMP but a different object, so any write into one array's
     * elements leaves the other unchanged.
     */
    public static final int[] uFW0rN0C8rJu8PRAgIzz = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] NeIubK7SiRozWNoUpk8LHXe = new int[]{16843161};
    public static final int[] xy8l5CQCEkxH0NhBY = new int[]{2130968998};
    public static final int[] K0KoZIBd2yYHEDaKNj = new int[]{16843044, 16843045, 16843074, 2130969609, 2130969630, 2130969688, 2130969689, 2130969691, 2130969801, 2130969802, 2130969803, 2130969844, 2130969854, 2130969855};
    public static final int[] d77L2tAnh0d81TJxmND = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969133, 2130969142, 2130969726, 2130969781};
    public static final int[] HHYMTVOcCn6e7LdFThue3XPVb = new int[]{16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108, 16843692, 2130968729, 2130968730, 2130969772, 2130969782, 2130969783};
    /**
     * 2130968941 sits at position 5 here but at position 3 in kSnXuQa03wLtCOYKnMC. A constant
     * shared between the two arrays cannot read the same id in both.
     */
    public static final int[] aURkTBjBBApo09rY0H3c7wfqMK = new int[]{16842927, 16843072, 2130968757, 2130968845, 2130968846, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130969338, 2130969340, 2130969411, 2130969425, 2130969487, 2130969488, 2130969539, 2130969679, 2130969681, 2130969682, 2130969816, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969827, 2130969828};
    /**
     * Ends with 2130969856 directly after 16843840. JdbyQu4wZ0pzzuj places other ids between those
     * two, so this array's last slot, position 11, reads an id that the other array keeps further
     * along.
     */
    public static final int[] yy4z6siNkm7308 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969856};
    public static final int[] t1g5USOhq4LAEZ = new int[]{16842960, 2130968685, 2130968934, 2130968935, 2130969032, 2130969245, 2130969477, 2130969524, 2130969651, 2130969857, 2130969859};
    public static final int[] u5smOx2x2a22xIsXspmZFXxXhYu = new int[]{2130968938, 2130969564, 2130969565, 2130969566, 2130969567};
    public static final int[] dU2oSdjfsMSdZLAE2W1bGzDM6lu = new int[]{16842752, 16842970, 2130969510, 2130969513, 2130969791};
    public static final int[] SAi4PyFk4w4MGHt18AQO = new int[]{16842964, 2130968695, 2130968696};
    public static final int[] yNANLU7hL34tUGdiYhYifnnyaNT = new int[]{16842960, 16842994, 16842995};
    public static final int[] xyzlklGmlbdmfWA6tkTrU92REy = new int[]{16842960, 2130968576, 2130968577, 2130968831, 2130969032, 2130969183, 2130969184, 2130969477, 2130969482, 2130969504, 2130969524, 2130969589, 2130969857, 2130969866, 2130969874};
    /**
     * Single entry, 2130968933, readable only at index 0.
     */
    public static final int[] wMO1wacFaY5No6ud27LJR = new int[]{2130968933};

    /**
     * Empty private constructor, which blocks instantiation from outside the class. Callers only
     * ever use the static fields through the class name.
     */
    private R$styleable() {
    }
}
