/*
 * A message holding the hash function as a stored number plus the tag size, written by static
 * setters and read back as an enum and an int.
 */
package tinkproto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.Builder;

/** Fields: hash = 1 (HashType), tag_size = 2. */
public final class HmacParamsProto extends GeneratedMessageLite {
    HmacParamsProto() {
        super("eu");
    }

    public static Builder newBuilder() {
        return new Builder(new HmacParamsProto());
    }

    public static void setHash(HmacParamsProto message, HashTypeProto value) {
        // Stores the enum's number, not its ordinal, so SHA256 is written as 3. getHash maps the
        // number back through forNumber, so an unknown stored number reads as UNRECOGNIZED.
        message.set(1, value.getNumber());
    }

    public static void setTagSize(HmacParamsProto message, int value) {
        message.set(2, value);
    }

    public HashTypeProto getHash() {
        return HashTypeProto.forNumber(getInt(1));
    }

    public int getTagSize() {
        return getInt(2);
    }
}
