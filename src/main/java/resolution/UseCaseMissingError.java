/*
 * A result value naming the required use cases and the feature that needs them. Equality and hash
 * combine both fields. The feature may be null because Objects.equals and Objects.hash accept it,
 * but a null requiredUseCases makes equals throw. toString reads as "<feature> requires <use
 * cases>".
 */
package resolution;

import feature.GroupableFeature;

import java.util.Objects;

/** A feature needs one of the named use cases, and the session has none of them. */
public final class UseCaseMissingError extends ResolutionResult {

    public final String requiredUseCases;
    public final GroupableFeature feature;

    public UseCaseMissingError(String requiredUseCases, GroupableFeature feature) {
        this.requiredUseCases = requiredUseCases;
        this.feature = feature;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UseCaseMissingError
                && ((UseCaseMissingError) o).requiredUseCases.equals(requiredUseCases)
                && Objects.equals(((UseCaseMissingError) o).feature, feature);
    }

    @Override
    public int hashCode() {
        return Objects.hash(requiredUseCases, feature);
    }

    @Override
    public String toString() {
        return feature + " requires " + requiredUseCases;
    }
}
