package tinkproto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.u_2;

/** Fields: version = 1, params = 2 (HmacParams), key_value = 3. */
public final class HmacKeyProto extends GeneratedMessageLite {
    HmacKeyProto() {
        super("umb");
    }

    @Override
    protected GeneratedMessageLite child(int field) {
        return new HmacParamsProto();
    }

    public static u_2 newBuilder() {
        return new u_2(new HmacKeyProto());
    }

    public static void setParams(HmacKeyProto message, HmacParamsProto value) {
        message.set(2, value);
    }

    public static void setKeyValue(HmacKeyProto message, h_2 value) {
        message.set(3, value);
    }

    public int getVersion() {
        return getInt(1);
    }

    public HmacParamsProto getParams() {
        return (HmacParamsProto) getMessage(2);
    }

    public h_2 getKeyValue() {
        return getBytes(3);
    }

    public static HmacKeyProto parseFrom(h_2 data, o_2 registry) throws c0_2 {
        return parse(new HmacKeyProto(), data);
    }
}
