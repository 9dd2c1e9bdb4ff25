/*
 * Holds the quirk finder in a volatile static field, so a list installed on one thread is seen by
 * readers on any other.
 */
package devicequirks;

import java.util.ArrayList;

import quirks.QuirkFinder;

/** The process-wide device quirks. Empty until the host (or a test) installs the device's list. */
public final class DeviceQuirkRegistry {

    public static volatile QuirkFinder quirks = new QuirkFinder(new ArrayList<>());

    private DeviceQuirkRegistry() {}
}
