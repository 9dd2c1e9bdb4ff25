/*
 * A key message with a version in field 1, the raw key bytes in field 2 and nested tag-size params
 * in field 3. The static setters write straight into a given instance, the getters read through
 * the inherited typed accessors, and parseFrom fills a fresh empty instance from bytes.
 */
package tinkproto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.Builder;

/** Fields: version = 1, key_value = 2, params = 3 (AesCmacParams). */
public final class AesCmacKeyProto extends GeneratedMessageLite {
    AesCmacKeyProto() {
        super("ubm");
    }

    @Override
    protected GeneratedMessageLite child(int field) {
        // Returns a new AesCmacParamsProto whatever the field number, since params is the only
        // nested message.
        return new AesCmacParamsProto();
    }

    public static Builder newBuilder() {
        return new Builder(new AesCmacKeyProto());
    }

    public static void setKeyValue(AesCmacKeyProto message, ByteString value) {
        message.set(2, value);
    }

    public static void setParams(AesCmacKeyProto message, AesCmacParamsProto value) {
        message.set(3, value);
    }

    /**
     * Field 1 is filled only by parsing, because no setter here writes it.
     */
    public int getVersion() {
        return getInt(1);
    }

    public ByteString getKeyValue() {
        return getBytes(2);
    }

    public AesCmacParamsProto getParams() {
        return (AesCmacParamsProto) getMessage(3);
    }

    public static AesCmacKeyProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parse(new AesCmacKeyProto(), data);
    }
}
