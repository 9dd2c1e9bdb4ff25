/*
 * Holds a shared Feature constant for the messaging token.
 */
package messaging.api;

import feature.Feature;

public final class Features {
    public static final Feature TOKEN_FEATURE = new Feature("messaging_token", 1L);

    private Features() {
    }
}
