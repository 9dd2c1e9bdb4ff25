package params;

/** Key parameters: what a key of some type looks like, without key material. */
public interface Parameters {
}
