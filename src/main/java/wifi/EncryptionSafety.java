/*
 * Names three encryption safety levels; entries caches them in declaration order.
 */
package wifi;

public enum EncryptionSafety {
    DANGEROUS,
    RISKILY,
    SAFELY;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
