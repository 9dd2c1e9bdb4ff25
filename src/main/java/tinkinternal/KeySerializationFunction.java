/*
 * A function that turns a Key into a ProtoKeySerialization or throws GeneralSecurityException.
 */
package tinkinternal;

import source.Key;

import java.security.GeneralSecurityException;

/** Serializes a key. */
public interface KeySerializationFunction {
    ProtoKeySerialization serializeKey(Key key) throws GeneralSecurityException;
}
