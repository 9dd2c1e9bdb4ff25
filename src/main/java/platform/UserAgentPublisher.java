package platform;

import java.util.Set;

/** The user agent: the container's library versions, then the globally registered ones. */
public final class UserAgentPublisher {
    private final String containerAgent;
    private final LibraryVersionRegistrar registrar;

    public UserAgentPublisher(Set versions, LibraryVersionRegistrar registrar) {
        this.containerAgent = join(versions);
        this.registrar = registrar;
    }

    public String getUserAgent() {
        final Set<LibraryVersion> registered = registrar.getRegisteredVersions();
        return registered.isEmpty() ? containerAgent : containerAgent + ' ' + join(registered);
    }

    // each LibraryVersion prints as "name/version"; entries are separated by a space
    private static String join(Set<?> versions) {
        final StringBuilder agent = new StringBuilder();
        for (Object version : versions) {
            if (agent.length() > 0) {
                agent.append(' ');
            }
            agent.append(version);
        }
        return agent.toString();
    }
}
