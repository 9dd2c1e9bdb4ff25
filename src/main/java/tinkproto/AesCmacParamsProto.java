/*
 * A one-field message holding the tag size. It is set by the static setTagSize on a given instance
 * and read back through getInt.
 */
package tinkproto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.Builder;

/** Fields: tag_size = 1. */
public final class AesCmacParamsProto extends GeneratedMessageLite {
    AesCmacParamsProto() {
        super("u");
    }

    public static Builder newBuilder() {
        return new Builder(new AesCmacParamsProto());
    }

    public static void setTagSize(AesCmacParamsProto message, int value) {
        message.set(1, value);
    }

    public int getTagSize() {
        return getInt(1);
    }
}
