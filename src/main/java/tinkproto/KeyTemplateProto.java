/*
 * A template message holding a type URL, value bytes and a prefix type number. Its fields are
 * written only through KeyTemplateProtoBuilder, by way of the package-private put.
 */
package tinkproto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;

/** Fields: type_url = 1, value = 2, output_prefix_type = 3 (OutputPrefixType). */
public final class KeyTemplateProto extends GeneratedMessageLite {
    KeyTemplateProto() {
        super("sbe");
    }

    public static KeyTemplateProtoBuilder newBuilder() {
        return new KeyTemplateProtoBuilder(new KeyTemplateProto());
    }

    static void put(KeyTemplateProto message, int field, Object value) {
        message.set(field, value);
    }

    public String getTypeUrl() {
        return getString(1);
    }

    public ByteString getValue() {
        return getBytes(2);
    }

    public OutputPrefixType getOutputPrefixType() {
        // A stored number outside the enum reads back as UNRECOGNIZED.
        return OutputPrefixType.forNumber(getInt(3));
    }
}
