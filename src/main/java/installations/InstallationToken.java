/*
 * Holds one token string, fixed at construction.
 */
package installations;

/** An auth token for this installation. */
public final class InstallationToken {
    public final String token;

    public InstallationToken(String token) {
        this.token = token;
    }
}
