/*
 * Reads integer camera characteristics, turning an unreported key into -1 so callers need no null
 * check.
 */
package characteristics;

import compat.CharacteristicsCompat;

public final class CharacteristicsReader {

    private CharacteristicsReader() {}

    // The value stored for key, or -1 when the camera does not report it.
    public static int readInt(CharacteristicsCompat characteristics, int key) {
        Integer value = characteristics.get(key);
        return value != null ? value : -1;
    }
}
