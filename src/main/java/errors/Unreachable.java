/*
 * Ends a branch no value should reach; fail() always throws, and its RuntimeException return type
 * lets callers write throw Unreachable.fail().
 */
package errors;

public final class Unreachable {

    private Unreachable() {}

    // A branch that no value should reach, e.g. a state of an unknown kind.
    public static RuntimeException fail() {
        throw new IllegalStateException("No branch matched the value");
    }
}
