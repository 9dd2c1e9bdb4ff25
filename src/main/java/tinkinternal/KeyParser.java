/*
 * Pairs the type URL bytes a parser reads with the function that does the parsing, so the pair can
 * be matched by objectIdentifier before parseKey is called.
 */
package tinkinternal;

import binary.Bytes;

import source.Key;

import java.security.GeneralSecurityException;

/** Registration of a key parser, keyed by the type URL bytes it reads. */
public final class KeyParser {
    public final Bytes objectIdentifier;
    private final KeyParsingFunction function;

    public KeyParser(Bytes objectIdentifier, KeyParsingFunction function) {
        this.objectIdentifier = objectIdentifier;
        this.function = function;
    }

    public Key parseKey(Serialization serialization) throws GeneralSecurityException {
        // Only delegates; a GeneralSecurityException from the function passes through unchanged.
        return function.parseKey(serialization);
    }
}
