/*
 * A function that turns Parameters into a ProtoParametersSerialization or throws
 * GeneralSecurityException.
 */
package tinkinternal;

import params.Parameters;

import java.security.GeneralSecurityException;

public interface ParametersSerializationFunction {
    ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException;
}
