package tinkproto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.u_2;

/** Fields: key_size = 1, params = 2 (AesCmacParams). */
public final class AesCmacKeyFormatProto extends GeneratedMessageLite {
    AesCmacKeyFormatProto() {
        super("um");
    }

    @Override
    protected GeneratedMessageLite child(int field) {
        return new AesCmacParamsProto();
    }

    public static u_2 newBuilder() {
        return new u_2(new AesCmacKeyFormatProto());
    }

    public static void setKeySize(AesCmacKeyFormatProto message, int value) {
        message.set(1, value);
    }

    public static void setParams(AesCmacKeyFormatProto message, AesCmacParamsProto value) {
        message.set(2, value);
    }

    public int getKeySize() {
        return getInt(1);
    }

    public AesCmacParamsProto getParams() {
        return (AesCmacParamsProto) getMessage(2);
    }

    public static AesCmacKeyFormatProto parseFrom(h_2 data, o_2 registry) throws c0_2 {
        return parse(new AesCmacKeyFormatProto(), data);
    }
}
