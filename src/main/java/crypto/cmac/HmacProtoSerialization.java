/*
 * Converts HMAC hash types and output prefix variants between their proto enums and object enums.
 * Each converter is built once from paired add calls and then serves lookups both ways. A value
 * with no pair throws GeneralSecurityException instead of returning null.
 */
package crypto.cmac;

import tinkmac.HmacHashType;
import tinkmac.HmacVariant;

import tinkproto.HashTypeProto;
import tinkproto.OutputPrefixType;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

/** Enum mappings between the HMAC protos and HmacParameters. */
public final class HmacProtoSerialization {
    /**
     * Five pairs, each named alike on both sides; for example, SHA256 maps to SHA256.
     */
    public static final EnumConverter<HashTypeProto, HmacHashType> hashTypeConverter = new EnumConverter<HashTypeProto, HmacHashType>()
        .add(HashTypeProto.SHA1, HmacHashType.SHA1)
        .add(HashTypeProto.SHA224, HmacHashType.SHA224)
        .add(HashTypeProto.SHA256, HmacHashType.SHA256)
        .add(HashTypeProto.SHA384, HmacHashType.SHA384)
        .add(HashTypeProto.SHA512, HmacHashType.SHA512);

    /**
     * RAW and NO_PREFIX are the one pair whose names differ, so toProtoEnum(NO_PREFIX) gives RAW.
     */
    public static final EnumConverter<OutputPrefixType, HmacVariant> variantConverter = new EnumConverter<OutputPrefixType, HmacVariant>()
        .add(OutputPrefixType.RAW, HmacVariant.NO_PREFIX)
        .add(OutputPrefixType.TINK, HmacVariant.TINK)
        .add(OutputPrefixType.LEGACY, HmacVariant.LEGACY)
        .add(OutputPrefixType.CRUNCHY, HmacVariant.CRUNCHY);

    private HmacProtoSerialization() {
    }

    /** One-to-one map between a proto enum and an object enum; a value outside it is refused. */
    public static final class EnumConverter<P, O> {
        private final Map<P, O> fromProto = new HashMap<>();
        private final Map<O, P> toProto = new HashMap<>();

        /**
         * Writes both directions and returns this so calls can chain; adding a key again replaces
         * its earlier mapping in that direction only.
         */
        EnumConverter<P, O> add(P protoEnum, O objectEnum) {
            fromProto.put(protoEnum, objectEnum);
            toProto.put(objectEnum, protoEnum);
            return this;
        }

        public P toProtoEnum(O objectEnum) throws GeneralSecurityException {
            final P value = toProto.get(objectEnum);
            // A null or unregistered input finds no entry and throws.
            if (value == null) {
                throw new GeneralSecurityException("Unable to convert object enum: " + objectEnum);
            }
            return value;
        }

        public O fromProtoEnum(P protoEnum) throws GeneralSecurityException {
            final O value = fromProto.get(protoEnum);
            if (value == null) {
                throw new GeneralSecurityException("Unable to convert proto enum: " + protoEnum);
            }
            return value;
        }
    }
}
