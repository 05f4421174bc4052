/*
 * Pairs a ScanResult with a display name, an EncryptionSafety level and a connected flag, all held
 * in final fields. The constructor rejects null for the three references, so equals, hashCode and
 * toString use them without null checks. Two items are equal only when all four fields match.
 */
package wifi;

import kotlin.jvm.internal.Intrinsics;

import android.net.wifi.ScanResult;

public final class WifiListItem {
    private final boolean connected;
    private final EncryptionSafety encryption;
    private final String name;
    private final ScanResult scanResult;

    public WifiListItem(ScanResult scanResult, String name, EncryptionSafety encryption, boolean connected) {
        Intrinsics.checkNotNullParameter(scanResult, "scanResult");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(encryption, "encryption");
        this.scanResult = scanResult;
        this.name = name;
        this.encryption = encryption;
        this.connected = connected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WifiListItem)) {
            return false;
        }
        WifiListItem wiFiList = (WifiListItem) other;
        // The enum field is compared by identity, which matches equality for enum constants; the
        // ScanResult and the name go through areEqual.
        return Intrinsics.areEqual(this.scanResult, wiFiList.scanResult) && Intrinsics.areEqual(this.name, wiFiList.name) && this.encryption == wiFiList.encryption && this.connected == wiFiList.connected;
    }

    public final EncryptionSafety getEncryption() {
        return this.encryption;
    }

    public final String getName() {
        return this.name;
    }

    public final ScanResult getScanResult() {
        return this.scanResult;
    }

    @Override
    public int hashCode() {
        // Folds scanResult, name and encryption with multiplier 31, then multiplies by 31 once
        // more before the connected flag is added; for example, hashes 2, 3 and 5 give
        // ((2*31+3)*31+5)*31 = 62620, and a connected item adds 1 to that.
        int hashCode = (this.encryption.hashCode() + ((this.name.hashCode() + (this.scanResult.hashCode() * 31)) * 31)) * 31;
        boolean connected = this.connected;
        int flag = connected ? 1 : 0;
        if (connected) {
            flag = 1;
        }
        return hashCode + flag;
    }

    public final boolean isConnected() {
        return this.connected;
    }

    @Override
    public String toString() {
        // The output starts with WiFiList( and lists the four fields as name=value pairs in
        // constructor order.
        return "WiFiList(scanResult=" + this.scanResult + ", name=" + this.name + ", encryption=" + this.encryption + ", connected=" + this.connected + ")";
    }
}
