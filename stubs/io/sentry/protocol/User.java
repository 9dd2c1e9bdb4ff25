// Stand-in for Sentry class User: the user events are reported for.
package io.sentry.protocol;

public final class User {
    public final String id;
    public final String email;

    public User(String id, String email) {
        this.id = id;
        this.email = email;
    }
}
