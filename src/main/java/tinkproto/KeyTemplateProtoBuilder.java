package tinkproto;

import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.u_2;

public final class KeyTemplateProtoBuilder extends u_2 {
    KeyTemplateProtoBuilder(KeyTemplateProto fresh) {
        super(fresh);
    }

    public KeyTemplateProtoBuilder setTypeUrl(String typeUrl) {
        e();
        KeyTemplateProto.put((KeyTemplateProto) o, 1, typeUrl);
        return this;
    }

    public KeyTemplateProtoBuilder setValue(h_2 value) {
        e();
        KeyTemplateProto.put((KeyTemplateProto) o, 2, value);
        return this;
    }

    public KeyTemplateProtoBuilder setOutputPrefixType(OutputPrefixType outputPrefixType) {
        e();
        KeyTemplateProto.put((KeyTemplateProto) o, 3, outputPrefixType.getNumber());
        return this;
    }
}
