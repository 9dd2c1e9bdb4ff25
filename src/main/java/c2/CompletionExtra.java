package c2;

/** Extra data handed with a completer; the caller supplies it. */
public interface CompletionExtra {
}
