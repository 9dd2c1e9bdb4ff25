/*
 * Has the same constant names as AesCmacVariant, which Util.outputPrefix reads as text.
 */
package tinkmac;

public enum HmacVariant {
    TINK, CRUNCHY, LEGACY, NO_PREFIX
}
