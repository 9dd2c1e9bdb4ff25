/*
 * Lists proto prefix types with their numbers. forNumber turns a stored number back into its
 * constant, and gives UNRECOGNIZED for any other number.
 */
package tinkproto;

/** Proto enum; the ordinals are relied on by CmacProtoRegistry.toVariant, so keep the order. */
public enum OutputPrefixType {
    UNKNOWN_PREFIX(0), TINK(1), LEGACY(2), RAW(3), CRUNCHY(4), UNRECOGNIZED(-1);

    private final int number;

    OutputPrefixType(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public static OutputPrefixType forNumber(int number) {
        for (OutputPrefixType type : values()) {
            // UNRECOGNIZED is skipped so -1 is reached only through the fallback, while
            // forNumber(4) gives CRUNCHY.
            if (type.number == number && type != UNRECOGNIZED) {
                return type;
            }
        }
        return UNRECOGNIZED;
    }
}
