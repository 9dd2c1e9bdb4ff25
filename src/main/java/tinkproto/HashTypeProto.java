/*
 * Maps hash names to their proto numbers and back. The numbers do not follow declaration order.
 */
package tinkproto;

public enum HashTypeProto {
    UNKNOWN_HASH(0), SHA1(1), SHA384(2), SHA256(3), SHA512(4), SHA224(5), UNRECOGNIZED(-1);

    private final int number;

    HashTypeProto(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public static HashTypeProto forNumber(int number) {
        for (HashTypeProto type : values()) {
            // UNRECOGNIZED is skipped so -1 falls to the default: forNumber(2) gives SHA384, and
            // forNumber(9) gives UNRECOGNIZED.
            if (type.number == number && type != UNRECOGNIZED) {
                return type;
            }
        }
        return UNRECOGNIZED;
    }
}
