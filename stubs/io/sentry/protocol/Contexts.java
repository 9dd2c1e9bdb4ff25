// Stand-in for Sentry class Contexts: named context values attached to events.
package io.sentry.protocol;

import java.util.HashMap;

public final class Contexts extends HashMap<String, Object> {
}
