// Stand-in for Sentry interface ScopeCallback: code run against a scope.
package io.sentry;

public interface ScopeCallback {
    void run(IScope scope);
}
