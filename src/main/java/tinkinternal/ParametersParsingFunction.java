/*
 * A function that parses a ProtoParametersSerialization into Parameters or throws
 * GeneralSecurityException.
 */
package tinkinternal;

import params.Parameters;

import java.security.GeneralSecurityException;

public interface ParametersParsingFunction {
    Parameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException;
}
