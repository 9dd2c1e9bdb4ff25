package collection;

import java.util.HashMap;

/** Requests in flight, by key. */
public final class PendingMap extends HashMap<String, Object> {
}
