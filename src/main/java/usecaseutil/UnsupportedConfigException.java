/*
 * An unchecked exception that carries only a message, so callers such as FeatureGroupValidator
 * need not declare it.
 */
package usecaseutil;

/** The camera cannot run the requested configuration. */
public class UnsupportedConfigException extends RuntimeException {

    public UnsupportedConfigException(String message) {
        super(message);
    }
}
