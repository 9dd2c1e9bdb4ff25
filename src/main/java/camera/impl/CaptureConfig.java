/*
 * Holds a capture request's options in a string-keyed map, read with a default for absent keys.
 */
package camera.impl;

import java.util.HashMap;
import java.util.Map;

/** One capture request's settings, read by option key. */
public final class CaptureConfig {
    public static final String OPTION_JPEG_QUALITY = "captureConfig.jpegQuality";
    public static final String OPTION_ROTATION = "captureConfig.rotation";

    public final Options options = new Options();

    public static final class Options {
        private final Map<String, Object> values = new HashMap<>();

        public Options put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Object retrieve(String key, Object defaultValue) {
            // containsKey is checked first, so a key stored with a null value returns null rather
            // than the default.
            return values.containsKey(key) ? values.get(key) : defaultValue;
        }
    }
}
