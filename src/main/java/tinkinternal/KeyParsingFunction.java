/*
 * A function that turns a Serialization into a Key or throws GeneralSecurityException.
 */
package tinkinternal;

import source.Key;

import java.security.GeneralSecurityException;

public interface KeyParsingFunction {
    Key parseKey(Serialization serialization) throws GeneralSecurityException;
}
