// Stand-in for Sentry class Request: the HTTP request an event belongs to.
package io.sentry.protocol;

public final class Request {
    public final String url;
    public final String method;

    public Request(String url, String method) {
        this.url = url;
        this.method = method;
    }
}
