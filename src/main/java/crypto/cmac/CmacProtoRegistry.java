/*
 * Builds the four AES-CMAC serialization objects once, when the class loads, each wrapping a
 * CmacHmacKeyManager with variant 0 to 3, and maps between AES-CMAC variants and output prefix
 * types for those managers. The parsers are keyed by the AES-CMAC type URL converted to bytes, and
 * the serializers by the Java class they accept.
 */
package crypto.cmac;

import binary.Bytes;

import core.Errors;

import tinkinternal.KeyParser;
import tinkinternal.KeySerializer;
import tinkinternal.ParametersParser;
import tinkinternal.ParametersSerializer;
import tinkinternal.Util;

import tinkmac.AesCmacKey;
import tinkmac.AesCmacParameters;
import tinkmac.AesCmacVariant;

import tinkproto.OutputPrefixType;

import java.security.GeneralSecurityException;

public abstract class CmacProtoRegistry
{
    public static final ParametersParser parametersParser;
    public static final ParametersSerializer parametersSerializer;
    public static final KeySerializer keySerializer;
    public static final KeyParser keyParser;
    
    static {
        // The same type URL bytes are shared by the parameters parser and the key parser, so both
        // answer to one URL.
        final Bytes typeUrlBytes = Util.toBytesFromPrintableAscii("type.googleapis.com/google.crypto.tink.AesCmacKey");
        parametersSerializer = new ParametersSerializer(AesCmacParameters.class, new CmacHmacKeyManager(0));
        parametersParser = new ParametersParser(typeUrlBytes, new CmacHmacKeyManager(1));
        keySerializer = new KeySerializer(AesCmacKey.class, new CmacHmacKeyManager(2));
        keyParser = new KeyParser(typeUrlBytes, new CmacHmacKeyManager(3));
    }
    
    /**
     * TINK, CRUNCHY and LEGACY map to the prefix types of the same name, and NO_PREFIX maps to
     * RAW. Any other variant goes to Errors.failWith with the variant appended to the message.
     */
    public static final OutputPrefixType toOutputPrefixType(final AesCmacVariant variant)
        throws GeneralSecurityException
    {
        if(AesCmacVariant.TINK.equals(variant)){
            return OutputPrefixType.TINK;
        }
        if(AesCmacVariant.CRUNCHY.equals(variant)){
            return OutputPrefixType.CRUNCHY;
        }
        if(AesCmacVariant.NO_PREFIX.equals(variant)){
            return OutputPrefixType.RAW;
        }
        if(AesCmacVariant.LEGACY.equals(variant)){
            return OutputPrefixType.LEGACY;
        }
        Errors.failWith(variant, "Unable to serialize variant: ");
        return null;
    }
    
    public static final AesCmacVariant toVariant(final OutputPrefixType outputPrefixType)
        throws GeneralSecurityException
    {
        // The prefix type is decoded by enum ordinal: 1 gives TINK, 2 LEGACY, 3 NO_PREFIX and 4
        // CRUNCHY. Any other ordinal, such as 0, throws with the prefix type's protobuf number in
        // the message.
        final int ordinal = outputPrefixType.ordinal();
        if(ordinal == 1){
            return AesCmacVariant.TINK;
        }
        if(ordinal != 2){
            if(ordinal != 3){
                if(ordinal != 4){
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
                }
                return AesCmacVariant.CRUNCHY;
            }
            else{
                return AesCmacVariant.NO_PREFIX;
            }
        }
        else{
            return AesCmacVariant.LEGACY;
        }
    }
}
