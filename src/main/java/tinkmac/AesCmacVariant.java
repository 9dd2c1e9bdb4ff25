/*
 * TINK and NO_PREFIX are the names Util.outputPrefix tests for as text.
 */
package tinkmac;

/** How a tag is prefixed: TINK and CRUNCHY/LEGACY carry the key id, NO_PREFIX nothing. */
public enum AesCmacVariant {
    TINK, CRUNCHY, LEGACY, NO_PREFIX
}
