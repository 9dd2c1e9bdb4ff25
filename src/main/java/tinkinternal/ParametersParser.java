/*
 * Binds type URL bytes to the function that parses a ProtoParametersSerialization into Parameters,
 * so the pair can be matched by objectIdentifier.
 */
package tinkinternal;

import binary.Bytes;

import params.Parameters;

import java.security.GeneralSecurityException;

/** Registration of a parameters parser, keyed by the type URL bytes it reads. */
public final class ParametersParser {
    public final Bytes objectIdentifier;
    private final ParametersParsingFunction function;

    public ParametersParser(Bytes objectIdentifier, ParametersParsingFunction function) {
        this.objectIdentifier = objectIdentifier;
        this.function = function;
    }

    public Parameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
        // Only delegates; a GeneralSecurityException from the function passes through unchanged.
        return function.parseParameters(serialization);
    }
}
