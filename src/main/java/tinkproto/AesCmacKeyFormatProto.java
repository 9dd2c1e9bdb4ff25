/*
 * A message holding a key size in field 1 and nested tag-size params in field 2. It is built
 * either from a fresh instance wrapped in a Builder or filled in place by the static setters, and
 * read back through the inherited getInt and getMessage. parseFrom fills a new empty instance from
 * bytes.
 */
package tinkproto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.Builder;

/** Fields: key_size = 1, params = 2 (AesCmacParams). */
public final class AesCmacKeyFormatProto extends GeneratedMessageLite {
    AesCmacKeyFormatProto() {
        super("um");
    }

    @Override
    protected GeneratedMessageLite child(int field) {
        // Returns a new AesCmacParamsProto whatever the field number, since params is the only
        // nested message here.
        return new AesCmacParamsProto();
    }

    public static Builder newBuilder() {
        return new Builder(new AesCmacKeyFormatProto());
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

    public static AesCmacKeyFormatProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parse(new AesCmacKeyFormatProto(), data);
    }
}
