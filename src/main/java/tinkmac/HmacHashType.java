/*
 * Its order differs from HashTypeProto's, so map between the two by name, not ordinal.
 */
package tinkmac;

public enum HmacHashType {
    SHA1, SHA224, SHA256, SHA384, SHA512
}
