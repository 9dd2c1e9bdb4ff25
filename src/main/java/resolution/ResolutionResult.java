package resolution;

/** The outcome of resolving a feature group: supported, unsupported, or a use case missing. */
public abstract class ResolutionResult {
}
