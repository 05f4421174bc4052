// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration: what initialization reports (nothing is read from it).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
