/*
 * Binds a parameters class to the function that serializes it, so the pair can be matched by
 * parametersClass.
 */
package tinkinternal;

import params.Parameters;

import java.security.GeneralSecurityException;

/** Registration of a parameters serializer for one parameters class. */
public final class ParametersSerializer {
    public final Class parametersClass;
    private final ParametersSerializationFunction function;

    public ParametersSerializer(Class parametersClass, ParametersSerializationFunction function) {
        this.parametersClass = parametersClass;
        this.function = function;
    }

    public ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        // Only delegates and never checks the parameters against parametersClass; a
        // GeneralSecurityException passes through unchanged.
        return function.serializeParameters(parameters);
    }
}
