/*
 * Provides fluent setters for the three KeyTemplateProto fields. Each setter returns this so calls
 * can chain.
 */
package tinkproto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.Builder;

public final class KeyTemplateProtoBuilder extends Builder {
    KeyTemplateProtoBuilder(KeyTemplateProto fresh) {
        super(fresh);
    }

    public KeyTemplateProtoBuilder setTypeUrl(String typeUrl) {
        // Each setter runs copyOnWrite before writing into instance, and any new setter should
        // keep that order.
        copyOnWrite();
        KeyTemplateProto.put((KeyTemplateProto) instance, 1, typeUrl);
        return this;
    }

    public KeyTemplateProtoBuilder setValue(ByteString value) {
        copyOnWrite();
        KeyTemplateProto.put((KeyTemplateProto) instance, 2, value);
        return this;
    }

    public KeyTemplateProtoBuilder setOutputPrefixType(OutputPrefixType outputPrefixType) {
        copyOnWrite();
        // Stores the number, so RAW is written as 3 and getOutputPrefixType maps it back. A null
        // argument throws here.
        KeyTemplateProto.put((KeyTemplateProto) instance, 3, outputPrefixType.getNumber());
        return this;
    }
}
