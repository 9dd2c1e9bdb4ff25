package video;

/** The display's frame duration and the release offset derived from it; unset until measured. */
public final class FrameTiming {
    public static final long TIME_UNSET = -9223372036854775807L;

    public long frameDurationNs = TIME_UNSET;
    public long releaseOffsetNs = TIME_UNSET;
}
