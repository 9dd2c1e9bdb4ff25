/*
 * The private constructor leaves instance as the only object, so an identity comparison is enough.
 */
package resolution;

public final class UnsupportedResult extends ResolutionResult {

    public static final UnsupportedResult instance = new UnsupportedResult();

    private UnsupportedResult() {}

    @Override
    public String toString() {
        return "Unsupported";
    }
}
