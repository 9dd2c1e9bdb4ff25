/*
 * Binds a key class to the function that serializes it. serializeKey only delegates and never
 * checks the key against keyClass.
 */
package tinkinternal;

import source.Key;

import java.security.GeneralSecurityException;

/** Registration of a key serializer for one key class. */
public final class KeySerializer {
    public final Class keyClass;
    private final KeySerializationFunction function;

    public KeySerializer(Class keyClass, KeySerializationFunction function) {
        this.keyClass = keyClass;
        this.function = function;
    }

    public ProtoKeySerialization serializeKey(Key key) throws GeneralSecurityException {
        return function.serializeKey(key);
    }
}
