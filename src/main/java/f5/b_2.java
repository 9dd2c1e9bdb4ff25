package f5;

import android.net.Uri;
import android.os.Bundle;

import c4.h_2;
import c4.i_2;

import java.util.ArrayList;

/**
 * The ad state of a period: its ad groups, the ad resume position, the content duration and the
 * count of removed ad groups. Keys are field indexes in base 36, as in BundleCreator.
 */
public final class b_2 implements i_2 {
    public static final b_2 s = new b_2(new Group[0], 0L, -9223372036854775807L, 0);
    /** Reads an ad state: ad group bundles under "1", then "2" to "4"; a missing list gives none. */
    public static final h_2 u = bundle -> {
        ArrayList list = bundle.getParcelableArrayList(Integer.toString(1, 36));
        Group[] groups = new Group[list == null ? 0 : list.size()];
        for (int i = 0; i < groups.length; i++) {
            groups[i] = Group.fromBundle((Bundle) list.get(i));
        }
        return new b_2(groups, bundle.getLong(Integer.toString(2, 36), 0L),
                bundle.getLong(Integer.toString(3, 36), -9223372036854775807L), bundle.getInt(Integer.toString(4, 36)));
    };

    public final Group[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    public b_2(Group[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.adGroups = adGroups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    /** One ad group: its time, ad count (-1 unknown) and, per ad, state, uri and duration. */
    public static final class Group {
        public final long timeUs;
        public final int count;
        public final int[] states;
        public final Uri[] uris;
        public final long[] durationsUs;
        public final long contentResumeOffsetUs;
        public final boolean isServerSideInserted;

        public Group(long timeUs, int count, int[] states, Uri[] uris, long[] durationsUs, long contentResumeOffsetUs,
                boolean isServerSideInserted) {
            this.timeUs = timeUs;
            this.count = count;
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
            this.contentResumeOffsetUs = contentResumeOffsetUs;
            this.isServerSideInserted = isServerSideInserted;
        }

        // Keys "0" to "6"; absent arrays become empty ones.
        static Group fromBundle(Bundle bundle) {
            ArrayList uriList = bundle.getParcelableArrayList(Integer.toString(2, 36));
            int[] states = bundle.getIntArray(Integer.toString(3, 36));
            long[] durations = bundle.getLongArray(Integer.toString(4, 36));
            return new Group(bundle.getLong(Integer.toString(0, 36)), bundle.getInt(Integer.toString(1, 36), -1),
                    states == null ? new int[0] : states,
                    uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]),
                    durations == null ? new long[0] : durations, bundle.getLong(Integer.toString(5, 36)),
                    bundle.getBoolean(Integer.toString(6, 36)));
        }
    }
}
