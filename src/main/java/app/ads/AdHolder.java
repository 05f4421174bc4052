/*
 * Immutable value holder for six ad unit strings: a splash, banner and action slot for each of two
 * networks, in the Kotlin data-class pattern. The constructor rejects null for every argument, so
 * all fields are non-null afterwards. equals, hashCode and toString each cover all six fields in
 * declaration order, so two holders built from the same strings are interchangeable, for example
 * as map keys.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class AdHolder {
    private final String splashAdmob;
    private final String bannerAdmob;
    private final String actionAdmob;
    private final String splashApplovin;
    private final String bannerApplovin;
    private final String actionApplovin;

    public AdHolder(
            String splashAdmob,
            String bannerAdmob,
            String actionAdmob,
            String splashApplovin,
            String bannerApplovin,
            String actionApplovin) {
        // checkNotNullParameter throws at once on a null argument and names the parameter, which
        // is what lets hashCode below call hashCode() on each field without null checks.
        Intrinsics.checkNotNullParameter(splashAdmob, "splashAdmob");
        Intrinsics.checkNotNullParameter(bannerAdmob, "bannerAdmob");
        Intrinsics.checkNotNullParameter(actionAdmob, "actionAdmob");
        Intrinsics.checkNotNullParameter(splashApplovin, "splashApplovin");
        Intrinsics.checkNotNullParameter(bannerApplovin, "bannerApplovin");
        Intrinsics.checkNotNullParameter(actionApplovin, "actionApplovin");
        this.splashAdmob = splashAdmob;
        this.bannerAdmob = bannerAdmob;
        this.actionAdmob = actionAdmob;
        this.splashApplovin = splashApplovin;
        this.bannerApplovin = bannerApplovin;
        this.actionApplovin = actionApplovin;
    }

    public final String getBannerApplovin() {
        return this.bannerApplovin;
    }

    public final String getActionApplovin() {
        return this.actionApplovin;
    }

    public final String getSplashApplovin() {
        return this.splashApplovin;
    }

    public final String getSplashAdmob() {
        return this.splashAdmob;
    }

    public final String getActionAdmob() {
        return this.actionAdmob;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdHolder)) {
            return false;
        }
        AdHolder other = (AdHolder) o;
        // Fields are compared one at a time in declaration order, and the first mismatch returns
        // false; areEqual tolerates null, although the constructor already rules it out.
        if (!Intrinsics.areEqual(splashAdmob, other.splashAdmob)) {
            return false;
        }
        if (!Intrinsics.areEqual(bannerAdmob, other.bannerAdmob)) {
            return false;
        }
        if (!Intrinsics.areEqual(actionAdmob, other.actionAdmob)) {
            return false;
        }
        if (!Intrinsics.areEqual(splashApplovin, other.splashApplovin)) {
            return false;
        }
        if (!Intrinsics.areEqual(bannerApplovin, other.bannerApplovin)) {
            return false;
        }
        if (!Intrinsics.areEqual(actionApplovin, other.actionApplovin)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-based polynomial over all six fields, consistent with equals so that equal holders
        // hash equally; int overflow simply wraps. If two holders differ only in actionApplovin,
        // their hashes differ by exactly the difference of those two strings' hashCodes.
        return ((((splashAdmob.hashCode() * 31 + bannerAdmob.hashCode()) * 31 + actionAdmob.hashCode())
                * 31 + splashApplovin.hashCode()) * 31 + bannerApplovin.hashCode()) * 31
                + actionApplovin.hashCode();
    }

    @Override
    public String toString() {
        // Every field is printed with its name, so full ad unit ids appear in any log that prints
        // a holder.
        return "AdHolder(splashAdmob=" + splashAdmob + ", bannerAdmob=" + bannerAdmob + ", actionAdmob="
                + actionAdmob + ", splashApplovin=" + splashApplovin + ", bannerApplovin=" + bannerApplovin
                + ", actionApplovin=" + actionApplovin + ")";
    }
}
