// Stand-in for Sentry class Breadcrumb: a message trail entry.
package io.sentry;

public final class Breadcrumb {
    public final String message;

    public Breadcrumb(String message) {
        this.message = message;
    }
}
