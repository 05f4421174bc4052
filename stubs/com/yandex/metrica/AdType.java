// Stand-in for Yandex AppMetrica's AdType.
package com.yandex.metrica;

public enum AdType {
    BANNER, NATIVE, INTERSTITIAL, REWARDED, OTHER
}
