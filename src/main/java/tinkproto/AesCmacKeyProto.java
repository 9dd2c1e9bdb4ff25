package tinkproto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.u_2;

/** Fields: version = 1, key_value = 2, params = 3 (AesCmacParams). */
public final class AesCmacKeyProto extends GeneratedMessageLite {
    AesCmacKeyProto() {
        super("ubm");
    }

    @Override
    protected GeneratedMessageLite child(int field) {
        return new AesCmacParamsProto();
    }

    public static u_2 newBuilder() {
        return new u_2(new AesCmacKeyProto());
    }

    public static void setKeyValue(AesCmacKeyProto message, h_2 value) {
        message.set(2, value);
    }

    public static void setParams(AesCmacKeyProto message, AesCmacParamsProto value) {
        message.set(3, value);
    }

    public int getVersion() {
        return getInt(1);
    }

    public h_2 getKeyValue() {
        return getBytes(2);
    }

    public AesCmacParamsProto getParams() {
        return (AesCmacParamsProto) getMessage(3);
    }

    public static AesCmacKeyProto parseFrom(h_2 data, o_2 registry) throws c0_2 {
        return parse(new AesCmacKeyProto(), data);
    }
}
