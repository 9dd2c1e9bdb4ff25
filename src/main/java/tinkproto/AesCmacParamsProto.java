package tinkproto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.u_2;

/** Fields: tag_size = 1. */
public final class AesCmacParamsProto extends GeneratedMessageLite {
    AesCmacParamsProto() {
        super("u");
    }

    public static u_2 newBuilder() {
        return new u_2(new AesCmacParamsProto());
    }

    public static void setTagSize(AesCmacParamsProto message, int value) {
        message.set(1, value);
    }

    public int getTagSize() {
        return getInt(1);
    }
}
