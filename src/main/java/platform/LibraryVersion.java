/*
 * An immutable name and version pair with value equality, printed as name/version in user agents.
 */
package platform;

import java.util.Objects;

/** A library name and version, reported in the user agent as "name/version". */
public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when both name and version match, so hash sets hold no duplicates.
        return o instanceof LibraryVersion && ((LibraryVersion) o).libraryName.equals(libraryName) && ((LibraryVersion) o).version.equals(version);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps the two consistent.
        return Objects.hash(libraryName, version);
    }

    @Override
    public String toString() {
        return libraryName + "/" + version;
    }
}
