/*
 * A key-format message with nested HMAC params in field 1, a key size in field 2 and a version in
 * field 3. The static setters write params and key size into a given instance, the getters read
 * through the inherited typed accessors, and parseFrom builds a fresh instance from bytes.
 */
package tinkproto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.Builder;

/** Fields: params = 1 (HmacParams), key_size = 2, version = 3. */
public final class HmacKeyFormatProto extends GeneratedMessageLite {
    HmacKeyFormatProto() {
        super("muu");
    }

    @Override
    protected GeneratedMessageLite child(int field) {
        // Returns a new HmacParamsProto whatever the field number, since params is the only nested
        // message.
        return new HmacParamsProto();
    }

    public static Builder newBuilder() {
        return new Builder(new HmacKeyFormatProto());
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

    /**
     * Field 3 is filled only by parsing, because no setter here writes it.
     */
    public int getVersion() {
        return getInt(3);
    }

    public static HmacKeyFormatProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parse(new HmacKeyFormatProto(), data);
    }
}
