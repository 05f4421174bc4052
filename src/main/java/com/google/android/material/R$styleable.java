/*
 * Holds two fixed tables of ints and no behaviour: a block of named int constants whose values lie
 * between 0 and 71, and a block of named int arrays, two of them empty and the longest well over a
 * hundred entries long. The headings call the first block indexes and the second arrays. Read that
 * way, a constant picks one position in an array. Neither the names nor any code here tie a
 * constant to a particular array, so that pairing is decided wherever the two are used. Because
 * the constants stand for positions, reordering, inserting or removing an array entry changes what
 * an existing constant selects.
 */
package com.google.android.material;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor
 * instantiated, and its members are reached statically. The dollar sign is an ordinary identifier
 * character in Java, so this is a top-level class whose name is R$styleable, not a nested class.
 */
public final class R$styleable {

  // ---- Style indexes ----
  public static final int A8rwczOOSVM0SrRRjT8Ez3YzuRBy = 4;
  /**
   * Constants are ordered by name, not by value, and values repeat freely: 9 appears again under
   * several other names below. Two constants with equal values only select the same entry when
   * they are paired with the same array.
   */
  public static final int AFyJBlCGxkc9wYIB5JJjXHo3 = 9;
  public static final int AQw0iZNNuUFM = 12;
  /**
   * A value of 0 selects the first entry of whatever array it is paired with. That is in range for
   * any non-empty array, but against the two empty arrays declared further down even 0 throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int AeLYi91f6solpbQOfTsGV4qH27j3c = 0;
  public static final int AupWZeCkGJGEtA5mySfuE = 14;
  /**
   * 36 needs an array of at least 37 entries. A two- or three-entry array cannot take it, and
   * neither can FPZY7thdcPqFWsRmJXUb9GsBa, whose 35 entries stop at position 34.
   */
  public static final int AvhLVBGUVPIpfAqtM0SE2b = 36;
  public static final int B0PsF0UbfnseUX0D09Sn = 2;
  public static final int BDlyBdda0We = 4;
  public static final int BQzlPO9xQZVpl4HtANDzMM = 16;
  public static final int BSAcbRIyyyEOjCRvlMhxV7XNy4Djc = 1;
  public static final int BwZUoT9Sx5SDyQHp = 10;
  public static final int CNRBJXdWo88GiSZOzbysJvJqPH = 10;
  public static final int Cacl3Xx9eignkqLtWw2ef = 1;
  public static final int Cc0SqrywjrV1k = 16;
  public static final int CczHIykalBs1 = 0;
  public static final int D7HFeJJPl42 = 0;
  public static final int DJ1ECcON4QQT5J = 4;
  public static final int DQKT8PTFTv1HDZCsnsHSgz5uGT8 = 8;
  public static final int Db6or6b0UmO3WwNDgHM7pD6sNQTK = 20;
  public static final int DdzDaF0MialQq = 8;
  public static final int Du1sP49GiFY7okNdlM2vYFwocR5 = 8;
  /**
   * 67 is near the top of the range and needs an array of at least 68 entries. Against a shorter
   * array the lookup fails with ArrayIndexOutOfBoundsException rather than yielding a default.
   */
  public static final int EIyTkoJcSLfJmESo0fa = 67;
  public static final int EP7bWpnSfg3 = 5;
  public static final int EPrbMbp5t5DyUsmf1UzGIkWS6dSul = 6;
  public static final int ESl67eWMPez = 62;
  public static final int EW193gqA911 = 6;
  public static final int ElgV5YFeDxkr0HR2NxCow5hJC = 13;
  public static final int F64RAqROgE1h6Ef = 7;
  public static final int F81IklUP88kYn8Rwo2ju = 7;
  /**
   * vLJmwYmMVnDF8p has 42 entries, positions 0 to 41, so 42 is one past its end. An index has to
   * be checked against the length of the array it is actually used with, not just against the 0 to
   * 71 range of this block.
   */
  public static final int FVrNYYHh1iVSqJSK = 42;
  public static final int FrQnFez9uJnPi7 = 0;
  public static final int FtoNi5XOvwX = 14;
  public static final int G5LA13LTelJR669BT1 = 19;
  public static final int GOW7SsEvLUoX5vFieuiYu9 = 2;
  public static final int GRl92miSjTH = 16;
  public static final int GeoTufD5FpieSYWy2iY1p7cl77 = 49;
  public static final int Gob95ZdsjTQU = 7;
  public static final int GqE3eR1S6dOof = 8;
  public static final int GsaYrVfXRpM3RQO1k2uzpUC = 50;
  public static final int GuWYdcMiFgRLjhAR6S5jlfw = 53;
  public static final int GyfqzhmMkMJoZHrd = 14;
  public static final int H0ZvLF9nrF8gm3sgZvFINj1VY = 0;
  public static final int H7skWzyCxOxz9M1XSvnZqovq0 = 23;
  public static final int H8TLBhzNu7rKt = 1;
  public static final int HCmmxIurVro9L = 5;
  public static final int HHYMTVOcCn6e7LdFThue3XPVb = 0;
  public static final int HKyCf6VCSLOgl1ti0qRdPYNd5D = 10;
  public static final int HMMh9Xy3i1u23Kk = 0;
  public static final int HoSHPxM59bccO7G6NCDLbtZL0LB = 3;
  public static final int IDdNP3c9kq = 18;
  public static final int IEB5cGdWhMW6D = 1;
  public static final int IF9fteUKP1iBcNXqu6Qa5Rz3 = 12;
  public static final int IFlic7ngNResK1 = 3;
  public static final int Ih5wvWBnpzxAVFlogF5zbN5nmC = 11;
  public static final int IhWQdHYWKkd8pHU = 0;
  public static final int ImlKedHVwM = 0;
  public static final int ItxzovCv2eMJMJv = 11;
  public static final int JDtvFCb6Smg6d = 57;
  public static final int JUGyCJBnHsp9UZuxIe = 7;
  public static final int JUfw38qJpQZmU = 6;
  public static final int JVal8CZ55ZwoZD8BrP = 2;
  /**
   * ToIBf2cMIX has 25 entries, so 25 is one past its end. The value 24, held by
   * liZERQT4R4fyo6GRKAbIr37861FkB and uKB2qSOecxlt, reaches that array's last value, 2130969852.
   */
  public static final int JY2sgdAO4OF = 25;
  public static final int JdbyQu4wZ0pzzuj = 2;
  public static final int JuB5m0YSH5t = 1;
  /**
   * 71 is the largest value in the block, so it needs an array of at least 72 entries.
   * wg27mF0LoUgao0mTfJMvkJk6IXZ4 has exactly 72, and there 71 selects its final value, 2130969686.
   */
  public static final int K0KoZIBd2yYHEDaKNj = 71;
  public static final int KSd3jFVW3OG = 4;
  public static final int KcTlim01EreUHG3FMSnb55 = 6;
  public static final int L3NdwSPNBokJv6tywnUv8 = 3;
  public static final int LACsN2HQaWVvgwXba = 29;
  public static final int LHnT0K10065EM = 22;
  public static final int LNexcJvBAnvXSnUuFlB4Dr = 18;
  public static final int LP5BsM4Iv2bUE = 13;
  public static final int LPF0mq6qNnnZwPvs0q4hmZe = 5;
  /**
   * 41 is the last valid position of vLJmwYmMVnDF8p, whose 42 entries end with 2130969786. Adding
   * one entry to that array would leave 41 pointing at the second-to-last value.
   */
  public static final int LdrVx5O3p81LMO3ZjXwGl8yKA = 41;
  public static final int LmHmOR9ceLM2Onqlwa38bu1QFdw = 7;
  public static final int Lo6yMYWm3o0DvNY = 3;
  public static final int Lv3mhHaDOd1gMglhCaLBNhY6hVJoc = 6;
  public static final int MA6HqWnd3XvODy7l2mZo = 2;
  public static final int MABwZwMdmH7MMVqQ = 1;
  public static final int MDAdlRHbe8byWpkJUCa2r = 1;
  public static final int MHV2CGXJF5Xe4BQqx6Uz2a = 9;
  public static final int MQ6RUaMrPKxW0 = 3;
  public static final int N3EhzAy3xTn1 = 1;
  public static final int N6kRUUK1WSPYqJLEeu = 9;
  public static final int NCDwQwGj0WSPuzxnaJyoLtknfQMzE = 56;
  public static final int NKFTRFtKyNjYo3nEsK1De = 6;
  public static final int NN4I53YHlwca = 37;
  public static final int NRYjv8aoLehYyRKdv3b5 = 2;
  /**
   * Traced through wg27mF0LoUgao0mTfJMvkJk6IXZ4, 69 lands on 2130969684. Positions 62 to 68 there
   * hold 2130969652 to 2130969658, and the array then jumps to its final three values, 2130969684
   * to 2130969686.
   */
  public static final int NeIubK7SiRozWNoUpk8LHXe = 69;
  public static final int Nhhhv5cYQvYtS = 28;
  public static final int Nky3qEeCyht6pBjHH5TOaib5ORvku = 59;
  public static final int NmOFxcPuJzG1Sqq9bKaqtjt = 15;
  public static final int O3HPbcva5ayTqR = 3;
  public static final int OCf6yntrExC1FSNZhx = 7;
  public static final int OiKTYVyVqf6cITxrNw1G = 5;
  public static final int OidU9S9bds8aDzxesyX5dFz4keKQI = 0;
  public static final int OmDRqPqyHwKtwyBjY5Uawrpx = 6;
  public static final int OwRRdkkAZmbFOj0Ns0 = 33;
  public static final int P7AELnVwPh632IvzD4pE = 11;
  public static final int PPOzbTyyWRyRk8D9OgfMIZH28n = 0;
  public static final int PQVzFBCRkDDCaKpE0tYL8J2o = 0;
  public static final int Pan9ZyNZdtEFXBoGE0QeQt = 6;
  public static final int PgxhEwSD3rK1YYTc83X = 3;
  public static final int Pm4JL500Lm55wC = 11;
  public static final int Pn9GkaxB0SkTGb2CrAkAciL = 27;
  public static final int PybFgEIrfaQ4UEu2fnyAD0JQ = 8;
  public static final int Q24Za13rJqvhQhLl69iy = 0;
  public static final int QDxr4F83fE9F5HcmheslSdk = 37;
  public static final int QLgkk9MglK = 5;
  public static final int QWnXWAVBCkxoOZ2mcv4OFtGQ = 22;
  public static final int Qbrf2OhGHTSbyK9kOV = 1;
  public static final int QtfQIzogbDhlFM572G = 9;
  /**
   * Shares the value 34 with VOxzBTfjRp further down. Equal numbers under different names are
   * common here, so a constant cannot be found by value alone: the name decides which one a caller
   * means.
   */
  public static final int RNsnyducUZPpHzsoL = 34;
  public static final int Rh3GbRDx96tYB3 = 3;
  public static final int RxM23Xcxy0OD4CKEjDGHmCbTU = 1;
  public static final int Ry8g0EXQhx = 6;
  public static final int SGeB4DBrgHyqn = 0;
  public static final int SXhuBPhQVYHocWtA = 3;
  public static final int SiwtHWuqQ0EFIY1B = 21;
  public static final int Skwr960CWVdcAy = 4;
  public static final int T7KmvFuThUV = 9;
  public static final int TAJVbiYjTce4z7aw = 4;
  public static final int TR1CpmzRRrUssqVecQGoJ = 0;
  public static final int TYS9CmhtqyCSYqnGiRJ = 1;
  public static final int TcRzTOT2F8tJUIkDx4IY6SZ = 17;
  public static final int TcoBtYFM3FQ7P4YOgU3bMnSDo = 3;
  public static final int Tsm4hkMxWaiOAT4c = 20;
  public static final int TsvqmDSziwcVotvTEXWcGNtW = 26;
  public static final int U75Vh74JBS = 1;
  public static final int U7ukTxr5bUcpR = 13;
  public static final int UCsRCIiHjv6p34JaHUaegvJfQad = 20;
  public static final int UJsvhXXtrz = 1;
  public static final int UR4rI7sJbHS2fss7Ehj = 2;
  public static final int UffYWJiLJzISxvM6vPe1U3Zvq = 7;
  public static final int VB6PA5RRnHSBw9wakka = 3;
  public static final int VFgn8CBTyV9XlsEv9tzANukThM2 = 25;
  public static final int VGOqp97zxU05eJ9anp = 0;
  public static final int VOxzBTfjRp = 34;
  public static final int VT6YsEmufo6R6svmz7 = 3;
  public static final int VTSSDLHxuzlKUmYM8 = 0;
  public static final int VVa5RIIaHSyctsHpXwV8GaE7PPb = 40;
  public static final int VW9EikglQOf8ocAOzgXkUSKu38AUn = 41;
  public static final int VYHeB0t7VB36CiKJ = 2;
  public static final int WDwEbuoHAh = 20;
  public static final int WJizFD6mQdPhY4Q4nneHGB1ZTdQ = 17;
  public static final int WSDMHoti1hHFIum4 = 8;
  public static final int WkPOaBzTAFE = 29;
  public static final int X5N2uLPC1d1n8b = 0;
  /**
   * ahsMs0uvfq46Y9W holds 30 entries, positions 0 to 29, so 30 is one past its end there.
   * oJgBFZdqs1JZ4mIDx3 carries the same value 30.
   */
  public static final int XH9R4PwSW6Oll = 30;
  public static final int XWdnTG9QDJOLIEF2msafiXtVQ1 = 8;
  public static final int XZJft2EALGfc0CXgzioNhKFtW = 7;
  public static final int Y1JwsSiSvrEh = 19;
  public static final int YCsIm8k0nFV9W = 15;
  public static final int YSZIpJiUBmw63Pt8gk = 2;
  public static final int YZ0Vw91msLQb = 5;
  public static final int YeyGwJR0o37yuo = 1;
  public static final int YpOmPSL7I4XqXbxgAX = 19;
  public static final int Z34Ekbj0RM = 27;
  public static final int Z5Zkg8ahf5MfuwsuythcXFAKX = 39;
  public static final int ZFmyuCJhv0LMa = 4;
  public static final int Zaa0cfBdf01aNA = 0;
  public static final int ZoLqseAJagZuQr = 12;
  public static final int a7zbf1WbJPhsBfbabVyELw = 9;
  public static final int aFo3ypwMWG6gC4euaYw = 0;
  public static final int aIyuclzyWaXDJ9yAep1krH8HL = 9;
  public static final int aURkTBjBBApo09rY0H3c7wfqMK = 1;
  public static final int aVv5WsZGUA9 = 7;
  public static final int awt6QEfwsahauf = 13;
  public static final int aztYdcdtsx3fRTWB1OUYmC4iYN3 = 9;
  public static final int bA49uSSabXi2BDWYkEMX5 = 7;
  public static final int bOoCSTUmK0OousgXXy9g = 1;
  public static final int bRqU7ciRDlGczpr4 = 1;
  public static final int bxieSk6vZk4JiNonWjHyO9Hoh5 = 4;
  public static final int c9Dz2xJSjPmmH0XTne1w9StsOay = 28;
  public static final int cCjXowpDJGfZ123 = 2;
  public static final int cD8084asfoB6Nc0tmpyHPnqxL7B = 38;
  public static final int cTszpginx3JTWBRxMMC12z = 2;
  public static final int cmnyckBFYwuCU1RuHMTo3TYxeHQN = 48;
  public static final int dBBl0QfagRfneq1CU03n = 17;
  public static final int dOr7zMVG35n = 2;
  public static final int dQXyXwp7q1 = 21;
  public static final int dVtXVfkEh2BdYHzpMhKvbZHB14uXH = 15;
  public static final int duFzGmzSHtAGtUm68DvAMkHdQvBF = 36;
  public static final int dvKoxnJ4eLVEhPGtJUumy8VkD = 16;
  public static final int dx3d0TZRz5iEKik9fAWiea = 2;
  public static final int e14cZeEf5UTePy13zNn = 39;
  public static final int e3DKmeq7hKWxT8uRUh = 4;
  public static final int eM7ffJsRep3hv = 6;
  public static final int eYhvp5TfqIZCdoNqJqGJU2 = 58;
  public static final int ef1a0kSr76wAZL29R31 = 35;
  public static final int eo51TuXy1mhjVcRpQa = 12;
  public static final int epfVrWOA3bAJke59yqS3 = 31;
  public static final int exh1ZOnHY1 = 0;
  public static final int f8Tk0CyQvxjLeHyQOWScU = 1;
  public static final int fgjBOD0AujT = 9;
  public static final int fuajp5XHezm = 21;
  public static final int gJCbO5e1BZ4Mwwq2ZhQtcZB0s0 = 1;
  public static final int gNfPF2imwoAGxvMAijj2S59s = 10;
  public static final int gjsU0fgYE5V9ht = 21;
  public static final int gtut7MQ9i4tjPRMRF8leH117gGogm = 17;
  public static final int hTJCRJq5qzd2a = 44;
  public static final int hfvV2XMx2CePrczrsdwqUb9y = 5;
  public static final int hhx5l8HVdoPPpa0ntP = 6;
  public static final int hxMVq3QMCa9NHGL7BsEcua9 = 4;
  public static final int hynZQ3KyU5FTp2gZMeeJu = 4;
  public static final int iMHuCoi1STSnREmGuhAYgbu = 14;
  public static final int icvyvDjFwjFMVQ = 13;
  public static final int idJrxjYv0ZBDRQLDwulkBfaOTKls = 4;
  public static final int ienifuwG1dGqy7GZgqDrCMj = 3;
  public static final int ih4LIusKsJ7U8M2lxR = 40;
  public static final int iwUFGo0u916I0SLoN = 5;
  public static final int jU1Ua88hOV3l8lSOXpANEbN = 4;
  public static final int jkpc063qDHTZ53uWhlgSw2IHm = 52;
  public static final int k3IDmnsxg4kie1TVPh83 = 9;
  public static final int k63vZbwCqMdTfzy1PaUEyQ = 12;
  public static final int kBR8LjMsxA3jxWHE88e7xoB = 54;
  public static final int kCt9AnsHpWc7W44opCAW48aS6ly = 2;
  public static final int kDBDKntGFqefX = 10;
  public static final int kFCUdl86QaXI = 46;
  public static final int kH2r1GgIQNJyAH5 = 1;
  public static final int kkvXH7BGcjxGwJS5QYFW = 15;
  public static final int l1dYqdhcVAr2v4d = 1;
  public static final int l64ObgcHrD9rK2pd1CZfJ = 2;
  public static final int l7A4Aqj7CBEARDTxJYotcX = 23;
  public static final int l98ZFN07rphMPyY = 0;
  public static final int lBDgZ9BZRHo8ic78fpF = 12;
  public static final int lao84YxMXmudp = 4;
  public static final int liZERQT4R4fyo6GRKAbIr37861FkB = 24;
  public static final int lrsji9wTYI5UyCd1280rBLlka8Z1 = 2;
  public static final int luGxWSdpODwBG = 7;
  public static final int luW3N5wcDstJOZ4dZ = 18;
  public static final int m2mTM4Uge1U8uJrEresTW6Po = 0;
  public static final int mHuwpPdiyo = 7;
  public static final int mMocKiB186iM = 1;
  public static final int mRf3aEoJfKzLIpSurwM = 0;
  public static final int mYoI17pJcurJDMz8ha04veE5DDrEd = 8;
  public static final int mZqlkfepM67moHEpAt4oX6SNkk = 32;
  public static final int mpBCe7BZmP6yRfhLOYss = 18;
  public static final int n3J5xoqQbpGqL5vNMOjhsA7LnD = 35;
  public static final int nCKGGyXLRZcABDxJ = 3;
  public static final int nPsBI32dERc = 9;
  public static final int ngMs2N3CjI = 11;
  public static final int niWx2mhvHCNAy = 19;
  public static final int nipW8RLojfaaPNyyofCErsi7jFI = 8;
  public static final int o3i9fbA0fehaxjDakLXrvxCU = 1;
  /**
   * 63 needs an array of at least 64 entries. In wg27mF0LoUgao0mTfJMvkJk6IXZ4 it selects
   * 2130969653, the second value of that array's run from 2130969652 to 2130969658.
   */
  public static final int o49lalgq6Lv5PaqSX = 63;
  public static final int oJgBFZdqs1JZ4mIDx3 = 30;
  public static final int oQj47bI3DCJeFPKoZiRIArrr = 0;
  public static final int oSKpRmSdv2timGQgKzbfCN = 3;
  public static final int oY3qVY4mg1D = 5;
  public static final int ocHRrstDBnlCJu4PFeYGP0 = 16;
  public static final int odf8mwXX7LgYuhj = 33;
  public static final int p4BdQjsJbP6sKV = 31;
  public static final int pGtE9qocJWVcZOI15Xdx = 1;
  public static final int pX4jQeJFbPCUK8mscZs9q0 = 20;
  public static final int pX786RJmuojp8jZYju3BPTr = 10;
  public static final int pXAOUM3T1bg6pD3Fyc5EuFvF = 3;
  public static final int pdcaH39WLv = 0;
  public static final int po466Ena7jsA = 21;
  public static final int ppqwungRCvrqr = 0;
  public static final int puVJ77jRbMxa = 3;
  public static final int pvbRRTk1DxprlcY6ktiQZHregLu2i = 8;
  public static final int q0pCIT8AEg8aZPjdRDnIZLT3 = 10;
  public static final int q0vMJSrM5rkYl7YsewNDZu = 4;
  public static final int qXE0g68sKAoIJXi0NSWb = 0;
  public static final int qtpNJqjbBupahunR6O = 5;
  public static final int rG1nwBkjuyPiOrokODoVGTUB4r0 = 23;
  public static final int rNah36usoMA8CEm03OGX6KYfvAmP = 55;
  public static final int rzarSJa9CE = 15;
  public static final int s1JkPO4PLdpWrrSjVC5n9 = 14;
  public static final int s3CxkeJVJh = 13;
  public static final int s3k04zG7TOCJYocr8XXK = 2;
  public static final int s6pWnTkFEioOujXzsPl = 66;
  public static final int s8fto02eBuPF581ozoV5oFoh = 45;
  public static final int sWOVMppqUGPRK2xmGBiJ0Muu6orB = 2;
  public static final int stRZFQSYj7nJeQInZaNl5Xl8SL59 = 64;
  public static final int sylazLMlFo41zHbgbOYwzrmHD = 0;
  public static final int tiTYN5APM2kDEHlp8mzNABEVqOW4 = 6;
  public static final int twJaNWb92iX0 = 0;
  public static final int twsHzIaq48079K6RY2oD = 2;
  /**
   * In wg27mF0LoUgao0mTfJMvkJk6IXZ4 the value 68 falls on 2130969658, the last entry before the
   * jump to 2130969684. Inserting a value anywhere before it would move 68 onto a different entry.
   */
  public static final int uFW0rN0C8rJu8PRAgIzz = 68;
  public static final int uKB2qSOecxlt = 24;
  public static final int uOLZXiIylEZlrwQrTwcs = 1;
  public static final int uT2PAwraOemCyeXDuIm6Q20 = 10;
  public static final int ubmBsPyWGd8b5k0CQJIuP2Z = 1;
  public static final int uy2tAvUoB1jExCq = 1;
  public static final int v4299KH9vROAJHmfYREtTmv0am = 6;
  public static final int vBqgGgdpaE4UhgD = 5;
  public static final int vGN0n5kqQvFSmEAMc = 32;
  public static final int vHeVWrTpshPH9vTziKEeWjI4PF = 2;
  public static final int vUPqpmdn20UHZ5QCfcA = 26;
  public static final int vi83dy456bJR5XN = 47;
  public static final int vj9c4y08rnZhQIbJWUOBmVqrEUk = 19;
  public static final int w48DcAuxna2VWEBOUdHmlgPEfo3 = 1;
  public static final int wGFcdApCYB = 8;
  public static final int wQnongFB2l = 0;
  public static final int x2IJbuCmdY0atE8rxEMlr5 = 2;
  public static final int xFM7ECux1VbVbcFvb = 0;
  public static final int xG01EqtpXyx4ioICMg9ulkS = 65;
  public static final int xWYEmiCH9woAEypDRiT8qxvbeqxgW = 2;
  public static final int xl91FqXd8vkZa = 9;
  public static final int xoN2n9cGWMywCqJX9heWzSUzu2 = 4;
  public static final int xtko5RHmXPEVx9gJ = 14;
  /**
   * 70 is the second-to-last position of a 72-entry array. In wg27mF0LoUgao0mTfJMvkJk6IXZ4 it
   * selects 2130969685.
   */
  public static final int xy8l5CQCEkxH0NhBY = 70;
  public static final int y6pCiRGRrxwmrFifyyDInV72g4N = 8;
  public static final int ycKEND7e9qGIbvc = 11;
  public static final int yfMvq0Fzqp9 = 5;
  public static final int yhkz79qSg1h = 43;
  public static final int ypBycCNml8lYJubUHYGka = 3;
  public static final int yy4z6siNkm7308 = 2;
  public static final int zNvZMmnzYULEdRCmnyz5tVy = 51;
  public static final int zQvFqDE2PFzY = 12;
  /**
   * 2 is out of range for one- and two-entry arrays such as E40OY39GnSH6G9xbuch or JI5wTOExb3C4.
   * Their only valid positions are 0, and 0 to 1, respectively.
   */
  public static final int zsL1dERmb26 = 2;

  // ---- Style arrays ----
  public static final int[] kSnXuQa03wLtCOYKnMC = {2130968686, 2130968693, 2130968694, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968986, 2130969005, 2130969006, 2130969037, 2130969155, 2130969163, 2130969169, 2130969170, 2130969174, 2130969193, 2130969215, 2130969338, 2130969490, 2130969539, 2130969546, 2130969547, 2130969679, 2130969683, 2130969816, 2130969830};
  /**
   * A one-entry array, so only position 0 is valid. Any index constant above 0 used with it throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] JDiGA2reQAxWoHZzIo = {16842931};
  public static final int[] E8xLtGDs7fM = {16843071};
  /**
   * Empty, so it has no valid position at all: any index throws, and a loop over it runs zero
   * times. The field is a length-0 array, not null.
   */
  public static final int[] zoVgCFpg3V = {};
  /**
   * Six entries, whose first two values match the first two of kSnXuQa03wLtCOYKnMC. Positions 0
   * and 1 therefore agree between the two arrays, but position 2 already differs: 2130968844 here
   * against 2130968694 there.
   */
  public static final int[] NTGWmEVw13ZOPUqVFq6hORbz0l5Z = {2130968686, 2130968693, 2130968844, 2130969155, 2130969683, 2130969830};
  public static final int[] M2KYloKeoh3QWVtvs = {2130969064, 2130969199};
  public static final int[] VR4J8lT7T5UrFy2P3UCL = {16842994, 2130968759, 2130968762, 2130969327, 2130969328, 2130969486, 2130969610, 2130969618};
  /**
   * Its six values are identical, in the same order, to those of NYPor6qFWb8Gl1FDG7YuIIy4O further
   * down. The two fields are separate array objects, so an element written into one does not
   * appear in the other.
   */
  public static final int[] BkR8KGglkeEIgQMP = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
  /**
   * 16843161 sits at position 1 here, but at position 0 in the next array and in YKSHY3mxMoZnzEY4.
   * The same value needs a different index depending on the array it is read from.
   */
  public static final int[] n72271Ma0TDvI0vm95QbraWG = {16842960, 16843161};
  public static final int[] it6xQwlTMu = {16843161, 16843849, 16843850, 16843851};
  public static final int[] huaOT6ts9RBENtUyXN = {16842964, 16843919, 16844096, 2130969037, 2130969065, 2130969316, 2130969317, 2130969318, 2130969669};
  /**
   * Four values with a gap after the second: 2130969660 and 2130969661, then 2130969665. Position
   * 2 holds 2130969665, so a position cannot be worked out by subtracting the first value from the
   * one wanted.
   */
  public static final int[] D8ZlD1oCy7x = {2130969660, 2130969661, 2130969665, 2130969666};
  public static final int[] ciRHUPtZBCq = {2130969312, 2130969313, 2130969314};
  /**
   * The second empty array. It behaves like zoVgCFpg3V: length 0, with every index out of range.
   */
  public static final int[] rSEg0fh9L7xmbr32IyO2tEM = {};
  public static final int[] SPyvRrSapYUWMVBzf57 = {16843033, 2130969649, 2130969813, 2130969814};
  public static final int[] bx28e2CPgFKJVYQeQIJFTOTfuf = {16843074, 2130969807, 2130969808, 2130969809};
  public static final int[] jzaWrkLh4Egw7nb7Vu = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
  /**
   * 22 entries. Its last four values, 2130969133, 2130969142, 2130969726 and 2130969781, also end
   * fJgw7Ke1DccQw1kxRUoL5uXsVhk8, where they sit at positions 12 to 15 instead of 18 to 21 here.
   */
  public static final int[] YfsQLJws8XOIrt = {16842804, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130969018, 2130969019, 2130969020, 2130969021, 2130969023, 2130969024, 2130969025, 2130969026, 2130969041, 2130969097, 2130969133, 2130969142, 2130969241, 2130969320, 2130969726, 2130969781};
  /**
   * Far longer than 72 entries, so every constant in the index block, whose largest value 71 needs
   * 72 entries, is in range for it. The values ascend from two smaller numbers into a long run
   * with gaps, so positions do not follow from the values.
   */
  public static final int[] FnPIbzvoiSQb2jy65 = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968658, 2130968659, 2130968660, 2130968661, 2130968678, 2130968732, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968764, 2130968765, 2130968791, 2130968802, 2130968857, 2130968858, 2130968859, 2130968861, 2130968862, 2130968863, 2130968864, 2130968889, 2130968891, 2130968913, 2130968956, 2130969002, 2130969003, 2130969004, 2130969008, 2130969013, 2130969030, 2130969031, 2130969034, 2130969035, 2130969036, 2130969169, 2130969187, 2130969323, 2130969324, 2130969325, 2130969326, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969516, 2130969517, 2130969518, 2130969538, 2130969540, 2130969554, 2130969556, 2130969557, 2130969558, 2130969583, 2130969584, 2130969585, 2130969586, 2130969628, 2130969629, 2130969690, 2130969749, 2130969751, 2130969752, 2130969753, 2130969755, 2130969756, 2130969757, 2130969758, 2130969769, 2130969770, 2130969833, 2130969834, 2130969836, 2130969837, 2130969873, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969896};
  /**
   * 22 entries with a gap in the first run: 2130968701 sits at position 5, and position 6 jumps to
   * 2130968703 because 2130968702 is absent.
   */
  public static final int[] ZHNfUw2MSeDKXvycp5 = {2130968687, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130969171, 2130969172, 2130969412, 2130969496, 2130969498, 2130969871, 2130969872};
  public static final int[] SsELuHUfcxtToXQCHQaeAG = {16843065, 2130969160, 2130969194, 2130969430, 2130969603, 2130969605, 2130969845, 2130969848, 2130969853};
  public static final int[] JfWWymRx99tmLgyoqWEv = {2130968618, 2130968695, 2130969037, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969164, 2130969426, 2130969489, 2130969509, 2130969511, 2130969512, 2130969568};
  public static final int[] yDlncWsMdR4eDU1O = {16843072, 2130968931, 2130969209};
  /**
   * 24 entries. Positions 14 to 20 hold the seven values of BH7wFxG2rMgyK in the same order, so a
   * position in that array maps here by adding 14: its position 0, 2130969361, is position 14
   * here.
   */
  public static final int[] IWbKI3heBnYv4BJbDqE4tmdcenbz = {16843039, 16843040, 16843840, 2130968695, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968724, 2130968725, 2130968726, 2130968727, 2130969149, 2130969361, 2130969362, 2130969363, 2130969509, 2130969511, 2130969512, 2130969515, 2130969590, 2130969598, 2130969602};
  public static final int[] vtwUAUiaOrnGqkW6Oh2FMB = {2130968662};
  public static final int[] iOvr3YBRHcRJ3pu0ZxM = {2130969553, 2130969601};
  /**
   * 13 entries. It lacks 2130968949 and 2130968952, which NhJOywqp4RUQvxkYPYYKpxJM includes, so
   * 2130968950 is position 10 here but position 3 there.
   */
  public static final int[] zHQCE5YQZK1z46x = {16843071, 16843072, 2130968768, 2130968769, 2130968770, 2130968772, 2130968773, 2130968774, 2130968947, 2130968948, 2130968950, 2130968951, 2130968953};
  public static final int[] SaohxBaGcH83 = {16843016, 2130968788, 2130968789, 2130968790};
  /**
   * 42 entries, positions 0 to 41, ending with 2130969786. That makes 42 and above out of range
   * for it.
   */
  public static final int[] vLJmwYmMVnDF8p = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968794, 2130968795, 2130968799, 2130968800, 2130968803, 2130968804, 2130968805, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968818, 2130968819, 2130968820, 2130968822, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130969053, 2130969161, 2130969175, 2130969179, 2130969570, 2130969590, 2130969598, 2130969607, 2130969771, 2130969786};
  public static final int[] AW97sD0ftFrqM7e1g88RRcN = {2130968793, 2130968814, 2130968815, 2130968816, 2130969587, 2130969619, 2130969620};
  public static final int[] notpMuVo9YDA7SkXtUi = {2130969195, 2130969197, 2130969198};
  public static final int[] AFb9kipg7EUQyTUiHnqwqzIOhQ = {2130968833, 2130968836};
  public static final int[] LqwFuMzL8j1iSb9ZlCdYXL0z = {2130968834, 2130969392, 2130969588};
  public static final int[] ed6BMHGFzfyzSp = {2130968848, 2130968849, 2130968850, 2130968954, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969082, 2130969144, 2130969415, 2130969577, 2130969579, 2130969670, 2130969816, 2130969818, 2130969819, 2130969826, 2130969829, 2130969832};
  public static final int[] JI5wTOExb3C4 = {2130969250, 2130969251};
  public static final int[] tnkJKcT4Nj = {16843173, 16843551, 16844359, 2130968663, 2130969237};
  /**
   * Four entries. Iv7V58YTP23ZjnmSev9m begins with the same two values but continues with
   * 2130968758, so 2130968766 is position 2 here and position 5 there.
   */
  public static final int[] y0JqBZvKgdHPC2m = {16843015, 2130968756, 2130968766, 2130968767};
  /**
   * A very long array that shares the run from 2130969252 to 2130969307 with
   * pAvLM7ZZG8WgfvKK4gWeTuXxQ. DJzKgvkB9TAYU8o8 has the same run but without 2130969270 and
   * 2130969293, so past each of those points its positions trail this array's by one more.
   */
  public static final int[] D4E0FlcGDjfLfpWH5j9GZGLXj4R6H = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968666, 2130968669, 2130968713, 2130968714, 2130968715, 2130968787, 2130968936, 2130968937, 2130969017, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969151, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969310, 2130969315, 2130969480, 2130969481, 2130969524, 2130969531, 2130969536, 2130969548, 2130969549, 2130969550, 2130969856, 2130969858, 2130969860, 2130969878};
  public static final int[] pAvLM7ZZG8WgfvKK4gWeTuXxQ = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968713, 2130968714, 2130968715, 2130968787, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968933, 2130968936, 2130968937, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969151, 2130969244, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969310, 2130969311, 2130969315};
  public static final int[] nvaabeLdVJc7h = {2130968939, 2130969535};
  /**
   * Skips 2130969270 and 2130969293, both present in D4E0FlcGDjfLfpWH5j9GZGLXj4R6H. An index taken
   * from that array's layout would land one or two entries later here.
   */
  public static final int[] DJzKgvkB9TAYU8o8 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968666, 2130968669, 2130968713, 2130968714, 2130968715, 2130968787, 2130968932, 2130968936, 2130968937, 2130969001, 2130969017, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969151, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969294, 2130969295, 2130969296, 2130969297, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969310, 2130969315, 2130969480, 2130969481, 2130969524, 2130969531, 2130969536, 2130969550, 2130969858, 2130969860};
  public static final int[] Gc1SjZrt7kLj = {2130969236, 2130969668};
  public static final int[] FbxuFXyKHiLujo = {16842931, 2130969247, 2130969248, 2130969249, 2130969298, 2130969308, 2130969309};
  public static final int[] uFKMtDquSWfpKq4MCi = {2130968676, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968987, 2130968988, 2130968989, 2130969428};
  public static final int[] axatFXpgSBkhl78YQcqf2HUEJ7Sjg = {2130968674, 2130968675, 2130968712, 2130968856, 2130969022, 2130969148, 2130969627, 2130969792};
  /**
   * A single value, 2130969037. The same value is position 12 of kSnXuQa03wLtCOYKnMC and position
   * 2 of JfWWymRx99tmLgyoqWEv.
   */
  public static final int[] E40OY39GnSH6G9xbuch = {2130969037};
  public static final int[] zlSi6hcsZ0LUg7FsUik7iW = {2130968847, 2130969037, 2130969075, 2130969076, 2130969161, 2130969607, 2130969611};
  public static final int[] ebWPWc0gwhzkTIXIIhx = {2130968716, 2130968717};
  public static final int[] D3Uc9oA2F9TlJKV66enLCzH0apgks = {16842766, 2130968695, 2130968696, 2130968731, 2130969037, 2130969053, 2130969090, 2130969091, 2130969161, 2130969173, 2130969414, 2130969545, 2130969570, 2130969590, 2130969598, 2130969607, 2130969867};
  /**
   * A one-entry array whose value, 2130968716, is also position 0 of ebWPWc0gwhzkTIXIIhx just
   * above.
   */
  public static final int[] OMXuZvhEFV = {2130968716};
  public static final int[] h2qnV9L6tM2AWh6dR = {2130969226, 2130969321};
  public static final int[] O3v5Oy8l7A30IH5HS9Tj5hq5OIc = {2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140};
  public static final int[] XKT4hRpWfMVkXu3bzEXj63kgEFn0 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969132, 2130969141, 2130969142, 2130969143, 2130969865};
  public static final int[] yWVGgrHV2efBOuJqTo = {16843017, 16843264, 2130969146};
  /**
   * Three entries. The next array drops the middle value 16842960, so position 1 holds 16842960
   * here but 16842961 there, while position 0 agrees.
   */
  public static final int[] EEUqra5nqaWZ7U34rOBrB3c2O8YWQ = {16842755, 16842960, 16842961};
  public static final int[] cmylvfCdwo4Z = {16842755, 16842961};
  public static final int[] gpeI7mIexElCtQLEXWRBDmvnKEr = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
  public static final int[] P3R7DKK0WxvU9fiyuNhWKSv = {16843173, 16844052};
  public static final int[] eaBXv9TglC57o8Ct = {2130968665, 2130968728, 2130968750, 2130968955, 2130968977, 2130969188, 2130969189, 2130969190, 2130969191, 2130969507, 2130969572, 2130969573, 2130969574, 2130969880};
  public static final int[] BH7wFxG2rMgyK = {2130969361, 2130969362, 2130969363, 2130969509, 2130969511, 2130969512, 2130969515};
  /**
   * 19 entries. Unlike oiKfCXNo102y80CKTnYicK8 it keeps 16843552 and 16843553, so its position 1
   * is 16843552, whereas position 1 there is 16843554.
   */
  public static final int[] BE7ieiMij6cQWqGqk3aA = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968979, 2130969147, 2130969480, 2130969482, 2130969856, 2130969858, 2130969860};
  /**
   * 21 entries, the first 16 identical to ZG0umIbUtc3Ap two lines down. Position 16 then differs:
   * 2130969882 here, 2130969881 there.
   */
  public static final int[] oiKfCXNo102y80CKTnYicK8 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968979, 2130969147, 2130969480, 2130969482, 2130969858, 2130969860, 2130969882, 2130969883, 2130969884, 2130969885, 2130969886};
  public static final int[] wnFXvWZtng4tji = {2130968979, 2130969017, 2130969147, 2130969234, 2130969482, 2130969524, 2130969526, 2130969527, 2130969528, 2130969529, 2130969621, 2130969858};
  /**
   * Shares its first 16 values with oiKfCXNo102y80CKTnYicK8, then starts its tail at 2130969881.
   * Position 20 is therefore 2130969885 here and 2130969886 there.
   */
  public static final int[] ZG0umIbUtc3Ap = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968979, 2130969147, 2130969480, 2130969482, 2130969858, 2130969860, 2130969881, 2130969882, 2130969883, 2130969884, 2130969885};
  public static final int[] PFjo5vSiN0xO4S = {2130969147, 2130969482, 2130969483, 2130969484, 2130969499, 2130969501, 2130969502, 2130969862, 2130969863, 2130969864, 2130969875, 2130969876, 2130969877};
  public static final int[] eVam7EtYxeMwwWQYk8utWQ3nQU5GL = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968713, 2130968714, 2130968715, 2130968787, 2130968936, 2130968937, 2130969151, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969310, 2130969315, 2130969413, 2130969417, 2130969429, 2130969433};
  public static final int[] qPZIUDUWJzzwtk = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969006, 2130969011, 2130969424, 2130969606};
  public static final int[] nZO0UpOtJOEV77uhU14QA7r = {16842931, 16842996, 16842997, 16843137};
  public static final int[] NcUAolxvqX = {2130969192, 2130969196};
  public static final int[] qKi5Q8tLPKZ4EdlH3Qkbtq = {16843436, 16843437};
  public static final int[] SvMfHY7FZqguXPSRVsYYmgQi = {2130968688, 2130968689, 2130968690, 2130968691};
  /**
   * Six consecutive values, so here alone position k holds 2130969364 plus k for k from 0 to 5.
   * Position 3, for instance, holds 2130969367.
   */
  public static final int[] e8FBMRZsefSFqIvTmuUDjfsL0 = {2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369};
  public static final int[] rBJJUJrNNsqnzs1 = {16843296, 16843916, 2130969614, 2130969615, 2130969616, 2130969617};
  public static final int[] OslTF3yrxgfjPf2hDS = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968695, 2130968696, 2130968965, 2130969037, 2130969174, 2130969176, 2130969177, 2130969178, 2130969180, 2130969181, 2130969570, 2130969590, 2130969598, 2130969671, 2130969672, 2130969831};
  public static final int[] xAixIqEci8oeesGHPBMlIjzMoq6uS = {16842766, 2130968792, 2130969587, 2130969620};
  public static final int[] NwFFVvHDtzlwQfhOeqzoKnfpt = {16843277, 2130968990, 2130968991, 2130968992, 2130968993, 2130969495, 2130969555, 2130969897, 2130969898, 2130969899};
  public static final int[] O9FRZvZ1XwIZm7 = {16843191, 16843192, 16843193, 16843194, 2130969207, 2130969219, 2130969220, 2130969227, 2130969228, 2130969232};
  public static final int[] obOZph421eUqoNgXaX = {16843237, 2130968771, 2130968794, 2130968796, 2130968797, 2130968798, 2130968799, 2130969570, 2130969590, 2130969598, 2130969662, 2130969671, 2130969672};
  public static final int[] Iv7V58YTP23ZjnmSev9m = {16843015, 2130968756, 2130968758, 2130968760, 2130968761, 2130968766, 2130968786, 2130968801, 2130969054, 2130969061, 2130969869};
  public static final int[] WM4kGLINVW1SCjPY1p9VjseXsJLCD = {2130969663, 2130969664};
  public static final int[] EcEYcYGHrbn3UBs70xraPOuE = {2130969007, 2130969009, 2130969010, 2130969012, 2130969242};
  public static final int[] QeGMQ84Z14ZuACKxc7 = {2130968766, 2130969869};
  /**
   * This pair, 2130969590 and 2130969598, recurs near the ends of many arrays in the block, at a
   * different position in each.
   */
  public static final int[] eTnIriXBDSOGvu7aK5iPJ1g2bR = {2130969590, 2130969598};
  public static final int[] adNiCCGnpB7H2 = {2130969795, 2130969796, 2130969797, 2130969849, 2130969850, 2130969851};
  /**
   * Three entries that differ from VjHjIFvnWHxiNhyd only at position 0 (16843958 here, 16842804
   * there). Positions 1 and 2 select the same values in both arrays.
   */
  public static final int[] keaLo9Om6jwml = {16843958, 16844159, 2130969320};
  public static final int[] VjHjIFvnWHxiNhyd = {16842804, 16844159, 2130969320};
  public static final int[] yZ8bIMlqnz6qeIG = {2130968835, 2130969235};
  public static final int[] STqK590HvWwXP8QrAVcz83 = {2130969339, 2130969341, 2130969489, 2130969680, 2130969817};
  public static final int[] nkBEJ751nq1vA = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
  public static final int[] fV0vOSQ9dRHPMefeSRwMrwo = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968664, 2130968940, 2130969180, 2130969181, 2130969497, 2130969604, 2130969839};
  public static final int[] yMWQJUFO50 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969544, 2130969673};
  public static final int[] gSYkgVOD1BNrxOAHSMviUGF = {2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439};
  public static final int[] F1g0GPTRAm0ki9Y26Uf = {2130968666, 2130968669, 2130969017, 2130969479, 2130969481, 2130969524, 2130969548, 2130969549, 2130969550, 2130969858};
  public static final int[] uh74S947T27KDEs9o = {2130969500, 2130969503};
  public static final int[] b1TlP25Tropt9x = {2130968672, 2130968978, 2130969244, 2130969440, 2130969480, 2130969608};
  public static final int[] EKIUZNFI5BKWDj3Jx4PpT = {2130968994, 2130969245};
  public static final int[] r0wTGoegnomSX5gkT3TDsWiREau = {2130969722, 2130969723, 2130969724};
  public static final int[] NnAcJc78o66dvVeROIlv9 = {16843093, 16843097, 16843173, 2130969360, 2130969590};
  public static final int[] LqmzDGOtd0HUO = {2130968695, 2130969037, 2130969205, 2130969206, 2130969211, 2130969212, 2130969216, 2130969217, 2130969218, 2130969230, 2130969231, 2130969232, 2130969240, 2130969425};
  public static final int[] ddkuo4Og4pRyilHH = {2130969154, 2130969214, 2130969427, 2130969509, 2130969515};
  public static final int[] FPZY7thdcPqFWsRmJXUb9GsBa = {16842931, 16842964, 16842973, 16843039, 2130968734, 2130969009, 2130969010, 2130969028, 2130969037, 2130969154, 2130969206, 2130969208, 2130969210, 2130969211, 2130969212, 2130969213, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969229, 2130969232, 2130969233, 2130969425, 2130969590, 2130969598, 2130969674, 2130969675, 2130969676, 2130969677, 2130969840};
  public static final int[] kUMcGjuWsvVX1Yjat5onGRyicPDBL = {2130968832, 2130969721};
  public static final int[] MZEOxDQ4v3DgqZ = {2130968677, 2130969014, 2130969015, 2130969016, 2130969319, 2130969409, 2130969416, 2130969485, 2130969493, 2130969505, 2130969571, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969841, 2130969842, 2130969843};
  public static final int[] TNfrDKcaLoCPrjQ8R7fFcDeDiO7O0 = {16843126, 16843465, 2130969506};
  public static final int[] yuwu6BNlhKYz = {2130969659};
  public static final int[] tprhiSNwK0MEeBuZ = {16842972, 16843551, 2130969286, 2130969480, 2130969878};
  /**
   * A single value, 2130969392, which is position 1 of LqwFuMzL8j1iSb9ZlCdYXL0z.
   */
  public static final int[] mRz11iq1Qs9m = {2130969392};
  public static final int[] Yopn6VZIkyDgdFUrFmHR = {2130969431, 2130969870};
  public static final int[] BsktPjgOKnlqQmhYS1DmwfqOZ8Dw = {2130969508, 2130969514};
  public static final int[] pzE9aT090ZppdeLYctAhWW8FF = {16842948, 16842987, 16842993, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969246, 2130969569, 2130969626, 2130969650};
  public static final int[] A50r8nawXw8uYDYJ19l = {2130969200};
  public static final int[] AuzLna4Kp5G73iWySq = {2130968723};
  public static final int[] yZgEJAEPr8rIQ1uBmMj = {16842804, 16843087, 16843088, 2130968995, 2130968997, 2130969037, 2130969145, 2130969162, 2130969489, 2130969671, 2130969672, 2130969815};
  public static final int[] aEXiUZ94BzODv0dar = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968667, 2130968668, 2130968679, 2130968837, 2130968930, 2130968996, 2130969150, 2130969154, 2130969162, 2130969182, 2130969243, 2130969551, 2130969552, 2130969580, 2130969581, 2130969582, 2130969678, 2130969687, 2130969868, 2130969879};
  /**
   * Ten entries with 2130968965 absent, so position 4 holds 2130968964 and position 5 jumps to
   * 2130968966.
   */
  public static final int[] d867AINRQMNIsO1TQ7KwdK = {2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970};
  public static final int[] NhJOywqp4RUQvxkYPYYKpxJM = {2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130969590, 2130969598, 2130969671, 2130969672};
  public static final int[] Se0ZUQihzaHNuZJJeHluy5HEjtrR = {16843039, 16843040, 16843840, 2130968695, 2130968718, 2130968958, 2130969590, 2130969598};
  public static final int[] ToIBf2cMIX = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969152, 2130969153, 2130969238, 2130969239, 2130969432, 2130969793, 2130969794, 2130969798, 2130969799, 2130969800, 2130969804, 2130969805, 2130969806, 2130969810, 2130969811, 2130969812, 2130969845, 2130969846, 2130969847, 2130969852};
  public static final int[] S9M5YspMS5qpniA5aPYqnQWn8dTd7 = {2130969623, 2130969624, 2130969625};
  public static final int[] XEq3Y5JjFDaIKKhFOjyrZhf41jfm = {16843039, 2130968612, 2130968670, 2130968692, 2130968695, 2130968696, 2130969037, 2130969410, 2130969590, 2130969598};
  public static final int[] KiYFcl058PuTW7r5 = {16842930, 16843126, 16843131, 16843362, 2130969539};
  public static final int[] M8cfLbw93s = {16842960, 2130968938};
  /**
   * Same contents as BkR8KGglkeEIgQMP, as a separate array object.
   */
  public static final int[] NYPor6qFWb8Gl1FDG7YuIIy4O = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
  public static final int[] YKSHY3mxMoZnzEY4 = {16843161};
  public static final int[] VuLvRht85cjpTz51t23wfLI33noQ = {2130968998};
  public static final int[] zz4rkZPQCUrMG = {16843044, 16843045, 16843074, 2130969609, 2130969630, 2130969688, 2130969689, 2130969691, 2130969801, 2130969802, 2130969803, 2130969844, 2130969854, 2130969855};
  /**
   * A single value, 2130969869, which is also the last entry of QeGMQ84Z14ZuACKxc7 (position 1)
   * and of Iv7V58YTP23ZjnmSev9m (position 10).
   */
  public static final int[] QEML4sRYJBQ8CKNqJ0 = {2130969869};
  public static final int[] QHlo7U4QjK01RT3wR = {16842754, 16842994, 16843087};
  /**
   * 27 entries that run upward from 2130969692 with 2130969714 and 2130969717 missing. Position 21
   * holds 2130969713, and position 22 holds 2130969715.
   */
  public static final int[] on8NOGxGwx = {2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969715, 2130969716, 2130969718, 2130969719, 2130969720};
  public static final int[] fJgw7Ke1DccQw1kxRUoL5uXsVhk8 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969133, 2130969142, 2130969726, 2130969781};
  public static final int[] MmoSdNHzpDtbFnpn = {2130969776};
  /**
   * Exactly 72 entries, positions 0 to 71. That covers the whole 0 to 71 span of the index block,
   * with 71 falling on 2130969686.
   */
  public static final int[] wg27mF0LoUgao0mTfJMvkJk6IXZ4 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969062, 2130969063, 2130969066, 2130969156, 2130969157, 2130969158, 2130969159, 2130969165, 2130969166, 2130969167, 2130969168, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969532, 2130969533, 2130969534, 2130969541, 2130969542, 2130969543, 2130969590, 2130969598, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969684, 2130969685, 2130969686};
  public static final int[] d77L2tAnh0d81TJxmND = {16842804, 2130969051, 2130969052};
  /**
   * 30 entries, positions 0 to 29. Its position 1, 16843072, is also position 1 of
   * zHQCE5YQZK1z46x.
   */
  public static final int[] ahsMs0uvfq46Y9W = {16842927, 16843072, 2130968757, 2130968845, 2130968846, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130969338, 2130969340, 2130969411, 2130969425, 2130969487, 2130969488, 2130969539, 2130969679, 2130969681, 2130969682, 2130969816, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969827, 2130969828};
  public static final int[] caBmEtsLErKQ5nA6Dw = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968695};
  /**
   * Twelve entries. It starts at 16843552, which is position 1 of BE7ieiMij6cQWqGqk3aA, and it
   * lacks that array's run from 2130968979 to 2130969482, so its last value, 2130969856, sits at
   * position 11 here.
   */
  public static final int[] HKMuh6OaJOuCIlqrJlxvsoYsNp = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969856};
  public static final int[] eLyhO6JnNgPcCuDZiunF = {16842960, 2130968685, 2130968934, 2130968935, 2130969032, 2130969245, 2130969477, 2130969524, 2130969651, 2130969857, 2130969859};
  /**
   * 2130968938 is position 0 here but position 1 of M8cfLbw93s. This is another case of a shared
   * value needing a different index in each array.
   */
  public static final int[] y9ocEkBXaRYQ = {2130968938, 2130969564, 2130969565, 2130969566, 2130969567};
  public static final int[] qQgZx1ButfBBkwkdG40Hf = {16842752, 16842970, 2130969510, 2130969513, 2130969791};
  public static final int[] iVC7rKQaaR = {16842964, 2130968695, 2130968696};
  /**
   * A one-entry array holding 16842948, which is also position 0 of several of the long arrays
   * above.
   */
  public static final int[] XJWggshknFLEmwmD48i6d1U56e3DR = {16842948};
  /**
   * Three entries. 16842994 sits at position 1 here and at position 1 of QHlo7U4QjK01RT3wR as
   * well, while the two arrays differ at positions 0 and 2.
   */
  public static final int[] X4YRIcXVE5w5iq = {16842960, 16842994, 16842995};

  /**
   * Empty and private. Without any declared constructor Java would supply a public no-argument
   * one, so this declaration is what blocks instantiation.
   */
  private R$styleable() {}
}
