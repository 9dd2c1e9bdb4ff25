/*
 * Both fields start at MediaUtil.TIME_UNSET, so readers must test for that value before doing
 * arithmetic with them.
 */
package video;

import media.util.MediaUtil;

/** The display's frame duration and the release offset derived from it; unset until measured. */
public final class FrameTiming {
    public long frameDurationNs = MediaUtil.TIME_UNSET;
    public long releaseOffsetNs = MediaUtil.TIME_UNSET;
}
