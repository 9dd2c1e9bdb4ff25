/*
 * A key message with a version in field 1, nested HMAC params in field 2 and the raw key bytes in
 * field 3. The static setters fill params and key bytes on a given instance, the getters read
 * through the inherited typed accessors, and parseFrom fills a fresh instance from bytes.
 */
package tinkproto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.Builder;

/** Fields: version = 1, params = 2 (HmacParams), key_value = 3. */
public final class HmacKeyProto extends GeneratedMessageLite {
    HmacKeyProto() {
        super("umb");
    }

    @Override
    protected GeneratedMessageLite child(int field) {
        // Returns a new HmacParamsProto whatever the field number, since params is the only nested
        // message.
        return new HmacParamsProto();
    }

    public static Builder newBuilder() {
        return new Builder(new HmacKeyProto());
    }

    public static void setParams(HmacKeyProto message, HmacParamsProto value) {
        message.set(2, value);
    }

    public static void setKeyValue(HmacKeyProto message, ByteString value) {
        message.set(3, value);
    }

    /**
     * Field 1 is filled only by parsing, because no setter here writes it.
     */
    public int getVersion() {
        return getInt(1);
    }

    public HmacParamsProto getParams() {
        return (HmacParamsProto) getMessage(2);
    }

    public ByteString getKeyValue() {
        return getBytes(3);
    }

    public static HmacKeyProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parse(new HmacKeyProto(), data);
    }
}
