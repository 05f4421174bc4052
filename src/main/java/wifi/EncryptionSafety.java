package wifi;

public enum EncryptionSafety {
    DANGEROUS,
    RISKILY,
    SAFELY;

    /**
     * Built from values(), so it lists the constants in declaration order.
     */
    private static final kotlinenums.EnumEntries entries = kotlinenums.EnumEntriesKt.enumEntries(values());
}
