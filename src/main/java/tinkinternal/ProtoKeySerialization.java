/*
 * Carries a serialized key to a parser without interpreting it: the proto bytes, the type URL
 * naming their format, the key material type, the output prefix type and an id requirement that
 * may be null. The private constructor means instances come only from create, which forwards its
 * arguments unchanged, and every field is public and final.
 */
package tinkinternal;

import com.google.crypto.tink.shaded.protobuf.ByteString;

import tinkproto.KeyMaterialType;
import tinkproto.OutputPrefixType;

/** A key serialized as proto bytes, with its type URL, prefix type and id requirement beside it. */
public final class ProtoKeySerialization implements Serialization {
    public final String typeUrl;
    public final ByteString value;
    public final KeyMaterialType keyMaterialType;
    public final OutputPrefixType outputPrefixType;
    public final Integer idRequirement;

    private ProtoKeySerialization(String typeUrl, ByteString value, KeyMaterialType keyMaterialType, OutputPrefixType outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.keyMaterialType = keyMaterialType;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }

    public static ProtoKeySerialization create(String typeUrl, ByteString value, KeyMaterialType keyMaterialType, OutputPrefixType outputPrefixType, Integer idRequirement) {
        return new ProtoKeySerialization(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement);
    }
}
