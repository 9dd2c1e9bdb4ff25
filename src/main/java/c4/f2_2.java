package c4;

import e5.f1_2;

/** A track group with the support level and selection state of each of its tracks. */
public final class f2_2 implements i_2 {
    public final f1_2 group;
    public final int[] trackSupport;
    public final int trackType;
    public final boolean[] trackSelected;

    public f2_2(f1_2 group, int[] trackSupport, int trackType, boolean[] trackSelected) {
        this.group = group;
        this.trackSupport = trackSupport;
        this.trackType = trackType;
        this.trackSelected = trackSelected;
    }
}
