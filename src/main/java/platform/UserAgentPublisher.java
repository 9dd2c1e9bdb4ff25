/*
 * Builds the user agent string from a container part, computed once, and a registered part, read
 * on every call.
 */
package platform;

import java.util.Set;

import text.Joiner;

/** The user agent: the container's library versions, then the globally registered ones. */
public final class UserAgentPublisher {
    // each LibraryVersion prints as "name/version"; entries are separated by a space
    private static final Joiner VERSIONS = new Joiner(" ", 0);

    private final String containerAgent;
    private final LibraryVersionRegistrar registrar;

    public UserAgentPublisher(Set versions, LibraryVersionRegistrar registrar) {
        // Joined once here, so later changes to the set passed in are not reflected.
        this.containerAgent = VERSIONS.join(versions);
        this.registrar = registrar;
    }

    public String getUserAgent() {
        final Set<LibraryVersion> registered = registrar.getRegisteredVersions();
        // With container "a/x" and registered {"b/y"}, the result is "a/x b/y"; with nothing
        // registered, it is just "a/x".
        return registered.isEmpty() ? containerAgent : containerAgent + ' ' + VERSIONS.join(registered);
    }
}
