/*
 * Pairs session use cases with their required features; the features are copied into a
 * LinkedHashSet in their order, while the use case list is stored as passed.
 */
package common;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The use cases of a session and the features it requires. */
public final class SessionConfig {

    public final List useCases;
    public final Set features;

    public SessionConfig(List useCases, Set features) {
        this.useCases = useCases;
        this.features = new LinkedHashSet(features);
    }

    @Override
    public String toString() {
        return "SessionConfig(useCases=" + useCases + ", features=" + features + ")";
    }
}
