package tinkproto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.u_2;

/** Fields: params = 1 (HmacParams), key_size = 2, version = 3. */
public final class HmacKeyFormatProto extends GeneratedMessageLite {
    HmacKeyFormatProto() {
        super("muu");
    }

    @Override
    protected GeneratedMessageLite child(int field) {
        return new HmacParamsProto();
    }

    public static u_2 newBuilder() {
        return new u_2(new HmacKeyFormatProto());
    }

    public static void setParams(HmacKeyFormatProto message, HmacParamsProto value) {
        message.set(1, value);
    }

    public static void setKeySize(HmacKeyFormatProto message, int value) {
        message.set(2, value);
    }

    public HmacParamsProto getParams() {
        return (HmacParamsProto) getMessage(1);
    }

    public int getKeySize() {
        return getInt(2);
    }

    public int getVersion() {
        return getInt(3);
    }

    public static HmacKeyFormatProto parseFrom(h_2 data, o_2 registry) throws c0_2 {
        return parse(new HmacKeyFormatProto(), data);
    }
}
