/*
 * Wraps one key template as a Serialization so parameters can reach a parser; create is the only
 * way in, and it stores the template as given.
 */
package tinkinternal;

import tinkproto.KeyTemplateProto;

/** Parameters serialized as a key template. */
public final class ProtoParametersSerialization implements Serialization {
    public final KeyTemplateProto keyTemplate;

    private ProtoParametersSerialization(KeyTemplateProto keyTemplate) {
        this.keyTemplate = keyTemplate;
    }

    public static ProtoParametersSerialization create(KeyTemplateProto keyTemplate) {
        return new ProtoParametersSerialization(keyTemplate);
    }
}
