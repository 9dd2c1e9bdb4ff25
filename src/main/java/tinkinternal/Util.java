/*
 * Static helpers for key code: one turns printable ASCII text into Bytes, the other computes a tag
 * prefix from a variant's constant name and an id requirement.
 */
package tinkinternal;

import binary.Bytes;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class Util {
    private Util() {
    }

    public static Bytes toBytesFromPrintableAscii(String text) {
        final byte[] bytes = new byte[text.length()];
        for (int i = 0; i < bytes.length; i++) {
            final char c = text.charAt(i);
            // Only '!' through '~' pass, so space, control characters and anything beyond ASCII
            // throw, and the cast below can never lose bits.
            if (c < '!' || c > '~') {
                throw new IllegalArgumentException("Not a printable ASCII character: " + c);
            }
            bytes[i] = (byte) c;
        }
        return Bytes.copyFrom(bytes);
    }

    /**
     * The bytes put before each tag for a variant named TINK (0x01 + id), CRUNCHY or LEGACY
     * (0x00 + id) or NO_PREFIX (none). Only NO_PREFIX goes without an id requirement.
     */
    public static Bytes outputPrefix(Enum<?> variant, Integer idRequirement) throws GeneralSecurityException {
        final boolean noPrefix = "NO_PREFIX".equals(variant.name());
        // Throws when NO_PREFIX comes with an id, or when any other variant comes without one.
        if (noPrefix != (idRequirement == null)) {
            throw new GeneralSecurityException("Variant " + variant + " does not fit id requirement " + idRequirement);
        }
        if (noPrefix) {
            return Bytes.copyFrom(new byte[0]);
        }
        final byte first = (byte) ("TINK".equals(variant.name()) ? 1 : 0);
        // The result is five bytes with the id in big-endian order: TINK with id 0x01020304 gives
        // 01 01 02 03 04, and CRUNCHY with id 7 gives 00 00 00 00 07.
        return Bytes.copyFrom(ByteBuffer.allocate(5).put(first).putInt(idRequirement).array());
    }
}
