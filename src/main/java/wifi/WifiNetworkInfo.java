/*
 * Holds one network's details: its name, whether it is open, an encryption label with its
 * EncryptionSafety level, device and hotspot IP strings, a strength and a download speed. Every
 * field is final and set once by the constructor. equals, hashCode and toString each cover all
 * eight fields in constructor order, so two instances built from the same arguments are equal and
 * hash alike, which makes them usable as map or set keys.
 */
package wifi;

import kotlin.jvm.internal.Intrinsics;

public final class WifiNetworkInfo {
    private final String deviceIp;
    /**
     * encryption is a free-form label while encryptionType is the graded level; the constructor
     * does not check that the two agree.
     */
    private final EncryptionSafety encryptionType;
    private final String encryption;
    private final String hotspotIp;
    private final boolean isOpenNetwork;
    private final String name;
    private final int speedDown;
    private final int strength;

    /**
     * All five reference arguments must be non-null or checkNotNullParameter throws; the two ints
     * and the boolean are stored as given, with no range check.
     */
    public WifiNetworkInfo(String name, boolean isOpenNetwork, String encryption, EncryptionSafety encryptionType, String deviceIp, String hotspotIp, int strength, int speedDown) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(encryption, "encryption");
        Intrinsics.checkNotNullParameter(encryptionType, "encryptionType");
        Intrinsics.checkNotNullParameter(deviceIp, "deviceIp");
        Intrinsics.checkNotNullParameter(hotspotIp, "hotspotIp");
        this.name = name;
        this.isOpenNetwork = isOpenNetwork;
        this.encryption = encryption;
        this.encryptionType = encryptionType;
        this.deviceIp = deviceIp;
        this.hotspotIp = hotspotIp;
        this.strength = strength;
        this.speedDown = speedDown;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WifiNetworkInfo)) {
            return false;
        }
        WifiNetworkInfo networkInfo = (WifiNetworkInfo) other;
        // The name is compared first, so instances with different names short-circuit before the
        // other seven fields are read; strings go through areEqual and the enum is compared by
        // identity.
        return Intrinsics.areEqual(this.name, networkInfo.name) && this.isOpenNetwork == networkInfo.isOpenNetwork && Intrinsics.areEqual(this.encryption, networkInfo.encryption) && this.encryptionType == networkInfo.encryptionType && Intrinsics.areEqual(this.deviceIp, networkInfo.deviceIp) && Intrinsics.areEqual(this.hotspotIp, networkInfo.hotspotIp) && this.strength == networkInfo.strength && this.speedDown == networkInfo.speedDown;
    }

    public final String getDeviceIp() {
        return this.deviceIp;
    }

    public final String getEncryption() {
        return this.encryption;
    }

    public final EncryptionSafety getEncryptionType() {
        return this.encryptionType;
    }

    public final String getHotspotIp() {
        return this.hotspotIp;
    }

    public final String getName() {
        return this.name;
    }

    public final int getSpeedDown() {
        return this.speedDown;
    }

    public final int getStrength() {
        return this.strength;
    }

    @Override
    public int hashCode() {
        // Starts from the name hash times 31 and adds 1 for an open network, then for each
        // remaining field multiplies by 31 and adds its hash, with Integer.hashCode returning the
        // int itself; for example, a name hash of 1 on an open network gives 32 before the
        // encryption hash is folded in. Overflow wraps around silently, which only changes the
        // hash value.
        int hashCode = this.name.hashCode() * 31;
        int open = this.isOpenNetwork ? 1 : 0;
        return ((((((hashCode + open) * 31 + this.encryption.hashCode()) * 31 + this.encryptionType.hashCode()) * 31
                + this.deviceIp.hashCode()) * 31 + this.hotspotIp.hashCode()) * 31
                + Integer.hashCode(this.strength)) * 31 + Integer.hashCode(this.speedDown);
    }

    public final boolean isOpenNetwork() {
        return this.isOpenNetwork;
    }

    @Override
    public String toString() {
        // The output starts with NetworkInfo( and lists the fields as name=value pairs in
        // constructor order; encryptionType prints as its constant name, for example SAFELY.
        String name = this.name;
        boolean isOpenNetwork = this.isOpenNetwork;
        String encryption = this.encryption;
        EncryptionSafety encryptionType = this.encryptionType;
        String deviceIp = this.deviceIp;
        String hotspotIp = this.hotspotIp;
        int strength = this.strength;
        int speedDown = this.speedDown;
        StringBuilder sb = new StringBuilder("NetworkInfo(name=");
        sb.append(name);
        sb.append(", isOpenNetwork=");
        sb.append(isOpenNetwork);
        sb.append(", encryption=");
        sb.append(encryption);
        sb.append(", encryptionType=");
        sb.append(encryptionType);
        sb.append(", deviceIp=");
        sb.append(deviceIp);
        sb.append(", hotspotIp=");
        sb.append(hotspotIp);
        sb.append(", strength=");
        sb.append(strength);
        sb.append(", speedDown=");
        sb.append(speedDown);
        sb.append(")");
        return sb.toString();
    }
}
