package b0;

import java.util.List;

/** A session configuration; g is its repeating capture configuration. */
public final class n2_2 {
    /** The capture callbacks (e) and the tag bundle (g) of a capture configuration. */
    public static final class Config {
        public final List<q_2> e;
        public final Object g;

        public Config(List<q_2> callbacks, Object tagBundle) {
            this.e = callbacks;
            this.g = tagBundle;
        }
    }

    public final Config g;

    public n2_2(Config config) {
        this.g = config;
    }
}
