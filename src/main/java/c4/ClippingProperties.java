/*
 * Adds only a type to ClippingConfiguration. UNSET comes from a default builder, so its start is 0
 * and its end is Long.MIN_VALUE.
 */
package c4;

/** Clipping settings as a media item holds them; UNSET is the shared unclipped instance. */
public final class ClippingProperties extends ClippingConfiguration {
    public static final ClippingProperties UNSET = new ClippingProperties(new ClippingConfigurationBuilder());

    public ClippingProperties(ClippingConfigurationBuilder builder) {
        super(builder);
    }
}
