package c4;

/** The internal player that sends messages; the caller supplies it. */
public interface InternalPlayer {
}
