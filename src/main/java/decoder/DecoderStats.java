package decoder;

/** A decoder's counters; readers hold its monitor while they update. */
public final class DecoderStats {
}
