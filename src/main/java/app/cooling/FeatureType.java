package app.cooling;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FeatureType {
    CPU("cpu"),
    MEMORY("memory"),
    JUNK("junk"),
    ENERGY("energy"),
    SOLVALOR("solvalor"),
    DEAD_PIXELS("deadpixels"),
    WIFI_SECURITY("wifi"),
    DANGEROUS_APPS("da");

    private final String label;
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    FeatureType(String label) {
        this.label = label;
    }
}
