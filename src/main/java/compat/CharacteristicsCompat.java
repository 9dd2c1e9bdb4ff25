/*
 * Keeps one camera's integer characteristics by key; put and get both lock the instance, so
 * threads may share it.
 */
package compat;

import java.util.HashMap;
import java.util.Map;

/** Integer camera characteristics of one camera, by key. */
public final class CharacteristicsCompat {

    public final String cameraId;
    private final Map<Integer, Integer> values = new HashMap<>();

    public CharacteristicsCompat(String cameraId) {
        this.cameraId = cameraId;
    }

    public synchronized void put(int key, int value) {
        values.put(key, value);
    }

    /**
     * An unset key returns null, so check for null before unboxing.
     */
    public synchronized Integer get(int key) {
        return values.get(key);
    }
}
