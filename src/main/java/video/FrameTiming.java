package video;

import media.util.BundleUtil;

/** The display's frame duration and the release offset derived from it; unset until measured. */
public final class FrameTiming {
    public long frameDurationNs = BundleUtil.TIME_UNSET;
    public long releaseOffsetNs = BundleUtil.TIME_UNSET;
}
